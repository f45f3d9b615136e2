// Stand-in for the Xunlei download library's task id (a type only).
package com.xunlei.downloadlib.parameter;

public class GetTaskId {
}
