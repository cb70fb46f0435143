/*
 * Writes and reads UpdateMetadataRequest as three entries: the version (id 1), the DriveId zzaqj
 * (id 2) and the MetadataBundle zzaqk (id 3). The two nested objects share the caller's flags.
 * readRequest decodes them with DriveId.CREATOR and MetadataBundle.CREATOR and keeps null for any
 * that are missing. It throws if it ends past the end value.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class UpdateMetadataRequestCreator implements
		android.os.Parcelable.Creator<UpdateMetadataRequest> {
	public UpdateMetadataRequestCreator() {
	}

	public static void writeToParcel(
			UpdateMetadataRequest paramUpdateMetadataRequest, Parcel paramParcel,
			int flags) {
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramUpdateMetadataRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramUpdateMetadataRequest.zzaqj,
				flags, false);
		// Id 3 must stay paired with case 3 below, the only place where MetadataBundle.CREATOR is
		// used.
		ParcelWriter.writeParcelable(paramParcel, 3, paramUpdateMetadataRequest.zzaqk,
				flags, false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public UpdateMetadataRequest readRequest(Parcel paramParcel) {
		int versionCode = 0;
		int end = zza.b(paramParcel);
		DriveId driveId = null;
		MetadataBundle metadataBundle = null;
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
				metadataBundle = zza.a(paramParcel, header,
						MetadataBundle.CREATOR);
				break;
			default:
				zza.a_20(paramParcel, header);
			}
		}
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}
		// With only id 1 present, this builds a request whose DriveId and bundle are both null.
		return new UpdateMetadataRequest(versionCode, driveId, metadataBundle);
	}

	public UpdateMetadataRequest[] createArray(int size) {
		return new UpdateMetadataRequest[size];
	}

	public UpdateMetadataRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public UpdateMetadataRequest[] newArray(int size) {
		return createArray(size);
	}
}
