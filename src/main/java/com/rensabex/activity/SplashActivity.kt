/*
 * Shows a splash screen, prepares stored configuration, then opens either the home screen or the
 * login screen. onCreate runs a root check, then fetchRemoteConfig. If a token is already stored
 * it continues at once; otherwise it first copies Firebase Remote Config values into preferences,
 * and afterFetchRemoteConfig follows in both cases. After an app update, that step may wipe
 * preferences, database tables and files on disk before calling initView and setAlarm. Navigation
 * is timed on its own: onResume posts runnable after splashTime, onPause cancels it, and
 * moveToNextScreen picks the next activity from the stored login flag.
 */
package com.rensabex.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.login.LoginActivity
import com.rensabex.customview.CustomeLinearLayout
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call
import java.io.File
import java.util.Objects

class SplashActivity : BaseActivity() {

    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread. The same instance
     * both posts and removes runnable, which lets onPause cancel exactly what onResume scheduled.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Splash delay in milliseconds, for example 3000 ms before moveToNextScreen fires.
     */
    private var splashTime = 3000
    private lateinit var linearLayout: CustomeLinearLayout
    private lateinit var ivApplicationLogo: ImageView
    /**
     * Starts as false, so the screen is treated as online until the receiver reports otherwise.
     */
    private var isOffline = false
    private lateinit var connectionChangeReceiver: BroadcastReceiver
    /**
     * Posted in onResume and removed in onPause. Each return to the foreground therefore restarts
     * the full splashTime wait rather than resuming a partial one.
     */
    private val runnable = Runnable {
        moveToNextScreen()
    }
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        SignifyApp.appInstance.checkDeviceIsRootedOrNot()
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // fetchRemoteConfig decides whether the network fetch is needed. In every path it ends by
        // calling afterFetchRemoteConfig, which sets up the views.
        fetchRemoteConfig()

        PreferenceHelper.getInstance()!!.maxAPIAvailable
        isInstallFromUpdate(this)
        isFirstInstall(this)

        // receive internet status broadcast
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                isOffline = !isOnline(context)
            }
        }
        registerNetworkBroadcast(connectionChangeReceiver)
    }

    private fun afterFetchRemoteConfig() {
        // finish() does not return from this method, so the update check, initView and setAlarm
        // below still run for an EXIT intent.
        if (intent.getBooleanExtra("EXIT", false)) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            finish()
        }
        // The wipe runs only when the package was updated (first install time differs from last
        // update time) and the stored maxAPIAvailable equals 2. Every other combination goes
        // straight to initView and setAlarm.
        if (isInstallFromUpdate(this)) {
            if (PreferenceHelper.getInstance()!!.maxAPIAvailable == 2) {
                // after an update, wipe stored preferences, database and caches before starting
                Handler(Looper.getMainLooper()).postDelayed({
                    PreferenceHelper.getInstance()!!.AllclearPrefsValue()
                    SignifyApp.instance.appDatabase().myDetailsDao()?.dropMyDetailsLastEdited()
                    SignifyApp.instance.appDatabase().myDetailsDao()?.dropMyDetails()
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropEmployeeNodeStatus()
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropStepLastEdited()
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropStepDetail()
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropEmployeeProgress()
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)?.dropUserContent()
                    SignifyApp.instance.appDatabase().notificationDao()?.dropNotifications()
                    SignifyApp.instance.appDatabase().trainingRequirementsDao()!!.dropTrainingRequirements()
                    // Runs after the per-table drops above and empties every table of the app
                    // database.
                    SignifyApp.appInstance.appDatabase().clearAllTables()
                    SignifyApp.appInstance.deleteSharedPreferences("true")
                    // File.delete removes a directory only when it is empty. These calls therefore
                    // do not clear directory contents; the recursive helpers in the try block do
                    // that.
                    SignifyApp.appInstance.cacheDir.delete()
                    SignifyApp.appInstance.externalCacheDir?.delete()
                    SignifyApp.appInstance.codeCacheDir?.delete()
                    SignifyApp.appInstance.filesDir?.delete()
                    SignifyApp.appInstance.dataDir?.delete()
                    SignifyApp.appInstance.destroyInstance()
                    // Exceptions from the recursive deletes are only logged, so startup still
                    // continues to initView and setAlarm.
                    try {
                        deleteDirs()
                        trimCache(this)
                        clearData()
                    } catch (e: Exception) {
                        e.message
                        e.printStackTrace()
                    }
                    SignifyApp.instance.setIsScormselected(false)
                    initView()
                    setAlarm()
                }, 0)
            } else {
                SignifyApp.instance.setIsScormselected(false)
                initView()
                setAlarm()
            }
        } else {
            SignifyApp.instance.setIsScormselected(false)
            initView()
            setAlarm()
        }
    }

    private fun fetchRemoteConfig() {
        // A stored token that differs from the literal "Basic " counts as already configured, and
        // the remote fetch is skipped.
        if (PreferenceHelper.getInstance()?.token != "Basic ") {
            PreferenceHelper.getInstance()?.token
            afterFetchRemoteConfig()
        } else mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Runs only when fetchAndActivate succeeds. On failure the preferences
                        // keep their earlier values, and afterFetchRemoteConfig is still called
                        // below.
                        val updated = task.result
                        // Both token and urlToken take the same remote "key" value.
                        PreferenceHelper.getInstance()?.token = mFirebaseRemoteConfig.getString("key")
                        PreferenceHelper.getInstance()?.urlToken = mFirebaseRemoteConfig.getString("key")
                        PreferenceHelper.getInstance()?.baseURL = mFirebaseRemoteConfig.getString("companyUrl")
                        PreferenceHelper.getInstance()?.salt = mFirebaseRemoteConfig.getString("salt")
                        PreferenceHelper.getInstance()?.secretKey = mFirebaseRemoteConfig.getString("secretKey")
                        PreferenceHelper.getInstance()?.ivx = mFirebaseRemoteConfig.getString("Ivx")
                        PreferenceHelper.getInstance()?.mapKey = mFirebaseRemoteConfig.getString("mapKey")
                        PreferenceHelper.getInstance()?.productionUrl = mFirebaseRemoteConfig.getString("productionUrl")
                        PreferenceHelper.getInstance()?.developmentUrl = mFirebaseRemoteConfig.getString("developmentUrl")
                        PreferenceHelper.getInstance()?.systemURL = mFirebaseRemoteConfig.getString("systemUrl")
                        PreferenceHelper.getInstance()?.baseURL
                        PreferenceHelper.getInstance()?.productionUrl
                        PreferenceHelper.getInstance()?.developmentUrl
                        PreferenceHelper.getInstance()?.systemURL
                    }
                    afterFetchRemoteConfig()
                }
    }

    /**
     * Both branches bind the same views and background. They differ only in the logo source.
     */
    private fun initView() {
        if (PreferenceHelper.getInstance()!!.isThemeDownloaded == true) {
            val mainBg = findViewById<View>(R.id.main_bg) as FrameLayout
            ivApplicationLogo = findViewById<View>(R.id.iv_app_logo) as ImageView
            linearLayout = findViewById<View>(R.id.linear_layout) as CustomeLinearLayout
            mainBg.background = getDrawable(R.drawable.bg)
            ivApplicationLogo.visibility = View.VISIBLE
            val placeholder = ResourcesCompat.getDrawable(resources, R.drawable.big_logo, theme)
            Objects.toString(theme)
            // The logo URL is built from the company image prefix, the stored image base URL and
            // "/login-logo". The ObjectKey signature makes Glide treat a changed image signature
            // as a new cache entry. The bundled big_logo is shown if the load fails.
            safeGlide(this).load(Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/login-logo")
                    .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
                    .error(placeholder)
                    .into(ivApplicationLogo)
            // The !! throws if a downloaded theme has no stored primary color.
            val primaryColor = PreferenceHelper.getInstance()!!.primaryColor!!
            val prImary = primaryColor.substring(0, 1) + ""
            val prSec = prImary + primaryColor.substring(1)
        } else {
            val mainBg = findViewById<View>(R.id.main_bg) as FrameLayout
            ivApplicationLogo = findViewById<View>(R.id.iv_app_logo) as ImageView
            linearLayout = findViewById<View>(R.id.linear_layout) as CustomeLinearLayout
            mainBg.background = getDrawable(R.drawable.bg)
            ivApplicationLogo.visibility = View.VISIBLE
            // Without a downloaded theme, the launcher icon is loaded instead of a remote logo.
            safeGlide(this).load(R.mipmap.ic_launcher)
                    .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
                    .into(ivApplicationLogo)
            safeGlide(this).load(R.mipmap.ic_launcher).into(ivApplicationLogo)
            val defaultColor = PreferenceHelper.getInstance()!!.defaultColor!!
            val prImary = defaultColor.substring(0, 1) + ""
            val prSec = prImary + defaultColor.substring(1)
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(runnable, splashTime.toLong())
    }

    /**
     * The logged-in path fires the schema settings request before finishing. It is asynchronous,
     * so its callback can still write to the database after this activity has closed.
     */
    private fun moveToNextScreen() {
        if (PreferenceHelper.getInstance()!!.isLogin) {
            if (!isOffline) {
                getSchemaSettings()
            }
            val intent = Intent(this, NewHomeActivity::class.java)
            intent.putExtra(Constant.getInstance()!!.DRAWER_OPEN, false)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra(Constant.getInstance()!!.DRAWER_OPEN, true)
            startActivity(intent)
            finish()
        }
    }

    /**
     * An app that has never been updated has equal first-install and last-update times, for
     * example 1000 and 1000, which returns true. If the package cannot be found it also returns
     * true.
     */
    private fun isFirstInstall(context: Context): Boolean {
        return try {
            val first =
                context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            val last = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
            first == last
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            true
        }
    }

    /**
     * This is the inverse of isFirstInstall: different times, such as 1000 and 5000, mean an
     * update occurred. If the package cannot be found it returns false.
     */
    private fun isInstallFromUpdate(context: Context): Boolean {
        return try {
            val first =
                context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            val last = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
            first != last
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The parent of cacheDir is the app's private data directory. Every entry in it except "lib"
     * is removed recursively.
     */
    private fun clearData() {
        val packageCacheValue = cacheDir.parent
        val appDir = if (packageCacheValue != null) File(
            packageCacheValue
        ) else null
        if (appDir != null && appDir.exists()) {
            val children = appDir.list()!!
            for (s in children) {
                if (s != "lib") {
                    deleteDir(File(appDir, s))
                }
            }
        }
    }

    /**
     * Removes children depth-first and stops at the first child that cannot be deleted, returning
     * false. Otherwise the result is whether the directory or file itself was deleted.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()!!
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * Checks the three database paths in order and handles only the first one that is a directory.
     * If none is a directory, it returns false without deleting anything.
     */
    private fun deleteDirs(): Boolean {
        val cachedir = this.getDatabasePath("/signify_db.db")
        val cachedir1 = this.getDatabasePath("/signify_db.db-shm")
        val cachedir2 = this.getDatabasePath("/signify_db.db-wal")
        if (cachedir != null && cachedir.isDirectory) {
            val children = cachedir.list()
            if (children != null) {
                for (i in children.indices) {
                    // A child is deleted only when the directory's absolute path does not end with
                    // the requested name. Otherwise the loop skips it, and only the final delete
                    // of the directory is attempted.
                    if (!cachedir.absolutePath.endsWith("/signify_db.db")) {
                        val success = deleteDir(File(cachedir, children[i]))
                        if (!success) {
                            return false
                        }
                    }
                }
            }
            return cachedir.delete()
        } else if (cachedir1 != null && cachedir1.isDirectory) {
            val children = cachedir1.list()
            if (children != null) {
                for (i in children.indices) {
                    if (!cachedir1.absolutePath.endsWith("/signify_db.db-shm")) {
                        val success = deleteDir(File(cachedir1, children[i]))
                        if (!success) {
                            return false
                        }
                    }
                }
            }
            return cachedir1.delete()
        } else if (cachedir2 != null && cachedir2.isDirectory) {
            val children = cachedir2.list()
            if (children != null) {
                for (i in children.indices) {
                    if (!cachedir2.absolutePath.endsWith("/signify_db.db-wal")) {
                        val success = deleteDir(File(cachedir2, children[i]))
                        if (!success) {
                            return false
                        }
                    }
                }
            }
            return cachedir1.delete()
        }
        return false
    }

    /**
     * Like deleteDir, but also handles plain files directly. It returns false for a null path or
     * one that is neither a file nor a directory.
     */
    private fun deleteDirtri(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()!!
            for (i in children.indices) {
                val success = deleteDirtri(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            return dir.delete()
        } else return if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }

    /**
     * Clears the contents of the internal cache directory and then the directory itself. Any
     * exception is logged and ignored.
     */
    private fun trimCache(context: Context) {
        try {
            deleteDirtri(context.cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getSchemaSettings() {
        // Only onSuccess has an effect; every failure callback is empty, so the previously stored
        // settings stay in place.
        WebService.getInstance().getSchemaSettings(object : RemoteCallback<List<SchemaSettings>>() {
            override fun onFailure(call: Call<List<SchemaSettings>>, t: Throwable) {
            }

            override fun onFailed(message: String?, code: Int) {}
            override fun onUnauthorized(message: String?) {}
            override fun onSuccess(schemaSettingsList: List<SchemaSettings>?) {
                val schemaSettingDao = SignifyApp.instance.appDatabase().schemaSettingsDao()
                // The stored settings are deleted before the new list is inserted, so the table
                // ends up holding only the latest server response.
                schemaSettingDao!!.deleteSettings()
                SignifyApp.instance.appDatabase().schemaSettingsDao()!!
                        .insertSchemaSettings(schemaSettingsList as List<SchemaSettings>)
            }

            override fun onUnExpectedError(responseCode: Int, response: String?) {}
        })
    }
}
