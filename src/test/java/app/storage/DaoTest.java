package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zennovio.android.tv.db.AppDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigEntry;
import app.config.HistoryEntity;
import app.config.KeepEntity;
import app.config.LiveRecord;
import app.config.SiteRecord;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void liveAndSiteInsertFindUpdate() {
        LiveRecord live = new LiveRecord();
        live.setName("cctv");
        live.setBoot(true);
        AppDatabase.get().liveDao().o(live);
        live.setPass(true);
        assertEquals(Long.valueOf(-1), AppDatabase.get().liveDao().o(live));
        AppDatabase.get().liveDao().H(live);
        LiveRecord found = AppDatabase.get().liveDao().findByName("cctv");
        assertTrue(found.isBoot() && found.isPass());
        assertNull(AppDatabase.get().liveDao().findByName("other"));

        SiteRecord site = new SiteRecord();
        site.setKey("s1");
        site.setName("Site");
        site.setSearchable(1);
        AppDatabase.get().siteDao().p(site);
        site.setSearchable(0);
        AppDatabase.get().siteDao().p(site);
        SiteRecord row = AppDatabase.get().siteDao().findByKey("s1");
        assertEquals(Integer.valueOf(0), row.getSearchable());
        assertNull(row.getChangeable());
    }

    @Test
    public void historyByProfileAndKeeps() {
        AppDatabase.get().historyDao().o(history("a", 1, 10));
        AppDatabase.get().historyDao().o(history("b", 1, 20));
        AppDatabase.get().historyDao().o(history("c", 2, 30));
        List<HistoryEntity> list = AppDatabase.get().historyDao().findByProfile(1);
        assertEquals(2, list.size());
        assertEquals("b", list.get(0).getKey());

        AppDatabase.get().keepDao().o(keep("vod", 0));
        AppDatabase.get().keepDao().o(keep("channel", 1));
        assertEquals(1, AppDatabase.get().keepDao().findAll().size());
        assertEquals(1, AppDatabase.get().keepDao().find("channel").getType());
        AppDatabase.get().keepDao().delete("channel");
        assertNull(AppDatabase.get().keepDao().find("channel"));
        assertFalse(AppDatabase.get().keepDao().findAll().isEmpty());
    }

    @Test
    public void configCreateKeepsOneEntryPerAddress() {
        ConfigEntry first = ConfigEntry.create(0, "http://a/config", "A");
        ConfigEntry again = ConfigEntry.create(0, "http://a/config", "A2");
        assertEquals(first.getId(), again.getId());
        assertEquals(1, ConfigEntry.getAll(0).size());
        assertEquals("A2", ConfigEntry.find("http://a/config", 0).getName());
        ConfigEntry.delete("http://a/config", 0);
        assertTrue(ConfigEntry.getAll(0).isEmpty());
    }

    private static HistoryEntity history(String key, int cid, long time) {
        HistoryEntity entity = new HistoryEntity();
        entity.setKey(key);
        entity.setCid(cid);
        entity.setCreateTime(time);
        return entity;
    }

    private static KeepEntity keep(String key, int type) {
        KeepEntity entity = new KeepEntity();
        entity.setKey(key);
        entity.setType(type);
        return entity;
    }
}
