/*
 * Wraps an optional color Int, null unless one is given.
 */
package com.rensabex.fragments.performance_management.model

data class IndicatorDataModel(val color: Int? = null)
