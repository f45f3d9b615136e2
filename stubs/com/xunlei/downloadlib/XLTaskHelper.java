// Stand-in for the Xunlei download library's task helper (a downloader, not served): a(helper, id)
// would act on a download task; there is none.
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.GetTaskId;

public class XLTaskHelper {

    public static void a(XLTaskHelper helper, GetTaskId taskId) {
    }
}
