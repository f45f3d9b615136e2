/*
 * Checks how TrackLabelFormatter joins the known parts of a track with a full-width comma. An
 * audio track gets language, channel layout and bitrate. A video track gets its role label and
 * size. A track with nothing set gets a single unknown label.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;

import app.media.TrackFormat;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackLabelFormatterTest {

    @Test
    public void labelsJoinTheKnownPartsOfATrack() {
        // The English default locale makes the language name for "fr" come out the same on every
        // machine.
        Locale.setDefault(Locale.ENGLISH);
        TrackLabelFormatter formatter = new TrackLabelFormatter(RuntimeEnvironment.getApplication().getResources());

        TrackFormat audio = new TrackFormat();
        audio.codecs = "mp4a.40.2";
        audio.language = "fr";
        // Six channels produce the 5.1 surround label.
        audio.channelCount = 6;
        // 2,500,000 bits per second is divided by a million and printed with two decimals as 2.50
        // Mbps.
        audio.bitrate = 2500000;
        assertEquals("French，5.1 环绕声，2.50 Mbps", formatter.getTrackLabel(audio));

        TrackFormat video = new TrackFormat();
        video.width = 1280;
        video.height = 720;
        video.roleFlags = 0x400;
        assertEquals("隐藏式字幕，1280 × 720", formatter.getTrackLabel(video));

        assertEquals("未知", formatter.getTrackLabel(new TrackFormat()));
    }
}
