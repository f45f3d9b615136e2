/*
 * Single-method interface that turns a LongHolder slot into a MediaData instance.
 */
package app.factory;

import app.media.MediaData;

public interface ValueFactory {

  MediaData create(LongHolder slot);

}
