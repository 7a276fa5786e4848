/*
 * A flag guarded by the object monitor: A00() blocks until it is set, A02() sets it and wakes all
 * waiters and returns true only if it was clear, and A01() clears it and returns the old value.
 */
package com.facebook.ads.redexgen.X;

public final class IP {
   public boolean A00;

   public final void A00() throws InterruptedException {
      synchronized(this) {
         while(!this.A00) {
            this.wait();
         }
      }
   }

   public final synchronized boolean A01() {
      boolean wasSet = this.A00;
      this.A00 = false;
      return wasSet;
   }

   public final boolean A02() {
      synchronized(this) {
         if(!this.A00) {
            this.A00 = true;
            this.notifyAll();
            return true;
         }
      }
      return false;
   }
}
