/*
 * Receives the whole NavGridModel list whenever a caller reports it changed.
 */
package com.rensabex.activity.home;

import com.rensabex.model.NavGridModel;

import java.util.ArrayList;

public interface OnCustomerListChangedListener {
    void onNoteListChanged(ArrayList<NavGridModel> customers);
}
