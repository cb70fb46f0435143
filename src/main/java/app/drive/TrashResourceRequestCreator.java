/*
 * Converts TrashResourceRequest to and from a Parcel using ids 1 (mVersionCode) and 2 (the DriveId
 * zzaqj). writeToParcel frames the entries with the ParcelWriter begin and finish calls.
 * readRequest walks entries up to the end value, assigning each by id, then checks that it stopped
 * exactly there before constructing the request.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.TrashResourceRequest;

public class TrashResourceRequestCreator implements android.os.Parcelable.Creator<TrashResourceRequest> 
{
	public TrashResourceRequestCreator() 
	{
	}

	public static void writeToParcel(
			TrashResourceRequest paramTrashResourceRequest, Parcel paramParcel,
			int flags) {
		// The value from beginObjectHeader must reach finishObjectHeader after the last field is written.
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramTrashResourceRequest.mVersionCode);
		// Id 2 must keep matching case 2 in readRequest, which decodes it with DriveId.CREATOR.
		ParcelWriter.writeParcelable(paramParcel, 2, paramTrashResourceRequest.zzaqj,
				flags, false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public TrashResourceRequest readRequest(Parcel paramParcel) {
		int versionCode = 0;
		int end = zza.b(paramParcel);
		DriveId driveId = null;
		// The order of entries does not matter to this loop. If id 2 appears twice, the second
		// DriveId wins.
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
		return new TrashResourceRequest(versionCode, driveId);
	}

	public TrashResourceRequest[] createArray(int size) {
		return new TrashResourceRequest[size];
	}

	public TrashResourceRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public TrashResourceRequest[] newArray(int size) {
		return createArray(size);
	}
}
