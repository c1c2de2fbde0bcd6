package com.rensabex.activity.home

/** One entry of the old home screen's drawer menu: its title, icon and whether it is the selected one. */
class NavigationMenuModel {
    var menuName: String? = null
    /**
     * Drawable resource id; 0, the default, is never a valid resource id.
     */
    var menuImage: Int = 0
    var isSelected: Boolean = false
}
