package com.rensabex.fragments.leave
