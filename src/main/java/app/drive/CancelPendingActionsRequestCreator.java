package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.internal.CancelPendingActionsRequest;

import java.util.ArrayList;

/**
 * Creator for CancelPendingActionsRequest. Field 1 is the version code and field 2 a string list,
 * and writer and reader must share these ids.
 */
public class CancelPendingActionsRequestCreator implements android.os.Parcelable.Creator<CancelPendingActionsRequest> {
	public CancelPendingActionsRequestCreator() 
	{
	}

	public static void writeToParcel(
			CancelPendingActionsRequest paramCancelPendingActionsRequest,
			Parcel paramParcel, int paramInt) {
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramCancelPendingActionsRequest.mVersionCode);
		ParcelWriter.writeStringList(paramParcel, 2,
				paramCancelPendingActionsRequest.zzapG, false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public CancelPendingActionsRequest readRequest(Parcel paramParcel) {
		int i = 0;
		int j = zza.b(paramParcel);
		ArrayList<String> stringList = null;
		// The loop runs up to the end bound, matching fields by id in any order.
		while (paramParcel.dataPosition() < j) {
			int k = zza.a(paramParcel);
			switch (zza.a(k)) {
			case 1:
				i = zza.b(paramParcel, k);
				break;
			case 2:
				stringList = zza.b_2(paramParcel, k);
				break;
			default:
				zza.a_20(paramParcel, k);
			}
		}
		// Overrunning the bound rejects the parcel.
		if (paramParcel.dataPosition() != j) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + j, paramParcel);
		}
		// Without field 2 the request carries a null list.
		return new CancelPendingActionsRequest(i, stringList);
	}

	public CancelPendingActionsRequest[] createArray(int paramInt) {
		return new CancelPendingActionsRequest[paramInt];
	}

	public CancelPendingActionsRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public CancelPendingActionsRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
