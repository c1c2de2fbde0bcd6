/*
 * Shows the user's badges and training level, keeps a local database in step with the web service
 * and falls back to that database when offline. On view creation, an online start runs a chain of
 * callbacks: details, then training levels, then groups and badges. Each request clears its table
 * before inserting the server rows. An offline start reads the stored rows and shows a notice
 * dialog. originalBadgesList holds the full set that the activity's search view filters; the badge
 * fetch, the offline bind and the database reload in onResume all replace it. A menu provider tied
 * to the view lifecycle adds the search item, and onPause collapses and clears the search.
 */
package com.rensabex.fragments.achievements.badges

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.SpacesItemDecoration
import com.rensabex.fragments.BaseFragment
import com.rensabex.model.achievements.Badges
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.model.traininglevels.Groups
import com.rensabex.model.traininglevels.TrainingLevelsMasterResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.executeAsyncTask
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import net.cachapa.expandablelayout.ExpandableLayout
import retrofit2.Call
import java.util.UUID

class BadgesFragment : BaseFragment(), View.OnClickListener {

    // Constants
    private val TAG = "BadgesFragment"

    // Views
    lateinit var ivNoBadges: ImageView
    /**
     * onClick swaps the visibility of these two cards, hiding the one clicked and showing the
     * other.
     */
    lateinit var cvArrowDown: CardView
    lateinit var cvArrowUp: CardView
    /**
     * Empty-state layout, shown for an empty badge list, a search with no matches, or a missing
     * stored training level.
     */
    var linearNoBadge: LinearLayout? = null
    lateinit var ivConnectionImage: ImageView
    var tvBadgeLevel: CustomTextView? = null
    var tvTrainingLevelTitle: CustomTextView? = null
    var ivBadgeLogo: ImageView? = null
    var ivBadgeArrow: ImageView? = null
    var nestedScrollView: NestedScrollView? = null
    var noInternetView: LinearLayout? = null
    private var myMenu: Menu? = null
    lateinit var relMasterInfo: RelativeLayout
    /**
     * Toggled in onClick; ivBadgeArrow's rotation follows its state through setAnimToggle.
     */
    var badgesBoardExpandableLayout: ExpandableLayout? = null

    /**
     * Created in initViews; bindMyBadgesAdapter and fetchDataFromDBCor use !! on it, so initViews
     * must have run first.
     */
    var mMyBadgesAdapter: MyBadgesAdapter? = null
    /**
     * Assigned only when the search menu item has an icon, so it stays uninitialized otherwise.
     */
    private lateinit var searchIcon: Drawable

    /**
     * Set by manageLeaderBoardButton: 1 gives "Badges" and any other id gives "Points".
     */
    var orderBy: String = "Badges"
    /**
     * Set only when getMyTrainingLevelFromLocalDB finds the stored level.
     */
    var trainingLeverId: Int? = null
    /**
     * Holds the schema setting as text; only "1", in any case, shows relMasterInfo.
     */
    var isTrainingLevelAvailable: String = "0"

    // Data sources
    private val originalBadgesList = ArrayList<Badges>()

    /**
     * Called on each query change from the activity's search view. A match needs a non-null title
     * containing the query in any case, so "gold" matches "Gold Star"; a query of only spaces
     * counts as blank.
     */
    fun filterList(query: String) {
        // If search query is empty, show all the original list
        val filteredList = if (query.isBlank()) {
            // This passes the same list object the fragment keeps, not a new list.
            originalBadgesList // Show original list
        } else {
            // Otherwise, filter by title, ignoring case
            ArrayList(originalBadgesList.filter {
                it.title?.contains(query, ignoreCase = true) == true
            })
        }

        // Update adapter with the filtered list
        mMyBadgesAdapter?.addItems(filteredList)
        mMyBadgesAdapter?.notifyDataSetChanged()

        // Handle visibility of empty message layout
        if (filteredList.isEmpty() && originalBadgesList.isNotEmpty()) {
            linearNoBadge?.visibility = View.VISIBLE
        } else if (filteredList.isNotEmpty()) {
            linearNoBadge?.visibility = View.GONE
        }
    }


    /** Network Operations */
    private fun getMyBadges() {
        // Last step of the online chain. The badge table is cleared first, so a null result leaves
        // it empty. An empty result stores nothing and leaves the adapter and notice unchanged.
        // Every outcome ends the loading state.
        showLoading()
        WebService.getInstance().getBadges(object : RemoteCallback<List<Badges>>() {
            override fun onSuccess(result: List<Badges>?) {
                SignifyApp.getInstance().appDatabase().badgesDao()!!.deleteBadges()
                result?.toMutableList()?.let {
                    SignifyApp.getInstance().appDatabase().badgesDao()!!.insertBadgesDao(it)
                    if (it.isNotEmpty()) bindMyBadgesAdapter(it)
                }
                hideLoading()
            }

            override fun onFailed(errorBody: String?, code: Int) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                hideLoading()
            }

            override fun onUnauthorized(errorBody: String?) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<Badges>>, t: Throwable) {
                hideLoading()
            }
        })
    }

    private fun getMyDetails() {
        // First step of the online chain; success continues to getTrainingLevels even when the
        // body is null. It does not show loading itself, while its failure branches hide it.
        WebService.getInstance().myDetails(object : RemoteCallback<MyDetailsResponse>() {
            override fun onSuccess(myDetailsResponse: MyDetailsResponse?) {
                myDetailsResponse?.let {
                    // The server row is marked synced, and isDeleted is copied from the stored row
                    // before insertion.
                    it.synced = true
                    it.isDeleted = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.isDeleted()
                    // A new random value is saved as the profile image signature on every
                    // successful fetch.
                    val uuid: UUID = UUID.randomUUID()
                    PreferenceHelper.getInstance()!!
                        .setProfileImageSignature(uuid.toString())
                    SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(it)
                }
                getTrainingLevels()
            }

            override fun onFailed(errorBody: String?, responseCode: Int) {
                hideLoading()
            }

            override fun onUnauthorized(errorBody: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                hideLoading()
            }

            override fun onFailure(call: Call<MyDetailsResponse>, t: Throwable) {
                hideLoading()
            }
        })
    }

    private fun getTrainingLevels() {
        // Replaces the stored training levels, then resolves the user's level from the database,
        // which starts the groups and badges requests. Any failure ends the chain here.
        showLoading()
        WebService.getInstance().getTrainingLevels(object : RemoteCallback<List<TrainingLevelsMasterResponse>>() {
            override fun onSuccess(result: List<TrainingLevelsMasterResponse>?) {
                SignifyApp.getInstance().appDatabase().trainingLevelMaserDao()!!.deleteTrainingLevels()

                result?.toMutableList()?.let {
                    SignifyApp.getInstance().appDatabase().trainingLevelMaserDao()!!
                        .insertTrainingLevels(it)
                }

                // Reads the rows just written, so it has to follow the insert above.
                getMyTrainingLevelFromLocalDB()
                hideLoading()
            }

            override fun onFailed(errorBody: String?, responseCode: Int) {
                hideLoading()
            }

            override fun onUnauthorized(errorBody: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<TrainingLevelsMasterResponse>?>, t: Throwable) {
                hideLoading()
            }
        })
    }

    /************ In App Functions **************/

    private fun initViews(view: View) {
        ivNoBadges = view.findViewById(R.id.iv_no_badges)
        cvArrowDown = view.findViewById(R.id.cvArrowDown)
        cvArrowUp = view.findViewById(R.id.cvArrowUp)
        linearNoBadge = view.findViewById(R.id.linear_no_badge)
        // Loads the empty-state picture from the company image path. The stored image signature is
        // part of Glide's cache key, so a new signature forces a fresh load.
        DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/no-badges",
            Glide.with(this)
        )
            .apply(
                RequestOptions().signature(
                    ObjectKey(
                        DownloadHelper.getImageSignature(
                            PreferenceHelper.Companion
                        )
                    )
                )
            )
            .into(ivNoBadges)

        tvBadgeLevel = view.findViewById(R.id.tv_badge_level)
        tvTrainingLevelTitle = view.findViewById(R.id.tv_traning_level_title)
        ivBadgeLogo = view.findViewById(R.id.iv_badge_logo)
        relMasterInfo = view.findViewById(R.id.rel_master_info)

        // Starts with the "Badges" ordering.
        manageLeaderBoardButton(1)
        badgesBoardExpandableLayout = view.findViewById(R.id.badges_expandable_layout)
        ivBadgeArrow = view.findViewById(R.id.iv_badge_arrow)

        //No Internet Views
        nestedScrollView = view.findViewById(R.id.nested_scrollview)
        nestedScrollView!!.isSmoothScrollingEnabled = true
        // The content starts visible and the no-connection layout hidden;
        // getMyTrainingLevelFromLocalDB may hide the content later.
        nestedScrollView!!.visibility = View.VISIBLE

        noInternetView = view.findViewById(R.id.linear_no_connection)
        ivConnectionImage = view.findViewById(R.id.iv_connection_image)

        DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/no-connection",
            Glide.with(this)
        )
            .apply(
                RequestOptions().signature(
                    ObjectKey(
                        DownloadHelper.getImageSignature(
                            PreferenceHelper.Companion
                        )
                    )
                )
            )
            .into(ivConnectionImage)
        noInternetView!!.visibility = View.GONE

        val recyclerView: RecyclerView = view.findViewById(R.id.rv_my_badges)
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.size_8dp)
        // Nested scrolling is off so the outer NestedScrollView handles scrolling of the list.
        recyclerView.isNestedScrollingEnabled = false
        mMyBadgesAdapter = MyBadgesAdapter(activity)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            activity
        )
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                spacingInPixels,
                1,
                false
            )
        )
        recyclerView.adapter = mMyBadgesAdapter
        // If getSchemaSettingsDao returns null, the safe call yields null and toString gives
        // "null", so the check below fails and relMasterInfo is hidden.
        isTrainingLevelAvailable =
            DownloadHelper.getSchemaSettingsDao(SignifyApp.Companion)?.getSchemaSettings(
                "SETTING_PRS_SELFSERVICE_MYDETAIL_DISPLAYTRAININGLEVEL"
            ).toString()

        if (isTrainingLevelAvailable.equals("1", true)) {
            relMasterInfo.visibility = View.VISIBLE
        } else {
            relMasterInfo.visibility = View.GONE
        }
        cvArrowDown.setOnClickListener(this)
        cvArrowUp.setOnClickListener(this)
    }

    private fun offlineInfoDialog() {
        // Called only from the offline branch of onViewCreated. getCustomView is read after show,
        // once customView has set the layout.
        val dialog = MaterialDialog(requireActivity())
        dialog.show {
            customView(R.layout.dailog_connection_required, scrollable = true, horizontalPadding = true)
            negativeButton(R.string.close)
        }
        dialog.getActionButton(WhichButton.NEGATIVE)
            .setTextColor(requireActivity().getColor(R.color.black54))
        val view = dialog.getCustomView()!!
        val imageView: ImageView = view.findViewById(R.id.iv_insufficient_storage)

        /**  Information top Icon **/
        val myOptions: RequestOptions = RequestOptions()
        // Same no-connection image as the inline layout; the signature key is passed separately to
        // loadImageInto instead of being applied to myOptions here.
        val builder: RequestBuilder<Drawable> = DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/no-connection",
            Glide.with(this)
        )
        DownloadHelper.loadImageInto(
            myOptions,
            ObjectKey(
                DownloadHelper.getImageSignature(
                    PreferenceHelper.Companion
                )
            ),
            builder,
            imageView
        )
    }

    /**
     * Rotates to 0 degrees when expanded and to 180 when collapsed, over 600 ms; a null view
     * throws through !!.
     */
    private fun setAnimToggle(view: View?, isExpanded: Boolean) {
        if (isExpanded) {
            view!!.animate().rotation(0f).setDuration(600).start()
        } else {
            view!!.animate().rotation(180f).setDuration(600).start()
        }
    }

    /**
     * Runs after the groups table is refreshed. The database is read before the context check, so
     * a detached fragment still does the read before returning.
     */
    private fun setGroupRankingSpinner() {
        val groupRankingList = ArrayList<Groups>().apply {
            addAll(SignifyApp.getInstance().appDatabase().groupsDao()!!.getAllGroups())
        }

        context ?: return


        context?.let {
            val itemListAdapter = ArrayAdapter(
                it,
                R.layout.spinner_ranking_raw_item,
                groupRankingList
            )
            itemListAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item_list)
        }
    }

    /** Search bar configuration */
    private fun setupMenuProvider() {
        // Registers on the activity but with the view's lifecycle, so the badge menu shows only
        // while the view is resumed and is removed when the view is destroyed.
        requireActivity().apply {
            addMenuProvider(object : MenuProvider {
                override fun onPrepareMenu(menu: Menu) {
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.achievement_badge, menu)
                    // Kept so onPause can find and collapse the search item.
                    myMenu = menu

                    val searchItem = menu.findItem(R.id.action_search_badge)
                    val sortItem = menu.findItem(R.id.action_sort_badge)

                    // Errors here, such as a background color string that Color.parseColor
                    // rejects, are caught and ignored; the menu inflated above stays.
                    try {

                        (activity as? NewHomeActivity)?.searchView?.let { searchView ->
                            searchView.visibility = View.VISIBLE
                            searchItem?.let { item ->
                                searchView.setMenuItem(item)
                                // mutate gives this icon its own state, so the SRC_ATOP tint in
                                // the main background color does not reach other uses of the same
                                // drawable.
                                item.icon?.let { icon ->
                                    searchIcon = icon.mutate()
                                    PreferenceHelper.getInstance()?.getMainBackgroundColor()?.let {
                                        searchIcon.colorFilter =
                                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(it), BlendModeCompat.SRC_ATOP)
                                    }
                                }
                            }
                        }
                    } catch (exc: Exception) {
                        exc.toString()
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Menu clicks are handed to the fragment's onOptionsItemSelected.
                    return this@BadgesFragment.onOptionsItemSelected(menuItem)
                }

                override fun onMenuClosed(menu: Menu) {}
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindMyBadgesAdapter(app: List<Badges>) {
        // The search filters the badges shown, and the empty notice follows them, whichever of the
        // stored or the fetched list came last.
        originalBadgesList.clear()
        originalBadgesList.addAll(app)
        // Unlike getMyBadges, which skips empty results, this accepts an empty list and shows the
        // notice.
        linearNoBadge?.visibility = if (app.isEmpty()) View.VISIBLE else View.GONE
        mMyBadgesAdapter!!.addItems(app)
        mMyBadgesAdapter!!.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fetchDataFromDBCor() {
        // Called from onResume. The stored badges are read in doInBackground, and onPostExecute
        // replaces the shown list, so this can overwrite a list bound earlier from the network.
        viewLifecycleOwner.lifecycleScope.executeAsyncTask(
            onPreExecute = {
                showLoading()
            },
            doInBackground = {
                SignifyApp.getInstance()
                    .appDatabase()
                    .badgesDao()!!
                    .getAllBadges()
            },
            onPostExecute = {
                if (it.size > 0) {
                    // Null titles sort below any title, so descending order puts them last, for
                    // example "Gold", "Bronze", null.
                    val changedOrderList = it.sortedByDescending { data -> data.title }
                    originalBadgesList.clear()
                    originalBadgesList.addAll(changedOrderList) // Store the original
                    linearNoBadge!!.visibility = View.GONE
                    mMyBadgesAdapter!!.addItems(changedOrderList)
                    mMyBadgesAdapter!!.notifyDataSetChanged()
                } else {
                    // An empty table shows the notice but leaves originalBadgesList and the
                    // adapter unchanged.
                    linearNoBadge!!.visibility = View.VISIBLE
                }
                hideLoading()
            }
        )
    }

    fun getLeaderBoardGroups(trainingLevelId: Int?) {
        showLoading()
        // Replaces the stored groups for the given level and then rebuilds the ranking adapter
        // from them; a null id is passed to the service unchanged.
        WebService.getInstance().getLeaderBoardGroups(
            trainingLevelId,
            object : RemoteCallback<List<Groups>>() {
                override fun onSuccess(response: List<Groups>?) {
                    SignifyApp.getInstance().appDatabase().groupsDao()!!.deleteGroups()
                    response?.toMutableList()?.let {
                        SignifyApp.getInstance().appDatabase().groupsDao()!!.insertGroupsDao(it)
                    }

                    setGroupRankingSpinner()
                    hideLoading()
                }

                override fun onFailed(errorBody: String?, responseCode: Int) {
                    hideLoading()
                }

                override fun onUnauthorized(errorBody: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<Groups>?>, t: Throwable) {
                    hideLoading()
                }
            })
    }

    fun getMyTrainingLevelFromLocalDB() {

        // Returns early if no details row is stored. The offline path calls this without checking
        // for one.
        val myDetails = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.getMyDetails() ?: return
        val trainingLevel =
            SignifyApp.getInstance().appDatabase().trainingLevelMaserDao()!!
                .getTrainingLevel(myDetails.trainingLevelId)

        // A found level fills the header and starts both the groups and badges requests, which
        // each show loading on their own.
        if (trainingLevel != null) {
            updateMyTrainingLevel(trainingLevel)
            trainingLeverId = myDetails.trainingLevelId
            getLeaderBoardGroups(myDetails.trainingLevelId)
            getMyBadges()
        } else {
            // Without a stored level, the content and the offline layout are hidden and only the
            // empty notice remains.
            nestedScrollView!!.visibility = View.GONE
            noInternetView!!.visibility = View.GONE
            linearNoBadge!!.visibility = View.VISIBLE
        }
    }

    fun manageLeaderBoardButton(whichButtonClickId: Int) {
        orderBy = if (whichButtonClickId == 1) {
            "Badges"
        } else {
            "Points"
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cvArrowDown -> {
                cvArrowUp.visibility =
                    View.VISIBLE
                cvArrowDown.visibility = View.GONE
            }

            R.id.cvArrowUp -> {
                cvArrowUp.visibility =
                    View.GONE
                cvArrowDown.visibility = View.VISIBLE
            }

            R.id.ll_badges_view -> {
                // isExpanded is read again after setExpanded, so the arrow turns to match the new
                // state.
                if (badgesBoardExpandableLayout!!.isExpanded) {
                    badgesBoardExpandableLayout!!.setExpanded(false)
                } else {
                    badgesBoardExpandableLayout!!.setExpanded(true)
                }
                setAnimToggle(ivBadgeArrow, badgesBoardExpandableLayout!!.isExpanded)
            }
        }
    }

    /************ OnLifeCycle Functions **************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_badges, container, false)
        // Registered on each view creation; because it is bound to the view lifecycle, the
        // previous registration is gone by then.
        setupMenuProvider()
        return view
    }

    override fun onPause() {
        super.onPause()
        // Resets the search when leaving the screen: the expanded search item is collapsed, then
        // the query is cleared without submitting and the search view is closed. Any exception is
        // swallowed.
        try {
            val mSearch = myMenu?.findItem(R.id.action_search_badge)

            if (mSearch!=null&&mSearch.isActionViewExpanded()) {
                myMenu?.findItem(R.id.action_search_badge)?.collapseActionView()
            }

            (activity as? NewHomeActivity)?.findViewById<MaterialSearchView>(R.id.action_search_badge)
                ?.let { searchView ->
                    searchView.setQuery(
                        "",
                        false
                    )
                    searchView.clearFocus()
                    searchView.closeSearch()
                }
        } catch (exc: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        (activity as? NewHomeActivity)?.searchView?.apply {
            setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitting only drops focus, because the change events have already filtered
                    // the list.
                    clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    filterList(newText)
                    return false  // Apply filtering as the user types
                }
            })

            fetchDataFromDBCor()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // Online, getMyDetails, getTrainingLevels and getMyTrainingLevelFromLocalDB run in turn
        // through callbacks. Offline, stored rows are used directly, though
        // getMyTrainingLevelFromLocalDB still starts the groups and badges requests when a level
        // is stored.
        if (Constant.isConnected()) getMyDetails() else {
            getMyTrainingLevelFromLocalDB()
            // This database read runs on the calling thread, unlike the one in fetchDataFromDBCor.
            val savedBadgesList = SignifyApp.getInstance().appDatabase().badgesDao()!!.getAllBadges()
            bindMyBadgesAdapter(savedBadgesList)
            offlineInfoDialog()
        }
    }

    /** Shows the training level name and image */
    fun updateMyTrainingLevel(trainingLevel: TrainingLevelsMasterResponse?) {
        // A null level hides the logo, the level name and the title instead.
        trainingLevel?.let {

            tvBadgeLevel!!.text = it.name

            // requireActivity throws when the fragment is detached, and a missing image signature
            // throws through !!. Both are caught and printed, leaving the name already set.
            try {
                requireActivity().safeGlide()
                    .load(it.imageUrl)
                    .apply(
                        RequestOptions()
                            .signature(
                                ObjectKey(
                                    PreferenceHelper.getInstance()!!.getImageSignature()!!
                                )
                            )
                    )
                    .into(ivBadgeLogo!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: run {
            ivBadgeLogo!!.visibility = View.GONE
            tvBadgeLevel!!.visibility = View.GONE
            tvTrainingLevelTitle!!.visibility = View.GONE
        }
    }

}
