/*
 * Shows the stored achievements of type "Course". They are read from the app database on the first
 * resume of each view and kept in originalCoursesList, and every filter starts from that full list
 * and gives the adapter a new subset. The home screen's search view gets its query listener on
 * each resume. Typing filters by title only, while the dialog's Search also applies the picked
 * dates. A row's details can open its certificate PDF: a file already on disk is opened at once,
 * and otherwise it is downloaded, and fileDownloaded opens it and closes the dialog.
 */
package com.rensabex.fragments.achievements.courses

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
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
import androidx.core.content.FileProvider
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.learningportal.createChooserIntent
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.SpacesItemDecoration
import com.rensabex.databinding.CoursesDialogBinding
import com.rensabex.databinding.FilterCourseLayoutBinding
import com.rensabex.databinding.FragmentCoursesBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.model.achievements.Achievements
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.executeAsyncTask
import com.rensabex.utils.safeGlide
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The courses tab of My Achievements: the stored achievements of type "Course", searchable by
 * title through the home screen's search view and filtered by text and dates through the Sort
 * item's dialog; a row opens its details with the certificate.
 */
class CoursesFragment : BaseFragment(), CoursesOnClickListener, Constant.DownloadFile {
    /**
     * Set in onCreateView and cleared in onDestroyView; the delayed refresh and the database task
     * check it before touching views.
     */
    private var binding: FragmentCoursesBinding? = null
    private var mAdapter: CoursesAdapter? = null
    /**
     * The unfiltered courses; filterList always filters this list, so widening a query brings rows
     * back.
     */
    private val originalCoursesList = ArrayList<Achievements>()
    /**
     * Cleared in onDestroyView, so a recreated view reads the database again on its next resume.
     */
    private var hasBeenVisibleOnce = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCoursesBinding.inflate(inflater, container, false)
        this.binding = binding
        // The menu is tied to the view's lifecycle at RESUMED, so it is shown only while this view
        // is resumed and goes away with the view.
        setupMenuProvider()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.swipeContainer.setOnRefreshListener {
            // The spinner is hidden after 1000 ms and only then is the sync started. The view may
            // be destroyed in that time, hence the nullable binding. A fragment that is no longer
            // visible skips the sync.
            Handler(Looper.getMainLooper()).postDelayed({
                this.binding?.swipeContainer?.isRefreshing = false
                if (isVisible) Constant.SyncAccount(requireContext(), requireContext())
            }, 1000L)
        }
        // The signature joins Glide's cache key, so a new image signature makes the empty-state
        // image load again instead of coming from cache.
        DownloadHelper.buildGlideRequest(Constant.COMPANY_IMAGE_URL, DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion), "/no-courses", Glide.with(this))
            .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
            .into(binding.ivNoCourses)
        mAdapter = CoursesAdapter(activity, this)
        binding.rvCourses.layoutManager = LinearLayoutManager(activity)
        binding.rvCourses.itemAnimator = DefaultItemAnimator()
        binding.rvCourses.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.size_8dp), 1, false))
        binding.rvCourses.adapter = mAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        hasBeenVisibleOnce = false
    }

    private fun setupMenuProvider() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.achievement_course, menu)
                val searchItem = menu.findItem(R.id.action_search_course)
                // Outside NewHomeActivity the menu is still inflated, but the search view is
                // neither shown nor tied to the item, and the icon keeps its colour.
                val searchView = (activity as? NewHomeActivity)?.searchView ?: return
                searchView.visibility = View.VISIBLE
                searchView.setMenuItem(searchItem)
                // mutate() makes the tint apply to this icon only, not to other users of the same
                // drawable.
                PreferenceHelper.getInstance()?.mainBackgroundColor?.let { color ->
                    searchItem.icon?.mutate()?.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(color), BlendModeCompat.SRC_ATOP)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Items other than Sort fall through to the fragment's own onOptionsItemSelected.
                if (menuItem.itemId != R.id.action_sort_course) return onOptionsItemSelected(menuItem)
                filterDialog()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onResume() {
        super.onResume()
        (activity as? NewHomeActivity)?.searchView?.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            // Submitting only drops focus; the rows were already filtered as each character
            // changed.
            override fun onQueryTextSubmit(query: String): Boolean {
                (activity as? NewHomeActivity)?.searchView?.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Only the title is filtered here, so any dates picked in the dialog no longer
                // apply after typing.
                filterList(newText)
                return false
            }
        })
        // As on the other tabs, the stored list is read on the first resume; pull-to-refresh syncs.
        if (!hasBeenVisibleOnce) {
            // Later resumes keep the rows on screen; new data arrives only through a refresh and a
            // new view.
            fetchDataFromDBCor()
            hasBeenVisibleOnce = true
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fetchDataFromDBCor() {
        // The task runs in the view's lifecycle scope, and its result is written only while
        // binding is non-null; hideLoading runs in either case.
        viewLifecycleOwner.lifecycleScope.executeAsyncTask(
            onPreExecute = { showLoading() },
            doInBackground = { SignifyApp.getInstance().appDatabase().myAchievementsDao()!!.getAchievements("Course") },
            onPostExecute = { courses ->
                val binding = binding
                if (binding != null) {
                    // Replaced, not appended, so each read starts the filters from the stored list
                    // alone.
                    originalCoursesList.clear()
                    originalCoursesList.addAll(courses)
                    // An empty table shows the empty-state block in place of the list.
                    binding.linearNoCourse.visibility = if (courses.isEmpty()) View.VISIBLE else View.GONE
                    binding.rvCourses.visibility = if (courses.isEmpty()) View.GONE else View.VISIBLE
                    mAdapter!!.addItems(courses)
                    mAdapter!!.notifyDataSetChanged()
                }
                hideLoading()
            }
        )
    }

    /**
     * The courses whose title contains [query] (ignoring case; a blank query matches all) and that
     * started on or after [from] and ended on or before [to] (picked dates, dd/MM/yyyy; blank for
     * no bound).
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun filterList(query: String, from: String = "", to: String = "") {
        // Blank or unparsable text gives null, which means no bound on that side.
        val fromDay = pickedDay(from)
        val toDay = pickedDay(to)
        // Both bounds keep equal days, because before and after are false for the same day. With a
        // from day of the 10th, a course starting on the 10th is kept and one starting on the 9th
        // is dropped. When a bound is set, a course whose date is missing or unparsable is
        // dropped, since the null comparison is not false.
        val filtered = originalCoursesList.filter {
            (query.isBlank() || it.title?.contains(query, ignoreCase = true) == true) &&
                (fromDay == null || serverDay(it.startDate)?.before(fromDay) == false) &&
                (toDay == null || serverDay(it.endDate)?.after(toDay) == false)
        }
        // The adapter receives a new copy, so it never shares originalCoursesList.
        mAdapter?.addItems(filtered.toMutableList())
        mAdapter?.notifyDataSetChanged()
        val binding = binding ?: return
        // "No courses found" appears only when courses exist but none match. With no courses at
        // all, the view is left as fetchDataFromDBCor set it.
        if (filtered.isEmpty() && originalCoursesList.isNotEmpty()) {
            binding.tvMsg.setText(R.string.no_courses_found)
            binding.linearNoCourse.visibility = View.VISIBLE
        } else if (filtered.isNotEmpty()) {
            binding.linearNoCourse.visibility = View.GONE
        }
    }

    /** The Sort item's dialog: Search narrows the rows to its text and dates, Clear empties them and shows all rows. */
    private fun filterDialog() {
        // A new dialog is built on each Sort tap, so its fields start empty rather than showing
        // the last filter.
        val dialog = MaterialDialog(requireActivity()).show {
            customView(R.layout.filter_course_layout, scrollable = true, horizontalPadding = true)
        }
        val view = FilterCourseLayoutBinding.bind(dialog.getCustomView())
        val fromDateClick = CoursesEditClickListener(this, view.etFromDate, view.etToDate, 0)
        view.etFromDate.setOnClickListener(fromDateClick)
        view.ivFromDateCalendar.setOnClickListener(fromDateClick)
        val toDateClick = CoursesEditClickListener(this, view.etFromDate, view.etToDate, 1)
        view.etToDate.setOnClickListener(toDateClick)
        view.ivToDateCalendar.setOnClickListener(toDateClick)
        // Clear resets the fields and the rows but leaves the dialog open.
        view.btnClear.setOnClickListener { onClearClick(view.etSearch, view.etFromDate, view.etToDate, this, it) }
        view.btnSearch.setOnClickListener {
            // The three values are read when Search is tapped, and the dialog closes right after
            // the filter is applied.
            filterList(view.etSearch.text.toString(), view.etFromDate.text.toString(), view.etToDate.text.toString())
            dialog.dismiss()
        }
        view.ivClose.setOnClickListener { dialog.dismiss() }
    }

    /** A date picker that writes the picked day into [field], limited to [min]..[max] when given. */
    private fun pickDate(field: CustomEditText, min: Date?, max: Date?) {
        val shown = Calendar.getInstance()
        // The picker opens on the day already in the field, or on today when the field is blank or
        // unreadable.
        pickedDay(field.text.toString())?.let { shown.time = it }
        val picker = DatePickerDialog(requireActivity(), { _, year, month, day ->
            field.setText(DateTimeUtil.getDatePickerDate(year, month, day))
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH))
        // The DatePicker bounds are in milliseconds, taken from the other field's day.
        min?.let { picker.datePicker.minDate = it.time }
        max?.let { picker.datePicker.maxDate = it.time }
        picker.show()
    }

    override fun onCoursesItemClick(position: Int, achievements: Achievements) {
        coursesDialog(achievements)
    }

    fun coursesDialog(achievements: Achievements) {
        val dialog = MaterialDialog(requireActivity()).show {
            title(text = achievements.title ?: "")
            customView(R.layout.courses_dialog, scrollable = true, horizontalPadding = true)
            negativeButton(R.string.close)
        }
        dialog.getActionButton(WhichButton.NEGATIVE).setTextColor(requireActivity().getColor(R.color.black54))
        val view = CoursesDialogBinding.bind(dialog.getCustomView())
        view.tvStartDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievements.startDate!!)
        view.tvEndDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievements.endDate!!)
        // A missing point value or score shows "N/A".
        view.tvPoint.text = achievements.points?.toString() ?: "N/A"
        view.tvScore.text = achievements.score ?: "N/A"
        view.ivCoursesStatusOne.setImageResource(if (achievements.completed == true) R.drawable.tick else R.drawable.cross)
        view.ivCoursesStatusTwo.setImageResource(if (achievements.competent == true) R.drawable.tick else R.drawable.cross)
        if (TextUtils.isEmpty(achievements.certificateUrl)) {
            view.linearCertificate.visibility = View.GONE
        } else {
            // The certificate is kept as "<id>.pdf" in the app's external files folder, the path
            // fileDownloaded opens.
            val file = File(requireContext().getExternalFilesDir(null), "/" + achievements.id + ".pdf")
            // The same "<id>.pdf" name is passed to the download together with the file.
            val fileName = achievements.id.toString() + ".pdf"
            view.linearCertificate.visibility = View.VISIBLE
            // The label reflects whether the file exists when the dialog opens.
            view.ctCertificate.setText(if (file.exists()) R.string.open_certificate else R.string.download_certificate)
            view.linearCertificate.setOnClickListener {
                onCertificateClick(file, view.ctCertificate, dialog, achievements, fileName)
            }
        }
        requireActivity().safeGlide().load(achievements.badge)
            .apply(RequestOptions().placeholder(R.drawable.calander_event)
                .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
            .into(view.ivBadge)
    }

    /** Opens the certificate when it is on disk, else downloads it to [file] (fileDownloaded opens it). */
    private fun onCertificateClick(file: File, ctCertificate: CustomTextView, dialog: MaterialDialog, achievements: Achievements, fileName: String) {
        // Existence is checked again on tap, since a download may have finished after the label
        // was set.
        if (file.exists()) {
            ctCertificate.setText(R.string.open_certificate)
            openCertificate(file)
            dialog.dismiss()
        } else {
            ctCertificate.setText(R.string.download_certificate)
            // The dialog is handed to the download so that fileDownloaded with the dialog can
            // close it once the file is saved.
            Constant.getInstance()!!.downloadCertifcated(
                requireContext(), achievements.certificateUrl!!, file, fileName, this, achievements.id!!, dialog, false
            )
        }
    }

    private fun openCertificate(file: File) {
        // The file is shared as a FileProvider content URI under the "<package>.provider"
        // authority, so the viewer app reads it through a granted URI rather than a file path.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", File(file.absolutePath))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        val chooser = createChooserIntent(intent, Intent.FLAG_ACTIVITY_NO_HISTORY, Intent.FLAG_GRANT_READ_URI_PERMISSION, intent, "Open File")
        // NEW_TASK is added to the chooser intent itself.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(chooser)
    }

    /**
     * This overload does nothing in this fragment; certificates are handled by the overload that
     * receives the dialog.
     */
    override fun fileDownloaded(isSuccess: Boolean, contenId: Int) {
    }

    /**
     * On failure the dialog stays open and nothing is opened. On success the path is rebuilt from
     * the id, with the same "<id>.pdf" name that coursesDialog used.
     */
    override fun fileDownloaded(isSuccess: Boolean, contenId: Int, dialog: MaterialDialog) {
        if (isSuccess) {
            openCertificate(File(requireContext().getExternalFilesDir(null), "/$contenId.pdf"))
            dialog.dismiss()
        }
    }

    /**
     * pickedDay and serverDay both parse a day without a time in the default time zone, so a
     * picked day and a server day compare at the same midnight. serverDay reads only the first 10
     * characters, which drops the "T…" time part.
     */
    companion object {
        /** A day picked in the filter dialog (dd/MM/yyyy), or null when none is. */
        private fun pickedDay(text: String): Date? =
            try { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(text) } catch (e: Exception) { null }

        /** The day of a server date (yyyy-MM-dd'T'HH:mm:ss). */
        private fun serverDay(date: String?): Date? =
            try { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date!!.take(10)) } catch (e: Exception) { null }

        /** The from date's picker, no later than the to date when one is picked. */
        @JvmStatic
        fun onFromDateClick(fragment: CoursesFragment, etFromDate: CustomEditText, etToDate: CustomEditText, view: View) {
            // The from picker's latest day is the picked to day, so the range cannot be reversed
            // from this side.
            fragment.pickDate(etFromDate, null, pickedDay(etToDate.text.toString()))
        }

        /** The to date's picker, no earlier than the from date when one is picked. */
        @JvmStatic
        fun onToDateClick(fragment: CoursesFragment, etFromDate: CustomEditText, etToDate: CustomEditText, view: View) {
            // The to picker's earliest day is the picked from day.
            fragment.pickDate(etToDate, pickedDay(etFromDate.text.toString()), null)
        }

        /** Empties the dialog's text and dates and shows every course again. */
        @JvmStatic
        fun onClearClick(etSearch: CustomEditText, etFromDate: CustomEditText, etToDate: CustomEditText, fragment: CoursesFragment, view: View) {
            etSearch.setText("")
            etFromDate.setText("")
            etToDate.setText("")
            // An empty query with no dates keeps every course.
            fragment.filterList("")
        }
    }
}
