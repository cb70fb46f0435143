/*
 * Converts AuthorizeAccessRequest to and from a Parcel as numbered entries. writeToParcel emits
 * ids 1 to 3 (mVersionCode, zzaqe, zzaoz) between ParcelWriter.beginObjectHeader and
 * finishObjectHeader. readRequest walks the entries until dataPosition reaches the end value,
 * matching each one on its id. createFromParcel and newArray are the Parcelable.Creator entry
 * points and only delegate.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.AuthorizeAccessRequest;

public class AuthorizeAccessRequestCreator implements android.os.Parcelable.Creator<AuthorizeAccessRequest> 
{
	public AuthorizeAccessRequestCreator() 
	{
	}

	public static void writeToParcel(
			AuthorizeAccessRequest paramAuthorizeAccessRequest, Parcel paramParcel,
			int flags) {
		// The int returned here must be handed to finishObjectHeader once all three entries are
		// written.
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramAuthorizeAccessRequest.mVersionCode);
		ParcelWriter.writeLong(paramParcel, 2, paramAuthorizeAccessRequest.zzaqe);
		ParcelWriter.writeParcelable(paramParcel, 3, paramAuthorizeAccessRequest.zzaoz,flags, false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public AuthorizeAccessRequest readRequest(Parcel paramParcel) {
		int versionCode = 0;
		long appId = 0L;
		int end = zza.b(paramParcel);
		DriveId driveId = null;
		// Entries may come in any order. A repeated id overwrites the earlier value, and fields
		// never seen keep 0, 0L or null.
		while (paramParcel.dataPosition() < end) {
			int header = zza.a(paramParcel);
			switch (zza.a(header)) {
			case 1:
				versionCode = zza.b(paramParcel, header);
				break;
			case 2:
				appId = zza.a_5(paramParcel, header);
				break;
			case 3:
				driveId = zza.a(paramParcel, header, DriveId.CREATOR);
				break;
			default:
				zza.a_20(paramParcel, header);
			}
		}
		// Any position other than exactly end after the loop raises the exception instead of
		// returning a partly read request.
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}
		return new AuthorizeAccessRequest(versionCode, appId, driveId);
	}

	public AuthorizeAccessRequest[] createArray(int size) {
		return new AuthorizeAccessRequest[size];
	}

	public AuthorizeAccessRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public AuthorizeAccessRequest[] newArray(int size) {
		return createArray(size);
	}
}
