/*
 * Hands a switch's checked-change callback to one of four activities, chosen by kind. It passes
 * along flag and switchView, and casts the activity to that screen's type.
 */
package com.rensabex.fragments.performance_management

import android.widget.CompoundButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.rensabex.activity.BaseActivity
import kotlin.jvm.internal.x_2

// Forwards a switch change to the screen selected by [kind].
class PerformanceSwitchListener(
    val flag: x_2,
    val switchView: SwitchMaterial,
    val activity: BaseActivity,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Kinds 0, 1 and 2 select fixed screens. Every other value, such as 3 or -1, goes to
        // MyAgreementRatingActivity. An activity of the wrong type throws ClassCastException at
        // the cast.
        when (kind) {
            0 -> ManagerCheckInActivity.onSwitchCheckedChanged(flag, switchView, activity as ManagerCheckInActivity, button, isChecked)
            1 -> ManagerRatingActivity.onSwitchCheckedChanged(flag, switchView, activity as ManagerRatingActivity, button, isChecked)
            2 -> MyAgreementCheckInActivity.onSwitchCheckedChanged(flag, switchView, activity as MyAgreementCheckInActivity, button, isChecked)
            else -> MyAgreementRatingActivity.onDialogSwitchCheckedChange(flag, switchView, activity as MyAgreementRatingActivity, button, isChecked)
        }
    }
}
