/*
 * Callback that receives two lists together in one onResult call.
 */
package app.sticker2;

import java.util.ArrayList;

public interface ResultCallback {
   void onResult(ArrayList first, ArrayList second);
}
