/*
 * Serializes a ChangeEvent into a Parcel and rebuilds it, acting as Android's Parcelable.Creator
 * for that type. writeEvent wraps three numbered fields in an object header: 1 is the version
 * code, 2 is the DriveId written with the caller's flags, and 3 is an int. readEvent accepts those
 * numbers in any order, so the numbers in both methods must stay paired.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.ChangeEvent;

public class ChangeEventCreator implements Parcelable.Creator<ChangeEvent> {
	public ChangeEventCreator() {
	}

	public static void writeEvent(ChangeEvent event, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, event.mVersionCode);
		ParcelWriter.writeParcelable(parcel, 2, event.zzaoz, flags, false);
		ParcelWriter.writeInt(parcel, 3, event.zzapx);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public ChangeEvent readEvent(Parcel parcel) {
		int changeFlags = 0;
		int end = zza.b(parcel);
		DriveId driveId = null;
		int version = 0;

		// Absent fields keep their starting values, 0 or null. A number outside 1 to 3 takes the
		// default branch and sets nothing.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					version = zza.b(parcel, header);
					break;
				case 2:
					driveId = zza.a(parcel, header, DriveId.CREATOR);
					break;
				case 3:
					changeFlags = zza.b(parcel, header);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		// The loop exits once the position reaches or passes end, so an unequal position means a
		// read ran past the object.
		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			return new ChangeEvent(version, driveId, changeFlags);
		}
	}

	public ChangeEvent[] newEventArray(int size) {
		return new ChangeEvent[size];
	}

	@Override
	public ChangeEvent createFromParcel(Parcel parcel) {
		return this.readEvent(parcel);
	}

	@Override
	public ChangeEvent[] newArray(int size) {
		return this.newEventArray(size);
	}
}
