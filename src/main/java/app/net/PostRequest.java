/*
 * Posts params as a form body; BaseRequest.execute calls createRequest with the address and
 * headers already set.
 */
package app.net;

import java.util.Map;

import app.net.base.BaseRequest;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A POST of the parameters as a form.
 */
public final class PostRequest<T> extends BaseRequest {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request createRequest(Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        // params is a LinkedHashMap, so fields go out in the order they were added.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return builder.post(form.build()).build();
    }
}
