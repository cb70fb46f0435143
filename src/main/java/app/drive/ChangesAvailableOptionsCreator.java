/*
 * Packs a ChangesAvailableOptions into a Parcel and unpacks it as the type's Parcelable.Creator.
 * Four numbered fields go inside one object header: 1 the version code, 2 an int, 3 a boolean and
 * 4 a list of DriveSpace. readOptions collects them by number and passes them to the constructor
 * in that same order.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.ChangesAvailableOptions;

import java.util.ArrayList;

public class ChangesAvailableOptionsCreator implements Parcelable.Creator<ChangesAvailableOptions> {
	public ChangesAvailableOptionsCreator() {
	}

	public static void writeOptions(ChangesAvailableOptions options, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, options.mVersionCode);
		ParcelWriter.writeInt(parcel, 2, options.zzapz);
		ParcelWriter.writeBoolean(parcel, 3, options.zzapA);
		// The list is written without the caller's flags. readOptions rebuilds each element
		// through DriveSpace.CREATOR.
		ParcelWriter.writeParcelableList(parcel, 4, options.zzapB, false);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public ChangesAvailableOptions readOptions(Parcel parcel) {
		boolean repeats = false;
		int end = zza.b(parcel);
		ArrayList spaces = null;
		int changesSizeLimit = 0;
		int versionCode = 0;

		// For a parcel that carries only fields 1 and 3, changesSizeLimit stays 0 and spaces stays
		// null when the constructor runs.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					versionCode = zza.b(parcel, header);
					break;
				case 2:
					changesSizeLimit = zza.b(parcel, header);
					break;
				case 3:
					repeats = zza.a_21(parcel, header);
					break;
				case 4:
					spaces = zza.a_18(parcel, header, DriveSpace.CREATOR);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			// spaces is a raw ArrayList, so its element type is not checked at compile time.
			return new ChangesAvailableOptions(versionCode, changesSizeLimit, repeats, spaces);
		}
	}

	public ChangesAvailableOptions[] newOptionsArray(int size) {
		return new ChangesAvailableOptions[size];
	}

	@Override
	public ChangesAvailableOptions createFromParcel(Parcel parcel) {
		return this.readOptions(parcel);
	}

	@Override
	public ChangesAvailableOptions[] newArray(int size) {
		return this.newOptionsArray(size);
	}
}
