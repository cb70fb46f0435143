package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UntrashResourceRequest;

/**
 * Creator for UntrashResourceRequest. Field 1 is the version code, field 2 the DriveId, and both
 * methods must use the same ids.
 */
public class UntrashResourceRequestCreator implements android.os.Parcelable.Creator<UntrashResourceRequest> 
{
	public UntrashResourceRequestCreator() 
	{
	}

	public static void writeToParcel(
			UntrashResourceRequest paramUntrashResourceRequest, Parcel paramParcel,
			int paramInt) {
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramUntrashResourceRequest.mVersionCode);
		// paramInt is passed on so the nested DriveId is written with the caller's flags.
		ParcelWriter.writeParcelable(paramParcel, 2, paramUntrashResourceRequest.zzaqj,
				paramInt, false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public UntrashResourceRequest readRequest(Parcel paramParcel) {
		int j = 0;
		int i = zza.b(paramParcel);
		DriveId localDriveId = null;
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
		if (paramParcel.dataPosition() != i)
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + i, paramParcel);
		// Either field may be absent, leaving version 0 and a null DriveId.
		return new UntrashResourceRequest(j, localDriveId);
	}

	public UntrashResourceRequest[] createArray(int paramInt) {
		return new UntrashResourceRequest[paramInt];
	}

	public UntrashResourceRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public UntrashResourceRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
