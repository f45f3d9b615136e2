/*
 * Opens a search screen for one keyword: the keyword titles the bar, the PageLoader is told how
 * many sites will answer, and one background DispatchRunnable of kind 18 is queued per searchable
 * site. Results fill a grid adapter, and clicks go to ItemClickHandler kind 0. grid() also builds
 * the layout that AppsActivity uses.
 */
package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.App;

import java.util.List;

import app.adapter.SearchResultAdapter;
import app.config.SiteBean;
import app.dispatch2.DispatchRunnable;
import app.handler.ItemClickHandler;
import app.site.SiteManager;
import app.ui.widget.PageLoader;
import base.BaseActivity;
import core.LayoutBinding;
import ui.binding.TopBarViewHolder;

/**
 * Searches every searchable site of the VOD config for a keyword and shows all matches.
 */
public final class CollectActivity extends BaseActivity {
    /**
     * Static and mutable, so a change alters the column count of both this grid and the apps grid.
     */
    public static int spanCount = 5;
    public TopBarViewHolder binding;
    public final SearchResultAdapter adapter = new SearchResultAdapter(true);
    public final PageLoader searcher = new PageLoader(this);

    /**
     * The flag callers pass has no use on this screen.
     */
    public static void start(Activity activity, String keyword, boolean flag) {
        // Only the keyword travels in the Intent, under "keyword", where getKeyword reads it back.
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword));
    }

    /**
     * The title bar and grid layout that Collect, Vod and Apps share.
     */
    static TopBarViewHolder grid(Activity activity) {
        LinearLayout root = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.activity_grid, null);
        // The last argument, 2, is handed unchanged to TopBarViewHolder.
        return new TopBarViewHolder(root, root.findViewById(R.id.actionBar), root.findViewById(R.id.recycler), 2);
    }

    public String getKeyword() {
        String keyword = getIntent().getStringExtra("keyword");
        // A missing extra gives an empty keyword; surrounding spaces are trimmed, so " abc "
        // becomes "abc".
        return keyword == null ? "" : keyword.trim();
    }

    @Override
    public LayoutBinding applyViewBinding() {
        return binding = grid(this);
    }

    @Override
    public void applyContentView() {
        binding.topBar.setTitleText(getKeyword());
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this, spanCount));
        binding.recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickHandler(this, 0));
        List<SiteBean> sites = SiteManager.Holder.INSTANCE.getSearchable();
        // The site count is handed over before any search is queued, so it is set before the first
        // answer can arrive; with zero sites nothing is queued.
        searcher.start(sites.size());
        // Each site is searched through its stored record in its own background task.
        for (SiteBean site : sites) App.runInBackground(new DispatchRunnable(this, SiteManager.Holder.INSTANCE.getRecord(site), 18));
    }
}
