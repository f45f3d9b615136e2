/*
 * Shows all saved favourites as a grid, reloads them when asked, and offers a static start helper
 * to open the screen. applyViewBinding checks the top bar and recycler and stores them in binding.
 * applyContentView sets the titles, wires the grid and adapter, then calls loadKeep to copy the
 * favourites from the database into the adapter. A type 6 RefreshEvent on the main thread reloads
 * the list, and back presses leave edit mode before closing.
 */
package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.KeepAdapter;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.custom.CustomTopBar;
import com.ytmh.phone.tv.R;

import event.RefreshEvent;

import java.util.List;

import core.LayoutBinding;

import app.config.KeepEntity;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import ui.binding.TopBarViewHolder;

import decoration.SpaceItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import app.util.AppUtils;

import settings.Setting;

public class KeepActivity extends BaseActivity implements KeepAdapter.Listener {

    public static final int MODE_DEFAULT = 0;
    public TopBarViewHolder binding;
    public KeepAdapter adapter;

    @Override
    public final LayoutBinding applyViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_keep, null, false);
        // missingId is moved forward before each lookup, so the thrown message names whichever
        // view was absent first, actionBar or recycler.
        int missingId = R.id.actionBar;
        CustomTopBar topBar = (CustomTopBar) AppUtils.findChildViewById(view, R.id.actionBar);
        if (topBar != null) {
            missingId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) AppUtils.findChildViewById(view, R.id.recycler);
            if (recycler != null) {
                // 最后一个参数区分布局类型（收藏为 1）
                return binding = new TopBarViewHolder((LinearLayout) view, topBar, recycler, 1);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyContentView() {
        binding.topBar.setTitleText("我的收藏");
        binding.topBar.setIntroText("长按删除、单击播放");
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.setItemAnimator(null);
        // The adapter must exist before loadKeep runs, since loadKeep writes straight into
        // adapter.items.
        binding.recyclerList.setAdapter(adapter = new KeepAdapter(this));
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this, Setting.getColumns()));
        // The column count is read twice from Setting so the grid span and the spacing decoration
        // use the same number.
        binding.recyclerList.addItemDecoration(new SpaceItemDecoration(Setting.getColumns(), 16));
        loadKeep();
    }

    public final void loadKeep() {
        // Unlike the history screen, favourites are not filtered by profile; findAll returns every
        // row.
        List<KeepEntity> list = AppDatabase.get().keepDao().findAll();
        // Clearing before addAll makes each reload replace the list instead of appending, and an
        // empty result shows an empty grid.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // Back first leaves edit mode if it is on; only when edit mode is off does the screen
        // close.
        if (adapter.editMode)
            adapter.setEditMode(false);
        else
            super.onBackPressed();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // 6：收藏刷新
        if (event.type == 6) {
            // Any other event type is ignored here, so only type 6 triggers a database reload.
            loadKeep();
        }
    }

    /**
     * Launches the screen from the given activity with a plain intent that carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

}
