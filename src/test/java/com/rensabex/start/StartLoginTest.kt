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

    private fun prefs() = PreferenceHelper.getInstance()!!

    /** Runs the splash screen until it opens the next screen; returns that screen's intent. */
    private fun runSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        return shadowOf(splash).nextStartedActivity ?: throw AssertionError("the splash screen opened no screen")
    }

    private fun latestMessage(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun splashTakesRemoteConfigArmsTheAlarmAndOpensLogin() {
        val next = runSplash()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The remote config points the app at the replacement server.
        assertEquals(System.getProperty("rensabex.server") + "i/api/", prefs().baseURL)
        val alarms = SignifyApp.getInstance().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertNotNull("the daily alarm is armed", alarms.nextAlarmClock)
        assertTrue(prefs().getAlarm()!!)
    }

    @Test
    fun splashOpensHomeWhenLoggedIn() {
        login()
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
        assertTrue("step types stored", db.stepTyepDao()!!.numberOfRows > 0)
        assertTrue("step statuses stored", db.stepTyepDao()!!.numberOfRowsStepStatusType > 0)
        assertEquals("1", db.schemaSettingsDao()!!.getSchemaSettings("SETTING_MOBILEAPP_TASKS_ACTIVE"))
    }

    @Test
    fun loginChecksFieldsAndShowsTheServersRefusal() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(login.getString(R.string.validate_user_name), latestMessage())

        login.findViewById<EditText>(R.id.edtCompanyKey).setText(COMPANY_KEY)
        login.findViewById<EditText>(R.id.edtUsername).setText(USERNAME)
        login.findViewById<EditText>(R.id.edtPasssword).setText("not-the-password")
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitFor(what = "the refusal") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && latestMessage().contains("incorrect") }
        assertTrue(latestMessage().contains("The user name or password is incorrect."))
        assertEquals(false, prefs().isLogin)
    }

    @Test
    fun fixedCredentialsOpenTheEnvironmentChoice() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edtCompanyKey).setText("SignifySwitch")
        login.findViewById<EditText>(R.id.edtUsername).setText("Switch")
        login.findViewById<EditText>(R.id.edtPasssword).setText("S!9nify")
        login.findViewById<View>(R.id.btnLogin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val development = allViews(dialog.window!!.decorView)
            .first { it is TextView && it.text.toString() == "Development" }
        (development.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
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
        assertTrue(shadowOf(web).lastLoadedUrl.contains("forgot-password?companyCode=DEMO01"))
    }

    @Test
    fun changePasswordSendsTheChangeAndLogsOut() {
        login()
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        change.findViewById<EditText>(R.id.edtOldpassword).setText(PASSWORD)
        change.findViewById<EditText>(R.id.edtNewPasssword).setText(PASSWORD)
        change.findViewById<EditText>(R.id.edtConfirmPasssword).setText(PASSWORD)
        change.findViewById<View>(R.id.btnChangePassword).performClick()
        waitFor(what = "the restart after the change") { shadowOf(change).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
        assertEquals(false, prefs().isLogin)
    }

    @Test
    fun rootedScreenClosesWithItsButton() {
        val rooted = Robolectric.buildActivity(RootedActivity::class.java).setup().get()
        rooted.findViewById<View>(R.id.btnCloseApp).performClick()
        assertTrue(rooted.isFinishing)
    }
}
