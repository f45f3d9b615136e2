// Stand-in for the media3 RTSP client: the state the response kind reads and writes; it opens no connection and sends nothing.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;

import streaming.DescribeResult;
import streaming.PendingRequest;
import streaming.PlayResult;

public final class d {
    public Object a;
    public String c;
    public final SparseArray<PendingRequest> g = new SparseArray<>();
    public c_2 h;
    public Uri i;
    public a_2 j;
    public String k;
    public String l;
    public long m;
    public Object n;
    public h_2.c_2 o;
    public int p;
    public boolean r;

    public static void j(d client, List<String> lines) {
    }

    public static void a(d client, Throwable error) {
    }

    public void k() {
    }

    public static final class a_2 {

        public void j(List<String> lines) {
        }
    }

    public static final class b_2 {
        public d this$0;

        public void a(DescribeResult result) {
        }

        public void b() {
        }

        public void c(PlayResult result) {
        }
    }

    public static final class c_2 {
        public d this$0;
        public int a;

        /**
         * Here the headers argument is dropped and no Authorization line is ever added; media3
         * adds the given headers and, once authentication is known, that line.
         */
        public PendingRequest a(int method, String sessionId, Map<String, String> headers, Uri uri) {
            return new PendingRequest(method, new e_2(new e_2.a_2(this$0.c, sessionId, a++)), uri);
        }

        public void b() {
        }

        public void c(PendingRequest request) {
        }
    }
}
