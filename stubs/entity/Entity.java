// Stand-in for the node type that the pathing visitors walk (the names are the de-obfuscator's;
// the library is unknown): its state flags, position, path and template version.
package entity;

import navigation.Path;
import navigation.World;

public class Entity {

    public Path path;
    public float x;
    public float y;
    public float z;
    public Object dimension;
    public int syncedVersion;
    public Template template;
    public boolean pending;
    public boolean ready;
    public boolean removed;
    public boolean loaded;

    public boolean isPending() {
        return pending;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasPath() {
        return path != null;
    }

    public void load(World world, boolean force) {
        loaded = true;
    }

    public static class Template {
        public int version;
    }
}
