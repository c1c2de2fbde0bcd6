/*
 * Callback through which a download tap reports its node, status text and row position.
 */
package com.rensabex.fragments.learningportal;

import com.rensabex.model.learningportal.NodeDetail;

public interface OnDownloadClick {
    public void onDownloadClick(NodeDetail nodeDetail, String clickedStatus, int clickedPosition);

}
