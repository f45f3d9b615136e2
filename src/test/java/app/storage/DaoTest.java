/*
 * Exercises three AppDatabase DAOs. In liveDao, a second insert of an existing row returns -1 and
 * update applies the change. In siteDao, insertOrUpdate overwrites the row that has the same key.
 * In keepDao, findAll leaves out kept entries of type 1.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zennovio.android.tv.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AppDatabase.get().liveDao().insert(live);
        live.setPass(true);
        // A second insert of the same row returns -1 and does not replace it, so the changed pass
        // flag is stored only by the update on the next line.
        assertEquals(Long.valueOf(-1), AppDatabase.get().liveDao().insert(live));
        AppDatabase.get().liveDao().update(live);
        // findByName returns both the boot flag from the insert and the pass flag from the update.
        LiveRecord found = AppDatabase.get().liveDao().findByName("cctv");
        assertTrue(found.isBoot() && found.isPass());
        // An unknown name returns null rather than throwing.
        assertNull(AppDatabase.get().liveDao().findByName("other"));

        SiteRecord site = new SiteRecord();
        site.setKey("s1");
        site.setName("Site");
        site.setSearchable(1);
        AppDatabase.get().siteDao().insertOrUpdate(site);
        site.setSearchable(0);
        // The second insertOrUpdate with key s1 overwrites searchable from 1 to 0 instead of
        // adding a row.
        AppDatabase.get().siteDao().insertOrUpdate(site);
        SiteRecord row = AppDatabase.get().siteDao().findByKey("s1");
        assertEquals(Integer.valueOf(0), row.getSearchable());
        // changeable was never set, so it stays null in the row instead of taking a numeric
        // default.
        assertNull(row.getChangeable());
    }

    @Test
    public void keptChannelsStayOutOfTheVideoFavourites() {
        AppDatabase.get().keepDao().insert(keep("vod", 0));
        // Both rows are stored, but findAll returns only the type-0 entry, so its size is 1.
        AppDatabase.get().keepDao().insert(keep("channel", 1));
        assertEquals(1, AppDatabase.get().keepDao().findAll().size());
    }

    /**
     * Builds a KeepEntity with only key and type set; every other field keeps its default.
     */
    private static KeepEntity keep(String key, int type) {
        KeepEntity entity = new KeepEntity();
        entity.setKey(key);
        entity.setType(type);
        return entity;
    }
}
