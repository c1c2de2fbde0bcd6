package com.rensabex.activity.learningportal

fun getHttpMethodName(httpMethod: Int): String {
    var httpMethodName: String? = null
    when (httpMethod) {
        1 -> {
            httpMethodName = "GET"
        }
        2 -> {
            httpMethodName = "POST"
        }
    }
    return httpMethodName.toString();
}
