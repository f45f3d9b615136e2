// Stand-in for the danmaku library's timer.
package timing;

public final class DanmakuTimer {
}
