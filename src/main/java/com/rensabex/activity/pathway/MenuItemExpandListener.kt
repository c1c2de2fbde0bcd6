/*
 * Returns false from both callbacks, so Android blocks the item's action view from expanding or
 * collapsing.
 */
package com.rensabex.activity.pathway

import android.view.MenuItem

internal class MenuItemExpandListener : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return false
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return false
    }
}
