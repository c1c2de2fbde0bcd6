/*
 * Turns a pathway link into an in-app pathway screen, with a web view as fallback. The Retrofit
 * response is a list of name/value pairs, and its NodeId value picks the node. That node's
 * NodeDetail is read from the local database or, if absent, fetched through adapter.getNodeDetail,
 * and is then passed to adapter.loadRedirectedPathway. An unsuccessful response, a missing or
 * non-numeric NodeId, or a network failure instead hides the loading indicator and opens
 * SmartViewActivity on the url with the stored urlToken appended as mobileAppToken.
 */
package com.rensabex.activity.pathway.adapter

import android.content.Intent
import android.widget.Toast
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathway.PathwayRedirectResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.Constant
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NodeIdCallback(private val adapter: PathwayCardPagerAdapter, private val url: String) : Callback<List<PathwayRedirectResponse>> {
    companion object {
        /**
         * Completion for the remote node-detail lookup. A detail opens the pathway, while null
         * only hides the loading indicator. integer must be non-null whenever nodeDetail is
         * present.
         */
        fun handleNodeDetail(adapter: PathwayCardPagerAdapter, integer: Int?, nodeDetail: NodeDetail?) {
            if (nodeDetail != null) {
                adapter.loadRedirectedPathway(integer!!, nodeDetail)
            } else {
                Constant.hideLoading()
            }
        }
    }

    override fun onResponse(call: Call<List<PathwayRedirectResponse>>, response: Response<List<PathwayRedirectResponse>>) {
        if (!response.isSuccessful) {
            response.code()
            Constant.hideLoading()
            val intent = Intent(adapter.context, SmartViewActivity::class.java)
            intent.putExtra(
                "CONTENT_URL",
                url + "?mobileAppToken=" + PreferenceHelper.getInstance()!!.urlToken
            )
            adapter.context.startActivity(intent)
            return
        }

        val myData: List<PathwayRedirectResponse> = response.body() as List<PathwayRedirectResponse>? ?: return
        // associateBy keeps the last Value for a repeated Name; for example, NodeId entries "3"
        // then "7" give "7".
        val parameters = myData.associateBy({ it.Name }, { it.Value })

        // toIntOrNull turns a missing key or a value such as "abc" into null, which leads to the
        // web-view path below.
        val nodeId = parameters["NodeId"]?.toIntOrNull()

        if (nodeId == null) {
            Constant.hideLoading()
            val intent = Intent(adapter.context, SmartViewActivity::class.java)
            intent.putExtra(
                "CONTENT_URL",
                url + "?mobileAppToken=" + PreferenceHelper.getInstance()!!.urlToken
            )
            adapter.context.startActivity(intent)
            return
        }

        // The cached detail is tried first. The dao call is null-safe here, so a null dao falls
        // through to the remote fetch.
        val nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()?.getNodeDetail(nodeId)

        if (nodeDetail == null) {
            // The remote result arrives in this lambda and is routed through handleNodeDetail.
            adapter.getNodeDetail(nodeId) { nodeDetail: NodeDetail? ->
                handleNodeDetail(adapter, nodeId, nodeDetail)
            }
        } else {
            adapter.loadRedirectedPathway(nodeId, nodeDetail)
        }
    }

    override fun onFailure(call: Call<List<PathwayRedirectResponse>>, t: Throwable) {
        Constant.hideLoading()
        Toast.makeText(
            adapter.context,
            "Unable to open pathway link. Opening in web view instead.",
            Toast.LENGTH_LONG
        ).show()

        // Open smartwebview as a fallback
        val intent = Intent(adapter.context, SmartViewActivity::class.java)
        intent.putExtra(
            "CONTENT_URL",
            url +  "?mobileAppToken=" + PreferenceHelper.getInstance()!!.urlToken
        )
        adapter.context.startActivity(intent)
    }
}
