/*
 * Static wrappers around single platform calls: marking a Message asynchronous, storing the
 * periodic flag under the "EXTRA_IS_PERIODIC" key of a PersistableBundle, and setting an
 * accessibility node's traversal-after view.
 */
package app.editor;

import android.os.Message;
import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class CompatHelpers {
    public static void setMessageAsync(Message message) {
        message.setAsynchronous(true);
    }

    public static void putPeriodic(PersistableBundle persistableBundle, boolean z) {
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", z);
    }

    public static void setTraversalAfterView(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalAfter(view);
    }
}
