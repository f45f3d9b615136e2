// Stand-in for the danmaku source parser; the stand-in danmaku view draws no comments, so it reads nothing.
package danmaku;

import parsing.DanmakuParser;

public final class DanmakuSourceParser extends DanmakuParser {

    public DanmakuSourceParser(String source) {
    }
}
