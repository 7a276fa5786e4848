/*
 * An IntentLauncher bound to a context and a target class, adding nothing of its own.
 */
package glide.loader;

import app.dispatch5.IntentLauncher;

import android.content.Context;

public final class ComponentLauncher extends IntentLauncher {

    public ComponentLauncher(Context context, Class cls) {
        super(context, cls);
    }
}
