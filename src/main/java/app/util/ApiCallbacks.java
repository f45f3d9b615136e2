package app.util;

import android.util.Log;

import androidx.annotation.NonNull;

import com.zennovio.android.tv.App;

import java.io.IOException;

import app.net.PostRequest;
import app.net.base.BaseRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The account calls of the app. Each posts its form to admin_url + path with the login token as
 * the "token" header and hands the body to the callback on the main thread.
 */
public final class ApiCallbacks {

    /**
     * Receives the body of a call, or a message when the call failed.
     */
    public interface ResponseCallback {
        void onSuccess(String body);

        void onError(String message);
    }

    /**
     * Delivers the outcome of one request, named by its tag, to a ResponseCallback on the main
     * thread. A status other than 2xx counts as a failure.
     */
    public static final class RequestCallback implements Callback {
        public final String tag;
        public final ResponseCallback callback;

        public RequestCallback(String tag, ResponseCallback callback) {
            this.tag = tag;
            this.callback = callback;
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            Log.d(tag, "request failed: " + e);
            App.postToMain(() -> callback.onError("请求服务器失败~"));
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            try (Response r = response) {
                if (!r.isSuccessful()) {
                    App.postToMain(() -> callback.onError("请求服务器失败~(" + r.code() + ")"));
                    return;
                }
                String body = r.body().string();
                App.postToMain(() -> callback.onSuccess(body));
            } catch (IOException e) {
                onFailure(call, e);
            }
        }
    }

    /**
     * Signs in with an account (or the device's mark code) and its password; the body is a
     * LoginResponse.
     */
    public void login(String markCode, String password, ResponseCallback callback) {
        BaseRequest request = new PostRequest<>(TextUtil.buildUrl("api/index/login"));
        request.params("markCode", markCode);
        request.params("password", password);
        request.params("sign", TextUtil.sign(markCode + password));
        send(request, "api/index/login", null, callback);
    }

    /**
     * The current user of a token as a LoginResponse; code 401 means the token is not valid.
     */
    public void fetchUserInfo(String token, ResponseCallback callback) {
        send(new PostRequest<>(TextUtil.buildUrl("api/user/info")), "api/user/info", token, callback);
    }

    /**
     * Ends the session of a token; the body is {code, msg}.
     */
    public void logout(String token, ResponseCallback callback) {
        send(new PostRequest<>(TextUtil.buildUrl("api/user/logout")), "api/user/logout", token, callback);
    }

    /**
     * The state of the token's last checkout: {code: 1} once paid, "5000" once the order expired.
     */
    public void checkPayment(String token, ResponseCallback callback) {
        send(new PostRequest<>(TextUtil.buildUrl("api/order/status")), "api/order/status", token, callback);
    }

    /**
     * A null token sends no token header.
     */
    private static void send(BaseRequest request, String tag, String token, ResponseCallback callback) {
        request.tag = tag;
        request.header("token", token);
        request.execute(new RequestCallback(tag, callback));
    }
}
