// Stand-in for the player library's media source list: the event listener its forwarding listener reports to.
package app.tv.callback;

import mediasource.MediaSource;

public class MediaSourceList {
    public EventListener eventListener;

    public interface EventListener {
        void onPeriodEvent(int windowIndex, MediaSource.MediaPeriodId periodId);
    }

    public static final class ForwardingEventListener {
        public MediaSourceList this$0;
    }
}
