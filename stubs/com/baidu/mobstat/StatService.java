// Stand-in for Baidu Mobstat's StatService, a statistics service: it records and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {

    public static void init(Context context, String appKey, String channel) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void setForTv(Context context, boolean forTv) {
    }

    public static void start(Context context) {
    }
}
