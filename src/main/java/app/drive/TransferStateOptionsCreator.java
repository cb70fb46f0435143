/*
 * Serializes a TransferStateOptions as its version code and a list of DriveSpace, and restores it
 * as the type's Parcelable.Creator. Both methods key the two fields by the numbers 1 and 2.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.TransferStateOptions;

import java.util.ArrayList;

public class TransferStateOptionsCreator implements Parcelable.Creator<TransferStateOptions> {
	public TransferStateOptionsCreator() {
	}

	public static void writeOptions(TransferStateOptions options, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, options.mVersionCode);
		// The list is written without the caller's flags. readOptions decodes its elements with
		// DriveSpace.CREATOR.
		ParcelWriter.writeParcelableList(parcel, 2, options.zzapB, false);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public TransferStateOptions readOptions(Parcel parcel) {
		int end = zza.b(parcel);
		int versionCode = 0;
		ArrayList spaces = null;

		// Any other field number falls to the default branch, and a missing field 2 leaves spaces
		// null.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					versionCode = zza.b(parcel, header);
					break;
				case 2:
					spaces = zza.a_18(parcel, header, DriveSpace.CREATOR);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		// Ending past end means a field overran the object, so this throws instead of returning
		// options.
		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			return new TransferStateOptions(versionCode, spaces);
		}
	}

	public TransferStateOptions[] newOptionsArray(int size) {
		return new TransferStateOptions[size];
	}

	@Override
	public TransferStateOptions createFromParcel(Parcel parcel) {
		return this.readOptions(parcel);
	}

	@Override
	public TransferStateOptions[] newArray(int size) {
		return this.newOptionsArray(size);
	}
}
