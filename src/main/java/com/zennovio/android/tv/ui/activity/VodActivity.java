package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.zennovio.android.tv.App;

import java.util.Map;

import app.adapter.SearchResultAdapter;
import app.config.KeywordParser;
import app.config.SiteBean;
import app.data.DataStore;
import app.handler.ItemClickHandler;
import app.ui.handler.DismissTask;
import base.BaseActivity;
import core.LayoutBinding;
import network.HttpClient;
import ui.binding.TopBarViewHolder;

/**
 * The on-demand page of a site: the videos its API lists first. Held D-pad keys move at most one
 * row per 100 ms (seeking).
 */
public final class VodActivity extends BaseActivity {
    public TopBarViewHolder binding;
    public boolean seeking;
    private final SearchResultAdapter adapter = new SearchResultAdapter(true);
    private final Runnable seekEnd = new DismissTask(this, 0);

    public static void start(Activity activity, String key, SiteBean site) {
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("site", new Gson().toJson(site)));
    }

    @Override
    public LayoutBinding applyViewBinding() {
        return binding = CollectActivity.grid(this);
    }

    @Override
    public void applyContentView() {
        String key = getIntent().getStringExtra("key");
        SiteBean site = new Gson().fromJson(getIntent().getStringExtra("site"), SiteBean.class);
        binding.topBar.setTitleText(site.getName());
        binding.topBar.setIntroText("加载中…");
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this, CollectActivity.spanCount));
        binding.recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickHandler(this, 0));
        App.runInBackground(() -> {
            String text;
            try {
                Map<String, String> rows = KeywordParser.parse(HttpClient.get(DataStore.url(key, "")), key);
                App.postToMain(() -> adapter.addResults(rows));
                text = rows.isEmpty() ? "暂无内容" : "";
            } catch (Exception e) {
                text = "加载失败";
            }
            String intro = text;
            App.postToMain(() -> binding.topBar.setIntroText(intro));
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0) {
            if (seeking) return true;
            seeking = true;
            App.postToMainDelayed(seekEnd, 100L);
        }
        return super.dispatchKeyEvent(event);
    }
}
