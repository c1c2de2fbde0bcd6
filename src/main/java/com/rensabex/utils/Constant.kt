/*
 * Holds the string keys that screens and settings pass between them, plus shared helpers. The
 * helpers cover loading dialogs, connectivity checks, logout, course sharing, an account sync
 * flow, and file download and unzip routines. Sync runs as a chain: SyncAccount measures pending
 * local data, syncDialogNew shows it, and Sync Now calls syncFavourites. After that, the
 * getStepType, getStepStatusType and getStepTypeInclusion checks each either request changed
 * records or move on to the next stage, ending at getSchemaSettings. The two loading dialogs live
 * in shared companion fields, so each show must be matched by the hide for that field.
 */
package com.rensabex.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatIntString
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.getDataFolder
import com.rensabex.activity.login.LoginActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.achievements.SyncDialogAdapter
import com.rensabex.fragments.home.HomeFragment
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.home.SyncItems
import com.rensabex.model.learningportal.DownloadOverlap
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.downloadUtils.DownloadProgressInterceptor
import com.rensabex.utils.downloadUtils.ProgressResponseBody
import com.rensabex.webservice.APIService
import com.rensabex.webservice.WebService

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.ZipInputStream

import kotlin.jvm.internal.Ref
import kotlin.math.pow

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Instance members are the theme colour and font getters plus the download, unzip and file-writing
 * routines; get the shared object through getInstance. Everything inside the companion object is
 * reached as Constant.X without an instance.
 */
class Constant {

    /// Post login screen
    @JvmField
    val HOME = "HOME"
    val MY_DETAIL = "MY_DETAIL"
    val MY_ACHIEVEMENTS = "My Achievements"
    val LEARNING_PORTAL = "Learning Portal"
    val NOTIFICATION = "NOTIFICATION"

    val LEAVE = "Leave"
    val TASK = "Tasks"
    val LOGBOOK = "Logbook"
    val ASSESSMENTS = "Assessments"
    val PERFORMANCE_MANAGEMENT = "Performance Management"
    val SURVEYS = "Surveys"

    @JvmField
    val DRAWER_OPEN = "DRAWER_OPEN"

    val HTTP_UNAUTHORIZED = "HTTP_UNAUTHORIZED"

    val MESSAGE = "MESSAGE"

    @JvmField
    val UNAUTHORIZED_MESSAGE = "UNAUTHORIZED_MESSAGE"
    val ACTION_CODE_503 = "ACTION_CODE_503"
    val ACTION_CODE_401 = "ACTION_CODE_401"


    @JvmField
    val LEARNING_PORTAL_MYTRAININGREQUIREMENTS = "LEARNING_PORTAL_MYTRAININGREQUIREMENTS"
    @JvmField
    val LEARNING_PORTAL_MY_FAV_COURCES = "LEARNING_PORTAL_MY_FAV_COURCES"

    @JvmField
    val LEARNING_PORTAL_MYRECENTCOURSES = "LEARNING_PORTAL_MYRECENTCOURSES"

    @JvmField
    val LEARNING_PORTAL_ELEARNINGPROGRAMMES = "LEARNING_PORTAL_ELEARNINGPROGRAMMES"

    @JvmField
    val LEARNING_PORTAL_DOWNLOADEDCOURSES = "LEARNING_PORTAL_DOWNLOADEDCOURSES"

    @JvmField
    val LEARNING_PORTAL_NEWEDCOURSES = "LEARNING_PORTAL_NEWEDCOURSES"

    @JvmField
    val LEARNING_PORTAL_NEWEMPLOYEE = "LEARNING_PORTAL_NEWEMPLOYEE"
    /**
     * Chunk size in bytes for extractFile; each read copies at most this many bytes of the current
     * zip entry before writing them out.
     */
    private val BUFFER_SIZE = 4096


    /**
     * Parsed from the stored preference on every read, so a colour change in PreferenceHelper
     * shows up at once. Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
     * IllegalArgumentException on anything else. A missing helper or colour throws
     * NullPointerException through the !! operators.
     */
    val mainBackgroundColor: Int
        get() {
            val preferenceHelper = PreferenceHelper.getInstance()
            return Color.parseColor(preferenceHelper!!.mainBackgroundColor!!)
        }


    /**
     * Same parsing and failure rules as mainBackgroundColor, read from the primaryColor preference
     * instead.
     */
    val primaryColor: Int
        get() {
            val preferenceHelper = PreferenceHelper.getInstance()
            return Color.parseColor(preferenceHelper!!.primaryColor!!)
        }


    /**
     * A new Typeface is loaded from the app assets on every access, so keep the result when it is
     * applied to many views.
     */
    val typeFaceRegular: Typeface
        get() = Typeface.createFromAsset(
            SignifyApp.getInstance().assets,
            "fonts/roboto_regular.ttf"
        )


    val typeFaceMedium: Typeface
        get() = Typeface.createFromAsset(
            SignifyApp.getInstance().assets,
            "fonts/roboto_medium.ttf"
        )


    companion object {

        // Shared by every caller; reading it before any code has assigned it throws
        // UninitializedPropertyAccessException.
        lateinit var snackbar: Snackbar

        // Slot used by showLoading, showloading and hideLoading. Only the most recently stored
        // dialog can be dismissed, and the field keeps its reference after dismissal.
        var mProgressDialog: CustomProgressDialog? = null
        // Separate slot for showNewLoading and newHideLoading, so the two loading indicators are
        // shown and hidden independently of each other.
        var mNewProgressDialog: CustomProgressDialog? = null

        private var myClipboard: ClipboardManager? = null

        // Evaluated once, when the companion object is first initialised, so a later change to the
        // system API URL is not picked up. Image addresses are this value plus the schema id plus
        // a suffix such as SYNC_IMAGE, e.g. base + "api/v2/images/" + "12" + "/sync".
        @JvmField
        val COMPANY_IMAGE_URL =
            ConfigBuildType.getInstance()!!.getSystemAPIURL() + "api/v2/images/"

        // One list reused by every SyncAccount call. It is cleared first and then handed to the
        // dialog adapter, so a second sync rebuilds the same object a still-open dialog may be
        // showing.
        private val syncItemsArrayList: ArrayList<SyncItems> = ArrayList()

        @JvmField
        val NODE_PATHWAY = "NODE_PATHWAY"

        @JvmField
        val RATING_DATA = "RATING_DATA"

        @JvmField
        val VIDEO_PATH = "VIDEO_PATH"

        @JvmField
        val MYDETAIL_URL = "MyDetailsURL"

        /*company Logo*/
        @JvmField
        val COMPANY_LOGO_IMAGE = "/company-logo"

        @JvmField
        val Completed = "Completed"

        @JvmField
        val Due = "Due"

        @JvmField
        val Failed = "Failed"

        @JvmField
        val Pending = "Pending"

        @JvmField
        val None = "None"

        // Step type names. downloadFile and deleteFile compare StepDetail.type against these
        // ignoring case, so the stored type text must match apart from letter case.
        @JvmField
        val LINKITEM_ACCEPTANCE = "LINKITEM_ACCEPTANCE"

        @JvmField
        val LINKITEM_DOCUMENT = "LINKITEM_DOCUMENT"

        @JvmField
        val LINKITEM_QM = "LINKITEM_QM"

        @JvmField
        val LINKITEM_LEARNINGGUIDE = "LINKITEM_LEARNINGGUIDE"

        @JvmField
        val LINKITEM_SYSTEMMOVIE = "LINKITEM_SYSTEMMOVIE"

        @JvmField
        val LINKITEM_CLASS = "LINKITEM_CLASS"

        @JvmField
        val LINKITEM_COMMENT = "LINKITEM_COMMENT"

        @JvmField
        val LINKITEM_CERTIFICATIONPOINT = "LINKITEM_CERTIFICATIONPOINT"

        @JvmField
        val LINKITEM_WORKSHOP = "LINKITEM_WORKSHOP"

        @JvmField
        val LINKITEM_POE = "LINKITEM_POE"

        @JvmField
        val LINKITEM_ONLINEASSESSMENT = "LINKITEM_ONLINEASSESSMENT"

        @JvmField
        val LINKITEM_CATALOGUE = "LINKITEM_CATALOGUE"

        @JvmField
        val LINKITEM_PRACTICAL_ASSESSMENT = "LINKITEM_PRACTICAL_ASSESSMENT"

        @JvmField
        val LINKITEM_GROUPING = "LINKITEM_GROUPING"

        @JvmField
        val LINKITEM_ADOBECONNECT_LIVE_SESSION = "LINKITEM_ADOBECONNECT_LIVE_SESSION"

        @JvmField
        val LINKITEM_ADOBECONNECT_RECORDED_SESSION = "LINKITEM_ADOBECONNECT_RECORDED_SESSION"

        @JvmField
        val LINKITEM_SCORM = "LINKITEM_SCORM"

        @JvmField
        val LINKITEM_SHAREPOINT_DOCUMENT = "LINKITEM_SHAREPOINT_DOCUMENT"

        @JvmField
        val LINKITEM_USERMESSAGE = "LINKITEM_USERMESSAGE"

        @JvmField
        val LINKITEM_PATHWAY_CONNECTOR = "LINKITEM_PATHWAY_CONNECTOR"

        @JvmField
        val LINKITEM_INVOICE = "LINKITEM_INVOICE"

        @JvmField
        val LINKITEM_ZIPFOLDER = "LINKITEM_ZIPFOLDER"

        @JvmField
        val AWAIT_MANAGER_APPROVAL = "AWAIT_MANAGER_APPROVAL"

        @JvmField
        val AWAIT_EMPLOYEE_RESPONSE = "AWAIT EMPLOYEE RESPONSE"

        @JvmField
        val AWAIT_EMPLOYEE_RESPONSE_STATUS = "AWAITING EMPLOYEE RESPONSE"

        @JvmField
        val AWAIT_MANANGER_APPROVAL = "AWAIT MANAGER APPROVAL"

        @JvmField
        val AWAIT_MANANGER_RESPONSE_STATUS = "AWAITING MANAGER APPROVAL"

        @JvmField
        val ACCEPT_MSG = "usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo"

        @JvmField
        val DECLINED = "DECLINED"

        @JvmField
        val CANCELLED = "CANCELLED"

        @JvmField
        val CANCELLED_STATUS = "CANCELLED"

        @JvmField
        val APPROVED = "APPROVED"

        /*Overlap Image*/
        @JvmField
        val OVERLAPSHAPE = "OVERLAPSHAPE"

        // Values starting with a slash are image path suffixes of the same shape as SYNC_IMAGE,
        // which syncDialogNew appends after COMPANY_IMAGE_URL and the schema id.
        @JvmField
        val TRANING_CERTIFICATE = "/pathway-certificate"

        @JvmField
        val PW_PATHWAY = "/pw-pathway"

        @JvmField
        val PW_CATEGORY = "/pw-category"

        @JvmField
        val CERTIFICATE = "CERTIFICATE"

        @JvmField
        val STEP_CONNECT = "/step-link"

        @JvmField
        val STEP_EVENT = "/step-link"

        @JvmField
        val STEP_QUESTIONS = "/step-link"

        @JvmField
        val STEP_DOWNLOAD = "/step-download"

        @JvmField
        val STEP_DOCUMENT = "/step-document"

        @JvmField
        val DOWNLOAD_IMAGE = "/download"

        @JvmField
        val DOWNLOAD_AVAILABLE = "/download-available"

        @JvmField
        val DOWNLOAD_BLOCKED_IMAGE = "/download-blocked"

        @JvmField
        val DOWNLOAD_WARNING_IMAGE = "/download-warning"

        @JvmField
        val DELETE_IMAGE = "/download-remove"

        @JvmField
        val SYNC_IMAGE = "/sync"

        @JvmField
        val NO_BADGES = "/no-badges"

        @JvmField
        val NO_UNITS = "/no-units"

        @JvmField
        val NO_COURSE = "/no-courses"

        @JvmField
        val NO_QUALIFICATION = "/no-qualifications"

        @JvmField
        val NO_PROGRAMMES = "/no-programmes"

        @JvmField
        val NO_FAVOURITE = "/no-favourites"

        @JvmField
        val NO_CONNECTION = "/no-connection"

        @JvmField
        val PATHWAY_COMPLETE_IMAGE = "/pathway-complete"

        @JvmField
        val PATHWAY_RESUME_IMAGE = "/pathway-resume"

        @JvmField
        val PATHWAY_START_IMAGE = "/pathway-start"

        @JvmField
        val PATHWAY_EXIT_IMAGE = "/pathway-exit"

        @JvmField
        val WIFI_ONLINE_IMAGE = "/wifi-online"

        @JvmField
        val WIFI_ONLINE = "/wifi-online"

        @JvmField
        val CONGRATS_IMAGE = "/congrats"

        @JvmField
        val STEP_TITLE = "STEP_TITLE"

        @JvmField
        val STEP_ID = "STEP_ID"

        @JvmField
        val LOGIN_LOGO = "/login-logo"

        @JvmField
        val LOGOUT = "/log-out"

        @JvmField
        val SLIDE_DISMISS_IMAGE = "/slide-dismiss"


        @JvmField
        val IS_HTML = "IS_HTML"

        @JvmField
        val IS_MANAGER = "IS_MANAGER"

        @JvmField
        val LMSTrainingRequirementsEnabled: String = "LMSTrainingRequirementsEnabled"

        @JvmField
        val LMSeLearnProgrammesEnabled: String = "LMSeLearnProgrammesEnabled"

        // The value reads SETTING_MOBILEAPP_TASKS_ACTIVE under a PRS name; callers get the value,
        // not the name, and the same holds for SETTING_PRS_LOGBOOK_ACTIVE below.
        @JvmField
        val SETTING_PRS_TASKS_ACTIVE = "SETTING_MOBILEAPP_TASKS_ACTIVE"

        @JvmField
        val SETTING_PRS_LOGBOOK_ACTIVE = "SETTING_MOBILEAPP_LOGBOOK_ACTIVE"

        @JvmField
        val SETTING_PRS_SELFSERVICEUPDATE_ACTIVE = "SETTING_PRS_SELFSERVICEUPDATE_ACTIVE"

        @JvmField
        val SETTING_PRS_PERSONALDETAIL_FAMILYNAME_VIEW : String ="SETTING_PRS_PERSONALDETAIL_FAMILYNAME_VIEW"

        @JvmField
        val SETTING_PRS_PERSONALDETAIL_FAMILYNAME_EDIT :String ="SETTING_PRS_PERSONALDETAIL_FAMILYNAME_EDIT"

        @JvmField
        val SETTING_PRS_PERSONALDETAIL_GIVENNAME_VIEW  : String        = "SETTING_PRS_PERSONALDETAIL_GIVENNAME_VIEW"

        @JvmField
        val SETTING_PRS_PERSONALDETAIL_GIVENNAME_EDIT  : String        = "SETTING_PRS_PERSONALDETAIL_GIVENNAME_EDIT"

        @JvmField
        val SETTING_PRS_CONTACTDETAIL_MOBILETELEPHONENUMBER_VIEW  : String  = "SETTING_PRS_CONTACTDETAIL_MOBILETELEPHONENUMBER_VIEW"

        @JvmField
        val SETTING_PRS_CONTACTDETAIL_MOBILETELEPHONENUMBER_EDIT  : String        = "SETTING_PRS_CONTACTDETAIL_MOBILETELEPHONENUMBER_EDIT"

        @JvmField
        val SETTING_PRS_CONTACTDETAIL_EMAILADDRESS_VIEW  : String      = "SETTING_PRS_CONTACTDETAIL_EMAILADDRESS_VIEW"

        @JvmField
        val SETTING_PRS_CONTACTDETAIL_EMAILADDRESS_EDIT  : String         = "SETTING_PRS_CONTACTDETAIL_EMAILADDRESS_EDIT"

        @JvmField
        val SETTING_PRS_SELFSERVICE_MYDETAIL_EDITIMAGE  : String           = "SETTING_PRS_SELFSERVICE_MYDETAIL_EDITIMAGE"

        @JvmField
        val SETTING_PRS_SELFSERVICE_MYDETAIL_DISPLAYTRAININGLEVEL : String  = "SETTING_PRS_SELFSERVICE_MYDETAIL_DISPLAYTRAININGLEVEL"

        @JvmField
        val SETTING_MOBILEAPP_ASSESSMENT_ACTIVE = "SETTING_MOBILEAPP_ASSESSMENT_ACTIVE"

        @JvmField
        val SETTING_MOBILEAPP_SURVEY_ACTIVE = "SETTING_MOBILEAPP_SURVEY_ACTIVE"

        @JvmField
        val PERFORMANCE_MANAGEMENT_ACTIVE = "PERFORMANCE_MANAGEMENT_ACTIVE"


        @JvmField
        val ISCOURSELEARNING : String        = "LMSMyCoursesEnabled"

        @JvmField
        val LeavEnabled : String        = "LeaveEnabled"

        @JvmField
        val LeaveBookingType : String    = "LeaveBookingType"

        @JvmField
        val LeaveEnabled : String        = "LeaveEnabled"

        @JvmField
        val LEAVE_URL_PARAMS : String   = "LeaveURL"

        @JvmField
        val LEAVEMANAGER : String        = "LeaveManager"

        @JvmField
        val LEAVE_STATUS = "LEAVE_STATUS"

        @JvmField
        val LEAVE_UPCOMING_BALANCE = "LEAVE_UPCOMING_BALANCE"

        @JvmField
        val LEAVE_UPCOMING_BALANCE_DECLINED = "LEAVE_UPCOMING_BALANCE_DECLINED"

        @JvmField
        val LEAVE_UPCOMING_BALANCE_CANCEL = "LEAVE_UPCOMING_BALANCE_CANCEL"

        @JvmField
        val LINEMANAGER : String      = "LineManager"

        @JvmField
        val LEAVEAPPROVALURL : String   = "LeaveApprovalUrl"

        @JvmField
        val LEADERBOARD_Url = "LeaderboardsURL"

        @JvmField
        val TRAINING_TITLE = "TRAINING_TITLE"

        @JvmField
        val TRAINING_TYPE_ID = "TRAINING_TYPE_ID"

        @JvmField
        val TRAINING_TYPE = "TRAINING_TYPE"

        @JvmField
        val TRAINING_REQUEREMENT_ID = "TRAINING_REQUEREMENT_ID"

        @JvmField
        val Success = "Success"

        @JvmField
        val Lock = "Lock"

        @JvmField
        val ELEARNING = "ELEARNING"

        @JvmField
        val End = "End"

        @JvmField
        val CONTENT_URL = "CONTENT_URL"

        @JvmField
        val TAGLINE = "TAGLINE"

        @JvmField
        val NODE_CATEGORY = "NODE_CATEGORY"

        @JvmField
        val NODE_CATEGORY_TITLE = "NODE_CATEGORY_TITLE"

        @JvmField
        val NODE_CATEGORY_ID = "NODE_CATEGORY_ID"

        @JvmField
        val NODE_PATHWAY_ID = "NODE_PATHWAY_ID"

        @JvmField
        val NODE_PATHWAY_RETURN = "NODE_PATHWAY_RETURN"

        @JvmField
        val LOGBOOK_EDIT = "LOGBOOK_EDIT"

        @JvmField
        val LOGBOOK_ADD = "LOGBOOK_ADD"

        @JvmField
        val LOGBOOK_ID = "LOGBOOK_ID"

        @JvmField
        val LOGBOOK_AUTO_LOCATION = "LOGBOOK_AUTO_LOCATION"

        @JvmField
        val LOGBOOK_MESSAGE = "LOGBOOK_MESSAGE"

        @JvmField
        val LEAVE_ID = "LEAVE_ID"

        @JvmField
        val TASK_ID = "TASK_ID"

        @JvmField
        val TASK_STATUS = "TASK_STATUS"


        @JvmField
        val TASK_STATUS_COMPLETE = "TASK_STATUS_COMPLETE"

        @JvmField
        val NODE_CONTINUE = "NODE_CONTINUE"
        @JvmField
        val DOWNLOAD = "DOWNLOAD"

        @JvmField
        val DOWNLOADAD_RESOURCE = "DOWNLOADAD_RESOURCE"

        @JvmField
        val ALL_DOWNLOADAD_RESOURCE = "ALL_DOWNLOADAD_RESOURCE"

        @JvmField
        val NEWCOURSE = "NEWCOURSE"

        @JvmField
        val MYFAVOURITE = "MYFAVOURITE"

        @JvmField
        val MYRECENT = "MYRECENT"

        /*User Roles*/

        @JvmField
        val MENU_PORTAL_USER_ELEARNING = "MENU_PORTAL_USER_ELEARNING"

        @JvmField
        val MENU_PORTAL_USER_MYTRAININGHISTORY = "MENU_PORTAL_USER_MYTRAININGHISTORY"

        @JvmField
        val MENU_PORTAL_USER_LEAVE_NEW = "MENU_PORTAL_USER_LEAVE_NEW"


        // Adds the JSON content type to every request of the packaged download client
        private fun addPackagedDownloadInterceptor(chain: Interceptor.Chain): okhttp3.Response {
            val original = chain.request()
            val requestBuilder = original.newBuilder()

            // header() replaces any Content-Type already on the request rather than adding a
            // second one.
            requestBuilder.header("Content-Type", "application/json")
            // Rebuilding with the original method and body lets the verb and payload pass through
            // unchanged; only the header differs from the incoming request.
            requestBuilder.method(original.method, original.body)

            val request = requestBuilder.build()
            return chain.proceed(request)
        }

        // Adds the JSON content type to every request of the default client
        private fun makeOkHttpClientInterceptor(chain: Interceptor.Chain): okhttp3.Response {
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
            requestBuilder.header("Content-Type", "application/json")
            requestBuilder.method(original.method, original.body)
            val request1 = requestBuilder.build()
            return chain.proceed(request1)
        }

        // Creates the shared Constant on the first call and returns that same object afterwards.
        // The return type is nullable, so callers add !!, although once this method has run the
        // field always holds an object.
        @JvmStatic
        fun getInstance(): Constant? {
            if (sharedInstance == null) {
                sharedInstance = Constant()
            }
            return sharedInstance
        }

        // The JvmName gives this getter its own JVM name; otherwise the property getter and
        // getInstance() would both compile to getInstance with the same signature.
        val instance: Constant?
            @JvmName("instanceProperty") get() = getInstance()

        private var sharedInstance: Constant? = null

        @JvmStatic
        fun shareCourse(context: Context, title: String?, contentId: Int, imageUri: String?) {
            val preferenceHelper = PreferenceHelper.getInstance()
            val baseURL = preferenceHelper!!.baseURL!!
            val apiPathPattern = Pattern.compile("i/api/")
            val matcher = apiPathPattern.matcher(baseURL)
            val systemUrl = matcher.replaceAll("")
            val systemAPIVerion = ConfigBuildType.version


            val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setDomainUriPrefix("https://course-links.example/")
                .setLink(Uri.parse("https://course-links.example/?link="+systemUrl+systemAPIVerion+"/LearningPortal/Pathways/"+contentId))
                // Open links with this app on Android
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder("YOUR_ANDROID_PACKAGE_NAME")
                        .setMinimumVersion(125)
                        .build()).setIosParameters(
                    DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                        .setAppStoreId("YOUR_APP_STORE_ID")
                        .build()).setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setImageUrl(Uri.parse(imageUri.toString())).setTitle(title!!)
                        .build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT).addOnCompleteListener { task -> onShareLinkReady(context,task) }.addOnFailureListener{ failure  -> onShareLinkFailed(failure) }

        }
        private fun onShareLinkReady(context: Context,task: Task<ShortDynamicLink>) {
            // addOnCompleteListener also fires when link creation fails. This check keeps a failed
            // task away from the clipboard and share sheet; onShareLinkFailed receives that same
            // failure.
            if (task.isSuccessful) {
                val shortLink = task.result!!.shortLink
                Objects.toString(shortLink)
                task.result!!.previewLink
                val shareLink = shortLink.toString()
                // The link goes to the clipboard as well as the chooser, so the user can still
                // paste it after cancelling the share sheet.
                myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("Link", shareLink)
                myClipboard!!.setPrimaryClip(clip)

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareLink)

                context.startActivity(Intent.createChooser(intent, "Share Course"))
            }
        }

        private fun onShareLinkFailed(failure: Exception) {
            failure.toString()
        }

        // Dismisses only a dialog that is showing at that moment. Any exception from the check or
        // the dismiss is printed and swallowed, so calling this with nothing shown does nothing.
        fun hideLoading() {
            try {
                if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Counterpart of hideLoading for mNewProgressDialog, with the same guard and the same
        // exception handling.
        fun newHideLoading() {
            try {
                if (mNewProgressDialog != null && mNewProgressDialog!!.isShowing) {
                    mNewProgressDialog!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Uses the application context, so it works without an Activity. A null active network
        // gives false, and a network that is still connecting counts as connected.
        @JvmStatic
        fun isConnected(): Boolean {
            val cm =
                SignifyApp.getInstance().applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }

        // A null context makes the !! throw; the catch turns that, and any other failure, into
        // false.
        fun isGPSEnabled(context: Context?): Boolean {
            try {
                val locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        }

        // Acts only when the location_providers_allowed secure setting contains "gps", compared
        // case-sensitively since ignoreCase is false. It then sends a broadcast addressed by
        // explicit class name to the system settings widget provider.
        fun turnGPSOff(context: Context?) {
            val provider = Settings.Secure.getString(context?.contentResolver, "location_providers_allowed")
            if (provider.contains("gps", false)) {
                val poke = Intent()
                poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider")
                poke.addCategory(Intent.CATEGORY_ALTERNATIVE)
                poke.data = Uri.parse("3")
                context?.sendBroadcast(poke)
            }
        }

        // Prints the size in decimal units, dividing by powers of 1000 with integer truncation,
        // and returns the input unchanged. Example: 2,500,000 prints 0 GB, 2 MB, 2500 kB and
        // 2500000 byte.
        fun printInUnits(l: Long): Long {
            println("list size is :: " + (l / (1000 * 1000 * 1000)) + " GB")
            println("list size is :: " + l / (1000 * 1000) + " MB")
            println("list size is :: " + l / 1000 + " kB")
            println("list size is :: " + l + " byte")
            return l
        }

        // Rounds to the given number of decimals, with Math.round sending ties toward positive
        // infinity. Example: round(3.14159, 2) uses scale 100; Math.round(314.159) is 314, so the
        // result is 3.14. A negative decimalCount fails require with IllegalArgumentException.
        // Beyond 18 decimals, 10^n exceeds Long.MAX_VALUE, toLong clamps it, and the scale stops
        // being a power of ten.
        @JvmStatic
        fun round(value: Double, decimalCount: Int): Double {
            require(decimalCount >= 0)
            val scale = 10.0.pow(decimalCount.toDouble()).toLong()
            return (Math.round(value * scale)).toDouble() / (scale)
        }

        // Calculate score
        fun calculateScore(rightPoint: Int, wrongPoint: Int): Double {
            return addNanoScore(rightPoint, wrongPoint)
        }

        // Packs two counts into one number: the first is the whole part, and the second is scaled
        // by one billionth. Example: calculateScore(7, 250) = 7 + 250 / 1e9 = 7.00000025. The
        // second count stays in the fraction only while it is below 1,000,000,000; larger values
        // spill into the whole part.
        private fun addNanoScore(rightPoint: Int, person1NanoScore: Int): Double {
            return rightPoint + person1NanoScore / 1000000000.0
        }

        fun showInternetError(context: Context) {
            Toast.makeText(context, context.getString(R.string.err_internet), Toast.LENGTH_LONG).show()
        }

        // Short toast anchored bottom-centre with no offset.
        fun showtoast(context: Context, message: String) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            toast.show()
        }

        // Stores a new dialog in mProgressDialog without dismissing the one already there. Call
        // hideLoading before showing again, since the earlier dialog is no longer reachable
        // through the field once it is overwritten.
        fun showLoading(context: Context) {
            try {
                mProgressDialog =
                    CustomProgressDialog(context, R.style.progress_dialog_text_style)
                mProgressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same body as showLoading and writes the same field, so either name pairs with
        // hideLoading.
        fun showloading(context: Context) {
            try {
                mProgressDialog =
                    CustomProgressDialog(context, R.style.progress_dialog_text_style)
                mProgressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Unlike showLoading, this dismisses any dialog already in mNewProgressDialog before
        // storing the new one, so repeated calls leave only one showing.
        fun showNewLoading(context: Context) {
            try {
                newHideLoading()
                mNewProgressDialog =
                    CustomProgressDialog(context, R.style.progress_dialog_text_style)
                mNewProgressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        // Clears all preferences, empties the local database, then starts LoginActivity. The named
        // drop calls run before clearAllTables, which also empties every remaining table. The DAO
        // calls use ?. and are skipped when a DAO is null, except trainingRequirementsDao, whose
        // !! throws. CLEAR_TASK with NEW_TASK makes LoginActivity the root of a fresh task, so
        // Back cannot return to a logged-in screen.
        fun logoutUser(context: Context) {
            val preferenceHelper = PreferenceHelper.getInstance()
            preferenceHelper!!.clearPrefsValue()

            SignifyApp.getInstance().appDatabase().myDetailsDao()?.dropMyDetailsLastEdited()

            SignifyApp.getInstance().appDatabase().myDetailsDao()?.dropMyDetails()

            SignifyApp.getInstance().appDatabase().allCoursesDao()?.dropEmployeeNodeStatus()
            SignifyApp.getInstance().appDatabase().allCoursesDao()?.dropStepLastEdited()
            SignifyApp.getInstance().appDatabase().allCoursesDao()?.dropStepDetail()
            SignifyApp.getInstance().appDatabase().allCoursesDao()?.dropEmployeeProgress()
            SignifyApp.getInstance().appDatabase().allCoursesDao()?.dropUserContent()
            SignifyApp.getInstance().appDatabase().notificationDao()?.dropNotifications()
            SignifyApp.getInstance().appDatabase().trainingRequirementsDao()!!
                .dropTrainingRequirements()
            SignifyApp.appInstance.appDatabase().clearAllTables()
            val loginIntent = Intent(context, LoginActivity::class.java)
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(loginIntent)
        }

        // Both sync checks read the single MyDetails row. With no row stored, the !! throws
        // NullPointerException, so sync assumes the user details were already loaded.
        private fun isImageSync(): Boolean {
            return SignifyApp.getInstance().appDatabase().myDetailsDao()!!.getMyDetails()!!.syncedImage
        }

        private fun isSync(): Boolean {
            SignifyApp.getInstance().appDatabase().myDetailsDao()!!.getMyDetails()!!.synced!!
            return SignifyApp.getInstance().appDatabase().myDetailsDao()!!.getMyDetails()!!.synced!!
        }

        // Offline, this only shows the internet error. Online, it fills syncItemsArrayList with
        // six rows in a fixed order: My Details, User Profile Picture, My Favourite Course, My
        // Training Requirements, Step Progress and System Data. It then opens syncDialogNew.
        // Upload sizes are byte counts from HomeFragment.getBytesFromList, or 0 when the data is
        // already synced, empty or cannot be measured.
        fun SyncAccount(applicationContext: Context, context: Context) {
            if (isConnected()) {
                syncItemsArrayList.clear()
                val sync = isSync()
                var stepProgressSize = 0L
                val myDetailsSize: Long
                // Already-synced details count as 0 bytes. Otherwise the single row is wrapped in
                // a list so the byte counter used for favourites and progress can measure it too.
                if (!sync) {
                    val myDetails = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.getMyDetails()!!
                    val myDetailsList = ArrayList<MyDetailsResponse>()
                    myDetailsList.add(myDetails)
                    myDetailsSize = try {
                        HomeFragment.getBytesFromList(myDetailsList)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        0L
                    }
                } else {
                    myDetailsSize = 0L
                }
                val myDetailsItem = SyncItems()
                myDetailsItem.moduleName = "My Details"
                myDetailsItem.size = printInUnits(myDetailsSize)
                myDetailsItem.isUpload = true
                syncItemsArrayList.add(myDetailsItem)

                val imageSize: Long
                // The picture size is the length of the local file at the imageUrl URI's path. A
                // null URL, a missing path or any other exception gives 0, and File.length is 0
                // for a file that does not exist.
                if (!isImageSync()) {
                    val imageUrl = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.getMyDetails()!!.imageUrl
                    imageSize = try {
                        val path = Uri.parse(imageUrl!!).path!!
                        File(path).length()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                } else {
                    imageSize = 0L
                }
                val imageItem = SyncItems()
                imageItem.moduleName = "User Profile Picture"
                imageItem.size = imageSize
                imageItem.isUpload = true
                syncItemsArrayList.add(imageItem)

                val favouriteNodes = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAllFavEmployeeNode(false)!!
                val favouritesSize: Long = try {
                    if (favouriteNodes.size > 0) {
                        HomeFragment.getBytesFromList(favouriteNodes)
                    } else {
                        0L
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    0L
                }
                val favouritesItem = SyncItems()
                favouritesItem.moduleName = "My Favourite Course"
                favouritesItem.size = printInUnits(favouritesSize)
                favouritesItem.isUpload = true
                syncItemsArrayList.add(favouritesItem)

                val trainingItem = SyncItems()
                trainingItem.moduleName = "My Training Requirements"
                // Size 1 with isUpload false: the row is listed in the dialog but left out of the
                // upload total.
                trainingItem.size = 1L
                trainingItem.isUpload = false
                syncItemsArrayList.add(trainingItem)

                val employeeProgressCompleted = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgressCompleted(false)
                // stepProgressSize stays 0 when there are no completed rows or when measuring them
                // throws IOException.
                try {
                    if (employeeProgressCompleted!!.size > 0) {
                        stepProgressSize = HomeFragment.getBytesFromList(employeeProgressCompleted)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val stepProgressItem = SyncItems()
                stepProgressItem.moduleName = "Step Progress"
                stepProgressItem.size = printInUnits(stepProgressSize)
                stepProgressItem.isUpload = true
                syncItemsArrayList.add(stepProgressItem)

                val systemDataItem = SyncItems()
                systemDataItem.moduleName = "System Data"
                systemDataItem.size = 1L
                systemDataItem.isUpload = false
                syncItemsArrayList.add(systemDataItem)

                syncDialogNew(syncItemsArrayList, context)
                return
            }
            showInternetError(context)
        }

        // Shows the sync summary and wires the Cancel and Sync Now buttons. context must be an
        // Activity, since the cast throws ClassCastException otherwise.
        fun syncDialogNew(syncItems: ArrayList<SyncItems>, context: Context) {

            var materialDialog: MaterialDialog? = null
            // The dialog is created only while the activity has window focus. Without focus the
            // method returns without showing anything.
            if ((context as Activity).hasWindowFocus()) {
                materialDialog = MaterialDialog(context)
                materialDialog.customView(R.layout.sync_dialog, scrollable = true, horizontalPadding = true)
                materialDialog.show()
                materialDialog.setTitle(R.string.sync_account)

            }


            // Without window focus no dialog was created, so the elvis returns and nothing else in
            // this method runs.
            val mainView = materialDialog?.getCustomView() ?: return

            val customButtonCancel = mainView.findViewById<CustomButton>(R.id.btnCancel)
            val btnSyncNow = mainView.findViewById<Button>(R.id.btn_SyncNow)
            val tvSizeContent = mainView.findViewById<CustomTextView>(R.id.tv_size_content)
            var totalSpaceToDownload = 0L
            // Sums the sizes of upload rows only. Example: details 1200, picture 0, favourites
            // 300, progress 500 and the two non-upload rows at 1 each give 2000, shown as "2000
            // byte" without unit conversion.
            for (i in 0 until syncItems.size) {
                if (syncItems.get(i).isUpload) {
                    totalSpaceToDownload = totalSpaceToDownload + syncItems.get(i).size
                }
            }
            tvSizeContent.text = "" + totalSpaceToDownload + " byte"

            val syncIcon = mainView.findViewById<ImageView>(R.id.iv_sync)
            val glide = safeGlide(context)
            val requestBuilder = glide.load(COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.schemaId + SYNC_IMAGE)
            val requestOptions = RequestOptions()
            // The cache signature is the lastSync time. The icon is fetched again after each Sync
            // Now changes that value, and reused from cache in between.
            requestBuilder.apply(requestOptions.signature(ObjectKey(PreferenceHelper.getInstance()!!.lastSync)))
                .into(syncIcon)

            val rvScheduledContent = mainView.findViewById<RecyclerView>(R.id.rv_content)
            rvScheduledContent.isNestedScrollingEnabled = false
            val adapter = SyncDialogAdapter(context, syncItems)

            rvScheduledContent.layoutManager = LinearLayoutManager(context)
            rvScheduledContent.itemAnimator = DefaultItemAnimator()
            rvScheduledContent.adapter = adapter


            customButtonCancel.setOnClickListener {
                materialDialog?.dismiss()
            }
            // Sync Now closes the dialog first, stamps lastSync with the current time before any
            // request finishes, then starts the request chain at syncFavourites.
            btnSyncNow.setOnClickListener {
                materialDialog?.dismiss()
                PreferenceHelper.getInstance()!!.lastSync = System.currentTimeMillis()
                syncFavourites(context)
            }
        }

        // First link of the chain. It shows the shared loading dialog, then turns every node from
        // getAllFavEmployeeNode(false) into a FavouriteRequest. A node with a null nodeId or
        // isFavourite throws at the !!.
        private fun syncFavourites(context: Context) {
            Constant.showLoading(context)
            val favouriteRequests = ArrayList<FavouriteRequest>()
            val courseList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAllFavEmployeeNode(false)

            if (courseList != null && courseList.isNotEmpty()) {
                for (i in 0 until courseList.size) {
                    val favouriteRequest = FavouriteRequest()
                    favouriteRequest.nodeId = courseList[i]!!.nodeId!!
                    favouriteRequest.isFavourite = courseList[i]!!.isFavourite!!
                    favouriteRequests.add(favouriteRequest)
                }
                // With favourites to send, the chain continues only through
                // SyncFavouritesCallback. This method starts getStepTypeLastEdited itself only
                // when there are none.
                WebService.getInstance().putFavourite(favouriteRequests, SyncFavouritesCallback())
            } else {
                getStepTypeLastEdited()
            }

        }
        /**
         * APICall to get all the stepType Records
         */
        fun getStepTypeLastEdited() {
            WebService.getInstance().getStepTypeLastEdited(StepTypeLastEditedCallback())
        }

        /**
         * APICall to get All the StepTypeStatus Records
         */
        fun getStepStatusTypeLastEdited() {
            WebService.getInstance().getStepTypeStatusesLastEdited(StepStatusTypeLastEditedCallback())
        }

        /**
         * APICall to get all inclusionStatus Record
         */
        fun getStepTypeInclusionLastEdited() {
            WebService.getInstance()!!.getStepTypeInclusionLastEdited(StepTypeInclusionLastEditedCallback())
        }

        /**
         *APICall to get TrainingRequirements
         */
        fun getTrainingRequirements() {
            WebService.getInstance()!!.getTrainingRequirements(TrainingRequirementsCallback())
        }

        // Last stage, reached from getStepTypeInclusion when no inclusion record needs fetching.
        fun getSchemaSettings() {
            WebService.getInstance().getSchemaSettings(SchemaSettingsCallback())
        }

        /**
         * Verification of Existing stepType Records
         * @param stepTypeLastEdited -> ArrayList of Records we get from getStepTypeLastEdited webservice
         */
        fun getStepType(stepTypeLastEdited: ArrayList<StepTypeLastEdited>) {
            val stepTypes = ArrayList<Int?>()
            // An empty local table leaves nothing to compare, so the else branch requests every id
            // in the server list.
            val totalRows = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getNumberOfRows()

            if (totalRows != 0) {

                // Picks the ids that are new or edited. Example: server ids 4, 7 and 9; local 4
                // has the same edit date, 7 a different one and 9 no row; the request covers 7 and
                // 9.
                for (i in 0 until stepTypeLastEdited.size) {
                    var stepTypeObj = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeLastEdited(stepTypeLastEdited[i].stepTypeId!!)
                    // A server id with no local row is new, so it is fetched as well.
                    if (stepTypeObj == null) {
                        stepTypes.add(stepTypeLastEdited[i].stepTypeId)
                        continue
                    }
                    // A row looked up by this id carries that id, so this branch runs for every
                    // found row. Dates are compared as text ignoring case, so any other difference
                    // in format counts as an edit.
                    if (stepTypeLastEdited[i].stepTypeId == stepTypeObj.stepTypeId) {
                        if (!stepTypeLastEdited[i].systemEditedDate.equals(stepTypeObj.systemEditedDate, ignoreCase = true)) {
                            stepTypes.add(stepTypeLastEdited[i].stepTypeId)
                        }
                        continue
                    }
                }
            } else {
                for (i in 0 until stepTypeLastEdited.size) {
                    stepTypes.add(stepTypeLastEdited[i].stepTypeId)
                }
            }

            // The web call takes an array, so the list is copied. The array is never null, so the
            // check is true only when no id was picked, and the chain then moves to step status
            // types without a fetch. requireNoNulls throws IllegalArgumentException if a picked id
            // is null. Only the empty-table branch can pick one, since the other branch applies !!
            // to each id.
            val stepTypIdList = arrayOfNulls<Int>(stepTypes.size)

            for (i in 0 until stepTypes.size) {
                stepTypIdList[i] = stepTypes[i]
            }
            if (stepTypIdList.isNullOrEmpty()) {
                getStepStatusTypeLastEdited()
            } else {
                // StepTypeCallback receives the full server list, not only the ids being fetched.
                WebService.getInstance().getStepTypes(stepTypIdList.requireNoNulls(), StepTypeCallback(stepTypeLastEdited))

            }
        }

        /**
         * Verification of Existing stepTypeStatus Records
         * @param stepStatusTypeLastEdited -> ArrayList of Records we get from getStepTypeStatusLastEdited webservice
         */
        fun getStepStatusType(stepStatusTypeLastEdited: ArrayList<StepStatusTypeLastEdited>) {
            val stepTypes = ArrayList<Int?>()
            // Same selection as getStepType, keyed on stepTypeStatusId. An empty status table
            // requests every id, and with nothing picked the chain continues at
            // getStepTypeInclusionLastEdited instead of a fetch.
            val totalRows = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getNumberOfRowsStepStatusType()

            if (totalRows != 0) {

                for (i in  0 until stepStatusTypeLastEdited.size) {
                    var stepTypeObj = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepStatusTypeLastEdited(stepStatusTypeLastEdited[i].stepTypeStatusId!!)
                    if (stepTypeObj == null) {
                        stepTypes.add(stepStatusTypeLastEdited[i].stepTypeStatusId)
                        continue
                    }
                    if (stepStatusTypeLastEdited[i].stepTypeStatusId == stepTypeObj.stepTypeStatusId) {
                        if (!stepStatusTypeLastEdited[i].systemEditedDate.equals(stepTypeObj.systemEditedDate, ignoreCase = true)) {
                            stepTypes.add(stepStatusTypeLastEdited[i].stepTypeStatusId)
                        }
                        continue
                    }
                }
            } else {
                for (i in 0 until stepStatusTypeLastEdited.size) {
                    stepTypes.add(stepStatusTypeLastEdited[i].stepTypeStatusId)
                }
            }

            val stepTypIdList = arrayOfNulls<Int>(stepTypes.size)

            for (i in 0 until stepTypes.size) {
                stepTypIdList[i] = stepTypes[i]
            }
            if (stepTypIdList.isNullOrEmpty()) {
                getStepTypeInclusionLastEdited()
            } else {
                WebService.getInstance().getStepTypeStatuses(stepTypIdList.requireNoNulls(), StepStatusTypeCallback(stepStatusTypeLastEdited))

            }
        }

        /**
         * Verification of Existing stepTypeInclusion Records
         * @param stepTypeInclusionLastEdited -> ArrayList of Records we get from getStepTypeInclusionLastEdited webservice
         */
        fun getStepTypeInclusion(stepTypeInclusionLastEdited: ArrayList<StepTypeInclusionLastEdited>) {
            val stepTypes = ArrayList<Int?>()
            // Same selection again, keyed on inclusionStatusId. With nothing picked the chain goes
            // to getSchemaSettings instead of a fetch.
            val totalRows = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getNumberOfRowsInclusion()

            if (totalRows != 0) {

                for (i in 0 until stepTypeInclusionLastEdited.size) {
                    var stepTypeObj = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeInclusionLastEdited(stepTypeInclusionLastEdited[i].inclusionStatusId!!)
                    if (stepTypeObj == null) {
                        stepTypes.add(stepTypeInclusionLastEdited[i].inclusionStatusId)
                        continue
                    }
                    if (stepTypeInclusionLastEdited[i].inclusionStatusId == stepTypeObj.inclusionStatusId) {
                        if (!stepTypeInclusionLastEdited[i].systemEditedDate.equals(stepTypeObj.systemEditedDate, ignoreCase = true)) {
                            stepTypes.add(stepTypeInclusionLastEdited[i].inclusionStatusId)
                        }
                        continue
                    }
                }
            } else {
                for (i in  0 until stepTypeInclusionLastEdited.size) {
                    stepTypes.add(stepTypeInclusionLastEdited[i].inclusionStatusId)
                }
            }

            val stepTypIdList = arrayOfNulls<Int>(stepTypes.size)

            for (i in  0 until stepTypes.size) {
                stepTypIdList[i] = stepTypes[i]
            }
            if (stepTypIdList.isNullOrEmpty()) {
                getSchemaSettings()
            } else {
                WebService.getInstance().getStepTypesInclusion(stepTypIdList.requireNoNulls(), StepTypeInclusionCallback(stepTypeInclusionLastEdited))

            }
        }


        /**
         *  Sends the locally completed step progress to the server
         */
        fun setCompaltedOnServer() {
            // Rows come from getEmployeeProgressCompleted(false); the list must not be null, since
            // the loop applies !! to it.
            val employeeProgress = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgressCompleted(false)

            val stepCompleteds = ArrayList<StepCompleted>()
            for (i in  0 until employeeProgress!!.size) {
                val stepCompleted = StepCompleted()
                stepCompleted.isCompleted = true
                stepCompleted.stepId = employeeProgress[i]!!.stepId!!
                val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(employeeProgress[i]!!.stepId!!)
                // A step type unknown to the local table gives id 0, and that step is skipped
                // rather than sent.
                val stepTypId = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeId(stepDetail!!.type)
                if (stepTypId == 0) continue
                val statustype: StepStatusType
                // Comment steps report the status named STATUS_VIEWED; every other type uses the
                // status looked up with 3. Both lookups use the current schema id, and a missing
                // status row or a non-numeric schema id throws here.
                if(stepDetail.type.equals("LINKITEM_COMMENT",true)){
                    statustype = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatusCommnet(stepTypId,"STATUS_VIEWED", Integer.parseInt(PreferenceHelper.getInstance()!!.schemaId!!))!!
                } else{
                    statustype = SignifyApp.getInstance().appDatabase().stepTyepDao()!!.getStepTypeStatus(stepTypId,3, Integer.parseInt(PreferenceHelper.getInstance()!!.schemaId!!))!!
                }
                if (stepTypId != 0) {
                    stepCompleted.stepTypeStatus = statustype.stepTypeStatus!!
                    stepCompleteds.add(stepCompleted)
                }
            }
            // The request goes out only when at least one step produced an entry, and
            // SetCompletedOnServerCallback gets the same list that was sent.
            if (stepCompleteds.size > 0) {
                WebService.getInstance()!!.setCompleted(stepCompleteds, SetCompletedOnServerCallback(stepCompleteds))
            }
        }
    }

    fun addPackageddownloadFile(applicationContext: Context, resourceIds: Array<Int>) {

        Constant.showNewLoading(applicationContext)
        resourceIds.toString()
        val extstorageDir = File(getDataFolder(ImageUploadDownloadConst))
        val file = File(extstorageDir.absolutePath, "AllAdditionalResource.zip")

        val httpClient = OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.MINUTES)
            .callTimeout(30, TimeUnit.MINUTES)
            .apply {
                // Interceptors run in the order added: the JSON header is set first, and the
                // logging interceptor then sees the final request.
                interceptors().add(Interceptor { chain -> addPackagedDownloadInterceptor(chain) })
                addInterceptor(loggingInterceptor())
            }.build()

        val baseUrl = PreferenceHelper.getInstance()!!.baseURL!!
        val apiPathPattern = Pattern.compile("i/api/")
        val matcher = apiPathPattern.matcher(baseUrl)
        val systemUrl = matcher.replaceAll("i/")
        var retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(systemUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()

        val apiService = retrofit.create(APIService::class.java)
        val systemAPIVerion = ConfigBuildType.version

        // The ids go up as an array with the stored API version and token. No connectivity check
        // is made, so offline the enqueued call reports through the callback's onFailure.
        val call = apiService.getPackageDownloadAdditionalResourceClass(systemAPIVerion, PreferenceHelper.getInstance()!!.token, resourceIds)
        call!!.enqueue(AddPackagedDownloadCallback(applicationContext,this,file,"AllAdditionalResource.zip","zip",resourceIds))
    }

    /**Download Service get Overlap image from server**/
    fun getAddOverlapyImage(overlayrequest: ArrayList<DownloadOverlap>, applicationContext: Context) {
        val skeleton = getBaseUrl(PreferenceHelper)
        val url = skeleton + ConfigBuildType.version + "/MasterData/NodeOverlays"

        val extstorageDir = File(getDataFolder(ImageUploadDownloadConst))
        val file = File(extstorageDir.absolutePath, "overlapImage.zip")

        val client = makeOkHttpClient()

        // This Retrofit has the Gson converter because the overlay request list is sent as a JSON
        // body; the archive is meant for overlapImage.zip in the data folder.
        val retrofit = Retrofit.Builder()
            .baseUrl(PreferenceHelper.getInstance()!!.baseURL!!)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client).build()
        val apiService = retrofit.create(APIService::class.java)
        val call = apiService.getDownloadAdditionalOverlaping(ConfigBuildType.version, overlayrequest, PreferenceHelper.getInstance()!!.token)

        // Enqueued only when the service returned a call; unlike getOverlapyImage, there is no
        // connectivity check here.
        if (call != null) {
            call.enqueue(AddOverlapImageCallback(this,applicationContext,file,"overlapImage.zip","zip"))
        }
    }


    /**
     * Fetches the node overlay archive for overlapImage.zip. The full URL is getBaseUrl's result,
     * then the API version, then "/MasterData/NodeOverlays", and it is passed to getoverlay
     * directly. When offline the call is created but never enqueued, and no message is shown.
     */
    fun getOverlapyImage(applicationContext: Context) {
        val skeleton = getBaseUrl(PreferenceHelper)
        val url = skeleton+ ConfigBuildType.version + "/MasterData/NodeOverlays"

        val extstorageDir = File(getDataFolder(ImageUploadDownloadConst))
        val file = File(extstorageDir.absolutePath, "overlapImage.zip")

        val client = makeOkHttpClient()
        val retrofit = Retrofit.Builder().baseUrl(PreferenceHelper.getInstance()!!.baseURL!!)
            .client(client)
            .build()

        val apiService = retrofit.create(APIService::class.java)

        val call = apiService.getoverlay(url, PreferenceHelper.getInstance()!!.token)
         if (Constant.isConnected()) {
            call!!.enqueue(OverlapImageCallback(this, applicationContext, file, "overlapImage.zip",  "zip") )
        }

    }

    /**
     * Downloads one additional resource. All whitespace is stripped from FileName, and
     * fileExtensions is appended with no dot added. So "My File" with ".pdf" gives "MyFile.pdf",
     * and with "pdf" gives "MyFilepdf". The relative path is the API version, then
     * "/LearningPortal/Pathways/AdditionalResources/<id>/Download", resolved against the stored
     * base URL.
     */
    fun singleAddresdownloadFile(context: Context, AdditionalResourceID: Int, fileExtensions: String, FileName: String) {
        Constant.showNewLoading(context)
        val extstorageDir = File(getDataFolder(ImageUploadDownloadConst))
        var extension: String
        var filename: String
        var outputFile: File

        outputFile = File(extstorageDir.absolutePath, FileName.filterNot { it.isWhitespace() }.plus(fileExtensions))
        outputFile.path
        filename = FileName.filterNot { it.isWhitespace() }.plus(fileExtensions)
        extension = fileExtensions

        val systemAPIVerion = ConfigBuildType.version
        val translateCall = systemAPIVerion + "/LearningPortal/Pathways/AdditionalResources/" + AdditionalResourceID + "/Download"
        val client = makeOkHttpClient()
        val retrofit = Retrofit.Builder()
            .baseUrl(PreferenceHelper.getInstance()?.baseURL!!)
            .client(client)
            .build()

        val apiService = retrofit.create(APIService::class.java)
        val call = apiService.downloadDocument(translateCall, PreferenceHelper.getInstance()!!.token)
        call!!.enqueue(SingleResourceDownloadCallback(AdditionalResourceID,context,this,outputFile,filename,extension))
    }


    /**
     * Chooses a file name and extension for a step's content, then downloads sourceurl with
     * progress reporting; a null sourceurl throws at the !!.
     */
    fun downloadFile(applicationContext: Context, itemId: Int, contenId: Int, sourceurl: String?, stepDetail: StepDetail) {

        val extstorageDir = File(getDataFolder(ImageUploadDownloadConst))
        var extension: String? = "pdf"
        var filename: String
        var outputFile: File
        // Name cases with itemId 12. A document with extension "pdf" gives "12.pdf", and one with
        // "docx" gives ".12.docx" with a leading dot. A document with an empty extension, another
        // type with no learning guide extension, or null content uses concatIntString(12, ".pdf")
        // and keeps the extension "pdf". Movies and zip folders use the ".mp4" or ".zip" suffix
        // and extension.
        if (stepDetail.content != null) {

            if (stepDetail.type.equals(Constant.LINKITEM_DOCUMENT,true) || stepDetail.type.equals(Constant.LINKITEM_SHAREPOINT_DOCUMENT,true) ) {
                if(stepDetail.content!!.documentExtention=="pdf"){

                    outputFile = File(extstorageDir.absolutePath, itemId.toString() + "." + stepDetail.content!!.documentExtention)
                    filename = itemId.toString() + "."+ stepDetail.content!!.documentExtention
                    extension = stepDetail.content!!.documentExtention

                }
                else if(stepDetail.content!!.documentExtention==""){
                    outputFile = File(extstorageDir.absolutePath, concatIntString(itemId,".pdf"))
                    filename = concatIntString(itemId,".pdf")
                }
                else{
                    outputFile = File(extstorageDir.absolutePath, "." + itemId + "." + stepDetail.content!!.documentExtention)
                    filename = "."+ itemId + "." + stepDetail.content!!.documentExtention
                    extension = stepDetail.content!!.documentExtention
                }

            }

            else if (stepDetail.type.equals(Constant.LINKITEM_SYSTEMMOVIE,true)) {
                outputFile = File(extstorageDir.absolutePath, concatIntString(itemId,".mp4"))
                filename = concatIntString(itemId,".mp4")
                extension = "mp4"
            }

            else if (stepDetail.type.equals(Constant.LINKITEM_ZIPFOLDER,true)) {
                outputFile = File(extstorageDir.absolutePath, concatIntString(itemId,".zip"))
                filename = concatIntString(itemId,".zip")
                extension = "zip"
            }

            else {
                if (stepDetail.content!!.learningGuideExtention != null) {
                    outputFile = File(extstorageDir.absolutePath, itemId.toString() + "." + stepDetail.content!!.learningGuideExtention)
                    filename = itemId.toString() + "." + stepDetail.content!!.learningGuideExtention
                    extension = stepDetail.content!!.learningGuideExtention
                } else {
                    outputFile = File(extstorageDir.absolutePath, concatIntString(itemId,".pdf"))
                    filename = concatIntString(itemId,".pdf")
                }
            }
        } else {
            outputFile = File(extstorageDir.absolutePath, concatIntString(itemId,".pdf"))
            filename = concatIntString(itemId,".pdf")
        }

        // Starts at -1 and is shared by reference with DownloadFileProgressListener, so every
        // progress callback of this download reads and updates the same value.
        val lastBroadcastProgress = Ref.IntRef()
        lastBroadcastProgress.element = -1

        // progressBarOkHttpClient builds a separate client for each download, so each listener is
        // tied to a single file.
        val apiService = progressBarOkHttpClient(DownloadFileProgressListener(lastBroadcastProgress, itemId, applicationContext)).create(APIService::class.java)

        val call =  apiService.downloadDocument(sourceurl!!, PreferenceHelper.getInstance()!!.token)
        outputFile.toString()
        call!!.enqueue(DownloadFileCallback(itemId,applicationContext,stepDetail,contenId,outputFile,this,filename,extension!!))
    }

    /**
     * Returns a Retrofit, not a client, on the stored base URL, with a DownloadProgressInterceptor
     * built from the given listener. Connect and read timeouts are 1000 seconds, and no JSON
     * header interceptor is added.
     */
    fun progressBarOkHttpClient(progressListener: ProgressResponseBody.ProgressListener): Retrofit {
        val httpClient = OkHttpClient.Builder().connectTimeout(1000, TimeUnit.SECONDS).readTimeout(1000, TimeUnit.SECONDS).addInterceptor(DownloadProgressInterceptor(progressListener)).build()

        return Retrofit.Builder()
            .baseUrl(PreferenceHelper.getInstance()!!.baseURL!!)
            .client(httpClient)
            .build()
    }

    /**
     * Client for most download calls: 1000-second connect and read timeouts, the JSON Content-Type
     * interceptor first, then logging.
     */
    fun makeOkHttpClient(): OkHttpClient {

        return OkHttpClient().newBuilder().connectTimeout(1000, TimeUnit.SECONDS).readTimeout(1000, TimeUnit.SECONDS).apply {
            interceptors().add(Interceptor { chain -> makeOkHttpClientInterceptor(chain) })
            addInterceptor(loggingInterceptor())
        }.build()
    }

    /**
     * Level NONE passes traffic through without logging. Raise it here to see requests from
     * makeOkHttpClient and addPackageddownloadFile.
     */
    private fun loggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    /**
     * Receives download results. downloadCertifcatedOne calls the two-argument form and
     * downloadCertifcated the form with the dialog, both passing achievementsId as contenId, so
     * implementers need both.
     */
    interface DownloadFile {
        fun fileDownloaded(isSuccess: Boolean, contenId: Int)
        fun fileDownloaded(isSuccess: Boolean, contenId: Int,dialog: MaterialDialog)
    }

    /**
     * Rejects entries that resolve outside baseDir. canonicalPath removes ".." and follows links,
     * so base /data/x with entry "../y" gives /data/y, which fails. The separator is appended so
     * that /data/xy does not pass as a child of /data/x.
     */
    @Throws(IOException::class)
    private fun requireInsideDir(baseDir: File, filePath: String) {
        val basePath = baseDir.canonicalPath
        val targetPath = File(filePath).canonicalPath
        if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
            throw IOException("Zip entry is outside of the target directory: $filePath")
        }
    }

    /**
     * Copies the current entry only: read returns -1 at the end of that entry, not of the whole
     * archive. An existing file at filePath is overwritten.
     */
    @Throws(IOException::class)
    private fun extractFile(zipIn: ZipInputStream, filePath: String) {
        val bos = BufferedOutputStream(FileOutputStream(filePath))
        val ba = ByteArray(BUFFER_SIZE)
        var read = zipIn.read(ba)
        while (read != -1) {
            bos.write(ba, 0, read)
            read = zipIn.read(ba)
        }
        bos.close()
    }
    /**
     * Extracts every entry under the app's external files directory joined with destDirectory.
     * Entries are handled in archive order, and FileOutputStream does not create folders. Each
     * file's folder must therefore already exist or appear as an earlier directory entry.
     */
    @Throws(IOException::class)
    fun unzip(applicationContext: Context,zipFilePath: File, destDirectory: String) {
        val destDir = File(applicationContext.getExternalFilesDir(null), destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        val zipIn = ZipInputStream(FileInputStream(zipFilePath))
        var entry = zipIn.nextEntry
        // iterates over entries in the zip file
        while (entry != null) {
            // The output path is built under getExternalFilesDir(null) joined with destDirectory,
            // which is the destDir created above.
            val filePath =   File(applicationContext.getExternalFilesDir(null), destDirectory).toString()+ java.io.File.separator+entry.name
            // Checked before anything is written for this entry, so an entry that escapes the
            // target stops extraction with IOException; earlier entries stay on disk.
            requireInsideDir(File(applicationContext.getExternalFilesDir(null), destDirectory), filePath)
            if (!entry.isDirectory) {
                // if the entry is a file, extracts it
                extractFile(zipIn, filePath)
            } else {
                // if the entry is a directory, make the directory
                val dir = File(filePath)
                dir.mkdirs()
            }
            zipIn.closeEntry()
            entry = zipIn.nextEntry
        }
        zipIn.close()
    }
    /**
     * Same extraction and path check as unzip, except that whitespace is removed from every entry
     * name before it is written.
     */
    @Throws(IOException::class)
    fun unzip_AddDownload(applicationContext: Context,zipFilePath: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdir()
        }
        val zipIn = ZipInputStream(FileInputStream(zipFilePath))
        var entry = zipIn.nextEntry
        // iterates over entries in the zip file
        while (entry != null) {
            // entry names are stored without whitespace
            entry.name.filterNot { it.isWhitespace() }
            // Example: "Unit 1/Guide A.pdf" becomes "Unit1/GuideA.pdf", matching the
            // whitespace-free names singleAddresdownloadFile builds.
            val filePath = File(applicationContext.getExternalFilesDir(null), destDirectory).toString()+ java.io.File.separator+entry.name.filterNot { it.isWhitespace() }
            requireInsideDir(File(applicationContext.getExternalFilesDir(null), destDirectory), filePath)
            if (!entry.isDirectory) {
                // if the entry is a file, extracts it
                extractFile(zipIn, filePath)
            } else {
                // if the entry is a directory, make the directory
                val dir = File(filePath)
                dir.mkdirs()
            }
            zipIn.closeEntry()
            entry = zipIn.nextEntry
        }
        zipIn.close()
    }
    /**
     * Streams the body in 4096-byte chunks to filename under the app's external files directory;
     * the location comes from filename alone. Returns true after the flush and false on any
     * failure. A null body throws at the !! and reaches the outer catch. An IOException in the
     * copy, or in closing the streams, also gives false.
     */
    fun writeResponseBodyToDisk(
        context: Context,
        body: ResponseBody?,
        outputFile: File?,
        filename: String,
        extension: String?
    ): Boolean {
        try {
            var inputStream: InputStream? = null
            val file = File(context.getExternalFilesDir(null), filename)
            var outputStream: FileOutputStream? = null
            try {
                val fileReader = ByteArray(4096)

                val fileSize = body!!.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                return true
            } catch (e: IOException) {
                return false
            } finally {
                if (inputStream != null) {
                    inputStream.close()
                }

                if (outputStream != null) {
                    outputStream.close()
                }
            }
        } catch (e: Exception) {
            return false
        }
    }
    /**
     * Returns false at once when outputFile is null; otherwise writes the body to filename under
     * the external files directory, as writeResponseBodyToDisk does. Only IOException is caught
     * here, so a null body throws NullPointerException out to the caller.
     */
    fun writeResponseBodyToDiskAddRes(
        context: Context,
        body: ResponseBody?,
        outputFile: File?,
        filename: String,
        extension: String?
    ): Boolean {
        if (outputFile != null) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                try {

                    val fileReader = ByteArray(4096)

                    val fileSize = body!!.contentLength()

                    inputStream = body.byteStream()
                    val file = File(context.getExternalFilesDir(null), filename)
                    file.exists()
                    Objects.toString(inputStream)

                    outputStream = FileOutputStream(file)

                    while (true) {
                        val read = inputStream!!.read(fileReader)

                        if (read == -1) {
                            break
                        }

                        outputStream.write(fileReader, 0, read)
                    }

                    outputStream.flush()
                    return true
                } catch (e: IOException) {
                    return false
                } finally {
                    if (inputStream != null) {
                        inputStream.close()
                    }

                    if (outputStream != null) {
                        outputStream.close()
                    }
                }
            } catch (e: IOException) {
                return false
            }
        } else {
            return false
        }
    }
    /**
     * Downloads url with the stored token, writes it through writeResponseBodyToDisk, then reports
     * through the two-argument fileDownloaded. isFromDownload only chooses the success toast text.
     * Every path, including onFailure, hides the mNewProgressDialog shown at the start.
     */
    fun downloadCertifcatedOne(
        context: Context,
        url: String,
        outputFile: File?,
        filename: String,
        downloadOnClickListener: DownloadFile,
        achievementsId:Int,isFromDownload:Boolean
    ) {
        Constant.showNewLoading(context)
        val client = makeOkHttpClient()
        val retrofit = Retrofit.Builder()
            .baseUrl(PreferenceHelper.getInstance()!!.baseURL)
            .client(client)
            .build()
        val apiService = retrofit.create(APIService::class.java)

        val call = apiService.downloadDocument(url, PreferenceHelper.getInstance()!!.token)
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val writtenToDisk =
                        writeResponseBodyToDisk(context, response.body(), outputFile, filename,"pdf")

                    // Success needs both a successful response and a complete write; a successful
                    // response whose write fails still reports false.
                    if (writtenToDisk) {
                        if(isFromDownload) {
                            Toast.makeText(
                                context,
                                "Document successfully downloaded",
                                Toast.LENGTH_SHORT
                            ).show()
                        }else {
                            Toast.makeText(
                                context,
                                "Certificate successfully downloaded",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        downloadOnClickListener.fileDownloaded(true,achievementsId)
                    } else {
                        Toast.makeText(context, "Downloading Failed", Toast.LENGTH_SHORT).show()
                        downloadOnClickListener.fileDownloaded(false,achievementsId)
                    }
                } else {
                    downloadOnClickListener.fileDownloaded(false,achievementsId)
                    Toast.makeText(context, "Downloading Failed", Toast.LENGTH_SHORT).show()
                }
                Constant.newHideLoading()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Constant.newHideLoading()
                downloadOnClickListener.fileDownloaded(false,achievementsId)
                Toast.makeText(context, "Downloading Failed ::"+t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }



    /**
     * Same flow as downloadCertifcatedOne, but it reports through the dialog form of
     * fileDownloaded and passes the dialog along. Its callbacks are posted explicitly to the main
     * looper.
     */
    fun downloadCertifcated(
        context: Context,
        url: String,
        outputFile: File?,
        filename: String,
        downloadOnClickListener: DownloadFile,
        achievementsId:Int,
        dialog: MaterialDialog,
        isFromDownload:Boolean
    ) {
        Constant.showNewLoading(context)
        val client = makeOkHttpClient()
        val retrofit = Retrofit.Builder()
            .baseUrl(PreferenceHelper.getInstance()!!.baseURL)
            .client(client)
            // Replies reach the callbacks on the main thread (they toast and open the certificate), as on a device.
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()
        val apiService = retrofit.create(APIService::class.java)

        val call = apiService.downloadDocument(url, PreferenceHelper.getInstance()!!.token)
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val writtenToDisk =
                        writeResponseBodyToDisk(context, response.body(), outputFile, filename, "pdf")

                    if (writtenToDisk) {
                        if(isFromDownload) {
                            Toast.makeText(
                                context,
                                "Document successfully downloaded",
                                Toast.LENGTH_SHORT
                            ).show()
                        }else {
                            Toast.makeText(
                                context,
                                "Certificate successfully downloaded",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        downloadOnClickListener.fileDownloaded(true,achievementsId,dialog)
                    } else {
                        Toast.makeText(context, "Downloading Failed", Toast.LENGTH_SHORT).show()
                        downloadOnClickListener.fileDownloaded(false,achievementsId,dialog)
                    }
                } else {
                    downloadOnClickListener.fileDownloaded(false,achievementsId,dialog)
                    Toast.makeText(context, "Downloading Failed", Toast.LENGTH_SHORT).show()
                }
                Constant.newHideLoading()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Constant.newHideLoading()
                downloadOnClickListener.fileDownloaded(false,achievementsId,dialog)
                Toast.makeText(context, "Downloading Failed ::"+t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    interface UnzipFile_Progress{
        fun Progress(count: Int, NodeName:String)
    }

    /**
     * Picks the path for a stored item and deletes it, returning File.delete's result, which is
     * false when nothing exists there. CERTIFICATE and zip-folder types use the external storage
     * root, the data folder and "/<Id>.pdf". Documents use concatFourStrings with the data folder,
     * "/", Id and ".pdf". Any other type uses the movie directory plus "/." plus Id, with no
     * extension.
     */
    private fun deleteFile(Id: String, Type: String):Boolean {
        var checkDeletedFile = false

        val deleteFileDir = if (Type.equals("CERTIFICATE",true) || Type.equals(LINKITEM_ZIPFOLDER,true)) {
            val s = ImageUploadDownloadConst.instance!!.GetExternalStorage() + getDataFolder(
                ImageUploadDownloadConst
            ) +
                    "/" + Id + ".pdf"
            File(s)
        } else{
            if (Type.equals(Constant.LINKITEM_DOCUMENT,true)){
                val s =   concatFourStrings(getDataFolder(ImageUploadDownloadConst), "/", Id, ".pdf")
                File(s)
            } else{
                File(  ImageUploadDownloadConst.instance!!.movieDirectory + "/." + Id)
            }


        }
        checkDeletedFile = deleteFileDir.delete()
        return checkDeletedFile

    }

}
