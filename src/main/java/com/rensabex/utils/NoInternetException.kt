package com.rensabex.utils

import java.io.IOException

/**
 * Thrown when a request cannot reach the server because the device has no usable connection.
 */
class NoInternetException(message: String) : IOException(message)
