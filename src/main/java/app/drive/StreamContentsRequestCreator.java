/*
 * Parcels StreamContentsRequest as two entries: the version under id 1 and the DriveId zzaqj under
 * id 2, written with the caller's flags. readRequest reads entries until the end value and
 * rebuilds the DriveId through DriveId.CREATOR. It throws unless it stops exactly at end.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.StreamContentsRequest;

public class StreamContentsRequestCreator implements android.os.Parcelable.Creator<StreamContentsRequest> 
{
	public StreamContentsRequestCreator() 
	{
	}

	public static void writeToParcel(
			StreamContentsRequest paramStreamContentsRequest, Parcel paramParcel,
			int flags) {
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramStreamContentsRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramStreamContentsRequest.zzaqj,
				flags, false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public StreamContentsRequest readRequest(Parcel paramParcel) {
		int versionCode = 0;
		int end = zza.b(paramParcel);
		DriveId driveId = null;
		// Absent entries leave versionCode 0 and driveId null in the built request. Ids other than
		// 1 and 2 go to zza.a_20, and the loop carries on.
		while (paramParcel.dataPosition() < end) {
			int header = zza.a(paramParcel);
			switch (zza.a(header)) {
			case 1:
				versionCode = zza.b(paramParcel, header);
				break;
			case 2:
				driveId = zza.a(paramParcel, header, DriveId.CREATOR);
				break;
			default:
				zza.a_20(paramParcel, header);
			}
		}
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}
		return new StreamContentsRequest(versionCode, driveId);
	}

	public StreamContentsRequest[] createArray(int size) {
		return new StreamContentsRequest[size];
	}

	public StreamContentsRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	/**
	 * newArray only allocates; with size 3 it returns three null slots.
	 */
	public StreamContentsRequest[] newArray(int size) {
		return createArray(size);
	}
}
