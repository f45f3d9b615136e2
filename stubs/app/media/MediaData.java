// Stand-in for media3's Metadata: the entries decoded from one input buffer.
package app.media;

public final class MediaData {

    public final Object[] entries;

    public MediaData(Object... entries) {
        this.entries = entries;
    }
}
