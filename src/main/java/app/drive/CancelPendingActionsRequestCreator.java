/*
 * Moves CancelPendingActionsRequest through a Parcel. writeToParcel writes the version as id 1 and
 * the string list zzapG as id 2. readRequest reads the same ids back in a loop bounded by the end
 * value, then builds the request from them. createFromParcel and newArray forward to readRequest
 * and createArray.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.internal.CancelPendingActionsRequest;

import java.util.ArrayList;

public class CancelPendingActionsRequestCreator implements android.os.Parcelable.Creator<CancelPendingActionsRequest> {
	public CancelPendingActionsRequestCreator() 
	{
	}

	public static void writeToParcel(
			CancelPendingActionsRequest paramCancelPendingActionsRequest,
			Parcel paramParcel, int flags) {
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramCancelPendingActionsRequest.mVersionCode);
		ParcelWriter.writeStringList(paramParcel, 2,
				paramCancelPendingActionsRequest.zzapG, false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public CancelPendingActionsRequest readRequest(Parcel paramParcel) {
		int versionCode = 0;
		int end = zza.b(paramParcel);
		ArrayList<String> stringList = null;
		// If id 2 is missing, stringList stays null, so the request is built with a null list
		// rather than an empty one. If id 2 appears twice, the later list wins.
		while (paramParcel.dataPosition() < end) {
			int header = zza.a(paramParcel);
			switch (zza.a(header)) {
			case 1:
				versionCode = zza.b(paramParcel, header);
				break;
			case 2:
				stringList = zza.b_2(paramParcel, header);
				break;
			default:
				zza.a_20(paramParcel, header);
			}
		}
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}
		return new CancelPendingActionsRequest(versionCode, stringList);
	}

	/**
	 * Returns an array of size null slots. A size of 0 gives an empty array, and a negative size
	 * throws NegativeArraySizeException.
	 */
	public CancelPendingActionsRequest[] createArray(int size) {
		return new CancelPendingActionsRequest[size];
	}

	public CancelPendingActionsRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public CancelPendingActionsRequest[] newArray(int size) {
		return createArray(size);
	}
}
