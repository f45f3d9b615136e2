package net;

import network.HttpClient;
import okhttp3.Call;
import okhttp3.Request;

/**
 * Plain GETs on the app's HTTP client, e.g. of the pictures the server config names.
 */
public final class RetrofitClient {

    public static Call newCall(String url) {
        return HttpClient.Holder.INSTANCE.client.newCall(new Request.Builder().url(url).build());
    }
}
