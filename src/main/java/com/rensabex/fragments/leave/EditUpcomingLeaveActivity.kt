/*
 * Loads one upcoming leave record by id and shows its dates, booking type, summary and up to two
 * attached documents. The user can cancel the record, or resubmit it with a comment and new
 * attachments when the status is "AWAIT EMPLOYEE RESPONSE". intiView reads the intent extras and
 * calls getEditLeaveData, which copies the server response field by field into getEditResponse.
 * The submit and cancel actions then change that object's status and pass it to updateLeave. Files
 * picked or photographed collect in mediaResponse, and after a successful update getDocumnetFile
 * uploads them as multipart parts before the screen finishes with result code 103.
 */
package com.rensabex.fragments.leave

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.os.NetworkOnMainThreadException
import android.os.StrictMode
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityEditUpcomingLeaveBinding
import com.rensabex.model.Leave.Request.AddLeaveRequest
import com.rensabex.model.Leave.Response.GetEditUpcomingLeaveResponse
import com.rensabex.model.Leave.Response.GetLeaveDocumentResponse
import com.rensabex.model.Leave.Response.LeaveStatus
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketException
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * A single onClick dispatches by view id for the upload, camera, submit or cancel, and
 * open-existing-document actions.
 */
class EditUpcomingLeaveActivity : BaseActivity(), View.OnClickListener {

    /**
     * Body of the document being added in getDocumnetFile, reassigned for each item just before
     * its part is built.
     */
    lateinit var reqFile: RequestBody
    /**
     * Assigned each time getCancelDialog runs; its own Back and Proceed buttons dismiss it through
     * this field.
     */
    lateinit var deleteDialog: MaterialDialog
    /**
     * Last document or photo picked; each one is also appended to mediaResponse, which is the list
     * getDocumnetFile uploads.
     */
    var medias: AddLeaveRequest.DocumentsItem? = null
    /**
     * Only ever appended to in this class, so every pick in one session adds another upload, and a
     * non-empty list sends updateLeave into the upload step.
     */
    private  var mediaResponse: ArrayList<AddLeaveRequest.DocumentsItem> = ArrayList()
     /**
      * Filename given to the multipart part currently being built, taken from the item's
      * documentName.
      */
     var filename:String = ""
    var parts: ArrayList<MultipartBody.Part> = ArrayList()
    /**
     * Server URL of the first existing document; the file-name row opens it only when this is
     * non-empty, so an empty value means nothing is loaded.
     */
    var fileDocUri: String=""
    var extensionDocUri: String=""
    var nameDocUri: String=""
    // The file the camera writes the photo to; given an output, a camera returns no data URI.
    private var cameraUri: Uri? = null
    /**
     * Same three values for the second existing document, which is shown in the camera row.
     */
    var fileImageUri: String=""
    var extensionImageUri: String=""
    var nameImageUri: String=""
    /**
     * Runs on each connectivity broadcast: it shows the offline snackbar when isOnline is false,
     * else reruns intiView, which reloads the record.
     */
    private var connectionChangeReceiver: BroadcastReceiver? = null
    private lateinit var binding : ActivityEditUpcomingLeaveBinding
    private val di: DI by lazy { SignifyApp.getInstance().di }
    private val factory: LeaveModelFactory by di.instance()
    private lateinit var viewModel: LeaveViewModel
    /**
     * Working copy of the leave that is sent back to the server; intiView replaces it with a fresh
     * object and getEditLeaveData fills it in.
     */
    private var getEditResponse: GetEditUpcomingLeaveResponse? = null
    /**
     * The binding must exist before setContentView, and viewModel must exist before the receiver
     * is registered, because an online broadcast calls intiView, which starts a load through
     * viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditUpcomingLeaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, factory).get(LeaveViewModel::class.java)
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if(!isOnline(context)){
                    getSnackBar()
                }
                else{
                    intiView()
                }
            }
        }

        registerNetworkBroadcast(connectionChangeReceiver!!)
        // The record loads here and again on every online broadcast, so the load can run more than
        // once per screen.
        intiView()
        // Back finishes without calling setResult, so the caller gets the default canceled result
        // rather than 103.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

         /**
          * Because getEditResponse is replaced at the start, any status or comment set earlier is
          * dropped until getEditLeaveData refills it.
          */
         private fun intiView(){
        getEditResponse = GetEditUpcomingLeaveResponse()
           binding.tvToolbarTitle.text = getString(R.string.leave)
        binding.ivClose.setOnClickListener(View.OnClickListener {
            finish()
        })
        // Both !! operators throw if the preference instance or its primaryColor is null, and
        // Color.parseColor throws on a string it can't parse.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        if (intent != null) {
             val intent = intent
             // A missing LEAVE_ID extra gives 0, and that id is passed to the load unchanged.
             val leaveId = intent.getIntExtra("LEAVE_ID", 0)
             val status = intent.getStringExtra("LEAVE_STATUS")
            binding.tvHeaderNewRequest.text = status
                binding.btnCancel.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
             
             // "CANCELLED" hides the action button; "AWAIT EMPLOYEE RESPONSE" relabels it as
             // submit and shows the upload, camera and comment views; any other status leaves it
             // as the cancel button.
             if(status == "CANCELLED"){
                 binding.btnCancel.visibility = View.GONE
             }
             else if(status == "AWAIT EMPLOYEE RESPONSE"){
                 binding.btnCancel.text = getString(R.string.submit)
                 binding.ivUploadDoc.visibility = View.VISIBLE
                 binding.tvHeaderUploaded.visibility = View.VISIBLE
                 binding.ivcamero.visibility = View.VISIBLE
                 binding.ctCommentHeader.visibility = View.VISIBLE
                 binding.etComment.visibility = View.VISIBLE
            }
             getEditLeaveData(leaveId)

        }
        // Listeners are set again on every intiView call; each set replaces the previous listener,
        // so clicks are not handled twice.
        binding.ivUploadDoc.setOnClickListener(this)
        binding.ivcamero.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.ctFileCameroName.setOnClickListener(this)
        binding.ctFileDocName.setOnClickListener(this)
    }

    /**
     * The button's label decides the action: a label equal to the submit string (ignoring case)
     * resubmits with status "AWAITING MANAGER APPROVAL" and the typed comment, and any other label
     * opens the cancel dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCancel -> {
                val bt = findViewById<AppCompatButton>(R.id.btnCancel)
                if(bt.text.toString().equals(getString(R.string.submit),ignoreCase = true)){
                    getEditResponse?.status = "AWAITING MANAGER APPROVAL"
                    val tvComment = findViewById<AppCompatEditText>(R.id.etComment)
                    getEditResponse?.comment = tvComment.text.toString()
                    updateLeave(getEditResponse)
                }
                else {
                    getCancelDialog()
                }
            }
            R.id.ivUploadDoc -> {
                setDoc()
            }
            R.id.ivcamero -> {
                setCamera()
            }
            R.id.ctFileDocName -> {
                // Opens the first existing attachment only after getEditLeaveData has stored its
                // URL.
                if(fileDocUri.isNotEmpty()) openDocument(fileDocUri,nameDocUri, extensionDocUri)
            }
            R.id.ctFileCameroName -> {
                if(fileImageUri.isNotEmpty()) openDocument(fileImageUri,nameImageUri, extensionImageUri)
            }
        }
    }
      /**
       * Builds a dialog that can't be dismissed by back or an outside touch, so the user must
       * press Back or Proceed.
       */
      private fun getCancelDialog() {
        deleteDialog = MaterialDialog(this).apply {
            title(null, getString(R.string.cancel_request))
            customView(R.layout.dialog_cancel_upcoming_edit_leave, scrollable = true, horizontalPadding = true)
            cancelable(false)
            cancelOnTouchOutside(false)

        }
        deleteDialog.show()

        // The custom view is looked up after show(); the !! throws if the dialog has no custom
        // view.
        val view = deleteDialog.getCustomView()
        val comments = view!!.findViewById<EditText>(R.id.etReasons)
        val sc_termscondition = view.findViewById<SwitchCompat>(R.id.scAgree)
        val cencel = view.findViewById<AppCompatButton>(R.id.btnBack)
        val confirm = view.findViewById<AppCompatButton>(R.id.btnProceed)
          cencel.setOnClickListener {
              deleteDialog.dismiss()
        }
        confirm.setOnClickListener {
            // Proceed works only while the agree switch is on; it then sets status to the
            // cancelled string resource and stores the typed reason. Because updateLeave checks
            // only for "AWAITING MANAGER APPROVAL", this status takes the cancel branch there.
            if(sc_termscondition.isChecked){
                getEditResponse?.status = getString(R.string.cancelled)
                getEditResponse?.cancellationReason = comments.text.toString()
                deleteDialog.dismiss()
                updateLeave(getEditResponse)
                return@setOnClickListener
            }
            else {
                Toast.makeText(applicationContext, "Please Acknowledge and agree!", Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            }
        }
    }

       /**
        * The loader is shown before the request and hidden after success or after each of the four
        * caught exception types; only ApiException shows a message, and exceptions of other types
        * are not caught in this method.
        */
       @SuppressLint("SetTextI18n")
       private fun getEditLeaveData(leaveId: Int){
           
           lifecycleScope.launch {

               try {
                   Constant.showNewLoading(this@EditUpcomingLeaveActivity)
                   val response = viewModel.GetEditLeaveUpcoming(leaveId)
                   Constant.newHideLoading()
                   // Fields are copied into the existing object rather than replacing it, so the
                   // instance created in intiView is the one later sent by updateLeave.
                   getEditResponse?.comment = response.comment
                   getEditResponse?.description = response.description
                   getEditResponse?.documents = response.documents
                   getEditResponse?.employeeNameSurname = response.employeeNameSurname
                   getEditResponse?.employeeNumber = response.employeeNumber
                   getEditResponse?.employeePhoto = response.employeePhoto
                   getEditResponse?.endDate = response.endDate
                   getEditResponse?.endTime = response.endTime
                   getEditResponse?.leaveBookingType = response.leaveBookingType
                   getEditResponse?.leaveRecordID = response.leaveRecordID
                   getEditResponse?.leaveType = response.leaveType
                   getEditResponse?.leaveTypeBalance = response.leaveTypeBalance
                   getEditResponse?.processedStatus = response.processedStatus
                   getEditResponse?.schemaID = response.schemaID
                   getEditResponse?.startDate = response.startDate
                   getEditResponse?.startTime = response.startTime
                   getEditResponse?.summaryAction = response.summaryAction
                   getEditResponse?.summaryDetail = response.summaryDetail
                   // The server's status is replaced here; both the submit path in onClick and the
                   // cancel dialog set status again before calling updateLeave.
                   getEditResponse?.status = LeaveStatus.MANAGER_APPROVED.code
                   if (response.leaveType != null) {
                       binding.etDropDownActiveLeave.setText(response.leaveType)
                   }
                   DateTimeUtil.getEditLeavePeriod(response.startDate,response.endDate);

                   binding.etDate.text = DateTimeUtil.getEditLeavePeriod(response.startDate,response.endDate)
                   if (response.startTime != null) {
                       // Each time is formatted only when present; otherwise the field keeps
                       // whatever text the layout gives it.
                       binding.etStartTime.text = DateTimeUtil.getEditLeaveimeList(response.startTime!!)
                   }
                   if (response.endTime != null) {
                       binding.etEndTime.text =    DateTimeUtil.getEditLeaveimeList(response.endTime!!)
                   }

                   // The booking type is matched by case-sensitive substring: "half" highlights
                   // half day, then "full" highlights full day and hides the time fields, and
                   // anything else highlights short time and shows them. For example, "halfday"
                   // takes the first branch, while "Half Day" falls through to short time.
                   if (null!=response.leaveBookingType){
                       if (response.leaveBookingType!!.contains("half")){

                           binding.ctHalfday.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_day_fulfil_leave, theme)
                           binding.ctHalfday.backgroundTintList = ColorStateList.valueOf(Color.parseColor (
                               PreferenceHelper.getInstance()!!.primaryColor!!))
                           binding.ctFullday.background = null
                           binding.ctShortTime.background = null
                           binding.ctShortTime.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.black87))
                           binding.ctHalfday.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.white));
                           binding.ctFullday.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.black87))

                       }
                       else if (response.leaveBookingType!!.contains("full")){
                           binding.ctFullday.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_day_fulfil_leave, theme)
                           binding.cvStartTime.visibility = View.GONE
                           binding.tvHeaderTo.visibility = View.GONE
                           binding.cvEndTime.visibility = View.GONE
                           binding.ctFullday.backgroundTintList = ColorStateList.valueOf(Color.parseColor (
                               PreferenceHelper.getInstance()!!.primaryColor!!))
                           binding.ctHalfday.background = null
                           binding.ctShortTime.background = null
                           binding.ctShortTime.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.black87))
                           binding.ctHalfday.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.black87));
                           binding.ctFullday.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.white))

                       }
                       else{
                           binding.ctShortTime.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_day_fulfil_leave, theme)
                           binding.cvStartTime.visibility = View.VISIBLE
                           binding.tvHeaderTo.visibility = View.VISIBLE
                           binding.cvEndTime.visibility = View.VISIBLE
                           binding.ctShortTime.backgroundTintList = ColorStateList.valueOf(Color.parseColor ( PreferenceHelper.getInstance()!!.primaryColor!!))
                           binding.ctHalfday.background = null
                           binding.ctFullday.background = null
                           binding.ctShortTime.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.white))
                           binding.ctHalfday.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.black87));
                           binding.ctFullday.setTextColor(ContextCompat.getColor(this@EditUpcomingLeaveActivity, R.color.black87))

                       }
                   }
                   // The first document fills the doc row and the second fills the camera row; any
                   // further entries are not shown. A null or empty list hides both rows and the
                   // uploaded header.
                   val docs = response.documents
                   if (null!= docs && docs.isNotEmpty()) {
                       if(docs[0] !== null){
                           binding.ctFileDocName.visibility = View.VISIBLE
                           // With documentName "Sick note" and extension "pdf", the row reads
                           // "Sick note.pdf". The !! operators below throw if the URL, extension
                           // or name is null.
                           binding.ctFileDocName.text = docs[0]?.documentName+"."+ docs[0]?.extension
                           fileDocUri = docs[0]?.documentURL!!
                           extensionDocUri = docs[0]?.extension!!
                           nameDocUri = docs[0]?.documentName!!
                       }
                       if(docs.size > 1){
                           if(docs[1] !== null){
                               binding.ctFileCameroName.visibility = View.VISIBLE
                               binding.ctFileCameroName.text = docs[1]?.documentName+"."+ docs[1]?.extension
                               fileImageUri = docs[1]?.documentURL!!
                               extensionImageUri = docs[1]?.extension!!
                               nameImageUri = docs[1]?.documentName!!
                           }
                           else{
                               binding.ctFileCameroName.visibility = View.GONE
                           }
                       } else{
                           binding.ctFileCameroName.visibility = View.GONE
                       }
                   }
                   else{
                       binding.tvHeaderUploaded.visibility = View.GONE
                       binding.ctFileDocName.visibility = View.GONE
                       binding.ctFileCameroName.visibility = View.GONE
                   }
                   if (response.summaryDetail != null) {
                       // summaryDetail is split at its first ';': "Annual;3 days" shows "Annual"
                       // here and "3 days" in the next label.
                       binding.ctLeaveRequestdata.text = response.summaryDetail?.substringBefore(";")
                   }
                   if (response.summaryAction != null) {
                       // substringAfter returns the whole string when there is no ';', and the
                       // elvis gives "" when summaryDetail is null.
                       val arrayString: String =  response.summaryDetail?.substringAfter(";") ?: "";
                       binding.ctLeaveRequestingdata.text = arrayString
                   }
                   if (response.comment != null) {
                       binding.etComment.setText(response.comment)
                   }
               } catch (e: ApiException) {
                   Constant.newHideLoading()
                   e.message?.let {
                       DialogAlert().showDialog(
                           this@EditUpcomingLeaveActivity,
                           it
                       )
                   }

               } catch (e: NoInternetException) {
                   Constant.newHideLoading()
               } catch (e: ConnectException) {
                   Constant.newHideLoading()
               }
               catch (e: SocketException) {
                   Constant.newHideLoading()
               }
           }
       }

       private fun setDoc() {

           val intent = Intent(Intent.ACTION_GET_CONTENT)
           val files = arrayOf("application/pdf","application/doc","text/plain","application/msword",
               "application/vnd.ms-powerpoint","application/vnd.ms-excel")
           intent.type = "*/*"
           intent.putExtra(Intent.EXTRA_MIME_TYPES, files)
           val chooserIntent = Intent.createChooser(intent, "Choose a file")
           chooseFileLauncher.launch(chooserIntent)

    }
    /**
     * Handles only the camera result; the document picker's result goes through chooseFileLauncher
     * instead.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 1 is the value passed to b in setCamera. The photo is in the
                // camera's data URI if it sends one, else in cameraUri.
                1 -> {
                    val fileUri = data?.data ?: cameraUri ?: return
                    binding.ctFileCameroName.visibility = View.VISIBLE
                    val uri = fileUri.toString()
                    // The substring keeps the dot: a URI ending "Image123.jpg" gives ".jpg", so
                    // the label and name are "Image.jpg". A URI with no dot gives just "Image".
                    val x = uri.lastIndexOf(".")
                    val extensionImg =  if (x >= 0) uri.substring(x + 0) else ""
                    val fileName = "Image"+extensionImg
                    binding.ctFileCameroName.text =fileName
                    // The URI string and this name are stored for getDocumnetFile to open and send
                    // later.
                    this.medias = AddLeaveRequest.DocumentsItem(fileUri.toString(),0,fileName)
                    this.medias?.let { mediaResponse.add(it) }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so it is registered before the activity starts, as
     * registerForActivityResult requires.
     */
    @SuppressLint("SetTextI18n")
    private val chooseFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val fileUri = result.data?.data
            binding.ctFileDocName.visibility = View.VISIBLE
            // A result without a data URI throws at the !!. The extension comes from the URI's
            // MIME type, so "application/pdf" gives "pdf" and the stored name "Document.pdf".
            val extensioDoc = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(fileUri!!))
            binding.ctFileDocName.text = getString(R.string.doc_doc) + extensioDoc
            this.medias=AddLeaveRequest.DocumentsItem(fileUri.toString(),0,"Document."+extensioDoc);
            medias?.let { mediaResponse.add(it) }
        }

    }
    /**
     * Creates an empty temp .jpg in cacheDir and exposes it through FileProvider. The authority
     * must match a provider declared for the app, or getUriForFile throws.
     */
    private fun setCamera(){
        cameraUri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider",
            File.createTempFile("Image", ".jpg", cacheDir))
        // Request code 1 ties this launch to the branch in onActivityResult.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), 1)

    }

    /**
     * The update succeeds only with a non-null response and a non-empty Message. With pending
     * attachments, control passes to getDocumnetFile, which finishes the screen; otherwise the
     * result is set here.
     */
    private fun updateLeave(getEditResponse: GetEditUpcomingLeaveResponse?){
        lifecycleScope.launch {

            try {
                Constant.showNewLoading(this@EditUpcomingLeaveActivity)

             var response =
                   getEditResponse?.let { viewModel.UpdateLeaveUpcoming(it) }
                if(null!=response){
                    Constant.newHideLoading()
                    if (response.Message.isNotEmpty()){
                        if(mediaResponse.isNotEmpty()){
                            // The status goes along so the upload step can choose the same success
                            // or cancel message.
                            getDocumnetFile(getEditResponse!!.leaveRecordID,getEditResponse.status)
                        }
                        else {
                            // This intent only carries the result extras through setResult; it is
                            // not started.
                            val intent = Intent(this@EditUpcomingLeaveActivity,UpComingLeaveListActivity::class.java)

                            // Any status other than "AWAITING MANAGER APPROVAL" is treated as a
                            // cancellation: it adds the cancel flag and sets statusOfLeaveUpcoming
                            // to 1 in preferences.
                            if (getEditResponse!!.status == "AWAITING MANAGER APPROVAL") {
                                intent.putExtra("LEAVE_UPCOMING_BALANCE", getString(R.string.leave_request_success))
                            }
                            else{
                                intent.putExtra("LEAVE_UPCOMING_BALANCE", getString(R.string.leave_request_cancel))
                                intent.putExtra("LEAVE_UPCOMING_BALANCE_CANCEL", true)
                                PreferenceHelper.getInstance()!!.statusOfLeaveUpcoming = 1
                            }
                            setResult(103,intent)
                            finish()
                            }
                    }

                }
            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let {
                    DialogAlert().showDialog(this@EditUpcomingLeaveActivity,it)
                }

            } catch (e: NoInternetException) {
                Constant.newHideLoading()
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            }
            catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
    }
    /**
     * For each pending item it opens the stored URI, reads all of its bytes and builds one part.
     * An item whose stream can't be opened is skipped, and the rest are still sent.
     */
    @SuppressLint("Recycle")
    private fun getDocumnetFile(leaveRecordID: Int?, status: String?) {
        lifecycleScope.launch {

                try {
                    Constant.showNewLoading(this@EditUpcomingLeaveActivity)
                    val map = HashMap<String, Any>()
                    parts.clear()
                    for (i in 0..mediaResponse.size-1) {

                        var bytes = ByteArray(0)
                        var inputStream: InputStream?=null
                        try {
                            inputStream =  contentResolver.openInputStream(Uri.parse(mediaResponse[i].documentURL));
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace();
                            continue
                        }
                        try {
                            // The whole stream is read into the buffer.
                            bytes = inputStream?.readBytes() ?: ByteArray(0);
                        } catch (e: IOException) {
                            e.printStackTrace();
                        }
                        try {
                            inputStream?.read(bytes);
                        } catch (e: IOException) {
                            e.printStackTrace();
                        }
                        if (contentResolver.getType(Uri.parse(mediaResponse[i].documentURL)) != null) {  // its .content
                            filename = mediaResponse[i].documentName
                            reqFile = bytes.toRequestBody(contentResolver.getType(Uri.parse(mediaResponse[i].documentURL))?.toMediaTypeOrNull())
                        }
                        else {
                            val url = Uri.parse(mediaResponse[i].documentURL).toString()
                            val uri = url.replace("file://", "")
                            var file = File(uri)
                            filename = mediaResponse[i].documentName
                            reqFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                        }
                        // parts is a field, emptied at the start of each call, so only this call's
                        // documents are sent.
                        parts.add(prepareFilePart(filename, reqFile))
                    }
                    map["leaveRecordID"] = createPartString("0")
                    var getLeaveDocumentResponse :ArrayList<GetLeaveDocumentResponse>? = null
                    // With a null leaveRecordID no upload request is made, the response stays
                    // null, and the screen stays open with only the loader hidden.
                    getLeaveDocumentResponse  = leaveRecordID?.let {
                        viewModel .GetLeaveUploadDocument(
                            it,
                            parts
                        )
                    }
                    if(getLeaveDocumentResponse!=null)
                    {
                        // Each entry marked uploaded sets result 103 and finishes, and the extras
                        // are the same each time. If no entry is marked uploaded, the screen stays
                        // open.
                        for (i in 0 until getLeaveDocumentResponse.size)
                        {
                            if (getLeaveDocumentResponse[i].uploaded == true)
                            {
                                val intent = Intent(this@EditUpcomingLeaveActivity,UpComingLeaveListActivity::class.java)
                                if (status == "AWAITING MANAGER APPROVAL") {
                                    intent.putExtra("LEAVE_UPCOMING_BALANCE", getString(R.string.leave_request_success))
                                } else {
                                    intent.putExtra("LEAVE_UPCOMING_BALANCE", getString(R.string.leave_request_cancel))
                                    intent.putExtra("LEAVE_UPCOMING_BALANCE_CANCEL", true)
                                }
                                setResult(103,intent)
                                finish()
                            }
                        }
                    }

                    Constant.newHideLoading()

                } catch (e: ApiException) {
                    Constant.newHideLoading()
                    e.message?.let {
                        DialogAlert().showDialog(
                            this@EditUpcomingLeaveActivity,
                            it
                        )
                    }

                } catch (e: NoInternetException) {
                    Constant.newHideLoading()
                } catch (e: ConnectException) {
                    Constant.newHideLoading()
                }catch (e: SocketException) {
                    Constant.hideLoading()
                }


        }

    }
    /**
     * The form field name is always "file", and partName becomes the filename: "Image.jpg" gives
     * name="file"; filename="Image.jpg".
     */
    private fun prepareFilePart(partName: String, fileUri: RequestBody): MultipartBody.Part {
        return MultipartBody.Part.createFormData("file", partName, fileUri)
    }

    /**
     * A null or blank value (after trimming characters up to and including space) gives an empty
     * form body; any other value is sent untrimmed, so " 7 " stays " 7 ".
     */
    fun createPartString(descriptionString: String?): RequestBody {
        return if (null != descriptionString && !TextUtils.isEmpty(descriptionString.trim { it <= ' ' })
        ) descriptionString.toRequestBody(
            MultipartBody.FORM
        ) else "".toRequestBody(MultipartBody.FORM)
    }

    // Returns the content length reported by the server for the download.
    suspend fun downloadFile(fileURL: String?, directory: File): Int {
        // Copies in chunks of 1024 * 1024 bytes. The result stays 0 when a caught exception
        // occurs, and contentLength is -1 when the server sends no length, so the >0 check in
        // openDocument opens nothing in either case.
        val MEGABYTE: Int = 1024 * 1024;
        var totalSize: Int = 0;

        try {
            Constant.showNewLoading(this@EditUpcomingLeaveActivity)
            // The connection and the copy run off the main thread; the caller waits for the size.
            withContext(Dispatchers.IO) {
            val url = URL(fileURL)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.setRequestProperty(
                "Authorization",
                PreferenceHelper.getInstance()!!.getToken()
            )
            urlConnection.connect()
            val inputStream: InputStream = urlConnection.inputStream
            // Writes to the File passed as directory; openDocument passes the final target path
            // here.
            val fileOutputStream = FileOutputStream(directory)
            totalSize = urlConnection.contentLength
            val buffer = ByteArray(MEGABYTE)
            var bufferLength = 0
            // read returns -1 at end of stream, which ends the loop; each chunk writes only the
            // bufferLength bytes actually read.
            while (inputStream.read(buffer).also({ bufferLength = it }) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength)
            }
            fileOutputStream.close()
            }
            Constant.newHideLoading()
        } catch (e: FileNotFoundException) {
            Constant.newHideLoading()
            e.printStackTrace()
            e.toString()
        }
        catch (e: NetworkOnMainThreadException) {
            Constant.newHideLoading()
            e.printStackTrace()
            e.toString()
        }
        catch (e: MalformedURLException) {
            Constant.newHideLoading()
            e.printStackTrace()
            e.toString()
        }
        catch (e: IOException) {
            Constant.newHideLoading()
            e.printStackTrace()
            e.toString()
        }

        return totalSize
    }
    /**
     * The local copy lives at the app's external files dir plus name.extension, so "Sick note"
     * with "pdf" gives <dir>/Sick note.pdf. An existing copy opens at once; otherwise it is
     * downloaded from uript first.
     */
    private fun openDocument( uript: String, name: String, extension: String){
        val baseDir = getExternalFilesDir(null)
        var path =File(baseDir,name+"."+extension)
        // A name that resolves outside the base dir, such as "../x", makes the method return
        // without opening or downloading anything.
        if (!isInsideFolder(baseDir, path)) {
            return
        }

        val policy: StrictMode.ThreadPolicy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        if (path.exists()) {
            val uri: Uri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName.toString() + ".provider",
                path
            )

            val intent = Intent(Intent.ACTION_VIEW)

            // The extension is matched in lowercase; one that isn't listed, such as "txt", leaves
            // the intent's data and type unset.
            when (extension.lowercase(Locale.getDefault())) {
                "pdf" -> {
                    intent.setDataAndType(uri, "application/pdf")
                }
                "docx" -> {
                    intent.setDataAndType(uri, "application/msword")
                }
                "ppt","pptx" -> {
                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                }

                "jpeg", "jpg", "png" -> {
                    intent.setDataAndType(uri, "image/*")
                }
                "mp4" -> {
                    intent.setDataAndType(uri, "video/*");
                }


            }

            // The read-grant flag lets the chosen viewer read the FileProvider URI, and NEW_TASK
            // is added to the chooser.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, "Open File")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chooser)

        } else {
            // downloadFile suspends while the transfer runs on the IO dispatcher, then the same
            // viewer intent is built only if a positive size was reported and the file now exists.
            lifecycleScope.launch {
            if(downloadFile(uript,path)>0){
                if (path.exists()){
                    val uri: Uri = FileProvider.getUriForFile(
                        this@EditUpcomingLeaveActivity,
                        applicationContext.packageName.toString() + ".provider",
                        path
                    )

                    val intent = Intent(Intent.ACTION_VIEW)

                    when (extension.lowercase(Locale.getDefault())) {
                        "pdf" -> {
                            intent.setDataAndType(uri, "application/pdf")
                        }
                        "docx" -> {
                            intent.setDataAndType(uri, "application/msword")
                        }
                        "ppt","pptx" -> {
                            intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                        }

                        "jpeg", "jpg", "png" -> {
                            intent.setDataAndType(uri, "image/*")
                        }
                        "mp4" -> {
                            intent.setDataAndType(uri, "video/*");
                        }


                    }

                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val chooser = Intent.createChooser(intent, "Open File")
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(chooser)
                }
            }
            }
        }


    }

    /**
     * Canonical paths resolve ".." and links before comparing. Requiring the base path plus a
     * separator as prefix rejects the base itself and siblings: with base "/d/files",
     * "/d/files2/a" fails. A null base falls back to the canonical form of File(""), and an
     * IOException gives false.
     */
    private fun isInsideFolder(base: File?, file: File): Boolean {
        return try {
            val baseCanonical = (base ?: File("")).canonicalFile
            val fileCanonical = file.canonicalFile
            fileCanonical.parentFile != null &&
                fileCanonical.path.startsWith(baseCanonical.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    //region Snack bar
    private fun getSnackBar() {
        // Called by the connectivity receiver when isOnline reports no connection, using the
        // leave_offline text and the task_datedue color.
        val color = getColor(R.color.task_datedue)
        showSuccessLeaveOfflineSnackBar(
            getString(R.string.leave_offline),
            this,
            color
        )
    }
    //endregion
}
