/*
 * Builds a readable label for a media track from its TrackFormat using localized resource strings.
 * getTrackLabel infers the track type and joins role, resolution and bitrate for video, language,
 * channel and bitrate for audio, or language alone for anything else. joinLabels skips empty parts
 * and combines the rest through the exo_item_list format, and an empty result becomes the
 * "unknown" string.
 */
package app.subtitle;

import android.content.res.Resources;
import android.text.TextUtils;

import com.ytmh.phone.tv.R;

import app.media.MimeTypeUtil;
import app.media.TrackFormat;

import java.util.Locale;
import java.util.Objects;

import app.util.Platform;

public final class TrackLabelFormatter implements TrackLabelSource {

  public final Resources resources;

  public TrackLabelFormatter(Resources resources) {
    this.resources = Objects.requireNonNull(resources);
  }

  @Override
  public String getTrackLabel(TrackFormat format) {
    // Track types: -1 unknown, 1 audio, 2 video
    int trackType = MimeTypeUtil.getTrackType(format.sampleMimeType);
    // When the sample MIME type gives no type, codecs are checked first, then dimensions, then
    // audio fields; for example, unknown codecs with width 1920 make the track video.
    if (trackType == -1) {
      if (MimeTypeUtil.getVideoMimeType(format.codecs) != null) {
        trackType = 2;
      } else if (MimeTypeUtil.getAudioMimeType(format.codecs) != null) {
        trackType = 1;
      } else if (format.width != -1 || format.height != -1) {
        trackType = 2;
      } else if (format.channelCount != -1 || format.sampleRate != -1) {
        trackType = 1;
      }
    }
    String trackLabel;
    if (trackType == 2) {
      trackLabel =
          joinLabels(
              getRoleLabel(format),
              getResolutionLabel(format),
              getBitrateLabel(format));
    } else if (trackType == 1) {
      trackLabel =
          joinLabels(
              getLanguageLabel(format),
              getAudioChannelCountLabel(format),
              getBitrateLabel(format));
    } else {
      trackLabel = getLanguageLabel(format);
    }
    // An empty result is replaced by the localized "unknown" string, so the method never returns
    // "".
    return trackLabel.length() == 0
        ? resources.getString(R.string.exo_track_unknown)
        : trackLabel;
  }

  private String getResolutionLabel(TrackFormat format) {
    int width = format.width;
    int height = format.height;
    // Both dimensions must be known; a width without a height gives "".
    return width == -1 || height == -1
        ? ""
        : resources.getString(R.string.exo_track_resolution, width, height);
  }

  public String getLanguageLabel(TrackFormat format) {
    String language = format.language;
    // "und" is treated the same as no language.
    if (TextUtils.isEmpty(language) || "und".equals(language)) {
      language = "";
    } else {
      Locale languageLocale =
          Platform.SDK_INT >= 21
              ? Locale.forLanguageTag(language)
              : new Locale(language);
      Locale displayLocale = Platform.getDisplayLocale();
      String languageName = languageLocale.getDisplayName(displayLocale);
      if (!TextUtils.isEmpty(languageName)) {
        try {
          // Upper-cases only the first code point in the display locale, for example "français"
          // becomes "Français"; an empty name would throw and keep the name as it is.
          int firstCodePointLength = languageName.offsetByCodePoints(0, 1);
          language =
              languageName.substring(0, firstCodePointLength).toUpperCase(displayLocale)
                  + languageName.substring(firstCodePointLength);
        } catch (IndexOutOfBoundsException e) {
          language = languageName;
        }
      } else {
        language = "";
      }
    }
    String roleLabel = getRoleLabel(format);
    String labelInParts = joinLabels(language, roleLabel);
    // format.label is used only when both the language and the role label are empty.
    return TextUtils.isEmpty(labelInParts) ? TextUtils.isEmpty(format.label) ? "" : format.label : labelInParts;
  }

  private String getAudioChannelCountLabel(TrackFormat format) {
    int channelCount = format.channelCount;
    // Values below 1 give ""; 6 and 7 both map to 5.1, 8 to 7.1, and any other count above 2, such
    // as 4, maps to generic surround.
    if (channelCount == -1 || channelCount < 1) {
      return "";
    }
    switch (channelCount) {
      case 1:
        return resources.getString(R.string.exo_track_mono);
      case 2:
        return resources.getString(R.string.exo_track_stereo);
      case 6:
      case 7:
        return resources.getString(R.string.exo_track_surround_5_point_1);
      case 8:
        return resources.getString(R.string.exo_track_surround_7_point_1);
      default:
        return resources.getString(R.string.exo_track_surround);
    }
  }

  public String getBitrateLabel(TrackFormat format) {
    int bitrate = format.bitrate;
    // Bits per second are shown in Mbps; for example, 2500000 is passed as 2.5f.
    return bitrate == -1
        ? ""
        : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
  }

  public String getRoleLabel(TrackFormat format) {
    String roles = "";
    // Flags are checked in a fixed order, so the joined labels always appear in this order.
    if ((format.roleFlags & 2) != 0) {
      roles = resources.getString(R.string.exo_track_role_alternate);
    }
    if ((format.roleFlags & 4) != 0) {
      roles = joinLabels(roles, resources.getString(R.string.exo_track_role_supplementary));
    }
    if ((format.roleFlags & 8) != 0) {
      roles = joinLabels(roles, resources.getString(R.string.exo_track_role_commentary));
    }
    // Either of the two bits in 0x440 adds the closed-captions label.
    if ((format.roleFlags & 0x440) != 0) {
      roles = joinLabels(roles, resources.getString(R.string.exo_track_role_closed_captions));
    }
    return roles;
  }

  /**
   * Each label must be non-null, since length() is called on every one.
   */
  public String joinLabels(String... labels) {
    String combined = "";
    for (String label : labels) {
      if (label.length() > 0) {
        if (TextUtils.isEmpty(combined)) {
          combined = label;
        } else {
          // Labels are nested pairwise; for a, b and c the result is item_list(item_list(a, b),
          // c).
          combined = resources.getString(R.string.exo_item_list, combined, label);
        }
      }
    }
    return combined;
  }
}
