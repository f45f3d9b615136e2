/*
 * Implements OkHttp's Dns over the DNS-over-HTTPS JSON API: parse reads the setting with Gson into
 * a config, and lookup either defers to the system resolver when url is empty or asks the server
 * for the host's A records. A failed request, an unreadable reply and a reply without A records
 * all end in UnknownHostException.
 */
package dns;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The DNS-over-HTTPS server of the "doh" setting, {"name": ..., "url": ...}. Names are looked up
 * with its JSON API; a config without url uses the system's DNS.
 */
public final class DohConfig implements Dns {
    public String url;

    /**
     * An empty or unreadable setting gives a config without url.
     */
    public static DohConfig parse(String json) {
        DohConfig config = null;
        try {
            config = new Gson().fromJson(json, DohConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson gives null for empty input and parse errors are caught, so callers always get a
        // config; an empty one resolves through the system.
        return config == null ? new DohConfig() : config;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        if (TextUtils.isEmpty(url)) {
            return Dns.SYSTEM.lookup(host);
        }
        List<InetAddress> addresses = new ArrayList<>();
        // Builds e.g. url?name=host&type=A, the query form of the JSON API, with the host as the
        // name parameter.
        HttpUrl query = HttpUrl.get(url).newBuilder().addQueryParameter("name", host).addQueryParameter("type", "A").build();
        Request request = new Request.Builder().url(query).header("accept", "application/dns-json").build();
        try (Response response = app.http.HttpClient.HttpClientHolder.instance.okHttpClient.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (answer.has("Answer")) {
                for (JsonElement record : answer.getAsJsonArray("Answer")) {
                    // Type 1 is the A record; CNAME and other entries in the Answer array are
                    // skipped.
                    if (record.getAsJsonObject().get("type").getAsInt() == 1) {
                        addresses.add(InetAddress.getByName(record.getAsJsonObject().get("data").getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            // initCause keeps the underlying error while throwing the checked type that Dns.lookup
            // declares.
            throw (UnknownHostException) new UnknownHostException(host).initCause(e);
        }
        if (addresses.isEmpty()) {
            throw new UnknownHostException(host);
        }
        return addresses;
    }
}
