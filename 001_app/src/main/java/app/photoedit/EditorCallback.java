/*
 * Contract with five operations: close, show, reset, take a PhotoShareItem, and report an int
 * mode.
 */
package app.photoedit;

import app.dispatch5.PhotoShareItem;

public interface EditorCallback {
    void close();

    void setListener(PhotoShareItem item);

    void show();

    void reset();

    int getMode();
}
