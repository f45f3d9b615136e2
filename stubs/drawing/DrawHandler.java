// Stand-in for the danmaku library's draw handler: holds the settings, parser and timer a view is prepared with; draws nothing.
package drawing;

import android.os.Handler;
import android.os.Looper;

import parsing.DanmakuParser;
import settings.DanmakuContext;
import timing.DanmakuTimer;

public class DrawHandler extends Handler {
    public DanmakuContext config;
    public DanmakuParser parser;
    public DanmakuTimer timer;
    public Callback callback;
    public boolean ready;
    public FrameCallback frameCallback;

    public DrawHandler(Looper looper) {
        super(looper);
    }

    public interface Callback {
    }

    public class FrameCallback {
    }
}
