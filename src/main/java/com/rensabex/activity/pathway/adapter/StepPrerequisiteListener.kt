/*
 * Implements BaseRecyclerListener for StepPrerequisite list items; neither callback reads its
 * arguments.
 */
package com.rensabex.activity.pathway.adapter

import android.view.View
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.model.learningportal.StepPrerequisite

class StepPrerequisiteListener: BaseRecyclerListener<StepPrerequisite> {
    override fun onRecyclerItemClick(view: View, position: Int, listItem: StepPrerequisite?) {

    }

    override fun showEmptyDataView(showView: Int) {

    }
}
