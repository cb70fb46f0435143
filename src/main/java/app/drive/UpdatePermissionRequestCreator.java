/*
 * Serializes UpdatePermissionRequest as six numbered entries under ids 1 to 6: version, DriveId, a
 * string, an int, a boolean and a second string. readRequest matches each id to a local,
 * defaulting to 0, null or false, and passes them to the constructor in id order. The two ints are
 * read with the same zza.b call, so only the id tells them apart. Finishing anywhere but the end
 * value throws.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UpdatePermissionRequest;

public class UpdatePermissionRequestCreator implements android.os.Parcelable.Creator<UpdatePermissionRequest> 
{
	public UpdatePermissionRequestCreator() 
	{
	}

	public static void writeToParcel(
			UpdatePermissionRequest paramUpdatePermissionRequest,
			Parcel paramParcel, int flags) {
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramUpdatePermissionRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramUpdatePermissionRequest.zzaoz,flags, false);
		// Ids 3 and 6 are both strings, so swapping them on either side would pass the type checks
		// and mix up zzapk and zzaoV.
		ParcelWriter.writeString(paramParcel, 3, paramUpdatePermissionRequest.zzapk,false);
		ParcelWriter.writeInt(paramParcel, 4, paramUpdatePermissionRequest.zzasE);
		ParcelWriter.writeBoolean(paramParcel, 5, paramUpdatePermissionRequest.zzaqd);
		ParcelWriter.writeString(paramParcel, 6, paramUpdatePermissionRequest.zzaoV,false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public UpdatePermissionRequest readRequest(Parcel paramParcel) {
		int role = 0;
		String accountIdentifier = null;
		String trackingTag = null;
		boolean sendNotification = false;
		// versionCode holds field 1, while role holds the int from field 4.
		int versionCode = 0;
		int end = zza.b(paramParcel);
		DriveId driveId = null;
		// Fields may arrive in any order; a duplicate id keeps its last value.
		while (paramParcel.dataPosition() < end) {
			int header = zza.a(paramParcel);
			switch (zza.a(header)) {
			case 1:
				versionCode = zza.b(paramParcel, header);
				break;
			case 2:
				driveId = zza.a(paramParcel, header, DriveId.CREATOR);
				break;
			case 3:
				accountIdentifier = zza.a_14(paramParcel, header);
				break;
			case 4:
				role = zza.b(paramParcel, header);
				break;
			case 5:
				sendNotification = zza.a_21(paramParcel, header);
				break;
			case 6:
				trackingTag = zza.a_14(paramParcel, header);
				break;
			default:
				zza.a_20(paramParcel, header);
			}
		}
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}
		// Arguments follow ids 1 to 6 in order, so field 3 lands in the accountIdentifier slot and
		// field 6 in the trackingTag slot.
		return new UpdatePermissionRequest(versionCode, driveId, accountIdentifier, role, sendNotification,
				trackingTag);
	}

	public UpdatePermissionRequest[] createArray(int size) {
		return new UpdatePermissionRequest[size];
	}

	public UpdatePermissionRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public UpdatePermissionRequest[] newArray(int size) {
		return createArray(size);
	}
}
