/*
 * Delivers a loaded list to a DataListener through onDataLoaded, first moving itself to the main
 * thread when it runs elsewhere.
 */
package app.sticker2;

import app.background.model.DataListener;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
   /**
    * Set by whoever posts the runnable; these files use the values 0 to 5.
    */
   public final int type;
   public final DataListener callback;
   public final List items;

   public CallbackRunnable(DataListener dataListener, ArrayList arrayList, int type) {
      this.type = type;
      this.callback = dataListener;
      this.items = arrayList;
   }

   @Override
   public final void run() {
      // The list reaches its listener on the main thread, where its LiveData are set.
      if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { app.ads.util.MainThreadUtils.runOnMainThread(this); return; }
      // Every type value, unknown ones included, reaches the same onDataLoaded call, so type does
      // not change what the listener receives.
      switch(this.type) {
      case 0:
         this.callback.onDataLoaded(this.items);
         return;
      case 1:
         this.callback.onDataLoaded(this.items);
         return;
      case 2:
         this.callback.onDataLoaded(this.items);
         return;
      case 3:
         this.callback.onDataLoaded(this.items);
         return;
      case 4:
         this.callback.onDataLoaded(this.items);
         return;
      default:
         this.callback.onDataLoaded(this.items);
      }
   }
}
