/*
 * Turns one deferred call into a Runnable. The constructor stores a target, an argument and an
 * integer kind. run() switches on kind, casts both operands to the types that case expects, and
 * performs a single operation. The cases share no state beyond the three final fields, and nothing
 * checks that the operands fit the kind, so a wrong pairing shows up only as a ClassCastException
 * when run() executes. Kinds 0 to 23 cover font delivery, playback updates, audio, video and DRM
 * events, playlist loading, RTSP message handling, surface swapping, settings loading and search
 * UI updates; any other kind falls to the default branch.
 */
package app.dispatch2;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.CollectActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.SearchActivity;
import com.whl.quickjs.wrapper.JSFunction;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;
import com.ytmh.phone.tv.R;

import streaming.DescribeResult;
import streaming.DescriptionParser;
import streaming.PendingRequest;
import streaming.PlayRange;
import streaming.PlayResult;
import streaming.RtpInfo;

import progressive.ForwardingSeekIndex;
import progressive.StreamMediaSource;
import progressive.StreamPeriod;

import app.check.Preconditions;
import app.config.ConfigFactory;
import app.config.SiteRecord;
import app.site.ConfigResultTask;
import app.site.CacheSettings;
import app.site.ProfileUtil;
import app.ui.handler.SearchResponseCallback;
import app.ui.adapter.KeywordAdapter;

import media.FrameSize;
import media.MediaParseException;
import media.MediaTimeline;
import media.TrackFormat;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import common.MediaUtil;

import video.VideoListener;

import extractor.SeekIndex;

import app.tv.callback.DecoderStats;
import app.tv.callback.PlaybackState;
import app.tv.callback.PlayerImpl;
import app.tv.callback.PlayerInternal;
import app.tv.callback.PlaylistTimeline;
import app.tv.callback.TaskCallback;

import audio.AudioEventTask;
import audio.AudioListener;
import audio.AudioOutput;
import audio.AudioRenderer;
import audio.CodecRenderer;

import drm.DrmListener;
import drm.SessionManager;

import playlist.PlaylistTracker;

import render.SurfaceRenderer;

import collect.Snapshot;

import socket.SocketSession;

import app.util.FileUtil;
import app.util.TaskNotifier;
import app.util.ToastUtil;

import script.ScriptTask;

import bridge.JsValues;

import settings.PlayerSettings;

// Runs one of several deferred calls; kind selects the call, target and argument are its operands.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 23 each have their own case; every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Receiver of the deferred call. Its runtime type must match the cast in the selected case, or
     * run() fails with ClassCastException before doing any work.
     */
    public final Object target;
    /**
     * Second operand of the call. Its expected type is set per case, for example a Typeface for
     * kind 0 or a Uri for kind 7.
     */
    public final Object argument;

    /**
     * Performs the selected call on whichever thread runs this Runnable. Only cases 4 and 16 hand
     * work on to another queue, through a Handler or App.postToMain.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0: hands a loaded Typeface to the font callback that was waiting for it.
                ResourcesCompat.FontCallback holder = (ResourcesCompat.FontCallback) target;
                holder.onFontRetrieved((Typeface) argument);
                break;
            }
            // Kind 1: applies a playback info update. Acknowledgements are subtracted first, and
            // the player state is refreshed only once every pending operation has been
            // acknowledged. Example: with pendingOperationAcks at 3 and an update carrying 2, the
            // count becomes 1 and the case exits without touching playbackInfo; a later update
            // carrying 1 brings it to 0 and applies.
            case 1: {
                PlayerImpl player = (PlayerImpl) target;
                PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) argument;
                player.pendingOperationAcks -= update.operationAcks;
                // The discontinuity flag and reason are stored on the player rather than used
                // locally. An update that arrives while acks are still pending therefore keeps its
                // discontinuity for the update that finally reaches zero.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (player.pendingOperationAcks == 0) {
                    MediaTimeline newTimeline = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masked window index is
                    // cleared to -1 and the masked position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    // The new timeline is cast to PlaylistTimeline, and each child timeline is
                    // written into the holder snapshot at the same index. checkState throws
                    // IllegalStateException when the counts differ, for example 3 child timelines
                    // against 2 snapshots.
                    if (!newTimeline.isEmpty()) {
                        List<MediaTimeline> timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        Preconditions.checkState(timelines.size() == player.holderSnapshots.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((PlayerImpl.HolderSnapshot) player.holderSnapshots.get(i)).timeline = timelines.get(i);
                        }
                    }
                    // Starts at -9223372036854775807 with valid set to false. Both stay that way
                    // unless a pending discontinuity actually moved the period or the start
                    // position.
                    long positionUs = -9223372036854775807L;
                    boolean valid = false;
                    if (player.pendingDiscontinuity) {
                        // A discontinuity counts only if the period id changed or the new
                        // discontinuity start differs from the current position. Otherwise the
                        // pending flag is dropped and no position is reported.
                        boolean positionDiscontinuity = !update.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                                || update.playbackInfo.discontinuityStartPositionUs != player.playbackInfo.positionUs;
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period, the raw discontinuity start
                            // is passed through unchanged. Otherwise toWindowPosition converts it
                            // against the new timeline.
                            if (newTimeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                positionUs = update.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                PlaybackState updatedInfo = update.playbackInfo;
                                positionUs = player.toWindowPosition(newTimeline, updatedInfo.periodId, updatedInfo.discontinuityStartPositionUs);
                            }
                            valid = true;
                        }
                    }
                    // Reset on every applied update, so the next batch of acknowledgements starts
                    // without a discontinuity whether or not one was reported here.
                    player.pendingDiscontinuity = false;
                    // Pushes the new info together with the accumulated play-when-ready reason.
                    // valid and positionUs tell updatePlaybackInfo whether a position
                    // discontinuity occurred and where.
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, valid,
                            player.pendingDiscontinuityReason, positionUs, -1, false);
                    break;
                } else {
                    break;
                }
            }
            case 2: {
                // Kind 2: forwards decoder counters to the audio dispatcher's listener.
                AudioListener.EventDispatcher dispatcher = (AudioListener.EventDispatcher) target;
                DecoderStats counters = (DecoderStats) argument;
                AudioListener listener = dispatcher.listener;
                int sdkInt = MediaUtil.sdkInt;
                listener.onAudioCounters(counters);
                break;
            }
            case 3: {
                // Kind 3: forwards an audio error to the dispatcher's listener.
                AudioListener.EventDispatcher dispatcher = (AudioListener.EventDispatcher) target;
                Exception exception = (Exception) argument;
                AudioListener listener = dispatcher.listener;
                int sdkInt = MediaUtil.sdkInt;
                listener.onAudioError(exception);
                break;
            }
            case 4: {
                // Kind 4: target must be an AudioRenderer.SinkListener. Its outer renderer's event
                // dispatcher is reached through this$0.
                AudioOutput.Listener outputListener = (AudioOutput.Listener) target;
                AudioOutput.OutputConfig outputConfig = (AudioOutput.OutputConfig) argument;
                Object sentinel = CodecRenderer.sentinel;
                audio.AudioRendererEventListener.EventDispatcher eventDispatcher = ((AudioRenderer.SinkListener) outputListener).this$0.eventDispatcher;
                Handler handler = eventDispatcher.handler;
                // With a handler, an AudioEventTask of kind 1 carrying the output config is posted
                // to it. Without a handler the config is dropped and no event is sent.
                if (handler != null) {
                    handler.post(new AudioEventTask(eventDispatcher, outputConfig, 1));
                    return;
                }
                return;
            }
            case 5: {
                // Kind 5: acquires a session for a preacquired reference. This happens only while
                // the manager's prepareCount is nonzero and the reference has not been released;
                // otherwise the call does nothing.
                SessionManager.PreacquiredSession reference = (SessionManager.PreacquiredSession) target;
                TrackFormat format = (TrackFormat) argument;
                SessionManager sessionManager = reference.this$0;
                if (sessionManager.prepareCount != 0 && !reference.released) {
                    Looper looper = sessionManager.playbackLooper;
                    // The playback looper must already be set. requireNonNull throws
                    // NullPointerException if it is null, before any session is acquired.
                    Objects.requireNonNull(looper);
                    reference.session = sessionManager.acquireSession(looper, reference.eventDispatcher, format, false);
                    // The reference is added to the manager's preacquiredSessions only after
                    // acquireSession returns, so a throwing acquire leaves the collection
                    // unchanged.
                    reference.this$0.preacquiredSessions.add(reference);
                    break;
                } else {
                    break;
                }
            }
            case 6: {
                // Kind 6: calls one DRM listener with the window index and period id held by the
                // dispatcher.
                DrmListener.EventDispatcher drmEventDispatcher = (DrmListener.EventDispatcher) target;
                DrmListener drmSessionEventListener = (DrmListener) argument;
                drmSessionEventListener.onDrmSessionEvent(drmEventDispatcher.windowIndex, drmEventDispatcher.periodId);
                break;
            }
            case 7: {
                // Kind 7: loadPending is cleared before loadPlaylist is called with the given Uri,
                // so the flag already reads false while that load runs.
                PlaylistTracker.PlaylistBundle playlistBundle = (PlaylistTracker.PlaylistBundle) target;
                Uri playlistUri = (Uri) argument;
                playlistBundle.loadPending = false;
                playlistBundle.loadPlaylist(playlistUri);
                break;
            }
            case 8: {
                // Kind 8: processes one received message given as text lines. If the first line
                // matches pattern h_2.b, the message is handled as a response to an earlier
                // request; otherwise it is handled as an incoming request, which is answered with
                // status 405. In both forms, the lines after the first up to the first empty line
                // are headers, and the lines after that empty line are joined into the body.
                androidx.media3.exoplayer.rtsp.d.b_2 messageListener = (androidx.media3.exoplayer.rtsp.d.b_2) target;
                List<String> messageLines = (List) argument;
                androidx.media3.exoplayer.rtsp.d.j(messageListener.this$0, messageLines);
                // The pattern is matched once to choose the branch and again to read group 1. That
                // group is parsed as the integer status code used by every branch below.
                if (androidx.media3.exoplayer.rtsp.h_2.b.matcher(messageLines.get(0)).matches()) {
                    Matcher matcher = androidx.media3.exoplayer.rtsp.h_2.b.matcher(messageLines.get(0));
                    Preconditions.checkArgument(matcher.matches());
                    String statusSpec = matcher.group(1);
                    Objects.requireNonNull(statusSpec);
                    int statusCode = Integer.parseInt(statusSpec);
                    // checkArgument needs an empty line somewhere after the first line, or
                    // IllegalArgumentException is thrown. Example: for the lines [first, "CSeq:
                    // 3", "", "x"], the headers are the sublist from 1 to 2 and the body is "x".
                    int blankLineIndex = messageLines.indexOf("");
                    Preconditions.checkArgument(blankLineIndex > 0);
                    List<String> statusHeaders = messageLines.subList(1, blankLineIndex);
                    androidx.media3.exoplayer.rtsp.e_2.a_2 statusHeadersBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2();
                    statusHeadersBuilder.b(statusHeaders);
                    androidx.media3.exoplayer.rtsp.e_2 statusResponseHeaders = new androidx.media3.exoplayer.rtsp.e_2(statusHeadersBuilder);
                    String statusMessage = Joiner.on(androidx.media3.exoplayer.rtsp.h_2.h)
                            .join(messageLines.subList(blankLineIndex + 1, messageLines.size()));
                    // The CSeq header links this response to the request stored under that number
                    // in g. An unknown CSeq ends processing without any error.
                    String cSeqValue = statusResponseHeaders.b("CSeq");
                    Objects.requireNonNull(cSeqValue);
                    int cSeq = Integer.parseInt(cSeqValue);
                    PendingRequest responseMessage = messageListener.this$0.g.get(cSeq);
                    if (responseMessage == null) {
                        break;
                    } else {
                        // The pending entry is removed before the status is examined, so a
                        // repeated response with the same CSeq finds nothing and is ignored.
                        messageListener.this$0.g.remove(cSeq);
                        int method = responseMessage.method;
                        // MediaParseException and IllegalArgumentException raised while handling
                        // the status are caught below and reported as an RtspMediaSource.c_2
                        // failure.
                        try {
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    // Status 461: the message is j(method), a space and the status
                                    // code. A method-10 request whose own Transport header lacks
                                    // "TCP" gets an RtspMediaSource.d; every other request gets a
                                    // c_2.
                                    if (statusCode == 461) {
                                        String statusLine = androidx.media3.exoplayer.rtsp.h_2.j(method) + " " + statusCode;
                                        String transportHeader = responseMessage.headers.b("Transport");
                                        Objects.requireNonNull(transportHeader);
                                        if (method == 10 && !transportHeader.contains("TCP")) {
                                            androidx.media3.exoplayer.rtsp.d.a(messageListener.this$0, new RtspMediaSource.d(statusLine));
                                            break;
                                        } else {
                                            androidx.media3.exoplayer.rtsp.d.a(messageListener.this$0, new RtspMediaSource.c_2(statusLine));
                                            break;
                                        }
                                    } else if (statusCode != 301 && statusCode != 302) {
                                        androidx.media3.exoplayer.rtsp.d client = messageListener.this$0;
                                        RtspMediaSource.c_2 failure = new RtspMediaSource.c_2(
                                                androidx.media3.exoplayer.rtsp.h_2.j(method) + " " + statusCode);
                                        androidx.media3.exoplayer.rtsp.d.a(client, failure);
                                        break;
                                    } else {
                                        // Redirect, status 301 or 302: p is reset to 0 unless it
                                        // is -1. A Location header becomes the new i and k, and a
                                        // method-2 request is sent to it. Without a Location
                                        // header, an error is reported through field a instead.
                                        androidx.media3.exoplayer.rtsp.d controller = messageListener.this$0;
                                        if (controller.p != -1) {
                                            controller.p = 0;
                                        }
                                        String locationHeader = statusResponseHeaders.b("Location");
                                        if (locationHeader == null) {
                                            ((androidx.media3.exoplayer.rtsp.f_2.b_2) messageListener.this$0.a)
                                                    .c("Redirection without new location.", null);
                                            break;
                                        } else {
                                            Uri redirectTarget = Uri.parse(locationHeader);
                                            androidx.media3.exoplayer.rtsp.d redirectController = messageListener.this$0;
                                            redirectController.i = androidx.media3.exoplayer.rtsp.h_2.i(redirectTarget);
                                            redirectController.k = androidx.media3.exoplayer.rtsp.h_2.g(redirectTarget);
                                            messageListener.this$0.h.c(messageListener.this$0.h.a(2, messageListener.this$0.l,
                                                    ImmutableMap.of(), messageListener.this$0.i));
                                            break;
                                        }
                                    }
                                } else {
                                    // Status 401 is retried only when k is set and r is still
                                    // false. After the retry, r is true, so a second 401 takes the
                                    // failure branch.
                                    androidx.media3.exoplayer.rtsp.d controller = messageListener.this$0;
                                    if (controller.k != null && !controller.r) {
                                        ImmutableList<String> authenticateHeaders = statusResponseHeaders.a
                                                .get(androidx.media3.exoplayer.rtsp.e_2.a("WWW-Authenticate"));
                                        // An empty header list throws MediaParseException, which
                                        // the catch below turns into a reported failure.
                                        if (authenticateHeaders.isEmpty()) {
                                            throw MediaParseException.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // The WWW-Authenticate values are parsed in order,
                                        // stopping at the first whose field a equals 2. If none
                                        // does, the last parsed value stays in o.
                                        for (int authenticateIndex = 0; authenticateIndex < authenticateHeaders.size(); authenticateIndex++) {
                                            messageListener.this$0.o = androidx.media3.exoplayer.rtsp.h_2.h(authenticateHeaders.get(authenticateIndex));
                                            if (messageListener.this$0.o.a == 2) {
                                                break;
                                            }
                                        }
                                        messageListener.this$0.h.b();
                                        messageListener.this$0.r = true;
                                        break;
                                    } else {
                                        androidx.media3.exoplayer.rtsp.d.a(controller, new RtspMediaSource.c_2(
                                                androidx.media3.exoplayer.rtsp.h_2.j(method) + " " + statusCode));
                                        break;
                                    }
                                }
                            } else {
                                // Status 200 is handled by the request's method code. Codes 1, 3,
                                // 7, 8, 9, 11 and 12 need no follow-up, and an unlisted code
                                // throws IllegalStateException.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        break;
                                    case 2:
                                        // Method 2: the body is parsed by DescriptionParser and
                                        // passed on together with the response headers and status.
                                        messageListener.a(new DescribeResult(statusResponseHeaders, statusCode,
                                                DescriptionParser.parse(statusMessage)));
                                        break;
                                    case 4: {
                                        // Method 4: the Public header value is turned into a list
                                        // by h_2.e. If n is already set, nothing more happens.
                                        ImmutableList supportedMethods = ImmutableList.copyOf(
                                                androidx.media3.exoplayer.rtsp.h_2.e(statusResponseHeaders.b("Public")));
                                        if (messageListener.this$0.n != null) {
                                            break;
                                        } else {
                                            // An empty list is treated as permitting code 2. A
                                            // method-2 request is then sent to i; otherwise a
                                            // "DESCRIBE not supported." error is reported.
                                            boolean isSupported = supportedMethods.isEmpty() || supportedMethods.contains(Integer.valueOf(2));
                                            if (isSupported) {
                                                messageListener.this$0.h.c(messageListener.this$0.h.a(2, messageListener.this$0.l,
                                                        ImmutableMap.of(), messageListener.this$0.i));
                                                break;
                                            } else {
                                                ((androidx.media3.exoplayer.rtsp.f_2.b_2) messageListener.this$0.a)
                                                        .c("DESCRIBE not supported.", null);
                                                break;
                                            }
                                        }
                                    }
                                    case 5:
                                        messageListener.b();
                                        break;
                                    case 6: {
                                        // Method 6: a missing Range header falls back to
                                        // PlayRange.DEFAULT. A missing or unparsable RTP-Info
                                        // header gives an empty list instead of failing the
                                        // response.
                                        String rangeHeader = statusResponseHeaders.b("Range");
                                        PlayRange range = rangeHeader == null ? PlayRange.DEFAULT : PlayRange.parse(rangeHeader);
                                        ImmutableList rtpInfos;
                                        try {
                                            String rtpInfoHeader = statusResponseHeaders.b("RTP-Info");
                                            if (rtpInfoHeader != null) {
                                                rtpInfos = RtpInfo.parseList(rtpInfoHeader, messageListener.this$0.i);
                                            } else {
                                                rtpInfos = ImmutableList.of();
                                            }
                                        } catch (MediaParseException ignored) {
                                            rtpInfos = ImmutableList.of();
                                        }
                                        messageListener.c(new PlayResult(statusCode, range, rtpInfos));
                                        break;
                                    }
                                    case 10: {
                                        // Method 10: the Session and Transport headers are both
                                        // required, and a missing one throws MediaParseException
                                        // into the catch below.
                                        String sessionHeader = statusResponseHeaders.b("Session");
                                        String transportHeader = statusResponseHeaders.b("Transport");
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw MediaParseException.malformed("Missing mandatory session or transport header", null);
                                        }
                                        androidx.media3.exoplayer.rtsp.h_2.b_2 session = androidx.media3.exoplayer.rtsp.h_2.f(sessionHeader);
                                        boolean hasSession = messageListener.this$0.p != -1;
                                        // checkState requires that p is not -1 before it is set to
                                        // 1. The two parsed session parts go into l and m before
                                        // k() is called.
                                        Preconditions.checkState(hasSession);
                                        messageListener.this$0.p = 1;
                                        messageListener.this$0.l = session.a;
                                        messageListener.this$0.m = session.b;
                                        messageListener.this$0.k();
                                        break;
                                    }
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (MediaParseException | IllegalArgumentException e) {
                            androidx.media3.exoplayer.rtsp.d.a(messageListener.this$0, new RtspMediaSource.c_2(e));
                            break;
                        }
                    }
                } else {
                    androidx.media3.exoplayer.rtsp.d.c_2 messageSender = messageListener.this$0.h;
                    // Request branch: the first line must match pattern h_2.a, whose group 1 is
                    // passed to h_2.d and whose group 2 must be present. The headers are split off
                    // the same way as for responses, and only the CSeq header is used afterwards.
                    Matcher requestMatcher = androidx.media3.exoplayer.rtsp.h_2.a.matcher(messageLines.get(0));
                    Preconditions.checkArgument(requestMatcher.matches());
                    String methodName = requestMatcher.group(1);
                    Objects.requireNonNull(methodName);
                    androidx.media3.exoplayer.rtsp.h_2.d(methodName);
                    String uriString = requestMatcher.group(2);
                    Objects.requireNonNull(uriString);
                    int headerEndIndex = messageLines.indexOf("");
                    Preconditions.checkArgument(headerEndIndex > 0);
                    List<String> requestHeaders = messageLines.subList(1, headerEndIndex);
                    androidx.media3.exoplayer.rtsp.e_2.a_2 headerBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2();
                    headerBuilder.b(requestHeaders);
                    androidx.media3.exoplayer.rtsp.e_2 requestHeadersTable = new androidx.media3.exoplayer.rtsp.e_2(headerBuilder);
                    String requestBody = Joiner.on(androidx.media3.exoplayer.rtsp.h_2.h)
                            .join(messageLines.subList(headerEndIndex + 1, messageLines.size()));
                    String requestCSeqValue = requestHeadersTable.b("CSeq");
                    Objects.requireNonNull(requestCSeqValue);
                    int requestCSeq = Integer.parseInt(requestCSeqValue);
                    androidx.media3.exoplayer.rtsp.d controller = messageSender.this$0;
                    // The reply headers are built from fields c and l of the outer object plus the
                    // request's CSeq, and checkArgument confirms that a CSeq entry exists.
                    androidx.media3.exoplayer.rtsp.e_2.a_2 notAllowedBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2(
                            controller.c, controller.l, requestCSeq);
                    androidx.media3.exoplayer.rtsp.e_2 notAllowedHeaders = new androidx.media3.exoplayer.rtsp.e_2(notAllowedBuilder);
                    boolean hasCSeq = notAllowedHeaders.b("CSeq") != null;
                    Preconditions.checkArgument(hasCSeq);
                    ImmutableList.Builder notAllowedLines = new ImmutableList.Builder<>();
                    // The reply is a status line "RTSP/1.0 405 Method Not Allowed", one "Name:
                    // value" line per header value in key order, and then two empty entries.
                    notAllowedLines.add(MediaUtil.format("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    ImmutableListMultimap<String, String> notAllowedHeaderTable = notAllowedHeaders.a;
                    Iterator keyIterator = notAllowedHeaderTable.keySet().iterator();
                    while (keyIterator.hasNext()) {
                        String headerName = (String) keyIterator.next();
                        ImmutableList valueNames = notAllowedHeaderTable.get(headerName);
                        for (int valueIndex = 0; valueIndex < valueNames.size(); valueIndex++) {
                            notAllowedLines.add(MediaUtil.format("%s: %s", headerName, valueNames.get(valueIndex)));
                        }
                    }
                    notAllowedLines.add("");
                    notAllowedLines.add("");
                    ImmutableList notAllowedMessageLines = notAllowedLines.build();
                    // The same reply lines are passed both to d.j and to j.j on the outer object.
                    androidx.media3.exoplayer.rtsp.d.j(messageSender.this$0, notAllowedMessageLines);
                    messageSender.this$0.j.j(notAllowedMessageLines);
                    // a is raised to at least the request's CSeq plus one and is never lowered.
                    // Example: with a at 5 and a request CSeq of 7, a becomes 8; with a at 9 it
                    // stays 9.
                    messageSender.a = Math.max(messageSender.a, requestCSeq + 1);
                    break;
                }
                break;
            }
            case 9: {
                // Kind 9: installs the seek index for a progressive period. If metadata is
                // present, an unseekable index is stored instead of the given one.
                StreamPeriod streamPeriod = (StreamPeriod) target;
                SeekIndex seekIndex = (SeekIndex) argument;
                streamPeriod.seekIndex = streamPeriod.metadata == null ? seekIndex : new SeekIndex.Unseekable(-9223372036854775807L);
                // The duration is read from the given index, not from the stored one, so an index
                // replaced for metadata still decides whether forwarding applies.
                long newWindowDurationUs = seekIndex.getDurationUs();
                // If the given index reports -9223372036854775807 while the period already has a
                // different duration, the stored index is wrapped in a ForwardingSeekIndex built
                // with the period.
                if (newWindowDurationUs == -9223372036854775807L && streamPeriod.durationUs != -9223372036854775807L) {
                    streamPeriod.seekIndex = new ForwardingSeekIndex(streamPeriod, streamPeriod.seekIndex);
                }
                streamPeriod.durationUs = streamPeriod.seekIndex.getDurationUs();
                // Live means the length is not known and the given index reports
                // -9223372036854775807. A live period gets dataType 7; any other gets 1.
                boolean live = !streamPeriod.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L;
                streamPeriod.live = live;
                streamPeriod.dataType = live ? 7 : 1;
                StreamPeriod.Listener owner = streamPeriod.listener;
                ((StreamMediaSource) owner).onSourceInfoRefreshed(streamPeriod.durationUs, seekIndex.isSeekable(), streamPeriod.live);
                if (!streamPeriod.prepared) {
                    streamPeriod.maybeFinishPrepare();
                    break;
                } else {
                    break;
                }
            }
            case 10: {
                Objects.requireNonNull(target);
                throw null;
            }
            case 11: {
                // Kind 11: forwards a video codec error to the dispatcher's listener.
                VideoListener.EventDispatcher videoDispatcher = (VideoListener.EventDispatcher) target;
                Exception exception = (Exception) argument;
                VideoListener videoListener = videoDispatcher.listener;
                int sdkInt = MediaUtil.sdkInt;
                videoListener.onVideoCodecError(exception);
                break;
            }
            case 12: {
                // Kind 12: forwards video decoder counters to the dispatcher's listener.
                VideoListener.EventDispatcher videoDispatcher = (VideoListener.EventDispatcher) target;
                DecoderStats counters = (DecoderStats) argument;
                VideoListener videoListener = videoDispatcher.listener;
                int sdkInt = MediaUtil.sdkInt;
                videoListener.onVideoCounters(counters);
                break;
            }
            case 13: {
                // Kind 13: forwards a new frame size to the dispatcher's listener.
                VideoListener.EventDispatcher videoDispatcher = (VideoListener.EventDispatcher) target;
                FrameSize frameSize = (FrameSize) argument;
                VideoListener videoListener = videoDispatcher.listener;
                int sdkInt = MediaUtil.sdkInt;
                videoListener.onVideoSizeChanged(frameSize);
                break;
            }
            case 14: {
                // Kind 14: swaps in a new SurfaceTexture. A Surface is created for it and stored
                // before any listener is told.
                SurfaceRenderer eglViewController = (SurfaceRenderer) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                SurfaceTexture oldSurfaceTexture = eglViewController.surfaceTexture;
                Surface oldSurface = eglViewController.surface;
                Surface newSurface = new Surface(surfaceTexture);
                eglViewController.surfaceTexture = surfaceTexture;
                eglViewController.surface = newSurface;
                // Every listener receives the new surface before anything is released. The
                // previous texture and surface are released only after the loop ends, and only if
                // they were non-null.
                Iterator<SurfaceRenderer.SurfaceListener> iterator = eglViewController.listeners.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        SurfaceRenderer.SurfaceListener renderControlListener = iterator.next();
                        renderControlListener.onSurfaceChanged(newSurface);
                    } else {
                        if (oldSurfaceTexture != null) {
                            oldSurfaceTexture.release();
                        }
                        if (oldSurface != null) {
                            oldSurface.release();
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
            }
            case 15: {
                // Kind 15: passes the snapshot to the session's handle method.
                SocketSession socketMessageHandler = (SocketSession) target;
                Snapshot socketMessage = (Snapshot) argument;
                socketMessageHandler.handle(socketMessage);
                break;
            }
            case 16: {
                // Kind 16: loads settings from FileUtil.configFile(0).
                CacheSettings cacheSettings = (CacheSettings) target;
                TaskCallback callback = (TaskCallback) argument;
                Objects.requireNonNull(cacheSettings);
                try {
                    File configFile = FileUtil.configFile(0);
                    cacheSettings.load(configFile);
                    // An existing, non-empty file leads to CacheSettings.refresh(0). Otherwise
                    // defaults built by ConfigFactory for the current profile with argument 2 are
                    // applied.
                    if (configFile.exists() && configFile.length() > 0L) {
                        CacheSettings.refresh(0);
                    } else {
                        cacheSettings.apply(ConfigFactory.create(ProfileUtil.Holder.INSTANCE.current(), 2));
                    }
                    Objects.requireNonNull(callback);
                    // On success, a ConfigResultTask of kind 3 is posted to the main thread, and
                    // the store is flushed afterwards. callback must be non-null on this path.
                    App.postToMain(new ConfigResultTask(callback, 3));
                    cacheSettings.store.flush();
                } catch (Throwable configSource) {
                    // Any Throwable is reported on the main thread through kind 17, and the
                    // defaults are still applied. The callback is reached there, so a null
                    // callback fails on the main thread rather than here.
                    App.postToMain(new DispatchRunnable(callback, configSource, 17));
                    cacheSettings.apply(ConfigFactory.create(ProfileUtil.Holder.INSTANCE.current(), 2));
                    configSource.printStackTrace();
                }
                break;
            }
            case 17: {
                // Kind 17: wraps the throwable with the error_config_parse string resource and
                // passes the result to the callback's onError.
                TaskCallback callback = (TaskCallback) target;
                Throwable error = (Throwable) argument;
                callback.onError(ToastUtil.getError(R.string.error_config_parse, error));
                break;
            }
            case 18: {
                // Kind 18: searches the given site with the activity's current keyword. Any
                // Throwable from the search is caught and ignored, so it never leaves run().
                CollectActivity activity = (CollectActivity) target;
                SiteRecord item = (SiteRecord) argument;
                int spanCount = CollectActivity.spanCount;
                Objects.requireNonNull(activity);
                {
                    try {
                        activity.searcher.search(item, activity.getKeyword(), false);
                    } catch (Throwable ignored) {
                    }
                }
                break;
            }
            case 19: {
                // Kind 19: shows a dialog on the callback's outer activity, with the given message
                // and fixed title and extra arguments.
                HomeActivity.ConfigCallback configCallback = (HomeActivity.ConfigCallback) target;
                String msg = (String) argument;
                configCallback.this$0.showDialog(msg, "数据格式错误", "", "100");
                break;
            }
            case 20: {
                // Kind 20: moves the keyword to the front of the history, inserting it if absent.
                // A key already present has only its first occurrence removed and is re-added at
                // index 0, which refreshes the whole range.
                SearchActivity searchActivity = (SearchActivity) target;
                String key = (String) argument;
                KeywordAdapter adapter = searchActivity.keywordAdapter;
                int indexOf = adapter.items.indexOf(key);
                if (indexOf == -1) {
                    adapter.items.add(0, key);
                    adapter.notifyItemInserted(0);
                } else {
                    adapter.items.remove(indexOf);
                    adapter.items.add(0, key);
                    adapter.notifyItemRangeChanged(0, adapter.items.size());
                }
                // The history is capped at 8 entries by dropping index 8. Example: 8 stored items
                // plus a new key make 9, and the item pushed to index 8 is removed.
                if (adapter.items.size() > 8) {
                    adapter.items.remove(8);
                    adapter.notifyItemRemoved(8);
                }
                KeywordAdapter.Listener keywordListener = adapter.listener;
                adapter.getItemCount();
                Objects.requireNonNull(keywordListener);
                // The whole list is stored as JSON under "keyword" after every change.
                PlayerSettings.put("keyword", App.instance.gson.toJson(adapter.items));
                break;
            }
            case 21: {
                // Kind 21: replaces the activity adapter's items with the given map.
                SearchResponseCallback callback = (SearchResponseCallback) target;
                Map searchKeysMap = (Map) argument;
                callback.activity.adapter.setItems(searchKeysMap);
                break;
            }
            case 22: {
                // Kind 22: passes only the exception's message to the notifier's callback, so an
                // exception without a message yields null.
                TaskNotifier notifier = (TaskNotifier) target;
                Throwable error = (Exception) argument;
                notifier.callback.error(error.getMessage());
                break;
            }
            case 23: {
                // Kind 23: calls the JavaScript function with the task context's args converted by
                // JsValues.from.
                ScriptTask task = (ScriptTask) target;
                JSFunction function = (JSFunction) argument;
                function.call(JsValues.from(task.context.args));
                break;
            }
            default:
                // Any kind outside 0 to 23 lands here and needs an XLTaskHelper target and a
                // GetTaskId argument.
                XLTaskHelper.a((XLTaskHelper) target, (GetTaskId) argument);
                break;
        }
    }

    /**
     * The operands come first and kind last. No check ties the operand types to the kind; a
     * mismatch shows only when run() executes.
     */
    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
