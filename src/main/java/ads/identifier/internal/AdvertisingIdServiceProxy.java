/*
 * Client proxy that turns each service call into one binder transaction: code 1 for getId, 2 for
 * setOptOut and 6 for isLimitAdTrackingEnabled. Each method reads the single result from the reply
 * and then recycles it.
 */
package ads.identifier.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdBinderBase implements AdvertisingIdService {
	/**
	 * Package-private, so instances can only be created from within this package.
	 */
	AdvertisingIdServiceProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
	}

	@Override
	public final boolean setOptOut(boolean z) throws RemoteException {
		Parcel newInterfaceParcel = newInterfaceParcel();
		Parcels.writeBoolean(newInterfaceParcel, z);
		// The result is read before recycling, because transact hands ownership of the reply to
		// this method.
		Parcel transact = transact(2, newInterfaceParcel);
		boolean b = Parcels.readBoolean(transact);
		transact.recycle();
		return b;
	}

	@Override
	public final String getId() throws RemoteException {
		Parcel transact = transact(1, newInterfaceParcel());
		String readString = transact.readString();
		transact.recycle();
		return readString;
	}

	@Override
	public final boolean isLimitAdTrackingEnabled() throws RemoteException {
		Parcel transact = transact(6, newInterfaceParcel());
		boolean b = Parcels.readBoolean(transact);
		transact.recycle();
		return b;
	}
}
