/*
 * WebView DownloadListener shared by four screens. The kind set at construction picks whose
 * handler receives the download request, and the stored target is cast to that class. Each handler
 * gets the four string arguments and the content length unchanged.
 */
package com.rensabex.activity.learningportal;

import android.webkit.DownloadListener;

import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter;
import com.rensabex.fragments.achievements.LeaderboardFragment;
import com.rensabex.smartwebview.SmartViewActivity;

public final class WebContentDownloadListener implements DownloadListener {
    public final int kind;
    public final Object target;

    public WebContentDownloadListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long contentLength) {
        // The arguments arrive as URL, user agent, content disposition and MIME type. Kinds 0, 1
        // and 2 map to WebContentActivity, the pathway adapter and the leaderboard fragment, and
        // any other kind to SmartViewActivity.
        switch (this.kind) {
            case 0:
                WebContentActivity.onDownloadRequested((WebContentActivity) this.target, str, str2, str3, str4, contentLength);
                return;
            case 1:
                PathwayCardPagerAdapter.onWebViewDownload((PathwayCardPagerAdapter) this.target, str, str2, str3, str4, contentLength);
                return;
            case 2:
                LeaderboardFragment.onWebViewDownload((LeaderboardFragment) this.target, str, str2, str3, str4, contentLength);
                return;
            default:
                SmartViewActivity.onWebViewDownload((SmartViewActivity) this.target, str, str2, str3, str4, contentLength);
                return;
        }
    }
}
