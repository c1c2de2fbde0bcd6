/*
 * Builds one Retrofit service over an OkHttp client and exposes it through a lazily created
 * singleton that sends the app's REST calls asynchronously. The client's interceptors, in the
 * order added, set a JSON Content-Type on each request, run a logger set to log nothing, and check
 * each reply's status, sending a local broadcast on 503 and 412 replies. Each public method then
 * usually records the call through the app instance, reads the current token from PreferenceHelper
 * and enqueues the request with the caller's callback. Results reach the caller only through that
 * callback, on the main thread. The base URL is read once, when the instance is built.
 */
package com.rensabex.webservice

import android.os.Looper
import android.os.Handler
import android.content.Intent
import android.text.TextUtils

import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.model.achievements.Achievements
import com.rensabex.model.achievements.Badges
import com.rensabex.model.assessments.AssessmentsListResponseData
import com.rensabex.model.changepassword.ChangePasswordRequest
import com.rensabex.model.home.NotificationCount
import com.rensabex.model.home.Notifications
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.AllCoursesLastEdited
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.model.learningportal.TrainingRequirementsDetails
import com.rensabex.model.login.LoginRequest
import com.rensabex.model.login.LoginResponse
import com.rensabex.model.mydetails.MyDetailsRequest
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.model.pathway.PathwayRedirectResponse
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.model.pathwaystep.StepType
import com.rensabex.model.pathwaystep.StepTypeInclusion
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.model.rating.Rating
import com.rensabex.model.rating.RatingRequest
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.model.schemaSettings.SettingModel
import com.rensabex.model.surveys.SurveysListResponseData
import com.rensabex.model.traininglevels.Groups
import com.rensabex.model.traininglevels.LeaderBoardResponse
import com.rensabex.model.traininglevels.TrainingLevelsMasterResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The companion's instance creates one object on first use and returns it from then on; calling
 * the constructor directly builds a second client and proxy of its own.
 */
class WebService {
    /**
     * Proxy generated by Retrofit from APIService; every request method below goes through it. It
     * is a public var, so assigning a new proxy changes where all later calls go.
     */
    var mApiService: APIService

    /**
     * Runs once per object. PreferenceHelper.getInstance() and its baseURL must both be non-null
     * here, or the !! throws NullPointerException and no object is built. Retrofit also rejects a
     * base URL that does not end in '/'. A later change to the stored URL does not reach this
     * object.
     */
    init {
        val client = makeOkHttpClient()

        val builder = Retrofit.Builder()
        mApiService = builder.baseUrl(PreferenceHelper.getInstance()!!.baseURL!!)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                // Replies reach the callbacks on the main thread, as Retrofit does on a device.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
                .create(APIService::class.java)
    }

    /**
     * Application interceptors run in the order added on the way out and in reverse order on the
     * way back. The status check added last therefore sees each reply first, before the logger and
     * the Content-Type interceptor pass it upward.
     */
    @Throws(IOException::class)
    fun makeOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        // HTTP_CONNECT_TIMEOUT and HTTP_READ_TIMEOUT are both 1000 and are applied in seconds, so
        // a stalled connect or read can wait up to 1000 seconds before the call fails.
        builder.connectTimeout(HTTP_CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(HTTP_READ_TIMEOUT.toLong(), TimeUnit.SECONDS)

        // interceptors().add appends to the same list that addInterceptor uses, so this
        // interceptor is the first of the three.
        builder.interceptors().add(Interceptor { chain -> addJsonContentType(chain) })
        builder.addInterceptor(loggingInterceptor())
        // Runs on OkHttp's worker thread for each enqueued call, before the callback executor
        // moves the result to the main thread. It never replaces the response; it only sends
        // app-wide local broadcasts that depend on the status code.
        builder.addInterceptor(Interceptor { chain ->
            val response = chain.proceed(chain.request())
            val code = response.code
            // Only a 503's body is read here, for its message, and through a copy: every reply,
            // images and other binary bodies included, reaches the caller with its own bytes.
            val bodyString = if (code == 503) response.peekBody(Long.MAX_VALUE).string() else ""
            // An exception thrown while building or sending a broadcast is printed and swallowed,
            // so the reply still continues to the caller.
            try {
                if (code == 503) {
                    // The shared flag limits the 503 broadcast: only a 503 that finds the flag
                    // false sends one, and the flag is set before sending. While the flag stays
                    // true, later 503 replies send nothing.
                    if (!SignifyApp.isAPIerrorDialogVisible) {
                        SignifyApp.isAPIerrorDialogVisible = true
                        val broadCastIntent = Intent(
                                Constant.getInstance()!!.ACTION_CODE_503)
                        // The message comes from getErrorMessage. For example, a body of
                        // {"Message":"Down"} puts "Down" in the extra, and a non-JSON body puts
                        // "".
                        broadCastIntent.putExtra(Constant.getInstance()!!.MESSAGE,
                                getErrorMessage(bodyString))
                        LocalBroadcastManager.getInstance(SignifyApp.getInstance()).sendBroadcast(broadCastIntent)
                    }
                }
                // A 412 reply sends the ACTION_CODE_401 action with an empty message. No flag
                // guards it, so every 412 reply sends its own broadcast.
                if (code == 412) {
                    val intent = Intent(Constant.getInstance()!!.ACTION_CODE_401)
                    intent.putExtra(Constant.getInstance()!!.MESSAGE, "")
                    LocalBroadcastManager.getInstance(SignifyApp.getInstance()).sendBroadcast(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The response goes back untouched, so the caller's Retrofit Response still carries
            // the 503 or 412 status.
            response
        })
        return builder.build()
    }

    // Sets the JSON Content-Type header on every outgoing request
    private fun addJsonContentType(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // header() replaces any Content-Type value already on the request instead of adding a
        // second one.
        requestBuilder.header("Content-Type", "application/json")
        // Method and body are copied from the original request, so a GET stays without a body and
        // a request with a payload keeps it.
        requestBuilder.method(originalRequest.method, originalRequest.body)
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Returns "" for an empty body. For a JSON body it returns a non-empty "Message" value. If
     * "Message" is the empty string, it returns the whole body. If the key is missing or the body
     * is not JSON, the JSONException is caught and the method falls through to "". For example,
     * {"Message":""} returns the text {"Message":""} itself, while plain text such as Service
     * Unavailable returns "".
     */
    private fun getErrorMessage(bodyString: String): String {
        if (bodyString.isEmpty()) {
            return ""
        } else {
            try {
                val jsonObject = JSONObject(bodyString)
                return if (TextUtils.isEmpty(jsonObject.getString("Message"))) {
                    bodyString
                } else {
                    jsonObject.getString("Message")
                }
            } catch (e: Exception) {

            }

        }
        return ""
    }

    /**
     * Sends only the version and the request, with no stored token, and the call is not recorded
     * through the app instance. The listener must be non-null, because Retrofit's enqueue rejects
     * null and nothing checks it here. Null is returned, so the LoginResponse reaches only the
     * listener.
     */
    fun login(loginRequest: LoginRequest?, listener: RemoteCallback<LoginResponse>?): Call<LoginResponse>? {
        val call = mApiService.login(ConfigBuildType.version, loginRequest)
        call.enqueue(listener)
        return null
    }

    /**
     * Records the call, then reads the token at call time, so the token currently stored is the
     * one sent, not a value captured at construction.
     */
    fun changePassword(requestModel: ChangePasswordRequest?, listener: RemoteCallback<LoginResponse>?): Call<LoginResponse>? {
        SignifyApp.getAppInstance().changePasswordAPICalledLogsMixPanel()
        val call = mApiService.changePassword(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, requestModel)
        call.enqueue(listener)
        return null
    }

    /**
     * The ids array goes to the service as given, null included; as with login, the callback has
     * to be non-null for enqueue.
     */
    fun allCoursesUser(ids: Array<Int>?, remoteCallback: RemoteCallback<List<EmployeeNodeStatus>>?): Call<List<EmployeeNodeStatus>>? {
        SignifyApp.getAppInstance().allCoursesUserAPICalledLogsMixPanel()
        mApiService.allCoursesUser(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, ids).enqueue(remoteCallback)
        return null
    }

    /**
     * Unlike the unguarded methods, a null callback here means no request is sent and no error is
     * raised, although the call is still recorded. The last argument is always false.
     */
    fun getNodeDetail(ids: String?, remoteCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().getNodeDetailAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.getNodeDetail(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, ids, false).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * Sends no token, only the version and the image value as given. The body is delivered raw as
     * a ResponseBody for the callback to read.
     */
    fun getImage(image: String?, remoteCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().getImageAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.getImage(ConfigBuildType.version, image).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * Records the call, then enqueues it only when a callback is given; the stored token is sent.
     */
    fun getRefresh(remoteCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().getRefreshAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.getRefresh(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * rootNodeId goes to the service before ids, the reverse of this method's parameter order.
     */
    fun stepSystem(ids: Array<Int>?, rootNodeId: Int?, remoteCallback: RemoteCallback<List<DownloadedNode>>?): Call<List<DownloadedNode>>? {
        SignifyApp.getAppInstance().stepSystemAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.stepSystem(ConfigBuildType.version,
                    PreferenceHelper.getInstance()!!.token,
                    rootNodeId, ids).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * The one method that tolerates a missing PreferenceHelper: it then sends a null token instead
     * of throwing. Every other method that reads the token throws NullPointerException in that
     * case.
     */
    fun stepUser(ids: Array<Int>?, remoteCallback: RemoteCallback<List<DownloadedNode>>?): Call<List<DownloadedNode>>? {
        SignifyApp.getAppInstance().stepUserAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.stepUser(ConfigBuildType.version, if (PreferenceHelper.getInstance() != null) PreferenceHelper.getInstance()!!.token else null, ids).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * Same pattern as allCoursesUser, with the reply parsed into NodeDetail items.
     */
    fun allCoursesSystem(ids: Array<Int>?, remoteCallback: RemoteCallback<List<NodeDetail>>?): Call<List<NodeDetail>>? {
        SignifyApp.getAppInstance().allCoursesSystemAPICalledLogsMixPanel()
        mApiService.allCoursesSystem(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, ids).enqueue(remoteCallback)
        return null
    }

    /**
     * Takes no ids; it asks for last-edited data for all courses. The callback must be non-null.
     */
    fun allCoursesLastEdited(remoteCallback: RemoteCallback<List<AllCoursesLastEdited>>?): Call<List<AllCoursesLastEdited>>? {
        SignifyApp.getAppInstance().allCoursesLastEditedAPICalledLogsMixPanel()
        mApiService.allCoursesLastEdited(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(remoteCallback)
        return null
    }

    /**
     * The listener's type is non-null, so enqueue always receives a callback here.
     */
    fun getStepTypeStatusesLastEdited(listener: RemoteCallback<ArrayList<StepStatusTypeLastEdited>>): Call<ArrayList<StepStatusTypeLastEdited>>? {
        SignifyApp.getAppInstance().getStepTypeStatusesLastEditedAPICalledLogsMixPanel()
        mApiService.getStepTypeStatusesLastEdited(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(listener)
        return null
    }

    /**
     * The ids array narrows the request and is passed as given, null included.
     */
    fun getStepTypeStatuses(ids: Array<Int>?, remoteCallback: RemoteCallback<List<StepStatusType>>?): Call<List<StepStatusType>>? {
        SignifyApp.getAppInstance().getStepTypeStatusesAPICalledLogsMixPanel()
        mApiService.getStepTypeStatuses(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, ids).enqueue(remoteCallback)
        return null
    }

    /**
     * Same shape as getStepTypeStatuses, with the reply parsed into StepType items.
     */
    fun getStepTypes(ids: Array<Int>?, remoteCallback: RemoteCallback<List<StepType>>?): Call<List<StepType>>? {
        SignifyApp.getAppInstance().getStepTypesAPICalledLogsMixPanel()
        mApiService.getStepTypes(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, ids).enqueue(remoteCallback)
        return null
    }

    /**
     * catId is a non-null Int, so a category is always sent.
     */
    fun allCoursesCatLastEdited(catId: Int, remoteCallback: RemoteCallback<List<AllCoursesLastEdited>>?): Call<List<AllCoursesLastEdited>>? {
        SignifyApp.getAppInstance().allCoursesCatLastEditedAPICalledLogsMixPanel()
        mApiService.allCoursesCatLastEdited(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, catId).enqueue(remoteCallback)
        return null
    }

    /**
     * The array is passed under the name nodeId, unchanged.
     */
    fun getStepTypesInclusion(nodeId: Array<Int>?, remoteCallback: RemoteCallback<List<StepTypeInclusion>>?): Call<List<StepTypeInclusion>>? {
        SignifyApp.getAppInstance().getStepTypesInclusionAPICalledLogsMixPanel()
        mApiService.getStepTypesInclusion(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, nodeId).enqueue(remoteCallback)
        return null
    }

    /**
     * Without ids; the callback has to be non-null for enqueue.
     */
    fun getStepTypeLastEdited(remoteCallback: RemoteCallback<List<StepTypeLastEdited>>?): Call<List<StepTypeLastEdited>>? {
        SignifyApp.getAppInstance().getStepTypeLastEditedAPICalledLogsMixPanel()
        mApiService.getStepTypeLastEdited(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(remoteCallback)
        return null
    }

    /**
     * Same pattern as getStepTypeLastEdited, for inclusion data.
     */
    fun getStepTypeInclusionLastEdited(remoteCallback: RemoteCallback<List<StepTypeInclusionLastEdited>>?): Call<List<StepTypeInclusionLastEdited>>? {
        SignifyApp.getAppInstance().getStepTypeInclusionLastEditedAPICalledLogsMixPanel()
        mApiService.getStepTypeInclusionLastEdited(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(remoteCallback)
        return null
    }

    /**
     * Skipped entirely, apart from the recording, when no callback is given.
     */
    fun stepLastEdited(nodeId: Int, remoteCallback: RemoteCallback<StepLastEdited?>?): Call<StepLastEdited?>? {
        SignifyApp.getAppInstance().stepLastEditedAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.stepLastEdited(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, nodeId).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * Passes nodeId, then stepId; the reply is parsed into StepsStructure for the callback, and
     * null is returned as elsewhere.
     */
    fun stepLastEditedSingle(nodeId: Int, stepId: Int, remoteCallback: RemoteCallback<StepsStructure?>?): Call<StepLastEdited?>? {
        SignifyApp.getAppInstance().stepLastEditedSingleAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.stepLastEditedSingle(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, nodeId, stepId).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * Not recorded through the app instance, unlike most calls; sends nodeId, then stepId.
     */
    fun stepLog(nodeId: Int, stepId: Int, remoteCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        if (remoteCallback != null) {
            mApiService.stepLog(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, nodeId, stepId).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * The list is sent as the request body as given; a null callback means nothing is sent.
     */
    fun putFavourite(favouriteRequestList: List<FavouriteRequest>?, remoteCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().putFavouriteAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.putFavourite(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, favouriteRequestList).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * Enqueued only when a listener is given.
     */
    fun getSettings(listener: RemoteCallback<ArrayList<SettingModel>>?): Call<ArrayList<SettingModel>>? {
        SignifyApp.getAppInstance().getSettingsAPICalledLogsMixPanel()
        if (listener != null) {
            mApiService.getSettings(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(listener)
        }
        return null
    }

    /*
  * Sends the id of the last visited pathway to mark the end of the pathway*/
    fun setEndOfPathway(lastVisitedPathwayId: Int?, remoteCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        // Recorded even when no callback is given and nothing is sent.
        SignifyApp.getAppInstance().setEndOfPathwayAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.setEndOfPathway(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, lastVisitedPathwayId).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * Overload for a batch of completed steps. It shares the recording call with the single-step
     * overload, so both appear the same in that record.
     */
    fun setCompleted(stepCompletedList: List<StepCompleted>?, completedCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().setCompletedAPICalledLogsMixPanel()
        mApiService.setCompleted(ConfigBuildType.version,
                PreferenceHelper.getInstance()!!.token, stepCompletedList).enqueue(completedCallback)
        return null
    }

    /**
     * Single-step overload; it reaches a separate service method with the same name.
     */
    fun setCompleted(stepCompleted: StepCompleted?, completedCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().setCompletedAPICalledLogsMixPanel()
        mApiService.setCompleted(ConfigBuildType.version,
                PreferenceHelper.getInstance()!!.token, stepCompleted).enqueue(completedCallback)
        return null
    }

    /**
     * Enqueued only with a listener; the stored token is sent.
     */
    fun getNotifications(listener: RemoteCallback<List<Notifications>>?): Call<List<Notifications>>? {
        SignifyApp.getAppInstance().getNotificationsAPICalledLogsMixPanel()
        if (listener != null) {
            mApiService.getNotifications(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(listener)
        }
        return null
    }

    /**
     * Same guard and token handling as getNotifications.
     */
    fun getBadges(listener: RemoteCallback<List<Badges>>?): Call<List<Badges>>? {
        SignifyApp.getAppInstance().getBadgesAPICalledLogsMixPanel()
        if (listener != null) {
            mApiService.getBadges(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(listener)
        }
        return null
    }


    /**
     * Same guard and token handling as getNotifications.
     */
    fun getAchievements(listener: RemoteCallback<List<Achievements>>?): Call<List<Achievements>>? {
        SignifyApp.getAppInstance().getAchievementsAPICalledLogsMixPanel()
        if (listener != null) {
            mApiService.getAchievements(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(listener)
        }
        return null
    }

    //Active Courses Model ...............
    fun downloadNode(ids: Int, remoteCallback: RemoteCallback<List<DownloadedNode>>?): Call<List<DownloadedNode>>? {
        SignifyApp.getAppInstance().downloadNodeAPICalledLogsMixPanel()
        mApiService.downloadNode(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, ids).enqueue(remoteCallback)
        return null
    }

    /**
     * Both ids and classId may be null and are passed as given; the listener is non-null by type.
     */
    fun getDownloadNodeWithClassID(ids: Int?, classId: Int?, listener: RemoteCallback<List<DownloadedNode>>): Call<List<DownloadedNode>>? {
        SignifyApp.getAppInstance().downloadNodeWithClassIDAPICalledLogsMixPanel()
        mApiService.downloadNodewithclassID(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, ids, classId).enqueue(listener)
        return null
    }

    /**
     * Enqueued only when a listener is given.
     */
    fun getSchemaSettings(listener: RemoteCallback<List<SchemaSettings>>?): Call<List<SchemaSettings>>? {
        SignifyApp.getAppInstance().getSchemaSettingsAPICalledLogsMixPanel()
        if (listener != null) {
            mApiService.getSchemaSettings(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(listener)
        }
        return null
    }

    /**
     * The reply is converted to a String by the Gson converter. The callback must be non-null.
     */
    fun myDetailsLastEdited(remoteCallback: RemoteCallback<String>?): Call<String>? {
        SignifyApp.getAppInstance().myDetailsLastEditedAPICalledLogsMixPanel()
        mApiService.myDetailsLastEdited(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(remoteCallback)
        return null
    }

    /**
     * The callback must be non-null for enqueue.
     */
    fun myDetails(remoteCallback: RemoteCallback<MyDetailsResponse>?): Call<MyDetailsResponse>? {
        SignifyApp.getAppInstance().myDetailsAPICalledLogsMixPanel()
        mApiService.myDetails(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(remoteCallback)
        return null
    }

    /**
     * myDetails is sent as the request body as given, null included.
     */
    fun addMyDetails(myDetails: MyDetailsRequest?, remoteCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().addMyDetailsAPICalledLogsMixPanel()
        mApiService.addMyDetails(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, myDetails).enqueue(remoteCallback)
        return null
    }

    /**
     * The multipart part is sent as given, and this request passes through the same interceptors
     * as every other.
     */
    fun addUserPhoto(multipartPart: MultipartBody.Part?, responseCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().addUserPhotoAPICalledLogsMixPanel()
        mApiService.addUserPhoto(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, multipartPart).enqueue(responseCallback)
        return null
    }

    /**
     * No body is sent, only the version and the token.
     */
    fun deletePhoto(responseCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().deletePhotoAPICalledLogsMixPanel()
        mApiService.deletePhoto(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(responseCallback)
        return null
    }

    /**
     * The short overload sends only the id.
     */
    fun getRating(id: Int, ratingCallback: RemoteCallback<Rating>?): Call<Rating>? {
        SignifyApp.getAppInstance().getRatingAPICalledLogsMixPanel()
        mApiService.getRating(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, id).enqueue(ratingCallback)
        return null
    }

    /**
     * The service receives classId, then id, then employeeId, so the order differs from this
     * method's parameters; keep both in step when editing.
     */
    fun getRating(id: Int, employeeId: Int, classId: Int, ratingCallback: RemoteCallback<Rating>?): Call<Rating>? {
        SignifyApp.getAppInstance().getRatingAPICalledLogsMixPanel()
        mApiService.getRating(ConfigBuildType.version,
                PreferenceHelper.getInstance()!!.token, classId, id, employeeId)
                .enqueue(ratingCallback)
        return null
    }

    /**
     * ratingType goes before the rating body; a null callback means no request is sent.
     */
    fun putRating(rating: RatingRequest?, ratingType: Int, responseCallback: RemoteCallback<ResponseBody>?): Call<ResponseBody>? {
        SignifyApp.getAppInstance().putRatingAPICalledLogsMixPanel()
        if (responseCallback != null) {
            mApiService.putRating(ConfigBuildType.version,
                    PreferenceHelper.getInstance()!!.token, ratingType, rating).enqueue(responseCallback)
        }
        return null
    }

    /**
     * Enqueued only with a callback.
     */
    fun getTrainingRequirements(responseCallback: RemoteCallback<List<TrainingRequirements>>?): Call<List<TrainingRequirements>>? {
        SignifyApp.getAppInstance().getTrainingRequirementsAPICalledLogsMixPanel()
        if (responseCallback != null) {
            mApiService.getTrainingRequirements(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(responseCallback)
        }
        return null
    }

    /**
     * Also needs a stored companyKey: if it is null, the !! throws before anything is enqueued.
     */
    fun getMyTrainingRequirement(responseCallback: RemoteCallback<List<TrainingRequirements>>?): Call<List<TrainingRequirements>>? {
        SignifyApp.getAppInstance().getMyTrainingRequirementAPICalledLogsMixPanel()
        if (responseCallback != null) {
            mApiService.getMyTrainingRequirement(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, PreferenceHelper.getInstance()!!.companyKey!!).enqueue(responseCallback)
        }
        return null
    }

    /**
     * id and key are passed in that order, both possibly null.
     */
    fun getTrainingRequirementsDetails(id: String?, key: String?, remoteCallback: RemoteCallback<List<TrainingRequirementsDetails>>?): Call<List<TrainingRequirementsDetails>>? {
        SignifyApp.getAppInstance().getTrainingRequirementsDetailsAPICalledLogsMixPanel()
        if (remoteCallback != null) {
            mApiService.getTrainingRequirementsDetails(ConfigBuildType.version,
                    PreferenceHelper.getInstance()!!.token, id, key).enqueue(remoteCallback)
        }
        return null
    }

    /**
     * Same arguments as getTrainingRequirementsDetails, but the reply is parsed into
     * TrainingRequirements items.
     */
    fun getMyTrainingRequirementsDetails(id: String?, key: String?, responseCallback: RemoteCallback<List<TrainingRequirements>>?): Call<List<TrainingRequirements>>? {
        SignifyApp.getAppInstance().getMyTrainingRequirementsDetailsAPICalledLogsMixPanel()
        if (responseCallback != null) {
            mApiService.getMyTrainingRequirementsDetails(ConfigBuildType.version,
                    PreferenceHelper.getInstance()!!.token, id, key).enqueue(responseCallback)
        }
        return null
    }

    /**
     * Not recorded through the app instance. nodes is passed as one string, as given.
     */
    fun getNotificationCount(nodes: String?, responseCallback: RemoteCallback<List<NotificationCount>>?): Call<List<NotificationCount>>? {
        if (responseCallback != null) {
            mApiService.getNotificationCount(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, nodes).enqueue(responseCallback)
        }
        return null
    }

    /**
     * Returns nothing and takes a plain Retrofit Callback instead of a RemoteCallback. It sends
     * the redirect code and isV9Code from pathwayDetail, with the token last.
     */
    fun getPathwayRedirectDetail(pathwayDetail: PathwayCardPagerAdapter.RedirectResult, listener: Callback<List<PathwayRedirectResponse>>) {
        SignifyApp.getAppInstance().pathwayRedirectAPICalledLogsMixPanel()
        mApiService.redirectCode(ConfigBuildType.version, pathwayDetail.code, pathwayDetail.isV9Code, PreferenceHelper.getInstance()!!.token).enqueue(listener)
    }

    /**
     * Enqueued only when a callback is given.
     */
    fun getTrainingLevels(responseCallback: RemoteCallback<List<TrainingLevelsMasterResponse>>?): Call<List<TrainingLevelsMasterResponse>>? {
        SignifyApp.getAppInstance().getTrainingLevelsAPICalledLogsMixPanel()
        if (responseCallback != null) {
            mApiService.getTrainingLevels(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(responseCallback)
        }
        return null
    }


    /**
     * groupId may be null and is passed as given.
     */
    fun getLeaderBoardGroups(groupId: Int?, responseCallback: RemoteCallback<List<Groups>>?): Call<List<Groups>>? {
        SignifyApp.getAppInstance().getLeaderBoardGroupsAPICalledLogsMixPanel()
        if (responseCallback != null) {
            mApiService.getLeaderBoardGroups(ConfigBuildType.version,
                    PreferenceHelper.getInstance()!!.token, groupId).enqueue(responseCallback)
        }
        return null
    }

    /**
     * Passes days, groupId and groupType in that order, each possibly null.
     */
    fun getLeaderData(days: Int?, groupId: Int?, groupType: String?, responseCallback: RemoteCallback<List<LeaderBoardResponse>>?): Call<List<LeaderBoardResponse>>? {
        SignifyApp.getAppInstance().getLeaderDataAPICalledLogsMixPanel()
        if (responseCallback != null) {
            mApiService.getLeaderData(ConfigBuildType.version,
                    PreferenceHelper.getInstance()!!.token, days, groupId, groupType).enqueue(responseCallback)
        }
        return null
    }

    /**
     * The listener is non-null by type, so enqueue always gets one.
     */
    fun getAssessmentsList(listener: RemoteCallback<ArrayList<AssessmentsListResponseData>>): Call<ArrayList<AssessmentsListResponseData>>? {
        SignifyApp.getAppInstance().getAssessmentsListAPICalledLogsMixPanel()
        mApiService.getAssessmentsList(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(listener)
        return null
    }

    /**
     * The request list is sent as the body; nothing is sent without a listener.
     */
    fun getAdditionalResourceClasses(addResSynRequest: ArrayList<addResSynRequest>, listener: RemoteCallback<List<AddResourcesClassIdResponse>>?): Call<List<AddResourcesClassIdResponse>>? {
        SignifyApp.getAppInstance().getAdditionalResourceClassAPICalledLogsMixPanel()
        if (listener != null) {
            mApiService.getAdditionalResourceClass(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, addResSynRequest).enqueue(listener)
        }
        return null
    }

    /**
     * Same request list and guard as getAdditionalResourceClasses, against a separate sync
     * endpoint.
     */
    fun getSyncAdditionalResourceClasses(addResSynRequest: ArrayList<addResSynRequest>, listener: RemoteCallback<List<SyncAddResResponse>>?): Call<List<SyncAddResResponse>>? {
        SignifyApp.getAppInstance().getSyncAdditionalResourceClassAPICalledLogsMixPanel()
        if (listener != null) {
            mApiService.getSyncAdditionalResourceClass(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token, addResSynRequest).enqueue(listener)
        }
        return null
    }

    /**
     * Same non-null listener rule as getAssessmentsList.
     */
    fun getSurveysList(listener: RemoteCallback<ArrayList<SurveysListResponseData>>): Call<ArrayList<SurveysListResponseData>>? {
        SignifyApp.getAppInstance().getSurveysListAPICalledLogsMixPanel()
        mApiService.getSurveysList(ConfigBuildType.version, PreferenceHelper.getInstance()!!.token).enqueue(listener)
        return null
    }


    /**
     * Level.NONE makes this interceptor log nothing; raising the level here is the only change
     * needed to log traffic.
     */
    private fun loggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    companion object {
        private const val TAG = "WebService"
        /**
         * Public and mutable. Setting it to null makes the next access build a new object, which
         * reads the base URL stored at that time.
         */
        var INSTANCE: WebService? = null
        private val HTTP_CONNECT_TIMEOUT = 1000
        private val HTTP_READ_TIMEOUT = 1000

        @JvmStatic
        fun getInstance(): WebService = instance

        val instance: WebService
            @JvmName("instanceProperty") get() {
                // Builds the object on the first access and reuses it afterwards.
                if (INSTANCE == null) {
                    INSTANCE = WebService()
                }
                return INSTANCE as WebService
            }
    }
}
