/*
 * Fetches a site's category list on a background thread from DataStore.url(key, ""), fills the
 * side list on the main thread and opens the first category. Choosing a category hides every
 * fragment, then shows or adds the TypeFragment tagged with its type_id, so each category keeps
 * its own fragment after its first visit. The site arrives as Gson JSON in the intent, and the key
 * arrives as a separate extra. dispatchKeyEvent sets the seeking flag on a let-through repeat and
 * posts seekEnd 100 ms later.
 */
package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SelectAdapter;
import app.config.KeywordParser;
import app.config.SiteBean;
import app.data.DataStore;
import app.ui.handler.DismissTask;
import base.BaseActivity;
import core.LayoutBinding;
import fragment.TypeFragment;
import network.HttpClient;
import ui.binding.TopBarViewHolder;

/**
 * The on-demand page of a site: the categories its API lists (the answer's "class"), each shown by a
 * TypeFragment that reads it a page at a time, and the way into Search. Held D-pad keys move at most
 * one row per 100 ms (seeking).
 */
public final class VodActivity extends BaseActivity {
    public TopBarViewHolder binding;
    /**
     * Set by dispatchKeyEvent. While it is true, auto-repeated key-downs are consumed before they
     * reach the views.
     */
    public boolean seeking;
    public String key;
    public SiteBean site;
    /**
     * Shared with the adapter, so each change needs notifyDataSetChanged. It is only filled on the
     * main thread.
     */
    public final List<JsonObject> types = new ArrayList<>();
    public final SelectAdapter adapter = new SelectAdapter(types) {
        @Override
        public String getText(Object item) {
            return KeywordParser.text((JsonObject) item, "type_name");
        }

        @Override
        public void onClick(int position) {
            select(position);
        }
    };
    private final Runnable seekEnd = new DismissTask(this, 0);

    public static void start(Activity activity, String key, SiteBean site) {
        // The site is serialised with Gson, so the page works on a copy rebuilt from JSON, not on
        // the caller's object.
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("site", new Gson().toJson(site)));
    }

    @Override
    public LayoutBinding applyViewBinding() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_vod, null);
        return binding = new TopBarViewHolder(root, root.findViewById(R.id.actionBar), root.findViewById(R.id.recycler), 3);
    }

    @Override
    public void applyContentView() {
        key = getIntent().getStringExtra("key");
        site = new Gson().fromJson(getIntent().getStringExtra("site"), SiteBean.class);
        binding.topBar.setTitleText(site.getName());
        binding.topBar.setIntroText("加载中…");
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setAdapter(adapter);
        App.runInBackground(() -> {
            try {
                List<JsonObject> classes = new ArrayList<>();
                // An answer that is not a JSON object, like a network error, throws and leads to
                // the failure text.
                JsonObject answer = JsonParser.parseString(HttpClient.get(DataStore.url(key, ""))).getAsJsonObject();
                // A site without a "class" list has no categories.
                if (answer.has("class")) {
                    for (JsonElement type : answer.getAsJsonArray("class")) classes.add(type.getAsJsonObject());
                }
                // The list is changed only on the main thread, where the adapter reads it.
                App.postToMain(() -> {
                    types.addAll(classes);
                    adapter.notifyDataSetChanged();
                    binding.topBar.setIntroText(types.isEmpty() ? "暂无内容" : "");
                    if (!types.isEmpty()) select(0);
                });
            } catch (Exception e) {
                App.postToMain(() -> binding.topBar.setIntroText("加载失败"));
            }
        });
    }

    @Override
    public void applyListeners() {
        findViewById(R.id.search).setOnClickListener(view -> startActivity(new Intent(this, SearchActivity.class)));
    }

    /**
     * Shows the category at position: its TypeFragment, made the first time it is chosen.
     */
    public void select(int position) {
        adapter.selected = position;
        adapter.notifyDataSetChanged();
        String typeId = KeywordParser.text(types.get(position), "type_id");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding every fragment first leaves only the chosen one visible, whatever was shown
        // before.
        for (Fragment fragment : manager.getFragments()) transaction.hide(fragment);
        // Fragments are tagged by type_id, so two categories with the same type_id share one
        // fragment.
        Fragment fragment = manager.findFragmentByTag(typeId);
        if (fragment == null) {
            transaction.add(R.id.container, TypeFragment.newInstance(key, typeId, site.getStyle()), typeId);
        } else {
            transaction.show(fragment);
        }
        // commit is asynchronous, so the change is applied on a later pass of the main loop.
        transaction.commit();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only auto-repeated key-downs (repeat count above 0) are throttled. First presses and
        // key-ups always pass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0) {
            // Returning true consumes the event, so the views never receive it and focus does not
            // move.
            if (seeking) return true;
            seeking = true;
            App.postToMainDelayed(seekEnd, 100L);
        }
        return super.dispatchKeyEvent(event);
    }
}
