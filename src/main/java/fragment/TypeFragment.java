package fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.CollectActivity;
import com.zennovio.android.tv.ui.custom.CustomVerticalGridView;

import java.util.ArrayList;
import java.util.List;

import app.config.PageState;
import app.config.Result;
import app.config.Style;
import app.data.DataStore;
import app.dispatch.TextCipher;
import app.tv.callback.CallbackAdapter;
import network.HttpClient;
import presenter.ItemPresenter;

/**
 * One category of a site (arguments "key", "typeId", "style", "folder"), read a page at a time from
 * the site's CMS API; each page goes to CallbackAdapter's default onChanged kind, which adds it to adapter
 * and asks for the next page while fewer than five rows show; selecting a card of the last row asks
 * for the next page too. VodActivity shows one per category.
 */
public class TypeFragment extends Fragment {

    public static final class Pager {
        public int page = 1;
        public boolean hasMore = true;
        // A page is on its way.
        public boolean loading;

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
    public ArrayObjectAdapter adapter;
    public Binding binding;
    public PageState restoreState;
    public boolean focused;

    public static TypeFragment newInstance(String key, String typeId, Style style) {
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("typeId", typeId);
        args.putParcelable("style", style);
        TypeFragment fragment = new TypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_type, container, false);
        binding = new Binding();
        binding.recycler = root.findViewById(R.id.recycler);
        binding.progressLayout = TextCipher.inflate(inflater);
        root.addView(binding.progressLayout.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        CustomVerticalGridView grid = (CustomVerticalGridView) binding.recycler;
        grid.setNumColumns(CollectActivity.spanCount);
        adapter = new ArrayObjectAdapter(new ItemPresenter(getActivity(), getSiteKey()));
        grid.setAdapter(new ItemBridgeAdapter(adapter));
        grid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                if (pager.hasMore && !pager.loading && position >= adapter.size() - CollectActivity.spanCount) {
                    load(getTypeId(), String.valueOf(++pager.page));
                }
            }
        });
        load(getTypeId(), String.valueOf(pager.page));
        return root;
    }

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
        adapter.addAll(adapter.size(), items);
    }

    public void load(String typeId, String page) {
        String url = DataStore.url(getSiteKey(), "ac=detail&t=" + typeId + "&pg=" + page);
        CallbackAdapter observer = new CallbackAdapter(this, 0);
        pager.loading = true;
        App.runInBackground(() -> {
            try {
                Result result = App.instance.gson.fromJson(HttpClient.get(url), Result.class);
                App.postToMain(() -> {
                    pager.loading = false;
                    observer.onChanged(result);
                });
            } catch (Exception e) {
                e.printStackTrace();
                App.postToMain(() -> pager.loading = false);
            }
        });
    }
}
