/*
 * Value key pairing an integer level with a boolean flag; equal keys share a hash, and DEFAULT
 * holds level 0 with flag false.
 */
package app.tv.callback;

public final class CacheKey {
    public static final CacheKey DEFAULT = new CacheKey(0, false);

    public final int level;
    public final boolean flag;

    public CacheKey(final int level, final boolean flag) {
        this.level = level;
        this.flag = flag;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || CacheKey.class != o.getClass()) return false;
        CacheKey key = (CacheKey) o;
        return level == key.level && flag == key.flag;
    }

    @Override
    public int hashCode() {
        // Packs the flag into the low bit under the shifted level, so level 3 with flag true gives
        // (3 << 1) + 1 = 7, and with flag false gives 6.
        return (level << 1) + (flag ? 1 : 0);
    }
}
