package ads.identifier.internal;

import android.os.Parcel;

/**
 * Booleans travel in parcels as an int, 1 for true and 0 for false.
 */
final class Parcels {
	private Parcels() {
	}

	static void writeBoolean(Parcel parcel, boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}

	static boolean readBoolean(Parcel parcel) {
		// Any nonzero int reads as true, not only 1.
		return parcel.readInt() != 0;
	}
}
