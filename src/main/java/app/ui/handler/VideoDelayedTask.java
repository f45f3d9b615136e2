/*
 * Periodic network-speed refresher for the video screen. Mode 0 writes the speed into the controls
 * overlay and posts the activity's netSpeedTask again after 500 ms; any other mode does the same
 * for the side panel with smallNetSpeedTask. The loop continues through whichever runnables those
 * fields hold.
 */
package app.ui.handler;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import app.util.AppUtils;

public final class VideoDelayedTask implements Runnable {

    public final int mode;
    public final VideoActivity activity;

    public VideoDelayedTask(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // 刷新网速显示，500 毫秒后再次执行
        switch (mode) {
            case 0 -> {
                VideoActivity mainActivity = activity;
                
                AppUtils.showNetSpeed(mainActivity.binding.controlsBinding.netSpeed);
                
                App.postToMainDelayed(mainActivity.netSpeedTask, 500L);
            }
            default -> {
                VideoActivity mainActivity = activity;
                
                AppUtils.showNetSpeed(mainActivity.binding.sideBinding.netSpeed);

                App.postToMainDelayed(mainActivity.smallNetSpeedTask, 500L);
            }
        }
    }
}
