/*
 * Lists the device's launchable apps, except this one, in a grid with the shared title bar and
 * shows their count in the subtitle. scan() collects them from two launcher categories, keeping
 * one row per package; a click goes to ItemClickHandler kind 1 and a long press to CallbackAdapter
 * kind 0. showOptions() finds the app in the focused row and opens either its system info page or
 * the uninstall request.
 */
package com.zennovio.android.tv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.SearchResultAdapter;
import app.handler.ItemClickHandler;
import app.tv.callback.CallbackAdapter;
import base.BaseActivity;
import core.LayoutBinding;
import ui.binding.TopBarViewHolder;

/**
 * The installed apps that can be launched; a long press on one offers its info page or removal.
 */
public final class AppsActivity extends BaseActivity {
    public TopBarViewHolder binding;
    /**
     * Built with false, where the search screen builds the same adapter with true.
     */
    public final SearchResultAdapter adapter = new SearchResultAdapter(false);

    @Override
    public LayoutBinding applyViewBinding() {
        // Uses the same grid layout and title bar as CollectActivity.
        return binding = CollectActivity.grid(this);
    }

    /**
     * The launchable apps but this one, as rows {label, package, package}; also the home screen's
     * app picker (SelectDialog) lists them.
     */
    public static List<String[]> scan(Context context) {
        PackageManager pm = context.getPackageManager();
        // Keyed by package with insertion order kept, so the list order follows the order packages
        // are first found.
        Map<String, String[]> apps = new LinkedHashMap<>();
        // TV launcher activities are queried first, so a package found in both categories keeps
        // its TV entry and label.
        for (String category : new String[]{Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER}) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(category), 0)) {
                String pkg = info.activityInfo.packageName;
                // putIfAbsent leaves an earlier row in place; an app with two launcher activities
                // is listed once.
                if (!pkg.equals(context.getPackageName())) apps.putIfAbsent(pkg, new String[]{info.loadLabel(pm).toString(), pkg, pkg});
            }
        }
        return new ArrayList<>(apps.values());
    }

    @Override
    public void applyContentView() {
        List<String[]> apps = scan(this);
        binding.topBar.setTitleText("我的应用");
        binding.topBar.setIntroText("共 " + apps.size() + " 个应用，长按查看更多操作");
        // The column count is CollectActivity's shared static spanCount.
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this, CollectActivity.spanCount));
        binding.recyclerList.setAdapter(adapter);
        adapter.setNewData(apps);
        adapter.setOnItemClickListener(new ItemClickHandler(this, 1));
        adapter.setOnItemLongClickListener(new CallbackAdapter(this, 0));
    }

    /**
     * Options for the focused app.
     */
    public void showOptions() {
        View row = binding.recyclerList.getFocusedChild();
        // getFocusedChild gives the direct list child holding the focus; with nothing focused
        // there is no app and no dialog is shown.
        String[] app = row == null ? null : adapter.getItem(binding.recyclerList.getChildAdapterPosition(row));
        if (app == null) return;
        // A package URI, the form that both the app details settings screen and ACTION_DELETE
        // take.
        Uri uri = Uri.fromParts("package", app[1], null);
        new AlertDialog.Builder(this).setTitle(app[0]).setItems(new String[]{"应用信息", "卸载"}, (dialog, which) -> {
            // Choice 0 opens the app's details settings; choice 1 asks the system to uninstall the
            // package.
            startActivity(new Intent(which == 0 ? Settings.ACTION_APPLICATION_DETAILS_SETTINGS : Intent.ACTION_DELETE, uri));
        }).show();
    }
}
