package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.StreamContentsRequest;

/**
 * Creator for StreamContentsRequest. Field ids must match between writeToParcel and readRequest: 1
 * is the version code, 2 the DriveId.
 */
public class StreamContentsRequestCreator implements android.os.Parcelable.Creator<StreamContentsRequest> 
{
	public StreamContentsRequestCreator() 
	{
	}

	public static void writeToParcel(
			StreamContentsRequest paramStreamContentsRequest, Parcel paramParcel,
			int paramInt) {
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramStreamContentsRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramStreamContentsRequest.zzaqj,
				paramInt, false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public StreamContentsRequest readRequest(Parcel paramParcel) {
		int j = 0;
		int i = zza.b(paramParcel);
		DriveId localDriveId = null;
		// Fields are matched by id, so their order in the parcel does not matter.
		while (paramParcel.dataPosition() < i) {
			int k = zza.a(paramParcel);
			switch (zza.a(k)) {
			case 1:
				j = zza.b(paramParcel, k);
				break;
			case 2:
				localDriveId = zza.a(paramParcel, k, DriveId.CREATOR);
				break;
			default:
				zza.a_20(paramParcel, k);
			}
		}
		// Stopping past the end bound means a field overran it, so the parcel is rejected.
		if (paramParcel.dataPosition() != i) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + i, paramParcel);
		}
		return new StreamContentsRequest(j, localDriveId);
	}

	public StreamContentsRequest[] createArray(int paramInt) {
		return new StreamContentsRequest[paramInt];
	}

	public StreamContentsRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public StreamContentsRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
