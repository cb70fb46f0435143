/*
 * Wraps a single nested TransferProgressData inside a TransferProgressEvent parcel and reads it
 * back as the event's Parcelable.Creator. writeEvent stores field 1, the version code, and field
 * 2, the progress data written with the caller's flags. readEvent decodes the nested object
 * through TransferProgressData.CREATOR.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.events.TransferProgressEvent;
import com.google.android.gms.drive.events.internal.TransferProgressData;

public class TransferProgressEventCreator implements Parcelable.Creator<TransferProgressEvent> {
	public TransferProgressEventCreator() {
	}

	public static void writeEvent(TransferProgressEvent event, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, event.mVersionCode);
		ParcelWriter.writeParcelable(parcel, 2, event.zzapS, flags, false);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public TransferProgressEvent readEvent(Parcel parcel) {
		int end = zza.b(parcel);
		int versionCode = 0;
		TransferProgressData progressData = null;

		// Only fields 1 and 2 set values, so a parcel without field 2 yields an event whose
		// progress data is null.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					versionCode = zza.b(parcel, header);
					break;
				case 2:
					progressData = zza.a(parcel, header, TransferProgressData.CREATOR);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		// A read that ends beyond end throws instead of returning the event.
		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			return new TransferProgressEvent(versionCode, progressData);
		}
	}

	public TransferProgressEvent[] newEventArray(int size) {
		return new TransferProgressEvent[size];
	}

	@Override
	public TransferProgressEvent createFromParcel(Parcel parcel) {
		return this.readEvent(parcel);
	}

	@Override
	public TransferProgressEvent[] newArray(int size) {
		return this.newEventArray(size);
	}
}
