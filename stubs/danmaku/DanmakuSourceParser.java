// Stand-in for the danmaku source parser: keeps the source text; the stand-in danmaku view draws no comments from it.
package danmaku;

import parsing.DanmakuParser;

public final class DanmakuSourceParser extends DanmakuParser {
    public final String source;

    public DanmakuSourceParser(String source) {
        this.source = source;
    }
}
