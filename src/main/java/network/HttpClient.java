/*
 * Holds one process-wide client, derived from the shared app.http OkHttp client, that get and post
 * send through. setProxy and setDoh each store their part and call rebuild, which builds a fresh
 * client from the shared base with the current DNS and proxy, so the two settings combine whatever
 * order they are set in.
 */
package network;

import android.text.TextUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.Map;

import dns.DohConfig;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client: the shared OkHttp client of app.http.HttpClient with the proxy and the
 * DNS-over-HTTPS server that the settings name.
 */
public final class HttpClient {
    public static final ProxySelector defaultSelector = ProxySelector.getDefault();

    public static final class Holder {
        public static final HttpClient INSTANCE = new HttpClient();
    }

    /**
     * Starts as the shared client itself, so until a setter runs there is no proxy and the base's
     * own DNS.
     */
    public OkHttpClient client = app.http.HttpClient.HttpClientHolder.instance.okHttpClient;
    private Proxy proxy;
    private Dns dns = Dns.SYSTEM;

    /**
     * "host:port", "http://host:port" or "socks5://host:port"; an empty or unreadable address
     * means no proxy.
     */
    public void setProxy(String address) {
        proxy = null;
        if (!TextUtils.isEmpty(address)) {
            try {
                URI uri = URI.create(address.contains("://") ? address : "http://" + address);
                Proxy.Type type = uri.getScheme().startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
                // Without a port getPort is -1, createUnresolved throws, and the catch leaves no
                // proxy.
                proxy = new Proxy(type, InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rebuild();
    }

    public void setDoh(DohConfig doh) {
        dns = doh;
        rebuild();
    }

    private void rebuild() {
        // Starting from the base each time, not from client, keeps an earlier proxy from surviving
        // a setProxy with an empty address.
        OkHttpClient.Builder builder = app.http.HttpClient.HttpClientHolder.instance.okHttpClient.newBuilder().dns(dns);
        if (proxy != null) {
            builder.proxy(proxy);
        }
        client = builder.build();
    }

    /**
     * The body of a GET, whatever its status.
     */
    public static String get(String url) throws IOException {
        try (Response response = Holder.INSTANCE.client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * A form POST, ready to be executed.
     */
    public static Call post(String url, Headers headers, Map<String, String> fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return Holder.INSTANCE.client.newCall(new Request.Builder().url(url).headers(headers).post(form.build()).build());
    }
}
