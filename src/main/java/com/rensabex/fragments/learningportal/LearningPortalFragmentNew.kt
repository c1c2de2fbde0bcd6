/*
 * Shows the learning portal home, one list at a time, from data kept in the local database. load
 * decides what happens: training requirements are fetched and shown directly, while courses go
 * through syncCourses, getUserCourses and then showCourses. category and adapter are shared state:
 * the search bar, the filter dialog, row taps and the download buttons all act on whichever
 * adapter show set last. _binding is null after the view is destroyed, so replies that land later
 * check it before touching views. The inner Callback routes every request failure to showCourses,
 * so a failed sync still shows what the database holds.
 */
package com.rensabex.fragments.learningportal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.learningportal.DownloadApiCallback
import com.rensabex.activity.learningportal.PathwayOpener
import com.rensabex.activity.learningportal.SubCategoryLearningActivity
import com.rensabex.activity.learningportal.SubMyTrainingRequirementActivityNew
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.databinding.FragmentLearningPortalBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.learningportal.adapter.DownloadedCoursesAdapter
import com.rensabex.fragments.learningportal.adapter.ELearningProgramAdapter
import com.rensabex.fragments.learningportal.adapter.MyFavouriteCourseAdapter
import com.rensabex.fragments.learningportal.adapter.MyRecentCoursesAdapter
import com.rensabex.fragments.learningportal.adapter.MyTraningRequirementParentAdapter
import com.rensabex.fragments.learningportal.adapter.NewTagCoursesAdapter
import com.rensabex.fragments.learningportal.adapter.TaglineCoursesAdapter
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.model.learningportal.AllCoursesLastEdited
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.MyTrainingRequirementParent
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File

/**
 * The learning portal home: one list at a time, chosen in the category dialog (all courses,
 * training requirements, favourites, downloads, new, recent, tagline). The course lists are kept
 * in the database: the last-edited dates tell which nodes to fetch again, then the user's node
 * statuses are stored. A tap on a row opens a category or a pathway, and the home search bar and
 * the filter dialog filter the list by title.
 */
class LearningPortalFragmentNew : BaseFragment(), OnDownloadClick, PathwayOpener {

    /**
     * Null from onDestroyView until the next onCreateView; binding throws in that window, so reply
     * handlers test _binding first.
     */
    private var _binding: FragmentLearningPortalBinding? = null
    private val binding get() = _binding!!
    /**
     * Kept only in this instance: a newly created fragment starts on the all-courses list.
     */
    private var category = ELEARNING
    /**
     * Null until the first show; until then, search and filter queries are ignored.
     */
    private var adapter: FilterableAdapter<*, *>? = null
    /**
     * PathwayOpener's screen is the host activity; requireActivity throws if the fragment is
     * detached.
     */
    override val screen get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLearningPortalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A grid with a span count of 1 lays out as a single column.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // The position is read at tap time; -1 from a row being removed finds no item and
                // is ignored.
                child.setOnClickListener { onRowClick(binding.recyclerView.getChildAdapterPosition(child)) }
            }

            override fun onChildViewDetachedFromWindow(child: View) {}
        })
        binding.llChooseCategory.setOnClickListener { chooseCategory() }
        binding.linearFilter.setOnClickListener { openFilter() }
        binding.fabRefresh.setOnClickListener { refresh() }
        // load clears the swipe spinner at once, so it does not stay up until the reply lands.
        binding.swipeContainer.setOnRefreshListener { load() }
        (activity as? NewHomeActivity)?.searchView?.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter?.filter?.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter?.filter?.filter(newText)
                return false
            }
        })
        // The toolbar's search item opens the home's search bar, whose queries filter the shown list.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.task_appbar, menu)
                // The shared app-bar menu is reused with its calendar and sort items hidden,
                // leaving search.
                menu.findItem(R.id.action_calendra_task)?.isVisible = false
                menu.findItem(R.id.action_sort_task)?.isVisible = false
                (activity as? NewHomeActivity)?.searchView?.setMenuItem(menu.findItem(R.id.action_search_task))
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The first load shows the all-courses list.
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** The category dialog: each radio button shows its list. */
    private fun chooseCategory() {
        val dialog = MaterialDialog(requireContext()).customView(R.layout.choose_category, scrollable = true)
        val choices = mapOf(
            R.id.rb_elearning to ELEARNING, R.id.rb_training to TRAINING,
            R.id.rb_favouritecourses to FAVOURITE, R.id.rb_download_courses to DOWNLOADED,
            R.id.rb_new_courses to NEW_TAG, R.id.rb_recentcourses to RECENT, R.id.rb_tagline to TAGLINE
        )
        for ((id, choice) in choices) {
            val button = dialog.getCustomView().findViewById<RadioButton>(id)
            // Only the button of the list now shown starts checked.
            button.isChecked = choice == category
            // A click, not a change of checked state, picks the list, so picking the list already
            // shown loads it again.
            button.setOnClickListener {
                dialog.dismiss()
                category = choice
                load()
            }
        }
        dialog.show()
    }

    /** The filter dialog: its search text filters the shown list by title. */
    private fun openFilter() {
        val dialog = MaterialDialog(requireContext()).customView(R.layout.filter_course_layout, scrollable = true)
        val view = dialog.getCustomView()
        val search = view.findViewById<EditText>(R.id.et_search)
        view.findViewById<View>(R.id.btn_search).setOnClickListener {
            // The query goes to the adapter now shown; switching category builds a new adapter,
            // which starts without this query.
            adapter?.filter?.filter(search.text.toString())
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.btn_clear).setOnClickListener {
            adapter?.filter?.filter("")
            dialog.dismiss()
        }
        // Closing the dialog leaves the current filter as it is.
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Shows the chosen category: training requirements come from the server, courses are synced. */
    fun load() {
        // Cleared on every load, whichever control started it.
        binding.swipeContainer.isRefreshing = false
        // getValue throws for a key the map lacks; every category constant has an entry.
        binding.tvType.text = getString(CATEGORY_NAMES.getValue(category))
        // Only the requirements list can be recomputed on the server, so the refresh button shows
        // only there.
        binding.fabRefresh.visibility = if (category == TRAINING) View.VISIBLE else View.GONE
        if (!Constant.isConnected()) {
            // Offline, no request is made and showCourses shows the stored data.
            showCourses()
            return
        }
        if (category == TRAINING) getMyTrainingRequirement() else syncCourses()
    }

    private fun syncCourses() {
        // Uses the inner Callback, so any failure ends in showCourses with the stored data.
        WebService.getInstance().allCoursesLastEdited(object : Callback<List<AllCoursesLastEdited>>() {
            override fun onSuccess(body: List<AllCoursesLastEdited>?) {
                val lastEdited = body.orEmpty()
                val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
                // Nodes that are new or edited since they were stored are fetched again.
                val changed = lastEdited.filter {
                    val stored = dao.getAllCoursesLastEdited(it.nodeId)
                    // A node is fetched again when it has no stored date or no stored detail, or
                    // when its date differs; for example, node 7 stored with date A and sent with
                    // date B is fetched, while node 8 stored with its sent date is skipped.
                    stored == null || dao.getNodeDetail(it.nodeId) == null || stored.nodeLastEditedDate != it.nodeLastEditedDate
                }.map { it.nodeId }
                // Statuses are requested for every node, even when only some details were fetched.
                val ids = lastEdited.map { it.nodeId }.toTypedArray()
                // With nothing changed, the details request is skipped.
                if (changed.isEmpty()) getUserCourses(ids, lastEdited)
                else WebService.getInstance().allCoursesSystem(changed.toTypedArray(), object : Callback<List<NodeDetail>>() {
                    override fun onSuccess(body: List<NodeDetail>?) {
                        // A node keeps its downloaded flag when it is stored again.
                        body.orEmpty().forEach { it.isDownloaded = dao.getNodeDetail(it.id!!)?.isDownloaded ?: false }
                        // If this request fails instead, the Callback shows stored data and
                        // getUserCourses never runs, so the new dates are not saved.
                        dao.insertSystemNodes(body.orEmpty())
                        getUserCourses(ids, lastEdited)
                    }
                })
            }
        })
    }

    private fun getUserCourses(ids: Array<Int>, lastEdited: List<AllCoursesLastEdited>) {
        WebService.getInstance().allCoursesUser(ids, object : Callback<List<EmployeeNodeStatus>>() {
            override fun onSuccess(body: List<EmployeeNodeStatus>?) {
                val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
                // Favourites changed here and not yet sent keep their local state.
                val unsynced = dao.getAllFavEmployeeNode(false).mapNotNull { it.nodeId }.toSet()
                // For example, if the server returns statuses for nodes 3 and 5 while 5 has a
                // pending local favourite change, only node 3's status is stored.
                dao.insertUserNodes(body.orEmpty().filter { it.nodeId !in unsynced })
                // Dates are stored only after details and statuses succeed, so after a failure the
                // same nodes still count as changed and are fetched on the next sync.
                dao.insertLastEditedDate(lastEdited)
                showCourses()
            }
        })
    }

    private fun getMyTrainingRequirement() {
        WebService.getInstance().getMyTrainingRequirement(object : Callback<List<TrainingRequirements>>() {
            override fun onSuccess(body: List<TrainingRequirements>?) {
                // The reply may land after the view is gone, when it has nothing to fill.
                if (_binding == null) return
                // Requirements are grouped under their section.
                val parents = body.orEmpty().groupBy { it.section }.map { (section, list) ->
                    MyTrainingRequirementParent().apply {
                        title = section
                        requirements = ArrayList(list)
                        // Every group starts expanded.
                        isExpand = true
                    }
                }
                show(MyTraningRequirementParentAdapter(object : BaseRecyclerListenerNew<MyTrainingRequirementParent> {
                    override fun onRecyclerItemClick(view: View, position: Int, item: MyTrainingRequirementParent) {
                        // Here the position indexes the tapped group's requirements, not the list
                        // of groups.
                        openRequirement(item.requirements!![position])
                    }

                    override fun showEmptyDataView(emptyDataView: Int) {}
                }, requireContext(), 1), parents, binding.linearNoTraining)
            }
        })
    }

    /** The refresh button asks the server to recompute the requirements, then shows them again. */
    private fun refresh() {
        WebService.getInstance().getRefresh(object : Callback<ResponseBody>() {
            override fun onSuccess(body: ResponseBody?) {
                if (_binding == null) return
                // load runs for whatever category is current when the reply lands.
                load()
            }
        })
    }

    private fun openRequirement(requirement: TrainingRequirements) {
        // Both ids are sent as strings, through toString.
        startActivity(
            Intent(requireContext(), SubMyTrainingRequirementActivityNew::class.java)
                .putExtra(Constant.TRAINING_TYPE, requirement.type)
                .putExtra(Constant.TRAINING_TYPE_ID, requirement.typeItemId.toString())
                .putExtra(Constant.TRAINING_TITLE, requirement.title)
                .putExtra(Constant.TRAINING_REQUEREMENT_ID, requirement.trainingRequirementsId.toString())
        )
    }

    /** Fills the list of the chosen course category from the database. */
    private fun showCourses() {
        // Called from reply handlers too, which may land after the view is gone.
        if (_binding == null) return
        val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
        // Looks up the stored status of one node at a time, while each list is filtered.
        val status = { node: NodeDetail -> dao.getEmployeeNodeStatus(node.id!!) }
        // Only the favourites and tagline adapters get this listener; the others get null.
        val listener = object : BaseRecyclerListenerNew<NodeDetail?> {
            override fun onRecyclerItemClick(view: View, position: Int, item: NodeDetail?) {}
            override fun showEmptyDataView(emptyDataView: Int) {}
        }
        val ctx = requireContext()
        when (category) {
            // Top-level nodes are those with null or empty parent ids; nodes under a parent show
            // in SubCategoryLearningActivity.
            ELEARNING -> show(ELearningProgramAdapter(null, ctx, this, 1),
                dao.getAllNodeDetail().filter { it.parentNodeIds.isNullOrEmpty() }, binding.linearNoCourse)
            // A node with no stored status row is left out, as is one whose status is not a
            // favourite.
            FAVOURITE -> show(MyFavouriteCourseAdapter(listener, ctx, this, 1),
                dao.getAllCoursesPathwayNodeDetailWithOutShortCut().filter { status(it)?.isFavourite == true }, binding.linearNoFav)
            DOWNLOADED -> show(DownloadedCoursesAdapter(null, ctx, this, 1),
                dao.getDownloadedCoursesPathwayNodeDetail(true), binding.linearNoDownload)
            NEW_TAG -> show(NewTagCoursesAdapter(null, ctx, this, 1),
                dao.getAllCoursesPathwayNodeDetailWithOutShortCutOnlyNewtagline(), binding.linearNoCourse)
            RECENT -> show(MyRecentCoursesAdapter(null, ctx, this, 1),
                dao.getAllCoursesPathwayNodeDetailWithOutShortCut().filter { status(it)?.isRecent == true }, binding.linearNoCourse)
            TAGLINE -> show(TaglineCoursesAdapter(listener, ctx, this, 1),
                dao.getAllCoursesPathwayNodeDetailWithOutShortCutOnlytagline().filter { !it.tagline.isNullOrEmpty() }, binding.linearNoCourse)
        }
        // A shared course link (…/LearningPortal/Pathways/<id>, from DeepLinkHandler) loads its pathway once stored.
        val link = arguments?.getString("URI") ?: return
        // The node id is the link's last segment; for example, a link ending in /Pathways/42 opens
        // node 42. A non-numeric end or a node not yet stored returns here with the URI kept, so a
        // later showCourses tries again.
        val node = link.substringAfterLast('/').toIntOrNull()?.let { dao.getNodeDetail(it) } ?: return
        // The URI is removed before the pathway loads, so later list refreshes do not open it
        // again.
        arguments?.remove("URI")
        // -1 is passed as the position, since the node was not reached by a tap on a row.
        loadPathway(node, -1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> show(newAdapter: FilterableAdapter<T, *>, items: List<T>, emptyView: View) {
        if (_binding == null) return
        // Each call attaches a new adapter, so any filter applied to the previous one is gone.
        adapter = newAdapter
        newAdapter.addItems(items)
        binding.recyclerView.adapter = newAdapter
        // Every empty view but the one passed is hidden, and that one shows only when there are no
        // items.
        for (v in listOf(binding.linearNoCourse, binding.linearNoFav, binding.linearNoDownload, binding.linearNoTraining)) {
            v.visibility = if (v === emptyView && items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** A tapped category opens its sub-category list, a tapped pathway loads its steps and opens. */
    private fun onRowClick(position: Int) {
        // Training requirement groups are not NodeDetail, so the cast yields null and this handler
        // ignores their taps; their adapter's own listener handles them.
        val node = adapter?.allFilterItems?.getOrNull(position) as? NodeDetail ?: return
        if (node.type.equals("NODE_CATEGORY", true)) {
            startActivity(
                Intent(requireContext(), SubCategoryLearningActivity::class.java)
                    .putExtra("NODE_CATEGORY_ID", node.id)
                    .putExtra("NODE_CATEGORY_TITLE", node.title)
            )
        } else {
            loadPathway(node, position)
        }
    }

    /** The row's download button: a downloaded course offers removal, any other course download. */
    override fun onDownloadClick(nodeDetail: NodeDetail, text: String, position: Int) {
        val dialog = MaterialDialog(requireContext())
        if (nodeDetail.isDownloaded) {
            dialog.title(R.string.remove_this_download).message(text = nodeDetail.title)
                .positiveButton(R.string.ok) { removeDownload(nodeDetail, position) }
        } else {
            dialog.title(R.string.download_this_pathway).message(text = nodeDetail.title)
                .positiveButton(R.string.download) { download(nodeDetail, position) }
        }
        // Cancel is added to both dialogs.
        dialog.negativeButton(R.string.cancel).show()
    }

    /** LastEditedCallback's download path; the portal's own download button goes to download. */
    override fun downloadNode(nodeId: Int, pos: Int, from: String, stepLastEdited: StepLastEdited) {
        (adapter?.allFilterItems?.getOrNull(pos) as? NodeDetail)?.let { download(it, pos) }
    }

    private fun download(node: NodeDetail, position: Int) {
        // DownloadApiCallback is not handed to the web service; its onSuccess is called below only
        // to store the reply.
        val store = DownloadApiCallback(node.id!!)
        // No loading indicator is shown for this request; a failure reports it and rebuilds the
        // list through showCourses.
        WebService.getInstance().downloadNode(node.id!!, object : Callback<List<DownloadedNode>>() {
            override fun onSuccess(body: List<DownloadedNode>?) {
                store.onSuccess(body)
                SignifyApp.instance.appDatabase().allCoursesDao()!!.setDowloaded(node.id!!, true)
                // The in-memory item is updated too, since the redraw reads the adapter's object.
                node.isDownloaded = true
                adapter?.notifyItemChanged(position)
            }
        })
    }

    /** Deletes the course's stored files and step rows and clears its downloaded flag. */
    private fun removeDownload(node: NodeDetail, position: Int) {
        val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
        // The stored file paths come from the step rows, so the files are deleted before
        // deleteStepDetail removes those rows.
        dao.getStepDetails(node.id!!).orEmpty().mapNotNull { it?.fileUrl }.forEach { File(it).delete() }
        dao.deleteStepDetail(node.id!!)
        dao.deleteEmployeeProgress(node.id!!)
        dao.deleteStepPrerequisite(node.id!!)
        SignifyApp.instance.appDatabase().pathwayStepsDao()!!.deleteStepLastEdited(node.id!!)
        dao.setDowloaded(node.id!!, false)
        node.isDownloaded = false
        // In the downloads list, the removed course must leave the list, so it is rebuilt; in any
        // other list only its row is redrawn.
        if (category == DOWNLOADED) showCourses() else adapter?.notifyItemChanged(position)
    }

    /** A callback whose failures end the refresh indicator and show the error. */
    private abstract inner class Callback<T> : RemoteCallback<T>() {
        override fun onFailed(error: String?, code: Int) = failed(error)
        override fun onUnauthorized(error: String?) = failed(error)
        override fun onUnExpectedError(code: Int, message: String?) = failed(message)
        override fun onFailure(call: Call<T>, t: Throwable) {
            // onFailure means no response arrived, so it shows the connection error, but only
            // while the view exists.
            if (_binding != null) showInternetError()
            // showCourses itself returns when the view is gone.
            showCourses()
        }

        private fun failed(message: String?) {
            // A server message is shown only while the view exists; the list is rebuilt either
            // way.
            if (_binding != null) onError(message)
            showCourses()
        }
    }

    companion object {
        /**
         * The category keys: used by load, chooseCategory and showCourses, and as keys of
         * CATEGORY_NAMES.
         */
        const val ELEARNING = 0
        const val TRAINING = 1
        const val FAVOURITE = 2
        const val DOWNLOADED = 3
        const val NEW_TAG = 4
        const val RECENT = 5
        const val TAGLINE = 6
        /**
         * The title shown in tvType for each category.
         */
        private val CATEGORY_NAMES = mapOf(
            ELEARNING to R.string.learning_portal, TRAINING to R.string.my_training_requirements,
            FAVOURITE to R.string.favourite, DOWNLOADED to R.string.download, NEW_TAG to R.string.new_courses,
            RECENT to R.string.recent_courses, TAGLINE to R.string.tagline
        )
    }
}
