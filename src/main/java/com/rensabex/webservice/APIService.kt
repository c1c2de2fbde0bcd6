/*
 * Declares the Retrofit contract for the app's backend and the factory that turns it into a
 * working client. Each interface method maps one HTTP verb and relative path to a Call, and
 * Retrofit fills the {version} segment and any path, query, header, body or multipart arguments
 * when the method is invoked. Nothing is sent until the caller executes or enqueues the returned
 * Call, and each Call can run only once. The companion's invoke builds one OkHttp client whose
 * interceptors run in the order added: the injected connectivity interceptor, then a step that
 * stamps headers from the stored token, then a logging interceptor. Both the base URL and the
 * token come from PreferenceHelper's singleton, so it must be ready before the first client is
 * built or request made.
 */
package com.rensabex.webservice

import android.text.TextUtils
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
import com.rensabex.fragments.task.DeleteTaskResponse
import com.rensabex.model.Leave.Request.AddLeaveRequest
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse
import com.rensabex.model.Leave.Response.GetEditUpcomingLeaveResponse
import com.rensabex.model.Leave.Response.GetLeaveBalanceSummaryResponse
import com.rensabex.model.Leave.Response.GetLeaveCalendarResponse
import com.rensabex.model.Leave.Response.GetLeaveConfigResponse
import com.rensabex.model.Leave.Response.GetLeaveDocumentResponse
import com.rensabex.model.Leave.Response.GetLeaveSummaryManagerResponse
import com.rensabex.model.Leave.Response.GetLeaveSummaryResponse
import com.rensabex.model.Logbook.Request.AddLogBookRequest
import com.rensabex.model.Logbook.Response.CommonResponse
import com.rensabex.model.Logbook.Response.LogBookListResponse
import com.rensabex.model.Logbook.Response.LogBookLocationResponse
import com.rensabex.model.Tasks.Request.TaskRequest
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaFileResponse
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.model.Tasks.Response.RepeatFrequenciesResponse
import com.rensabex.model.Tasks.Response.TaskResponse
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
import com.rensabex.model.learningportal.DownloadOverlap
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
import com.rensabex.model.systemdata.SystemResponse
import com.rensabex.model.traininglevels.Groups
import com.rensabex.model.traininglevels.LeaderBoardResponse
import com.rensabex.model.traininglevels.TrainingLevelsMasterResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.NetworkConnectionInterceptor
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

interface APIService {
    /**
     * Sends the login body as JSON through Gson. There is no Authorization parameter, but the
     * companion's interceptor still attaches a stored token if one exists. Although the body is
     * typed nullable, a null body makes Retrofit throw when the request is built rather than
     * sending an empty one.
     */
    @POST("{version}/Account/Login")
    fun login(
        @Path("version") version: String,
        @Body
        body: LoginRequest?
    ): Call<LoginResponse>


    /**
     * The authorization argument is placed on the request first, but the interceptor's header()
     * call replaces it whenever a stored token is non-empty. So this value only reaches the server
     * while no token is stored, and the same holds for every method below that takes this header.
     */
    @POST("{version}/Account/PasswordChange")
    fun changePassword(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body
        body: ChangePasswordRequest?
    ): Call<LoginResponse>


    /**
     * Gson parses the JSON array into a list, and an empty array yields an empty list.
     */
    @GET("{version}/MasterData/TrainingLevels")
    fun getTrainingLevels(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<TrainingLevelsMasterResponse>>

    /**
     * Unlike most paths this one sits under an "api/" prefix, so version "v1" and key "K" resolve
     * to the base URL plus "api/v1/company/settings/K". Only a stored token, if any, is sent.
     */
    @GET("api/{version}/company/settings/{companyKey}")
    fun systemAPI(
        @Path("version") version: String,
        @Path("companyKey") companyKey: String
    ): Call<SystemResponse>


    /**
     * Uses the same "api/" prefix as systemAPI. companyKey is nullable, but a null path value
     * makes Retrofit throw. The raw ResponseBody comes back unparsed, so the caller must read and
     * close it.
     */
    @GET("api/{version}/images/{companyKey}")
    fun getImage(
        @Path("version") version: String,
        @Path("companyKey") companyKey: String?
    ): Call<ResponseBody>


    @GET
    fun getoverlay(
        @Url url: String,
        @Header("Authorization") authorization: String?
    ): Call<ResponseBody>

    /**
     * Works the same way as getoverlay, with an identical signature. While the body streams, each
     * socket read may wait up to the 500-second read timeout set in invoke.
     */
    @GET
    fun downloadDocument(
        @Url url: String,
        @Header("Authorization") authorization: String?
    ): Call<ResponseBody>


    /**
     * nodeId is formatted with toString, so 42 becomes ".../Categories/42". A null nodeId throws
     * before anything is sent.
     */
    @GET("{version}/LearningPortal/Categories/{nodeId}")
    fun allCoursesCatLastEdited(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("nodeId") id: Int?
    ): Call<List<AllCoursesLastEdited>>



    /**
     * With id "12" and social true the query is "?id=12&includeSocialInfo=true". A null id drops
     * that parameter and leaves only includeSocialInfo. The response is returned raw for the
     * caller to parse.
     */
    @GET("{version}/LearningPortal/Courses")
    fun getNodeDetail(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("id") id: String?,
        @Query("includeSocialInfo") social: Boolean
    ): Call<ResponseBody>


    /**
     * This overload sends no paging parameters.
     */
    @GET("{version}/LearningPortal/Pathways/{nodeId}/Rating")
    fun getRating(
        @Path("version") version: String,

        @Header("Authorization") authorization: String?,
        @Path("nodeId") nodeId: Int
    ): Call<Rating>

    /**
     * This overload shares its path and response type with the one above and adds paging: offset
     * 20 and limit 10 append "?offset=20&limit=10". Kotlin chooses the overload by argument count.
     */
    @GET("{version}/LearningPortal/Pathways/{nodeId}/Rating")
    fun getRating(
        @Path("version") version: String,

        @Header("Authorization") authorization: String?,
        @Path("nodeId") nodeId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<Rating>

    /**
     * PUTs a JSON rating to the same URL that getRating reads, so the verb alone decides between
     * read and write. The body carries the same null rule as login.
     */
    @PUT("{version}/LearningPortal/Pathways/{nodeId}/Rating")
    fun putRating(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("nodeId") nodeId: Int,
        @Body body: RatingRequest?
    ): Call<ResponseBody>


    /**
     * All favourites go in one request as a JSON array, and an empty list is sent as "[]".
     */
    @PUT("{version}/LearningPortal/Pathways/Favourites")
    fun putFavourite(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body favourites: List<FavouriteRequest>?
    ): Call<ResponseBody>


    /**
     * The ids travel as a JSON array body, so [3, 7] is sent as "[3,7]". The result is parsed as
     * NodeDetail items.
     */
    @POST("{version}/LearningPortal/System/Nodes")
    fun allCoursesSystem(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body ids: Array<Int>?
    ): Call<List<NodeDetail>>

    /**
     * Uses the same id-array body as allCoursesSystem but targets the User path and parses
     * EmployeeNodeStatus, so one id set can fetch both views.
     */
    @POST("{version}/LearningPortal/User/Nodes")
    fun allCoursesUser(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body ids: Array<Int>?
    ): Call<List<EmployeeNodeStatus>>


    /**
     * Fetches the whole course list in one call, with no id filter.
     */
    @GET("{version}/LearningPortal/AllCourses")
    fun allCoursesLastEdited(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<AllCoursesLastEdited>>


    /**
     * Retrofit matches placeholder names case-sensitively, so the Path name "nodeID" must match
     * the braces in the annotation exactly.
     */
    @GET("{version}/LearningPortal/Pathways/{nodeID}")
    fun stepLastEdited(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("nodeID") nodeId: Int
    ): Call<StepLastEdited>


    /**
     * This GET and getStepTypeStatuses, a POST, share one path; here the result is declared as a
     * mutable ArrayList.
     */
    @GET("{version}/MasterData/StepTypeStatuses")
    fun getStepTypeStatusesLastEdited(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<ArrayList<StepStatusTypeLastEdited>>


    /**
     * Shares its path with getStepTypesInclusion: this GET takes no ids, while the POST sends an
     * id array.
     */
    @GET("{version}/MasterData/StepTypeInclusionsStatuses")
    fun getStepTypeInclusionLastEdited(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<StepTypeInclusionLastEdited>>

    /**
     * Shares its path with getStepTypeLastEdited; the POST carries an id array as its JSON body.
     */
    @POST("{version}/MasterData/StepTypes")
    fun getStepTypes(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body ids: Array<Int>?
    ): Call<List<StepType>>

    /**
     * The POST counterpart of getStepTypeInclusionLastEdited, sending the ids as a JSON array.
     */
    @POST("{version}/MasterData/StepTypeInclusionsStatuses")
    fun getStepTypesInclusion(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body ids: Array<Int>?
    ): Call<List<StepTypeInclusion>>

    /**
     * The GET counterpart of getStepTypes, with no body.
     */
    @GET("{version}/MasterData/StepTypes")
    fun getStepTypeLastEdited(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<StepTypeLastEdited>>

    /**
     * The POST counterpart of getStepTypeStatusesLastEdited, sending the ids as a JSON array.
     */
    @POST("{version}/MasterData/StepTypeStatuses")
    fun getStepTypeStatuses(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body ids: Array<Int>?
    ): Call<List<StepStatusType>>


    /**
     * Both ids are non-null Ints, so NodeId 5 and StepId 9 give ".../Pathways/5/Steps/9".
     */
    @GET("{version}/LearningPortal/Pathways/{NodeId}/Steps/{StepId}")
    fun stepLastEditedSingle(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("NodeId") NodeId: Int,
        @Path("StepId") StepId: Int
    ): Call<StepsStructure>

    /**
     * This overload sends one StepCompleted object to the singular StepProgress path.
     */
    @PUT("{version}/LearningPortal/Pathways/StepProgress")
    fun setCompleted(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body body: StepCompleted?
    ): Call<ResponseBody>

    /**
     * This overload sends a list to the plural StepProgresses path. Kotlin selects it by argument
     * type, so passing a List instead of one object changes the endpoint.
     */
    @PUT("{version}/LearningPortal/Pathways/StepProgresses")
    fun setCompleted(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body steps: List<StepCompleted>?
    ): Call<ResponseBody>


    @PUT("{version}/LearningPortal/Pathways/{NodeId}/LogEnd")
    fun setEndOfPathway(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("NodeId") NodeId: Int?
    ): Call<ResponseBody>


    /**
     * The downloaded nodes are parsed into a list, with no class filter applied.
     */
    @GET("{version}/LearningPortal/Pathways/{nodeId}/Download")
    fun downloadNode(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("nodeId") nodeId: Int?
    ): Call<List<DownloadedNode>>


    /**
     * The query key is spelled "Classid", and a null classID omits that parameter.
     */
    @GET("{version}/LearningPortal/Pathways/{nodeId}/Download?")
    fun downloadNodewithclassID(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("nodeId") nodeId: Int?,
        @Query("Classid") classID: Int?
    ): Call<List<DownloadedNode>>


    /**
     * Combines a query parameter with a JSON id-array body. A null classID drops the query, but a
     * null ids array throws.
     */
    @POST("{version}/LearningPortal/System/Steps?")
    fun stepSystem(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("Classid") classID: Int?,
        @Body ids: Array<Int>?
    ): Call<List<DownloadedNode>>


    /**
     * Sends the same id-array body form as stepSystem, without a class parameter.
     */
    @POST("{version}/LearningPortal/User/Steps")
    fun stepUser(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body ids: Array<Int>?
    ): Call<List<DownloadedNode>>


    /**
     * POST with no body, so Retrofit sends an empty one. Both path ids must be non-null or the
     * call throws while building.
     */
    @POST("{version}/LearningPortal/Pathways/{NodeId}/{stepId}/StepLog")
    fun stepLog(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("NodeId") NodeId: Int?,
        @Path("stepId") stepId: Int?
    ): Call<ResponseBody>


    /**
     * Takes only the version and authorization, and Gson parses the result into a list.
     */
    @GET("{version}/Achievements")
    fun getAchievements(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<Achievements>>


    /**
     * Follows the same request shape as getAchievements under the Badges sub-path.
     */
    @GET("{version}/Achievements/Badges")
    fun getBadges(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<Badges>>

    /**
     * The training level id fills a path segment, and null throws.
     */
    @GET("{version}/MasterData/Leaderboard/Groups/{trainingLevelId}")
    fun getLeaderBoardGroups(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("trainingLevelId") trainingLevelId: Int?
    ): Call<List<Groups>>

    /**
     * Three path segments are filled in order. An orderBy containing a space or slash is
     * percent-encoded into one segment, and a null in any of them throws.
     */
    @GET("{version}/Achievements/Leaderboard/{trainingLevelId}/{groupId}/{orderBy}")
    fun getLeaderData(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("trainingLevelId") trainingLevelId: Int?,
        @Path("groupId") groupId: Int?,
        @Path("orderBy") orderBy: String?
    ): Call<List<LeaderBoardResponse>>

    /**
     * A null date omits the query, so the request goes out without a date filter.
     */
    @GET("{version}/Notifications/Count?")
    fun getNotificationCount(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("date") date: String?
    ): Call<List<NotificationCount>>

    /**
     * Uses the same header rule as the other authorized GETs.
     */
    @GET("{version}/Notifications")
    fun getNotifications(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<Notifications>>

    /**
     * Posts the request list as a JSON array; the parameter is non-null, so no null-body case
     * arises.
     */
    @POST("{version}/LearningPortal/Pathways/Nodes/AdditionalResources")
    fun getAdditionalResourceClass(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body requests: ArrayList<addResSynRequest>
    ): Call<List<AddResourcesClassIdResponse>>


    /**
     * Returns the package raw for the caller to stream. The id array is sent as a JSON array.
     */
    @POST("{version}/LearningPortal/Pathways/AdditionalResources/DownloadPackage")
    fun getPackageDownloadAdditionalResourceClass(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body ids: Array<Int>
    ): Call<ResponseBody>

    @POST("{version}/MasterData/NodeOverlays")
    fun getDownloadAdditionalOverlaping(
        @Path("version") version: String,
        @Body body: ArrayList<DownloadOverlap>,
        @Header("Authorization") authorization: String?
    ): Call<ResponseBody>


    /**
     * Posts the same request list type as getAdditionalResourceClass but to the Sync path, parsing
     * SyncAddResResponse instead.
     */
    @POST("{version}/LearningPortal/Pathways/AdditionalResources/Sync")
    fun getSyncAdditionalResourceClass(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body requests: ArrayList<addResSynRequest>
    ): Call<List<SyncAddResResponse>>


    /**
     * Parsed into a mutable ArrayList.
     */
    @GET("{version}/Assessments/ListAssessments")
    fun getAssessmentsList(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<ArrayList<AssessmentsListResponseData>>

    /**
     * Parsed into a mutable ArrayList, like the assessments list.
     */
    @GET("{version}/Assessments/ListSurveys")
    fun getSurveysList(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<ArrayList<SurveysListResponseData>>

    /**
     * Parsed into a mutable ArrayList.
     */
    @GET("{version}/Users/MySettings")
    fun getSettings(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<ArrayList<SettingModel>>

    /**
     * Writes the details as JSON with PUT to the path that myDetails reads with GET.
     */
    @PUT("{version}/MyDetails")
    fun addMyDetails(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Body body: MyDetailsRequest?
    ): Call<ResponseBody>

    /**
     * Reads the resource that addMyDetails writes.
     */
    @GET("{version}/MyDetails")
    fun myDetails(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<MyDetailsResponse>

    /**
     * Gson reads the body as a JSON string value, so the server must return a quoted string
     * literal for a value to come out.
     */
    @GET("{version}/MyDetails/LastEdited")
    fun myDetailsLastEdited(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<String>

    /**
     * A null photo part is skipped by Retrofit. That leaves a multipart body with no parts, which
     * OkHttp refuses to build, so the call throws.
     */
    @Multipart
    @POST("{version}/MyDetails/EmployeePhoto")
    fun addUserPhoto(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Part photo: MultipartBody.Part?
    ): Call<ResponseBody>

    /**
     * DELETE on the same path that addUserPhoto posts to, with no body.
     */
    @DELETE("{version}/MyDetails/EmployeePhoto")
    fun deletePhoto(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<ResponseBody>

    /**
     * companyCode is non-null, so the query is always present, even as an empty value.
     */
    @GET("{version}/MyTrainingRequirements")
    fun getMyTrainingRequirement(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("companyCode") companyCode: String
    ): Call<List<TrainingRequirements>>

    /**
     * type and typeId are path segments, and a null in either throws. The result reuses the list
     * type of getMyTrainingRequirement.
     */
    @GET("{version}/MyTrainingRequirements/{type}/{typeId}")
    fun getMyTrainingRequirementsDetails(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("type") type: String?,
        @Path("typeId") typeId: String?
    ): Call<List<TrainingRequirements>>

    /**
     * The raw body is returned and not parsed.
     */
    @GET("{version}/MyTrainingRequirements/Refresh")
    fun getRefresh(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<ResponseBody>


    /**
     * Counterpart of getMyTrainingRequirement without the "My" prefix or a companyCode query.
     */
    @GET("{version}/TrainingRequirements")
    fun getTrainingRequirements(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<TrainingRequirements>>

    /**
     * Mirrors getMyTrainingRequirementsDetails, but parses TrainingRequirementsDetails instead of
     * TrainingRequirements.
     */
    @GET("{version}/TrainingRequirements/{type}/{typeId}")
    fun getTrainingRequirementsDetails(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Path("type") type: String?,
        @Path("typeId") typeId: String?
    ): Call<List<TrainingRequirementsDetails>>

    /**
     * From here the task, leave and logbook methods take no authorization argument and rely only
     * on the interceptor's stored token. A null searchCriteria omits the query.
     */
    @GET("{version}/Tasks/Assignees")
    fun getAssignToTask(
        @Path("version") version: String,
        @Query("searchCriteria") searchCriteria: String?
    ): Call<List<AssignToResponse>>

    /**
     * Needs only the version.
     */
    @GET("{version}/Tasks/Frequencies")
    fun getRepeatFrequenciesTask(
        @Path("version") version: String
    ): Call<List<RepeatFrequenciesResponse>>

    /**
     * A null taskId omits the query.
     */
    @GET("{version}/Tasks/Task?")
    fun getEditingTask(
        @Path("version") version: String,
        @Query("taskId") taskId: Int?
    ): Call<EditListViewTaskResponse>

    /**
     * This and taskListView post the same TaskRequest to paths that differ only by a trailing
     * slash. Retrofit sends each exactly as written, and the two parse different response types.
     */
    @POST("{version}/Tasks")
    fun othertaskListView(
        @Path("version") version: String,
        @Body body: TaskRequest
    ): Call<List<OtherTaskResponse>>

    /**
     * The trailing slash is part of the request URL and distinguishes this call from
     * othertaskListView.
     */
    @POST("{version}/Tasks/")
    fun taskListView(
        @Path("version") version: String,
        @Body body: TaskRequest
    ): Call<List<TaskResponse>>

    /**
     * PATCH uses the same type for both the body and the parsed response.
     */
    @PATCH("{version}/Tasks/Archive")
    fun taskDelete(
        @Path("version") version: String,
        @Body body: DeleteTaskResponse
    ): Call<DeleteTaskResponse>

    /**
     * Sends back the object type that getEditingTask returns, so an edited copy can be patched and
     * the server's version read back.
     */
    @PATCH("{version}/Tasks/Task")
    fun patchEditingTask(
        @Path("version") version: String,
        @Body body: EditListViewTaskResponse
    ): Call<EditListViewTaskResponse>

    /**
     * A null searchOption omits the query.
     */
    @GET("{version}/Logbooks")
    fun getLogbookList(
        @Path("version") version: String,
        @Query("searchOption") searchOption: String?
    ): Call<List<LogBookListResponse>>

    /*------------------------- Leave Start --------------------------------- */
    @GET("{version}/Leave/GetLeaveSummary")
    fun getLeaveSummary(
            @Path("version") version: String
    ): Call<GetLeaveSummaryResponse>

    /**
     * Needs only the version.
     */
    @GET("{version}/Leave/GetLeaveSummaryManager")
    fun getLeaveSummaryManager(
            @Path("version") version: String
    ): Call<GetLeaveSummaryManagerResponse>

    /**
     * Both Booleans are non-null and always sent, for example
     * "?ApprovedOnly=true&IsManager=false". The key casing "IsManager" differs from
     * getLeaveCalendar's "isManager".
     */
    @GET("{version}/Leave/GetAllLeaveRecords")
    fun getAllLeaveRecords(@Path("version") version: String, @Query("ApprovedOnly") ApprovedOnly: Boolean, @Query("IsManager") isManager:  Boolean): Call<List<GetAllLeaveRecordResponse>>

    /**
     * All three query values are required. timeSpan and calendarDate are sent verbatim, so their
     * format is not checked here.
     */
    @GET("{version}/Leave/GetLeaveCalendar")
    fun getLeaveCalendar(@Path("version") version: String,
                         @Query("timeSpan") timeSpan: String,
                         @Query("calendarDate") calendarDate: String,
                         @Query("isManager") isManager:  Boolean): Call<List<GetLeaveCalendarResponse>>

    /**
     * leaveRecordID is a non-null Int, so it is always present in the query.
     */
    @GET("{version}/Leave/LeaveRecord")
    fun getEditLeaveUpcoming(
            @Path("version") version: String,
            @Query("leaveRecordID") leaveRecordID: Int): Call<GetEditUpcomingLeaveResponse>

    /**
     * Needs only the version.
     */
    @GET("{version}/Leave/GetLeaveConfig")
    fun getLeaveConfig(
            @Path("version") version: String
    ): Call<GetLeaveConfigResponse>


    /**
     * The balance summary is parsed into a list.
     */
    @GET("{version}/Leave/GetLeaveBalanceSummary")
    fun getLeaveBalanceSummary(
            @Path("version") version: String
    ): Call<List<GetLeaveBalanceSummaryResponse>>

    /**
     * The response is parsed back into the same AddLeaveRequest type that was sent.
     */
    @POST("{version}/Leave/LeaveRecord")
    fun addLeaveRecord(
            @Path("version") version: String,
            @Body body: AddLeaveRequest): Call<AddLeaveRequest>

    /**
     * PATCHes the object type fetched by getEditLeaveUpcoming and parses a CommonResponse.
     */
    @PATCH("{version}/Leave/LeaveRecord")
    fun updateLeaveUpcoming(@Path("version") version: String, @Body body: GetEditUpcomingLeaveResponse): Call<CommonResponse>

    /**
     * Each list entry becomes one multipart part, and leaveRecordID always goes in the query. An
     * empty list yields no parts, so OkHttp throws while building the body.
     */
    @Multipart
    @POST("{version}/Leave/Document")
    fun getLeaveUploadDocument(
            @Path("version") version: String,
            @Query("leaveRecordID") leaveRecordID: Int,
            @Part documents: ArrayList<MultipartBody.Part>): Call<ArrayList<GetLeaveDocumentResponse>>


    /*-------------------------Leave ENDS --------------------------------- */

    @GET("{version}/Logbooks/Log")
    fun editLogbookList(
        @Path("version") version: String,
        @Query("Id") id: Int?
    ): Call<AddLogBookRequest>

    /**
     * GET, POST, PATCH and DELETE all share the Logbooks/Log path, so the verb alone selects read,
     * create, update or delete. This POST sends and parses AddLogBookRequest.
     */
    @POST("{version}/Logbooks/Log")
    fun addNewLogbook(
        @Path("version") version: String,
        @Body body: AddLogBookRequest
    ): Call<AddLogBookRequest>

    /**
     * Sends the same type as addNewLogbook, with PATCH in place of POST.
     */
    @PATCH("{version}/Logbooks/Log")
    fun updateNewLogbook(
        @Path("version") version: String,
        @Body body: AddLogBookRequest
    ): Call<AddLogBookRequest>

    /**
     * Needs only the version.
     */
    @GET("{version}/MasterData/Personnel/LogbookLocations")
    fun getLogbookLocation(
        @Path("version") version: String
    ): Call<List<LogBookLocationResponse>>

    /**
     * TaskId goes in the query, omitted when null, and each list entry becomes one part.
     */
    @Multipart
    @POST("{version}/Tasks/Media?")
    fun addMedia(
        @Path("version") version: String,
        @Query("TaskId") id: Int?,
        @Part img: ArrayList<MultipartBody.Part>
    ): Call<ArrayList<MediaFileResponse>>

    /**
     * The list may hold nulls, and Retrofit skips null parts: [part, null] uploads one part. A
     * list of only nulls leaves no parts, so the call throws.
     */
    @Multipart
    @POST("{version}/Logbooks/Media")
    fun addLogBookMedia(
        @Path("version") version: String,
        @Query("logbookId") id: Int?,
        @Part img: ArrayList<MultipartBody.Part?>
    ): Call<ArrayList<MediaFileResponse>>

    /**
     * A null Id omits the query, so the DELETE goes out without an id.
     */
    @DELETE("{version}/Logbooks/Log")
    fun deleteLogbook(
        @Path("version") version: String,
        @Query("Id") id: Int?
    ): Call<CommonResponse>

    /**
     * POSTs the same type that patchEditingTask PATCHes and parses it back.
     */
    @POST("{version}/Tasks/Create")
    fun addNewTask(
        @Path("version") version: String,
        @Body body: EditListViewTaskResponse
    ): Call<EditListViewTaskResponse>

    /**
     * schemaId and companyCode are both non-null and always sent. The body must be a JSON string
     * literal for Gson to return it.
     */
    @GET("{version}/Account/ForgotPasswordUrl")
    fun forgotPassword(
        @Path("version") version: String,
        @Query("schemaId") schemaId: Int,
        @Query("companyCode") companyCode: String
    ): Call<String>

    /**
     * Parsed into a list.
     */
    @GET("{version}/SchemaSettings")
    fun getSchemaSettings(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?
    ): Call<List<SchemaSettings>>

    /**
     * A null redirectCode or isV9Code is omitted from the query. Declaring the header parameter
     * last has no effect on the request.
     */
    @GET("{version}/RedirectCode")
    fun redirectCode(
        @Path("version") version: String,
        @Query("redirectCode") redirectCode: String?,
        @Query("isV9Code") isV9Code: Boolean?,
        @Header("Authorization") authorization: String?
    ): Call<List<PathwayRedirectResponse>>

    /**
     * reviewYearSetupId is non-null and always sent.
     */
    @GET("{version}/GetReviewYearSetup")
    fun getReviewYearSetup(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("reviewYearSetupId") reviewYearSetupId: Int
    ): Call<ModelGetReviewYearSetup>

    /**
     * Either query can be null and is then omitted, so the request can go out with neither
     * parameter.
     */
    @GET("{version}/ListReviewYearSetupUserContractsExtended")
    fun listReviewYearSetupUserContractsExtended(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("reviewYearSetupId") reviewYearSetupId: Int?,
        @Query("subordinates") subordinates:Boolean?
    ): Call<ModelListReviewYearSetupUserContractsExtended>

    /**
     * Any null among contractId, contractPeriodId and phase drops only that parameter.
     */
    @GET("{version}/GetContractPeriodDetails")
    fun getContractPeriodDetails(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("phase") phase: Int?
    ): Call<ModelGetContractPeriodDetails>


    /**
     * Hits the same URL with the same parameters as getContractPeriodDetails but parses a
     * different model. Gson ignores JSON fields the model lacks, so one response can feed either
     * type.
     */
    @GET("{version}/GetContractPeriodDetails")
    fun getContractPeriodRatingDetails(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("phase") phase: Int?
    ): Call<ModelGetContractPeriodRatingDetails>



    /**
     * Takes the contract and period ids only, with no section.
     */
    @GET("{version}/GetContractPeriodCheckInCounts")
    fun getContractPeriodCheckInCounts(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?
    ): Call<ModelGetContractPeriodCheckInCounts>

    /**
     * POST carrying only query values, so Retrofit sends an empty body. A null finalRating omits
     * that flag.
     */
    @POST("{version}/ApproveContractPeriodRatings")
    fun approveContractPeriodRatings(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("finalRating") finalRating: Boolean?
    ): Call<ResponseBody>



    /**
     * Takes the same three queries as listContractPeriodCheckInsLeveled; only the path differs.
     */
    @GET("{version}/ListContractPeriodCheckIns")
    fun listContractPeriodCheckIns(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?
    ): Call<ModelListContractPeriodCheckIns>


    /**
     * Uses the Leveled path with the same parameters as the method above, parsed into its own
     * model.
     */
    @GET("{version}/ListContractPeriodCheckInsLeveled")
    fun listContractPeriodCheckInsLeveled(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?
    ): Call<ModelListContractPeriodCheckInsLeveled>

    /**
     * A null includeAllComments omits the flag, leaving its meaning to the server default.
     */
    @GET("{version}/ListContractPeriodSectionItems")
    fun listContractPeriodSectionItems(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("includeAllComments") includeAllComments: Boolean?
    ): Call<ModelListContractPeriodSectionItems>


    /**
     * Identifies the item by contractPeriodSectionItemId instead of section.
     */
    @GET("{version}/ListContractPeriodSectionItemCheckInUserComments")
    fun listContractPeriodSectionItemCheckInUserComments(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?
    ): Call<ModelListContractPeriodSectionItemCheckInUserComments>

    /**
     * ratingScaleType is an extra query beside section, and it is omitted when null.
     */
    @GET("{version}/ListContractPeriodSectionRatingScales")
    fun listContractPeriodSectionRatingScales(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("ratingScaleType") ratingScaleType: Int?
    ): Call<ModelListContractPeriodSectionRatingScales>

    /**
     * Takes the contract and period ids only.
     */
    @GET("{version}/ListContractPeriodSections")
    fun listContractPeriodSections(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?
    ): Call<ModelListContractPeriodSections>


    /**
     * Takes the same three queries as listContractPeriodSectionItemCheckInUserComments, against a
     * different path and model.
     */
    @GET("{version}/ListContractPeriodSectionItemCheckIns")
    fun listContractPeriodSectionItemCheckIns(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?
    ): Call<ListContractPeriodSectionItemCheckIns>

    /**
     * The comment goes in the URL query, percent-encoded, not in a body, so long text lengthens
     * the URL. Retrofit sends an empty POST body.
     */
    @POST("{version}/CreateContractCheckInUserComment")
    fun createContractCheckInUserComment(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("comment") comment: String?
    ): Call<ModelCreateContractCheckInUserComment>


    /**
     * Adds checkInId to the create parameters and parses the same response type as
     * createContractCheckInUserComment.
     */
    @PATCH("{version}/UpdateContractCheckInUserComment")
    fun updateContractCheckInUserComment(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("checkInId") checkInId: Int?,
        @Query("comment") comment: String?
    ): Call<ModelCreateContractCheckInUserComment>





    /**
     * comment and privateComment are non-null Strings, so both always appear; an empty string
     * sends "comment=" with no value. A null ratingScaleId is omitted.
     */
    @POST("{version}/CreateContractCheckIn")
    fun createContractCheckIn(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("ratingScaleId") ratingScaleId: Int?,
        @Query("comment") comment: String,
        @Query("privateComment") privateComment: String
    ): Call<ModelCreateContractCheckIn>

    /**
     * Adds checkInId to the create parameters, and the response comes back raw.
     */
    @PATCH("{version}/UpdateContractCheckIn")
    fun updateContractCheckIn(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("checkInId") checkInId: Int?,
        @Query("ratingScaleId") ratingScaleId: Int?,
        @Query("comment") comment: String,
        @Query("privateComment") privateComment: String
    ): Call<ResponseBody>

    /**
     * Six methods share this PATCH path and differ in which of ratingScaleId, finalRatingScaleId
     * and privateComment they declare. Here comment is nullable, so with nulls only the ids are
     * sent.
     */
    @PATCH("{version}/UpdateContractPeriodSectionItemRating")
    fun updateContractPeriodSectionItemRating(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("ratingScaleId") ratingScaleId: Int?,
        @Query("comment") comment: String?
    ): Call<ModelUpdateContractPeriodSectionItemRating>

    /**
     * ratingScaleId is left out of the signature entirely, so it can never reach the query, and
     * comment is required.
     */
    @PATCH("{version}/UpdateContractPeriodSectionItemRating")
    fun updateContractPeriodSectionItemRatingWithOutRatingScaleId(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("comment") comment: String
    ): Call<ModelUpdateContractPeriodSectionItemRating>


    /**
     * Sends ratingScaleId and finalRatingScaleId together. Either one is omitted when null.
     */
    @PATCH("{version}/UpdateContractPeriodSectionItemRating")
    fun updateContractPeriodSectionItemRatingAndFinalRatingScaleId(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("ratingScaleId") ratingScaleId: Int?,
        @Query("finalRatingScaleId") finalRatingScaleId: Int?,
        @Query("comment") comment: String
    ): Call<ModelUpdateContractPeriodSectionItemRating>


    /**
     * Carries finalRatingScaleId but no ratingScaleId.
     */
    @PATCH("{version}/UpdateContractPeriodSectionItemRating")
    fun updateContractPeriodSectionItemRatingFinalRatingScaleId(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("finalRatingScaleId") finalRatingScaleId: Int?,
        @Query("comment") comment: String
    ): Call<ModelUpdateContractPeriodSectionItemRating>

    /**
     * Like the rating-scale variant, but privateComment is also always sent.
     */
    @PATCH("{version}/UpdateContractPeriodSectionItemRating")
    fun updateContractPeriodSectionItemWithRatingScaleId(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("ratingScaleId") ratingScaleId: Int?,
        @Query("comment") comment: String,
        @Query("privateComment") privateComment: String
    ): Call<ModelUpdateContractPeriodSectionItemRating>


    /**
     * Carries finalRatingScaleId together with both comment fields, each always present.
     */
    @PATCH("{version}/UpdateContractPeriodSectionItemRating")
    fun updateContractPeriodSectionItemWithFinalRatingScaleID(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?,
        @Query("contractId") contractId: Int?,
        @Query("contractPeriodId") contractPeriodId: Int?,
        @Query("section") section: Int?,
        @Query("contractPeriodSectionItemId") contractPeriodSectionItemId: Int?,
        @Query("finalRatingScaleId") finalRatingScaleId: Int?,
        @Query("comment") comment: String,
        @Query("privateComment") privateComment: String
    ): Call<ModelUpdateContractPeriodSectionItemRating>

    /**
     * Takes only the version and header.
     */
    @GET("{version}/ListUserReviewYearSetups")
    fun getListUserReviewYearSetUp(
        @Path("version") version: String,
        @Header("Authorization") authorization: String?): Call<ModelListUserReviewYearSetUp>

    /**
     * Holds the client factory and the two interceptors it installs.
     */
    companion object {

        // Being an operator, invoke lets callers write APIService(interceptor). Each call builds a
        // fresh OkHttp client with its own connection pool and a new Retrofit instance, so callers
        // should keep the result rather than rebuild it per request.
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ): APIService {


            val okHttpClientBuilder = OkHttpClient.Builder()
            // The value is read as seconds: 500 seconds is 8 minutes 20 seconds.
            val TIMEOUT = 500
            // The read timeout limits each gap between reads, not the whole transfer. The connect
            // timeout is left at OkHttp's default.
            okHttpClientBuilder.readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            // The write timeout uses the same 500 seconds, which covers slow multipart uploads.
            okHttpClientBuilder.writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            // Added first, so it runs before the header step on every request.
            okHttpClientBuilder.addInterceptor(networkConnectionInterceptor)
            // The lambda calls intercept, which reads the token fresh on each request.
            okHttpClientBuilder.addInterceptor(Interceptor { chain -> intercept(chain) })
            // Added last, so it sees the request after intercept has set its headers.
            okHttpClientBuilder.addInterceptor(loggingInterceptor())

            // The built client fixes the interceptor order and timeouts for every Call this
            // service creates.
            val okHttpClient = okHttpClientBuilder.build()

            // The base URL is read once here; later changes to it do not affect this instance. A
            // null instance or baseURL throws NullPointerException. Retrofit also rejects a base
            // URL whose path does not end in a slash, so a path of "/service" must be "/service/".
            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(PreferenceHelper.instance!!.baseURL!!)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService::class.java)
        }

        // Adds the JSON content type and, when a token is stored, the Authorization header
        private fun intercept(chain: Interceptor.Chain): Response {
            // The request already carries whatever Retrofit applied from the method's annotations
            // and arguments.
            val original = chain.request()
            // The new builder starts as a copy of the original URL, headers, method and body.
            val requestBuilder = original.newBuilder()
            // header() replaces any existing Content-Type. When a body declares its own type, as
            // Gson JSON or multipart bodies do, OkHttp's bridge step later sets that type instead.
            requestBuilder.header("Content-Type", "application/json")
            // Reapplies the original verb and body, so the rebuilt request keeps both unchanged.
            requestBuilder.method(
                original.method,
                original.body
            )
            // TextUtils.isEmpty is true for both null and "", so either case leaves the request's
            // headers as Retrofit built them. Because the token is read per request, a token saved
            // after login applies to later calls from the same client.
            if (!TextUtils.isEmpty(PreferenceHelper.instance!!.token)) {
                // header() overwrites any Authorization value supplied through a method's @Header
                // argument. The token is sent verbatim, with no prefix added here.
                requestBuilder.header("Authorization", PreferenceHelper.instance!!.token!!)
            }
            // Passes the rebuilt request on to the logging interceptor and then the network, and
            // returns the response unchanged.
            return chain.proceed(requestBuilder.build())
        }

        // Builds the logger that invoke adds last in the chain.
        private fun loggingInterceptor(): HttpLoggingInterceptor {
            val interceptor = HttpLoggingInterceptor()
            // At NONE nothing is logged. Raising the level to HEADERS or BODY would log every
            // request, including the headers set by intercept.
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            return interceptor
        }

    }

}
