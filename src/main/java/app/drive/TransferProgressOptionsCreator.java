/*
 * Stores a TransferProgressOptions as two int fields in a Parcel, 1 the version code and 2 the
 * type, and reads them back as the options' Parcelable.Creator.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.events.TransferProgressOptions;

public class TransferProgressOptionsCreator implements Parcelable.Creator<TransferProgressOptions> {
	public TransferProgressOptionsCreator() {
	}

	public static void writeOptions(TransferProgressOptions options, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, options.mVersionCode);
		ParcelWriter.writeInt(parcel, 2, options.zzapT);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public TransferProgressOptions readOptions(Parcel parcel) {
		int type = 0;
		int end = zza.b(parcel);
		int versionCode = 0;

		// The fields may arrive in either order because each is matched by number. A missing field
		// leaves its int at 0.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					versionCode = zza.b(parcel, header);
					break;
				case 2:
					type = zza.b(parcel, header);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		// The position can differ from end only after overrunning it, and that case throws.
		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			return new TransferProgressOptions(versionCode, type);
		}
	}

	/**
	 * Returns an array of nulls of the given length. A negative size throws
	 * NegativeArraySizeException.
	 */
	public TransferProgressOptions[] newOptionsArray(int size) {
		return new TransferProgressOptions[size];
	}

	@Override
	public TransferProgressOptions createFromParcel(Parcel parcel) {
		return this.readOptions(parcel);
	}

	@Override
	public TransferProgressOptions[] newArray(int size) {
		return this.newOptionsArray(size);
	}
}
