package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.ChangeResourceParentsRequest;

import java.util.ArrayList;

/**
 * Creator for ChangeResourceParentsRequest. Field 1 is the version code, field 2 a DriveId, and
 * fields 3 and 4 typed lists. Both methods use these ids.
 */
public class ChangeResourceParentsRequestCreator implements android.os.Parcelable.Creator<ChangeResourceParentsRequest> 
{
	public ChangeResourceParentsRequestCreator() {
	}

	public static void writeToParcel(
			ChangeResourceParentsRequest paramChangeResourceParentsRequest,
			Parcel paramParcel, int paramInt) 
	{
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramChangeResourceParentsRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramChangeResourceParentsRequest.zzaqf, paramInt, false);
		// Lists 3 and 4 are written as typed lists and read back with DriveId.CREATOR, so their
		// elements must be DriveIds.
		ParcelWriter.writeParcelableList(paramParcel, 3,
				paramChangeResourceParentsRequest.zzaqg, false);
		ParcelWriter.writeParcelableList(paramParcel, 4,
				paramChangeResourceParentsRequest.zzaqh, false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public ChangeResourceParentsRequest readRequest(Parcel paramParcel) 
	{
		int j = 0;
		int i = zza.b(paramParcel);
		// These are raw lists. localArrayList1 is field 3 and localArrayList2 field 4, passed to
		// the constructor in that order.
		ArrayList localArrayList1 = null;
		ArrayList localArrayList2 = null;
		DriveId localDriveId = null;
		while (paramParcel.dataPosition() < i) 
		{
			int k = zza.a(paramParcel);
			switch (zza.a(k)) 
			{
			case 1:
				j = zza.b(paramParcel, k);
				break;
			case 2:
				localDriveId = zza.a(paramParcel, k,DriveId.CREATOR);
				break;
			case 3:
				localArrayList1 = zza.a_18(paramParcel, k, DriveId.CREATOR);
				break;
			case 4:
				localArrayList2 = zza.a_18(paramParcel, k, DriveId.CREATOR);
				break;
			default:
				zza.a_20(paramParcel, k);
			}
		}
		if (paramParcel.dataPosition() != i) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + i, paramParcel);
		}
		// Any absent list stays null.
		return new ChangeResourceParentsRequest(j, localDriveId, localArrayList1,
				localArrayList2);
	}

	public ChangeResourceParentsRequest[] createArray(int paramInt) {
		return new ChangeResourceParentsRequest[paramInt];
	}

	public ChangeResourceParentsRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public ChangeResourceParentsRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
