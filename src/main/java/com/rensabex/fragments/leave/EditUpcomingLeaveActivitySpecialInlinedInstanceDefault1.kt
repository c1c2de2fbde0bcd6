package com.rensabex.fragments.Leave
