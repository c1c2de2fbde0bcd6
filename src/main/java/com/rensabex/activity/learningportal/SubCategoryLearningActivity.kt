/*
 * Lists one category's courses from the local database, refreshing that category's nodes from the
 * server first when a connection is up. onCreate reads the category id, builds the adapter and
 * wires row taps, then either runs the getCategoryCourses request chain or shows the stored list
 * at once. The chain runs three requests in turn: last-edited entries, node details, then user
 * statuses through AllCoursesUserCallback. Every failure in it ends in failed, which still fills
 * the list from the database. The download button either deletes a course's stored steps or
 * requests stepLastEdited through LastEditedCallback, and downloadNode stores the downloaded
 * steps.
 */
package com.rensabex.activity.learningportal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.databinding.ActivitySubCategoryeLearningBinding
import com.rensabex.fragments.learningportal.adapter.SubCategoryELearningAdapter
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.model.learningportal.AllCoursesLastEdited
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call
import java.io.File

/**
 * The courses of one category (extras NODE_CATEGORY_ID and NODE_CATEGORY_TITLE): the category's
 * nodes are synced like the portal home, then listed. A sub-category opens this screen again; a
 * pathway loads its steps (LastEditedCallback, then system and user steps) and offers to continue
 * or start it over.
 */
class SubCategoryLearningActivity : BaseActivity(), OnDownloadClick, PathwayOpener {

    private lateinit var binding: ActivitySubCategoryeLearningBinding
    private lateinit var adapter: SubCategoryELearningAdapter
    /**
     * Stays 0 when the intent has no NODE_CATEGORY_ID; the list then shows only stored nodes whose
     * parent ids include 0.
     */
    private var categoryId = 0
    /**
     * PathwayOpener's screen is the activity itself here, where the portal fragment gives its host
     * activity.
     */
    override val screen get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubCategoryeLearningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        categoryId = intent.getIntExtra("NODE_CATEGORY_ID", 0)
        binding.tvToolbarTitle.text = intent.getStringExtra("NODE_CATEGORY_TITLE")
        setSupportActionBar(binding.toolbar)
        // The adapter's own item-click and empty callbacks do nothing: taps are wired by the
        // attach listener below, and the empty text is set in setELearningProgramRecyclerView.
        adapter = SubCategoryELearningAdapter(object : BaseRecyclerListener<NodeDetail> {
            override fun onRecyclerItemClick(view: View, position: Int, item: NodeDetail) {}
            override fun showEmptyDataView(emptyDataView: Int) {}
        }, this, this, 1)
        binding.rvElearning.layoutManager = LinearLayoutManager(this)
        binding.rvElearning.adapter = adapter
        binding.rvElearning.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // The position is read when the tap happens, not when the row attaches, so a
                // recycled row reports its current item; a row being removed gives -1, which
                // onRowClick ignores.
                child.setOnClickListener { onRowClick(binding.rvElearning.getChildAdapterPosition(child)) }
            }

            override fun onChildViewDetachedFromWindow(child: View) {}
        })
        // Offline, no request is made and only the nodes already stored are listed.
        if (Constant.isConnected()) getCategoryCourses() else setELearningProgramRecyclerView()
    }

    /** The category's last-edited list names its nodes; changed ones are fetched, then the user's statuses. */
    private fun getCategoryCourses() {
        Constant.showNewLoading(this)
        WebService.getInstance().allCoursesCatLastEdited(categoryId, object : RemoteCallback<List<AllCoursesLastEdited>>() {
            override fun onSuccess(body: List<AllCoursesLastEdited>?) {
                val lastEdited = body.orEmpty()
                // Details and statuses are requested for every node of the category, not only for
                // the ones edited since they were stored.
                val ids = lastEdited.map { it.nodeId }.toTypedArray()
                // A category with no entries skips the other two requests but still lists whatever
                // is stored.
                if (ids.isEmpty()) {
                    Constant.newHideLoading()
                    setELearningProgramRecyclerView()
                    return
                }
                WebService.getInstance().allCoursesSystem(ids, object : RemoteCallback<List<NodeDetail>>() {
                    override fun onSuccess(body: List<NodeDetail>?) {
                        val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
                        // Each fetched node takes the downloaded flag of its stored copy, so
                        // storing it again does not lose a download; a node stored for the first
                        // time counts as not downloaded.
                        body.orEmpty().forEach { it.isDownloaded = dao.getNodeDetail(it.id!!)?.isDownloaded ?: false }
                        dao.insertSystemNodes(body.orEmpty())
                        // The same ids are sent for the user statuses, with the last-edited list
                        // passed on to that callback.
                        WebService.getInstance().allCoursesUser(ids, AllCoursesUserCallback(lastEdited, this@SubCategoryLearningActivity))
                    }

                    // A failure at the second stage ends the chain like one at the first, so no
                    // user statuses are requested.
                    override fun onFailed(error: String?, code: Int) = failed(error)
                    override fun onUnauthorized(error: String?) = failed(error)
                    override fun onUnExpectedError(code: Int, message: String?) = failed(message)
                    override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) = failed(null)
                })
            }

            override fun onFailed(error: String?, code: Int) = failed(error)
            override fun onUnauthorized(error: String?) = failed(error)
            override fun onUnExpectedError(code: Int, message: String?) = failed(message)
            override fun onFailure(call: Call<List<AllCoursesLastEdited>>, t: Throwable) = failed(null)
        })
    }

    /**
     * A null message comes only from onFailure, where no response arrived, so it shows the
     * connection error; any server message is shown as it is.
     */
    private fun failed(message: String?) {
        Constant.newHideLoading()
        if (message == null) showInternetError() else onError(message)
        // Even after a failure the screen lists what the database holds, so it is never left
        // blank.
        setELearningProgramRecyclerView()
    }

    /** Lists the stored nodes whose parent is this category. */
    fun setELearningProgramRecyclerView() {
        val nodes = SignifyApp.instance.appDatabase().allCoursesDao()!!.getAllNodeDetail()
            .filter { it.parentNodeIds?.contains(categoryId) == true }
        // Clearing first lets this run again after a sync without listing each node twice.
        adapter.removeAllItems()
        adapter.addItems(nodes)
        binding.tvNoData.visibility = if (nodes.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onRowClick(position: Int) {
        // The position indexes the adapter's filtered list; a position of -1 or one past its end
        // finds nothing and the tap is ignored.
        val node = adapter.allFilterItems.getOrNull(position) ?: return
        // Only the type NODE_CATEGORY, in any letter case, opens a nested list; every other type
        // goes to loadPathway.
        if (node.type.equals("NODE_CATEGORY", true)) {
            startActivity(
                Intent(this, SubCategoryLearningActivity::class.java)
                    .putExtra("NODE_CATEGORY_ID", node.id).putExtra("NODE_CATEGORY_TITLE", node.title)
            )
        } else {
            loadPathway(node, position)
        }
    }

    /** A downloaded course offers removal; any other is downloaded once its step list is fetched. */
    override fun onDownloadClick(nodeDetail: NodeDetail, text: String, position: Int) {
        // Cancel and the course title are shared by both dialogs; the title and the confirming
        // button depend on the branch below.
        val dialog = MaterialDialog(this).message(text = nodeDetail.title).negativeButton(R.string.cancel)
        if (nodeDetail.isDownloaded) {
            dialog.title(R.string.remove_this_download).positiveButton(R.string.ok) {
                val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
                // The stored file paths are read from the step rows, so the files must be deleted
                // before deleteStepDetail removes those rows.
                dao.getStepDetails(nodeDetail.id!!).orEmpty().mapNotNull { it?.fileUrl }.forEach { File(it).delete() }
                dao.deleteStepDetail(nodeDetail.id!!)
                dao.deleteEmployeeProgress(nodeDetail.id!!)
                dao.deleteStepPrerequisite(nodeDetail.id!!)
                // This removes the step last-edited row that downloadNode stores, pairing removal
                // with download.
                SignifyApp.instance.appDatabase().pathwayStepsDao()!!.deleteStepLastEdited(nodeDetail.id!!)
                dao.setDowloaded(nodeDetail.id!!, false)
                // The in-memory item is updated as well, since notifyItemChanged redraws from the
                // adapter's object, not from the database.
                nodeDetail.isDownloaded = false
                adapter.notifyItemChanged(position)
            }
        } else {
            dialog.title(R.string.download_this_pathway).positiveButton(R.string.download) {
                Constant.showNewLoading(this)
                // The loading indicator shown here is hidden by downloadNode's reply or by failed.
                WebService.getInstance().stepLastEdited(nodeDetail.id!!, LastEditedCallback(true, this, nodeDetail, nodeDetail.id!!, position, text))
            }
        }
        dialog.show()
    }

    /** Downloads the pathway's steps, stores them and marks the course downloaded. */
    override fun downloadNode(nodeId: Int, pos: Int, from: String, stepLastEdited: StepLastEdited) {
        // DownloadApiCallback is not handed to the web service; its onSuccess is called below only
        // to store the reply.
        val store = DownloadApiCallback(nodeId)
        Constant.showNewLoading(this)
        WebService.getInstance().downloadNode(nodeId, object : RemoteCallback<List<DownloadedNode>>() {
            override fun onSuccess(body: List<DownloadedNode>?) {
                Constant.newHideLoading()
                store.onSuccess(body)
                val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
                dao.setDowloaded(nodeId, true)
                // This stores the step last-edited row passed in by the caller, which a later
                // removal deletes again.
                SignifyApp.instance.appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited)
                // The row is looked up again, as the list may have changed since the tap; a
                // missing row is only redrawn.
                adapter.allFilterItems.getOrNull(pos)?.isDownloaded = true
                adapter.notifyItemChanged(pos)
            }

            // Any download failure hides the loading indicator, reports the error and reloads the
            // whole list from the database.
            override fun onFailed(error: String?, code: Int) = failed(error)
            override fun onUnauthorized(error: String?) = failed(error)
            override fun onUnExpectedError(code: Int, message: String?) = failed(message)
            override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) = failed(null)
        })
    }
}
