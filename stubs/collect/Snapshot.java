// Stand-in for the library's message snapshot handed to a socket session.
package collect;

public final class Snapshot {
}
