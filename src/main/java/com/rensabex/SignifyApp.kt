/*
 * Application object that owns the single Room database, a Kodein container and a set of one-line
 * usage loggers. onCreate stores the instance in the companion, so every static accessor
 * (getInstance, instance, appInstance, ctx, getDatabase) works only after the platform has created
 * the application; reading them earlier throws because the lateinit field is still unset. The
 * database is built lazily under the instance lock, and destroyInstance closes it so that the next
 * request builds a new one. The Kodein container chains the interceptor into the API service, the
 * repositories and the ViewModel factories. Each usage method passes a fixed event text to
 * logEvent, which writes it to the system log.
 */
package com.rensabex

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.room.Room
import com.rensabex.activity.RootedActivity
import com.rensabex.model.Leave.Repository.LeaveRepository
import com.rensabex.model.Logbook.Repository.LogBookRepository
import com.rensabex.model.Tasks.Repository.TaskRepository
import com.rensabex.roomdb.AppDatabase
import com.rensabex.utils.NetworkConnectionInterceptor
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LogBookModelFactory
import com.rensabex.viewmodel.TaskListViewModelFactory
import com.rensabex.webservice.APIService
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import java.io.File

/**
 * The application: holds the Room database, the Kodein container that the ViewModel factories
 * come from, the app-wide SCORM flag, and the usage logging of each API call.
 */
class SignifyApp : Application(), DIAware {

    /**
     * Static access points for code that has no context at hand; all of them read the single field
     * set in onCreate.
     */
    companion object {
        /**
         * Tag under which logEvent writes every usage line, so filtering the log on it shows all
         * of them.
         */
        private const val TAG = "SignifyApp"
        /**
         * File name given to Room.databaseBuilder; changing it makes Room open a different file,
         * so data stored under the old name is no longer read.
         */
        const val DATABASE_NAME = "signify_db.db"

        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: SignifyApp

        /** Set while the "server not available" dialog shows, so that only one is opened. */
        @JvmStatic
        var isAPIerrorDialogVisible = false

        /**
         * Same object as instance, appInstance and getAppInstance; the several spellings serve
         * Java and Kotlin callers alike.
         */
        @JvmStatic
        fun getInstance(): SignifyApp = app

        /**
         * Renamed with JvmName because the default JVM getter name getInstance would clash with
         * the function above; Java callers reach it as instanceProperty().
         */
        val instance: SignifyApp
            @JvmName("instanceProperty") get() = app

        @JvmStatic
        fun getAppInstance(): SignifyApp = app

        /**
         * Renamed for the same reason as instance, since its default getter would clash with
         * getAppInstance.
         */
        val appInstance: SignifyApp
            @JvmName("appInstanceProperty") get() = app

        /**
         * The application context of the stored instance, used as the default argument of
         * getDatabase.
         */
        val ctx: Context
            get() = app.applicationContext

        /**
         * Casts the context's application context to SignifyApp and falls back to the stored
         * instance when the cast fails, so every caller reaches the same database through
         * appDatabase.
         */
        @JvmStatic
        fun getDatabase(context: Context = ctx): AppDatabase? =
            (context.applicationContext as? SignifyApp ?: app).appDatabase()
    }

    /**
     * Null until the first appDatabase call and again after destroyInstance; read and written only
     * inside the two synchronized methods.
     */
    private var database: AppDatabase? = null
    private var isScormselected = false

    /**
     * DI.lazy builds the container the first time di is read, not at app start. Each instance() is
     * resolved by the type of the constructor parameter it fills, so that type must be bound in
     * this block or retrieval fails at runtime.
     */
    override val di = DI.lazy {
        // Singleton: one interceptor, built with the application as its context, is shared by
        // everything resolved from this container.
        bindSingleton<NetworkConnectionInterceptor> { NetworkConnectionInterceptor(this@SignifyApp) }
        // The API service takes the shared interceptor; the repositories below in turn take this
        // single service.
        bindSingleton<APIService> { APIService(instance()) }
        bindSingleton<LeaveRepository> { LeaveRepository(instance()) }
        bindSingleton<LogBookRepository> { LogBookRepository(instance()) }
        bindSingleton<TaskRepository> { TaskRepository(instance()) }
        // Providers build a new factory on each retrieval, but every factory wraps the same
        // singleton repository, so screens share the repository's state.
        bindProvider<LeaveModelFactory> { LeaveModelFactory(instance()) }
        bindProvider<LogBookModelFactory> { LogBookModelFactory(instance()) }
        bindProvider<TaskListViewModelFactory> { TaskListViewModelFactory(instance()) }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before any companion accessor is used; activities are created after
        // Application.onCreate, so they can rely on it.
        app = this
    }

    /** The database, opened on first use (again after [destroyInstance]). */
    @Synchronized
    fun appDatabase(): AppDatabase {
        // Returns the cached instance when there is one; otherwise builds it and stores it.
        // allowMainThreadQueries lets DAO calls made on the UI thread run instead of throwing, and
        // the lock keeps two threads from building two instances.
        return database ?: Room.databaseBuilder(this, AppDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .build()
            .also { database = it }
    }

    /**
     * Alias of appDatabase with the same lazy opening.
     */
    fun getAppDatabase(): AppDatabase = appDatabase()

    /** Closes the database; the next [appDatabase] call opens it anew. */
    @Synchronized
    fun destroyInstance() {
        // Closes before clearing the field; a caller that still holds the old reference keeps a
        // closed database, while new calls get a fresh one.
        database?.close()
        database = null
    }

    fun setIsScormselected(selected: Boolean) {
        isScormselected = selected
    }

    /** Sends the person to the rooted-device screen when an su binary is found on the device. */
    fun checkDeviceIsRootedOrNot() {
        // Fixed list of file paths; only their existence is checked, not their content.
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
        )
        // any stops at the first path that exists, so one hit is enough to redirect.
        if (paths.any { File(it).exists() }) {
            // Started from the application context, which has no task of its own, so NEW_TASK is
            // required; CLEAR_TASK removes the activities already in the task, so Back cannot
            // return to them.
            startActivity(
                Intent(this, RootedActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
        }
    }

    /**
     * Writes at info level under TAG; it is the only output of every usage method below.
     */
    private fun logEvent(event: String) {
        Log.i(TAG, event)
    }

    /**
     * Puts the given username into the logged text as it stands.
     */
    fun loginMixPanelApiSuccess(username: String) = logEvent("Login success: $username")
    fun logoutMixPanel() = logEvent("Logout")

    /**
     * From here on each method logs a fixed text naming one API call and has no other effect;
     * adding a call means adding one line of the same form.
     */
    fun addLeaveRecordAPICalledLogsMixPanel() = logEvent("addLeaveRecord API called")
    fun addLogBookMediaAPICalledLogsMixPanel() = logEvent("addLogBookMedia API called")
    fun addLogbookAPICalledLogsMixPanel() = logEvent("addLogbook API called")
    fun addMediaAPICalledLogsMixPanel() = logEvent("addMedia API called")
    fun addMyDetailsAPICalledLogsMixPanel() = logEvent("addMyDetails API called")
    fun addNewTaskViewAPICalledLogsMixPanel() = logEvent("addNewTaskView API called")
    fun addUserPhotoAPICalledLogsMixPanel() = logEvent("addUserPhoto API called")
    fun allCoursesCatLastEditedAPICalledLogsMixPanel() = logEvent("allCoursesCatLastEdited API called")
    fun allCoursesLastEditedAPICalledLogsMixPanel() = logEvent("allCoursesLastEdited API called")
    fun allCoursesSystemAPICalledLogsMixPanel() = logEvent("allCoursesSystem API called")
    fun allCoursesUserAPICalledLogsMixPanel() = logEvent("allCoursesUser API called")
    fun approveContractPeriodRatingsAPICalledLogsMixPanel() = logEvent("approveContractPeriodRatings API called")
    fun assignToTaskListviewAPICalledLogsMixPanel() = logEvent("assignToTaskListview API called")
    fun changePasswordAPICalledLogsMixPanel() = logEvent("changePassword API called")
    fun createContractCheckInAPICalledLogsMixPanel() = logEvent("createContractCheckIn API called")
    fun createContractCheckInUserCommentAPICalledLogsMixPanel() = logEvent("createContractCheckInUserComment API called")
    fun deleteLogbookAPICalledLogsMixPanel() = logEvent("deleteLogbook API called")
    fun deletePhotoAPICalledLogsMixPanel() = logEvent("deletePhoto API called")
    fun downloadNodeAPICalledLogsMixPanel() = logEvent("downloadNode API called")
    fun downloadNodeWithClassIDAPICalledLogsMixPanel() = logEvent("downloadNodeWithClassID API called")
    fun editLogbookAPICalledLogsMixPanel() = logEvent("editLogbook API called")
    fun editTaskListviewAPICalledLogsMixPanel() = logEvent("editTaskListview API called")
    fun forgotPasswordAPICalledLogsMixPanel() = logEvent("forgotPassword API called")
    fun getAchievementsAPICalledLogsMixPanel() = logEvent("getAchievements API called")
    fun getAdditionalResourceClassAPICalledLogsMixPanel() = logEvent("getAdditionalResourceClass API called")
    fun getAllLeaveRecordsAPICalledLogsMixPanel() = logEvent("getAllLeaveRecords API called")
    fun getAssessmentsListAPICalledLogsMixPanel() = logEvent("getAssessmentsList API called")
    fun getBadgesAPICalledLogsMixPanel() = logEvent("getBadges API called")
    fun getContractPeriodCheckInCountsAPICalledLogsMixPanel() = logEvent("getContractPeriodCheckInCounts API called")
    fun getContractPeriodDetailsAPICalledLogsMixPanel() = logEvent("getContractPeriodDetails API called")
    fun getContractPeriodRatingDetailsAPICalledLogsMixPanel() = logEvent("getContractPeriodRatingDetails API called")
    fun getEditLeaveUpcomingAPICalledLogsMixPanel() = logEvent("getEditLeaveUpcoming API called")
    fun getImageAPICalledLogsMixPanel() = logEvent("getImage API called")
    fun getLeaderBoardGroupsAPICalledLogsMixPanel() = logEvent("getLeaderBoardGroups API called")
    fun getLeaderDataAPICalledLogsMixPanel() = logEvent("getLeaderData API called")
    fun getLeaveBalanceSummaryAPICalledLogsMixPanel() = logEvent("getLeaveBalanceSummary API called")
    fun getLeaveCalendarAPICalledLogsMixPanel() = logEvent("getLeaveCalendar API called")
    fun getLeaveConfigAPICalledLogsMixPanel() = logEvent("getLeaveConfig API called")
    fun getLeaveSummaryAPICalledLogsMixPanel() = logEvent("getLeaveSummary API called")
    fun getLeaveSummaryManagerAPICalledLogsMixPanel() = logEvent("getLeaveSummaryManager API called")
    fun getLeaveUploadDocumentAPICalledLogsMixPanel() = logEvent("getLeaveUploadDocument API called")
    fun getListUserReviewYearSetUpAPICalledLogsMixPanel() = logEvent("getListUserReviewYearSetUp API called")
    fun getLogbookLocationAPICalledLogsMixPanel() = logEvent("getLogbookLocation API called")
    fun getMyTrainingRequirementAPICalledLogsMixPanel() = logEvent("getMyTrainingRequirement API called")
    fun getMyTrainingRequirementsDetailsAPICalledLogsMixPanel() = logEvent("getMyTrainingRequirementsDetails API called")
    fun getNodeDetailAPICalledLogsMixPanel() = logEvent("getNodeDetail API called")
    fun getNotificationsAPICalledLogsMixPanel() = logEvent("getNotifications API called")
    fun getRatingAPICalledLogsMixPanel() = logEvent("getRating API called")
    fun getRefreshAPICalledLogsMixPanel() = logEvent("getRefresh API called")
    fun getRepeatFrequenciesTaskAPICalledLogsMixPanel() = logEvent("getRepeatFrequenciesTask API called")
    fun getReviewYearSetupAPICalledLogsMixPanel() = logEvent("getReviewYearSetup API called")
    fun getSchemaSettingsAPICalledLogsMixPanel() = logEvent("getSchemaSettings API called")
    fun getSettingsAPICalledLogsMixPanel() = logEvent("getSettings API called")
    fun getStepTypeInclusionLastEditedAPICalledLogsMixPanel() = logEvent("getStepTypeInclusionLastEdited API called")
    fun getStepTypeLastEditedAPICalledLogsMixPanel() = logEvent("getStepTypeLastEdited API called")
    fun getStepTypeStatusesAPICalledLogsMixPanel() = logEvent("getStepTypeStatuses API called")
    fun getStepTypeStatusesLastEditedAPICalledLogsMixPanel() = logEvent("getStepTypeStatusesLastEdited API called")
    fun getStepTypesAPICalledLogsMixPanel() = logEvent("getStepTypes API called")
    fun getStepTypesInclusionAPICalledLogsMixPanel() = logEvent("getStepTypesInclusion API called")
    fun getSurveysListAPICalledLogsMixPanel() = logEvent("getSurveysList API called")
    fun getSyncAdditionalResourceClassAPICalledLogsMixPanel() = logEvent("getSyncAdditionalResourceClass API called")
    fun getTrainingLevelsAPICalledLogsMixPanel() = logEvent("getTrainingLevels API called")
    fun getTrainingRequirementsAPICalledLogsMixPanel() = logEvent("getTrainingRequirements API called")
    fun getTrainingRequirementsDetailsAPICalledLogsMixPanel() = logEvent("getTrainingRequirementsDetails API called")
    fun listContractPeriodCheckInsAPICalledLogsMixPanel() = logEvent("listContractPeriodCheckIns API called")
    fun listContractPeriodCheckInsLeveledAPICalledLogsMixPanel() = logEvent("listContractPeriodCheckInsLeveled API called")
    fun listContractPeriodSectionItemCheckInUserCommentsAPICalledLogsMixPanel() = logEvent("listContractPeriodSectionItemCheckInUserComments API called")
    fun listContractPeriodSectionItemCheckInsAPICalledLogsMixPanel() = logEvent("listContractPeriodSectionItemCheckIns API called")
    fun listContractPeriodSectionItemsAPICalledLogsMixPanel() = logEvent("listContractPeriodSectionItems API called")
    fun listContractPeriodSectionRatingScalesAPICalledLogsMixPanel() = logEvent("listContractPeriodSectionRatingScales API called")
    fun listContractPeriodSectionsAPICalledLogsMixPanel() = logEvent("listContractPeriodSections API called")
    fun listReviewYearSetupUserContractsExtendedAPICalledLogsMixPanel() = logEvent("listReviewYearSetupUserContractsExtended API called")
    fun logbookAPICalledLogsMixPanel() = logEvent("logbook API called")
    fun myDetailsAPICalledLogsMixPanel() = logEvent("myDetails API called")
    fun myDetailsLastEditedAPICalledLogsMixPanel() = logEvent("myDetailsLastEdited API called")
    fun notificationAPICalledLogsMixPanel() = logEvent("notification API called")
    fun otherTaskListViewAPICalledLogsMixPanel() = logEvent("otherTaskListView API called")
    fun patchEditingTaskAPICalledLogsMixPanel() = logEvent("patchEditingTask API called")
    fun pathwayRedirectAPICalledLogsMixPanel() = logEvent("pathwayRedirect API called")
    fun putFavouriteAPICalledLogsMixPanel() = logEvent("putFavourite API called")
    fun putRatingAPICalledLogsMixPanel() = logEvent("putRating API called")
    fun setCompletedAPICalledLogsMixPanel() = logEvent("setCompleted API called")
    fun setEndOfPathwayAPICalledLogsMixPanel() = logEvent("setEndOfPathway API called")
    fun stepLastEditedAPICalledLogsMixPanel() = logEvent("stepLastEdited API called")
    fun stepLastEditedSingleAPICalledLogsMixPanel() = logEvent("stepLastEditedSingle API called")
    fun stepSystemAPICalledLogsMixPanel() = logEvent("stepSystem API called")
    fun stepUserAPICalledLogsMixPanel() = logEvent("stepUser API called")
    fun taskDeleteAPICalledLogsMixPanel() = logEvent("taskDelete API called")
    fun taskListviewAPICalledLogsMixPanel() = logEvent("taskListview API called")
    fun updateContractCheckInAPICalledLogsMixPanel() = logEvent("updateContractCheckIn API called")
    fun updateContractCheckInUserCommentAPICalledLogsMixPanel() = logEvent("updateContractCheckInUserComment API called")
    fun updateContractPeriodSectionItemRatingAPICalledLogsMixPanel() = logEvent("updateContractPeriodSectionItemRating API called")
    fun updateContractPeriodSectionItemRatingAndFinalRatingScaleIdAPICalledLogsMixPanel() = logEvent("updateContractPeriodSectionItemRatingAndFinalRatingScaleId API called")
    fun updateContractPeriodSectionItemWithFinalRatingScaleIDAPICalledLogsMixPanel() = logEvent("updateContractPeriodSectionItemWithFinalRatingScaleID API called")
    fun updateContractPeriodSectionItemWithRatingScaleIdAPICalledLogsMixPanel() = logEvent("updateContractPeriodSectionItemWithRatingScaleId API called")
    /**
     * Last of the usage loggers; like the others it returns Unit and writes one info line.
     */
    fun updateLeaveUpcomingAPICalledLogsMixPanel() = logEvent("updateLeaveUpcoming API called")
}
