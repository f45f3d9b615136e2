/*
 * Shows the current profile's watch history as a grid and lets the user leave the adapter's edit
 * mode with the back key. applyViewBinding inflates the layout and stores the checked views in
 * binding, which every later method reads. applyContentView sets up the grid, then calls
 * loadHistory to fill the adapter from the database. A type 5 RefreshEvent, delivered on the main
 * thread, reruns loadHistory so the grid follows database changes.
 */
package com.zennovio.android.tv.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HistoryAdapter;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.custom.CustomTopBar;
import com.ytmh.phone.tv.R;

import event.RefreshEvent;

import java.util.List;

import core.LayoutBinding;

import app.config.HistoryEntity;

import org.greenrobot.eventbus.ThreadMode;

import app.site.ProfileUtil;

import base.BaseActivity;

import ui.binding.TopBarViewHolder;

import decoration.SpaceItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import app.util.AppUtils;

import settings.Setting;

public class HistoryActivity extends BaseActivity implements HistoryAdapter.Listener {

    public static final int MODE_DEFAULT = 0;
    public TopBarViewHolder binding;
    public HistoryAdapter adapter;

    @Override
    public final LayoutBinding applyViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_histort, null, false);
        // missingId always holds the ID about to be checked, so the exception names the first
        // absent view: if actionBar is found but recycler is not, the message names recycler.
        int missingId = R.id.actionBar;
        CustomTopBar topBar = (CustomTopBar) AppUtils.findChildViewById(view, R.id.actionBar);
        if (topBar != null) {
            missingId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) AppUtils.findChildViewById(view, R.id.recycler);
            if (recycler != null) {
                // 最后一个参数区分布局类型（历史记录为 0）
                return binding = new TopBarViewHolder((LinearLayout) view, topBar, recycler, 0);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyContentView() {

        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.setItemAnimator(null);
        // The adapter is created here before loadHistory runs, because loadHistory writes into
        // adapter.items and would fail on a null adapter.
        binding.recyclerList.setAdapter(adapter = new HistoryAdapter(this));
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this, Setting.getColumns()));
        // The column count from Setting is passed to both the grid and the spacing decoration, so
        // the spacing is computed for the same number of columns the grid lays out.
        binding.recyclerList.addItemDecoration(new SpaceItemDecoration(Setting.getColumns(), 16));

        binding.topBar.setTitleText("历史记录");
        binding.topBar.setIntroText("长按删除、单击播放");
        loadHistory();
    }

    public final void loadHistory() {
        int profileId = ProfileUtil.getProfileId();
        // Only rows for the active profile ID are fetched, and the list is returned directly
        // rather than through a callback.
        List<HistoryEntity> list = AppDatabase.get().historyDao().findByProfile(profileId);
        // The list is replaced in full: clear then addAll, so an empty query result leaves an
        // empty grid and duplicates never build up across reloads.
        adapter.items.clear();
        adapter.items.addAll(list);
        // With no diffing, every visible item is rebound on each reload.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // In edit mode the first back press only leaves edit mode, and a second press closes the
        // screen.
        if (adapter.editMode)
            adapter.setEditMode(false);
        else
            super.onBackPressed();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // 5：历史记录刷新
        if (event.type == 5) {
            loadHistory();
        }
    }

}
