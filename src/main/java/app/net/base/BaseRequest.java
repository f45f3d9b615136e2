package app.net.base;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.ApiCallbacks;
import network.HttpClient;
import okhttp3.Headers;
import okhttp3.Request;

/**
 * A request being put together: address, tag, headers and form parameters. execute sends it on
 * the app's HTTP client.
 */
public abstract class BaseRequest {
    public final String url;
    public String tag;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /**
     * A null value leaves the header out.
     */
    public BaseRequest header(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public BaseRequest headers(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            header(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * A null value is sent as "".
     */
    public BaseRequest params(String name, String value) {
        params.put(name, value == null ? "" : value);
        return this;
    }

    public BaseRequest params(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            params(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Sends the request; the callback gets the outcome on the main thread. An address that is not
     * http(s), as when admin_url is not set, fails like an unreachable server.
     */
    public void execute(ApiCallbacks.RequestCallback callback) {
        Request request;
        try {
            request = createRequest(new Request.Builder().url(url).headers(Headers.of(headers)));
        } catch (IllegalArgumentException e) {
            callback.onFailure(null, new IOException("bad address: " + url, e));
            return;
        }
        HttpClient.Holder.INSTANCE.client.newCall(request).enqueue(callback);
    }

    protected abstract Request createRequest(Request.Builder builder);
}
