// Stand-in for Chromium's TaskRunnerImpl under its obfuscated member names (a browser engine, not
// served): a = traits (b = priority), b = trace name, d = lock, g = task queue.
package org.chromium.base.task;

import java.util.LinkedList;

public class TaskRunnerImpl {

    public Traits a;
    public String b;
    public final Object d = new Object();
    public LinkedList<Runnable> g;

    public static class Traits {
        public int b;
    }
}
