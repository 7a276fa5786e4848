/*
 * Abstract Binder base for the service side, with a DEFAULT_TRANSACTION constant of 0.
 */
package install.referrer.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class ReferrerStub extends Binder implements ReferrerService, IInterface {
    public static final int DEFAULT_TRANSACTION = 0;
}
