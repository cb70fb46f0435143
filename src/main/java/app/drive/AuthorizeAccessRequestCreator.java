package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.AuthorizeAccessRequest;

/**
 * Creator for AuthorizeAccessRequest. Field 1 is the version code, field 2 a long value and field
 * 3 the DriveId, and both methods must keep these ids.
 */
public class AuthorizeAccessRequestCreator implements android.os.Parcelable.Creator<AuthorizeAccessRequest> 
{
	public AuthorizeAccessRequestCreator() 
	{
	}

	public static void writeToParcel(
			AuthorizeAccessRequest paramAuthorizeAccessRequest, Parcel paramParcel,
			int paramInt) {
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramAuthorizeAccessRequest.mVersionCode);
		ParcelWriter.writeLong(paramParcel, 2, paramAuthorizeAccessRequest.zzaqe);
		ParcelWriter.writeParcelable(paramParcel, 3, paramAuthorizeAccessRequest.zzaoz,paramInt, false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public AuthorizeAccessRequest readRequest(Parcel paramParcel) {
		int j = 0;
		long l = 0L;
		int i = zza.b(paramParcel);
		DriveId localDriveId = null;
		while (paramParcel.dataPosition() < i) {
			int k = zza.a(paramParcel);
			switch (zza.a(k)) {
			case 1:
				j = zza.b(paramParcel, k);
				break;
			case 2:
				// Field 2 is read into a long, which stays 0 when absent.
				l = zza.a_5(paramParcel, k);
				break;
			case 3:
				localDriveId = zza.a(paramParcel, k, DriveId.CREATOR);
				break;
			default:
				zza.a_20(paramParcel, k);
			}
		}
		// A position past the end bound means a field overran, and the parcel is rejected.
		if (paramParcel.dataPosition() != i) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + i, paramParcel);
		}
		return new AuthorizeAccessRequest(j, l, localDriveId);
	}

	public AuthorizeAccessRequest[] createArray(int paramInt) {
		return new AuthorizeAccessRequest[paramInt];
	}

	public AuthorizeAccessRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public AuthorizeAccessRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
