/*
 * Generic callback contract for item clicks, handing over the clicked view, an int and a value of
 * type T.
 */
package com.rensabex.fragments.leave.listener;

import android.view.View;

public interface OnRecyclerItemClickListener<T> {
    void onItemClick(View view, int i, T t);
}
