// Stand-in for the player library's GL surface view renderer: holds the surface and its listeners; draws nothing.
package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceRenderer {
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public interface SurfaceListener {
        void onSurfaceChanged(Surface surface);
    }
}
