/*
 * Sends the group-upgrade form POST through PostRequest and ApiCallbacks.RequestCallback. Two
 * cases are checked: an unreachable server and a missing admin address. Both end in onError with
 * the same request-failed message, which reaches the test as the first collected answer.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.net.base.BaseRequest;
import app.storage2.PrefsUtil;
import app.util.ApiCallbacks;
import app.util.TextUtil;
import testsupport.ApiServerRule;

/**
 * A form POST as CallbackAdapter sends api/group/upgradeGroup, when it cannot reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PostRequestTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    /**
     * Holds the outcome of the callback; errors get an "error: " prefix so one string list can
     * hold either success or failure.
     */
    private final List<String> answers = new ArrayList<>();

    private String upgrade() {
        // Cleared on each call, because the test calls upgrade twice and reads only the first
        // answer.
        answers.clear();
        BaseRequest request = new PostRequest<>(TextUtil.buildUrl("api/group/upgradeGroup"));
        request.params("groupId", "2");
        request.execute(new ApiCallbacks.RequestCallback("api/group/upgradeGroup", new ApiCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String body) {
                answers.add(body);
            }

            @Override
            public void onError(String message) {
                answers.add("error: " + message);
            }
        }));
        // execute hands the answer to the callback later, so the helper waits until something has
        // been added.
        ApiServerRule.await(() -> !answers.isEmpty());
        return answers.get(0);
    }

    @Test
    public void serverDownOrNoAddressIsAnError() {
        api.server.stop();
        assertEquals("error: 请求服务器失败~", upgrade());
        // The second call builds its URL after admin_url is deleted, covering the no-address case
        // with the same error text.
        PrefsUtil.delete("admin_url");
        assertEquals("error: 请求服务器失败~", upgrade());
    }
}
