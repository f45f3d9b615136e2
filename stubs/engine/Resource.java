// Stand-in for Glide's engine Resource under the package name the transcoder uses: a loaded value.
package engine;

public interface Resource {

    Object get();
}
