/*
 * Shows the user's programme achievements from the local database as a list, narrows that list
 * through the home activity's search view, and opens a detail dialog for each item that can
 * download or open a certificate PDF. onCreateView registers the toolbar menu. onViewCreated
 * builds the views and adapter and clears hasBeenVisibleOnce. onResume attaches the search
 * listener and loads data once, through fetchDataFromDBCor. That load fills originalProgrammeList,
 * which filterList reads on every query. Item clicks arrive through onCoursesItemClick and go to
 * coursesDialog, and a finished download returns through fileDownloaded, which opens the saved
 * file.
 */
package com.rensabex.fragments.achievements.programmes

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
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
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
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.customview.customView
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
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.executeAsyncTask
import com.rensabex.utils.safeGlide
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import java.io.File
import kotlin.text.contains
import kotlin.text.isBlank

/**
 * Serves as the adapter's click listener and as the callback target for certificate downloads.
 */
class ProgrammesFragment : BaseFragment(), CoursesOnClickListener, Constant.DownloadFile {
    /**
     * Created in initViews and null until then; filterList uses safe calls on it, but
     * fetchDataFromDBCor assumes it exists.
     */
    var mAdapter: ProgrammesAdapter? = null
    var linearNoProgrammes: LinearLayout? = null
    private val TAG = "ProgrammesFragment"
    private lateinit var searchIcon: Drawable
    /**
     * Unfiltered copy of the last non-empty database load; filterList always filters this list, so
     * clearing or widening a query brings back items hidden by an earlier one.
     */
    private val originalProgrammeList = ArrayList<Achievements>()
    private lateinit var swipeContainer: SwipeRefreshLayout
    private var myMenu: Menu? = null
    private lateinit var ivNoProgrammes: ImageView
    var scrollPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_programmes, container, false)

        // The provider is tied to the view lifecycle with a RESUMED state, so the search item
        // appears only while this screen is resumed and is removed when its view is destroyed.
        setupMenuProvider()
        return rootView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }
    private fun initViews(view: View) {
        swipeContainer = view.findViewById(R.id.swipeContainer)
        ivNoProgrammes = view.findViewById(R.id.iv_no_programmes)
        // Stop the refresh indicator after a short delay and sync the account if still visible
        swipeContainer.setOnRefreshListener {
            // After the 1000 ms delay the fragment may no longer be on screen, so the account sync
            // runs only if it is still visible.
            Handler(Looper.getMainLooper()).postDelayed({
                swipeContainer.isRefreshing = false
                if (isVisible) {
                    Constant.SyncAccount(requireContext(), requireContext())
                }
            }, 1000L)
        }
        linearNoProgrammes = view.findViewById(R.id.linear_no_programmes)
        // The empty-state image uses a signature read from preferences, so Glide fetches it again
        // instead of reusing its cache when that signature changes.
        DownloadHelper.buildGlideRequest(Constant.COMPANY_IMAGE_URL, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion), "/no-programmes", Glide.with(this))
            .apply(
                RequestOptions()
                    .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
            )
            .into(ivNoProgrammes)
        val rvProgrammes: RecyclerView = view.findViewById(R.id.rv_programmes)
        mAdapter = ProgrammesAdapter(activity, this)
        // Cleared here so that a recreated view reloads its data on the next onResume.
        hasBeenVisibleOnce = false
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.size_8dp)
        rvProgrammes.layoutManager = activity?.let { LinearLayoutManager(it) }
        rvProgrammes.itemAnimator = DefaultItemAnimator()
        rvProgrammes.addItemDecoration(SpacesItemDecoration(spacingInPixels, 1, false))
        rvProgrammes.adapter = mAdapter
        if (rvProgrammes.layoutManager != null) {
            scrollPosition =
                (rvProgrammes.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        }
        rvProgrammes.scrollToPosition(scrollPosition)
    }
    private fun setupMenuProvider() {
        // Menu events are forwarded to the fragment's onOptionsItemSelected, so item handling
        // stays in the fragment.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.achievement_programme, menu)
                myMenu = menu
                val searchItem: MenuItem? = menu.findItem(R.id.action_search_programme)
                try {
                    // Binds the search menu item to the activity's MaterialSearchView and shows
                    // that view; the cast yields null on any other activity and the block is
                    // skipped.
                    val newHomeActivity: NewHomeActivity? = activity as? NewHomeActivity
                    newHomeActivity?.searchView?.apply {
                        visibility = View.VISIBLE
                        searchItem?.let {
                            setMenuItem(it)
                            it.icon?.let { icon ->
                                searchIcon = icon.mutate()
                                // The stored colour string goes through Color.parseColor, which
                                // throws on a malformed value; the catch below absorbs that.
                                PreferenceHelper.getInstance()?.mainBackgroundColor?.let { color ->
                                    searchIcon.colorFilter =
                                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(color), BlendModeCompat.SRC_ATOP)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while binding or tinting is caught and its text discarded, so
                    // the menu stays inflated but may lack the search binding or tint.
                    e.toString()
                }
            }
            override fun onPrepareMenu(menu: Menu) {}
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return onOptionsItemSelected(menuItem)
            }
            override fun onMenuClosed(menu: Menu) {}
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Opens the detail dialog; the position argument is not used.
     */
    override fun onCoursesItemClick(position: Int, obj: Achievements) {
        coursesDialog(obj)
    }
    /**
     * Requires startDate, endDate, completed and competent to be non-null, since each is
     * force-unwrapped. The dialog is shown before the action button and custom view are read.
     */
    fun coursesDialog(achievements: Achievements) {
        val dialog = MaterialDialog(requireActivity())
        dialog.title(text = achievements.title ?: "")
        dialog.customView(R.layout.courses_dialog, scrollable = true, horizontalPadding = true)
        dialog.negativeButton(R.string.close)
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE)
            .setTextColor(requireActivity().getColor(R.color.black54))
        val customView = dialog.getCustomView()!!
        val tvStartDate: TextView = customView.findViewById<View>(R.id.tv_start_date) as AppCompatTextView
        tvStartDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievements.startDate!!)
        val tvEndDate: TextView = customView.findViewById<View>(R.id.tv_end_date) as AppCompatTextView
        tvEndDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievements.endDate!!)
        if (TextUtils.isEmpty(achievements.points.toString())) {
            (customView.findViewById<View>(R.id.tv_point) as AppCompatTextView).text = "N/A"
        } else {
            (customView.findViewById<View>(R.id.tv_point) as AppCompatTextView).text =
                achievements.points.toString()
        }
        (customView.findViewById<View>(R.id.tv_score_title) as AppCompatTextView).visibility = View.GONE
        (customView.findViewById<View>(R.id.tv_score) as AppCompatTextView).visibility = View.GONE
        // Each status icon shows a tick when its flag is true and a cross otherwise.
        if (achievements.completed!!) {
            (customView.findViewById<View>(R.id.iv_courses_status_one) as ImageView).setImageResource(R.drawable.tick)
        } else {
            (customView.findViewById<View>(R.id.iv_courses_status_one) as ImageView).setImageResource(R.drawable.cross)
        }
        if (achievements.competent!!) {
            (customView.findViewById<View>(R.id.iv_courses_status_two) as ImageView).setImageResource(R.drawable.tick)
        } else {
            (customView.findViewById<View>(R.id.iv_courses_status_two) as ImageView).setImageResource(R.drawable.cross)
        }
        val ctCertificate: CustomTextView = customView.findViewById(R.id.ctCertificate)
        // TextUtils.isEmpty is true for both null and "", so either hides the whole certificate
        // row.
        if (TextUtils.isEmpty(achievements.certificateUrl)) {
            (customView.findViewById<View>(R.id.linear_certificate) as LinearLayout).visibility = View.GONE
        } else {
            // Makes sure the courses folder exists, even though the certificate itself is stored
            // in the app's external files directory.
            val folder = ImageUploadDownloadConst.instance!!.coursesFolder
            val file = File(folder)
            if (!file.mkdirs()) {
                file.mkdirs()
            }
            // The certificate path is the app's external files directory plus "<id>.pdf", so id 42
            // gives 42.pdf. fileDownloaded builds the same path, and the two must stay in step.
            val certificateFile = File(requireContext().getExternalFilesDir(null), "/${achievements.id}.pdf")
            val fileName = "${achievements.id}.pdf"
            (customView.findViewById<View>(R.id.linear_certificate) as LinearLayout).visibility = View.VISIBLE
            // The label matches whether the file existed when the dialog opened; the click handler
            // checks again, because a download may finish while the dialog is open.
            if (certificateFile.exists()) {
                ctCertificate.setText(R.string.open_certificate)
            } else {
                ctCertificate.setText(R.string.download_certificate)
            }
            (customView.findViewById<View>(R.id.linear_certificate) as LinearLayout).setOnClickListener {
                if (certificateFile.exists()) {
                    ctCertificate.setText(R.string.open_certificate)
                    // The authority "<package>.provider" must match a FileProvider declared in the
                    // manifest, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", File(certificateFile.absolutePath))
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "application/pdf")
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    // Read permission lets the chosen viewer app open the content URI. NO_HISTORY
                    // keeps the viewer off the back stack, and NEW_TASK is added to the chooser
                    // intent.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val newIntent = Intent.createChooser(intent, "Open File")
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireActivity().startActivity(newIntent)
                    dialog.dismiss()
                } else {
                    ctCertificate.setText(R.string.download_certificate)
                    // Passes this fragment and the dialog to the download, so fileDownloaded can
                    // open the file and dismiss the dialog once the download ends.
                    Constant.getInstance()!!.downloadCertifcated(
                        requireContext(),
                        achievements.certificateUrl!!,
                        certificateFile,
                        fileName,
                        this,
                        achievements.id!!,
                        dialog,
                        false
                    )
                }
            }
        }
        // Loads the badge with the programmes drawable as a placeholder, using the same
        // preference-based cache signature as the empty-state image.
        requireActivity().safeGlide().load(achievements.badge)
            .apply(
                RequestOptions().placeholder(R.drawable.programmes)
                    .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
            )
            .into(customView.findViewById<ImageView>(R.id.iv_badge)!!)
    }
    override fun onResume() {
        super.onResume()
        val newHomeActivity: NewHomeActivity? = activity as? NewHomeActivity
        newHomeActivity?.searchView?.apply {
            // Replaces any listener left by another screen, so typing filters this list; returning
            // false from text change leaves default handling in place.
            setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    filterList(newText)
                    return false
                }
                // Submitting only clears focus and reports the event as handled, because filtering
                // has already happened on each change.
                override fun onQueryTextSubmit(query: String): Boolean {
                    clearFocus()
                    return true
                }
            })
            // The activity-level search view is shared between screens, so its query listener is
            // reattached on every resume. The database load runs only on the first resume after
            // the view is created; later resumes keep the list already shown.
            if (isAdded && isResumed && !hasBeenVisibleOnce) {
                fetchDataFromDBCor()
                hasBeenVisibleOnce = true
            }
        }
    }
    /**
     * Set after the first load and cleared in initViews, so the load runs once per view instance.
     */
    private var hasBeenVisibleOnce = false
    @SuppressLint("NotifyDataSetChanged")
    fun fetchDataFromDBCor() {
        // Runs on the view's lifecycleScope, so the work is cancelled with the view. The loader is
        // shown first, the "Programme" query runs in the background, and the result is applied
        // afterwards.
        executeAsyncTask(
            viewLifecycleOwner.lifecycleScope,
            onPreExecute = { showLoading() },
            doInBackground = {
                SignifyApp.getInstance().appDatabase().myAchievementsDao()!!.getAchievements("Programme")
            },
            onPostExecute = { programmeAchievementsList->
                if (programmeAchievementsList.isNotEmpty()) {
                    linearNoProgrammes!!.visibility = View.GONE
                    originalProgrammeList.clear()
                    // The full list is kept here before it goes to the adapter, so later filtering
                    // has a source.
                    originalProgrammeList.addAll(programmeAchievementsList)
                    mAdapter!!.addItems(programmeAchievementsList)
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    linearNoProgrammes!!.visibility = View.VISIBLE
                }
                hideLoading()
            }
        )
    }
    /**
     * This overload has no dialog and does nothing; only the dialog variant below acts on a
     * finished download.
     */
    override fun fileDownloaded(isFileDownloaded: Boolean, certificateID: Int) {
    }
    /**
     * On success, rebuilds the same "<id>.pdf" path used in coursesDialog and opens it through a
     * chooser. On failure nothing happens and the dialog stays open.
     */
    override fun fileDownloaded(isFileDownloaded: Boolean, certificateID: Int, dialog: MaterialDialog) {
        if (isFileDownloaded) {
            val folder = ImageUploadDownloadConst.instance!!.coursesFolder
            val file = File(folder)
            if (!file.mkdirs()) {
                file.mkdirs()
            }
            val fileToOpen = File(requireContext().getExternalFilesDir(null), "/$certificateID.pdf")
            val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", File(fileToOpen.absolutePath))
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
            }
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val newIntent = Intent.createChooser(intent, "Open File")
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(newIntent)
            dialog.dismiss()
        }
    }
    /**
     * A blank query restores the full list. Any other query keeps the items whose title contains
     * it, ignoring case, so "safe" matches "Fire Safety"; items with a null title are dropped.
     */
    fun filterList(query: String) {
        val filteredList: List<Achievements> = if (query.isBlank()) {
            originalProgrammeList
        } else {
            originalProgrammeList.filter { it.title?.contains(query, ignoreCase = true) == true }
        }
        // The adapter receives a new mutable copy each time, so its list is never
        // originalProgrammeList itself.
        mAdapter?.addItems(filteredList.toMutableList())
        mAdapter?.notifyDataSetChanged()
        // The empty state appears only when a query hides every loaded item. If nothing was
        // loaded, the visibility set by fetchDataFromDBCor is left as it is.
        if (filteredList.isEmpty() && originalProgrammeList.isNotEmpty()) {
            linearNoProgrammes?.visibility = View.VISIBLE
        } else if(filteredList.isNotEmpty()) {
            linearNoProgrammes?.visibility = View.GONE
        }
    }
}
