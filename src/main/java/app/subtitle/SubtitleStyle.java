/*
 * Holds subtitle colors, edge settings and a typeface, and builds them from the platform's
 * CaptionStyle. fromCaptionStyle picks a builder by SDK level: the newer one falls back to DEFAULT
 * for each attribute the user has not set, and the older one copies the fields directly.
 */
package app.subtitle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager.CaptionStyle;

import app.util.Platform;

public final class SubtitleStyle {

  /**
   * Chooses a builder by Platform.SDK_INT, with 21 as the threshold.
   */
  public static SubtitleStyle fromCaptionStyle(CaptionStyle captionStyle) {
    if (Platform.SDK_INT >= 21) {
      return createFromCaptionStyleV21(captionStyle);
    } else {
      return createFromCaptionStyleV19(captionStyle);
    }
  }

  /**
   * White text on a black background, a transparent window, no edge and a null typeface.
   */
  public static final SubtitleStyle DEFAULT =
      new SubtitleStyle(
          Color.WHITE,
          Color.BLACK,
          Color.TRANSPARENT,
              CaptionStyle.EDGE_TYPE_NONE,
          Color.WHITE,
          null);
  /**
   * Colors are packed ARGB ints as used by android.graphics.Color.
   */
  public final int foregroundColor;
  public final int backgroundColor;

  public final int windowColor;
  /**
   * One of CaptionStyle's EDGE_TYPE constants.
   */
  public final int edgeType;
  public final int edgeColor;

  /**
   * May be null, as in DEFAULT.
   */
  public final Typeface typeface;

  public SubtitleStyle(
      int foregroundColor,
      int backgroundColor,
      int windowColor,
      int edgeType,
      int edgeColor,
      Typeface typeface) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
    this.windowColor = windowColor;
    this.edgeType = edgeType;
    this.edgeColor = edgeColor;
    this.typeface = typeface;
  }

  /**
   * Each attribute without a user setting takes DEFAULT's value; the typeface is always taken from
   * the caption style.
   */
  private static SubtitleStyle createFromCaptionStyleV21(CaptionStyle captionStyle) {
    return new SubtitleStyle(
            captionStyle.hasForegroundColor()
                ? captionStyle.foregroundColor
                : DEFAULT.foregroundColor,
            captionStyle.hasBackgroundColor()
                ? captionStyle.backgroundColor
                : DEFAULT.backgroundColor,
            captionStyle.hasWindowColor()
                ? captionStyle.windowColor
                : DEFAULT.windowColor,
            captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
            captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
            captionStyle.getTypeface());
  }

  /**
   * Fields are read without has-checks, so unset values are copied as they are.
   */
  private static SubtitleStyle createFromCaptionStyleV19(CaptionStyle captionStyle) {
    return new SubtitleStyle(
        captionStyle.foregroundColor,
        captionStyle.backgroundColor,
        DEFAULT.windowColor, // There's no equivalent in the old API
        captionStyle.edgeType,
        captionStyle.edgeColor,
          captionStyle.getTypeface());
  }
}
