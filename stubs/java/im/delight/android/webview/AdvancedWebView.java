// Stand-in for com.github.delight-im:Android-AdvancedWebView (AdvancedWebView), which is not served here; only the members the app calls.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that can show an HTML fragment directly. */
public class AdvancedWebView extends WebView {

    /**
     * The library's constructors turn on JavaScript in the WebView settings. This stub keeps the
     * WebView's default settings.
     */
    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
