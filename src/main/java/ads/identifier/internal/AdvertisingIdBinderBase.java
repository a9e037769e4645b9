/*
 * Base for binder client proxies: subclasses build a request with newInterfaceParcel, send it
 * through transact, read the reply and then recycle it.
 */
package ads.identifier.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdBinderBase implements IInterface {
	private final IBinder binder;
	private final String descriptor;

	protected AdvertisingIdBinderBase(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
	}

	protected final Parcel newInterfaceParcel() {
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		return obtain;
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}

	/**
	 * The request parcel is always recycled here. The reply is recycled here only when a
	 * RuntimeException escapes; otherwise the caller owns it and must recycle it.
	 */
	protected final Parcel transact(int i, Parcel parcel) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		try {
			this.binder.transact(i, parcel, obtain, 0);
			obtain.readException();
			return obtain;
		} catch (RuntimeException e) {
			obtain.recycle();
			throw e;
		} finally {
			parcel.recycle();
		}
	}
}
