/*
 * Shows the user's achievements as a row of tabs over a swipeable pager, with a leaderboard tab
 * placed first when the numeric app version is 9 or more, and refreshes the locally stored
 * achievements from the web service. Setup runs in onViewCreated when a connection is already
 * available. Otherwise it runs from the connectivity receiver registered in onCreateView, which
 * also hides the tabs and shows an offline dialog whenever the connection drops. tabTitles, the
 * icon arrays and the adapter's positions are kept index-aligned, and tabTitles must be assigned
 * before initViews builds the adapter and the custom tab views.
 */
package com.rensabex.fragments.achievements

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.customview.TypefaceCache
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.achievements.badges.BadgesFragment
import com.rensabex.fragments.achievements.courses.CoursesFragment
import com.rensabex.fragments.achievements.programmes.ProgrammesFragment
import com.rensabex.fragments.achievements.qualifications.QualificationsFragment
import com.rensabex.fragments.achievements.units.UnitsFragment
import com.rensabex.model.achievements.Achievements
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.utils.DownloadHelper
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import retrofit2.Call

class MyAchievementsFragment : BaseFragment() {

  private lateinit var tabLayout: TabLayout
  private lateinit var viewPager: ViewPager2
  private var mAdapter: MyAchievementsPagerAdapter? = null
  private var offlineDialogs: Dialog? = null
  private lateinit var connectionChangeReceiver: BroadcastReceiver

  /**
   * Build version with every "v" removed, so "v10" becomes "10". Each caller converts it with
   * toInt, so it must be a plain integer after that replacement, or toInt throws
   * NumberFormatException.
   */
  lateinit var version: String
  /**
   * Icons for the six-tab layout, in the same order as tabTitles and the adapter's pages when the
   * version is 9 or more. setupTabIcons indexes this array by tab position.
   */
  private val tabIcons = intArrayOf(
      R.drawable.leaderboard,
      R.drawable.tab_badge,
      R.drawable.tab_courses,
      R.drawable.tab_qualification,
      R.drawable.tab_programmes,
      R.drawable.tab_unit
  )

  /**
   * Five-tab counterpart without the leaderboard icon, indexed the same way for versions below 9.
   */
  private val tabIconsLess9 = intArrayOf(
      R.drawable.tab_badge,
      R.drawable.tab_courses,
      R.drawable.tab_qualification,
      R.drawable.tab_programmes,
      R.drawable.tab_unit
  )
  /**
   * Tab labels whose count sets the pager's item count, its offscreen limit and the custom-tab
   * loop. They are assigned in onViewCreated, before initViews can run.
   */
  private lateinit var tabTitles: Array<String>
  companion object {
    // Tab text and icons are applied through custom views in setupTabIcons()
    private fun configureTab(tab: TabLayout.Tab, i: Int) {
    }

  }


  /**
   * Replaces the stored achievements by deleting them all and inserting the response, but only
   * when the list has at least one entry. A null or empty reply leaves the stored rows untouched.
   * Every callback path ends with hideLoading, so the indicator shown here is cleared on success
   * and on each kind of failure.
   */
  private fun getAchievements() {
    showLoading()
    WebService.getInstance().getAchievements(object : RemoteCallback<List<Achievements>>() {
      override fun onSuccess(archiveList: List<Achievements>?) {
        if (!archiveList.isNullOrEmpty()) {
          SignifyApp.getInstance().appDatabase().myAchievementsDao()!!.deleteMyAchievements()
          SignifyApp.getInstance().appDatabase().myAchievementsDao()!!.insertMyAchievementsDao(archiveList)
        }
        hideLoading()
      }

      override fun onFailed(message: String?, code: Int) {
        hideLoading()
      }

      override fun onUnauthorized(message: String?) {
        hideLoading()
      }

      override fun onUnExpectedError(code: Int, error: String?) {
        hideLoading()
      }

      override fun onFailure(call: Call<List<Achievements>>, throwable: Throwable) {
        hideLoading()
      }
    })
  }

  /**
   * Builds the tab strip and the pager. The receiver calls it only while no adapter is attached,
   * so the listener and tabs are not set up twice for one view.
   */
  private fun initViews() {
    // From version 9 on, a leaderboard tab comes first
    if (version.toInt() >= 9) {
      tabLayout.newTab().apply {
        this.setText(R.string.leaderboards)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.badges)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.courses)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.qualifications)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.programmes)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.units)
        tabLayout.addTab(this)
      }
    } else {
      tabLayout.newTab().apply {
        this.setText(R.string.badges)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.courses)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.qualifications)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.programmes)
        tabLayout.addTab(this)
      }
      tabLayout.newTab().apply {
        this.setText(R.string.units)
        tabLayout.addTab(this)
      }
    }

    mAdapter = MyAchievementsPagerAdapter(this)
    viewPager.adapter = mAdapter
    // Keeps every page other than the visible one alive, so switching tabs does not recreate their
    // fragments. For example, six titles give a limit of 5.
    viewPager.offscreenPageLimit = tabTitles.size - 1
    // configureTab sets nothing, so each tab's label and icon come from the custom views added in
    // setupTabIcons. That call has to follow attach, because attach repopulates the tabs from the
    // adapter.
    TabLayoutMediator(tabLayout, viewPager) { tab, position -> configureTab(tab, position) }.attach()
    setupTabIcons()
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab) {}
      // Each custom view from setupTabIcons must carry the id R.id.tab, because the lookup result
      // is force-unwrapped in both callbacks.
      override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabTextView = tab.customView?.findViewById<TextView>(R.id.tab)
        setUnSelectedTabTheme(tabTextView!!)

      }

      override fun onTabSelected(tab: TabLayout.Tab) {
        val tabTextView = tab.customView?.findViewById<TextView>(R.id.tab)
        setSelectedTabTheme(tabTextView!!)

      }
    })

    val scale = resources.displayMetrics.density
    // The indicator height is 2 dp converted to pixels, so a density of 3.0 gives 6 px.
    val mPadding = (2 * scale).toInt()
    val rectShape = RectShape()
    val shapeDrawable = ShapeDrawable(rectShape)
    shapeDrawable.paint.color = Constant.getInstance()!!.mainBackgroundColor
    shapeDrawable.intrinsicHeight = mPadding
    shapeDrawable.intrinsicWidth = 1

    tabLayout.setSelectedTabIndicator(shapeDrawable)
  }

  /**
   * Maps pager positions to fragments. With version 9 or more, position 0 is the leaderboard and
   * every other page shifts up by one. Each else branch catches the last position, which is 5 in
   * the six-tab layout and 4 in the five-tab one.
   */
  inner class MyAchievementsPagerAdapter(fragment: Fragment) :
      FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount(): Int {
      return tabTitles.size
    }

    override fun createFragment(position: Int): Fragment {
      if (version.toInt() >= 9) {
        return when (position) {
          0 -> {
            LeaderboardFragment()
          }
          1 -> {
            BadgesFragment()
          }
          2 -> {
            CoursesFragment()
          }
          3 -> {
            QualificationsFragment()
          }
          4 -> {
            ProgrammesFragment()
          }
          else -> {
            UnitsFragment()
          }
        }
      } else {
        return when (position) {
          0 -> {
            BadgesFragment()
          }
          1 -> {
            CoursesFragment()
          }
          2 -> {
            QualificationsFragment()
          }
          3 -> {
            ProgrammesFragment()
          }
          else -> {
            UnitsFragment()
          }
        }
      }
    }
  }

  /**
   * Weighs the RGB bytes as 0.299 R + 0.587 G + 0.114 B and ignores alpha. White gives darkness 0
   * and counts as light, while pure blue gives about 0.886 and counts as dark.
   */
  private fun isColorLight(color: Int): Boolean {
    val darkness = 1 - (0.299 * (color shr 16 and 0xff) +
        0.587 * (color shr 8 and 0xff) +
        0.114 * (color and 0xff)) / 255
    return darkness < 0.5
  }

  /**
   * Creates a new dialog each time the receiver reports no connection and points it at the
   * no-connection image. The ObjectKey signature makes Glide load the image again whenever the
   * stored signature value changes, instead of reusing a cached copy.
   */
  private fun offlineInfoDialog() {
    offlineDialogs = Dialog(requireContext(), R.style.DialogTheme)

    val imageUrl = Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/no-connection"
    val requestOptions = RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
    offlineDialogs!!.showDialog(requireContext(), imageUrl, null, requestOptions)
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    setHasOptionsMenu(true)
    val view = inflater.inflate(R.layout.fragment_my_achievements, container, false)
    version = ConfigBuildType.version.replace("v", "")
    // Runs on every connectivity broadcast. On reconnect it restores the hidden views, and if no
    // adapter is attached yet because the fragment started offline, it builds the tabs and fetches
    // the data.
    connectionChangeReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        if (isOnline(context)) {
          offlineDialogs?.dismiss()
          tabLayout.visibility = View.VISIBLE
          viewPager.visibility = View.VISIBLE
          if (viewPager.adapter == null) {
            initViews()
            getAchievements()
          }
        } else {
          offlineInfoDialog()
          tabLayout.visibility = View.GONE
          viewPager.visibility = View.GONE

        }
      }
    }

    // Paired with the unregister call in onDestroyView, so the receiver is tied to the lifetime of
    // this view.
    registerNetworkBroadcast(connectionChangeReceiver)

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    unregisterNetworkChanges(connectionChangeReceiver)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    tabLayout = view.findViewById(R.id.tab_layout)
    viewPager = view.findViewById(R.id.view_pager)
    if (version.toInt() >= 9) {
      tabTitles = arrayOf(
          getString(R.string.leaderboards),
          getString(R.string.badges),
          getString(R.string.courses),
          getString(R.string.qualifications),
          getString(R.string.programmes),
          getString(R.string.units)
      )
    } else {
      tabTitles = arrayOf(
          getString(R.string.badges),
          getString(R.string.courses),
          getString(R.string.qualifications),
          getString(R.string.programmes),
          getString(R.string.units)
      )

    }
    // When offline at this point nothing is built, and the receiver performs the setup once the
    // connection returns.
    if (Constant.isConnected()) {
      initViews()
      getAchievements()
    }
  }

  /**
   * Gives the tab a copy of the indicator background tinted with the primary colour, and turns the
   * text and icon white. mutate() keeps the tint from reaching other users of the same drawable
   * resource.
   */
  fun setSelectedTabTheme(textView: TextView) {
    val color = Constant.getInstance()!!.primaryColor
    val drawable = requireContext().getDrawable(R.drawable.tab_indicator_background)
    val mutateDrawable = drawable!!.mutate()
    mutateDrawable.setTint(color)
    textView.background = mutateDrawable
    textView.compoundDrawablePadding = 10
    textView.setTextColor(Color.WHITE)
    textView.alpha = 1f
    // Index 0 is the left compound drawable, which setupTabIcons sets on every tab. Without it
    // this call fails.
    textView.compoundDrawables[0].mutate().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP))
    setTypeFace(textView)
  }

  /**
   * Puts the tab on white with an icon in the primary colour. The text also uses the primary
   * colour unless isColorLight reports it as light, in which case a fixed colour is used instead.
   */
  fun setUnSelectedTabTheme(textView: TextView) {
    val color = Constant.getInstance()!!.primaryColor
    textView.setBackgroundColor(Color.WHITE)
    textView.compoundDrawablePadding = 10
    textView.setTextColor(if (isColorLight(color)) -0xcccccd else color)
    textView.alpha = 1f
    textView.compoundDrawables[0].mutate().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
    setTypeFace(textView)
  }

  private fun setTypeFace(textView: TextView) {
    textView.typeface = TypefaceCache.get(requireActivity().assets, 2)
  }

  @SuppressLint("InflateParams")
  private fun setupTabIcons() {
    for (i in tabTitles.indices) {
      val textView = LayoutInflater.from(activity).inflate(R.layout.my_achievements_custom_tab, null) as TextView
      if (version.toInt() >= 9) {
        textView.setCompoundDrawablesWithIntrinsicBounds(tabIcons[i], 0, 0, 0)
      } else {
        textView.setCompoundDrawablesWithIntrinsicBounds(tabIconsLess9[i], 0, 0, 0)
      }
      textView.text = tabTitles[i]
      if (i == 0) {
        setSelectedTabTheme(textView)
      } else {
        setUnSelectedTabTheme(textView)
      }

      // getTabAt is force-unwrapped, so the tab layout must hold at least as many tabs as
      // tabTitles has entries.
      tabLayout.getTabAt(i)!!.setCustomView(textView)
    }
  }
}
