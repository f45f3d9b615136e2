// Stand-in for the media3 track name provider interface (renamed).
package app.subtitle;

import app.media.TrackFormat;

public interface TrackLabelSource {

    String getTrackLabel(TrackFormat format);
}
