package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.TrashResourceRequest;

/**
 * Creator for TrashResourceRequest. Field 1 holds the version code and field 2 the DriveId, and
 * writer and reader share these ids.
 */
public class TrashResourceRequestCreator implements android.os.Parcelable.Creator<TrashResourceRequest> 
{
	public TrashResourceRequestCreator() 
	{
	}

	public static void writeToParcel(
			TrashResourceRequest paramTrashResourceRequest, Parcel paramParcel,
			int paramInt) {
		// The value from beginObjectHeader must reach finishObjectHeader after the last field is written.
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramTrashResourceRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramTrashResourceRequest.zzaqj,
				paramInt, false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public TrashResourceRequest readRequest(Parcel paramParcel) {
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
		if (paramParcel.dataPosition() != i) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + i, paramParcel);
		}
		// Missing fields leave the version at 0 and the DriveId null.
		return new TrashResourceRequest(j, localDriveId);
	}

	public TrashResourceRequest[] createArray(int paramInt) {
		return new TrashResourceRequest[paramInt];
	}

	public TrashResourceRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public TrashResourceRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
