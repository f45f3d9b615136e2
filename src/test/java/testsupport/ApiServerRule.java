package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.storage2.PrefsUtil;
import app.util.ApiCallbacks;
import app.util.MarkLoginCallback;
import app.util.TextUtil;
import app.util.UserSession;

/**
 * Runs the stand-in API server (stubs/apiserver) on 127.0.0.1 and a free port for one test and
 * points admin_url at it. Use it as a @Rule of a Robolectric test: the app has started by then.
 */
public final class ApiServerRule extends ExternalResource {
    private final File data;
    public ApiServer server;

    public ApiServerRule() {
        this(ApiServer.DATA);
    }

    public ApiServerRule(File data) {
        this.data = data;
    }

    @Override
    protected void before() throws IOException {
        server = ApiServer.start(data);
        PrefsUtil.put("admin_url", server.base());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String base() {
        return server.base();
    }

    /**
     * Signs the device in as the app's automatic sign-in does and returns the token.
     */
    public String signIn() {
        UserSession.setUser(null);
        String markCode = TextUtil.getMarkCode();
        new ApiCallbacks().login(markCode, "12345678", new MarkLoginCallback(markCode));
        await(UserSession::isLoggedIn);
        return PrefsUtil.get("user_token", "");
    }

    /**
     * Runs the main looper, where the answers arrive, until done holds; fails after 10 s.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("no answer within 10 s");
            }
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
