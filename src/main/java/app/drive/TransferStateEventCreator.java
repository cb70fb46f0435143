/*
 * Writes a TransferStateEvent to a Parcel and reads it back as its Parcelable.Creator. The header
 * holds field 1, the version code; field 2, a string; and field 3, a list of TransferProgressData.
 * readEvent assigns the fields by number and builds the event once the whole object has been
 * consumed.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.events.TransferStateEvent;
import com.google.android.gms.drive.events.internal.TransferProgressData;

import java.util.ArrayList;

public class TransferStateEventCreator implements Parcelable.Creator<TransferStateEvent> {
	public TransferStateEventCreator() {
	}

	public static void writeEvent(TransferStateEvent event, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, event.mVersionCode);
		ParcelWriter.writeString(parcel, 2, event.zzVa, false);
		// The list is written without the caller's flags. On read, each element is rebuilt through
		// TransferProgressData.CREATOR.
		ParcelWriter.writeParcelableList(parcel, 3, event.zzapU, false);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public TransferStateEvent readEvent(Parcel parcel) {
		ArrayList progressList = null;
		int end = zza.b(parcel);
		int versionCode = 0;
		String accountName = null;

		// An absent field 3 leaves progressList null rather than empty, and the constructor
		// receives that null.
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
					progressList = zza.a_18(parcel, header, TransferProgressData.CREATOR);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			return new TransferStateEvent(versionCode, accountName, progressList);
		}
	}

	/**
	 * Creates the null-filled array that Parcelable.Creator.newArray returns.
	 */
	public TransferStateEvent[] newEventArray(int size) {
		return new TransferStateEvent[size];
	}

	@Override
	public TransferStateEvent createFromParcel(Parcel parcel) {
		return this.readEvent(parcel);
	}

	@Override
	public TransferStateEvent[] newArray(int size) {
		return this.newEventArray(size);
	}
}
