/*
 * Drives a search screen: each edit of the text field asks the first searchable site for
 * suggestions, and a submitted keyword sends one request per searchable site, each answer parsed
 * off the main thread and posted back for the result grid. applyContentView and applyListeners
 * both rely on the binding fields that applyViewBinding sets. The stored "keyword" history feeds
 * KeywordAdapter. A keyword picked from it, or heard by voice input, is written into the field and
 * then searched like typed text.
 */
package com.zennovio.android.tv.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.custom.CustomMic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.KeywordParser;
import app.config.SiteBean;
import app.data.DataStore;
import app.dispatch.TaskRunnable;
import app.dispatch2.DispatchRunnable;
import app.handler.ItemClickHandler;
import app.site.SiteManager;
import app.ui.adapter.KeywordAdapter;
import app.ui.adapter.SearchResultAdapter;
import app.ui.handler.SearchEditorActionListener;
import app.ui.handler.SearchResponseCallback;
import app.util.ToastUtil;
import app.tv.callback.TaskCallback;
import base.BaseActivity;
import core.LayoutBinding;
import net.RetrofitClient;
import okhttp3.Call;
import okhttp3.Response;
import settings.PlayerSettings;
import ui.binding.SearchLayoutBinding;

/**
 * Searches the searchable sites of the VOD config. Typing asks the first site for matching titles
 * (the suggestions); a search lists every site's matches and is kept in the keyword history.
 */
public final class SearchActivity extends BaseActivity implements SearchResultAdapter.SearchListener, KeywordAdapter.Listener {
    public SearchLayoutBinding binding;
    public KeywordAdapter keywordAdapter;
    /**
     * Backs the suggestion list and takes this activity as its SearchListener. suggest empties it
     * before every request.
     */
    public final SearchResultAdapter adapter = new SearchResultAdapter(this);
    /**
     * Backs the result grid. search replaces its data with an empty list before the per-site
     * requests go out, so each search starts from an empty grid.
     */
    public final app.adapter.SearchResultAdapter resultAdapter = new app.adapter.SearchResultAdapter(true);

    @Override
    public LayoutBinding applyViewBinding() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_search, null);
        return binding = new SearchLayoutBinding(root, (ImageView) root.findViewById(R.id.icon), root.findViewById(R.id.title), root.findViewById(R.id.subtitle),
                root.findViewById(R.id.resultList), root.findViewById(R.id.keyword), root.findViewById(R.id.mic), root.findViewById(R.id.historyPanel),
                root.findViewById(R.id.resultPanel), root.findViewById(R.id.suggestList), root.findViewById(R.id.hotList));
    }

    @Override
    public void applyContentView() {
        // The history is kept as a JSON array of strings. Gson returns null for null or empty
        // input, and that result is passed on as is.
        List<String> history = App.instance.gson.fromJson(PlayerSettings.getString("keyword"), new TypeToken<List<String>>() {
        }.getType());
        keywordAdapter = new KeywordAdapter(this, history);
        setList((RecyclerView) binding.hotList, new LinearLayoutManager(this), keywordAdapter);
        setList((RecyclerView) binding.suggestList, new LinearLayoutManager(this), adapter);
        // Uses the same column count as CollectActivity, so results lay out alike on both screens.
        setList((RecyclerView) binding.resultList, new GridLayoutManager(this, CollectActivity.spanCount), resultAdapter);
        resultAdapter.setOnItemClickListener(new ItemClickHandler(this, 0));
    }

    @Override
    public void applyListeners() {
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        binding.icon.setOnClickListener(view -> search());
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when onKeywordClick calls setText, so picking a history keyword
                // requests suggestions as well as a search.
                suggest(s.toString().trim());
            }
        });
    }

    private static void setList(RecyclerView list, RecyclerView.LayoutManager manager, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
    }

    /**
     * Only the first searchable site is asked, with true as the third argument where search passes
     * false. The list is cleared first, so an empty field or no sites leaves it empty rather than
     * stale.
     */
    private void suggest(String text) {
        List<SiteBean> sites = SiteManager.Holder.INSTANCE.getSearchable();
        adapter.setItems(new HashMap<>());
        if (text.isEmpty() || sites.isEmpty()) return;
        RetrofitClient.newCall(DataStore.search(sites.get(0).getKey(), text, true)).enqueue(new SearchResponseCallback(this));
    }

    /**
     * Reads the field instead of taking a parameter, so callers set the field first. A blank
     * keyword only shows a toast. Otherwise the keyword is posted (DispatchRunnable kind 20), the
     * grid is emptied, and the subtitle names the keyword or reports that no site is searchable.
     * With zero sites the result panel still shows, empty.
     */
    public void search() {
        String keyword = binding.searchInput.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        App.postToMain(new DispatchRunnable(this, keyword, 20));
        resultAdapter.setNewData(new ArrayList<>());
        List<SiteBean> sites = SiteManager.Holder.INSTANCE.getSearchable();
        binding.subtitle.setText(sites.isEmpty() ? "没有可搜索的站点" : "搜索：" + keyword);
        binding.historyPanel.setVisibility(View.GONE);
        binding.resultPanel.setVisibility(View.VISIBLE);
        // Answers arrive in whatever order the sites respond. Each callback carries its own site
        // key.
        for (SiteBean site : sites) {
            RetrofitClient.newCall(DataStore.search(site.getKey(), keyword, false)).enqueue(new SearchCallback(this, site.getKey()));
        }
    }

    @Override
    public void onKeywordClick(String keyword) {
        binding.searchInput.setText(keyword);
        search();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent or an empty candidate list is ignored. Only the first recognised phrase
        // is searched.
        List<String> words = data == null ? null : data.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS);
        if (requestCode == CustomMic.REQUEST && words != null && !words.isEmpty()) onKeywordClick(words.get(0));
    }

    /**
     * One site's search answer: its matches go to the result list (TaskRunnable kind 22).
     */
    public static final class SearchCallback extends TaskCallback {
        public final SearchActivity this$0;
        /**
         * Passed to KeywordParser.parse, so each parsed item stays tied to the site that answered.
         */
        private final String key;

        public SearchCallback(SearchActivity activity, String key) {
            this.this$0 = activity;
            this.key = key;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read and parsed on the callback thread, and only the parsed result is
            // posted to the main thread.
            App.postToMain(new TaskRunnable(this, KeywordParser.parse(response.body().string(), key), 22));
        }
    }
}
