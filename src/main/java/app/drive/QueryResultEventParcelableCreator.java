/*
 * Writes a QueryResultEventParcelable into a Parcel and restores it as the type's
 * Parcelable.Creator. The object header frames field 1, the version code; field 2, a DataHolder
 * written with the caller's flags; field 3, a boolean; and field 4, an int. readEvent picks out
 * each value by number and builds the object only when the parcel ends exactly at the header's
 * end.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.events.QueryResultEventParcelable;

public class QueryResultEventParcelableCreator implements Parcelable.Creator<QueryResultEventParcelable> {
	public QueryResultEventParcelableCreator() {
	}

	public static void writeEvent(QueryResultEventParcelable parcelable, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, parcelable.mVersionCode);
		ParcelWriter.writeParcelable(parcel, 2, parcelable.zzahi, flags, false);
		ParcelWriter.writeBoolean(parcel, 3, parcelable.zzapQ);
		ParcelWriter.writeInt(parcel, 4, parcelable.zzapR);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public QueryResultEventParcelable readEvent(Parcel parcel) {
		int status = 0;
		int end = zza.b(parcel);
		DataHolder dataHolder = null;
		boolean statusChanged = false;
		int versionCode = 0;

		// Each pass reads one field header and dispatches on its number. Unknown numbers go to the
		// default branch and set no local.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					versionCode = zza.b(parcel, header);
					break;
				case 2:
					dataHolder = zza.a(parcel, header, DataHolder.CREATOR);
					break;
				case 3:
					statusChanged = zza.a_21(parcel, header);
					break;
				case 4:
					status = zza.b(parcel, header);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			// Missing fields reach the constructor as 0, null or false.
			return new QueryResultEventParcelable(versionCode, dataHolder, statusChanged, status);
		}
	}

	public QueryResultEventParcelable[] newEventArray(int size) {
		return new QueryResultEventParcelable[size];
	}

	@Override
	public QueryResultEventParcelable createFromParcel(Parcel parcel) {
		return this.readEvent(parcel);
	}

	@Override
	public QueryResultEventParcelable[] newArray(int size) {
		return this.newEventArray(size);
	}
}
