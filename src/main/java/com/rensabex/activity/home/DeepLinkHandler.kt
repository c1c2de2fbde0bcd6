/*
 * Reads a pending dynamic link from the home activity's launch intent and, when one is present,
 * opens the learning portal fragment with the link passed as its "URI" argument. Invoking the
 * handler registers success and failure listeners on the lookup task. On success the link is
 * stored on the activity, the last UI component preference is set to the learning portal, and the
 * container fragment is replaced. Both paths end by hiding the loading indicator.
 */
package com.rensabex.activity.home

import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.rensabex.R
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class DeepLinkHandler(private val activity: NewHomeActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(this.activity.intent)
            .addOnSuccessListener { data -> handleDynamicLink(this.activity, data) }
            .addOnFailureListener { e -> hideLoadingOnDeepLinkFailure(e) }
    }

    companion object {
        /**
         * A null result means the intent carried no dynamic link, so the loading indicator is not
         * shown and the current fragment stays.
         */
        private fun handleDynamicLink(activity: NewHomeActivity, data: PendingDynamicLinkData?) {
            data?.let {
                data.toString()
                Constant.showNewLoading(activity)
                PreferenceHelper.getInstance()!!.lastUiComponent = Constant.getInstance()!!.LEARNING_PORTAL
                activity.deepLinks = data.link
                Objects.toString(activity.deepLinks)
                val bundle = Bundle()
                bundle.putString("URI", activity.deepLinks.toString())
                val learningPortalFragmentNew = LearningPortalFragmentNew()
                learningPortalFragmentNew.arguments = bundle
                // The new fragment replaces whatever is in R.id.container and is marked as the
                // primary navigation fragment of the activity's fragment manager.
                activity.supportFragmentManager.beginTransaction().replace(R.id.container, learningPortalFragmentNew).setPrimaryNavigationFragment(learningPortalFragmentNew).commit()
                // commit only schedules the transaction, so the indicator is hidden before the
                // fragment is actually attached.
                Constant.newHideLoading()
            }
        }

        private fun hideLoadingOnDeepLinkFailure(e: Exception) {
            Constant.newHideLoading()
        }
    }
}
