/*
 * Drives ApiCallbacks.login with the device mark code as the account and MarkLoginCallback as the
 * callback, then checks UserSession and the saved token. A good password signs in and stores the
 * token with expire time 0. A refused password leaves nobody signed in and no token. A non-JSON
 * body passed straight to onSuccess is also treated as a refusal.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.storage2.PrefsUtil;
import testsupport.ApiServerRule;

/**
 * The automatic sign-in with the device's mark code (operate_login_mode 4).
 */
@RunWith(RobolectricTestRunner.class)
public class MarkLoginCallbackTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    private final String markCode = TextUtil.getMarkCode();

    /**
     * Each test starts signed out with an empty log, because login() stops waiting on either a
     * signed-in session or any MarkLoginCallback log line, and a line left from an earlier test
     * would end the wait too early.
     */
    @Before
    public void signOut() {
        UserSession.setUser(null);
        ShadowLog.clear();
    }

    private void login(String password) {
        new ApiCallbacks().login(markCode, password, new MarkLoginCallback(markCode));
        // A refusal is seen through a log line under the MarkLoginCallback tag, so the wait
        // accepts either outcome.
        ApiServerRule.await(() -> UserSession.isLoggedIn() || !ShadowLog.getLogsForTag("MarkLoginCallback").isEmpty());
    }

    @Test
    public void autoLoginSavesTheToken() {
        login("12345678");
        assertTrue(UserSession.isLoggedIn());
        assertEquals(UserSession.getUser().getData().getUser().getToken(), PrefsUtil.get("user_token", ""));
        assertEquals(0L, UserSession.getUser().getData().getUser().getExpireTime());
    }

    @Test
    public void refusedLoginKeepsNobodySignedIn() {
        login("wrong-password");
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", PrefsUtil.get("user_token", ""));
        // An error page in place of the answer is a refusal too.
        new MarkLoginCallback(markCode).onSuccess("<html>502 Bad Gateway</html>");
        assertFalse(UserSession.isLoggedIn());
    }
}
