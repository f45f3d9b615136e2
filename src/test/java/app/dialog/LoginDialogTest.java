/*
 * Tests LoginDialog inside a KeepActivity host against the ApiServerRule server, using Recorder to
 * capture what reaches the LoginCallback. configure(type, flag) sets the dialog's mode and must be
 * called before show(). With "3" and true, the dialog shows a QR and account fields, and the test
 * submits them. With "1" and false, show() alone contacts the server, so stopping the server
 * produces error(). The tests check toasts, saved preferences, UserSession, and whether the dialog
 * or the host closes.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.zennovio.android.tv.ui.activity.KeepActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.storage2.PrefsUtil;
import app.util.UserSession;
import testsupport.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Stores the token from the latest onSuccess call and whether error() was called, so the tests
     * can poll both with ApiServerRule.await.
     */
    static final class Recorder implements LoginDialog.LoginCallback {
        String token;
        boolean error;

        @Override
        public void onSuccess(String token) {
            this.token = token;
        }

        @Override
        public void error() {
            error = true;
        }
    }

    @Test
    public void serviceTypeShowsTheQrAndARefusedReLoginClearsTheUser() {
        KeepActivity host = Robolectric.buildActivity(KeepActivity.class).setup().get();
        // The test starts signed in, so the later wait for UserSession to be logged out shows that
        // the refused re-login ended the session.
        api.signIn();
        // The server does not accept this saved token, so the subtitle click ends the session with
        // the expired-login toast rather than producing a token.
        PrefsUtil.put("user_token", "stale");
        Recorder callback = new Recorder();
        LoginDialog dialog = new LoginDialog(host, callback).configure("3", true);
        dialog.show();
        // For type "3" with true, the title is the customer-service scan prompt and the icon holds
        // a generated QR drawable.
        assertEquals("任何疑问请扫码联系客服", dialog.binding.title.getText().toString());
        assertNotNull(((ImageView) dialog.binding.icon).getDrawable());

        dialog.binding.subtitle.performClick();
        // Runs main-looper tasks posted up to two seconds ahead, so a delayed step after the click
        // can run before the test waits on the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ApiServerRule.await(() -> !UserSession.isLoggedIn());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.dialog.isShowing());
        assertNull(callback.token);
        // With nobody signed in, the QR holds the config's service address.
        PrefsUtil.put("picture_service_url", "http://127.0.0.1/service");
        LoginDialog signedOut = new LoginDialog(host, callback).configure("3", true);
        signedOut.show();
        assertNotNull(((ImageView) signedOut.binding.icon).getDrawable());
    }

    @Test
    public void theLoginButtonSendsTheTypedAccount() {
        KeepActivity host = Robolectric.buildActivity(KeepActivity.class).setup().get();
        api.signIn();
        Recorder callback = new Recorder();
        LoginDialog dialog = new LoginDialog(host, callback).configure("3", true);
        dialog.show();
        ((EditText) dialog.binding.micButton).setText("tester01");
        ((EditText) dialog.binding.hotList).setText("secre");
        // The five-character password is rejected at once: the minimum-length toast is asserted
        // without waiting on the server.
        dialog.binding.searchInput.performClick();
        assertEquals("账号或密码不能小于6位", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.binding.hotList).setText("wrongpw1");
        // An eight-character wrong password passes the length check, so the answer comes from the
        // server and the test waits for the wrong-credentials toast.
        dialog.binding.searchInput.performClick();
        ApiServerRule.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(callback.token);

        // The password goes as typed, separator characters and all.
        ShadowToast.reset();
        ((EditText) dialog.binding.hotList).setText("secret01|x");
        dialog.binding.searchInput.performClick();
        ApiServerRule.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(callback.token);
        // An error page in place of the answer keeps the dialog open with a toast.
        new LoginCallback(dialog).onSuccess("<html>502 Bad Gateway</html>");
        assertEquals("登录失败~请再试一次或联系客服", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.dialog.isShowing());

        ((EditText) dialog.binding.hotList).setText("secret01");
        dialog.binding.searchInput.performClick();
        ApiServerRule.await(() -> callback.token != null);
        assertEquals("tester01", PrefsUtil.get("user_Account", ""));
        assertEquals(callback.token, PrefsUtil.get("user_token", ""));
    }

    @Test
    public void aFailedLoginDismissedFinishesTheScreen() {
        KeepActivity host = Robolectric.buildActivity(KeepActivity.class).setup().get();
        // With the server stopped, the request that show() starts fails, and the failure reaches
        // Recorder.error().
        api.server.stop();
        Recorder callback = new Recorder();
        LoginDialog dialog = new LoginDialog(host, callback).configure("1", false);
        dialog.show();
        ApiServerRule.await(() -> callback.error);
        // The host keeps running after the error and only finishes once the dialog is dismissed
        // and the main looper has run the dismiss handling.
        assertFalse(host.isFinishing());
        dialog.dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
