/*
 * Shows a two-page pager of task lists, with custom tabs whose look follows the selected page.
 * onCreateView inflates the binding once and calls initView, which sets up pull-to-refresh, the
 * pager adapter, the tab strip and its listeners. setupTabIcons gives each tab a custom TextView
 * with an icon, and the selected and unselected theme methods restyle those views as the selection
 * changes. The tab listeners depend on those custom views, so setupTabIcons must run before any
 * tab selection callback fires.
 */
package com.rensabex.fragments.task

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.customview.TypefaceCache
import com.rensabex.databinding.FragmentTaskBinding
import com.rensabex.fragments.task.MyTask.MyOtherForTaskListViewFragment
import com.rensabex.fragments.task.MyTask.MyTaskListViewFragment
import com.rensabex.model.Tasks.Request.TaskRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant

class TaskFragment : Fragment() {
    private lateinit var tabTitles: Array<String>
    var taskRequest: TaskRequest? = null
    private val alpha = 0.6f

    private val tabIcons = intArrayOf(
        R.drawable.ic_my_task_tab,
        R.drawable.ic_tab_other_clipbroad
    )
    private lateinit var tabLayout: TabLayout
    /**
     * Index of the last page selected in the pager, starting at 0. It is updated only by the page
     * change listener.
     */
    var currentPossition = 0
    private var _binding: FragmentTaskBinding? = null
    private var mAdapter: MyTaskPagerAdapter? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is kept once created, so a recreated view returns the same root and initView
        // runs only once per fragment instance.
        if (_binding == null) {
            _binding = FragmentTaskBinding.inflate(inflater, container, false)
            initView()
        }
        return binding.root
    }


    private fun initView() {
        PreferenceHelper.instance?.clearleaveManger()
        tabTitles = arrayOf(getString(R.string.my_tasks), getString(R.string.tasks_for_others))
        binding.swipeContainer.setOnRefreshListener {
            // The refresh spinner is cleared after a 1000 ms delay. The account sync runs only if
            // the fragment is still visible at that moment.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.swipeContainer.isRefreshing = false
                if (isVisible) {
                    Constant.SyncAccount(requireContext(), requireContext())
                }
            }, 1000L)
        }
        tabLayout = binding.tabLayout
        tabLayout.setBackgroundColor(requireContext().getColor(R.color.white))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.my_tasks))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tasks_for_others))
        mAdapter = MyTaskPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = mAdapter
        // With two pages, a limit of 1 keeps both page fragments alive while the user swipes.
        binding.viewPager.offscreenPageLimit = 1
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views are
        // attached only afterwards, in setupTabIcons.
        tabLayout.setupWithViewPager(binding.viewPager)
        setupTabIcons()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currentPossition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The ViewPager-aware listener's super call switches the pager to the tapped tab. The
        // overrides then restyle the custom view, which must already exist because of the !!
        // check.
        tabLayout.addOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                val tabTextView = tab.customView!!.findViewById<TextView>(R.id.tab)
                setSelectedTabTheme(tabTextView)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTextView = tab.customView!!.findViewById<TextView>(R.id.tab)
                setUnSelectedTabTheme(tabTextView)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    fun setSelectedTabTheme(tabTextView: TextView) {
        val selectedColor = requireContext().getColor(R.color.colorAccent)
        tabTextView.compoundDrawablePadding = 10
        tabTextView.setTextColor(selectedColor)
        tabTextView.alpha = 1F
        tabTextView.gravity = Gravity.CENTER
        // Index 0 is the left drawable set in setupTabIcons. mutate keeps the tint from spreading
        // to other users of the same drawable, and SRC_ATOP colours only the icon's opaque pixels.
        tabTextView.compoundDrawables[0].mutate().colorFilter =
            PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)
        setTypeFace(tabTextView)
    }

    fun setTypeFace(tabText: TextView) {
        tabText.typeface =
            TypefaceCache.get(requireActivity().assets, 2)
    }

    /**
     * Dims the whole tab to alpha 0.6 and tints its icon with the overlay colour. Both themes
     * apply the same typeface.
     */
    fun setUnSelectedTabTheme(tabTextView: TextView) {
        val selectedColor = requireContext().getColor(R.color.nav_overlay)
        tabTextView.gravity = Gravity.CENTER
        tabTextView.compoundDrawablePadding = 10
        tabTextView.alpha = alpha
        tabTextView.compoundDrawables[0].mutate().colorFilter =
            PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)
        setTypeFace(tabTextView)
    }

    fun setupTabIcons() {
        // tabTitles and tabIcons are read with the same index, so both need the same length (two
        // here). Tab 0 starts selected to match the pager's first page.
        for (i in tabTitles.indices) {
            val tabOne =
                LayoutInflater.from(activity).inflate(R.layout.my_task_custom_tab, null) as TextView
            tabOne.setCompoundDrawablesWithIntrinsicBounds(tabIcons[i], 0, 0, 0)
            tabOne.text = tabTitles[i]
            tabOne.isAllCaps = false
            if (i == 0) {
                setSelectedTabTheme(tabOne)
            } else {
                setUnSelectedTabTheme(tabOne)
            }
            tabLayout.getTabAt(i)!!.customView = tabOne
        }
    }

    /**
     * Page count and titles come from tabTitles. Page 0 gets MyTaskListViewFragment, and any other
     * index gets MyOtherForTaskListViewFragment. A null manager throws at construction.
     */
    public inner class MyTaskPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }

        override fun getItem(i: Int): Fragment {
            return if (i == 0) {
                MyTaskListViewFragment()
            } else {
                MyOtherForTaskListViewFragment()
            }
        }

        override fun getCount(): Int {
            return tabTitles.size
        }
    }
}
