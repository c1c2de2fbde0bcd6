/*
 * Routes taps on node rows inside a MaterialDialog list. A category node closes the dialog and
 * opens SubCategoryLearningActivity with the node's id and title as extras. A pathway node closes
 * the dialog and, when online, hands the node to the adapter's lastEdited; otherwise it shows the
 * internet error. Types are matched ignoring case, and any other type leaves the dialog open and
 * does nothing.
 */
package com.rensabex.activity.pathway.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.rensabex.activity.learningportal.SubCategoryLearningActivity
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.model.learningportal.NodeDetail

class NextDialogListener(
    private val dialog: MaterialDialog,
    private val context: Context,
    private val adapter: PathwayCardPagerAdapter
) : BaseRecyclerListener<NodeDetail> {
    /**
     * Nothing happens when the list reports empty data.
     */
    override fun showEmptyDataView(position: Int) {
    }

    override fun onRecyclerItemClick(
        view: View,
        position: Int,
        nodeDetail: NodeDetail?
    ) {
        // This bare expression throws a NullPointerException when the node or its title is null,
        // before any dialog is dismissed.
        nodeDetail!!.title!!
        if (nodeDetail.type.equals("NODE_CATEGORY", ignoreCase = true)) {
            dialog.dismiss()
            val intentCategoryDetailActivity =
                Intent(context, SubCategoryLearningActivity::class.java)
            intentCategoryDetailActivity.putExtra("NODE_CATEGORY_ID", nodeDetail.id)
            // The title passed here is known to be non-null after the check at the top.
            intentCategoryDetailActivity.putExtra("NODE_CATEGORY_TITLE", nodeDetail.title)
            context.startActivity(intentCategoryDetailActivity)
        } else if (nodeDetail.type.equals("NODE_PATHWAY", ignoreCase = true)) {
            // When offline, the dialog closes and the internet error is shown.
            if (com.rensabex.utils.Constant.isConnected()) {
                dialog.dismiss()
                // The dialog is already dismissed, so a NumberFormatException from lastEdited is
                // only printed to standard output. A null id throws before this catch applies.
                try {
                    adapter.lastEdited(nodeDetail.id!!, nodeDetail)
                } catch (e: NumberFormatException) {
                    print(e.message)
                }
            } else {
                dialog.dismiss()
                com.rensabex.utils.Constant.showInternetError(context)
            }
        }
    }
}
