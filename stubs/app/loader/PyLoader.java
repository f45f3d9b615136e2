// Stand-in for the Python spider engine's loader: no Python runtime is on this build, so it loads nothing.
package app.loader;

public final class PyLoader {
}
