/*
 * Flattens a TransferProgressData into a Parcel and rebuilds it as the type's Parcelable.Creator.
 * Six numbered fields share one object header: the version code, an int, the DriveId, another int,
 * then two longs. readData fills locals by number and hands them to the constructor in field
 * order.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.internal.TransferProgressData;

public class TransferProgressDataCreator implements Parcelable.Creator<TransferProgressData> {
	public TransferProgressDataCreator() {
	}

	public static void writeData(TransferProgressData data, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, data.mVersionCode);
		ParcelWriter.writeInt(parcel, 2, data.zzapT);
		ParcelWriter.writeParcelable(parcel, 3, data.zzaoz, flags, false);
		ParcelWriter.writeInt(parcel, 4, data.zzBc);
		// Fields 5 and 6 are both longs, so on read their numbers alone decide which becomes
		// bytesTransferred and which becomes totalBytes.
		ParcelWriter.writeLong(parcel, 5, data.zzapW);
		ParcelWriter.writeLong(parcel, 6, data.zzapX);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public TransferProgressData readData(Parcel parcel) {
		long totalBytes = 0L;
		int status = 0;
		int end = zza.b(parcel);
		DriveId driveId = null;
		long bytesTransferred = 0L;
		int type = 0;
		int versionCode = 0;

		// If neither long is present, both stay 0L. If fields 2 and 4 are missing, type and status
		// stay 0.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					versionCode = zza.b(parcel, header);
					break;
				case 2:
					type = zza.b(parcel, header);
					break;
				case 3:
					driveId = zza.a(parcel, header, DriveId.CREATOR);
					break;
				case 4:
					status = zza.b(parcel, header);
					break;
				case 5:
					bytesTransferred = zza.a_5(parcel, header);
					break;
				case 6:
					totalBytes = zza.a_5(parcel, header);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		// Stopping past end means the last field overran the header's length, so a partial object
		// is never returned.
		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			return new TransferProgressData(versionCode, type, driveId, status, bytesTransferred, totalBytes);
		}
	}

	public TransferProgressData[] newDataArray(int size) {
		return new TransferProgressData[size];
	}

	@Override
	public TransferProgressData createFromParcel(Parcel parcel) {
		return this.readData(parcel);
	}

	@Override
	public TransferProgressData[] newArray(int size) {
		return this.newDataArray(size);
	}
}
