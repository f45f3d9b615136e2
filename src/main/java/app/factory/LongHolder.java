/*
 * Subclass of InputBuffer that passes 1 to its constructor and exposes one mutable long.
 */
package app.factory;

import app.buffer.InputBuffer;

public final class LongHolder extends InputBuffer {
  public long value;

  public LongHolder() {
    super(1);
  }
}
