/*
 * Turns a search HTTP response into a keyword map and hands it to the main thread in a
 * DispatchRunnable with code 21.
 */
package app.ui.handler;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.SearchActivity;
import com.zennovio.android.tv.ui.custom.CustomEditText;

import app.config.KeywordParser;
import app.dispatch2.DispatchRunnable;
import app.tv.callback.TaskCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索请求回调，处理搜索响应结果
 */
public final class SearchResponseCallback extends TaskCallback {

    public final SearchActivity activity;

    public SearchResponseCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String keyword = ((CustomEditText) activity.binding.searchInput).getText().toString().trim();
        // If the input was emptied while the request ran, the response is closed unread and
        // nothing is posted.
        if (keyword.isEmpty()) {
            response.close();
            return;
        }

        // string() reads the whole body and closes it; parsing runs on the callback thread, and
        // only the resulting map crosses to the main thread.
        Map<String, String> byKeyword = KeywordParser.parse(response.body().string());
        App.postToMain(new DispatchRunnable(this, byKeyword, 21));
    }
}
