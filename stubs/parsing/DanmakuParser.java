// Stand-in for the danmaku library's parser base: holds the timer a parser may bring.
package parsing;

import timing.DanmakuTimer;

public abstract class DanmakuParser {
    public DanmakuTimer timer;
}
