/*
 * Callback for a download request on a node, with its detail, text and position.
 */
package com.rensabex.fragments.learningportal.listener;

import com.rensabex.model.learningportal.NodeDetail;

public interface OnDownloadClick {
    void onDownloadClick(NodeDetail nodeDetail, String text, int position);
}
