/*
 * Writes a ChangesAvailableEvent to a Parcel and reads it back as its Parcelable.Creator. The
 * object header holds field 1, the version code; field 2, a string; and field 3, a nested
 * ChangesAvailableOptions written with the caller's flags. readEvent matches each field by number,
 * so a new field needs the same new number on both sides.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.events.ChangesAvailableEvent;
import com.google.android.gms.drive.events.ChangesAvailableOptions;

public class ChangesAvailableEventCreator implements Parcelable.Creator<ChangesAvailableEvent> {
	public ChangesAvailableEventCreator() {
	}

	public static void writeEvent(ChangesAvailableEvent event, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, event.mVersionCode);
		ParcelWriter.writeString(parcel, 2, event.zzVa, false);
		ParcelWriter.writeParcelable(parcel, 3, event.zzapy, flags, false);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public ChangesAvailableEvent readEvent(Parcel parcel) {
		ChangesAvailableOptions options = null;
		int end = zza.b(parcel);
		int versionCode = 0;
		String accountName = null;

		// Field 2 becomes the accountName argument. Missing fields leave versionCode at 0 and the
		// string and options at null, and the constructor receives those values unchanged.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					versionCode = zza.b(parcel, header);
					break;
				case 2:
					accountName = zza.a_14(parcel, header);
					break;
				case 3:
					options = zza.a(parcel, header, ChangesAvailableOptions.CREATOR);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		// The position can differ from end here only if the last field read went past it, and that
		// case throws instead of returning a partial event.
		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			return new ChangesAvailableEvent(versionCode, accountName, options);
		}
	}

	public ChangesAvailableEvent[] newEventArray(int size) {
		return new ChangesAvailableEvent[size];
	}

	@Override
	public ChangesAvailableEvent createFromParcel(Parcel parcel) {
		return this.readEvent(parcel);
	}

	@Override
	public ChangesAvailableEvent[] newArray(int size) {
		return this.newEventArray(size);
	}
}
