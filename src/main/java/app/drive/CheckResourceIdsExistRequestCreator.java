package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.internal.CheckResourceIdsExistRequest;

import java.util.ArrayList;

/**
 * Creator for CheckResourceIdsExistRequest. Field 1 is the version code from getVersionCode and
 * field 2 the string list from zztc, and readRequest expects the same ids.
 */
public class CheckResourceIdsExistRequestCreator implements android.os.Parcelable.Creator<CheckResourceIdsExistRequest> 
{
	public CheckResourceIdsExistRequestCreator() 
	{
	}

	public static void writeToParcel(
			CheckResourceIdsExistRequest paramCheckResourceIdsExistRequest,
			Parcel paramParcel, int paramInt) 
	{
		int i = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramCheckResourceIdsExistRequest.getVersionCode());
		ParcelWriter.writeStringList(paramParcel, 2,
				paramCheckResourceIdsExistRequest.zztc(), false);

		ParcelWriter.finishObjectHeader(paramParcel, i);
	}

	public CheckResourceIdsExistRequest readRequest(Parcel paramParcel) 
	{
		int i = 0;
		int j = zza.b(paramParcel);
		ArrayList<String> stringList = null;
		// Fields are matched by id, in any order, until the end bound is reached.
		while (paramParcel.dataPosition() < j) 
		{
			int k = zza.a(paramParcel);
			switch (zza.a(k)) 
			{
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
		// A position past the bound means an overread, and the parcel is rejected. A missing list
		// stays null.
		if (paramParcel.dataPosition() != j) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + j, paramParcel);
		}
		return new CheckResourceIdsExistRequest(i, stringList);
	}

	public CheckResourceIdsExistRequest[] createArray(int paramInt) {
		return new CheckResourceIdsExistRequest[paramInt];
	}

	public CheckResourceIdsExistRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public CheckResourceIdsExistRequest[] newArray(int paramInt) {
		return createArray(paramInt);
	}
}
