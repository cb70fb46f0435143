package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/**
 * Creator for UpdateMetadataRequest. Field 1 is the version code, field 2 the DriveId and field 3
 * the MetadataBundle, and the ids must match in both methods.
 */
public class UpdateMetadataRequestCreator implements
		android.os.Parcelable.Creator<UpdateMetadataRequest> {
	public UpdateMetadataRequestCreator() {
	}

	public static void writeToParcel(
			UpdateMetadataRequest paramUpdateMetadataRequest, Parcel paramParcel,
			int paramInt) {
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramUpdateMetadataRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramUpdateMetadataRequest.zzaqj,
				paramInt, false);
		// The bundle is written with the same flags as the DriveId.
		ParcelWriter.writeParcelable(paramParcel, 3, paramUpdateMetadataRequest.zzaqk,
				paramInt, false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public UpdateMetadataRequest readRequest(Parcel paramParcel) {
		int j = 0;
		int i = zza.b(paramParcel);
		DriveId localDriveId = null;
		MetadataBundle metadataBundle = null;
		// Fields are matched by id, so they may arrive in any order.
		while (paramParcel.dataPosition() < i) {
			int k = zza.a(paramParcel);
			switch (zza.a(k)) {
			case 1:
				j = zza.b(paramParcel, k);
				break;
			case 2:
				localDriveId = zza.a(paramParcel, k, DriveId.CREATOR);
				break;
			case 3:
				metadataBundle = zza.a(paramParcel, k,
						MetadataBundle.CREATOR);
				break;
			default:
				zza.a_20(paramParcel, k);
			}
		}
		if (paramParcel.dataPosition() != i) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + i, paramParcel);
		}
		// Absent fields reach the constructor as 0 or null.
		return new UpdateMetadataRequest(j, localDriveId, metadataBundle);
	}

	public UpdateMetadataRequest[] createArray(int paramInt) {
		return new UpdateMetadataRequest[paramInt];
	}

	public UpdateMetadataRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public UpdateMetadataRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
