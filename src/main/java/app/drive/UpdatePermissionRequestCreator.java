package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UpdatePermissionRequest;

/**
 * Creator for UpdatePermissionRequest with six fields: 1 the version code, 2 the DriveId, 3 and 6
 * strings, 4 an int and 5 a boolean.
 */
public class UpdatePermissionRequestCreator implements android.os.Parcelable.Creator<UpdatePermissionRequest> 
{
	public UpdatePermissionRequestCreator() 
	{
	}

	public static void writeToParcel(
			UpdatePermissionRequest paramUpdatePermissionRequest,
			Parcel paramParcel, int paramInt) {
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramUpdatePermissionRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramUpdatePermissionRequest.zzaoz,paramInt, false);
		ParcelWriter.writeString(paramParcel, 3, paramUpdatePermissionRequest.zzapk,false);
		ParcelWriter.writeInt(paramParcel, 4, paramUpdatePermissionRequest.zzasE);
		ParcelWriter.writeBoolean(paramParcel, 5, paramUpdatePermissionRequest.zzaqd);
		ParcelWriter.writeString(paramParcel, 6, paramUpdatePermissionRequest.zzaoV,false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public UpdatePermissionRequest readRequest(Parcel paramParcel) {
		int j = 0;
		String str1 = null;
		String str2 = null;
		boolean bool = false;
		// k holds the version code from field 1, while j holds the int from field 4.
		int k = 0;
		int i = zza.b(paramParcel);
		DriveId localDriveId = null;
		while (paramParcel.dataPosition() < i) {
			int m = zza.a(paramParcel);
			switch (zza.a(m)) {
			case 1:
				k = zza.b(paramParcel, m);
				break;
			case 2:
				localDriveId = zza.a(paramParcel, m, DriveId.CREATOR);
				break;
			case 3:
				str1 = zza.a_14(paramParcel, m);
				break;
			case 4:
				j = zza.b(paramParcel, m);
				break;
			case 5:
				bool = zza.a_21(paramParcel, m);
				break;
			case 6:
				str2 = zza.a_14(paramParcel, m);
				break;
			default:
				zza.a_20(paramParcel, m);
			}
		}
		// Finishing past the end bound means a field overran, so the parcel is rejected.
		if (paramParcel.dataPosition() != i) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + i, paramParcel);
		}
		// Arguments follow field-id order: version, DriveId, field 3 string, field 4 int, boolean,
		// field 6 string. Missing fields stay 0, false or null.
		return new UpdatePermissionRequest(k, localDriveId, str1, j, bool,
				str2);
	}

	public UpdatePermissionRequest[] createArray(int paramInt) {
		return new UpdatePermissionRequest[paramInt];
	}

	public UpdatePermissionRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public UpdatePermissionRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
