/*
 * Receives the position and NavGridModel of a clicked navigation item.
 */
package com.rensabex.activity.home;

import com.rensabex.model.NavGridModel;

public interface NewNavigationMenuListener {
    void onNewNavigationItemClick(int position, NavGridModel menuModel);
}
