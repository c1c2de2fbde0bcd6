/*
 * Receives a navigation menu click with its position and model.
 */
package com.rensabex.activity.home;

public interface NavigationMenuListener {
    void onNavigationItemClick(int position, NavigationMenuModel menuModel);
}
