/*
 * Click listener whose four generic slots hold different objects depending on kind. Kinds 0 and 1
 * carry a dialog, the SubCategoryLearningActivity, a NodeDetail and a string for the download and
 * remove-download confirmations. Kind 2 carries a pathway adapter, a checkbox, a frame layout and
 * a Pathway for an acceptance click. Each constructor sets the kind together with the slots, so
 * the casts in onClick match what was stored.
 */
package com.rensabex.activity.learningportal;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter;
import com.rensabex.customview.CustomCheckbox;
import com.rensabex.model.learningportal.NodeDetail;
import com.rensabex.model.pathway.Pathway;

public final class SubCategoryPathwayClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the MaterialDialog for kinds 0 and 1, and the PathwayCardPagerAdapter for kind 2.
     */
    public final Object owner;
    /**
     * Holds the activity for kinds 0 and 1, and the CustomCheckbox for kind 2. Both are
     * KeyEvent.Callback implementations.
     */
    public final KeyEvent.Callback viewTarget;
    /**
     * Holds the NodeDetail for kinds 0 and 1, and the FrameLayout for kind 2.
     */
    public final Object item;
    /**
     * Holds the String for kinds 0 and 1, and the Pathway for kind 2.
     */
    public final Object data;
    public final int position;

    /**
     * Builds a kind 2 listener. The FrameLayout goes into item and the checkbox into viewTarget,
     * so slot order differs from parameter order.
     */
    public SubCategoryPathwayClickListener(int position, FrameLayout frameLayout, PathwayCardPagerAdapter pathwayCardPagerAdapter, CustomCheckbox customCheckbox, Pathway pathway) {
        this.kind = 2;
        this.owner = pathwayCardPagerAdapter;
        this.viewTarget = customCheckbox;
        this.item = frameLayout;
        this.data = pathway;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MaterialDialog materialDialog = (MaterialDialog) this.owner;
                SubCategoryLearningActivity activity = (SubCategoryLearningActivity) this.viewTarget;
                NodeDetail nodeDetail = (NodeDetail) this.item;
                String str = (String) this.data;
                SubCategoryLearningActivity.onDownloadConfirmClick(materialDialog, activity, nodeDetail, this.position, str, view);
                return;
            case 1:
                MaterialDialog materialDialog2 = (MaterialDialog) this.owner;
                NodeDetail nodeDetail2 = (NodeDetail) this.item;
                String str2 = (String) this.data;
                SubCategoryLearningActivity.onRemoveDownloadConfirmClick(materialDialog2, (SubCategoryLearningActivity) this.viewTarget, nodeDetail2, this.position, str2, view);
                return;
            default:
                PathwayCardPagerAdapter.onAcceptanceClick((PathwayCardPagerAdapter) this.owner, (CustomCheckbox) this.viewTarget, (FrameLayout) this.item, (Pathway) this.data, this.position, view);
                return;
        }
    }

    /**
     * Builds a kind 1 listener, the remove-download confirmation. It takes the same values as the
     * kind 0 constructor, and the different parameter order is what selects this handler.
     */
    public SubCategoryPathwayClickListener(MaterialDialog materialDialog, NodeDetail nodeDetail, String str, SubCategoryLearningActivity activity, int position) {
        this.kind = 1;
        this.owner = materialDialog;
        this.item = nodeDetail;
        this.data = str;
        this.viewTarget = activity;
        this.position = position;
    }

    /**
     * Builds a kind 0 listener, which routes to onDownloadConfirmClick.
     */
    public SubCategoryPathwayClickListener(MaterialDialog materialDialog, SubCategoryLearningActivity activity, NodeDetail nodeDetail, int position, String str) {
        this.kind = 0;
        this.owner = materialDialog;
        this.viewTarget = activity;
        this.item = nodeDetail;
        this.data = str;
        this.position = position;
    }
}
