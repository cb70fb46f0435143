/*
 * Serializes UnsubscribeResourceRequest as a version under id 1 and a DriveId under id 2, and
 * reads the pair back. readRequest keeps defaults of 0 and null for missing entries and hands
 * unknown ids to zza.a_20. It throws the overread exception when the final position differs from
 * end.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UnsubscribeResourceRequest;

public class UnsubscribeResourceRequestCreator implements android.os.Parcelable.Creator<UnsubscribeResourceRequest> {
	public UnsubscribeResourceRequestCreator() 
	{
	}

	public static void writeToParcel(UnsubscribeResourceRequest paramUnsubscribeResourceRequest, Parcel paramParcel,int flags) {
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramUnsubscribeResourceRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramUnsubscribeResourceRequest.zzaqj,flags, false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public UnsubscribeResourceRequest readRequest(Parcel paramParcel) {
		int versionCode = 0;
		int end = zza.b(paramParcel);
		DriveId driveId = null;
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
		// Reading stops at the first position at or past end, so a position past end means the
		// last entry overran it.
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}
		return new UnsubscribeResourceRequest(versionCode, driveId);
	}

	/**
	 * Returns size null slots. A size of 0 gives an empty array, and a negative size throws
	 * NegativeArraySizeException.
	 */
	public UnsubscribeResourceRequest[] createArray(int size) {
		return new UnsubscribeResourceRequest[size];
	}

	public UnsubscribeResourceRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public UnsubscribeResourceRequest[] newArray(int size) {
		return createArray(size);
	}
}
