/*
 * Menu item action-view listener that blocks both expanding and collapsing, because each callback
 * returns false.
 */
package com.rensabex.activity.pathway

import android.view.MenuItem

class ActionExpandListener : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return false
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return false
    }
}
