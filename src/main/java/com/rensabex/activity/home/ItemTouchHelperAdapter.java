/*
 * Contract for reacting when a list item is moved or dismissed.
 */
package com.rensabex.activity.home;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
