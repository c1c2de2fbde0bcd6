/*
 * Fullscreen toggle callback for the video chrome client that ignores every toggle.
 */
package com.rensabex.activity.pathway.adapter

import com.rensabex.smartwebview.VideoEnabledWebChromeClient

class LoadWebViewFullscreenCallback : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
    override fun toggledFullscreen(fullscreen: Boolean) {

    }
}
