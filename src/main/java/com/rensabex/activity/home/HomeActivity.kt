/*
 * Hosts a navigation drawer and swaps the screen shown in the container when a drawer entry is
 * chosen. The menu is built from string resources and from schema settings read from the app
 * database. onCreate sets up the toolbar and drawer, binds the views, hands menuList to
 * NavigationMenuAdapter, and then redirectPage reopens the screen stored in PreferenceHelper's
 * lastUiComponent. fragmentRedirection is the one path for switching screens: it moves the
 * selected flag in menuList, sets the toolbar's visibility, color, title and elevation, records
 * lastUiComponent and replaces the fragment. Menu indices depend on the leave entry: with six
 * entries index 4 is leave and 5 is sign out, and with five entries index 4 is sign out.
 */
package com.rensabex.activity.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.WebContentActivity
import com.rensabex.activity.login.LoginActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.achievements.MyAchievementsFragment
import com.rensabex.fragments.home.HomeFragment
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew
import com.rensabex.fragments.mydetails.MyProfileFragment
import com.rensabex.fragments.leave.LeaveCRFragment
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DownloadHelper
import java.util.ArrayList

/**
 * Implements NavigationMenuListener so the adapter can report taps through onNavigationItemClick.
 */
class HomeActivity : BaseActivity(), NavigationMenuListener {

    private var toolbar: Toolbar? = null

    private var drawerLayout: DrawerLayout? = null
    private var navView: NavigationView? = null
    private var tvToolbarTitle: CustomTextView? = null
    private var ivCompanyLogo: ImageView? = null
    private var rvNavItem: RecyclerView? = null
    private var container: FrameLayout? = null
    private var toolbarContainer: FrameLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var searchView: MaterialSearchView? = null
    private var mAdapter: NavigationMenuAdapter? = null
    /**
     * Index in menuList of the entry whose isSelected is true; fragmentRedirection and
     * onBackPressed keep the two in step.
     */
    private var currNavigationPos: Int = 0
    /**
     * getNavigationMenu fills and returns this same list, so flag changes made here are what the
     * adapter draws after notifyDataSetChanged.
     */
    private var menuList = arrayListOf<NavigationMenuModel>()


    companion object {
        var fromScreenOff: Boolean = true
    }

    private fun initView() {

        // Must run after setContentView; if an id is missing, findViewById returns null and the
        // cast to a non-null type throws.
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        appBarLayout = findViewById<View>(R.id.app_bar_layout) as AppBarLayout
        tvToolbarTitle = findViewById<View>(R.id.tvToolbarTitle) as CustomTextView
        container = findViewById<View>(R.id.container) as FrameLayout
        navView = findViewById<View>(R.id.nav_view) as NavigationView
        ivCompanyLogo = findViewById<View>(R.id.iv_company_logo) as ImageView
        rvNavItem = findViewById<View>(R.id.rv_nav_item) as RecyclerView
        toolbarContainer = findViewById<View>(R.id.toolbar_container) as FrameLayout
        searchView = findViewById<View>(R.id.search_view) as MaterialSearchView

        // Inside apply, this is the inflated header view, so findViewById searches only the header
        // for the logo.
        navView!!.inflateHeaderView(R.layout.nav_header_home).apply {
            val mIvCompanyLogo = findViewById<ImageView>(R.id.iv_company_logo)

            // The URL is the company image URL, then the image base, then /company-logo; the
            // ObjectKey signature makes Glide treat a cached copy as stale once the stored
            // signature changes.
            Glide.with(this@HomeActivity).load(Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/company-logo").apply(
                RequestOptions()
                    .signature(
                        ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))
                    )
            ).into(mIvCompanyLogo)

        }

    }

    /**
     * Reads the d query parameter from the launching intent's data URI, if there is one.
     */
    private fun getDeepLink() {

        val intent = intent

        val action = intent.dataString

        if (action != null) {
            val uri = Uri.parse(action)

            // To retrieve param values
            val paramNames = uri.queryParameterNames
            if (paramNames.contains("d")) {
                // Reached only when d is among the query names, so the !! relies on that parameter
                // being present.
                val deepLinkUrl = uri.getQueryParameter("d")!!
            }

        }
    }

    private fun redirectPage() {

        // Compares the stored lastUiComponent to each screen constant, ignoring case; a null or
        // unmatched value falls through to home.
        when {
            PreferenceHelper.getInstance()!!.lastUiComponent != null && Constant.getInstance()!!.HOME.equals(
                PreferenceHelper.getInstance()!!.lastUiComponent,
                true
            ) -> {
                fragmentRedirection(0)
            }

            PreferenceHelper.getInstance()!!.lastUiComponent != null && Constant.getInstance()!!.MY_DETAIL.equals(
                PreferenceHelper.getInstance()!!.lastUiComponent,
                true
            ) -> {
                fragmentRedirection(1)
            }

            PreferenceHelper.getInstance()!!.lastUiComponent != null && Constant.getInstance()!!.MY_ACHIEVEMENTS.equals(
                PreferenceHelper.getInstance()!!.lastUiComponent,
                true
            ) -> {
                fragmentRedirection(2)
            }

            PreferenceHelper.getInstance()!!.lastUiComponent != null && Constant.getInstance()!!.LEARNING_PORTAL.equals(
                PreferenceHelper.getInstance()!!.lastUiComponent,
                true
            ) -> {
                fragmentRedirection(3)
            }
            // Leave is restored only when the adapter has six entries. For example, if LEAVE was
            // stored but LeaveEnabled is no longer 1, the menu has five entries and the else
            // branch opens home.
            PreferenceHelper.getInstance()!!.lastUiComponent != null && Constant.getInstance()!!.LEAVE.equals(
                PreferenceHelper.getInstance()!!.lastUiComponent,
                true
            ) && mAdapter!!.itemCount == 6 -> {   //Based on Module Leave Tile will display
                fragmentRedirection(4)
            }
            else -> {
                fragmentRedirection(0)
            }
        }
    }

    /**
     * Builds a toggle bound to the current toolbar. It is called from onCreate and from every
     * updateToolbarColor, so the icon tint is reapplied after each setSupportActionBar.
     */
    private fun setDrawerLayout() {

        val drawer: DrawerLayout =
            findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val mDrawerToggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        // With the drawer indicator off, the custom menu drawable becomes the navigation icon, and
        // the !! on navigationIcon below depends on it being set.
        mDrawerToggle.isDrawerIndicatorEnabled = false
        // custom drawer icon
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.menu)

        // BlendModeColorFilter needs API 29, so older devices use PorterDuff MULTIPLY instead;
        // SRC_IN paints the icon in the color, while MULTIPLY blends it with the icon's own
        // pixels. mainBackgroundColor must be a string Color.parseColor accepts, otherwise it
        // throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            toolbar!!.navigationIcon!!.mutate().colorFilter = BlendModeColorFilter(
                Color.parseColor(PreferenceHelper.getInstance()!!.mainBackgroundColor),
                BlendMode.SRC_IN
            )
        } else {
            toolbar!!.navigationIcon!!.mutate().setColorFilter(
                Color.parseColor(PreferenceHelper.getInstance()!!.mainBackgroundColor),
                PorterDuff.Mode.MULTIPLY
            )
        }
        // With the drawer indicator disabled, the toggle passes navigation clicks to this
        // listener, so opening and closing the drawer is done here.
        mDrawerToggle.toolbarNavigationClickListener = View.OnClickListener {
            if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START) else drawer.openDrawer(GravityCompat.START)
        }

        drawer.addDrawerListener(mDrawerToggle)
        // Registers the toggle and matches its icon to the drawer's present open or closed state.
        mDrawerToggle.syncState()

    }

    /**
     * Replaces whatever is in the container without adding to the back stack, so back navigation
     * is handled in onBackPressed. commit is asynchronous and throws if called after the
     * activity's state is saved.
     */
    private fun changeFragment(
        fragment: Fragment
    ) {

        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        // Marks the new fragment as primary navigation, so its child fragment manager gets first
        // chance at back stack pops.
        fragmentTransaction.setPrimaryNavigationFragment(fragment)
        fragmentTransaction.commit() // save the changes
    }

    /**
     * Sets the app bar elevation.
     *
     * @param isHomeFragment true for the raised elevation, false for none
     */
    private fun appBarElevation(isHomeFragment: Boolean) {
        if (isHomeFragment) {
            // View elevation is given in pixels, not dp.
            appBarLayout!!.elevation = 6F
        } else {
            appBarLayout!!.elevation = 0F
        }
    }

    /**
     * Full screen hides the toolbar, makes it transparent and removes the container padding;
     * otherwise it shows the toolbar in primaryColor. Either way the action bar and drawer toggle
     * are set again, and each call registers a further toggle with the drawer.
     */
    private fun updateToolbarColor(isFullScreen: Boolean) {
        if (isFullScreen) {
            (findViewById<View>(R.id.container) as FrameLayout).setPadding(0, 0, 0, 0)
            toolbar!!.setBackgroundColor(Color.parseColor("#00000000"))
            toolbar!!.visibility = View.GONE
        } else {
            toolbar!!.visibility = View.VISIBLE
            toolbar!!.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
        }
        setSupportActionBar(toolbar)
        setDrawerLayout()
    }

    /**
     * Tapping the current entry again does nothing except at index 4, which is sign out in a
     * five-entry menu. Sign out at index 5 always passes the check, because currNavigationPos is
     * never set to a sign-out index.
     */
    override fun onNavigationItemClick(position: Int, item: NavigationMenuModel) {
        if (position == 4) {
            fragmentRedirection(position)
        } else {
            if (currNavigationPos != position) {
                fragmentRedirection(position)
            }
        }
        val drawer: DrawerLayout =
            findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fragmentRedirection(position: Int) {

        when {
            // The selection moves only for screen entries. The sign-out index (5 of six, 4 of
            // five) is skipped so the highlight stays on the current screen while the dialog
            // shows. Any other item count leaves the flags unchanged.
            mAdapter!!.itemCount == 6 -> {
                if (position != 5) {
                    menuList[currNavigationPos].isSelected = false
                    menuList[position].isSelected = true
                    currNavigationPos = position

                    mAdapter!!.notifyDataSetChanged()
                }
            }
            mAdapter!!.itemCount == 5 -> {
                if (position != 4) {
                    menuList[currNavigationPos].isSelected = false
                    menuList[position].isSelected = true
                    currNavigationPos = position
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }
        // Home and my details run full screen with the toolbar hidden. Achievements, learning
        // portal and leave show the toolbar with a title, and only learning portal shows the
        // search view.
        when (position) {
            0 -> {
                searchView!!.visibility = View.GONE
                tvToolbarTitle!!.text = ""
                updateToolbarColor(true)
                appBarElevation(true)
                PreferenceHelper.getInstance()!!.lastUiComponent = Constant.getInstance()!!.HOME
                changeFragment(HomeFragment())
            }
            1 -> {
                searchView!!.visibility = View.GONE
                tvToolbarTitle!!.text = ""
                updateToolbarColor(true)
                appBarElevation(true)
                PreferenceHelper.getInstance()!!.lastUiComponent = Constant.getInstance()!!.MY_DETAIL
                changeFragment(MyProfileFragment())
            }
            2 -> {
                searchView!!.visibility = View.GONE
                // Uses the same schema setting as the achievements menu label, so the title
                // matches the drawer entry.
                val reportingList =
                    SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                        .getSchemaSettings("MENU_PORTAL_USER_MYTRAININGHISTORY")
                tvToolbarTitle!!.text = reportingList
                appBarElevation(false)
                updateToolbarColor(false)
                appBarLayout!!.targetElevation = 0F
                PreferenceHelper.getInstance()!!.lastUiComponent = Constant.getInstance()!!.MY_ACHIEVEMENTS
                changeFragment(MyAchievementsFragment())
            }
            3 -> {
                searchView!!.visibility = View.VISIBLE
                tvToolbarTitle!!.text = getString(R.string.learning_portal)
                updateToolbarColor(false)
                appBarElevation(true)
                PreferenceHelper.getInstance()!!.lastUiComponent = Constant.getInstance()!!.LEARNING_PORTAL
                changeFragment(LearningPortalFragmentNew())
            }

            // Index 4 opens leave only when the menu has six entries; in a five-entry menu it is
            // sign out.
            4 ->

                if (mAdapter!!.itemCount == 6) {
                    searchView!!.visibility = View.GONE
                    tvToolbarTitle!!.text = getString(R.string.leave)
                    updateToolbarColor(false)
                    appBarElevation(true)
                    appBarLayout!!.targetElevation = 0F
                    PreferenceHelper.getInstance()!!.lastUiComponent = Constant.getInstance()!!.LEAVE
                    changeFragment(LeaveCRFragment())
                } else {
                    LogoutDialog()
                }
            5 -> {
                LogoutDialog()
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // The !! expects a fragment in the container, which redirectPage commits during onCreate.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)!!
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // On home, back closes an open drawer or else leaves through super. On any other screen,
        // back closes the drawer or else returns to home instead of finishing.
        if (fragment is HomeFragment) {

            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            } else {
                super.onBackPressed()
            }
        } else {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            } else {
                // After these lines currNavigationPos is 0, so fragmentRedirection(0) clears and
                // sets index 0 again before it loads home.
                menuList[currNavigationPos].isSelected = false
                menuList[0].isSelected = true
                currNavigationPos = 0
                mAdapter!!.notifyDataSetChanged()
                fragmentRedirection(0)
            }
        }
    }

    /**
     * Cancel only dismisses the dialog. Logout clears the stored preferences and drops the stored
     * notifications, then starts LoginActivity with CLEAR_TASK and NEW_TASK, so the whole task is
     * removed and login becomes its root.
     */
    private fun LogoutDialog() {

        val signOutDialog =
            MaterialDialog(this@HomeActivity).customView(R.layout.logout_dialog, scrollable = true)
        signOutDialog.show()
        val view = signOutDialog.getCustomView()
        val ivLogout = view.findViewById<ImageView>(R.id.iv_logout)

        // Loads the dialog image from the same base as the header logo, under /log-out, with the
        // same cache signature.
        Glide.with(this@HomeActivity).load(Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/log-out").apply(
            RequestOptions()
                .signature(
                    ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))
                )
        ).into(ivLogout)

        val btnCancel: CustomButton = view.findViewById(R.id.btnCancel)
        val btnLogout: CustomButton = view.findViewById(R.id.btnLogout)

        btnCancel.setOnClickListener {
            signOutDialog.dismiss()
        }

        btnLogout.setOnClickListener {
            signOutDialog.dismiss()

            PreferenceHelper.getInstance()!!.clearPrefsValue()
            SignifyApp.getInstance().appDatabase().notificationDao()!!.dropNotifications()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()

        }
    }

    /**
     * Starts WebContentActivity with the given URL under CONTENT_URL and the app name under
     * STEP_TITLE; a null url is passed on as is.
     */
    private fun openLinkintoWebView(url: String?) {
        val intent = Intent(this, WebContentActivity::class.java)
        intent.putExtra("CONTENT_URL", url)
        intent.putExtra("STEP_TITLE", getString(R.string.app_name))
        startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The toolbar must be assigned before setDrawerLayout, because the toggle and the icon
        // tint both dereference it.
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        setDrawerLayout()
        initView()
        // This local shadows the field of the same name, which initView also sets.
        val rvNavItem = findViewById<View>(R.id.rv_nav_item) as RecyclerView
        // The adapter must exist before redirectPage, since fragmentRedirection reads its
        // itemCount through !!.
        mAdapter = NavigationMenuAdapter(this, getNavigationMenu())
        rvNavItem.layoutManager = LinearLayoutManager(applicationContext)
        rvNavItem.itemAnimator = DefaultItemAnimator()
        mAdapter!!.mListener = this
        rvNavItem.adapter = mAdapter
        redirectPage()
    }

    /**
     * Appends to menuList in a fixed order: home, my details, achievements, learning portal,
     * optional leave, then sign out, giving five or six entries. Those counts decide what each
     * index means elsewhere. A second call would append duplicates, because the list is never
     * cleared.
     */
    private fun getNavigationMenu(): ArrayList<NavigationMenuModel> {
        var navs = NavigationMenuModel()
        navs.menuName = getString(R.string.home)
        navs.menuImage = R.drawable.home
        // Home starts selected, which matches the initial currNavigationPos of 0.
        navs.isSelected = true
        menuList.add(navs)

        navs = NavigationMenuModel()
        navs.menuName = getString(R.string.my_details)
        navs.menuImage = R.drawable.my_details
        menuList.add(navs)

        navs = NavigationMenuModel()
        val reportingList =
            SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                .getSchemaSettings("MENU_PORTAL_USER_MYTRAININGHISTORY")
        navs.menuName = reportingList
        navs.menuImage = R.drawable.my_achievements
        menuList.add(navs)


        navs = NavigationMenuModel()
        navs.menuName = getString(R.string.learning_portal)
        navs.menuImage = R.drawable.learning_portal
        menuList.add(navs)
        val leaveSettingValue =
            SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!.getSchemaSettings(
                "LeaveEnabled"
            )
        // Leave is added only when LeaveEnabled equals 1, ignoring case; a null or any other value
        // leaves the menu at five entries.
        if (leaveSettingValue != null && leaveSettingValue.equals("1", true)) {
            val name = SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                .getSchemaSettings("MENU_PORTAL_USER_LEAVE_NEW")
            val leaveMenuItem = NavigationMenuModel()
            leaveMenuItem.menuName = name
            leaveMenuItem.menuImage = R.drawable.ic_leave_dash
            menuList.add(leaveMenuItem)
        }
        navs = NavigationMenuModel()
        navs.menuName = getString(R.string.sign_out)
        navs.menuImage = R.drawable.log_out

        menuList.add(navs)

        return menuList
    }

    fun getToolbar(): Toolbar? {
        return toolbar
    }

    /**
     * Replacing the toolbar affects later updateToolbarColor and setDrawerLayout calls, which read
     * this field.
     */
    fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    fun getMAdapter(): NavigationMenuAdapter? {
        return mAdapter
    }

    /**
     * A different adapter changes the itemCount checks that fragmentRedirection and redirectPage
     * rely on.
     */
    fun setMAdapter(mAdapter: NavigationMenuAdapter?) {
        this.mAdapter = mAdapter
    }

    /**
     * Calls hideKeyboard first, then toggles the drawer from the start edge.
     */
    fun openDrawerMenu() {
        this.hideKeyboard()
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START) else drawer.openDrawer(GravityCompat.START)
    }
}
