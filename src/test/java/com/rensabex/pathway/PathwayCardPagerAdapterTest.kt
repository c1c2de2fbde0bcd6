package com.rensabex.pathway

import android.app.Activity
import com.rensabex.AppTestBase
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The pathway card adapter's part of job 9 (open a connected pathway): a share link in a step names a redirect
 * code, which the server resolves to a node whose steps are then fetched and stored.
 */
class PathwayCardPagerAdapterTest : AppTestBase() {

    private fun adapter(): PathwayCardPagerAdapter {
        // The host activity is fully set up, while the NewPathwayActivity passed second is only
        // created and never started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        return PathwayCardPagerAdapter(host, Robolectric.buildActivity(NewPathwayActivity::class.java).get(), false)
    }

    @Test
    fun shareLinkLoadsTheLinkedPathway() {
        login()
        val dao = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!
        adapter().checkForPathwayLink("https://portal.example/share?redirectCode=LEAD")
        // The code "LEAD" resolves to node 201, so its stored steps show that the whole chain ran:
        // resolve, fetch, store.
        waitFor(what = "the steps of pathway 201") { dao.getStepLastEdited(201) != null }
    }

    @Test
    fun redirectCodeIsReadFromTheQueryOrTheAppPath() {
        val adapter = adapter()
        // The flag is true only for a code taken from the redirectCode query parameter.
        assertEquals(PathwayCardPagerAdapter.RedirectResult("LEAD", true), adapter.getRedirectCode("https://h/x?redirectCode=LEAD"))
        assertEquals(PathwayCardPagerAdapter.RedirectResult("ABCDEFGH12345678", false), adapter.getRedirectCode("https://h/x/app/ABCDEFGH12345678"))
        // After "/app/", a 16-character segment is read as the code but the 5-character "short" is
        // not; an empty link gives no code.
        assertEquals(PathwayCardPagerAdapter.RedirectResult(null, false), adapter.getRedirectCode("https://h/x/app/short"))
        assertEquals(PathwayCardPagerAdapter.RedirectResult(null, false), adapter.getRedirectCode(""))
    }
}
