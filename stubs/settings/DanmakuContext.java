// Stand-in for the danmaku library's drawing settings; the stand-in danmaku view draws nothing.
package settings;

public final class DanmakuContext {
}
