/*
 * Single click listener that forwards a tap to one of ten static handlers, chosen by the mode
 * fixed at construction. The handlers live in the pathway, achievements, learning-portal and
 * performance-management adapters. The listener keeps no state besides mode, and each handler
 * receives nothing but the clicked view.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

import com.rensabex.fragments.achievements.programmes.ProgrammesAdapter;
import com.rensabex.fragments.achievements.qualifications.QualificationsAdapter;
import com.rensabex.fragments.achievements.units.UnitsAdapter;
import com.rensabex.fragments.learningportal.adapter.MyTrainingRequirementAdapter;
import com.rensabex.fragments.learningportal.adapter.SubCategoryELearningAdapterNew;
import com.rensabex.fragments.performance_management.adapter.DrawerLayerOneAdapter;
import com.rensabex.fragments.performance_management.adapter.DrawerLayerOneCheckInAdapter;
import com.rensabex.fragments.performance_management.adapter.DrawerLayerTwoAdapter;
import com.rensabex.fragments.performance_management.adapter.DrawerLayerTwoCheckInAdapter;

public final class PathwayAdapterClickListener2 implements View.OnClickListener {
    /**
     * Selects the handler: values 0 through 8 each map to their own case.
     */
    public final int mode;

    public PathwayAdapterClickListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PathwayCardPagerAdapter.onEndClick(v);
                break;
            case 1:
                ProgrammesAdapter.onCertificateIconClick(v);
                break;
            case 2:
                QualificationsAdapter.noOpClick(v);
                break;
            case 3:
                UnitsAdapter.noOpClick(v);
                break;
            case 4:
                MyTrainingRequirementAdapter.handleBindClick(v);
                break;
            case 5:
                SubCategoryELearningAdapterNew.ignoreClick(v);
                break;
            case 6:
                DrawerLayerOneAdapter.onMainParentClick(v);
                break;
            case 7:
                DrawerLayerOneCheckInAdapter.onMainParentClick(v);
                break;
            case 8:
                DrawerLayerTwoAdapter.onSubParentClick(v);
                break;
            // Any mode outside 0 to 8, including 9, negatives and larger numbers, reaches the
            // DrawerLayerTwoCheckInAdapter handler.
            default:
                DrawerLayerTwoCheckInAdapter.onSubParentClick(v);
                break;
        }
    }
}
