/*
 * Implements BaseRecyclerListener for AddResourcesClassIdResponse rows; a new instance is handed
 * to each AdditionalResourceFilterAdapter built by AdditionalResourceSearchListener.
 */
package com.rensabex.activity.pathway.adapter

import android.view.View
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse

class AdditionalResourceItemListener : BaseRecyclerListener<AddResourcesClassIdResponse> {
    override fun onRecyclerItemClick(view: View, position: Int, listItem: AddResourcesClassIdResponse?) {
        // listItem must be non-null here, because the !! throws on a null item.
        listItem!!.resourceId
    }

    override fun showEmptyDataView(showView: Int) {

    }
}
