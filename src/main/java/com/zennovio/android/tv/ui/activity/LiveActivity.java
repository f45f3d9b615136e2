/*
 * Shows channel groups and plays one channel at a time. applyContentView builds two leanback
 * adapters over one presenter, then uses an already loaded list or loads one, calling setGroups on
 * success and on error alike. setGroups puts a built group of kept channels at position 0 before
 * the loaded groups. setGroup fills the channel list, and setChannel plays one entry with a
 * wrapping index. Up and down with the lists hidden post a UiRunnable with a neighbouring index,
 * and the static channelIndex holds the playing position between these calls.
 */
package com.zennovio.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;
import com.ytmh.phone.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.config.Channel;
import app.config.ChannelGroup;
import app.dispatch2.UiRunnable;
import app.player.PlayerManager;
import app.site.LiveSourceManager;
import app.ui.handler.LiveArtworkTarget;
import app.ui.handler.MultiLongClickListener;
import app.ui.live.ChannelPresenter;
import app.util.TextUtil;
import app.util.ToastUtil;
import app.tv.callback.TaskCallback;
import base.BaseActivity;
import core.LayoutBinding;
import ui.binding.LiveBinding;

/**
 * The live screen: the groups and channels of the live list (LiveSourceManager, loaded here when
 * Home has not), the kept channels first. The player gets the playing channel's address, and the
 * player view shows its logo as artwork.
 */
public class LiveActivity extends BaseActivity {
    // The position of the playing channel in the channel list.
    public static int channelIndex;
    public LiveBinding binding;
    public final State state = new State();
    /**
     * Position 0 holds the kept group that setGroups adds first, so the loaded group at list index
     * i sits at i + 1.
     */
    public ArrayObjectAdapter groupAdapter;
    public ArrayObjectAdapter channelAdapter;
    /**
     * One player for the whole life of this screen; setChannel hands it each new address.
     */
    public final PlayerManager playback = new PlayerManager();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    public LayoutBinding applyViewBinding() {
        return binding = new LiveBinding(getLayoutInflater().inflate(R.layout.activity_live, null, false));
    }

    @Override
    public void applyContentView() {
        ChannelPresenter presenter = new ChannelPresenter(this);
        groupAdapter = new ArrayObjectAdapter(presenter);
        channelAdapter = new ArrayObjectAdapter(presenter);
        binding.group.setAdapter(new ItemBridgeAdapter(groupAdapter));
        binding.channel.setAdapter(new ItemBridgeAdapter(channelAdapter));
        LiveSourceManager manager = LiveSourceManager.Holder.INSTANCE;
        // A list that is already loaded is shown at once, without a reload.
        if (manager.current != null) {
            setGroups();
            return;
        }
        manager.init();
        // Success and error both end in setGroups, so the kept group and the empty text still
        // appear when loading fails.
        manager.load(new TaskCallback() {
            @Override
            public void onSuccess() {
                setGroups();
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
                setGroups();
            }
        });
    }

    @Override
    public void applyListeners() {
        binding.playerView.setOnClickListener(v -> showUi());
        binding.playerView.setOnLongClickListener(new MultiLongClickListener(this, 1));
    }

    /**
     * Shows the groups of the loaded live list after the group of kept channels.
     */
    private void setGroups() {
        ChannelGroup keep = new ChannelGroup(getString(R.string.live_keep));
        List<ChannelGroup> groups = LiveSourceManager.Holder.INSTANCE.current;
        // A failed or empty load leaves current null, which is treated as no groups.
        if (groups == null) groups = new ArrayList<>();
        for (ChannelGroup group : groups) {
            for (Channel channel : group.getChannels()) {
                // One database lookup per channel by name; a name that appears in several groups
                // is added to the kept group once for each.
                if (AppDatabase.get().keepDao().find(channel.getName()) != null) keep.add(channel);
            }
        }
        groupAdapter.add(keep);
        // Inserting at index 1 places the loaded groups after the kept group.
        groupAdapter.addAll(1, groups);
        // Opens the kept group unless it is empty and loaded groups exist. For example, with no
        // kept channels and three groups, group 1 (the first loaded one) is shown.
        setGroup(keep.getChannels().isEmpty() && !groups.isEmpty() ? 1 : 0);
        // An empty chosen group shows the empty text and plays nothing, leaving the lists on
        // screen.
        if (channelAdapter.size() == 0) binding.info.setText(R.string.live_empty);
        else setChannel(0);
    }

    public void setGroup(int position) {
        state.group = position;
        channelAdapter.clear();
        // The cast holds because setGroups adds only ChannelGroup objects to groupAdapter.
        channelAdapter.addAll(0, ((ChannelGroup) groupAdapter.get(position)).getChannels());
    }

    /**
     * Plays the channel at position in the channel list; past either end it wraps round.
     */
    public void setChannel(int position) {
        int count = channelAdapter.size();
        if (count == 0) return;
        // The double modulo keeps negative positions in range: with 5 channels, -1 becomes 4 and 5
        // becomes 0.
        channelIndex = (position % count + count) % count;
        Channel channel = (Channel) channelAdapter.get(channelIndex);
        binding.info.setText(channel.getName());
        // Address and logo both pass through convertUrl before use; 0 is passed to play as its
        // second argument.
        playback.play(TextUtil.convertUrl(channel.getUrl()), 0);
        // Glide delivers the logo to a LiveArtworkTarget bound to this screen, which displays it
        // in the player view as artwork.
        Glide.with(this).load(TextUtil.convertUrl(channel.getLogo())).into(new LiveArtworkTarget(this));
        // Playing hides the lists and gives the player the focus, and that hidden state is what
        // lets up and down switch channels.
        hideUi();
    }

    public PlayerView getPlayerView() {
        return binding.playerView;
    }

    public void onArtworkChanged() {
        binding.playerView.invalidate();
    }

    public void showUi() {
        binding.widget.setVisibility(View.VISIBLE);
        binding.channel.requestFocus();
    }

    public void hideUi() {
        binding.widget.setVisibility(View.GONE);
        binding.playerView.requestFocus();
    }

    /**
     * With the lists hidden, up and down switch to the previous and next channel.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        boolean zap = code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_DOWN;
        if (zap && binding.widget.getVisibility() != View.VISIBLE) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only key-down posts a switch. The index can run past either end, for example -1
                // from the first channel.
                App.postToMain(new UiRunnable(this, channelIndex + (code == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1), 2));
            }
            // The matching key-up is consumed too, so the focus system never receives an up key
            // without its down key.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // With no channels, back leaves the screen instead of hiding the lists, since there would
        // be nothing to play.
        if (binding.widget.getVisibility() == View.VISIBLE && channelAdapter.size() > 0) hideUi();
        else super.onBackPressed();
    }

    /**
     * Whether the channel list is locked against changes, and which group it shows (0 = kept).
     */
    public static final class State {
        public boolean locked;
        public int group;

        public boolean isLocked() {
            return locked;
        }

        /**
         * Group 0 is the kept group built in setGroups.
         */
        public boolean isKeepGroup() {
            return group == 0;
        }
    }
}
