/*
 * Client-side Binder proxy that sends a Bundle to the remote install-referrer service as
 * transaction 1 and unmarshals the Bundle it returns.
 */
package install.referrer.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.codec.ParcelCodecs;

public final class ReferrerServiceProxy implements ReferrerService, IInterface {

    public final IBinder binder;

    public ReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Writes the interface token, a 1 marking a non-null Bundle, then the Bundle; after transact,
     * readException rethrows any remote exception, and a leading 0 in the reply means a null
     * result.
     */
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int codecFlag = ParcelCodecs.flag;
        request.writeInt(1);
        bundle.writeToParcel(request, 0);
        Parcel reply = Parcel.obtain();
        // request is recycled in finally; reply is recycled on the RuntimeException path or after
        // the result is read.
        try {
            binder.transact(1, request, reply, 0);
            reply.readException();
        } catch (RuntimeException exception) {
            reply.recycle();
            throw exception;
        } finally {
            request.recycle();
        }
        Bundle result = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
