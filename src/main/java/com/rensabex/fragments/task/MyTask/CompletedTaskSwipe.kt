/*
 * Adds one delete underlay button to swiped rows of the given RecyclerView and routes its clicks
 * to CompletedTaskDeleteListener for the same fragment.
 */
package com.rensabex.fragments.task.MyTask

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.task.SwipeHelp

class CompletedTaskSwipe constructor(
    private val fragment: MyTaskListViewFragment,
    context: Context, recyclerView: RecyclerView?) : SwipeHelp(context, recyclerView!!,false) {

    @SuppressLint("ResourceType")
    override fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder?,
        underlayButton: MutableList<UnderlayButton>?
    ) {
        // The fragment must be attached when buttons are built, or the context!! assertion throws;
        // a null list means nothing is added.
        underlayButton?.add(
            UnderlayButton(
                fragment.context!!.resources.getDrawable(
                    R.drawable.ic_baseline_delete, null
                ),
                0,
                CompletedTaskDeleteListener(fragment)

            )
        )
    }

}
