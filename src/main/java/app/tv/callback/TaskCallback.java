package app.tv.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's callback base. A task reports success with onSuccess(), a failure message with
 * onError(String) and a text result with onResult(String); an HTTP call reports through the okhttp
 * Callback methods. Every method does nothing until a subclass overrides it.
 */
public class TaskCallback implements Callback {

    public void onSuccess() {
    }

    public void onError(String message) {
    }

    public void onResult(String text) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
    }
}
