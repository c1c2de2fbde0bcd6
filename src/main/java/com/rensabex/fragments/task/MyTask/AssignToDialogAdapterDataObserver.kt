/*
 * Declares a RecyclerView data observer that overrides none of the base callbacks.
 */
package com.rensabex.fragments.task.MyTask

import androidx.recyclerview.widget.RecyclerView

class AssignToDialogAdapterDataObserver:RecyclerView.AdapterDataObserver()
