// Stand-in for Material's ShapePath under the package name AppUtils uses; it is the real one.
package app.util;

public class ShapePath extends com.google.android.material.shape.ShapePath {
}
