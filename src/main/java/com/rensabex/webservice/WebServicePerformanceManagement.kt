/*
 * Gives the app one shared client for the performance-management web API. Each endpoint method
 * logs an analytics event through the app instance, builds the matching APIService call with the
 * version string "v1" and the identity token, and enqueues it so the result reaches the supplied
 * RemoteCallback. The Retrofit service is built once, when the single instance is first requested,
 * from the base URL stored in PreferenceHelper, so that URL must be saved first and later changes
 * to it are not picked up. Replies pass through the OkHttp interceptors on a background thread,
 * where 503 and 412 codes become local broadcasts, before Gson parses them and the callback runs
 * on the main looper.
 */
package com.rensabex.webservice

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.getIdentityAccessToken
import com.rensabex.fragments.performance_management.model.FinalRatingScale
import com.rensabex.fragments.performance_management.model.ListContractPeriodSectionItemCheckIns
import com.rensabex.fragments.performance_management.model.ModelCreateContractCheckIn
import com.rensabex.fragments.performance_management.model.ModelCreateContractCheckInUserComment
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodCheckInCounts
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodDetails
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodRatingDetails
import com.rensabex.fragments.performance_management.model.ModelGetReviewYearSetup
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckIns
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLeveled
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionItemCheckInUserComments
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionItems
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionRatingScales
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSections
import com.rensabex.fragments.performance_management.model.ModelListReviewYearSetupUserContractsExtended
import com.rensabex.fragments.performance_management.model.ModelListUserReviewYearSetUp
import com.rensabex.fragments.performance_management.model.ModelUpdateContractPeriodSectionItemRating
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is public, so each direct construction builds its own OkHttp client and Retrofit
 * service, apart from the shared one handed out by getInstance and instance.
 */
class WebServicePerformanceManagement {
    /**
     * Retrofit-generated implementation of APIService, assigned once in init; every endpoint
     * method calls through it, so all share one client, base URL and set of interceptors.
     */
    private var mApiService: APIService

    /**
     * Pulls a readable message out of an error body for the 503 broadcast. A non-empty body is
     * parsed as JSON and its "Message" string is used when non-empty, otherwise the whole body
     * text is returned; a body that is not JSON or lacks the key throws inside the try and gives
     * "". For example {"Message":"Down"} gives "Down", {"Message":""} gives the raw text, and an
     * HTML page gives "".
     */
    private fun getErrorMessage(responseString: String): String {
        return if (responseString.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(responseString)
                if (!TextUtils.isEmpty(jsonObject.getString("Message"))) {
                    jsonObject.getString("Message")
                } else {
                    responseString
                }
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Level NONE makes this interceptor log nothing at all; raising the level here turns on
     * logging for every request made through this client.
     */
    private fun loggingInterceptor(): HttpLoggingInterceptor {
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    /**
     * Sends the approval flag for one user contract in one contract period. When scaleMode is 3
     * the ratingApproved argument is ignored and true is always sent, so scaleMode 3 with
     * ratingApproved false still sends an approval. Both branches log the same event before
     * enqueuing, and the return value is always null, so results arrive only through the listener.
     */
    fun approveContractPeriodRatings(contractPeriodId: Int, userContractId: Int, ratingApproved: Boolean, scaleMode: Int, listener: RemoteCallback<ResponseBody?>): Call<ResponseBody?>? {
        if (scaleMode == 3) {
            SignifyApp.getAppInstance().approveContractPeriodRatingsAPICalledLogsMixPanel()
            mApiService.approveContractPeriodRatings("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, true).enqueue(listener)
        } else {
            SignifyApp.getAppInstance().approveContractPeriodRatingsAPICalledLogsMixPanel()
            mApiService.approveContractPeriodRatings("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, ratingApproved).enqueue(listener)
        }
        return null
    }

    /**
     * Creates a check-in on one section item; comment and privateComment are forwarded unchanged,
     * and the parsed ModelCreateContractCheckIn is delivered to the listener.
     */
    fun createContractCheckIn(contractPeriodId: Int, userContractId: Int, sectionId: Int, sectionItemId: Int, checkInTypeId: Int, comment: String, privateComment: String, listener: RemoteCallback<ModelCreateContractCheckIn?>): Call<ModelCreateContractCheckIn?>? {
        SignifyApp.getAppInstance().createContractCheckInAPICalledLogsMixPanel()
        mApiService.createContractCheckIn("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, checkInTypeId, comment, privateComment).enqueue(listener)
        return null
    }

    /**
     * The token is obtained through getIdentityAccessToken on every call rather than held in a
     * field, so whatever token it yields at call time is the one sent.
     */
    fun createContractCheckInUserComment(contractPeriodId: Int, userContractId: Int, sectionId: Int, sectionItemId: Int, comment: String, listener: RemoteCallback<ModelCreateContractCheckInUserComment?>): Call<ModelCreateContractCheckInUserComment?>? {
        SignifyApp.getAppInstance().createContractCheckInUserCommentAPICalledLogsMixPanel()
        mApiService.createContractCheckInUserComment("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, comment).enqueue(listener)
        return null
    }

    /**
     * Only the contract period and user contract identify the counts; no reviewer is passed for
     * this request.
     */
    fun getContractPeriodCheckInCounts(contractPeriodId: Int, userContractId: Int, listener: RemoteCallback<ModelGetContractPeriodCheckInCounts?>): Call<ModelGetContractPeriodCheckInCounts?>? {
        SignifyApp.getAppInstance().getContractPeriodCheckInCountsAPICalledLogsMixPanel()
        mApiService.getContractPeriodCheckInCounts("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId).enqueue(listener)
        return null
    }

    /**
     * reviewerContractId is forwarded after userContractId; both are plain Ints, so swapping them
     * compiles but asks for a different contract's details.
     */
    fun getContractPeriodDetails(contractPeriodId: Int, userContractId: Int, reviewerContractId: Int, listener: RemoteCallback<ModelGetContractPeriodDetails?>): Call<ModelGetContractPeriodDetails?>? {
        SignifyApp.getAppInstance().getContractPeriodDetailsAPICalledLogsMixPanel()
        mApiService.getContractPeriodDetails("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, reviewerContractId).enqueue(listener)
        return null
    }

    /**
     * Same argument order as getContractPeriodDetails, but the reply is parsed into the
     * rating-details model.
     */
    fun getContractPeriodRatingDetails(contractPeriodId: Int, userContractId: Int, reviewerContractId: Int, listener: RemoteCallback<ModelGetContractPeriodRatingDetails?>): Call<ModelGetContractPeriodRatingDetails?>? {
        SignifyApp.getAppInstance().getContractPeriodRatingDetailsAPICalledLogsMixPanel()
        mApiService.getContractPeriodRatingDetails("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, reviewerContractId).enqueue(listener)
        return null
    }

    /**
     * Unlike most methods, reads the token straight from PreferenceHelper.getInstance(); the !!
     * throws NullPointerException if no helper exists, after the event is logged but before any
     * request is made.
     */
    fun getListUserReviewYearSetUp(listener: RemoteCallback<ModelListUserReviewYearSetUp?>): Call<ModelListUserReviewYearSetUp?>? {
        SignifyApp.getAppInstance().getListUserReviewYearSetUpAPICalledLogsMixPanel()
        mApiService.getListUserReviewYearSetUp("v1",PreferenceHelper.getInstance()!!.identityAccessToken).enqueue(listener)
        return null
    }

    /**
     * Same direct token read as above, with the same NullPointerException if no helper exists; id
     * selects the review year setup to fetch.
     */
    fun getReviewYearSetup(id: Int, listener: RemoteCallback<ModelGetReviewYearSetup?>): Call<ModelGetReviewYearSetup?>? {
        SignifyApp.getAppInstance().getReviewYearSetupAPICalledLogsMixPanel()
        mApiService.getReviewYearSetup("v1",PreferenceHelper.getInstance()!!.identityAccessToken,id).enqueue(listener)
        return null
    }

    fun listContractPeriodCheckIns(contractPeriodId: Int, userContractId: Int, reviewerContractId: Int, listener: RemoteCallback<ModelListContractPeriodCheckIns?>): Call<ModelListContractPeriodCheckIns?>? {
        SignifyApp.getAppInstance().listContractPeriodCheckInsAPICalledLogsMixPanel()
        mApiService.listContractPeriodCheckIns("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, reviewerContractId).enqueue(listener)
        return null
    }

    /**
     * Takes the same arguments as listContractPeriodCheckIns and differs only in the endpoint
     * called and the model the reply is parsed into.
     */
    fun listContractPeriodCheckInsLeveled(contractPeriodId: Int, userContractId: Int, reviewerContractId: Int, listener: RemoteCallback<ModelListContractPeriodCheckInsLeveled?>): Call<ModelListContractPeriodCheckInsLeveled?>? {
        SignifyApp.getAppInstance().listContractPeriodCheckInsLeveledAPICalledLogsMixPanel()
        mApiService.listContractPeriodCheckInsLeveled("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, reviewerContractId).enqueue(listener)
        return null
    }

    fun listContractPeriodSectionItemCheckInUserComments(contractPeriodId: Int, userContractId: Int, reviewerContractId: Int, listener: RemoteCallback<ModelListContractPeriodSectionItemCheckInUserComments?>): Call<ModelListContractPeriodSectionItemCheckInUserComments?>? {
        SignifyApp.getAppInstance().listContractPeriodSectionItemCheckInUserCommentsAPICalledLogsMixPanel()
        mApiService.listContractPeriodSectionItemCheckInUserComments("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, reviewerContractId).enqueue(listener)
        return null
    }

    /**
     * The reply type here is ListContractPeriodSectionItemCheckIns, so listeners for this call are
     * typed on that class.
     */
    fun listContractPeriodSectionItemCheckIns(contractPeriodId: Int, userContractId: Int, reviewerContractId: Int, listener: RemoteCallback<ListContractPeriodSectionItemCheckIns?>): Call<ListContractPeriodSectionItemCheckIns?>? {
        SignifyApp.getAppInstance().listContractPeriodSectionItemCheckInsAPICalledLogsMixPanel()
        mApiService.listContractPeriodSectionItemCheckIns("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, reviewerContractId).enqueue(listener)
        return null
    }

    /**
     * ratedOnly is only forwarded; no filtering of the returned items happens in this class.
     */
    fun listContractPeriodSectionItems(contractPeriodId: Int, userContractId: Int, reviewerContractId: Int, ratedOnly: Boolean, listener: RemoteCallback<ModelListContractPeriodSectionItems?>): Call<ModelListContractPeriodSectionItems?>? {
        SignifyApp.getAppInstance().listContractPeriodSectionItemsAPICalledLogsMixPanel()
        mApiService.listContractPeriodSectionItems("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, reviewerContractId, ratedOnly).enqueue(listener)
        return null
    }

    /**
     * Takes reviewedById as well as reviewerContractId, forwarded in that order after
     * userContractId, so swapping the two Int arguments compiles but queries a different reviewer.
     */
    fun listContractPeriodSectionRatingScales(contractPeriodId: Int, userContractId: Int, reviewedById: Int, reviewerContractId: Int, listener: RemoteCallback<ModelListContractPeriodSectionRatingScales?>): Call<ModelListContractPeriodSectionRatingScales?>? {
        SignifyApp.getAppInstance().listContractPeriodSectionRatingScalesAPICalledLogsMixPanel()
        mApiService.listContractPeriodSectionRatingScales("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, reviewedById, reviewerContractId).enqueue(listener)
        return null
    }

    fun listContractPeriodSections(contractPeriodId: Int, userContractId: Int, listener: RemoteCallback<ModelListContractPeriodSections?>): Call<ModelListContractPeriodSections?>? {
        SignifyApp.getAppInstance().listContractPeriodSectionsAPICalledLogsMixPanel()
        mApiService.listContractPeriodSections("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId).enqueue(listener)
        return null
    }

    /**
     * The Boolean named get is forwarded unchanged as the last request argument.
     */
    fun listReviewYearSetupUserContractsExtended(reviewYearSetupId: Int, get: Boolean, listener: RemoteCallback<ModelListReviewYearSetupUserContractsExtended?>): Call<ModelListReviewYearSetupUserContractsExtended?>? {
        SignifyApp.getAppInstance().listReviewYearSetupUserContractsExtendedAPICalledLogsMixPanel()
        mApiService.listReviewYearSetupUserContractsExtended("v1",getIdentityAccessToken(PreferenceHelper), reviewYearSetupId, get).enqueue(listener)
        return null
    }

    /**
     * Edits the comment identified by userCommentId; the reply is parsed into the same model type
     * that createContractCheckInUserComment returns.
     */
    fun updateContractCheckInUserComment(contractPeriodId: Int, userContractId: Int, sectionId: Int, sectionItemId: Int, userCommentId: Int, comment: String, listener: RemoteCallback<ModelCreateContractCheckInUserComment?>): Call<ModelCreateContractCheckInUserComment?>? {
        SignifyApp.getAppInstance().updateContractCheckInUserCommentAPICalledLogsMixPanel()
        mApiService.updateContractCheckInUserComment("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, userCommentId, comment).enqueue(listener)
        return null
    }

    /**
     * Edits check-in checkInId; the listener gets the raw ResponseBody, which the caller must read
     * itself and can read only once.
     */
    fun updateContractCheckIn(contractPeriodId: Int, userContractId: Int, sectionId: Int, sectionItemId: Int, checkInId: Int, checkInTypeId: Int, comment: String, privateComment: String, listener: RemoteCallback<ResponseBody?>): Call<ResponseBody?>? {
        SignifyApp.getAppInstance().updateContractCheckInAPICalledLogsMixPanel()
        mApiService.updateContractCheckIn("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, checkInId, checkInTypeId, comment, privateComment).enqueue(listener)
        return null
    }

    /**
     * Chooses the endpoint from ratingScaleModeId and isFinalReviewer, checked in that order. Mode
     * 3 sends rating to the final-rating-scale endpoint whatever isFinalReviewer is; otherwise a
     * final reviewer hits that same endpoint with ratingScaleID in the rating slot; everyone else
     * sends rating to the rating-scale endpoint. Example: mode 2, final reviewer, rating 4 and
     * ratingScaleID 17 send 17, not 4.
     */
    fun updateContractPeriodSectionItemRating(contractPeriodId: Int, userContractId: Int, sectionId: Int, sectionItemId: Int, rating: Int, comment: String, privateComment: String, isFinalReviewer: Boolean, ratingScaleID: Int, ratingScaleModeId: Int, listener: RemoteCallback<ModelUpdateContractPeriodSectionItemRating?>): Call<ModelUpdateContractPeriodSectionItemRating?>? {
        if (ratingScaleModeId == 3) {
            SignifyApp.getAppInstance().updateContractPeriodSectionItemWithFinalRatingScaleIDAPICalledLogsMixPanel()
            mApiService.updateContractPeriodSectionItemWithFinalRatingScaleID("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, rating, comment, privateComment).enqueue(listener)
        } else if (isFinalReviewer) {
            SignifyApp.getAppInstance().updateContractPeriodSectionItemWithFinalRatingScaleIDAPICalledLogsMixPanel()
            mApiService.updateContractPeriodSectionItemWithFinalRatingScaleID("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, ratingScaleID, comment, privateComment).enqueue(listener)
        } else {
            SignifyApp.getAppInstance().updateContractPeriodSectionItemWithRatingScaleIdAPICalledLogsMixPanel()
            mApiService.updateContractPeriodSectionItemWithRatingScaleId("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, rating, comment, privateComment).enqueue(listener)
        }
        return null
    }

    /**
     * Picks among four endpoints. The final-rating path needs isFinalRating true and a non-null
     * finalRatingScale with a non-null ratingScaleId; if any of these fails, the plain path is
     * used even when isFinalRating is true. On either path a rating of 0 means no rating, and the
     * variant without a rating argument is sent.
     */
    fun updateContractPeriodSectionItemRating(contractPeriodId: Int, userContractId: Int, sectionId: Int, sectionItemId: Int, rating: Int, comment: String, isFinalRating: Boolean, finalRatingScale: FinalRatingScale?, listener: RemoteCallback<ModelUpdateContractPeriodSectionItemRating?>): Call<ModelUpdateContractPeriodSectionItemRating?>? {
        if (isFinalRating && finalRatingScale != null && finalRatingScale.ratingScaleId != null) {
            SignifyApp.getAppInstance().updateContractPeriodSectionItemRatingAndFinalRatingScaleIdAPICalledLogsMixPanel()
            // Example: rating 3 with scale id 9 sends both values; rating 0 with scale id 9 sends
            // only 9 and the comment.
            if (rating != 0) {
                mApiService.updateContractPeriodSectionItemRatingAndFinalRatingScaleId("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, rating, finalRatingScale.ratingScaleId!!, comment).enqueue(listener)
            } else {
                mApiService.updateContractPeriodSectionItemRatingFinalRatingScaleId("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, finalRatingScale.ratingScaleId!!, comment).enqueue(listener)
            }
        } else {
            SignifyApp.getAppInstance().updateContractPeriodSectionItemRatingAPICalledLogsMixPanel()
            // Because 0 selects the endpoint without a rating, a rating of 0 is never sent as a
            // value through this overload.
            if (rating != 0) {
                mApiService.updateContractPeriodSectionItemRating("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, rating, comment).enqueue(listener)
            } else {
                mApiService.updateContractPeriodSectionItemRatingWithOutRatingScaleId("v1",getIdentityAccessToken(PreferenceHelper), contractPeriodId, userContractId, sectionId, sectionItemId, comment).enqueue(listener)
            }
        }
        return null
    }

    companion object {
        /**
         * Public and mutable; it holds the object returned by instance, and setting it to null
         * makes the next access build a new client, reading the base URL from preferences again.
         */
        var INSTANCE: WebServicePerformanceManagement? = null

        /**
         * Java-facing accessor that returns the same object as the instance property.
         */
        @JvmStatic
        fun getInstance(): WebServicePerformanceManagement = instance

        val instance: WebServicePerformanceManagement
            @JvmName("instanceProperty") get() {
                if (INSTANCE == null) {
                    INSTANCE = WebServicePerformanceManagement()
                }
                return INSTANCE as WebServicePerformanceManagement
            }
        /**
         * Both values are applied as seconds in makeOkHttpClient, so connect and read each wait up
         * to 1000 s, about 16.7 minutes, before timing out.
         */
        private const val HTTP_CONNECT_TIMEOUT = 1000
        private const val HTTP_READ_TIMEOUT = 1000
    }

    init {
        // The client is built first because Retrofit takes it through client(); its interceptors
        // then apply to every APIService call.
        val okHttpClient: OkHttpClient = makeOkHttpClient()
        // Either !! throws NullPointerException when PreferenceHelper has no instance or no stored
        // URL, so construction, and with it the first getInstance, fails. Retrofit also rejects a
        // base URL whose path does not end in a slash.
        val baseUrl: String = PreferenceHelper.getInstance()!!.performanceManagementAPIURL!!
        val builder: Retrofit.Builder = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient)
            // Replies reach the callbacks on the main thread, as Retrofit does on a device.
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        // create returns a dynamic implementation of APIService whose methods Retrofit builds from
        // that interface's declarations.
        mApiService = builder.build().create(APIService::class.java)
    }

    /**
     * Interceptors are added in the order header, logging, broadcast; requests pass through them
     * in that order and replies come back in reverse, so the broadcast interceptor sees each reply
     * first.
     */
    @Throws(IOException::class)
    fun makeOkHttpClient(): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()
        // toLong is needed because the constants are Int and the builder takes a Long with a
        // TimeUnit.
        builder.connectTimeout(HTTP_CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(HTTP_READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
        // Sends every request with a JSON content type
        builder.interceptors().add(Interceptor { chain ->
            val original: Request = (chain as RealInterceptorChain).request()
            // Method and body are copied unchanged; header() replaces any earlier Content-Type on
            // the request instead of adding a second one.
            val requestBuilder: Request.Builder = original.newBuilder()
            requestBuilder.header("Content-Type", "application/json")
            val request: Request = requestBuilder.method(original.method, original.body).build()
            chain.proceed(request)
        })
        // Logging sits between the other two interceptors, so at a higher level it would show
        // requests with the JSON header already set.
        builder.addInterceptor(loggingInterceptor())
        // Broadcasts 503 and 412 responses, then hands back a fresh copy of the consumed body
        builder.addInterceptor { chain ->
            val realChain = chain as RealInterceptorChain
            // proceed runs the rest of the chain and the network call on the thread OkHttp uses
            // for the enqueued call, so everything below runs off the main thread.
            var response = realChain.proceed(realChain.request())

            val code = response.code
            // The !! throws if the reply has no body; string() reads the whole body into memory
            // and closes it, which is why a new body is built below.
            val responseBody = response.body!!
            var responseString = responseBody.string()


            try {
                // The flag limits 503 broadcasts: it is set here before sending and this code
                // never clears it, so while it stays true later 503 replies produce no broadcast.
                if (code == 503) {
                    if (!SignifyApp.isAPIerrorDialogVisible) {
                        SignifyApp.isAPIerrorDialogVisible = true
                        val broadcastIntent = Intent(Constant.getInstance()!!.ACTION_CODE_503)
                        broadcastIntent.putExtra(Constant.getInstance()!!.MESSAGE, getErrorMessage(responseString))
                        LocalBroadcastManager.getInstance(SignifyApp.getInstance()).sendBroadcast(broadcastIntent)
                    }
                } else if (code == 412) {
                    // A 412 reply is broadcast under the ACTION_CODE_401 action with an empty
                    // message on every occurrence, with no flag limiting repeats.
                    val broadcastIntent = Intent(Constant.getInstance()!!.ACTION_CODE_401)
                    broadcastIntent.putExtra(Constant.getInstance()!!.MESSAGE, "")
                    LocalBroadcastManager.getInstance(SignifyApp.getInstance()).sendBroadcast(broadcastIntent)
                }

            } catch (e: Exception) {
                // Any failure while building or sending a broadcast, such as a null Constant
                // instance, is printed and swallowed so the reply still reaches Retrofit.
                e.printStackTrace()
            }

            // The media type comes from the old body object, which still returns it after string()
            // has consumed the content, so Gson sees the same type.
            val contentType: MediaType? = responseBody.contentType()
            val body = responseString.toResponseBody(contentType)
            // Only the body is replaced; code and headers stay as received, so Retrofit still sees
            // 503 and 412 as unsuccessful replies for the listener.
            response = response.newBuilder().body(body).build()

            response
        }
        return builder.build()
    }
}
