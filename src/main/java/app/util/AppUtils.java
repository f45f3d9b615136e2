/*
 * Static helpers for byte streams, compression, file locations, XML pull parsing, argument checks,
 * Opus timing and a network speed label, plus instance methods that satisfy several interface
 * contracts. The stream helpers build on readBytes: fixed-length strings and little-endian
 * integers read through it, and the write side mirrors it through writeLittleEndian. File helpers
 * resolve folders under the app cache, the app files directory or external storage, creating
 * folders on demand. The instance methods act as a Glide transcoder that turns a GIF into its raw
 * bytes, a Base64 string codec that ignores its key, an HTTP converter that returns the body text,
 * and an extractor output that discards every track. showNetSpeed and resetNetSpeed share the
 * static lastRxKb and lastTime, so each speed reading depends on the previous call.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Trace;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.savedstate.SavedStateRegistryOwner;

import buffer.ByteBufferUtil;

import cipher.StringCipher;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.material.shape.ShapePath;
import com.zennovio.android.tv.App;

import core.AppContext;

import datasource.DataSource;
import datasource.DataSpec;

import extractor.DiscardingTrackOutput;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import fields.FieldSet;
import fields.FullFieldSet;
import fields.ShortFieldSet;

import gif.GifDrawable;

import http.Converter;
import http.TextCodec;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import media.ParserException;

import mediacommon.BundleUtil;
import mediacommon.Util;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import validation.ValidationException;

public class AppUtils implements ResourceTranscoder, com.bumptech.glide.manager.f_2, StringCipher, Converter, ExtractorOutput, TextCodec {
   // Last total received kilobytes and the time it was sampled, used for the speed display
   public static long lastRxKb;
   public static long lastTime;
   public static ArrayList items;
   public static final int DEFAULT_INDEX;
   /**
    * When passed to obtainStyledAttributes, each of these int arrays gives the order of the
    * returned TypedArray. Entry i of an array is read at index i, so reordering or inserting ids
    * shifts every later index.
    */
   public static final int[] BASE_GRID_VIEW;
   public static final int[] HORIZONTAL_GRID_VIEW;
   public static final int[] VERTICAL_GRID_VIEW;
   public static final int[] ASPECT_RATIO_FRAME_LAYOUT;
   public static final int[] TIME_BAR;
   public static final int[] PLAYER_CONTROL_VIEW;
   public static final int[] PLAYER_VIEW;
   public static final int[] CHECK_BOX_PREFERENCE;
   public static final int[] DIALOG_PREFERENCE;
   public static final int[] EDIT_TEXT_PREFERENCE;
   public static final int[] LIST_PREFERENCE;
   public static final int[] MULTI_SELECT_LIST_PREFERENCE;
   public static final int[] PREFERENCE;
   public static final int[] PREFERENCE_GROUP;
   public static final int[] PREFERENCE_IMAGE_VIEW;
   public static final int[] SEEK_BAR_PREFERENCE;
   public static final int[] SWITCH_PREFERENCE;
   public static final int[] SWITCH_PREFERENCE_COMPAT;

   public AppUtils() {
   }

   static {
      DEFAULT_INDEX = 0;
      BASE_GRID_VIEW = new int[]{android.R.attr.gravity, android.R.attr.horizontalSpacing, android.R.attr.verticalSpacing,
            com.ytmh.phone.tv.R.attr.focusOutEnd, com.ytmh.phone.tv.R.attr.focusOutFront,
            com.ytmh.phone.tv.R.attr.focusOutSideEnd, com.ytmh.phone.tv.R.attr.focusOutSideStart,
            com.ytmh.phone.tv.R.attr.horizontalMargin, com.ytmh.phone.tv.R.attr.verticalMargin};
      HORIZONTAL_GRID_VIEW = new int[]{com.ytmh.phone.tv.R.attr.numberOfRows, com.ytmh.phone.tv.R.attr.rowHeight};
      VERTICAL_GRID_VIEW = new int[]{com.ytmh.phone.tv.R.attr.columnWidth, com.ytmh.phone.tv.R.attr.numberOfColumns};
      ASPECT_RATIO_FRAME_LAYOUT = new int[]{com.ytmh.phone.tv.R.attr.resize_mode};
      TIME_BAR = new int[]{com.ytmh.phone.tv.R.attr.ad_marker_color, com.ytmh.phone.tv.R.attr.ad_marker_width,
            com.ytmh.phone.tv.R.attr.bar_gravity, com.ytmh.phone.tv.R.attr.bar_height,
            com.ytmh.phone.tv.R.attr.buffered_color, com.ytmh.phone.tv.R.attr.played_ad_marker_color,
            com.ytmh.phone.tv.R.attr.played_color, com.ytmh.phone.tv.R.attr.scrubber_color,
            com.ytmh.phone.tv.R.attr.scrubber_disabled_size, com.ytmh.phone.tv.R.attr.scrubber_dragged_size,
            com.ytmh.phone.tv.R.attr.scrubber_drawable, com.ytmh.phone.tv.R.attr.scrubber_enabled_size,
            com.ytmh.phone.tv.R.attr.touch_target_height, com.ytmh.phone.tv.R.attr.unplayed_color};
      PLAYER_CONTROL_VIEW = new int[]{com.ytmh.phone.tv.R.attr.ad_marker_color, com.ytmh.phone.tv.R.attr.ad_marker_width,
            com.ytmh.phone.tv.R.attr.animation_enabled, com.ytmh.phone.tv.R.attr.bar_gravity,
            com.ytmh.phone.tv.R.attr.bar_height, com.ytmh.phone.tv.R.attr.buffered_color,
            com.ytmh.phone.tv.R.attr.controller_layout_id, com.ytmh.phone.tv.R.attr.played_ad_marker_color,
            com.ytmh.phone.tv.R.attr.played_color, com.ytmh.phone.tv.R.attr.repeat_toggle_modes,
            com.ytmh.phone.tv.R.attr.scrubber_color, com.ytmh.phone.tv.R.attr.scrubber_disabled_size,
            com.ytmh.phone.tv.R.attr.scrubber_dragged_size, com.ytmh.phone.tv.R.attr.scrubber_drawable,
            com.ytmh.phone.tv.R.attr.scrubber_enabled_size, com.ytmh.phone.tv.R.attr.show_fastforward_button,
            com.ytmh.phone.tv.R.attr.show_next_button, com.ytmh.phone.tv.R.attr.show_previous_button,
            com.ytmh.phone.tv.R.attr.show_rewind_button, com.ytmh.phone.tv.R.attr.show_shuffle_button,
            com.ytmh.phone.tv.R.attr.show_subtitle_button, com.ytmh.phone.tv.R.attr.show_timeout,
            com.ytmh.phone.tv.R.attr.show_vr_button, com.ytmh.phone.tv.R.attr.time_bar_min_update_interval,
            com.ytmh.phone.tv.R.attr.touch_target_height, com.ytmh.phone.tv.R.attr.unplayed_color};
      PLAYER_VIEW = new int[]{com.ytmh.phone.tv.R.attr.ad_marker_color, com.ytmh.phone.tv.R.attr.ad_marker_width,
            com.ytmh.phone.tv.R.attr.animation_enabled, com.ytmh.phone.tv.R.attr.artwork_display_mode,
            com.ytmh.phone.tv.R.attr.auto_show, com.ytmh.phone.tv.R.attr.bar_gravity,
            com.ytmh.phone.tv.R.attr.bar_height, com.ytmh.phone.tv.R.attr.buffered_color,
            com.ytmh.phone.tv.R.attr.controller_layout_id, com.ytmh.phone.tv.R.attr.default_artwork,
            com.ytmh.phone.tv.R.attr.hide_during_ads, com.ytmh.phone.tv.R.attr.hide_on_touch,
            com.ytmh.phone.tv.R.attr.keep_content_on_player_reset, com.ytmh.phone.tv.R.attr.played_ad_marker_color,
            com.ytmh.phone.tv.R.attr.played_color, com.ytmh.phone.tv.R.attr.player_layout_id,
            com.ytmh.phone.tv.R.attr.repeat_toggle_modes, com.ytmh.phone.tv.R.attr.resize_mode,
            com.ytmh.phone.tv.R.attr.scrubber_color, com.ytmh.phone.tv.R.attr.scrubber_disabled_size,
            com.ytmh.phone.tv.R.attr.scrubber_dragged_size, com.ytmh.phone.tv.R.attr.scrubber_drawable,
            com.ytmh.phone.tv.R.attr.scrubber_enabled_size, com.ytmh.phone.tv.R.attr.show_buffering,
            com.ytmh.phone.tv.R.attr.show_shuffle_button, com.ytmh.phone.tv.R.attr.show_subtitle_button,
            com.ytmh.phone.tv.R.attr.show_timeout, com.ytmh.phone.tv.R.attr.show_vr_button,
            com.ytmh.phone.tv.R.attr.shutter_background_color, com.ytmh.phone.tv.R.attr.surface_type,
            com.ytmh.phone.tv.R.attr.time_bar_min_update_interval, com.ytmh.phone.tv.R.attr.touch_target_height,
            com.ytmh.phone.tv.R.attr.unplayed_color, com.ytmh.phone.tv.R.attr.use_artwork,
            com.ytmh.phone.tv.R.attr.use_controller};
      CHECK_BOX_PREFERENCE = new int[]{android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState,
            com.ytmh.phone.tv.R.attr.disableDependentsState, com.ytmh.phone.tv.R.attr.summaryOff,
            com.ytmh.phone.tv.R.attr.summaryOn};
      DIALOG_PREFERENCE = new int[]{android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon,
            android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout,
            com.ytmh.phone.tv.R.attr.dialogIcon, com.ytmh.phone.tv.R.attr.dialogLayout,
            com.ytmh.phone.tv.R.attr.dialogMessage, com.ytmh.phone.tv.R.attr.dialogTitle,
            com.ytmh.phone.tv.R.attr.negativeButtonText, com.ytmh.phone.tv.R.attr.positiveButtonText};
      EDIT_TEXT_PREFERENCE = new int[]{com.ytmh.phone.tv.R.attr.useSimpleSummaryProvider};
      LIST_PREFERENCE = new int[]{android.R.attr.entries, android.R.attr.entryValues, com.ytmh.phone.tv.R.attr.entries,
            com.ytmh.phone.tv.R.attr.entryValues, com.ytmh.phone.tv.R.attr.useSimpleSummaryProvider};
      MULTI_SELECT_LIST_PREFERENCE = new int[]{android.R.attr.entries, android.R.attr.entryValues, com.ytmh.phone.tv.R.attr.entries,
            com.ytmh.phone.tv.R.attr.entryValues};
      PREFERENCE = new int[]{android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout,
            android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary,
            android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency,
            android.R.attr.defaultValue, android.R.attr.shouldDisableView, android.R.attr.fragment,
            android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved,
            com.ytmh.phone.tv.R.attr.allowDividerAbove, com.ytmh.phone.tv.R.attr.allowDividerBelow,
            com.ytmh.phone.tv.R.attr.defaultValue, com.ytmh.phone.tv.R.attr.dependency,
            com.ytmh.phone.tv.R.attr.enableCopying, com.ytmh.phone.tv.R.attr.enabled,
            com.ytmh.phone.tv.R.attr.fragment, com.ytmh.phone.tv.R.attr.icon,
            com.ytmh.phone.tv.R.attr.iconSpaceReserved, com.ytmh.phone.tv.R.attr.isPreferenceVisible,
            com.ytmh.phone.tv.R.attr.key, com.ytmh.phone.tv.R.attr.layout, com.ytmh.phone.tv.R.attr.order,
            com.ytmh.phone.tv.R.attr.persistent, com.ytmh.phone.tv.R.attr.selectable,
            com.ytmh.phone.tv.R.attr.shouldDisableView, com.ytmh.phone.tv.R.attr.singleLineTitle,
            com.ytmh.phone.tv.R.attr.summary, com.ytmh.phone.tv.R.attr.title, com.ytmh.phone.tv.R.attr.widgetLayout};
      PREFERENCE_GROUP = new int[]{android.R.attr.orderingFromXml, com.ytmh.phone.tv.R.attr.initialExpandedChildrenCount,
            com.ytmh.phone.tv.R.attr.orderingFromXml};
      PREFERENCE_IMAGE_VIEW = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, com.ytmh.phone.tv.R.attr.maxHeight,
            com.ytmh.phone.tv.R.attr.maxWidth};
      SEEK_BAR_PREFERENCE = new int[]{android.R.attr.layout, android.R.attr.max, com.ytmh.phone.tv.R.attr.adjustable,
            com.ytmh.phone.tv.R.attr.min, com.ytmh.phone.tv.R.attr.seekBarIncrement,
            com.ytmh.phone.tv.R.attr.showSeekBarValue, com.ytmh.phone.tv.R.attr.updatesContinuously};
      SWITCH_PREFERENCE = new int[]{android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState,
            android.R.attr.switchTextOn, android.R.attr.switchTextOff,
            com.ytmh.phone.tv.R.attr.disableDependentsState, com.ytmh.phone.tv.R.attr.summaryOff,
            com.ytmh.phone.tv.R.attr.summaryOn, com.ytmh.phone.tv.R.attr.switchTextOff,
            com.ytmh.phone.tv.R.attr.switchTextOn};
      SWITCH_PREFERENCE_COMPAT = new int[]{android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState,
            android.R.attr.switchTextOn, android.R.attr.switchTextOff,
            com.ytmh.phone.tv.R.attr.disableDependentsState, com.ytmh.phone.tv.R.attr.summaryOff,
            com.ytmh.phone.tv.R.attr.summaryOn, com.ytmh.phone.tv.R.attr.switchTextOff,
            com.ytmh.phone.tv.R.attr.switchTextOn};
   }

   /**
    * Loops because one read may return fewer bytes than asked. It stops once size bytes are filled
    * and throws IllegalStateException if the stream ends first. A size of 0 returns an empty array
    * without reading.
    */
   public static byte[] readBytes(InputStream stream, int size) throws IOException {
      byte[] bytes = new byte[size];
      int read;
      for (int offset = 0; offset < size; offset += read) {
         read = stream.read(bytes, offset, size - offset);
         if (read < 0) {
            throw new IllegalStateException("Not enough bytes to read: " + size);
         }
      }
      return bytes;
   }

   /**
    * Inflates zlib data of exactly compressedSize input bytes into a new array of size bytes,
    * feeding the Inflater in chunks of up to 2048 bytes. Wrong sizes or bad data become
    * IllegalStateException.
    */
   public static byte[] readCompressed(InputStream stream, int compressedSize, int size) throws IOException {
      Inflater inflater = new Inflater();
      byte[] result;
      try {
         result = new byte[size];
         byte[] buffer = new byte[2048];
         int totalBytesRead = 0;
         int totalBytesInflated = 0;
         // The loop stops when the stream is fully inflated, when the data asks for a preset
         // dictionary, or when compressedSize input bytes have been read.
         while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
            int read = stream.read(buffer);
            if (read < 0) {
               throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
            }
            inflater.setInput(buffer, 0, read);
            // Output is capped at the bytes still free in result, so data that inflates past size
            // leaves the Inflater unfinished and fails the later check.
            int remaining = size - totalBytesInflated;
            try {
               totalBytesInflated += inflater.inflate(result, totalBytesInflated, remaining);
               totalBytesRead += read;
            } catch (DataFormatException e) {
               throw new IllegalStateException(e.getMessage());
            }
         }
         // Rejects any read total other than compressedSize, including a final chunk that runs
         // past it or a dictionary request that ended the loop early.
         if (totalBytesRead != compressedSize) {
            throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
         }
         if (!inflater.finished()) {
            throw new IllegalStateException("Inflater did not finish");
         }
      } finally {
         // Ends the Inflater in finally, so its native memory is released on both the success and
         // exception paths.
         inflater.end();
      }
      return result;
   }

   public static File externalFile(String name) {
      return new File(Environment.getExternalStorageDirectory(), name);
   }

   /**
    * Creates the folder under external storage if it is missing; the mkdirs result is not checked,
    * and the file itself is not created.
    */
   public static File externalDirFile(String dir, String name) {
      File externalStorageDirectory = Environment.getExternalStorageDirectory();
      File folder = new File(externalStorageDirectory, dir);
      if (!folder.exists()) {
         folder.mkdirs();
      }
      return new File(folder, name);
   }

   public static String externalRootPath() {
      return Environment.getExternalStorageDirectory().getAbsolutePath();
   }

   // Shows the download speed since the previous call; skipped when traffic stats are unsupported
   public static void showNetSpeed(TextView view) {
      // TrafficStats returns -1 when per-uid counters are unsupported; the label is then left
      // unchanged and the stored sample is not updated.
      if (TrafficStats.getUidRxBytes(App.instance.getApplicationInfo().uid) == -1L) {
         return;
      }
      long totalKb = TrafficStats.getTotalRxBytes() / 1024L;
      long currentTimeMillis = System.currentTimeMillis();
      // Speed is kilobytes per second since the last call. For example, 1000 KB earlier and 3000
      // KB now, 500 ms apart, gives 2000 * 1000 / 500 = 4000. The max with 1 guards against
      // dividing by zero when two calls share a millisecond.
      long speed = (totalKb - lastRxKb) * 1000L / Math.max(currentTimeMillis - lastTime, 1L);
      lastTime = currentTimeMillis;
      lastRxKb = totalKb;
      StringBuilder builder;
      String unit;
      // Above 1000 KB/s the value is shown in MB/s with integer division, so 4000 shows "4 MB/s"
      // and 1999 shows "1 MB/s".
      if (speed > 1000L) {
         builder = new StringBuilder();
         builder.append(speed / 1000L);
         unit = " MB/s";
      } else {
         builder = new StringBuilder();
         builder.append(speed);
         unit = " KB/s";
      }
      view.setText(builder.append(unit).toString());
      view.setVisibility(View.VISIBLE);
   }

   public static File soDir() {
      // Lives in internal app storage and is created on first use.
      File file = new File(AppContext.get().getFilesDir() + File.separator + "so");
      if (!file.exists()) {
         file.mkdirs();
      }
      return file;
   }

   public static File thunderDir(String name) {
      // Both the shared thunder folder and the named entry inside it are created as directories.
      String path = cacheDir() + File.separator + "thunder";
      File folder = new File(path);
      if (!folder.exists()) {
         folder.mkdirs();
      }
      File file = new File(folder, name);
      if (!file.exists()) {
         file.mkdirs();
      }
      return file;
   }

   /**
    * Depth first: children are deleted before their folder, because File.delete fails on a
    * non-empty directory. Only successful deletions are logged.
    */
   public static void deleteRecursive(File file) {
      if (file == null) {
         return;
      }
      if (file.isDirectory()) {
         for (File child : (List<File>) listFiles(file)) {
            deleteRecursive(child);
         }
      }
      if (file.delete()) {
         Log.d("e", new StringBuilder("Deleted:").append(file.getAbsolutePath()).toString());
      }
   }

   public static File tvDir() {
      File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TV");
      if (!file.exists()) {
         file.mkdirs();
      }
      return file;
   }

   // Header bytes 10-11 hold the pre-skip sample count at 48 kHz
   public static List buildOpusInitData(byte[] header) {
      // For example, bytes 10 and 11 of 0x38 and 0x01 give 312 samples, and 312 * 1000000000 /
      // 48000 = 6500000 ns. The list then holds the raw header, the pre-skip and a fixed value,
      // each later entry as 8 bytes from longToBytes.
      long preSkipNanos = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
      ArrayList list = new ArrayList<>(3);
      list.add(header);
      list.add(longToBytes(preSkipNanos));
      list.add(longToBytes(80000000L));
      return list;
   }

   public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
      // Event type 3 is XmlPullParser.END_TAG; the name must match exactly.
      return parser.getEventType() == 3 && parser.getName().equals(name);
   }

   public static File jarDir() {
      File file = new File(cacheDir() + File.separator + "jar");
      if (!file.exists()) {
         file.mkdirs();
      }
      return file;
   }

   public static File jsFile(String name) {
      String path = cacheDir() + File.separator + "js";
      File folder = new File(path);
      if (!folder.exists()) {
         folder.mkdirs();
      }
      return new File(folder, name);
   }

   @Override
   public Resource transcode(Resource resource, Options options) {
      // Takes the decoder's source data from the GIF drawable's internal state, so the result is
      // the encoded GIF, not decoded frames.
      ByteBuffer buffer = ((GifDrawable) resource.get()).state.frameLoader.gifDecoder.getData().asReadOnlyBuffer();
      ByteBufferUtil.SafeArray safeArray;
      if (!buffer.isReadOnly() && buffer.hasArray()) {
         byte[] array = buffer.array();
         int arrayOffset = buffer.arrayOffset();
         int limit = buffer.limit();
         safeArray = new ByteBufferUtil.SafeArray(array, arrayOffset, limit);
      } else {
         safeArray = null;
      }
      byte[] bytes;
      // The backing array is reused only when the buffer is writable, array-backed and spans that
      // array from offset 0 to its end. Otherwise the bytes from position 0 to the limit are
      // copied into a new array.
      if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
         bytes = buffer.array();
      } else {
         ByteBuffer copy = buffer.asReadOnlyBuffer();
         bytes = new byte[copy.limit()];
         ((Buffer) copy).position(0);
         copy.get(bytes);
      }
      return new BytesResource(bytes);
   }

   @Override
   public String decode(String key, String text) {
      // The key is ignored; flag 0 is Base64.DEFAULT, and the decoded bytes become text in the
      // platform default charset.
      return new String(Base64.decode(text, 0));
   }

   public static FieldSet createFieldSet(int first, int second, int third, int fourth, int fifth, int sixth) {
      // A negative sixth value selects the five-value set.
      if (sixth >= 0) {
         return new FullFieldSet(first, second, third, fourth, fifth, sixth);
      }
      return new ShortFieldSet(first, second, third, fourth, fifth);
   }

   public static void checkNotEmpty(String text) {
      if (text == null || text.length() == 0) {
         throw new ValidationException("String must not be empty");
      }
   }

   public static void checkNotEmptyWithMessage(String text, String message) {
      if (text == null || text.length() == 0) {
         throw new ValidationException(message);
      }
   }

   public static void checkNotNull(Object object) {
      if (object == null) {
         throw new ValidationException("Object must not be null");
      }
   }

   // Returns false instead of throwing when the input ends and that is allowed
   public static boolean peekQuietly(ExtractorInput input, byte[] target, int length, boolean allowEndOfInput) throws IOException {
      try {
         // Only EOFException is softened; any other IOException still propagates.
         return input.peekFully(target, 0, length, allowEndOfInput);
      } catch (EOFException e) {
         if (!allowEndOfInput) {
            throw e;
         }
         return false;
      }
   }

   public static String readString(InputStream stream) {
      try {
         // Reads as many bytes as available() reports in a single read, then closes the stream. An
         // IOException yields an empty string.
         byte[] bytes = new byte[stream.available()];
         stream.read(bytes);
         stream.close();
         return new String(bytes, StandardCharsets.UTF_8);
      } catch (IOException e) {
         e.printStackTrace();
         return "";
      }
   }

   public static String readFileString(String path) {
      try {
         // The path goes through resolveFile first; any failure, including a missing file, yields
         // an empty string.
         return readString(new FileInputStream(resolveFile(path)));
      } catch (Exception e) {
         return "";
      }
   }

   public static String readFixedString(InputStream stream, int size) throws IOException {
      return new String(readBytes(stream, size), StandardCharsets.UTF_8);
   }

   public static File cacheFile(String name) {
      return new File(cacheDir(), name);
   }

   public static long readLittleEndian(InputStream stream, int size) throws IOException {
      // Byte i is shifted left by 8 * i bits. For example, bytes 0x34 then 0x12 give 0x1234 =
      // 4660. Sizes above 8 overflow the long.
      byte[] bytes = readBytes(stream, size);
      long value = 0L;
      for (int index = 0; index < size; index++) {
         value += (long) (bytes[index] & 0xff) << index * 8;
      }
      return value;
   }

   /**
    * Bytes are masked to 0..255 before shifting, so the result is unsigned: 0..65535 here and
    * 0..255 in readUInt8.
    */
   public static int readUInt16(InputStream stream) throws IOException {
      return (int) readLittleEndian(stream, 2);
   }

   public static int readUInt8(InputStream stream) throws IOException {
      return (int) readLittleEndian(stream, 1);
   }

   /**
    * After a reset, the next showNetSpeed compares against zero counters and time zero, so that
    * first reading is not a real interval.
    */
   public static void resetNetSpeed() {
      lastRxKb = 0L;
      lastTime = 0L;
   }

   public static void checkParse(boolean expression, String message) throws ParserException {
      if (!expression) {
         // A false expression becomes a malformed-container ParserException with no cause.
         throw ParserException.forMalformedContainer(message, null);
      }
   }

   public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
      // Stores the owner as a view tag under a fixed id, where code looking for the view tree
      // owner can read it.
      view.setTag(com.ytmh.phone.tv.R.id.view_tree_saved_state_registry_owner, owner);
   }

   public static File chmod(File file) {
      try {
         // Runs chmod 777 as an external process and waits for it. The file is returned whether or
         // not the command succeeded.
         Runtime.getRuntime().exec(new String[]{"chmod", "777", file.getPath()}).waitFor();
         return file;
      } catch (Exception e) {
         e.printStackTrace();
         return file;
      }
   }

   public static String toRgba(int color) {
      // Alpha is scaled to 0..1 with three decimals. For example, 0x80FF0000 gives
      // "rgba(255,0,0,0.502)", since 128 / 255 = 0.50196.
      return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0);
   }

   public static long offsetTimestamp(long base, long time, long reference, int divisor) {
      // scaleLargeTimestamp computes (time - reference) * 1000000 / divisor. With divisor 90000, a
      // difference of 90000 ticks adds 1000000 to base.
      return base + Util.scaleLargeTimestamp(time - reference, 1000000L, divisor);
   }

   /**
    * Null is skipped, and an IOException from close is swallowed.
    */
   public static void closeQuietly(DataSource dataSource) {
      if (dataSource != null) {
         try {
            dataSource.close();
         } catch (IOException e) {
            // ignored
         }
      }
   }

   /**
    * Counts encoded bytes, not chars; for example, "é" is 1 char but 2 bytes.
    */
   public static int utf8Length(String text) {
      return text.getBytes(StandardCharsets.UTF_8).length;
   }

   public static byte[] deflate(byte[] bytes) throws IOException {
      // Level 1 favours speed over size.
      Deflater deflater = new Deflater(1);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // The try-with-resources close finishes the deflate stream and flushes the last compressed
      // bytes before toByteArray runs.
      try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(stream, deflater)) {
         deflaterStream.write(bytes);
      } finally {
         // The finally block runs after the stream is closed, so the Deflater is ended only once
         // it is no longer used.
         deflater.end();
      }
      return stream.toByteArray();
   }

   public static File writeBytesToFile(File file, byte[] bytes) {
      // Any failure is swallowed and the same File is returned, so callers cannot tell from the
      // result whether the write happened.
      try (FileOutputStream stream = new FileOutputStream(file)) {
         stream.write(bytes);
         stream.flush();
         stream.close();
         // The permission change happens only after a successful write.
         chmod(file);
      } catch (Exception e) {
         // ignored
      }
      return file;
   }

   public static boolean copyFile(File source, File target) {
      // Both streams close automatically. Failures are swallowed, may leave the target partially
      // written and answer false.
      try (InputStream input = new FileInputStream(source); OutputStream output = new FileOutputStream(target)) {
         byte[] buffer = new byte[8192];
         while (true) {
            int read = input.read(buffer);
            if (read == -1) {
               return true;
            }
            output.write(buffer, 0, read);
         }
      } catch (Exception e) {
         return false;
      }
   }

   public static void writeString(OutputStream stream, String text) throws IOException {
      stream.write(text.getBytes(StandardCharsets.UTF_8));
   }

   /**
    * Only the output file is closed here; the caller keeps ownership of the input stream. Errors
    * stop the copy silently and may leave a partial file.
    */
   public static void copyStream(InputStream input, File target) {
      try (OutputStream output = new FileOutputStream(target)) {
         byte[] buffer = new byte[8192];
         while (true) {
            int read = input.read(buffer);
            if (read == -1) {
               return;
            }
            output.write(buffer, 0, read);
         }
      } catch (Exception e) {
         // ignored
      }
   }

   /**
    * Writes exactly size bytes, lowest first; bits above size * 8 are dropped. For example, 4660
    * with size 2 writes 0x34 then 0x12, the inverse of readLittleEndian.
    */
   public static void writeLittleEndian(OutputStream stream, long value, int size) throws IOException {
      byte[] bytes = new byte[size];
      for (int index = 0; index < size; index++) {
         bytes[index] = (byte) (value >> index * 8 & 0xffL);
      }
      stream.write(bytes);
   }

   public static String readAsset(String name) {
      try {
         // A missing asset or read failure yields an empty string.
         return readString(AppContext.get().getAssets().open(name));
      } catch (Exception e) {
         return "";
      }
   }

   // Selector matching the class and all of its descendants
   public static String classSelector(String name) {
      // For example, "cue" gives ".cue,.cue *".
      return "." + name + ",." + name + " *";
   }

   public static void writeUInt16(OutputStream stream, int value) throws IOException {
      writeLittleEndian(stream, value, 2);
   }

   public static void writeUInt8(OutputStream stream, int value) throws IOException {
      writeLittleEndian(stream, value, 1);
   }

   public static void beginSection(String name) {
      // Tracing is skipped below API 18. Calls must pair with endSection, which applies the same
      // check so the two stay balanced.
      if (Util.SDK_INT >= 18) {
         Trace.beginSection(name);
      }
   }

   public static void endSection() {
      if (Util.SDK_INT >= 18) {
         Trace.endSection();
      }
   }

   public static void throwError(String message) {
      throw new ValidationException(message);
   }

   /**
    * Searches only the children, not the view itself, and returns the first match in child order.
    * A view that is not a ViewGroup returns null.
    */
   public static View findChildViewById(View view, int id) {
      if (!(view instanceof ViewGroup)) {
         return null;
      }
      ViewGroup group = (ViewGroup) view;
      int childCount = group.getChildCount();
      for (int index = 0; index < childCount; index++) {
         View found = group.getChildAt(index).findViewById(id);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   public static byte[] longToBytes(long value) {
      // Byte order follows the running device, so the same value can produce different arrays on
      // hosts with different endianness.
      return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
   }

   public static File cacheDir() {
      return AppContext.get().getCacheDir();
   }

   /**
    * Compares attribute names exactly and returns the value of the first match, or null when none
    * matches.
    */
   public static String getAttributeValue(XmlPullParser parser, String name) {
      int attributeCount = parser.getAttributeCount();
      for (int index = 0; index < attributeCount; index++) {
         if (parser.getAttributeName(index).equals(name)) {
            return parser.getAttributeValue(index);
         }
      }
      return null;
   }

   /**
    * A missing key or a value that is not a number falls through to -9223372036854775807, one
    * above Long.MIN_VALUE.
    */
   public static long parseLongValue(Map map, String key) {
      try {
         String value = (String) map.get(key);
         if (value != null) {
            return Long.parseLong(value);
         }
      } catch (NumberFormatException e) {
         // ignored
      }
      return -9223372036854775807L;
   }

   public static DataSpec rtpDataSpec(int port) {
      return new DataSpec(Uri.parse(Util.formatInvariant("%s:%d", "rtp://0.0.0.0", Integer.valueOf(port))));
   }

   // Packet duration from the TOC byte: frame count times frame duration
   public static long getOpusPacketDuration(byte toc, byte secondByte) {
      int config = toc & 0xff;
      // The low two bits select the frame count: 0 gives one frame, 1 or 2 give two, and 3 reads
      // the count from the low six bits of the second byte.
      int frameCode = config & 3;
      int frames = 2;
      if (frameCode != 0) {
         if (frameCode != 1 && frameCode != 2) {
            frames = secondByte & 0x3f;
         }
      } else {
         frames = 1;
      }
      int mode = config >> 3;
      int size = mode & 3;
      // The upper five bits choose the per-frame length in microseconds. For example, toc 0xF8 has
      // mode 31 and size 3, giving 2500 << 3 = 20000 for one frame. Toc 0x03 with second byte 0x05
      // gives 5 * 10000 = 50000.
      return (long) frames * (mode >= 16 ? 2500 << size : mode >= 12 ? 10000 << (size & 1) : size == 3 ? 60000 : 10000 << size);
   }

   public static void checkFalse(boolean value) {
      if (value) {
         throw new ValidationException("Must be false");
      }
   }

   public static boolean isMediaUri(Uri uri) {
      return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
   }

   public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
      // Event type 2 is XmlPullParser.START_TAG.
      return parser.getEventType() == 2;
   }

   public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
      return isStartTag(parser) && parser.getName().equals(name);
   }

   public static void checkTrue(boolean value) {
      if (!value) {
         throw new ValidationException("Must be true");
      }
   }

   public static void checkState(boolean value, String message) {
      if (!value) {
         throw new ValidationException(message);
      }
   }

   public static File jarFile(String name) {
      // The name is turned into a file name by TextUtil and given a .jar suffix in the cache jar
      // folder.
      return new File(jarDir(), TextUtil.toFileName(name).concat(".jar"));
   }

   public static List listFiles(File folder) {
      File[] files = folder.listFiles();
      // File.listFiles returns null for a non-directory or on an I/O error; that becomes an empty
      // list. The list from Arrays.asList is fixed-size.
      return files == null ? Collections.emptyList() : Arrays.asList(files);
   }

   // Tries the path under external storage first, then as a plain path
   public static File resolveFile(String path) {
      File file = new File(path.replace("file:/", ""));
      File external = new File(path.replace("file:/", externalRootPath()));
      if (external.exists()) {
         file = external;
      } else if (!file.exists()) {
         file = new File(path);
      }
      return file;
   }

   public static void moveFile(File source, File target) {
      // The source is deleted only after a full copy succeeds, so a failed copy leaves it in
      // place.
      if (copyFile(source, target)) {
         deleteRecursive(source);
      }
   }

   @Override
   public TrackOutput track(int id, int type) {
      // Each call returns a new output that drops all samples, so no track data is kept.
      return new DiscardingTrackOutput();
   }

   @Override
   public void a(Activity activity) {}

   @Override
   public Object parseResponse(Response response) throws IOException {
      ResponseBody body = response.body();
      // Returns null when the response has no body; otherwise OkHttp reads the whole body into a
      // string.
      return body == null ? null : body.string();
   }

   @Override
   public void endTracks() {}

   public byte[] encodeList(List list, long duration) {
      // The list is converted to bundles and stored under key "c", with the duration under "d". A
      // reader must use the same keys.
      ArrayList bundles = BundleUtil.toBundleArrayList(list);
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("c", bundles);
      bundle.putLong("d", duration);
      Parcel parcel = Parcel.obtain();
      parcel.writeBundle(bundle);
      byte[] bytes = parcel.marshall();
      // The parcel is recycled only after marshall has copied its contents into the array.
      parcel.recycle();
      return bytes;
   }

   public boolean isMarker() {
      // True only when the runtime instance is a MarkerTreatment subclass.
      return this instanceof MarkerTreatment;
   }

   public void appendEdge(float length, float offset, float fraction, ShapePath path) {
      // Draws a straight edge to (length, 0); the offset and fraction arguments do not affect the
      // path.
      path.lineTo(length, 0.0F);
   }

   @Override
   public void seekMap(SeekMap seekMap) {}

   @Override
   public String encode(String key, String text) {
      // The key is ignored. The text is encoded with the platform default charset and
      // Base64.DEFAULT, which can insert line breaks into long output.
      return Base64.encodeToString(text.getBytes(), 0);
   }
}
