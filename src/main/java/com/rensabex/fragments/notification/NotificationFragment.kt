/*
 * Fetches notifications from the web service, saves them to the local database and then shows them
 * in two lists: leave approval requests and general information items. A fetch runs at view
 * creation and again whenever the network receiver reports the device online. On success each item
 * is upserted with its dismissed flag carried over, then getNotifications clears the sections and
 * setRecyclerView builds fresh adapters before the database read, whose result
 * onNotificationsLoaded splits into tempList and tempListbirth. Those two lists, shared with the
 * header toggles and swipe handlers, decide which headers, counts and lists are visible.
 */
package com.rensabex.fragments.notification

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.databinding.FragmentNotificationBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.leave.RequestLeaveListManagerActivity
import com.rensabex.model.home.Notifications
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.executeAsyncTask
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import java.util.Comparator
import retrofit2.Call

class NotificationFragment :
    BaseFragment(),
    NotificationOnClickListener {
    /**
     * Created fresh in setRecyclerView, so they must exist before onNotificationsLoaded
     * dereferences them with !!.
     */
    private var notificationBrithdayAdapter: NotificationBrithdayAdapter? = null
    private var notificationRequestAdapter: NotificationRequestAdapter? = null

    private var offlinDialog: Dialog? = null
     /**
      * Holds the leave approval requests from the latest database load; its size drives the
      * request counters and the request header toggle.
      */
     var tempList = ArrayList<Notifications>()
     /**
      * Holds every non-request notification from the latest load; its size drives the information
      * header toggle.
      */
     var tempListbirth = ArrayList<Notifications>()
    private var _binding: FragmentNotificationBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var connectionChangeReceiver: BroadcastReceiver? = null
    /**
     * Collapses every section first so the later load can show only the parts that have data.
     */
    private fun getNotifications() {
        binding.clNoNotifcationData.visibility = View.GONE
        binding.clUsefullInfoRv.visibility = View.GONE
        binding.clServiceRequestRv.visibility = View.GONE
        binding.nsNotification.visibility = View.GONE
        if (isAdded) {
            setRecyclerView()
        }
    }

    private fun getNotification() {
        showLoading()
        WebService.instance.getNotifications(object : RemoteCallback<List<Notifications>>() {
            override fun onSuccess(notificationlist: List<Notifications>) {
                val preferenceHelper = PreferenceHelper.instance
                // The sync time is stored before the emptiness check, so an empty response also
                // counts as a sync.
                preferenceHelper!!.setNotificationSync(DateTimeUtil.currentTimeStamp)
                if (notificationlist.isEmpty()) {
                    binding.clNoNotifcationData.visibility = View.VISIBLE
                } else {
                    // Store every notification locally, keeping the dismissed state of ones already saved
                    for (i in notificationlist.indices) {
                        // Records the server order, e.g. the third item in the response gets
                        // displayOrder 2.
                        notificationlist[i].displayOrder = i
                        // A count of 0 means this id is not stored yet; ids are assumed non-null
                        // and !! throws otherwise.
                        if (SignifyApp.instance.appDatabase().notificationDao().getNumberOfNotification(
                                notificationlist[i].id!!
                            ) == 0
                        ) {
                            SignifyApp.instance.appDatabase().notificationDao().insertNotification(notificationlist[i])
                        } else {
                            // The stored dismissed flag is copied onto the fresh server copy so
                            // re-inserting it does not bring a dismissed item back.
                            if (SignifyApp.instance.appDatabase().notificationDao().getDismiss(notificationlist[i].id!!)) {
                                notificationlist[i].isDismiss = true
                            }
                            SignifyApp.instance.appDatabase().notificationDao().insertNotification(notificationlist[i])
                        }
                    }
                    // Only reached for a non-empty response; an empty one shows the empty state
                    // without reading the database.
                    getNotifications()
                }
                hideLoading()
            }

            // This and the failure callbacks below only stop the loader, leaving the current views
            // as they are.
            override fun onUnauthorized(message: String) {
                hideLoading()
            }

            override fun onFailed(
                message: String,
                errorCode: Int
            ) {
                hideLoading()
            }

            override fun onFailure(
                call: Call<List<Notifications>>,
                t: Throwable
            ) {
                hideLoading()
            }

            override fun onUnExpectedError(
                error: Int,
                message: String
            ) {
                hideLoading()
            }
        }
        )
    }

    /**
     * The three lambdas are passed in the order start, load, handle-result; the list returned by
     * loadNotificationsFromDb reaches onNotificationsLoaded as it.
     */
    private fun getLiveNotificationDataFromDB() {
        try {
            executeAsyncTask(
                lifecycleScope,
                { beginLoading() },
                { loadNotificationsFromDb() },
                { onNotificationsLoaded(it) }
            )

        }catch (e:Exception){
        }

    }
    private fun beginLoading() {
        showLoading()
    }
    private fun loadNotificationsFromDb(): List<Notifications?> {
      // Reads the stored notifications through the DAO query called with false.
      return  SignifyApp.instance.appDatabase().notificationDao().AllNotifications(false)

    }

    private fun onNotificationsLoaded(notifications: List<Notifications?>) {
        hideLoading()
        // Both lists are cleared so a reload replaces the earlier contents instead of appending to
        // them.
        tempList.clear()
        tempListbirth.clear()
        val notificationlist = notifications as ArrayList<Notifications?>
        if (notificationlist.isNotEmpty()) {
            binding.nsNotification.visibility = View.VISIBLE
            // Leave approval requests go to the request list, everything that is not a request to the info list
            for (q in notificationlist) {
                // Example: type "Request" with requestType "LeaveApproval" goes to tempList, type
                // "Birthday" goes to tempListbirth, and type "Request" with any other requestType
                // lands in neither list; requestType is only read, and only needs to be non-null,
                // when type starts with "Request".
                if (q!!.type!!.startsWith("Request") && q.requestType!!.startsWith("LeaveApproval")) {
                    tempList.add(q)
                } else if (!q.type!!.startsWith("Request")) {
                    tempListbirth.add(q)
                }
                notificationBrithdayAdapter!!.addItems(tempListbirth)
                binding.rvInformation.adapter = notificationBrithdayAdapter
                notificationRequestAdapter!!.addItems(tempList)
                binding.rvRequest.adapter = notificationRequestAdapter
            }
            // The branches are exclusive and checked in order. Once the first three cases are
            // ruled out, one of the two lists must be empty, so the last two branches can never
            // run: the request count is set whenever the request list has items.
            if (tempList.size > 0 && tempListbirth.size > 0) {
                binding.nsNotification.visibility = View.VISIBLE
                binding.clServiceRequest.visibility = View.VISIBLE
                binding.clUsefullInfo.visibility = View.VISIBLE
                binding.tvRequestCount.visibility = View.VISIBLE
                binding.tvRvRequestCount.visibility = View.VISIBLE
                binding.tvRequestCount.text = tempList.size.toString()
                binding.tvRvRequestCount.text = tempList.size.toString()
            } else if (tempList.isEmpty() && tempListbirth.isEmpty()) {
                binding.clNoNotifcationData.visibility = View.VISIBLE
            } else if (tempListbirth.isEmpty()) {
                binding.clUsefullInfo.visibility = View.GONE
                binding.clUsefullInfoRv.visibility = View.GONE
                binding.clServiceRequest.visibility = View.VISIBLE
                binding.tvRequestCount.visibility = View.VISIBLE
                binding.tvRvRequestCount.visibility = View.VISIBLE
                binding.tvRequestCount.text = tempList.size.toString()
                binding.tvRvRequestCount.text = tempList.size.toString()
            } else if (tempList.isEmpty()) {
                binding.clServiceRequest.visibility = View.GONE
                binding.clServiceRequestRv.visibility = View.GONE
            }
            else if (!tempList.isEmpty()){
                binding.tvRequestCount.visibility = View.VISIBLE
                binding.tvRvRequestCount.visibility = View.VISIBLE
                binding.tvRequestCount.text = tempList.size.toString()
                binding.tvRvRequestCount.text = tempList.size.toString()
                if(isAdded){
                    notificationRequestAdapter!!.addItems(tempList)
                    binding.nsNotification.visibility = View.VISIBLE
                    binding.clServiceRequest.visibility = View.VISIBLE
                }
            }
            else if (!tempListbirth.isEmpty()){
                notificationBrithdayAdapter!!.addItems(tempListbirth)
                binding.nsNotification.visibility = View.VISIBLE
                binding.clUsefullInfo.visibility = View.VISIBLE
            }
            // Listeners are attached only after the lists are filled, since the toggles read the
            // list sizes when tapped.
            getswipeNotification()
        } else if (notificationlist.isEmpty()) {
            // Shows the empty state when the database holds nothing for this query.
            binding.clNoNotifcationData.visibility = View.VISIBLE
            binding.nsNotification.visibility = View.GONE
        }
    }

    internal inner class DisplayOrderComparator : Comparator<Notifications> {
        override fun compare(o1: Notifications, o2: Notifications): Int {
            // Orders ascending by displayOrder and throws if either value is null.
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

    /**
     * Tapping the request header swaps it for the expanded list when there are requests; with
     * none, the header stays and the list stays hidden.
     */
    private fun toggleServiceRequest(view: View) {
        if (tempList.size ==0) {

            binding.clServiceRequest.visibility = View.VISIBLE
            binding.clServiceRequestRv.visibility = View.GONE
        }
        else if (tempList.size > 0) {
            binding.clServiceRequest.visibility = View.GONE
            binding.clServiceRequestRv.visibility = View.VISIBLE
        }
    }

    /**
     * Tapping the expanded request list collapses it back to its header.
     */
    private fun resetServiceRequest(view: View) {
        binding.clServiceRequest.visibility = View.VISIBLE
        binding.clServiceRequestRv.visibility = View.GONE
    }

    /**
     * Same expand rule as the request header, driven by tempListbirth.
     */
    private fun toggleUsefulInfo(view: View) {
        if (tempListbirth.size ==0) {
            binding.clUsefullInfo.visibility = View.VISIBLE
            binding.clUsefullInfoRv.visibility = View.GONE
        }
        else if (tempListbirth.size > 0) {
            binding.clUsefullInfo.visibility = View.GONE
            binding.clUsefullInfoRv.visibility = View.VISIBLE
        }
    }

    /**
     * Collapses the information list back to its header.
     */
    private fun resetUsefulInfo(view: View) {
        binding.clUsefullInfo.visibility = View.VISIBLE
        binding.clUsefullInfoRv.visibility = View.GONE
    }

    private fun getswipeNotification() {
        binding.clServiceRequest.setOnClickListener { toggleServiceRequest(it) }
        binding.clServiceRequestRv.setOnClickListener { resetServiceRequest(it) }
        binding.clUsefullInfo.setOnClickListener { toggleUsefulInfo(it) }
        binding.clUsefullInfoRv.setOnClickListener { resetUsefulInfo(it) }
        // requireContext throws once the fragment is detached, hence the isAdded guard before
        // building the swipe callbacks.
        if (isAdded) {
            val swipeBirthdayAdapterHandler: SwipeToDeleteCallback = object :
                SwipeToDeleteCallback(this.requireContext()) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The adapter is read from the RecyclerView when the swipe happens, so it is
                    // the one set by the latest load.
                    val adapter = binding.rvInformation.adapter as NotificationBrithdayAdapter
                    // Removes the swiped row at its absolute adapter position.
                    adapter.removeAt(viewHolder.absoluteAdapterPosition)
                }
            }
            // Each call attaches a new ItemTouchHelper to the same RecyclerView.
            val itemTouchHelper = ItemTouchHelper(swipeBirthdayAdapterHandler)
            itemTouchHelper.attachToRecyclerView(binding.rvInformation)
            val swipeRequestAdapterHandler: SwipeToDeleteCallback = object :
                SwipeToDeleteCallback(this.requireContext()) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val adapter = binding.rvRequest.adapter as NotificationRequestAdapter
                    adapter.removeAt(viewHolder.absoluteAdapterPosition)
                }
            }
            // Swipe handling for the request list, built the same way as for the information list.
            val itemTouchHelperRequest = ItemTouchHelper(swipeRequestAdapterHandler)
            itemTouchHelperRequest.attachToRecyclerView(binding.rvRequest)
        }
    }

    private fun offlineInfoDialog() {
        // The dialog is built from the current context each time the device goes offline and is
        // kept in offlinDialog so the receiver can dismiss it later.
        offlinDialog = Dialog(this.requireContext(), R.style.DialogTheme)
        // The image URL is the company image base plus "/no-connection"; the ObjectKey signature
        // lets Glide treat a changed image signature as a new cache entry.
        offlinDialog!!.showDialog(
            this.requireContext(),
            Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/no-connection",
            getString(R.string.offline_scorms),
            RequestOptions()
                .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
        )
        // The empty state is shown behind the dialog while offline.
        binding.clNoNotifcationData.visibility = View.VISIBLE
    }

    private fun onCardViewDismiss(
        positions: IntArray,
        list: ArrayList<Notifications>,
        adapter: NotificationBrithdayAdapter
    ) {
        // Each listed position is removed from the list and reported to the adapter; the toast and
        // full refresh follow once all are done.
        for (position in positions) {
            list.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        Toast.makeText(context, resources.getString(R.string.dismiss), Toast.LENGTH_SHORT).show()
        adapter.notifyDataSetChanged()
    }

    private fun setRecyclerView() {
        // Adapters are rebuilt on every load, so data from an earlier load is not reused.
        notificationBrithdayAdapter = NotificationBrithdayAdapter(activity, this)
        notificationRequestAdapter = NotificationRequestAdapter(this.requireContext(), this)
        getLiveNotificationDataFromDB()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)

        // Online: close any offline dialog, fetch again and hide the empty state. Offline: show
        // the dialog unless the activity is already destroyed.
        connectionChangeReceiver= object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (isOnline(context)) {
                    if (offlinDialog != null) offlinDialog!!.dismiss()
                    getNotification()
                    binding.clNoNotifcationData.visibility = View.GONE
                } else {
                    if (!this@NotificationFragment.requireActivity().isDestroyed()) {
                        offlineInfoDialog()
                    }
                }
            }
        }
        // The receiver is handed to the base fragment's registerNetworkBroadcast.
        registerNetworkBroadcast(connectionChangeReceiver!!)
        return binding.root
    }

    override fun onItemClick(
        view: View,
        position: Int,
        obj: Notifications
    ) {
        // Every item click opens the manager leave list whatever the position or item, passing the
        // "awaiting" extra.
        val intent = Intent(requireContext(), RequestLeaveListManagerActivity::class.java)
        intent.putExtra("awaiting", "AWAIT MANAGER APPROVAL")
        startActivity(intent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a fetch as soon as the view exists, then loads the "/no-programmes" image into
        // the empty-state view with the same cache signature as the offline dialog.
        getNotification()
        Glide.with(this)
            .load(Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/no-programmes")
            .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
            .into(binding.ivNoNotification)
    }
}
