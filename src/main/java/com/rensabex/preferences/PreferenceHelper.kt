/*
 * Keeps app settings in one SharedPreferences file behind a single shared instance: session
 * tokens, company URLs and theme colours, list filters, sync times and small UI states. The
 * private constructor opens the file once and holds both the SharedPreferences and one long-lived
 * Editor. getInstance() creates the object on first use and returns the stored one afterwards. The
 * setters put values through that shared Editor and call save() to apply it, while the getters
 * read the SharedPreferences directly with a fixed default per key. The clear methods each remove
 * a fixed group of keys through a fresh editor, and Gson turns the user profile and the ordered
 * navigation grid into JSON strings.
 */
package com.rensabex.preferences

import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.rensabex.SignifyApp
import com.rensabex.model.NavGridModel
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import android.content.Context
import java.util.ArrayList

/**
 * The constructor is private, so getInstance() is the only way to get an object, and callers share
 * one mPrefs and one mEdit.
 */
class PreferenceHelper private constructor() {
    /**
     * Filled in init with the app's own ApplicationInfo, requested with its manifest meta-data.
     */
    private val app: ApplicationInfo
    /**
     * The getters read this directly, so a value put through mEdit and applied is visible at once:
     * apply() updates the in-memory map before it writes to disk.
     */
    private val mPrefs: SharedPreferences
    /**
     * One Editor, made once in init and reused by every setter. A put on it stays pending until
     * save() applies it, so a put with no save() after it would be written with the next setter's
     * save.
     */
    private val mEdit: SharedPreferences.Editor
    /**
     * apply() changes the in-memory values before it returns and writes to disk later, without
     * reporting success or failure.
     */
    private fun save() {
        this.mEdit.apply()
    }

    /**
     * Removes the listed keys through a fresh editor and applies that. It then calls clear() and
     * commit() on the same editor, so the file ends up with no keys at all. That includes keys not
     * named here, such as PREF_USER, SALT, SECRET_KEY and the filter keys.
     */
    fun AllclearPrefsValue() {
        // The fresh editor from mPrefs.edit() means that puts still pending on the shared mEdit
        // are not written by this method.
        val mEdit = getInstance()!!.mPrefs.edit()
        mEdit.remove(COMPANY_KEY)
        mEdit.remove(COMPANY_BASE_URL)
        mEdit.remove(PRIMARY_COLOR)
        mEdit.remove(LAST_MAJOR_SYNC)
        mEdit.remove(MAXVERSION)
        mEdit.remove(LAST_NOTIFICATION_SYNC)
        mEdit.remove(PROFILE_IMAGE_SIGNATURE)
        mEdit.remove(KEY_SchemaId)
        mEdit.remove(IMAGE_SIGNATURE)
        mEdit.remove(LAST_UPDATED_SYSTEM_API)
        mEdit.remove(KEY_IS_LOGIN)
        mEdit.remove(KEY_FIRST_TIME)
        mEdit.remove(KEY_AUTH_TOKEN)
        mEdit.remove(KEY_IDENTITY_ACCESS_TOKEN)
        mEdit.remove(KEY_SchemaId)
        mEdit.remove(KEY_EmployeeNumber)
        mEdit.remove(LAST_NOTIFICATION_SYNC)
        mEdit.remove(LAST_TRAINING_DATA_SYNC)
        mEdit.remove(ENVIROMENT_TYPE)
        mEdit.remove(IS_THEME_DOWNLOADED)
        mEdit.remove(COMPANY_SYSTEM_URL)
        mEdit.remove(ALL_ITEMS_LIST)
        mEdit.remove(LAST_UI_COMPONENT)
        mEdit.remove(LAST_UI_LEARNING_PORTAL)
        mEdit.remove(LOGBOOK_UI)
        mEdit.remove(LOGBOOK_UI_OTHER)
        mEdit.apply()
        // clear() drops every key whatever was removed above, and commit() writes synchronously,
        // so the emptied file is on disk when this returns.
        mEdit.clear().commit()
    }

    /**
     * Removes the same six company and theme keys as clearCompanyKey, each through its own editor
     * and apply(). Afterwards getPrimaryColor() falls back to "#1C67A3" and getMaxAPIAvailable()
     * to 17, and login state and tokens are left in place.
     */
    fun clear() {
        this.mPrefs.edit().remove(COMPANY_BASE_URL).apply()
        this.mPrefs.edit().remove(IS_THEME_DOWNLOADED).apply()
        this.mPrefs.edit().remove(COMPANY_SYSTEM_URL).apply()
        this.mPrefs.edit().remove(COMPANY_KEY).apply()
        this.mPrefs.edit().remove(PRIMARY_COLOR).apply()
        this.mPrefs.edit().remove(MAXVERSION).apply()
    }

    /**
     * Removes the company and theme keys only; login, token and other keys in the file are kept.
     */
    fun clearCompanyKey() {
        val mEdit = getInstance()!!.mPrefs.edit()
        mEdit.remove(COMPANY_KEY)
        mEdit.remove(COMPANY_BASE_URL)
        mEdit.remove(COMPANY_SYSTEM_URL)
        mEdit.remove(PRIMARY_COLOR)
        mEdit.remove(MAXVERSION)
        mEdit.remove(IS_THEME_DOWNLOADED)
        mEdit.apply()
        mEdit.commit()
    }

    /**
     * Clears session and sync keys but keeps company, theme and URL keys, unlike
     * AllclearPrefsValue, which empties the whole file.
     */
    fun clearPrefsValue() {
        // Unlike AllclearPrefsValue, this also leaves PREF_USER, SALT, SECRET_KEY and the filter
        // keys untouched.
        val mEdit = getInstance()!!.mPrefs.edit()
        mEdit.remove(KEY_IS_LOGIN)
        mEdit.remove(KEY_FIRST_TIME)
        mEdit.remove(KEY_AUTH_TOKEN)
        mEdit.remove(KEY_IDENTITY_ACCESS_TOKEN)
        mEdit.remove(KEY_SchemaId)
        mEdit.remove(KEY_EmployeeNumber)
        mEdit.remove(LAST_NOTIFICATION_SYNC)
        mEdit.remove(LAST_TRAINING_DATA_SYNC)
        // Once these two are removed, lastUiComponent reads back as Constant.instance!!.HOME and
        // getLastSelectedLearningPortalCategory() as an empty string.
        mEdit.remove(LAST_UI_COMPONENT)
        mEdit.remove(LAST_UI_LEARNING_PORTAL)
        // With ALL_ITEMS_LIST gone, getOrderedItems returns an empty list until setOrderedItems
        // stores a list again.
        mEdit.remove(ALL_ITEMS_LIST)
        mEdit.apply()
    }

    /**
     * Removing LOGBOOK_UI resets getGetTaskUi() to its default, which is true, not false.
     */
    fun clearTaskUI() {
        val mEdit = getInstance()!!.mPrefs.edit()
        mEdit.remove(LOGBOOK_UI)
        mEdit.apply()
    }

    /**
     * Does for LOGBOOK_UI_OTHER what clearTaskUI does for LOGBOOK_UI; afterwards
     * getGetTaskUiOther() returns true again.
     */
    fun clearTaskUIOther() {
        val mEdit = getInstance()!!.mPrefs.edit()
        mEdit.remove(LOGBOOK_UI_OTHER)
        mEdit.apply()
    }

    /**
     * Resets the three filter keys: isComplete reads false, getGetFiltercolor() an empty string
     * and getGetprogress() 0. SEARCH_FILTER and HIDE_COMPLETE are not in this group, so the search
     * text and the hide-complete flag survive.
     */
    fun clearfilter() {
        val mEdit = getInstance()!!.mPrefs.edit()
        mEdit.remove(IS_COMPLETE)
        mEdit.remove(COLOR_FILTER)
        mEdit.remove(PROGRESS_FILTER)
        mEdit.apply()
    }

    /**
     * Does the same reset for the _OTHER copies of the filter keys, which are stored apart from
     * the ones clearfilter removes.
     */
    fun clearfilterOther() {
        val mEdit = getInstance()!!.mPrefs.edit()
        mEdit.remove(IS_COMPLETE_OTHER)
        mEdit.remove(COLOR_FILTER_OTHER)
        mEdit.remove(PROGRESS_FILTER_OTHER)
        mEdit.apply()
    }

    /**
     * After the removal isManager reads false.
     */
    fun clearleaveManger() {
        val mEdit = getInstance()!!.mPrefs.edit()
        mEdit.remove(IS_MANAGER)
        mEdit.apply()
    }

    /**
     * The parameter is nullable, but alarm!! throws NullPointerException on null before anything
     * is written. The same holds for each Boolean? and Int? setter below that uses !!.
     */
    fun setAlarm(alarm: Boolean?) {
        this.mEdit.putBoolean(ALARM_SET_DATA, alarm!!)
        save()
    }

    fun setAssignSelect(value: Int) {
        this.mEdit.putInt(ASSIGN_SELECT, value)
        save()
    }

    /**
     * Under the SharedPreferences contract, putString with null acts as a remove, so
     * setBaseURL(null) makes getBaseURL() return its empty-string default. This holds for every
     * String setter in this class.
     */
    fun setBaseURL(url: String?) {
        this.mEdit.putString(COMPANY_BASE_URL, url)
        save()
    }

    /**
     * A null set also removes the key, after which getClaseId() returns null.
     */
    fun setClaseId(set: Set<String?>?) {
        this.mEdit.putStringSet(CLASSES_ID, set)
        save()
    }

    fun setCompanyKey(companyKey: String?) {
        this.mEdit.putString(COMPANY_KEY, companyKey)
        save()
    }

    fun setDevelopmentUrl(url: String?) {
        this.mEdit.putString(DEVELOPMENT_URL, url)
        save()
    }

    fun setEmployeeNumber(employeeNumber: String?) {
        this.mEdit.putString(KEY_EmployeeNumber, employeeNumber)
        save()
    }

    fun setEnviromentValue(_status: String?) {
        this.mEdit.putString(ENVIROMENT_TYPE, _status)
        save()
    }

    fun setGetFiltercolor(status: String?) {
        this.mEdit.putString(COLOR_FILTER, status)
        save()
    }

    fun setGetFiltercolorOther(status: String?) {
        this.mEdit.putString(COLOR_FILTER_OTHER, status)
        save()
    }

    fun setIdentityAccessToken(identityAccessToken: String?) {
        this.mEdit.putString(KEY_IDENTITY_ACCESS_TOKEN, identityAccessToken)
        save()
    }

    fun setImageSignature(imageSignature: String?) {
        this.mEdit.putString(IMAGE_SIGNATURE, imageSignature)
        save()
    }

    fun setIvx(ivx: String?) {
        this.mEdit.putString(IVX, ivx)
        save()
    }

    fun setLastSelectedLearningPortalCategory(lastSelectedLearningPortalCategory: String?) {
        this.mEdit.putString(LAST_UI_LEARNING_PORTAL, lastSelectedLearningPortalCategory)
        save()
    }

    fun setLastSync(lastSync: Long) {
        this.mEdit.putLong(LAST_MAJOR_SYNC, lastSync)
        save()
    }

    fun setLastUiComponent(lastUiComponent: String?) {
        this.mEdit.putString(LAST_UI_COMPONENT, lastUiComponent)
        save()
    }

    fun setMainBackgroundColor(backgroundColor: String?) {
        this.mEdit.putString(MAINBACKGROUND_COLOR, backgroundColor)
        save()
    }

    fun setMapKey(mapKey: String?) {
        this.mEdit.putString(MAP_KEY, mapKey)
        save()
    }

    fun setMaxAPIAvailable(version: Int) {
        this.mEdit.putInt(MAXVERSION, version)
        save()
    }

    fun setNotificationSync(notificationSync: Long) {
        this.mEdit.putLong(LAST_NOTIFICATION_SYNC, notificationSync)
        save()
    }

    fun setPerformanceManagementAPIURL(url: String?) {
        this.mEdit.putString(PERFORMANCE_MANAGEMENT_API_URL, url)
        save()
    }

    fun setPrimaryColor(primaryColor: String?) {
        this.mEdit.putString(PRIMARY_COLOR, primaryColor)
        save()
    }

    fun setProductionUrl(url: String?) {
        this.mEdit.putString(PRODUCTION_URL, url)
        save()
    }

    fun setProfileImageSignature(imageSignature: String?) {
        this.mEdit.putString(PROFILE_IMAGE_SIGNATURE, imageSignature)
        save()
    }

    fun setSalt(salt: String?) {
        this.mEdit.putString(SALT, salt)
        save()
    }

    fun setSchemaId(schemaId: String?) {
        this.mEdit.putString(KEY_SchemaId, schemaId)
        save()
    }

    fun setSecondaryBackgroundColor(backgroundColor: String?) {
        this.mEdit.putString(SECONDARYBACKGROUND_COLOR, backgroundColor)
        save()
    }

    fun setSecretKey(secretKey: String?) {
        this.mEdit.putString(SECRET_KEY, secretKey)
        save()
    }

    fun setSingle_classeId(single_classeId: String?) {
        this.mEdit.putString(CLASSES_ID_SINGLE, single_classeId)
        save()
    }

    fun setStatusOfLeave(status: Int?) {
        this.mEdit.putInt(STATUS_OF_LEAVE, status!!)
        save()
    }

    fun setStatusOfLeaveUpcoming(status: Int?) {
        this.mEdit.putInt(STATUS_OF_LEAVE_UPCOMING, status!!)
        save()
    }

    fun setSystemURL(url: String?) {
        this.mEdit.putString(COMPANY_SYSTEM_URL, url)
        save()
    }

    fun setToken(token: String?) {
        this.mEdit.putString(KEY_AUTH_TOKEN, token)
        save()
    }

    fun setTotalLeaveUpComing(totleave: String?) {
        this.mEdit.putString(TOTAL_LEAVE_UPCOMING, totleave)
        save()
    }

    fun setTrainingDataSync(trainingDataSync: Long) {
        this.mEdit.putLong(LAST_TRAINING_DATA_SYNC, trainingDataSync)
        save()
    }

    fun setUrlToken(urlToken: String?) {
        this.mEdit.putString(KEY_URL_AUTH_TOKEN, urlToken)
        save()
    }

    fun setGetScrollPostion(value: Int) {
        this.mEdit.putInt(SCORLL_POSTION, value)
        save()
    }

    /**
     * Read back by isStepPostion() and the stepPostion property, with 0 when unset.
     */
    fun setStepPostion(value: Int?) {
        this.mEdit.putInt(IS_STEP_POSTION, value!!)
        save()
    }

    fun setGetitem_menu(i: Int) {
        this.mEdit.putInt(ITEM_MENU_CLICK, i)
        save()
    }

    fun setlayout_manage(i: Int) {
        this.mEdit.putInt(LAYOUT_MANAGE, i)
        save()
    }

    /**
     * Read back by getGetprogress(), with 0 when unset; clearfilter removes it.
     */
    fun setGetprogress(progress: Int?) {
        this.mEdit.putInt(PROGRESS_FILTER, progress!!)
        save()
    }

    fun setGetprogressOther(progress: Int?) {
        this.mEdit.putInt(PROGRESS_FILTER_OTHER, progress!!)
        save()
    }

    fun setGetSearchValue(_status: String?) {
        this.mEdit.putString(SEARCH_FILTER, _status)
        save()
    }

    fun settask_menu(i: Int) {
        this.mEdit.putInt(VIEW_MENU, i)
        save()
    }

    /**
     * Declared Boolean?, but getBoolean with a non-null default never yields null, so callers get
     * false when unset. The other Boolean? and Int? getters here behave the same way.
     */
    fun getAlarm(): Boolean? {
        return this.mPrefs.getBoolean(ALARM_SET_DATA, false)
    }

    fun getAssignSelect(): Int {
        return this.mPrefs.getInt(ASSIGN_SELECT, 0)
    }

    fun getBaseURL(): String? {
        // Returns the empty string when unset, never null, because null puts are stored as
        // removes.
        return this.mPrefs.getString(COMPANY_BASE_URL, "")
    }

    fun getClaseId(): Set<String>? {
        // Unlike the string getters, the default here is null, so with no set stored callers get
        // null. The returned set belongs to SharedPreferences and must not be modified.
        return this.mPrefs.getStringSet(CLASSES_ID, null)
    }

    fun getCompanyKey(): String? {
        return this.mPrefs.getString(COMPANY_KEY, "")
    }

    fun getDefaultColor(): String? {
        return this.mPrefs.getString(DEFAULT_COLOR, "#515151")
    }

    fun getDevelopmentUrl(): String? {
        return this.mPrefs.getString(DEVELOPMENT_URL, "")
    }

    fun getEmployeeNumber(): String? {
        return this.mPrefs.getString(KEY_EmployeeNumber, "")
    }

    fun getEnviromentValue(): String? {
        // With no stored value this returns ConfigBuildType.PRODUCTION, so AllclearPrefsValue,
        // which removes ENVIROMENT_TYPE, sends callers back to that value.
        return this.mPrefs.getString(ENVIROMENT_TYPE, ConfigBuildType.PRODUCTION)
    }

    fun getGetFiltercolor(): String? {
        return this.mPrefs.getString(COLOR_FILTER, "")
    }

    fun getGetFiltercolorOther(): String? {
        return this.mPrefs.getString(COLOR_FILTER_OTHER, "")
    }

    fun getGetLogbookMessage(): String? {
        return this.mPrefs.getString(LOGBOOK_MESSSAGE, "")
    }

    fun getGetScrollPostion(): Int {
        // An unset value reads 1, not 0, as do ITEM_MENU_CLICK, LAYOUT_MANAGE and VIEW_MENU below,
        // so a fresh file reports 1 for each.
        return this.mPrefs.getInt(SCORLL_POSTION, 1)
    }

    fun getGetSearchValue(): String? {
        return this.mPrefs.getString(SEARCH_FILTER, "")
    }

    fun getGetTaskUi(): Boolean? {
        // Defaults to true, so both a fresh file and clearTaskUI yield true.
        return this.mPrefs.getBoolean(LOGBOOK_UI, true)
    }

    fun getGetTaskUiOther(): Boolean? {
        return this.mPrefs.getBoolean(LOGBOOK_UI_OTHER, true)
    }

    fun getGetitem_menu(): Int {
        return this.mPrefs.getInt(ITEM_MENU_CLICK, 1)
    }

    fun getlayout_manage(): Int {
        return this.mPrefs.getInt(LAYOUT_MANAGE, 1)
    }

    fun getGetprogress(): Int? {
        return this.mPrefs.getInt(PROGRESS_FILTER, 0)
    }

    fun getGetprogressOther(): Int? {
        return this.mPrefs.getInt(PROGRESS_FILTER_OTHER, 0)
    }

    fun gettask_menu(): Int {
        return this.mPrefs.getInt(VIEW_MENU, 1)
    }

    fun getIdentityAccessToken(): String {
        // Puts "Bearer " in front of the stored token. With nothing stored, for example after
        // setIdentityAccessToken(null) or clearPrefsValue, the result is "Bearer " with a trailing
        // space and no token, never null or empty.
        return "Bearer " + this.mPrefs.getString(KEY_IDENTITY_ACCESS_TOKEN, "")
    }

    fun getImageSignature(): String? {
        // An unset value reads "123", the same default as getProfileImageSignature().
        return this.mPrefs.getString(IMAGE_SIGNATURE, "123")
    }

    fun getIvx(): String? {
        return this.mPrefs.getString(IVX, "")
    }

    fun getLastSelectedLearningPortalCategory(): String? {
        return this.mPrefs.getString(LAST_UI_LEARNING_PORTAL, "")
    }

    fun getLastSync(): Long {
        // With no stored value the default is the current time, so the result changes on each call
        // until setLastSync stores one. Right after AllclearPrefsValue, for example, the current
        // time minus getLastSync() is about 0.
        return this.mPrefs.getLong(LAST_MAJOR_SYNC, System.currentTimeMillis())
    }

    var lastUiComponent: String?
        get() = this.mPrefs.getString(LAST_UI_COMPONENT, Constant.instance!!.HOME)
        /**
         * JvmName renames the setter because its default JVM name, setLastUiComponent(String),
         * would clash with the function of that name; the getter keeps its default JVM name.
         */
        @JvmName("lastUiComponentProperty") set(value) = setLastUiComponent(value)

    fun getMainBackgroundColor(): String? {
        return this.mPrefs.getString(MAINBACKGROUND_COLOR, "#FFFFFF")
    }

    fun getMapKey(): String? {
        return this.mPrefs.getString(MAP_KEY, "")
    }

    fun getMaxAPIAvailable(): Int {
        // Reads 17 when unset. The three company-clearing methods all remove MAXVERSION, which
        // returns it to 17.
        return this.mPrefs.getInt(MAXVERSION, 17)
    }

    fun getNotificationSync(): Long {
        // Unlike getLastSync, the default here is 0, so a fresh file reports a notification sync
        // time of 0 rather than now.
        return this.mPrefs.getLong(LAST_NOTIFICATION_SYNC, 0)
    }

    fun getPerformanceManagementAPIURL(): String? {
        return this.mPrefs.getString(PERFORMANCE_MANAGEMENT_API_URL, "")
    }

    fun getPrimaryColor(): String? {
        return this.mPrefs.getString(PRIMARY_COLOR, "#1C67A3")
    }

    fun getProductionUrl(): String? {
        return this.mPrefs.getString(PRODUCTION_URL, "")
    }

    fun getProfileImageSignature(): String? {
        return this.mPrefs.getString(PROFILE_IMAGE_SIGNATURE, "123")
    }

    fun getSalt(): String? {
        return this.mPrefs.getString(SALT, "")
    }

    fun getSchemaId(): String? {
        return this.mPrefs.getString(KEY_SchemaId, "")
    }

    fun getSecondaryBackgroundColor(): String? {
        return this.mPrefs.getString(SECONDARYBACKGROUND_COLOR, "#F5F5F5")
    }

    fun getSecretKey(): String? {
        return this.mPrefs.getString(SECRET_KEY, "")
    }

    fun getSingle_classeId(): String? {
        return this.mPrefs.getString(CLASSES_ID_SINGLE, "")
    }

    fun getStatusOfLeave(): Int? {
        return this.mPrefs.getInt(STATUS_OF_LEAVE, 0)
    }

    fun getStatusOfLeaveUpcoming(): Int? {
        return this.mPrefs.getInt(STATUS_OF_LEAVE_UPCOMING, 0)
    }

    fun getSystemURL(): String? {
        return this.mPrefs.getString(COMPANY_SYSTEM_URL, "")
    }

    fun getToken(): String {
        // Works like getIdentityAccessToken but with "Basic ". With no token stored it returns
        // "Basic " followed by nothing.
        return "Basic " + this.mPrefs.getString(KEY_AUTH_TOKEN, "")
    }

    fun getTotalLeaveUpComing(): String? {
        return this.mPrefs.getString(TOTAL_LEAVE_UPCOMING, "")
    }

    fun getTrainingDataSync(): Long {
        return this.mPrefs.getLong(LAST_TRAINING_DATA_SYNC, 0)
    }

    fun getUrlToken(): String? {
        return this.mPrefs.getString(KEY_URL_AUTH_TOKEN, "")
    }

    fun setDialogShowForRating(value: Boolean?) {
        this.mEdit.putBoolean(IS_DIALOG_SHOW_FOR_RATING, value!!)
        save()
    }

    fun setDialogShowForCheckIn(value: Boolean?) {
        this.mEdit.putBoolean(IS_DIALOG_SHOW_FOR_CHECK_IN, value!!)
        save()
    }

    fun isDialogShowForRating(): Boolean? {
        // Both dialog flags default to true, so a fresh file asks for each dialog to be shown.
        return this.mPrefs.getBoolean(IS_DIALOG_SHOW_FOR_RATING, true)
    }

    fun isDialogShowForCheckIn(): Boolean? {
        return this.mPrefs.getBoolean(IS_DIALOG_SHOW_FOR_CHECK_IN, true)
    }

    val user: MyDetailsResponse
        get() {
            // A missing or empty PREF_USER gives a new MyDetailsResponse() instead of null;
            // otherwise Gson parses the stored JSON. A new Gson is built on each read.
            val userString = this.mPrefs.getString(PREF_USER, "")
            return if (TextUtils.isEmpty(userString)) MyDetailsResponse() else Gson().fromJson(
                userString,
                MyDetailsResponse::class.java
            )
        }

    fun saveUser(response: MyDetailsResponse?) {
        // Gson turns the whole response into JSON, which the user getter above parses back.
        this.mEdit.putString(PREF_USER, Gson().toJson(response))
        save()
    }

    var isCheckedDownload: Boolean
        get() = this.mPrefs.getBoolean(DOWNLAOD_PACKAGE, false)
        set(isChecked) {
            this.mEdit.putBoolean(DOWNLAOD_PACKAGE, isChecked)
            save()
        }

    var isComplete: Boolean?
        get() = this.mPrefs.getBoolean(IS_COMPLETE, false)
        set(complete) {
            this.mEdit.putBoolean(IS_COMPLETE, complete!!)
            save()
        }

    var isCompleteOther: Boolean?
        get() = this.mPrefs.getBoolean(IS_COMPLETE_OTHER, false)
        set(complete) {
            this.mEdit.putBoolean(IS_COMPLETE_OTHER, complete!!)
            save()
        }

    /**
     * Defaults to false. clearPrefsValue and AllclearPrefsValue remove the key, which returns it
     * to false.
     */
    var isFirstTime: Boolean
        get() = this.mPrefs.getBoolean(KEY_FIRST_TIME, false)
        set(first) {
            this.mEdit.putBoolean(KEY_FIRST_TIME, first)
            save()
        }

    var isFirstTimeTask: Boolean
        get() = this.mPrefs.getBoolean(KEY_FIRST_TIME_TASK, false)
        set(firstTask) {
            this.mEdit.putBoolean(KEY_FIRST_TIME_TASK, firstTask)
            save()
        }

    /**
     * KEY_IS_LOGIN is stored under "IS_LOGIN". The same two clear methods remove it, after which
     * it reads false.
     */
    var isLogin: Boolean
        get() = this.mPrefs.getBoolean(KEY_IS_LOGIN, false)
        set(login) {
            this.mEdit.putBoolean(KEY_IS_LOGIN, login)
            save()
        }

    var isManager: Boolean?
        get() = this.mPrefs.getBoolean(IS_MANAGER, false)
        set(login) {
            this.mEdit.putBoolean(IS_MANAGER, login!!)
            save()
        }

    /**
     * Removed by clear, clearCompanyKey and AllclearPrefsValue, after which it reads false.
     */
    var isThemeDownloaded: Boolean?
        get() = this.mPrefs.getBoolean(IS_THEME_DOWNLOADED, false)
        set(downloaded) {
            this.mEdit.putBoolean(IS_THEME_DOWNLOADED, downloaded!!)
            save()
        }

    fun isTabSelect(): Boolean? {
        return this.mPrefs.getBoolean(IS_TABSELECT, false)
    }

    fun isStepTabSelect(): Boolean? {
        return this.mPrefs.getBoolean(IS_STEP_TABSELECT, false)
    }

    fun isStepPostion(): Int? {
        return this.mPrefs.getInt(IS_STEP_POSTION, 0)
    }

    fun setTabSelect(tab: Boolean?) {
        this.mEdit.putBoolean(IS_TABSELECT, tab!!)
        save()
    }

    fun setStepTabSelect(tab: Boolean?) {
        this.mEdit.putBoolean(IS_STEP_TABSELECT, tab!!)
        save()
    }

    fun set_hide_complete_list(tasks: Boolean?) {
        this.mEdit.putBoolean(HIDE_COMPLETE, tasks!!)
        save()
    }

    /**
     * HIDE_COMPLETE is stored as "hide_complete", and none of the filter-clearing methods remove
     * it.
     */
    fun get_hide_complete_list(): Boolean {
        return this.mPrefs.getBoolean(HIDE_COMPLETE, false)
    }

    fun setGetLogbookMessage(logMessage: String?) {
        this.mEdit.putString(LOGBOOK_MESSSAGE, logMessage)
        save()
    }

    fun setGetTaskUi(status: Boolean?) {
        this.mEdit.putBoolean(LOGBOOK_UI, status!!)
        save()
    }

    fun setGetTaskUiOther(status: Boolean?) {
        this.mEdit.putBoolean(LOGBOOK_UI_OTHER, status!!)
        save()
    }

    fun get_last_updated_system_api(): String? {
        return this.mPrefs.getString(LAST_UPDATED_SYSTEM_API, "")
    }

    fun set_last_updated_system_api(_last_updated_system_api: String?) {
        this.mEdit.putString(LAST_UPDATED_SYSTEM_API, _last_updated_system_api)
        save()
    }

    fun setOrderedItems(context: Context?, gridList: ArrayList<NavGridModel>?) {
        // Uses the shared companion gson. A null list becomes the JSON text "null", which
        // getOrderedItems reads back as an empty list.
        this.mEdit.putString(ALL_ITEMS_LIST, gson.toJson(gridList))
        save()
    }

    // Property forms of the getter/setter pairs above, for Kotlin callers; Java keeps the functions.
    var baseURL: String?
        @JvmName("baseURLProperty") get() = getBaseURL()
        @JvmName("baseURLProperty") set(value) = setBaseURL(value)
    var companyKey: String?
        @JvmName("companyKeyProperty") get() = getCompanyKey()
        @JvmName("companyKeyProperty") set(value) = setCompanyKey(value)
    val defaultColor: String?
        @JvmName("defaultColorProperty") get() = getDefaultColor()
    var developmentUrl: String?
        @JvmName("developmentUrlProperty") get() = getDevelopmentUrl()
        @JvmName("developmentUrlProperty") set(value) = setDevelopmentUrl(value)
    var employeeNumber: String?
        @JvmName("employeeNumberProperty") get() = getEmployeeNumber()
        @JvmName("employeeNumberProperty") set(value) = setEmployeeNumber(value)
    var enviromentValue: String?
        @JvmName("enviromentValueProperty") get() = getEnviromentValue()
        @JvmName("enviromentValueProperty") set(value) = setEnviromentValue(value)
    var getFiltercolor: String?
        @JvmName("getFiltercolorProperty") get() = getGetFiltercolor()
        @JvmName("getFiltercolorProperty") set(value) = setGetFiltercolor(value)
    var getTaskUi: Boolean?
        @JvmName("getTaskUiProperty") get() = getGetTaskUi()
        @JvmName("getTaskUiProperty") set(value) = setGetTaskUi(value)
    var getitem_menu: Int
        @JvmName("getitem_menuProperty") get() = getGetitem_menu()
        @JvmName("getitem_menuProperty") set(value) = setGetitem_menu(value)
    var getprogress: Int?
        @JvmName("getprogressProperty") get() = getGetprogress()
        @JvmName("getprogressProperty") set(value) = setGetprogress(value)
    var getprogressOther: Int?
        @JvmName("getprogressOtherProperty") get() = getGetprogressOther()
        @JvmName("getprogressOtherProperty") set(value) = setGetprogressOther(value)
    /**
     * The getter returns the "Bearer "-prefixed string, but the setter stores the raw value. So
     * identityAccessToken = identityAccessToken would store "Bearer " plus the old token.
     */
    var identityAccessToken: String
        @JvmName("identityAccessTokenProperty") get() = getIdentityAccessToken()
        @JvmName("identityAccessTokenProperty") set(value) = setIdentityAccessToken(value)
    var imageSignature: String?
        @JvmName("imageSignatureProperty") get() = getImageSignature()
        @JvmName("imageSignatureProperty") set(value) = setImageSignature(value)
    var ivx: String?
        @JvmName("ivxProperty") get() = getIvx()
        @JvmName("ivxProperty") set(value) = setIvx(value)
    var lastSync: Long
        @JvmName("lastSyncProperty") get() = getLastSync()
        @JvmName("lastSyncProperty") set(value) = setLastSync(value)
    var mainBackgroundColor: String?
        @JvmName("mainBackgroundColorProperty") get() = getMainBackgroundColor()
        @JvmName("mainBackgroundColorProperty") set(value) = setMainBackgroundColor(value)
    var mapKey: String?
        @JvmName("mapKeyProperty") get() = getMapKey()
        @JvmName("mapKeyProperty") set(value) = setMapKey(value)
    var maxAPIAvailable: Int
        @JvmName("maxAPIAvailableProperty") get() = getMaxAPIAvailable()
        @JvmName("maxAPIAvailableProperty") set(value) = setMaxAPIAvailable(value)
    var notificationSync: Long
        @JvmName("notificationSyncProperty") get() = getNotificationSync()
        @JvmName("notificationSyncProperty") set(value) = setNotificationSync(value)
    var performanceManagementAPIURL: String?
        @JvmName("performanceManagementAPIURLProperty") get() = getPerformanceManagementAPIURL()
        @JvmName("performanceManagementAPIURLProperty") set(value) = setPerformanceManagementAPIURL(value)
    var primaryColor: String?
        @JvmName("primaryColorProperty") get() = getPrimaryColor()
        @JvmName("primaryColorProperty") set(value) = setPrimaryColor(value)
    var productionUrl: String?
        @JvmName("productionUrlProperty") get() = getProductionUrl()
        @JvmName("productionUrlProperty") set(value) = setProductionUrl(value)
    var profileImageSignature: String?
        @JvmName("profileImageSignatureProperty") get() = getProfileImageSignature()
        @JvmName("profileImageSignatureProperty") set(value) = setProfileImageSignature(value)
    var salt: String?
        @JvmName("saltProperty") get() = getSalt()
        @JvmName("saltProperty") set(value) = setSalt(value)
    var schemaId: String?
        @JvmName("schemaIdProperty") get() = getSchemaId()
        @JvmName("schemaIdProperty") set(value) = setSchemaId(value)
    var secondaryBackgroundColor: String?
        @JvmName("secondaryBackgroundColorProperty") get() = getSecondaryBackgroundColor()
        @JvmName("secondaryBackgroundColorProperty") set(value) = setSecondaryBackgroundColor(value)
    var secretKey: String?
        @JvmName("secretKeyProperty") get() = getSecretKey()
        @JvmName("secretKeyProperty") set(value) = setSecretKey(value)
    var single_classeId: String?
        @JvmName("single_classeIdProperty") get() = getSingle_classeId()
        @JvmName("single_classeIdProperty") set(value) = setSingle_classeId(value)
    var statusOfLeave: Int?
        @JvmName("statusOfLeaveProperty") get() = getStatusOfLeave()
        @JvmName("statusOfLeaveProperty") set(value) = setStatusOfLeave(value)
    var statusOfLeaveUpcoming: Int?
        @JvmName("statusOfLeaveUpcomingProperty") get() = getStatusOfLeaveUpcoming()
        @JvmName("statusOfLeaveUpcomingProperty") set(value) = setStatusOfLeaveUpcoming(value)
    var stepPostion: Int?
        @JvmName("stepPostionProperty") get() = isStepPostion()
        @JvmName("stepPostionProperty") set(value) = setStepPostion(value)
    var systemURL: String?
        @JvmName("systemURLProperty") get() = getSystemURL()
        @JvmName("systemURLProperty") set(value) = setSystemURL(value)
    /**
     * tabSelect and isTabSelect both read and write the one IS_TABSELECT key.
     */
    var tabSelect: Boolean?
        @JvmName("tabSelectProperty") get() = isTabSelect()
        @JvmName("tabSelectProperty") set(value) = setTabSelect(value)
    /**
     * JvmName renames this getter because its default JVM name, isTabSelect(), would clash with
     * the function of that name.
     */
    var isTabSelect: Boolean?
        @JvmName("isTabSelectProperty") get() = isTabSelect()
        @JvmName("isTabSelectProperty") set(value) = setTabSelect(value)
    var isDialogShowForCheckIn: Boolean?
        @JvmName("isDialogShowForCheckInProperty") get() = isDialogShowForCheckIn()
        @JvmName("isDialogShowForCheckInProperty") set(value) = setDialogShowForCheckIn(value)
    var isDialogShowForRating: Boolean?
        @JvmName("isDialogShowForRatingProperty") get() = isDialogShowForRating()
        @JvmName("isDialogShowForRatingProperty") set(value) = setDialogShowForRating(value)
    var token: String
        /**
         * Like identityAccessToken, the getter adds "Basic " and the setter stores the raw value.
         * Token "abc" reads back as "Basic abc", and writing that back stores "Basic abc" as the
         * token.
         */
        @JvmName("tokenProperty") get() = getToken()
        @JvmName("tokenProperty") set(value) = setToken(value)
    var totalLeaveUpComing: String?
        @JvmName("totalLeaveUpComingProperty") get() = getTotalLeaveUpComing()
        @JvmName("totalLeaveUpComingProperty") set(value) = setTotalLeaveUpComing(value)
    var urlToken: String?
        @JvmName("urlTokenProperty") get() = getUrlToken()
        @JvmName("urlTokenProperty") set(value) = setUrlToken(value)
    var _last_updated_system_api: String?
        @JvmName("_last_updated_system_apiProperty") get() = get_last_updated_system_api()
        @JvmName("_last_updated_system_apiProperty") set(value) = set_last_updated_system_api(value)

    /**
     * These strings are the key names written to the file, and changing one leaves values stored
     * under the old name unreadable. Several constant names differ from their stored strings:
     * KEY_AUTH_TOKEN is "AUTH_TOKEN", MAP_KEY is "mapKey" and SECRET_KEY is "secretKey".
     */
    companion object {
        private const val ALARM_SET_DATA = "ALARM_SET_DATA"
        private const val ALL_ITEMS_LIST = "AllItemsList"
        private const val ASSIGN_SELECT = "ASSIGN_SELECT"
        private const val CLASSES_ID = "CLASSES_ID"
        private const val CLASSES_ID_SINGLE = "CLASSES_ID_SINGLE"
        private const val COLOR_FILTER = "COLOR_FILTER"
        private const val COLOR_FILTER_OTHER = "COLOR_FILTER_OTHER"
        private const val COMPANY_BASE_URL = "COMPANY_BASE_URL"
        private const val COMPANY_KEY = "COMPANY_KEY"
        private const val COMPANY_SYSTEM_URL = "COMPANY_SYSTEM_URL"
        private const val DEFAULT_COLOR = "DEFAULT_COLOR"
        private const val DEVELOPMENT_URL = "DEVELOPMENT_URL"
        private const val DOWNLAOD_PACKAGE = "DOWNLAOD_PACKAGE"
        private const val ENVIROMENT_TYPE = "ENVIROMENT_TYPE"
        private const val HIDE_COMPLETE = "hide_complete"
        private const val IMAGE_SIGNATURE = "IMAGE_SIGNATURE"
        private const val IS_COMPLETE = "IS_COMPLETE"
        private const val IS_COMPLETE_OTHER = "IS_COMPLETE_OTHER"
        private const val IS_DIALOG_SHOW_FOR_CHECK_IN = "IS_DIALOG_SHOW_FOR_CHECK_IN"
        private const val IS_DIALOG_SHOW_FOR_RATING = "IS_DIALOG_SHOW_FOR_RATING"
        private const val IS_MANAGER = "IS_MANAGER"
        private const val IS_STEP_POSTION = "IS_STEP_POSTION"
        private const val IS_STEP_TABSELECT = "IS_STEP_TABSELECT"
        private const val IS_TABSELECT = "IS_TABSELECT"
        private const val IS_THEME_DOWNLOADED = "IS_THEME_DOWNLOADED"
        private const val ITEM_MENU_CLICK = "ITEM_MENU_CLICK"
        private const val IVX = "Ivx"
        private const val KEY_AUTH_TOKEN = "AUTH_TOKEN"
        private const val KEY_EmployeeNumber = "KEY_EmployeeNumber"
        private const val KEY_FIRST_TIME = "KEY_FIRST_TIME"
        private const val KEY_FIRST_TIME_TASK = "KEY_FIRST_TIME_TASK"
        private const val KEY_IDENTITY_ACCESS_TOKEN = "KEY_IDENTITY_ACCESS_TOKEN"
        private const val KEY_IS_LOGIN = "IS_LOGIN"
        private const val KEY_SchemaId = "KEY_SchemaId"
        private const val KEY_URL_AUTH_TOKEN = "KEY_URL_AUTH_TOKEN"
        private const val LAST_MAJOR_SYNC = "LAST_MAJOR_SYNC"
        private const val LAST_NOTIFICATION_SYNC = "LAST_NOTIFICATION_SYNC"
        private const val LAST_TRAINING_DATA_SYNC = "LAST_TRAINING_DATA_SYNC"
        private const val LAST_UI_COMPONENT = "LAST_UI_COMPONENT"
        private const val LAST_UI_LEARNING_PORTAL = "LAST_UI_LEARNING_PORTAL"
        private const val LAST_UPDATED_SYSTEM_API = "LAST_UPDATED_SYSTEM_API"
        private const val LAYOUT_MANAGE = "layout_manage"
        private const val LOGBOOK_MESSSAGE = "LOGBOOK_MESSSAGE"
        private const val LOGBOOK_UI = "LOGBOOK_UI"
        private const val LOGBOOK_UI_OTHER = "LOGBOOK_UI_OTHER"
        private const val MAINBACKGROUND_COLOR = "MAINBACKGROUND_COLOR"
        private const val MAP_KEY = "mapKey"
        private const val MAXVERSION = "MAXVERSION"
        private const val PERFORMANCE_MANAGEMENT_API_URL = "PERFORMANCE_MANAGEMENT_API_URL"
        // Name of the SharedPreferences file that init opens.
        private const val PREFERENCE_FILE = "signify_preference"
        private const val PREF_USER = "PREF_USER"
        private const val PRIMARY_COLOR = "PRIMARY_COLOR"
        private const val PRODUCTION_URL = "PRODUCTION_URL"
        private const val PROFILE_IMAGE_SIGNATURE = "PROFILE_IMAGE_SIGNATURE"
        private const val PROGRESS_FILTER = "PROGRESS_FILTER"
        private const val PROGRESS_FILTER_OTHER = "PROGRESS_FILTER_OTHER"
        private const val SALT = "SALT"
        private const val SCORLL_POSTION = "SCORLL_POSTION"
        private const val SECONDARYBACKGROUND_COLOR = "SECONDARYBACKGROUND_COLOR"
        private const val SECRET_KEY = "secretKey"
        private const val SEARCH_FILTER = "SEARCH_FILTER"
        private const val STATUS_OF_LEAVE = "STATUS_OF_LEAVE"
        private const val STATUS_OF_LEAVE_UPCOMING = "STATUS_OF_LEAVE_UPCOMING"
        private const val SYSTEM_URL = "SYSTEM_URL"
        private const val TOTAL_LEAVE_UPCOMING = "TOTAL_LEAVE_UPCOMING"
        private const val VIEW_MENU = "VIEW_MENU"
        // Holds the single instance once getInstance() has built it. Because it is a public var,
        // setting it to null makes the next getInstance() build a new object with its own newly
        // opened SharedPreferences and Editor.
        var INSTANCE: PreferenceHelper? = null
        // Used by setOrderedItems and getOrderedItems, whereas the user property and saveUser
        // build their own Gson.
        private val gson = GsonBuilder().create()

        // The Kotlin property form of getInstance(). It is renamed on the JVM so its getter does
        // not clash with the static getInstance().
        val instance: PreferenceHelper?
            @JvmName("instanceProperty") get() = getInstance()

        @JvmStatic
        fun getInstance(): PreferenceHelper? {
            // Builds the instance on the first call; later calls return the stored object.
            if (INSTANCE == null) {
                INSTANCE = PreferenceHelper()
            }
            return INSTANCE
        }

        fun getOrderedItems(context: Context?): ArrayList<NavGridModel> {
            // A missing key gives the empty string here. Gson returns null for empty input, and
            // the elvis below turns that into an empty list.
            val gridList = getInstance()!!.mPrefs.getString(ALL_ITEMS_LIST, "")
            // The TypeToken keeps the generic ArrayList<NavGridModel> type, so Gson builds
            // NavGridModel elements rather than plain maps.
            val type = object : TypeToken<ArrayList<NavGridModel?>?>() {
            }.type
            val modelList: ArrayList<NavGridModel>? = gson.fromJson(gridList, type)
            return modelList ?: ArrayList()
        }

        /** The app's version code; the home grid keys its icons' Glide cache by it, so an update loads them anew. */
        @JvmStatic
        fun getVersionCode(): Int = com.rensabex.BuildConfig.VERSION_CODE

        /** The stored secondary colour as a colour int, the tint of the selected drawer-menu icon. */
        @JvmStatic
        fun getSecondaryColor(): Int = android.graphics.Color.parseColor(getInstance()!!.getSecondaryBackgroundColor())
    }

    init {
        // API 33 (TIRAMISU) added the getApplicationInfo overload that takes ApplicationInfoFlags,
        // whose flags are a long. Older releases have only the int-flags overload, which the else
        // branch uses.
        app = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            SignifyApp.appInstance.packageManager.getApplicationInfo(
                SignifyApp.appInstance.packageName,
                flags
            )
        } else {
            SignifyApp.appInstance.packageManager.getApplicationInfo(
                SignifyApp.appInstance.packageName,
                PackageManager.GET_META_DATA
            )
        }
        // Opens the file named by PREFERENCE_FILE. mEdit is taken from it on the next line, so
        // this assignment must come first.
        mPrefs = SignifyApp.instance.getSharedPreferences(PREFERENCE_FILE, Context.MODE_MULTI_PROCESS)
        mEdit = mPrefs.edit()
    }
}
