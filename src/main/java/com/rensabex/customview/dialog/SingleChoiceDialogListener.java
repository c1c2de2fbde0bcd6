/*
 * Callback receiving the chosen item's position and value.
 */
package com.rensabex.customview.dialog;

public interface SingleChoiceDialogListener<ItemType> {
    void onSpinnerItemClick(int position, ItemType item);
}
