package app.ui.widget;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.CollectActivity;

import java.io.IOException;
import java.util.Map;

import app.config.KeywordParser;
import app.config.SiteRecord;
import app.data.DataStore;
import network.HttpClient;

/**
 * The Collect screen's searcher: searches one site at a time (off the main thread) and adds the
 * matches to the screen; the title bar says whether sites are still searched.
 */
public final class PageLoader {
    public final CollectActivity owner;
    private int pending;

    public PageLoader(CollectActivity owner) {
        this.owner = owner;
    }

    public void setLoading(boolean loading) {
        owner.binding.topBar.setIntroText(loading ? "正在搜索…" : "共 " + owner.adapter.getItemCount() + " 个结果");
    }

    public void start(int sites) {
        pending = sites;
        setLoading(sites > 0);
    }

    public void search(SiteRecord site, String keyword, boolean quick) throws IOException {
        try {
            Map<String, String> rows = KeywordParser.parse(HttpClient.get(DataStore.search(site.getKey(), keyword, quick)), site.getKey());
            App.postToMain(() -> owner.adapter.addResults(rows));
        } finally {
            App.postToMain(() -> {
                if (--pending == 0) setLoading(false);
            });
        }
    }
}
