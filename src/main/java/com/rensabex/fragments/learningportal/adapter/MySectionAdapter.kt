/*
 * Displays a list of month headers and learning resource rows, where each item's type picks a date
 * holder or a general holder. Binding a general row reads its stored resource record through the
 * app database DAO and fills in the title, extension, size and icon. It also wires the row's
 * checkbox to gather ids in integersUser and report them to the AdditionalResourceClickListener.
 * Rows whose record is already marked downloaded are painted green, and each bound row registers
 * two local broadcast receivers that paint it green and write the downloaded state back when a
 * matching download broadcast arrives. holderReceivers keeps those receivers per holder so a
 * rebind or detaching from the RecyclerView unregisters them, and setCheck rebinds every row with
 * one shared checkbox state.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.model.learningportal.AddResources.DateItem
import com.rensabex.model.learningportal.AddResources.GeneralItem
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.utils.DateTimeUtil

import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Holds a nullable list of ListItem, and each item's type decides both its layout and the cast
 * done at bind time.
 */
@Suppress("UNUSED_VARIABLE")
class MySectionAdapter(
    var context: Context,
    var consolidatedList: List<ListItem>?,
    var additionalResourceListener: AdditionalResourceClickListener<ListItem>
) : RecyclerView.Adapter<ViewHolder>(), Filterable {
    private val mContext = context
    /**
     * The checkbox state every general row is given at bind, changed only through setCheck.
     */
    private var isCheck = false
    val integersUser = ArrayList<Int>()
    /**
     * message, id, allMessage and allId keep the last values read from the two broadcasts; every
     * row's receivers write them, so they reflect whichever broadcast was handled most recently.
     */
    var message: Boolean = false
    var id: Int = 0
    var allMessage: Boolean = false
    var allId: String = ""
    /**
     * Set to true when a downloaded row is bound or when either receiver matches a row; nothing in
     * this class sets it back to false.
     */
    var isDownload = false
    lateinit var resourceIds: IntArray
    /**
     * Maps each holder to the two receivers registered at its latest bind, so the next bind of
     * that holder can unregister them first.
     */
    private val holderReceivers = HashMap<ViewHolder, List<BroadcastReceiver>>()

    /**
     * A null list counts as empty, so RecyclerView never asks for a type or a bind and the !!
     * calls below are not reached.
     */
    override fun getItemCount(): Int {
        return consolidatedList?.size ?: 0
    }

    /**
     * The returned type, ListItem.TYPE_DATE or ListItem.TYPE_GENERAL, is passed back to
     * onCreateViewHolder to choose the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return consolidatedList!![position].type
    }

    /**
     * Returns no Filter, so any filtering done through Filterable gets null.
     */
    override fun getFilter(): Filter? {
        return null
    }


    /**
     * Branches on the holder's view type; a date row only needs its month-year text, while a
     * general row does all of its lookups, styling and receiver registration inside one try block.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when (holder.itemViewType) {
            ListItem.TYPE_DATE -> {
                // The cast relies on every TYPE_DATE item being a DateItem.
                val consolidatedTitle: DateItem = consolidatedList!![position] as DateItem
                val dateViewHolder = holder as DateViewHolder
                dateViewHolder.tvAddResDate!!.visibility = View.VISIBLE
                dateViewHolder.tvAddResDate!!.text = DateTimeUtil.getmonthyear(consolidatedTitle.date!!)
            }

            ListItem.TYPE_GENERAL -> {
                val genralItem: GeneralItem = consolidatedList!![position] as GeneralItem
                val holderGeneralViewHolder = holder as GeneralViewHolder
                // Any exception thrown in this block, such as a !! on a missing record, is caught
                // and ignored, which leaves the row with whatever the recycled holder showed
                // before.
                try {
                    // Reads the stored record for this item's pojoOfJsonArray id; that record
                    // supplies the file details, the checked flag and the ids used below.
                    val additionalresData = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getAdditionDataother(genralItem.pojoOfJsonArray!!.id)!!
                    genralItem.pojoOfJsonArray!!.id
                    holderGeneralViewHolder.tvAddResTitle!!.text =
                        additionalresData.content_model.fileName
                    // An empty extension is shown as "Link", which is how rows with no file are
                    // labelled.
                    if (additionalresData.content_model.fileExtension.isNotEmpty()) {
                        holderGeneralViewHolder.tvExtension!!.text =
                            additionalresData.content_model.fileExtension
                    } else {
                        holderGeneralViewHolder.tvExtension!!.text = "Link"
                    }


                    val extension = additionalresData.content_model.fileExtension
                    // The size is formatted by size() below, for example 1536.0 bytes shows as
                    // "1.50 KB".
                    holderGeneralViewHolder.tvFileSize.text = size(additionalresData.content_model.filesize)
                    // The icon is chosen by exact string match, leading dot and case included, so
                    // ".MP4" falls through to the generic file icon; the pptx, pdf and docx
                    // branches share one text icon, and the "External Link" name is checked only
                    // when none of those extensions matched.
                    if (additionalresData.content_model.fileExtension == ".mp4") {
                        holderGeneralViewHolder.ivAddFileType!!.text = context.getString(R.string.fa_fa_videos)
                    } else if (additionalresData.content_model.fileExtension == ".mp3") {
                        holderGeneralViewHolder.ivAddFileType!!.text = context.getString(R.string.fa_fa_music)
                    } else if (additionalresData.content_model.fileExtension == ".pptx") {
                        holderGeneralViewHolder.ivAddFileType!!.text = context.getString(R.string.fa_fa_file_text_o)
                    } else if (additionalresData.content_model.fileExtension == ".pdf") {
                        holderGeneralViewHolder.ivAddFileType!!.text = context.getString(R.string.fa_fa_file_text_o)
                    } else if (additionalresData.content_model.fileExtension == ".docx") {
                        holderGeneralViewHolder.ivAddFileType!!.text = context.getString(R.string.fa_fa_file_text_o)
                    } else if (additionalresData.content_model.fileName == "External Link") {
                        holderGeneralViewHolder.ivAddFileType!!.text = context.getString(R.string.fa_fa_external_link)
                    } else {
                        holderGeneralViewHolder.ivAddFileType!!.text = context.getString(R.string.fa_fa_file)
                    }

                    val ischecked = additionalresData.checked
                    val resId = additionalresData.resourceId
                    // integersUser is shared by the whole adapter and gathers the ids checked across
                    // all general rows.
                    // The listener reacts only when the box is checked and the stored row is not
                    // already marked checked; any other change removes this row's id from
                    // integersUser. The previous row's listener is dropped here, and this one is
                    // attached only after the row's own check state is set below, so setting that
                    // state is not reported as the user's check.
                    holderGeneralViewHolder.cbAddResFile!!.setOnCheckedChangeListener(null)
                    // With exactly one id gathered, the listener reports a single resource through
                    // onItemClick with true; with more, it passes the whole array to onItemClicks.
                    // For example, checking row A gives [A] and calls onItemClick, and then
                    // checking row B gives [A, B] and calls onItemClicks with both.
                    val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                        if (holderGeneralViewHolder.cbAddResFile!!.isChecked && !additionalresData.checked) {
                            additionalresData.content_model.isDwonload
                            if (isChecked) {
                                val idss = genralItem.pojoOfJsonArray?.id
                                additionalresData.resourceId
                                integersUser.add(additionalresData.resourceId)
                                // Copies the gathered ids into an array of the same length, which
                                // is what onItemClicks receives.
                                val integerss = arrayOfNulls<Int>(integersUser.size)
                                for (h in 0 until integersUser.size) {
                                    integerss[h] = integersUser[h]
                                }
                                for (id in integerss) {
                                }
                                if (integerss.size == 1) {
                                    additionalResourceListener.onItemClick(
                                        buttonView,
                                        additionalresData.resourceId,
                                        position,
                                        true,
                                        additionalresData.content_model.fileExtension,
                                        additionalresData.content_model
                                    )
                                    return@OnCheckedChangeListener
                                }
                                additionalResourceListener.onItemClicks(
                                    buttonView,
                                    integerss,
                                    position,
                                    isChecked,
                                    additionalresData.content_model
                                )
                            }
                        } else {
                            // Kotlin's remove on a list of Int removes the first element equal to
                            // the value, not the element at that index.
                            integersUser.remove(genralItem.pojoOfJsonArray!!.id)
                        }
                    }

                    // A tap on the row body reports the checkbox's current state and does not
                    // toggle it.
                    holderGeneralViewHolder.clMainAddResource!!.setOnClickListener {
                        additionalResourceListener.onItemClick(
                            it,
                            additionalresData.resourceId,
                            position,
                            holderGeneralViewHolder.cbAddResFile!!.isChecked,
                            additionalresData.content_model.fileExtension,
                            additionalresData.content_model
                        )
                    }
                    // The checked state from setCheck is applied before the listener is attached.
                    holderGeneralViewHolder.cbAddResFile!!.isChecked = isCheck
                    // A row counts as downloaded when its resId equals its resourceId; it is then
                    // shown in green with white text, its checkbox is forced on and made
                    // unclickable, and the checked flag is written back to the database. Any other
                    // row gets the holder's own colours and a clickable checkbox back.
                    if (additionalresData.resId == additionalresData.resourceId) {
                        (holder as GeneralViewHolder).clMain!!.setBackgroundColor(context.getColor(R.color.taskgreen))
                        (holder as GeneralViewHolder).cbAddResFile!!.isClickable = false
                        isDownload = true
                        additionalresData.content_model.isDwonload = true
                        holderGeneralViewHolder.cbAddResFile!!.isChecked = true
                        // Persists the checked flag for this record, so the next bind reads
                        // checked = true and the checkbox listener's guard skips this row.
                        SignifyApp.getInstance().appDatabase().allCoursesDao()
                            ?.updateAddresourcecheck(true, additionalresData.resId)
                        holderGeneralViewHolder.ivAddFileType!!.setTextColor(context.getColor(R.color.white))
                        holderGeneralViewHolder.viewSize!!.setBackgroundColor(context.getColor(R.color.white))
                        holderGeneralViewHolder.tvFileSize.setTextColor(context.getColor(R.color.white))
                        holderGeneralViewHolder.tvExtension!!.setTextColor(context.getColor(R.color.white))
                        holderGeneralViewHolder.tvAddResTitle!!.setTextColor(context.getColor(R.color.white))
                    } else {
                        // Restores the colours and drawables saved when the holder was created, so
                        // a recycled holder that last showed a downloaded row loses its green
                        // styling; newDrawable gives each row its own drawable instance, and a
                        // view with no original background gets null.
                        holderGeneralViewHolder.clMain!!.background = holderGeneralViewHolder.defaultBackground?.newDrawable()
                        holderGeneralViewHolder.cbAddResFile!!.isClickable = true
                        holderGeneralViewHolder.ivAddFileType!!.setTextColor(holderGeneralViewHolder.defaultFileTypeColors)
                        holderGeneralViewHolder.viewSize!!.background = holderGeneralViewHolder.defaultViewSizeBackground?.newDrawable()
                        holderGeneralViewHolder.tvFileSize.setTextColor(holderGeneralViewHolder.defaultFileSizeColors)
                        holderGeneralViewHolder.tvExtension!!.setTextColor(holderGeneralViewHolder.defaultExtensionColors)
                        holderGeneralViewHolder.tvAddResTitle!!.setTextColor(holderGeneralViewHolder.defaultTitleColors)
                    }
                    holderGeneralViewHolder.cbAddResFile!!.setOnCheckedChangeListener(checkedChangeListener)

                    // Handles single-resource download broadcasts, and only acts when the
                    // isDownload extra is true and the id extra equals this row's resourceId (the
                    // defaults are false and 0). It captures the holder and the record from this
                    // bind, writes the checked flag and the id to the database, and repaints the
                    // row green with white text.
                    class ReceiverIntentService : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            message = intent.getBooleanExtra("isDownload", false)
                            id = intent.getIntExtra("id", 0)
                            if (message) {
                                if (additionalresData.resourceId == id) {
                                    additionalresData.content_model.isDwonload = true
                                    isDownload = true
                                    val up = SignifyApp.getInstance().appDatabase().allCoursesDao()
                                    up?.updateAddresourcecheck(true, additionalresData.resId)
                                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                        .updateAddresourceId(id, additionalresData.resourceId)
                                    (holder as GeneralViewHolder).clMain!!.setBackgroundColor(context.getColor(R.color.taskgreen))
                                    (holder as GeneralViewHolder).cbAddResFile!!.isClickable = false
                                    holderGeneralViewHolder.ivAddFileType!!.setTextColor(context.getColor(R.color.white))
                                    holderGeneralViewHolder.viewSize!!.setBackgroundColor(context.getColor(R.color.white))
                                    holderGeneralViewHolder.tvFileSize.setTextColor(context.getColor(R.color.white))
                                    holderGeneralViewHolder.tvExtension!!.setTextColor(context.getColor(R.color.white))
                                    holderGeneralViewHolder.tvAddResTitle!!.setTextColor(context.getColor(R.color.white))
                                }
                            }
                        }
                    }

                    // Handles multi-resource download broadcasts, where the ids travel as a
                    // serializable array under "ARRAYLIST" in the "idssss" bundle. If this row's
                    // resourceId is in that array and isDownload is true, it applies the same
                    // database writes and green styling as the single-resource receiver.
                    class ReceiverAllIntentService : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            allMessage = intent.getBooleanExtra("isDownload", false)
                            val serializable = intent.getBundleExtra("idssss")?.getSerializable("ARRAYLIST")
                            var ids = arrayOf<Int>()
                            // If the bundle is missing or the value is not an array, ids stays
                            // empty and the loop below changes nothing.
                            if (serializable is Array<*>) {
                                ids = serializable.map { it as Int }.toTypedArray()
                            }
                            allId = intent.getStringExtra("idall") ?: ""
                            if (allMessage) {
                                for (index in ids.indices) {
                                    if (ids[index] == additionalresData.resourceId) {
                                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                            .updateAddresourceId(ids[index], additionalresData.resourceId)
                                        additionalresData.content_model.isDwonload = true
                                        isDownload = true
                                        (holder as GeneralViewHolder).clMain!!.setBackgroundColor(context.getColor(R.color.taskgreen))
                                        SignifyApp.getInstance().appDatabase().allCoursesDao()
                                            ?.updateAddresourcecheck(true, additionalresData.resId)
                                        (holder as GeneralViewHolder).cbAddResFile!!.isClickable = false
                                        holderGeneralViewHolder.ivAddFileType!!.setTextColor(context.getColor(R.color.white))
                                        holderGeneralViewHolder.viewSize!!.setBackgroundColor(context.getColor(R.color.white))
                                        holderGeneralViewHolder.tvFileSize.setTextColor(context.getColor(R.color.white))
                                        holderGeneralViewHolder.tvExtension!!.setTextColor(context.getColor(R.color.white))
                                        holderGeneralViewHolder.tvAddResTitle!!.setTextColor(context.getColor(R.color.white))
                                    }
                                }
                            }
                        }
                    }

                    // New receiver instances are made on every bind because each one captures this
                    // bind's holder and record.
                    val receiver: BroadcastReceiver = ReceiverIntentService()
                    val allReceiver: BroadcastReceiver = ReceiverAllIntentService()

                    // Every bind of a general row registers two new receivers with the local
                    // broadcast manager, one per action, in place of the two its holder got at an
                    // earlier bind; the adapter unregisters the rest when it leaves its list.
                    holderReceivers.remove(holder)?.forEach { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
                    holderReceivers[holder] = listOf(receiver, allReceiver)
                    // The action strings must match those used by the code that sends the download
                    // broadcasts, or these receivers never fire.
                    LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("DOWNLOADAD_RESOURCE"))
                    LocalBroadcastManager.getInstance(context).registerReceiver(allReceiver, IntentFilter("ALL_DOWNLOADAD_RESOURCE"))
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * Inflates the layout that matches the view type; any other type leaves the holder null, and
     * the final !! then throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        @Suppress("JoinDeclarationAndAssignment")
        var mViewHolder: ViewHolder? = null
        when (viewType) {
            ListItem.TYPE_DATE -> {
                val addHeaderView = layoutInflater.inflate(R.layout.item_add_sync_date_layout, parent, false)
                mViewHolder = DateViewHolder(addHeaderView)
            }
            ListItem.TYPE_GENERAL -> {
                val addInnerView = layoutInflater.inflate(R.layout.item_add_res_inner_layout, parent, false)
                mViewHolder = GeneralViewHolder(addInnerView)
            }
            else -> {
                mViewHolder = null
            }
        }
        return mViewHolder!!
    }

    /**
     * Unregisters every receiver still held for any holder and empties the map, so no receiver
     * keeps updating views once the adapter has left its RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        holderReceivers.values.flatten().forEach { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
        holderReceivers.clear()
    }

    /**
     * Holds the header text view that shows a month and year.
     */
    inner class DateViewHolder(itemView: View) : ViewHolder(itemView) {
        var tvAddResDate: AppCompatTextView? = itemView.findViewById(R.id.tv_add_res_date)
    }

    /**
     * Holds the views of one resource row; these are looked up once, when the holder is created.
     */
    inner class GeneralViewHolder(itemView: View) : ViewHolder(itemView) {
        var ivAddFileType: MyTextViewFontAwesome? = itemView.findViewById(R.id.iv_add_file_type)
        var tvAddResTitle: AppCompatTextView? = itemView.findViewById(R.id.tv_add_res_title)
        var tvFileSize: AppCompatTextView = itemView.findViewById(R.id.tv_file_size)
        var tvExtension: AppCompatTextView? = itemView.findViewById(R.id.tv_extension)
        var cbAddResFile: CheckBox? = itemView.findViewById(R.id.cb_add_res_file)
        var viewSize: View? = itemView.findViewById(R.id.view_size)
        var clMainAddResource: ConstraintLayout? = itemView.findViewById(R.id.cl_main_addresource)
        var clMain: ConstraintLayout? = itemView.findViewById(R.id.clMain)
        /**
         * These defaults are read at construction, before any bind recolours the views, so they
         * are the layout's own background and colours, which the non-downloaded branch of the bind
         * puts back.
         */
        val defaultBackground = clMain!!.background?.constantState
        val defaultViewSizeBackground = viewSize!!.background?.constantState
        val defaultFileTypeColors = ivAddFileType!!.textColors
        val defaultFileSizeColors = tvFileSize.textColors
        val defaultExtensionColors = tvExtension!!.textColors
        val defaultTitleColors = tvAddResTitle!!.textColors
    }

    /**
     * Applies one checkbox state to every general row by rebinding the whole list. For example,
     * setCheck(true) checks every box, and because each listener is attached after the state is
     * set, this is not reported as the user checking rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCheck(checkmark: Boolean) {
        isCheck = checkmark
        notifyDataSetChanged()
    }

    /**
     * Formats a file size given in bytes as a readable string.
     */
    fun size(size: Double): String {
        // Divides by 1024 at each step and picks the largest unit whose value is strictly above 1.
        // For example, 1536.0 gives 1.5 KB and shows "1.50 KB", while exactly 1024.0 gives 1.0 KB,
        // which is not above 1, so it shows "1024.0 byte". Likewise 1048576.0 shows "1024.00 KB",
        // and DecimalFormat uses the default locale's decimal separator.
        val bytes = 1024.0
        var fileSizeKb = size / bytes
        var fileSizeMb = fileSizeKb / bytes
        val fileSizeGb = fileSizeMb / bytes
        val f = DecimalFormat("0.00")
        return when {
            fileSizeGb > 1 -> {
                f.format(fileSizeGb).plus(" GB")
            }
            fileSizeMb > 1 -> {
                f.format(fileSizeMb).plus(" MB")
            }
            fileSizeKb > 1 -> {
                f.format(fileSizeKb).plus(" KB")
            }
            else -> {
                "$size byte"
            }
        }
    }
}
