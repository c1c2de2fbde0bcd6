package com.rensabex.model.home

/**
 * Item type of the home screen's message list listener.
 */
class HomeMessage
