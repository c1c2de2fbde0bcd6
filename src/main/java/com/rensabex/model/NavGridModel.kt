/*
 * Mutable record for a navigation grid item: id, name, image and three flags.
 */
package com.rensabex.model

class NavGridModel(
    var navId: String,
    var navName: String,
    var navImage: Int,
    var isSelected: Boolean,
    var isActived: Boolean,
    var isNotifiy: Boolean
)
