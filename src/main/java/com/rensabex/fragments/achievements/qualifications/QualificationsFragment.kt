/*
 * Shows the user's achievements of type "Qualification" as a searchable list, with a detail dialog
 * that can download or open each certificate PDF. onCreateView registers the toolbar menu, and
 * onViewCreated wires the views. The first onResume after that loads rows from the app database
 * into originalQualList and the adapter. Search text from the host activity's search view
 * refilters originalQualList. Tapping a row opens coursesDialog, whose certificate row either
 * opens the local "<id>.pdf" through a FileProvider chooser or starts a download that reports back
 * through fileDownloaded with the same dialog.
 */
package com.rensabex.fragments.achievements.qualifications

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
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
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.learningportal.createChooserIntent
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.SpacesItemDecoration
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.achievements.courses.CoursesOnClickListener
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.achievements.Achievements
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.executeAsyncTask
import com.rensabex.utils.safeGlide
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import java.io.File

/**
 * Row taps come back through CoursesOnClickListener, and the certificate download reports
 * completion through Constant.DownloadFile, because this fragment is passed to the downloader as
 * the callback.
 */
class QualificationsFragment : BaseFragment(), CoursesOnClickListener, Constant.DownloadFile {
    private val TAG = "QualificationsFragment"
    private lateinit var swipeContainer: SwipeRefreshLayout
    private lateinit var ivNoQualification: ImageView

    var mAdapter: QualificationsAdapter? = null
    var recyclerView: RecyclerView? = null
    private lateinit var searchIcon: Drawable

    /**
     * Holds the full result of the last non-empty database load. filterList always filters from
     * this list rather than from the adapter, so shortening or clearing the query brings hidden
     * rows back.
     */
    private val originalQualList = ArrayList<Achievements>()

    /**
     * Must run before the first onResume load, because onQualificationsLoaded dereferences
     * linearNoQualifications and mAdapter with !!.
     */
    private fun initViews(view: View) {
        swipeContainer = view.findViewById(R.id.swipeContainer)
        ivNoQualification = view.findViewById(R.id.iv_no_qualification)

        // Pull-to-refresh does not reload the list directly; it goes through the one-second
        // delayed account sync.
        swipeContainer.setOnRefreshListener {
            scheduleDelayedRefresh()
        }

        linearNoQualifications = view.findViewById(R.id.linear_no_qualifications)
        // The ObjectKey signature comes from preferences, so Glide treats a changed signature as a
        // new cache entry and fetches the empty-state image again.
        val requestManager: RequestManager = Glide.with(this)
        DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/no-qualifications",
            requestManager
        )
            .apply(
                RequestOptions().signature(
                    ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))
                )
            )
            .into(ivNoQualification)
        recyclerView = view.findViewById<View>(R.id.rv_qualifications) as RecyclerView
        mAdapter = QualificationsAdapter(
            this.activity,
            this
        )
        val mSpacingCategory = resources.getDimensionPixelSize(R.dimen.size_8dp)
        recyclerView?.setLayoutManager(activity?.let { LinearLayoutManager(it) })
        recyclerView?.setItemAnimator(DefaultItemAnimator())
        recyclerView?.addItemDecoration(SpacesItemDecoration(mSpacingCategory, 1, false))
        recyclerView?.setAdapter(mAdapter)
        // Records the first fully visible row, and the next statement scrolls back to that row.
        if (recyclerView?.layoutManager != null) {
            scrollPosition = recyclerView?.layoutManager?.let { (it as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition() }!!
        }
        recyclerView?.scrollToPosition(scrollPosition)

    }

    /**
     * Registered with viewLifecycleOwner and State.RESUMED, so the menu appears only while this
     * fragment's view is resumed and is removed automatically when the view is destroyed.
     */
    private fun setupMenuProvider() {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.achievement_qualifications, menu)
                myMenu = menu
                val searchItem = menu.findItem(R.id.action_search_qual)
                try {
                    (activity as? NewHomeActivity)?.let { newHomeActivity ->
                        val searchView = newHomeActivity.searchView ?: return
                        searchView.setVisibility(View.VISIBLE)
                        if (searchItem != null) {
                            searchView.setMenuItem(searchItem)
                            val icon = searchItem.icon
                            if (icon != null) {
                                // mutate() gives this icon its own drawable state, so the tint
                                // does not spread to other users of the same resource. If
                                // Color.parseColor rejects the stored colour string, the exception
                                // is caught below and only logged.
                                searchIcon = icon.mutate()
                                PreferenceHelper.getInstance()?.mainBackgroundColor?.let {
                                    searchIcon.colorFilter =
                                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(it), BlendModeCompat.SRC_ATOP)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d(TAG, e.toString())
                }
            }

            // Menu clicks go to the fragment's own onOptionsItemSelected.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return onOptionsItemSelected(menuItem)
            }

            override fun onPrepareMenu(menu: Menu) {}

            override fun onMenuClosed(menu: Menu) {}
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    /**
     * A blank query shows every stored row. Otherwise the filter keeps rows whose title contains
     * the query, ignoring case; rows with a null title never match. For example, "fire" keeps
     * "Fire Warden" and "Bonfire Safety".
     */
    private fun filterList(query: String) {
        val filteredList = if (query.isBlank()) {
            originalQualList
        } else {
            ArrayList(originalQualList.filter { it.title?.contains(query, ignoreCase = true) == true })
        }

        mAdapter?.addItems(filteredList)
        mAdapter?.notifyDataSetChanged()

        // The empty state is shown only when rows exist but none match. When the database itself
        // returned nothing, the state set by onQualificationsLoaded is left as it is.
        if (filteredList.isEmpty() && originalQualList.isNotEmpty()) {
            linearNoQualifications?.visibility = View.VISIBLE
        } else if (filteredList.isNotEmpty()) {
            linearNoQualifications?.visibility = View.GONE
        }
    }

    /**
     * Reuses the course dialog layout and hides its score title and score for qualifications.
     * startDate, endDate, completed and competent are dereferenced with !!, so a null in any of
     * them throws before the dialog is filled.
     */
    fun coursesDialog(achievements: Achievements) {
        val dialog = MaterialDialog(requireActivity()).show {
            title(text = achievements.title ?: "")
            customView(R.layout.courses_dialog, scrollable = true, horizontalPadding = true)
            negativeButton(R.string.close)
        }
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(
            requireActivity().getColor(
                R.color.black54
            )
        )
        dialog.getCustomView()!!.apply {
            val tvStartDate = findViewById<AppCompatTextView>(R.id.tv_start_date)
            tvStartDate.setText(
                DateTimeUtil.getServerDateToAppDateUsingT(
                    achievements.startDate!!
                )
            )
            val tvEndDate = findViewById<AppCompatTextView>(R.id.tv_end_date)
            tvEndDate.setText(
                DateTimeUtil.getServerDateToAppDateUsingT(
                    achievements.endDate!!
                )
            )

            // "N/A" replaces the points only when their string form is empty.
            if (TextUtils.isEmpty(achievements.points.toString())) {
                val tvPoint = findViewById<AppCompatTextView>(R.id.tv_point)
                tvPoint.setText("N/A")
            } else {
                val tvPoint = findViewById<AppCompatTextView>(R.id.tv_point)
                tvPoint.setText(achievements.points.toString())
            }
            val tvScoreTitle = findViewById<AppCompatTextView>(R.id.tv_score_title)
            tvScoreTitle.visibility = View.GONE
            val tvScore = findViewById<AppCompatTextView>(R.id.tv_score)
            tvScore.visibility = View.GONE

            // The two status icons map completed and competent to a tick or a cross independently.
            if (achievements.completed!!) {
                val ivCoursesStatusOne = findViewById<ImageView>(R.id.iv_courses_status_one)
                ivCoursesStatusOne.setImageResource(R.drawable.tick)
            } else {
                val ivCoursesStatusOne = findViewById<ImageView>(R.id.iv_courses_status_one)
                ivCoursesStatusOne.setImageResource(R.drawable.cross)
            }
            if (achievements.competent!!) {
                val ivCoursesStatusTwo = findViewById<ImageView>(R.id.iv_courses_status_two)
                ivCoursesStatusTwo.setImageResource(R.drawable.tick)
            } else {
                val ivCoursesStatusTwo = findViewById<ImageView>(R.id.iv_courses_status_two)
                ivCoursesStatusTwo.setImageResource(R.drawable.cross)
            }
            val ctCertificate = findViewById<CustomTextView>(R.id.ctCertificate)
            // TextUtils.isEmpty also treats a null URL as empty, so the certificate row is hidden
            // in both cases.
            if (TextUtils.isEmpty(achievements.certificateUrl)) {
                val linCertificate = findViewById<LinearLayout>(R.id.linear_certificate)
                linCertificate.visibility = View.GONE
            } else {
                val downloadFolder = ImageUploadDownloadConst.instance!!.coursesFolder
                val filepath = File(downloadFolder)
                if (!filepath.mkdirs()) {
                    filepath.mkdirs()
                }
                val path = requireContext().getExternalFilesDir(null)
                // Certificates are stored as "<id>.pdf" in the app's external files directory.
                // fileDownloaded rebuilds the same path from the id, so the two must stay in step
                // or the opened file will not be the one that was downloaded.
                val file = File(path, "/" + achievements.id + ".pdf")
                val fileName = achievements.id.toString() + ".pdf"
                val linCertificate = findViewById<LinearLayout>(R.id.linear_certificate)
                linCertificate.visibility = View.VISIBLE

                // The label reflects whether the file existed when the dialog opened.
                // onCertificateClick checks again at tap time.
                if (file.exists()) {
                    ctCertificate.setText(R.string.open_certificate)
                } else {
                    ctCertificate.setText(R.string.download_certificate)
                }
                val linearCertificate =  findViewById<LinearLayout>(R.id.linear_certificate)
                // The dialog is passed along so it can be dismissed after opening the PDF, or
                // handed to the downloader for the callback.
                linearCertificate.setOnClickListener {
                    onCertificateClick(
                        file,
                        ctCertificate,
                        this@QualificationsFragment,
                        dialog, achievements, fileName, it
                    )
                }
            }
            val ivBadge = findViewById<ImageView>(R.id.iv_badge)!!
            // The placeholder shows until the badge loads, and the shared image signature keeps
            // cached badges in step with the empty-state image.
            safeGlide(
                requireActivity()
            )
                .load(achievements.badge)
                .apply(
                    RequestOptions().placeholder(R.drawable.qualifications)
                        .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
                )
                .into(ivBadge)
        }
    }

    var scrollPosition = 0
    var linearNoQualifications: LinearLayout? = null
    /**
     * onViewCreated resets this flag, so a recreated view loads from the database again on its
     * first resume.
     */
    private var hasBeenVisibleOnce = false
    private var myMenu: Menu? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering here ties the menu to this view's lifecycle, so each recreated view gets a
        // fresh provider.
        setupMenuProvider()
        return inflater.inflate(R.layout.fragment_qualifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasBeenVisibleOnce = false
        initViews(view)
    }

    override fun fileDownloaded(success: Boolean, id: Int) {


    }
    override fun fileDownloaded(success: Boolean, id: Int, dialog: MaterialDialog) {
        if (success) {
            val downloadFolder =
                ImageUploadDownloadConst.instance!!.coursesFolder
            val filepath = File(downloadFolder)
            if (!filepath.mkdirs()) {
                filepath.mkdirs()
            }
            val path = requireContext().getExternalFilesDir(null)
            val file = File(path, "/" + id + ".pdf")
            /*  Extra Steps For opening pdf file*/
            val normalURI = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider", File(file.absolutePath)
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(normalURI, "application/pdf")
            val chooser = createChooserIntent(intent,
                Intent.FLAG_ACTIVITY_NO_HISTORY,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                intent,
                "Open File")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(chooser)
            dialog.dismiss()
        }
    }



    /**
     * The position is not needed; the dialog is built from the tapped item alone.
     */
    override fun onCoursesItemClick(pos: Int, `object`: Achievements) {
        coursesDialog(`object`)

    }

    override fun onResume() {
        super.onResume()

        isResumed
        isAdded
        val searchView = (activity as? NewHomeActivity)?.searchView
        if (searchView != null) {
            // The host's search view is shared, so its listener is set again on each resume to
            // route queries to this fragment. Submit only clears focus and consumes the event,
            // while each text change filters live and returns false.
            searchView.setOnQueryTextListener(object :
                MaterialSearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    filterList(newText)
                    return false
                }
            })
        }

        // Loading from the database runs only on the first resume after the view is created; after
        // that, new data arrives through pull-to-refresh and sync rather than on each resume.
        if (isAdded && isResumed && !hasBeenVisibleOnce) {

            fetchDataFromDBCor()

            hasBeenVisibleOnce = true
        }
    }
    /**
     * Runs in the view's lifecycleScope, which is cancelled when the view is destroyed. The
     * loading indicator is shown first, then the database query runs, and its result goes to
     * onQualificationsLoaded.
     */
    @SuppressLint("NotifyDataSetChanged")
     fun fetchDataFromDBCor() {
        executeAsyncTask(
            scope = viewLifecycleOwner.lifecycleScope,
            doInBackground = {
                fetchQualificationsFromDb()

            },
            onPostExecute = {
                onQualificationsLoaded(it)
            },
            onPreExecute = {
                showLoadingState()
            }
        )

    }

    private fun showLoadingState() {
        showLoading()
    }

    private fun fetchQualificationsFromDb(): List<Achievements> {
        // Only achievements stored with the type "Qualification" are returned; the DAO accessor is
        // dereferenced with !!.
        return SignifyApp.getInstance().appDatabase().myAchievementsDao()!!.getAchievements("Qualification")
    }

    /**
     * A non-empty result replaces originalQualList and the adapter contents and shows the list. An
     * empty result shows the empty state and hides the list without touching originalQualList. The
     * loading indicator is hidden in both branches.
     */
    private fun onQualificationsLoaded(list: List<Achievements>) {
        if (list.isNotEmpty()) {
            linearNoQualifications!!.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            originalQualList.clear()
            originalQualList.addAll(list)
            mAdapter!!.addItems(list)
            mAdapter!!.notifyDataSetChanged()
        } else {
            linearNoQualifications!!.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }
        hideLoading()
    }

    /**
     * The list is not reloaded after one second; the spinner is stopped and the account sync is
     * requested instead.
     */
    private fun scheduleDelayedRefresh() {
        Handler(Looper.getMainLooper()).postDelayed({
            refreshAndSyncAccount()
        }, 1000)
    }

    /**
     * The spinner stops whether or not a sync starts. The isVisible check also keeps
     * requireContext from being called after the fragment has been detached during the delay.
     */
    private fun refreshAndSyncAccount() {
        swipeContainer.isRefreshing = false
        if (isVisible) {
            Constant.SyncAccount(requireContext(), requireContext())
        }
    }

    /**
     * Decides at tap time, so a file that finished downloading after the dialog opened is opened
     * rather than downloaded again. Otherwise it relabels the row and starts the download with
     * this fragment as the callback; certificateUrl and id must be non-null here.
     */
    private fun onCertificateClick(
        file: File,
        ctCertificate: CustomTextView,
        fragment: QualificationsFragment,
        dialog: MaterialDialog,
        achievements: Achievements,
        fileName: String,
        view: View
    ) {
        if (file.exists()) {
            ctCertificate.setText(R.string.open_certificate)

            val normalURI = FileProvider.getUriForFile(
                fragment.requireContext(),
                fragment.requireContext().packageName + ".provider", File(file.absolutePath)
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(normalURI, "application/pdf")
            val chooser = createChooserIntent(intent,
                Intent.FLAG_ACTIVITY_NO_HISTORY,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                intent,
                "Open File")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.requireActivity().startActivity(chooser)
            dialog.dismiss()
        } else {
            ctCertificate.setText(R.string.download_certificate)
            Constant.getInstance()!!.downloadCertifcated(
                fragment.requireContext(),
                achievements.certificateUrl!!,
                file,
                fileName,
                fragment ,
                achievements.id!!,
                dialog,
                false
            )
        }
    }
}
