/*
 * Runs a small HTTP server on a daemon thread that serves one form page and takes a posted url
 * field. getAddress opens the socket on a port the system picks the first time it is called, then
 * starts run. run accepts clients one at a time and passes each to handle. handle reads the
 * request line, the headers and the body, decodes the url field and gives it to push. push, on the
 * main thread, either posts the text to EventBus or starts VideoActivity. Every request, GET or
 * POST, gets the same page back.
 */
package server;

import android.app.Activity;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.util.TextCodec;

/**
 * The device's push server. A phone on the same network opens its address and sends a link or
 * text; a screen waiting for pushed text (an EventBus String subscriber) gets it, otherwise the
 * link is played.
 */
public final class PushServer implements Runnable {
    /**
     * The input is named url, the field handle looks for; the form has no action, so it posts back
     * to the address that served it.
     */
    private static final String PAGE = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head>"
            + "<body><form method=\"post\"><input name=\"url\" size=\"40\"> <button>推送</button></form></body></html>";
    /**
     * Null until the first getAddress; after that it stays open and every later address reuses its
     * port.
     */
    private ServerSocket socket;

    public static final class Holder {
        public static final PushServer INSTANCE = new PushServer();
    }

    /**
     * The address, on this device's network (or on the device itself when local), starting the
     * server on a free port the first time.
     */
    public synchronized String getAddress(boolean local) {
        if (socket == null) {
            try {
                // Port 0 asks the system for any free port, which getLocalPort then reads back.
                socket = new ServerSocket(0);
            } catch (IOException e) {
                // The failure reaches the caller unchecked and socket stays null, so the next call
                // tries again.
                throw new IllegalStateException(e);
            }
            Thread thread = new Thread(this, "push-server");
            // A daemon thread, so the endless accept loop does not keep the process alive by
            // itself.
            thread.setDaemon(true);
            thread.start();
        }
        return "http://" + (local ? "127.0.0.1" : networkAddress()) + ":" + socket.getLocalPort() + "/";
    }

    private static String networkAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) return address.getHostAddress();
                }
            }
        } catch (IOException ignored) {
        }
        return "127.0.0.1";
    }

    @Override
    public void run() {
        // Clients are served one after another, so a slow client holds up the next one. Errors
        // from one client are dropped so the loop goes on, and try-with-resources closes each
        // client socket.
        while (true) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    private void handle(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String request = in.readLine();
        // A connection that closes before sending a request line gets no reply.
        if (request == null) return;
        int length = 0;
        // Headers are read up to the blank line. Only Content-Length is used, matched
        // case-insensitively; substring(15) skips "content-length:", so "Content-Length: 12" gives
        // 12. With no such header the length is 0, and a GET has no body.
        for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        // The length counts bytes but the read counts chars; a URL-encoded form body is ASCII, so
        // the two agree. The loop also stops early at end of stream.
        char[] body = new char[length];
        for (int read = 0, n; read < length && (n = in.read(body, read, length - read)) > 0; ) read += n;
        String text = "";
        for (String field : new String(body).split("&")) {
            if (field.startsWith("url=")) text = TextCodec.decode(URLDecoder.decode(field.substring(4), "UTF-8"));
        }
        // With no url field the page is still sent, but nothing is pushed.
        if (!text.isEmpty()) push(text);
        byte[] page = PAGE.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        // Connection: close agrees with the socket being closed after this single response.
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + page.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(page);
        out.flush();
    }

    /**
     * When any String subscriber is registered, the text goes only to EventBus. Otherwise it
     * starts VideoActivity under the push_agent key, using the text as both id and name. If no
     * activity is current, the text is dropped.
     */
    private static void push(String text) {
        App.postToMain(() -> {
            if (EventBus.getDefault().hasSubscriberForEvent(String.class)) {
                EventBus.getDefault().post(text);
                return;
            }
            Activity activity = App.instance.currentActivity;
            if (activity != null) VideoActivity.start(activity, "push_agent", text, text, null, null, false, false, false);
        });
    }
}
