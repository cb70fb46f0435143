package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UnsubscribeResourceRequest;

/**
 * Creator for UnsubscribeResourceRequest. Writer and reader share field ids: 1 for the version
 * code and 2 for the DriveId.
 */
public class UnsubscribeResourceRequestCreator implements android.os.Parcelable.Creator<UnsubscribeResourceRequest> {
	public UnsubscribeResourceRequestCreator() 
	{
	}

	public static void writeToParcel(UnsubscribeResourceRequest paramUnsubscribeResourceRequest, Parcel paramParcel,int paramInt) {
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramUnsubscribeResourceRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramUnsubscribeResourceRequest.zzaqj,paramInt, false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public UnsubscribeResourceRequest readRequest(Parcel paramParcel) {
		int j = 0;
		int i = zza.b(paramParcel);
		DriveId localDriveId = null;
		// Reading runs until the position reaches the end bound, and fields may come in any order.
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
		// Ending anywhere but exactly on the bound means the last field overran, so the parcel is
		// refused.
		if (paramParcel.dataPosition() != i) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + i, paramParcel);
		}
		return new UnsubscribeResourceRequest(j, localDriveId);
	}

	public UnsubscribeResourceRequest[] createArray(int paramInt) {
		return new UnsubscribeResourceRequest[paramInt];
	}

	public UnsubscribeResourceRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public UnsubscribeResourceRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
