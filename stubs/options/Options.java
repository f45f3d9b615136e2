// Stand-in for Glide's load Options under the package name the transcoder uses (a type only).
package options;

public final class Options {
}
