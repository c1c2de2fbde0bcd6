/*
 * Shows the "Unit" achievements stored in the local Room database as a list, filters them by title
 * from the host activity's shared search view, and opens a detail dialog per item that can
 * download or open a PDF certificate. onCreateView registers the options menu, onViewCreated
 * resets the load flag and builds the views, and the first onResume after that attaches the search
 * listener and loads the data once. applyLoadedUnits fills originalUnitList, which filterList
 * later narrows. Swipe-to-refresh waits one second and then asks for an account sync instead of
 * reloading the list directly.
 */
package com.rensabex.fragments.achievements.units

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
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
import com.rensabex.fragments.achievements.courses.CoursesOnClickListener
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.achievements.Achievements
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.roomdb.dao.MyAchievementsDao
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.executeAsyncTask
import com.rensabex.utils.safeGlide
import java.io.File
import java.util.ArrayList

/**
 * Acts as the list's click listener, through CoursesOnClickListener, and as the certificate
 * download callback, through Constant.DownloadFile.
 */
@Suppress("PrivatePropertyName")
class UnitsFragment : BaseFragment(), CoursesOnClickListener, Constant.DownloadFile {
    private val TAG = "UnitsFragment"
    var mAdapter: UnitsAdapter? = null
    /**
     * Holds the full, unfiltered result of the last non-empty database load. filterList always
     * filters from this list, so clearing a search brings back every unit.
     */
    private var originalUnitList: ArrayList<Achievements> = ArrayList()
    /**
     * Filled from the layout manager in initViews and then passed to scrollToPosition.
     */
    var scrollPosition = 0
    /**
     * Guards onResume so the database load runs once per created view, not on every resume.
     */
    private var hasBeenVisibleOnce = false
    /**
     * Empty-state container. It is shown when the database returns no units, or when a search
     * filters a non-empty list down to nothing.
     */
    var linearNoUnits: LinearLayout? = null
    private lateinit var ivNoUnits: ImageView
    private lateinit var swipeContainer: SwipeRefreshLayout
    /**
     * Assigned only when the search menu item has an icon, so it may stay uninitialized if the
     * menu never finds one.
     */
    private lateinit var searchIcon: Drawable
    private var myMenu: Menu? = null

    /**
     * Registers the menu provider before inflating the layout. The provider is bound to
     * viewLifecycleOwner at RESUMED, so the menu items appear only while the fragment is resumed
     * and are removed with the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupMenuProvider()
        return inflater.inflate(R.layout.fragment_units, container, false)
    }

    /**
     * All views are initialized here
     *
     * @param rootView  root view of this fragment
     */

    private fun initViews(rootView: View) {
        swipeContainer = rootView.findViewById(R.id.swipeContainer)
        ivNoUnits = rootView.findViewById(R.id.iv_no_units)

        // Pull-to-refresh does not reload the list here. It schedules a delayed account sync
        // through postDelayedRefresh.
        swipeContainer.setOnRefreshListener {
            postDelayedRefresh()
        }

        // Loads the empty-state image from the company image base URL. The ObjectKey signature
        // makes Glide fetch the image again whenever the signature value changes, instead of
        // reusing its cached copy.
        linearNoUnits = rootView.findViewById(R.id.linear_no_units)
        // Empty-state image
        DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/no-units", Glide.with(this)
        )
            .apply(
                RequestOptions()
                    .signature(
                        ObjectKey(
                            DownloadHelper.getImageSignature(
                                PreferenceHelper
                            )
                        )
                    )
            )
            .into(ivNoUnits)
        //Configuring units adapter
        val rvTutorials = rootView.findViewById<RecyclerView>(R.id.rv_units)
        // Passes this fragment as the click listener, so a tapped row ends up in
        // onCoursesItemClick.
        mAdapter = UnitsAdapter(activity, this)
        val spacingPx = resources.getDimensionPixelSize(R.dimen.size_8dp)


        // Leaves the layout manager null if the fragment has no activity at this point.
        rvTutorials.layoutManager = (activity?.let {
            LinearLayoutManager(it)
        })
        rvTutorials.itemAnimator = DefaultItemAnimator()
        rvTutorials.addItemDecoration(SpacesItemDecoration(spacingPx, 1, false))
        rvTutorials.adapter = mAdapter


        // Reads the first fully visible position straight after the adapter is attached, before
        // any data has been loaded.
        if (rvTutorials.layoutManager != null) {
            val mLayoutManager = rvTutorials.layoutManager as LinearLayoutManager?
            scrollPosition = mLayoutManager!!.findFirstCompletelyVisibleItemPosition()
        }
        rvTutorials.scrollToPosition(scrollPosition)
    }
    /**
     * Posts to the main looper so the sync starts 1000 ms after the swipe, on the UI thread.
     */
    private fun postDelayedRefresh() {
        Handler(Looper.getMainLooper()).postDelayed({
            refreshAndSyncAccount()
        }, 1000)
    }
    private fun refreshAndSyncAccount() {
        // Stops the refresh spinner in every case. The sync itself runs only if the fragment is
        // still visible when the delay ends, since requireContext would throw once it is detached.
        swipeContainer.isRefreshing = false
        if (isVisible) {
            Constant.SyncAccount(requireContext(), requireContext())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so that returning from the back stack with a fresh view loads
        // the list again in onResume.
        hasBeenVisibleOnce = false
        initViews(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    //Set adapter with new coming courses items
    fun fetchDataFromDBCor() {
        // Runs in the view lifecycle's coroutine scope: it shows the loader, queries the database
        // in the background step, then applies the result.
        executeAsyncTask(
            viewLifecycleOwner.lifecycleScope,
            onPreExecute = {
                showLoadingForUnits()
            },
            doInBackground = {
                loadUnitsFromDb()
            },
            onPostExecute = { result ->
                applyLoadedUnits(result)
            }
        )
    }

    private fun showLoadingForUnits() {
        showLoading()
    }

    /**
     * Queries achievements of type "Unit". The !! throws if the database returns no DAO.
     */
    private fun loadUnitsFromDb(): List<Achievements> {
        val myAchievementsDao: MyAchievementsDao? = SignifyApp.getInstance().appDatabase().myAchievementsDao()
        return myAchievementsDao!!.getAchievements("Unit")
    }

    /**
     * A non-empty result replaces both originalUnitList and the adapter's items. An empty result
     * leaves the previous list untouched and only shows the empty state. The loader is hidden in
     * both cases.
     */
    private fun applyLoadedUnits(result: List<Achievements>) {
        if (result.isNotEmpty()){
            linearNoUnits!!.visibility= View.GONE
            originalUnitList.clear()
            originalUnitList.addAll(result)
            mAdapter!!.addItems(result)
            mAdapter!!.notifyDataSetChanged()
        } else
            linearNoUnits!!.visibility=View.VISIBLE
        hideLoading()
    }

    /**
     * Ignores the row position and builds the dialog from the tapped item alone.
     */
    override fun onCoursesItemClick(position: Int, `object`: Achievements) {
        coursesDialog(`object`)
    }

    /**
     * This variant does nothing. Only the overload that receives the loader dialog acts on a
     * download result.
     */
    override fun fileDownloaded(success: Boolean, courseId: Int) {

    }

    /**
     * On success, makes sure the courses folder exists and then opens
     * <externalFilesDir>/<courseId>.pdf through the FileProvider authority packageName +
     * ".provider", granting the viewer read access. The loader is dismissed only when the download
     * succeeds.
     */
    override fun fileDownloaded(success: Boolean, courseId: Int, loader: MaterialDialog) {
        if (success) {
            val mFolder = File(ImageUploadDownloadConst.instance!!.coursesFolder)
            // mkdirs returns false both when the folder already exists and when creation fails,
            // and in either case it is simply tried once more.
            if (!mFolder.mkdirs()) {
                mFolder.mkdirs()
            }
            val file = File(requireContext().getExternalFilesDir(null), "/$courseId.pdf")
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName+".provider", File(file.absolutePath))
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val jIntent = Intent.createChooser(intent, "Open File")
            jIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(jIntent)
            loader.dismiss()
        }
    }


    /**
     * Inflates the unit menu and binds its search item to the host NewHomeActivity's
     * MaterialSearchView, making that view visible.
     */
    private fun setupMenuProvider() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.achievement_unit, menu)
                myMenu = menu
                val searchItem = menu.findItem(R.id.action_search_unit)
                try {
                    val parent_activity = (activity as? NewHomeActivity)//main parent activity
                    if (parent_activity != null) {
                        val searchView = parent_activity.searchView//search view from main activity
                        if (searchView != null) {
                            searchView.visibility = View.VISIBLE
                            if (searchItem != null) {
                                searchView.setMenuItem(searchItem)
                                val icon = searchItem.icon
                                if (icon != null) {
                                    // Mutates the icon before tinting it, so the colour filter
                                    // changes only this drawable instance and not other users of
                                    // the same resource.
                                    val newIcon: Drawable = icon.mutate()
                                    searchIcon = newIcon//keeping the reference of search icon
                                    val mainBackgroundColor = PreferenceHelper.getInstance()?.mainBackgroundColor
                                    if (mainBackgroundColor != null) {

                                        // Apply tint to the search icon using a ColorFilter
                                        searchIcon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(mainBackgroundColor), BlendModeCompat.SRC_ATOP)
                                    }
                                }

                            }

                        }
                    }
                } catch (e: Exception) {
                    // Every exception thrown while setting up the search item is swallowed, and
                    // the menu stays inflated without the search binding.
                    e.toString()
                }
            }

            override fun onPrepareMenu(menu: Menu) {

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Hands menu selections to the fragment's own onOptionsItemSelected.
                return this@UnitsFragment.onOptionsItemSelected(menuItem)
            }

            override fun onMenuClosed(menu: Menu) {}
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    /**
     * Builds the detail dialog from a single achievement. startDate, endDate, completed and
     * competent must be non-null, or the !! throws before the dialog is filled in.
     */
    fun coursesDialog(items: Achievements) {
        val coursesDialog = MaterialDialog(requireActivity()).show {
            title(text = items.title ?: "")
            customView(R.layout.courses_dialog, scrollable = true, horizontalPadding = true)
            negativeButton(R.string.close)
        }

        coursesDialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(requireActivity().getColor(R.color.black54)) //change the Button color
        // getting view container object from layout
        val viewCon = coursesDialog.getCustomView()!!
        // init TextView instance by id of view from courses_dialog layout
        val tvStartDate =viewCon.findViewById<View>(R.id.tv_start_date) as AppCompatTextView
        //set text view to start date pattern
        tvStartDate.text = DateTimeUtil.getServerDateToAppDateUsingT(items.startDate!!)
        //init TextView instance by id of view from courses_dialog layout
        val tvEndDate =viewCon.findViewById<View>(R.id.tv_end_date) as AppCompatTextView
        //set text views to end date pattern
        tvEndDate.text = DateTimeUtil.getServerDateToAppDateUsingT(items.endDate!!)
        if(TextUtils.isEmpty(items.points.toString()))
        {
            (viewCon.findViewById<View>(R.id.tv_point) as AppCompatTextView).text = "N/A"
        }
        else {
            (viewCon.findViewById<View>(R.id.tv_point) as AppCompatTextView).text =
                items.points.toString()

        }
        if(TextUtils.isEmpty(items.score.toString()))
        {
            (viewCon.findViewById<View>(R.id.tv_score) as AppCompatTextView).text = "N/A"
        }
        else {
            (viewCon.findViewById<View>(R.id.tv_score) as AppCompatTextView).text =
                items.score.toString()

        }

        //setting tick or cross image
        if (items.completed!!)
            (viewCon.findViewById<View>(R.id.iv_courses_status_one) as ImageView).setImageResource(
                R.drawable.tick
            )
        else
            (viewCon.findViewById<View>(R.id.iv_courses_status_one) as ImageView).setImageResource(
                R.drawable.cross
            )

        if (items.competent!!)
            (viewCon.findViewById<View>(R.id.iv_courses_status_two) as ImageView).setImageResource(
                R.drawable.tick
            )
        else
            (viewCon.findViewById<View>(R.id.iv_courses_status_two) as ImageView).setImageResource(
                R.drawable.cross
            )

        //init TextView instance by id of view from courses_dialog layout
        val ctCertificate = viewCon.findViewById<CustomTextView>(R.id.ctCertificate)
        // TextUtils.isEmpty is true for both null and "", so in either case the certificate row is
        // hidden.
        if (TextUtils.isEmpty(items.certificateUrl)) {
            (viewCon.findViewById<View>(R.id.linear_certificate) as LinearLayout).visibility =
                View.GONE
        } else {
            val mFolder = File(
                ImageUploadDownloadConst.instance!!.coursesFolder
            )
            if (!mFolder.mkdirs()) {
                mFolder.mkdirs()
            }
            // The certificate is cached by achievement id. For example, id 42 becomes 42.pdf in
            // the app's external files folder, and fileName carries the same "42.pdf" to the
            // downloader.
            val file =
                File(requireContext().getExternalFilesDir(null), "/" + items.id + ".pdf")
            val fileName = items.id.toString() + ".pdf"
            (viewCon.findViewById<View>(R.id.linear_certificate) as LinearLayout).visibility =
                View.VISIBLE
            // The label reflects whether the file existed when the dialog opened.
            if (file.exists())
                ctCertificate.setText(R.string.open_certificate)
            else
                ctCertificate.setText(R.string.download_certificate)
            viewCon.findViewById<LinearLayout>(R.id.linear_certificate)
                .setOnClickListener {
                    // Open the certificate if already downloaded, otherwise download it
                    if (file.exists()) {
                        ctCertificate.setText(R.string.open_certificate)
                        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", File(file.absolutePath))
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/pdf")
                        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val jIntent = Intent.createChooser(intent, "Open File")
                        jIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        requireActivity().startActivity(jIntent)
                        coursesDialog.dismiss()
                    } else {
                        ctCertificate.setText(R.string.download_certificate)
                        // Starts the download with this fragment as the callback and passes the
                        // dialog along. The result comes back through fileDownloaded.
                        Constant.getInstance()!!.downloadCertifcated(
                            requireContext(), items.certificateUrl!!, file, fileName,
                            this@UnitsFragment, items.id!!, coursesDialog, false
                        )
                    }
                }
        }

        //loading the badge into the ImageView of the courses_dialog layout
        safeGlide(requireActivity())
            .load(items.badge)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.units)
                    .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
            )
            .into(viewCon.findViewById<ImageView>(R.id.iv_badge)!!)
    }

    /**
     * Sets the query listener on every resume, because the search view belongs to the host
     * activity and another fragment may have replaced the listener. The host must be a
     * NewHomeActivity with a non-null searchView.
     */
    override fun onResume() {
        super.onResume()
        val parent_activity = (getActivity() as NewHomeActivity)//main parent activity
        val searchView = parent_activity.searchView!!//search view from main activity
        searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                filterList(newText)
                // Returning false lets the search view go on with its own handling of the text
                // change.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                val parent_activity = (getActivity() as NewHomeActivity)//main parent activity
                val searchView = parent_activity.searchView!!//search view from main activity
                searchView.clearFocus()
                // Returning true marks the submit as handled after hiding the keyboard focus.
                return true
            }
        })
        if (isAdded && isResumed ) { // Ensures the fragment is attached and UI is ready

            // Runs the load only on the first resume after onViewCreated. Later resumes keep the
            // list and the current filter as they are.
            if (!hasBeenVisibleOnce) { // This ensures the code inside runs only ONCE per created view
                fetchDataFromDBCor()
                hasBeenVisibleOnce = true
            }
        }
    }

    /**
     * A blank query gives the adapter originalUnitList itself. Otherwise the result is a new list
     * of the units whose title contains the query, ignoring case. For example, titles "Safety
     * Basics" and "First Aid" with the query "aid" leave only "First Aid". A null title is treated
     * as empty, so it matches only a blank query.
     */
    private fun filterList(query: String) {
        // This function is called to filter the list of units items based on the query
        val filteredList = if (query.isBlank()) {
            originalUnitList
        } else {
            ArrayList(originalUnitList.filter { earning ->
                val title = earning.title ?: ""
                title.contains(query, ignoreCase = true)
            })
        }
        mAdapter?.addItems(filteredList)
        mAdapter?.notifyDataSetChanged()
        // The empty state is shown only when a search filters a non-empty list down to nothing.
        // When both lists are empty, its visibility is left unchanged.
        if (filteredList.isEmpty()&&originalUnitList.isNotEmpty())
            linearNoUnits?.visibility = View.VISIBLE
        else if (filteredList.isNotEmpty())
            linearNoUnits?.visibility = View.GONE
    }
}
