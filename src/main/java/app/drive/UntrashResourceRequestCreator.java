/*
 * Parcels UntrashResourceRequest. writeToParcel puts mVersionCode under id 1 and the DriveId zzaqj
 * under id 2 between the header calls. readRequest reverses this, rebuilding the DriveId through
 * DriveId.CREATOR. createFromParcel and newArray are thin Creator wrappers over readRequest and
 * createArray.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UntrashResourceRequest;

public class UntrashResourceRequestCreator implements android.os.Parcelable.Creator<UntrashResourceRequest> 
{
	public UntrashResourceRequestCreator() 
	{
	}

	public static void writeToParcel(
			UntrashResourceRequest paramUntrashResourceRequest, Parcel paramParcel,
			int flags) {
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramUntrashResourceRequest.mVersionCode);
		// flags is passed on so the nested DriveId is written with the caller's flags.
		ParcelWriter.writeParcelable(paramParcel, 2, paramUntrashResourceRequest.zzaqj,
				flags, false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public UntrashResourceRequest readRequest(Parcel paramParcel) {
		int versionCode = 0;
		int end = zza.b(paramParcel);
		DriveId driveId = null;
		// For example, entries arriving as id 2 then id 1 still yield both values, since each case
		// assigns by id, not by position.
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
		// Without braces, only the throw is conditional; the return below runs whenever the
		// position equals end.
		if (paramParcel.dataPosition() != end)
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		return new UntrashResourceRequest(versionCode, driveId);
	}

	public UntrashResourceRequest[] createArray(int size) {
		return new UntrashResourceRequest[size];
	}

	public UntrashResourceRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public UntrashResourceRequest[] newArray(int size) {
		return createArray(size);
	}
}
