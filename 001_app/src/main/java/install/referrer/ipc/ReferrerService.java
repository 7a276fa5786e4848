/*
 * Binder interface type for the install-referrer service, declaring nothing beyond IInterface.
 */
package install.referrer.ipc;

import android.os.IInterface;

public interface ReferrerService extends IInterface {
}
