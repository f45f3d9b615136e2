/*
 * Keeps navigation on the VIP payment page inside the WebView, adding the user's token cookie for
 * same-host links. After each load, it reads the page HTML through JavaScript into
 * PayQrcodeCallback with type 0, unless the url field is "2".
 */
package app.ui.handler;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennovio.android.tv.ui.activity.VipActivity;

public final class VipWebViewClient extends WebViewClient {
    public final VipActivity activity;
    public final String url;

    public VipWebViewClient(VipActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The token cookie is set only when the target's host equals the current page's host,
        // ignoring case. Returning true after loadUrl keeps every link inside this WebView.
        if (isSameHost(view.getUrl(), url)) {
            CookieManager cookieManager = CookieManager.getInstance();
            String CookieStr = "token=" + activity.userToken;
            cookieManager.setCookie(url, CookieStr);
        }
        view.loadUrl(url);
        return true;
    }

    private static boolean isSameHost(String current, String target) {
        // A null URL, or one whose host parses as null, counts as a different host, so no cookie
        // is added.
        if (current == null || target == null) {
            return false;
        }
        String currentHost = Uri.parse(current).getHost();
        String targetHost = Uri.parse(target).getHost();
        return currentHost != null && currentHost.equalsIgnoreCase(targetHost);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Compares the value given to the constructor, not the page that just loaded, so "2" turns
        // off scraping for every page.
        if (this.url.equals("2")) {
            return;
        }
        // The script wraps the root element's innerHTML in html tags and returns it as a string.
        // The WebView delivers it to the callback asynchronously.
        view.evaluateJavascript("(function() { return '<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>'; })();",
                new PayQrcodeCallback(this, 0));
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

}
