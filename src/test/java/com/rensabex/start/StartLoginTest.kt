/*
 * Covers the screens before home: the splash screen's routing, logging in and its errors, the
 * fixed credentials that open the environment dialog, forgot and change password, and the
 * rooted-device screen. `runSplash` steps the main looper until the splash starts another screen,
 * then returns that intent. The tests check the resulting state through PreferenceHelper, the app
 * database, the shadow AlarmManager and the latest dialog.
 */
package com.rensabex.start

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.RootedActivity
import com.rensabex.activity.SplashActivity
import com.rensabex.activity.login.ChangePasswordActivity
import com.rensabex.activity.login.ForgotPasswordActivity
import com.rensabex.activity.login.LoginActivity
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Start and log-in jobs: splash routing, log in, its errors, the environment dialog, forgot/change password, rooted screen. */
class StartLoginTest : AppTestBase() {

    /**
     * Asserts the preference singleton is non-null, so a test fails at once if the helper was
     * never created.
     */
    private fun prefs() = PreferenceHelper.getInstance()!!

    /** Runs the splash screen until it opens the next screen; returns that screen's intent. */
    private fun runSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Gives the splash up to 10 seconds of wall time. Each loop advances looper time by 250
        // ms, so a splash delay of 2 s in looper time is passed after eight steps.
        val end = System.currentTimeMillis() + 10_000
        // `peekNextStartedActivity` does not consume the started intent, so the loop can keep
        // checking for it.
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        // `nextStartedActivity` consumes the intent; if nothing was started before the time ran
        // out, it is null and the test fails with this message.
        return shadowOf(splash).nextStartedActivity ?: throw AssertionError("the splash screen opened no screen")
    }

    /**
     * Reads the latest alert dialog's message; this expects such a dialog to exist.
     */
    private fun latestMessage(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun splashTakesRemoteConfigArmsTheAlarmAndOpensLogin() {
        val next = runSplash()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The remote config points the app at the replacement server.
        assertEquals(System.getProperty("rensabex.server") + "i/api/", prefs().baseURL)
        val alarms = SignifyApp.getInstance().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertNotNull("the daily alarm is armed", alarms.nextAlarmClock)
        // Besides the armed alarm clock, the stored alarm flag must be true.
        assertTrue(prefs().getAlarm()!!)
    }

    @Test
    fun splashAfterAnAppUpdateArmsTheAlarmAndOpensLogin() {
        val app = SignifyApp.getInstance()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // Setting the last-update time one minute after the install time makes the package look
        // updated rather than freshly installed.
        info.lastUpdateTime = info.firstInstallTime + 60_000
        val next = runSplash()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertNotNull("the daily alarm is armed", alarms.nextAlarmClock)
    }

    @Test
    fun splashOpensHomeWhenLoggedIn() {
        login()
        // Deletes the schema settings, so the wait below can only pass if the splash loads them
        // again.
        SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!.deleteSettings()
        val next = runSplash()
        assertEquals("com.rensabex.activity.home.NewHomeActivity", next.component!!.className)
        // The splash refreshes the schema settings on its way.
        waitFor(what = "schema settings") {
            SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!.getSchemaSettings("LeaveEnabled") == "1"
        }
    }

    @Test
    fun loginSyncsMetadataAndOpensHome() {
        val home = login()
        assertEquals("com.rensabex.activity.home.NewHomeActivity", home.javaClass.name)
        assertTrue(prefs().isLogin)
        assertEquals(COMPANY_KEY, prefs().companyKey)
        val db = SignifyApp.getInstance().appDatabase()
        // Both counts on `stepTyepDao` must be above zero after the metadata sync.
        assertTrue("step types stored", db.stepTyepDao()!!.numberOfRows > 0)
        assertTrue("step statuses stored", db.stepTyepDao()!!.numberOfRowsStepStatusType > 0)
        assertEquals("1", db.schemaSettingsDao()!!.getSchemaSettings("SETTING_MOBILEAPP_TASKS_ACTIVE"))
    }

    @Test
    fun loginChecksFieldsAndShowsTheServersRefusal() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), idTexts(login.window.decorView, "Forgot password", "Login"))
        // Tapping login with every field empty must first complain about the user name.
        tap(login.findViewById(R.id.btnLogin))
        assertEquals("Please enter your user name.", latestMessage())

        login.findViewById<EditText>(R.id.edtCompanyKey).setText(COMPANY_KEY)
        login.findViewById<EditText>(R.id.edtUsername).setText(USERNAME)
        login.findViewById<EditText>(R.id.edtPasssword).setText("not-the-password")
        tap(login.findViewById(R.id.btnLogin))
        // Waits until a showing alert's message contains "incorrect", because the server refusal
        // arrives after the tap returns.
        waitFor(what = "the refusal") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && latestMessage().contains("incorrect") }
        // The refusal reads as words, its HTML shown as HTML.
        assertTrue(latestMessage().startsWith("Login Failed..."))
        assertTrue(latestMessage().endsWith("The user name or password is incorrect."))
        // No "<" may appear, so any HTML in the refusal was rendered rather than shown as raw
        // tags.
        assertFalse(latestMessage().contains("<"))
        assertEquals(false, prefs().isLogin)
    }

    @Test
    fun fixedCredentialsOpenTheEnvironmentChoice() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // These three fixed values open the environment choice instead of sending a login.
        // Choosing "Development" must store DEVELOPMENT, show the tvDevelopment marker and clear
        // the user-name field.
        login.findViewById<EditText>(R.id.edtCompanyKey).setText("SignifySwitch")
        login.findViewById<EditText>(R.id.edtUsername).setText("Switch")
        login.findViewById<EditText>(R.id.edtPasssword).setText("S!9nify")
        tap(login.findViewById(R.id.btnLogin))
        val dialog = ShadowDialog.getLatestDialog()
        tap(allViews(dialog.window!!.decorView).first { it is TextView && it.text.toString() == "Development" })
        assertEquals(ConfigBuildType.DEVELOPMENT, prefs().enviromentValue)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tvDevelopment).visibility)
        assertEquals("", login.findViewById<EditText>(R.id.edtUsername).text.toString())
    }

    @Test
    fun forgotPasswordOpensTheCompanysResetPage() {
        login()
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val web = allViews(forgot.window.decorView).filterIsInstance<WebView>().first()
        waitFor(what = "the reset page") { shadowOf(web).lastLoadedUrl != null }
        // The reset page's URL must carry the company code as a query parameter.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("forgot-password?companyCode=DEMO01"))
    }

    @Test
    fun changePasswordSendsTheChangeAndLogsOut() {
        login()
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // The same password is entered as old, new and confirmation, so the change can be sent
        // without the stored password changing.
        change.findViewById<EditText>(R.id.edtOldpassword).setText(PASSWORD)
        change.findViewById<EditText>(R.id.edtNewPasssword).setText(PASSWORD)
        change.findViewById<EditText>(R.id.edtConfirmPasssword).setText(PASSWORD)
        assertEquals(emptyList<String>(), idTexts(change.window.decorView, "Change password"))
        tap(change.findViewById(R.id.btnChangePassword))
        // The change finishes by restarting at the splash screen, and the login flag must then be
        // false.
        waitFor(what = "the restart after the change") { shadowOf(change).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
        assertEquals(false, prefs().isLogin)
    }

    @Test
    fun rootedScreenClosesWithItsButton() {
        // Built without logging in; the screen must show the rooted-device message and finish when
        // its close button is tapped.
        val rooted = Robolectric.buildActivity(RootedActivity::class.java).setup().get()
        // The screen says why it closes the app.
        assertEquals(emptyList<String>(), idTexts(rooted.window.decorView, "Close app"))
        assertTrue(texts(rooted).contains(rooted.getString(R.string.rooted_device_msg)))
        tap(rooted.findViewById(R.id.btnCloseApp))
        assertTrue(rooted.isFinishing)
    }
}
