package com.rensabex.activity.pathway.adapter

import android.content.Context
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.PojoOfJsonArray
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant

// Pager adapter for the pathway cards. Holds the state fields and the helpers that
// build the additional-resource dialog choices and start downloads of the selected resources.
class PathwayCardPagerAdapter(
    private val context: Context,
    private val pathways: List<Pathway>,
) :
    PagerAdapter(),
    OnPathWayItemClick, OnDownloadClick,PathwayCardAdapter,
    AdditionalResourceClickListener<ListItem>, OnsearchClick<AddResourcesClassIdResponse> {
    private var iterator: Int = 0

    private var isDownloaded: Boolean = false
    private var resId: Int = 0
    private lateinit var fileExtensions: String
    private lateinit var fileName: String
    private lateinit var pojoJson: PojoOfJsonArray


    private var isChecked: Boolean = false
    private lateinit var resIds: Array<Int?>

    private var addResResponse: ArrayList<AddResourcesClassIdResponse>? = null
    private var syncAddResRes: ArrayList<SyncAddResResponse>? = null


    private lateinit var myOptions: ArrayList<PojoOfJsonArray>

    companion object{
        fun setLinkItemZipFolder2(
            adapter: PathwayCardPagerAdapter,
            pathway: Pathway,
            position: Int,
            fileNameTV: CustomTextView,
            it: View
        ) {
            setLinkItemZipFolderLambda1(adapter, pathway, position, fileNameTV, it)
        }
        private fun additionalResourceDailogLambda3(adapter: PathwayCardPagerAdapter):Boolean {
            // Menu value 1 builds the choices from syncAddResRes (resource id plus last-edited
            // date); value 2 builds them from addResResponse (resource id plus type). Any other
            // value leaves myOptions as it was.
            if (PreferenceHelper.INSTANCE!!.getitem_menu == 1) {
                // Cleared before refilling, so each call replaces the previous choices rather than
                // appending duplicates.
                adapter.myOptions.clear()
                // Throws if syncAddResRes is null, or if an entry has a null resourceId or
                // last-edited date.
                for (i in adapter.syncAddResRes!!.indices) {
                    adapter.pojoJson = PojoOfJsonArray(
                        adapter.syncAddResRes!![i].resourceId!!,
                        adapter.syncAddResRes!![i].additionalResourceLastEditedDate!!
                    )
                    adapter.myOptions.add(adapter.pojoJson)
                }
            } else if (PreferenceHelper.INSTANCE!!.getitem_menu == 2) {
                adapter.myOptions.clear()
                for (i in adapter.addResResponse!!.indices) {
                    adapter.pojoJson =
                        PojoOfJsonArray(adapter.addResResponse!![i].resourceId, adapter.addResResponse!![i].type)
                    adapter.myOptions.add(adapter.pojoJson)
                }
            }


            // Always returns false, whichever branch ran.
            return false

        }

        private fun additionalResourceDailogLambda4(
            adapter: PathwayCardPagerAdapter,
            context: Context,
            it: View
        ) {
            // Order of precedence: a single downloaded resource wins, then "select all", then the
            // individual ids in resIds.
            if (adapter.isDownloaded) {
                adapter.downloadSingle(adapter.resId, adapter.fileExtensions)
            } else if (adapter.isChecked) { // Download all resources in additionResources

                try {
                    // An empty or null list downloads nothing. Entries whose resourceId is 0 are
                    // skipped below.
                    if (adapter.addResResponse!= null && !adapter.addResResponse!!.isEmpty()) { // Check for null or empty list
                        for (item in adapter.addResResponse!!) {
                            val fileExtension = item.content_model.fileExtension
                            val fileName = item.content_model.fileName
                            if (item.resourceId != 0) {
                                Constant.getInstance()!!
                                    .singleAddresdownloadFile(context, item.resourceId, fileExtension, fileName)
                            }
                        }

                    }
                } catch (e: Exception) {
                    // The error text is built but never shown or logged, so a failure stops the
                    // remaining downloads without notice.
                    val message = e.message
                    StringBuilder("Error downloading all resources: ").append(message)


                }
            } else {
                // resIds is lateinit, so reaching this check before it is assigned throws.
                if (adapter.resIds.isNotEmpty()) {

                    try {
                        for (resId in adapter.resIds) {
                            // Null and 0 entries are skipped, so the array may hold gaps.
                            if (resId != null && resId!= 0) {  // Check for valid resId and not 0

                                // Each id is looked up in the local database. An id with no stored
                                // row returns null and is skipped without a download.
                                val allResources: AddResourcesClassIdResponse? =
                                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                        .getAdditionDataother(resId)
                                allResources?.let {
                                    val fileExtension = it.content_model.fileExtension
                                    val fileName = it.content_model.fileName
                                    Constant.getInstance()!!
                                        .singleAddresdownloadFile(context, resId, fileExtension, fileName)
                                }

                            }


                        }
                    } catch (e: Exception) {
                        // An exception ends the loop early, and ids after the failing one are not
                        // downloaded.
                        e.message
                    }

                }
            }


        }
    }
}
