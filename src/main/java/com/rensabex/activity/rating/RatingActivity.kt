/*
 * Shows the ratings screen for one node: the overall score, a five-bar spread of star counts, the
 * user's own stars and comment, and a paged list of everyone's comments. onCreate reads the node
 * id and title from the intent, initView binds the views and handlers, then getRating fetches a
 * page, stores the response through the Room RatingDao and calls setRatingAndComments, which reads
 * that row back by node id to fill every view. putRating sends the user's stars and comment,
 * resets pageNo to 1 and fetches again. pageNo, loadedComments and userRating are shared by all of
 * these steps.
 */
package com.rensabex.activity.rating

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.appbar.AppBarLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.FilterRecyclerView
import com.rensabex.model.rating.AllNodeRating
import com.rensabex.model.rating.Rating
import com.rensabex.model.rating.RatingRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.roomdb.dao.RatingDao
import com.rensabex.utils.Constant
import com.rensabex.utils.NotificationCenter
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import com.willy.ratingbar.ScaleRatingBar
import okhttp3.ResponseBody
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import retrofit2.Call
import java.util.ArrayList

/*
    This Activity contains current Ratings, Write reviews and Ratings page
 */
class RatingActivity : BaseActivity() {
    private var toolbarContainer: FrameLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var toolbar: Toolbar? = null
    private var tvToolbarTitle: CustomTextView? = null
    private var tvNoData: CustomTextView? = null
    private var edtComment: CustomEditText? = null

    // Containing Container with all the ratings and current ratings of user
    private var tvOverallRating: CustomTextView? = null
    private var tvTotalRating: CustomTextView? = null
    private var progress1: MaterialProgressBar? = null
    private var progress2: MaterialProgressBar? = null
    private var progress3: MaterialProgressBar? = null
    private var progress4: MaterialProgressBar? = null
    private var progress5: MaterialProgressBar? = null

    // Comment list views
    private var rvComments: FilterRecyclerView? = null
    private var newCommentAdapter: NewCommentAdapter? = null
    private var nestedScrollview: NestedScrollView? = null
    private var rbOverallRating: ScaleRatingBar? = null
    private var rbUserRating: ScaleRatingBar? = null
    private var btnDiscard: CustomButton? = null
    private var btnComment: CustomButton? = null
    /**
     * Star value sent with every putRating; it is loaded from the stored own rating and updated by
     * the rating bar listener.
     */
    private var userRating = 0
    /**
     * Page size; getRating asks for offset (pageNo - 1) * limit, but its full-page check compares
     * against the literal 10, so both must change together.
     */
    private val limit = 10
    /**
     * 1-based number of the next page to request; -1 means the last page has arrived and getRating
     * returns at once.
     */
    private var pageNo = 1
    /**
     * Sent as the node id for both fetching and saving ratings; 0 when the intent carries no id.
     */
    private var nodeCategoryId = 0
    private var nodeCategoryTitle: String? = ""
    private var isDataAvailable = false
    /**
     * Comments from every page loaded so far, cleared when page 1 answers; the adapter is built
     * from a copy of this list.
     */
    private val loadedComments = ArrayList<AllNodeRating>()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_rating)
        // receiving all parameter from Intent
        if (intent != null) {
            nodeCategoryId = intent.getIntExtra("NODE_CATEGORY_ID", 0)
            nodeCategoryTitle = intent.getStringExtra("NODE_CATEGORY_TITLE")
        }
        // Runs after the extras are read because initView puts nodeCategoryTitle into the toolbar
        // title.
        initView()
        // Initially fetching ratings and Comments from API
        if (Constant.isConnected()) {
            getRating()
        }
    }

    /*
      Initializing all object
     */
    private fun initView() {
        appBarLayout = findViewById<View>(R.id.app_bar_layout) as AppBarLayout
        toolbarContainer = findViewById<View>(R.id.toolbar_container) as FrameLayout
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // Color.parseColor throws IllegalArgumentException for an unreadable colour string, and
        // the !! calls throw if the preference is null.
        toolbar!!.setBackgroundColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = ResourcesCompat.getDrawable(
            resources, R.drawable.back_white, theme
        )
        if (upArrow != null) {
            // Tints the back arrow with the preferred background colour, drawn over the arrow's
            // own pixels by SRC_ATOP.
            upArrow.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(PreferenceHelper.instance!!.mainBackgroundColor!!)
                , BlendModeCompat.SRC_ATOP)
        }
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        rbUserRating = findViewById<View>(R.id.rb_user_rating) as ScaleRatingBar
        rbUserRating?.setScrollable(false)
        tvNoData = findViewById(R.id.tv_no_data)
        edtComment = findViewById<View>(R.id.edtComment) as CustomEditText
        tvOverallRating = findViewById<View>(R.id.tv_overall_rating) as CustomTextView
        rbOverallRating = findViewById<View>(R.id.rb_overall_rating) as ScaleRatingBar
        tvTotalRating = findViewById<View>(R.id.tv_total_rating) as CustomTextView
        tvToolbarTitle = findViewById<View>(R.id.tvToolbarTitle) as CustomTextView
        tvToolbarTitle!!.text = nodeCategoryTitle
        btnDiscard = findViewById<View>(R.id.btnDiscard) as CustomButton
        btnComment = findViewById<View>(R.id.btnComment) as CustomButton
        tvNoData = findViewById(R.id.tv_no_data)
        rvComments = findViewById<View>(R.id.rv_comments) as FilterRecyclerView
        // Sends the current stars with the typed comment; an empty comment shows an error and
        // sends nothing.
        btnComment!!.setOnClickListener {
            hideKeyboard()
            // start Web Service to send comment to server
            if (!TextUtils.isEmpty(edtComment!!.text.toString())) {
                val request = RatingRequest()
                request.rating = userRating
                request.comment = edtComment!!.text.toString()
                request.ignoreCommentChange = false
                putRating(request, nodeCategoryId)
            } else {
                onError(R.string.validate_comment)
            }
        }
        // Discarding is offered only when there is text to remove.
        btnDiscard!!.setOnClickListener {
            if (!TextUtils.isEmpty(edtComment!!.text.toString())) {
                discardComment()
            } else {
                onError(R.string.no_comment)
            }
        }
        progress1 = findViewById<View>(R.id.progress_1) as MaterialProgressBar
        progress4 = findViewById<View>(R.id.progress_4) as MaterialProgressBar
        progress3 = findViewById<View>(R.id.progress_3) as MaterialProgressBar
        progress2 = findViewById<View>(R.id.progress_2) as MaterialProgressBar
        progress5 = findViewById<View>(R.id.progress_5) as MaterialProgressBar
        rvComments!!.setLayoutManager(LinearLayoutManager(this))
        // With nested scrolling off, the NestedScrollView scrolls the whole page, so paging is
        // driven by its scroll position rather than the list's.
        rvComments!!.setNestedScrollingEnabled(false)
        nestedScrollview = findViewById<View>(R.id.nested_scrollview) as NestedScrollView
        // loading the next page once the list is scrolled to its end
        nestedScrollview!!.viewTreeObserver.addOnScrollChangedListener(
            OnScrollChangedListener {
                // diff is the gap between the last child's bottom and the visible bottom; for
                // example, bottom 2400, height 1800 and scrollY 600 give 0, which is the end of
                // the page and loads the next page.
                val view =
                    nestedScrollview!!.getChildAt(nestedScrollview!!.childCount - 1) as View
                val diff =
                    view.bottom - (nestedScrollview!!.height + nestedScrollview!!.scrollY)
                if (diff == 0) {
                    getRating()
                }
            })
    }

    // Discarding and remove comment with dialog
    private fun discardComment() {
        // Confirming clears the field and sends the current stars with an empty comment and
        // ignoreCommentChange false, so the stored comment is replaced by an empty one.
        val dialog = MaterialDialog(this)
        dialog.title(R.string.discard_comment)
        dialog.message(R.string.discard_message)
        dialog.positiveButton(R.string.discard) {
            edtComment!!.setText("")
            val request = RatingRequest()
            request.rating = userRating
            request.comment = edtComment!!.text.toString()
            request.ignoreCommentChange = false
            putRating(request, nodeCategoryId)
        }
        dialog.negativeButton(R.string.close) { dialog.dismiss() }
        dialog.show()
        // The button colours are set after show().
        dialog.getActionButton(WhichButton.POSITIVE)
            .setTextColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
        dialog.getActionButton(WhichButton.NEGATIVE).setTextColor(getColor(R.color.black54))
    }

    // Method to get and set all rating along with counts received from API
    private fun getRating() {
        // Stops further requests once a short page has marked the end of the list.
        if (pageNo == -1) {
            return
        }
        showLoading()
        // Captured before the async call so the callback knows which page it answers, even if
        // putRating resets pageNo in the meantime.
        val requestedPage = pageNo
        // The offset is worked out from the page number: page 3 asks for offset 20 with limit 10.
        WebService.instance
            .getRating(
                (pageNo - 1) * limit, limit, nodeCategoryId,
                object : RemoteCallback<Rating>() {
                    override fun onSuccess(rating: Rating?) {
                        hideLoading()

                        // Storing Rating Response to offline db
                        if (rating != null) {
                            // The whole response is stored so that setRatingAndComments can read
                            // it back by node id.
                            val dao: RatingDao =
                                SignifyApp.instance.appDatabase().ratingDao()!!
                            dao.insertRating(rating)
                        }
                        // A null body throws here at rating!!, after the null-guarded insert
                        // above.
                        if (!rating!!.allNodeRatings!!.isEmpty()) {
                            isDataAvailable = true
                        }

                        // a full page means a further page may exist
                        val allNodeRatings = rating.allNodeRatings!!
                        // Page 1 replaces the list and later pages append to it. A page of 10
                        // moves pageNo to the next page; a page of 7 sets it to -1.
                        if (requestedPage == 1) loadedComments.clear()
                        loadedComments.addAll(allNodeRatings)
                        if (allNodeRatings.size == 10) {
                            pageNo++
                        } else {
                            pageNo = -1
                        }
                        // The adapter is rebuilt each time from all comments loaded so far, so
                        // every page load adds to the list shown.
                        setRatingAndComments(rating.nodeId!!)
                        // The no-data text depends on all loaded comments, not only the latest
                        // page.
                        if (loadedComments.isEmpty()
                        ) {
                            tvNoData!!.visibility = View.VISIBLE
                        } else tvNoData!!.visibility = View.GONE
                    }

                    // Each failure path only hides the loader and leaves pageNo alone, so the next
                    // scroll to the end asks for the same page again.
                    override fun onFailed(error: String, code: Int) {
                       hideLoading()
                    }

                    override fun onUnauthorized(message: String) {
                       hideLoading()
                    }

                    override fun onUnExpectedError(code: Int, error: String) {
                       hideLoading()
                    }

                    override fun onFailure(call: Call<Rating>, t: Throwable) {
                       hideLoading()
                    }
                }
            )
    }

    // Method to set new rating (comment and rating) to server using API
    private fun putRating(ratingRequest: RatingRequest, nodeId: Int) {
        showLoading()
        WebService.instance
            .putRating(
                ratingRequest, nodeId,
                object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody?) {
                        hideLoading()
                        // on success resetting the comment list and fetching it again
                        pageNo = 1
                        newCommentAdapter?.removeAllItems()
                        getRating()
                        // Posts the sent star value under "RATING_DATA"; every caller here sets
                        // request.rating first, so the !! holds.
                        NotificationCenter.instance!!
                            .postNotification(
                                "RATING_DATA", ratingRequest.rating!!
                            )
                    }

                    override fun onFailed(error: String, code: Int) {
                       hideLoading()
                    }

                    override fun onUnauthorized(message: String) {
                       hideLoading()
                    }

                    override fun onUnExpectedError(code: Int, error: String) {
                       hideLoading()
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                       hideLoading()
                    }
                }
            )
    }

    // setting adapter to recycler view to show all comments and rates
    private fun setCommentRecyclerView(allNodeRatings: List<AllNodeRating>?) {
        // The cast needs an ArrayList; any other List type throws
        // ClassCastException.
        newCommentAdapter = NewCommentAdapter(allNodeRatings as ArrayList<AllNodeRating>)
        // A new adapter replaces the previous one on every page load.
        rvComments!!.setAdapter(newCommentAdapter)
    }

    @SuppressLint("SetTextI18n")
    private fun setRatingAndComments(nodeId: Int) {
        var ratingIndex1 = 0
        var ratingIndex2 = 0
        var ratingIndex3 = 0
        var ratingIndex4 = 0
        var ratingIndex5 = 0
        // Used as the divisor for the bars; it starts at 1 and takes totalRatings only when the
        // overall rating is present and not "0".
        var totalRating = 1
        val dao: RatingDao = SignifyApp.instance.appDatabase().ratingDao()!!
        val rating: Rating? = dao.getRating(nodeId)
        // Setting user rating and comment
        if (rating!!.ownNodeRating != null) {
            val userNodeRating = rating.ownNodeRating
            // The stored rating string is read as a number; an empty or unreadable value counts
            // as 0.
            userRating = userNodeRating!!.rating?.toFloatOrNull()?.toInt() ?: 0
            // Stars are shown only for a non-empty rating other than "0", and then at least one
            // star is kept.
            if (!TextUtils.isEmpty(userNodeRating!!.rating) && !userNodeRating.rating
                    .equals("0", ignoreCase = true)
            ) {
                rbUserRating!!.setMinimumStars(1f)
                rbUserRating!!.setRating(userNodeRating.rating!!.toFloat())
            }
            // Runs on every page load, so any text typed but not yet sent is replaced by the
            // stored comment.
            edtComment!!.setText(userNodeRating.comment)
        }

        // setting all overall rating
        if (rating.overallRating != null && !rating.overallRating
                .equals("0", ignoreCase = true)
        ) {
            totalRating = rating.totalRatings!!.toInt()
            val ratingCounts = rating.ratingCounts
            ratingIndex1 = ratingCounts!!.rating1!!.toInt()
            ratingIndex2 = ratingCounts.rating2!!.toInt()
            ratingIndex3 = ratingCounts.rating3!!.toInt()
            ratingIndex4 = ratingCounts.rating4!!.toInt()
            ratingIndex5 = ratingCounts.rating5!!.toInt()
            // Every bar is reset first, so a star level with no votes shows empty.
            progress5!!.progress = 0
            progress4!!.progress = 0
            progress3!!.progress = 0
            progress2!!.progress = 0
            progress1!!.progress = 0
            if (ratingIndex5 != 0) {
                // Integer percentage of all votes: 10 five-star votes of 40 give 100*10/40 = 25,
                // and 3 of 7 give 42 after truncation.
                progress5!!.progress = 100 * ratingIndex5 / totalRating
            }
            if (ratingIndex4 != 0) {
                progress4!!.progress = 100 * ratingIndex4 / totalRating
            }
            if (ratingIndex3 != 0) {
                progress3!!.progress = 100 * ratingIndex3 / totalRating
            }
            if (ratingIndex2 != 0) {
                progress2!!.progress = 100 * ratingIndex2 / totalRating
            }
            if (ratingIndex1 != 0) {
                progress1!!.progress = 100 * ratingIndex1 / totalRating
            }
        }
        // Copies the overall rating into the courses table for this node, keeping both tables in
        // step.
        SignifyApp.instance.appDatabase().allCoursesDao()!!.updateRating(nodeId, rating.overallRating)
        tvOverallRating!!.text = rating.overallRating
        // overallRating is read as a float; a null or unreadable value shows no stars.
        rbOverallRating!!.rating = rating.overallRating?.toFloatOrNull() ?: 0f
        // "1" gets the singular label, any other non-"0" value gets "votes", and "0" leaves the
        // text unchanged.
        if (!rating.totalRatings.equals("0", ignoreCase = true)) {
            if (rating.totalRatings.equals("1", ignoreCase = true)) {
                val votesString = rating.totalRatings + " vote"
                tvTotalRating!!.text = votesString
            } else {
                val votesString = rating.totalRatings + " votes"
                tvTotalRating!!.text = votesString
            }
        }
        val allNodeRatings = rating.allNodeRatings
        val totalCommentCount = allNodeRatings!!.size
        // Passes a fresh ArrayList copy, so the adapter holds its own list, separate from the one
        // getRating keeps adding to, and the cast in setCommentRecyclerView succeeds.
        setCommentRecyclerView(ArrayList(loadedComments))

        // Every change sends the new stars at once; with an empty comment it sends null and
        // ignoreCommentChange true, so only the stars are changed. The listener is set again on
        // each page load.
        rbUserRating!!.setOnRatingChangeListener { view, rating, fromUser ->
            userRating = rating.toInt()
            val request = RatingRequest()
            request.rating = userRating
            if (TextUtils.isEmpty(edtComment!!.text.toString())) {
                request.comment = null
                request.ignoreCommentChange = true
            } else {
                request.comment = edtComment!!.text.toString()
                request.ignoreCommentChange = false
            }
            putRating(request, nodeCategoryId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val TAG = "RatingActivity"
    }
}
