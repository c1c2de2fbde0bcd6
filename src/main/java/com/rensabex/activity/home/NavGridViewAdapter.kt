/*
 * Shows home-screen navigation tiles in a RecyclerView after the constructor filters and flags the
 * supplied list in place. The init block reads notification counts from the app database to set
 * each entry's isNotifiy flag. It also reads schema settings to drop feature tiles that are turned
 * off, then overwrites navGridModels with the survivors, so the caller's list object holds the
 * filtered result. onItemMove and onItemDismiss later reorder or remove entries in that same list,
 * and only moves are reported to listChangedListener. Tile clicks reach listener, which
 * setClickListener must assign before a tile is tapped.
 */
package com.rensabex.activity.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.customview.CustomTextView
import com.rensabex.model.NavGridModel
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide

import java.util.Collections

/**
 * activity is used only to build the inflater; the adapter keeps no other reference to it.
 */
class NavGridViewAdapter(activity: NewHomeActivity, var navGridModels: ArrayList<NavGridModel?>, var listChangedListener: OnCustomerListChangedListener) : RecyclerView.Adapter<NavGridViewAdapter.MyViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Stays null until setClickListener runs; the click handler dereferences it with !!, so a tap
     * before that throws.
     */
    var listener: NewNavigationMenuListener? = null
    /**
     * Its context also drives the icon loading in onBindViewHolder.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(activity)

    // flags entries with pending notifications and drops entries whose feature setting is missing or disabled
    init {
        // Reset for each item; a null item skips the let block, is never eliminated and so passes
        // into the filtered list.
        var isEliminated: Boolean
        // Survivors are collected here and copied back over navGridModels after the loop, so the
        // list being iterated is not modified during iteration.
        val menuList: MutableList<NavGridModel?> = arrayListOf()
        for (item in navGridModels){
            isEliminated = false
            item?.let {
                // Each notification row is compared with the item; a matching row whose value is
                // true sets isNotifiy, and nothing in this block ever clears it, while a matching
                // row with a null value throws.
                for (notification in SignifyApp.getInstance().appDatabase()
                    .notificationCountDao()!!.getAllNotificationCount()
                ) {
                    // Learning Portal is matched to the Pathway key; this check stands apart from
                    // the if/else below, so that pair still runs for the same row.
                    if (it.navName.equals("Learning Portal", true)) {
                        if (notification.key == "Pathway") {
                            if (notification.value!!) {
                                it.isNotifiy = true
                            }
                        }
                    }
                    // My Achievements only matches the Achievements key; every other name falls to
                    // the else branch and matches a row whose key equals the name ignoring case,
                    // e.g. an item "Tasks" with a row key "tasks" set to true gets flagged.
                    if (it.navName.equals("My Achievements", true)) {
                        if (notification.key == "Achievements") {
                            if (notification.value!!) {
                                it.isNotifiy = true
                            }
                        }
                    } else if (it.navName.equals(notification.key, true)) {
                        if (notification.value!!) {
                            it.isNotifiy = true
                        }
                    }
                }
                // Each feature block below keeps one rule: a tile is dropped when its setting is
                // absent, or present but not "1" ignoring case. For example a Logbook tile with
                // the setting "0" or with no setting is removed, and with "1" it stays. Logbook
                // and Tasks compare the name exactly.
                if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                        .getSchemaSettings("SETTING_MOBILEAPP_LOGBOOK_ACTIVE") != null
                ) {
                    // The setting is read again here, and the !! relies on it still being non-null
                    // after the check above.
                    val installedSetting =
                        SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                            .getSchemaSettings("SETTING_MOBILEAPP_LOGBOOK_ACTIVE")!!
                    if (it.navName == "Logbook") {
                        if (!installedSetting.equals("1", true)) {
                            isEliminated = true
                        }
                    }
                } else if (it.navName == "Logbook") {
                    isEliminated = true
                }
                if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                        .getSchemaSettings("SETTING_MOBILEAPP_TASKS_ACTIVE") != null
                ) {
                    val installedSetting =
                        SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                            .getSchemaSettings("SETTING_MOBILEAPP_TASKS_ACTIVE")!!
                    if (it.navName == "Tasks") {
                        if (!installedSetting.equals("1", true)) {
                            isEliminated = true
                        }
                    }
                } else if (it.navName == "Tasks") {
                    isEliminated = true
                }
                // From here on the name comparison ignores case, so a tile named "leave" or
                // "LEAVE" is filtered the same way.
                if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                        .getSchemaSettings("LeaveEnabled") != null
                ) {
                    val installedSetting =
                        SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                            .getSchemaSettings("LeaveEnabled")!!
                    if (it.navName.equals("Leave", true)) {
                        if (!installedSetting.equals("1", true)) {
                            isEliminated = true
                        }
                    }
                } else if (it.navName.equals("Leave", true)) {
                    isEliminated = true
                }

                if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                        .getSchemaSettings("SETTING_MOBILEAPP_SURVEY_ACTIVE") != null
                ) {
                    val installedSetting =
                        SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                            .getSchemaSettings("SETTING_MOBILEAPP_SURVEY_ACTIVE")!!
                    if (it.navName.equals("Surveys", true)) {
                        if (!installedSetting.equals("1", true)) {
                            isEliminated = true
                        }
                    }
                } else if (it.navName.equals("Surveys", true)) {
                    isEliminated = true
                }

                if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                        .getSchemaSettings("SETTING_MOBILEAPP_ASSESSMENT_ACTIVE") != null
                ) {
                    val installedSetting =
                        SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                            .getSchemaSettings("SETTING_MOBILEAPP_ASSESSMENT_ACTIVE")!!
                    if (it.navName.equals("Assessments", true)) {
                        if (!installedSetting.equals("1", true)) {
                            isEliminated = true
                        }
                    }
                } else if (it.navName.equals("Assessments", true)) {
                    isEliminated = true
                }

                if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                        .getSchemaSettings("PERFORMANCE_MANAGEMENT_ACTIVE") != null
                ) {
                    val installedSetting =
                        SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                            .getSchemaSettings("PERFORMANCE_MANAGEMENT_ACTIVE")!!
                    if (it.navName.equals("Performance Management", true)) {
                        if (!installedSetting.equals("1", true)) {
                            isEliminated = true
                        }
                    }
                } else if (it.navName.equals("Performance Management", true)) {
                    isEliminated = true
                }
            }
            if (!isEliminated) {
                menuList.add(item)
            }
        }
        // Clearing and refilling the same list object leaves the caller's reference pointing at
        // the filtered entries.
        navGridModels.clear()
        navGridModels.addAll(menuList)
    }

    override fun getItemCount(): Int {
        return navGridModels.size
    }

    /**
     * Removes the entry and notifies only that slot; unlike a move, a removal is not reported to
     * listChangedListener.
     */
    override fun onItemDismiss(position: Int) {
        navGridModels.removeAt(position)
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(navGridModels, fromPosition, toPosition)
        listChangedListener.onNoteListChanged(navGridModels)
        notifyItemMoved(fromPosition, toPosition)
        notifyDataSetChanged()
        return true
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = mInflater.inflate(R.layout.item_sub_nav_grid_view, parent, false)
        return MyViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        navGridModels[position]!!.navName
        navGridModels[position]!!.isActived.toString()

        // An inactive entry keeps its row in the count, but only its clHandleView is shown or
        // hidden, so nothing inside it is visible.
        if (navGridModels[position]!!.isActived) {

            holder.clHandleView.setVisibility(View.VISIBLE)

            // The version code serves as the Glide cache signature, so cached icons are reused
            // until the version code changes and are then fetched again.
            mInflater.context.safeGlide()
                .load(navGridModels[position]!!.navImage)
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getVersionCode())))
                .into(holder.ivNavMenuIcon)
            holder.tvNavMenuTitle.text = navGridModels[position]!!.navName
            // The position is read at click time rather than captured at bind, so the entry passed
            // matches the tile's current place after moves or removals; NO_POSITION means the
            // holder is detached and the click is ignored.
            holder.itemView.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener!!.onNewNavigationItemClick(currentPosition, navGridModels[currentPosition])
                }
            }
            // Both branches set the badge because holders are recycled; without the else, a badge
            // from an earlier entry could remain visible.
            if (navGridModels[position]!!.isNotifiy) {
                holder.flNotifyMenu.visibility = View.VISIBLE
            } else {
                holder.flNotifyMenu.visibility = View.GONE
            }

        } else {
            holder.clHandleView.setVisibility(View.GONE)
        }

    }

    fun setClickListener(itemClickListener: NewNavigationMenuListener?) {
        listener = itemClickListener
    }

    // stores and recycles views as they are scrolled off screen
    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
        /**
         * Marks the row light grey when the touch helper reports it selected; onItemClear undoes
         * this.
         */
        override fun onItemSelected() {
            this.itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            // Zero is the fully transparent color int, which removes the grey set by
            // onItemSelected.
            this.itemView.setBackgroundColor(0)
        }

        /**
         * Views are looked up once per holder and reused on every later bind.
         */
        var tvNavMenuTitle: CustomTextView = itemView.findViewById(R.id.tvNavMenuTitle)
        var ivNavMenuIcon: ImageView = itemView.findViewById(R.id.ivNavMenuIcon)
        var clHandleView: LinearLayout = itemView.findViewById(R.id.clHandleView)
        var flNotifyMenu: FrameLayout = itemView.findViewById(R.id.fl_notifymenu)

    }

}
