/*
 * Serves as the WebView client for the checkout page. It keeps every navigation inside the WebView
 * and adds the host dialog's token as a cookie when the target is on the same scheme, host and
 * port. After each page finishes loading, unless pageType is "2", it reads the page's full HTML
 * through evaluateJavascript and passes it to a PayQrcodeCallback.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.handler.PayQrcodeCallback;

public final class CheckoutWebViewClient extends WebViewClient {
    public final OpenMembershipDialog host;
    public final String pageType;

    public CheckoutWebViewClient(OpenMembershipDialog host, String pageType) {
        this.host = host;
        this.pageType = pageType;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A link to another host, port or scheme is still loaded, just without the token cookie.
        if (isSameHost(view.getUrl(), url)) {
            String token = host.token;
            CookieManager.getInstance().setCookie(url, "token=" + token);
        }
        view.loadUrl(url);
        // Returning true tells the WebView that this method has already started the load.
        return true;
    }

    private static boolean isSameHost(String currentUrl, String targetUrl) {
        if (currentUrl == null || targetUrl == null) {
            return false;
        }
        Uri current = Uri.parse(currentUrl);
        Uri target = Uri.parse(targetUrl);
        String currentHost = current.getHost();
        return currentHost != null
                && currentHost.equalsIgnoreCase(target.getHost())
                && current.getPort() == target.getPort()
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(current.getScheme());
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        super.onPageStarted(webview, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // With pageType "2" the page is shown but its HTML is never extracted.
        if (pageType.equals("2")) {
            return;
        }
        view.evaluateJavascript("(function() { return '<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>'; })();", new PayQrcodeCallback(this, 1));
    }
}
