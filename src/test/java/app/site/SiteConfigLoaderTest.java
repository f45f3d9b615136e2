/*
 * Runs SiteConfigLoader's init through TaskRunnable kind 17 and reports the outcome as a string. A
 * good answer writes preferences: the login mode, the admin group, an update address resolved
 * against the server base, and a home shortcut. It also stores one store ConfigEntry. A stopped
 * server yields the invalid-site-data message. When a later answer cannot be used, the preferences
 * are restored from the last good load and locally edited values are overwritten.
 */
package app.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigEntry;
import app.dispatch.TaskRunnable;
import app.storage2.PrefsUtil;
import app.tv.callback.TaskCallback;
import testsupport.ApiServerRule;

/**
 * The init call, TaskRunnable kind 17, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigLoaderTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    private final List<String> results = new ArrayList<>();
    /**
     * Turns each callback into a string: "ok" for success, or the error message, so one list holds
     * either outcome.
     */
    private final TaskCallback callback = new TaskCallback() {
        @Override
        public void onSuccess() {
            results.add("ok");
        }

        @Override
        public void onError(String message) {
            results.add(message);
        }
    };

    private String init() {
        results.clear();
        // The callback can arrive after run() returns, so init waits for the first result.
        new TaskRunnable(SiteConfigLoader.InstanceHolder.INSTANCE, callback, 17).run();
        ApiServerRule.await(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void initFillsPreferencesConfigEntriesAndShortcuts() {
        assertEquals("ok", init());
        assertEquals("4", PrefsUtil.get("operate_login_mode", ""));
        assertEquals("123456", PrefsUtil.get("adm_group", ""));
        assertEquals(api.base() + "api/update/index", PrefsUtil.get("update_api", ""));
        assertTrue(PrefsUtil.contains("home_shortcut_1"));
        // A second load keeps one entry per store.
        assertEquals("ok", init());
        // getAll(0) reads the store entries; after two loads there is still exactly one, so a
        // repeat load replaces entries instead of appending.
        List<ConfigEntry> stores = ConfigEntry.getAll(0);
        assertEquals(1, stores.size());
        assertEquals("默认仓库", stores.get(0).getName());
        assertEquals(api.base() + "uploads/tvbox/store.json", stores.get(0).getUrl());
    }

    @Test
    public void serverDownGivesInvalidSiteData() {
        api.server.stop();
        assertEquals("站点数据不合法", init());
    }

    @Test
    public void malformedBodyFallsBackToTheLastConfig() {
        assertEquals("ok", init());
        // The saved login mode is overwritten and admin_url points at a path with no config, so
        // "4" can only come back from the previous good config.
        PrefsUtil.put("operate_login_mode", "1");
        PrefsUtil.put("admin_url", api.base() + "missing/");
        assertEquals("ok", init());
        assertEquals("4", PrefsUtil.get("operate_login_mode", ""));
    }
}
