/*
 * Player failure wrapping its cause with a type code and a renderer index. Factories use 0 for
 * source I/O errors, 1 for renderer errors carrying the renderer's index, and 2 for unexpected
 * runtime errors; the index is -1 when no renderer applies, and the message is always null.
 */
package com.facebook.ads.redexgen.core;

import java.io.IOException;

public final class PlayerException extends Exception {
  public final int rendererIndex;
  public final int type;

  public PlayerException(int type, String message, Throwable cause, int rendererIndex) {
    super(message, cause);
    this.type = type;
    this.rendererIndex = rendererIndex;
  }

  public static PlayerException createForSource(IOException iOException) {
    return new PlayerException(0, null, iOException, -1);
  }

  public static PlayerException createForRenderer(Exception exc, int rendererIndex) {
    return new PlayerException(1, null, exc, rendererIndex);
  }

  public static PlayerException createForUnexpected(RuntimeException runtimeException) {
    return new PlayerException(2, null, runtimeException, -1);
  }
}
