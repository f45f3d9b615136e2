package fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.a_2;

import com.zennovio.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.config.PageState;
import app.config.Result;
import app.config.Style;
import app.data.DataStore;
import app.dispatch.TextCipher;
import app.tv.callback.CallbackAdapter;
import network.HttpClient;

/**
 * One category of a site (arguments "key", "typeId", "style", "folder"), read a page at a time from
 * the site's CMS API; each page goes to CallbackAdapter's default d kind, which adds it to adapter
 * and asks for the next page while fewer than five rows show. No screen shows it yet.
 */
public class TypeFragment extends Fragment {

    public static final class Pager {
        public int page = 1;
        public boolean hasMore = true;

        /** A page without videos is the last. */
        public void update(Result result) {
            hasMore = !result.getList().isEmpty();
        }
    }

    public static final class Category {
        public Style style;
    }

    public static final class Binding {
        public View recycler;
        public TextCipher progressLayout;
    }

    public final Pager pager = new Pager();
    public final List<Object> filters = new ArrayList<>();
    public final Category category = new Category();
    public a_2 adapter;
    public Binding binding;
    public PageState restoreState;
    public boolean focused;

    public String getSiteKey() {
        return getArguments().getString("key");
    }

    public String getTypeId() {
        return getArguments().getString("typeId");
    }

    public Category getCategory() {
        return category;
    }

    /** The videos as cards; the grid lays them out in rows of its column count. */
    public void addRows(List items, Style style) {
        adapter.h(adapter.e(), items);
    }

    public void load(String typeId, String page) {
        String url = DataStore.url(getSiteKey(), "ac=detail&t=" + typeId + "&pg=" + page);
        CallbackAdapter observer = new CallbackAdapter(this, 0);
        App.runInBackground(() -> {
            try {
                Result result = App.instance.gson.fromJson(HttpClient.get(url), Result.class);
                App.postToMain(() -> observer.d(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
