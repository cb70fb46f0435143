/*
 * Writes and reads CheckResourceIdsExistRequest as two numbered entries: id 1 from
 * getVersionCode() and id 2 from the list returned by zztc(). readRequest loops until the end
 * value and keeps the last value seen for each id. createFromParcel and newArray delegate to
 * readRequest and createArray.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.internal.CheckResourceIdsExistRequest;

import java.util.ArrayList;

public class CheckResourceIdsExistRequestCreator implements android.os.Parcelable.Creator<CheckResourceIdsExistRequest> 
{
	public CheckResourceIdsExistRequestCreator() 
	{
	}

	public static void writeToParcel(
			CheckResourceIdsExistRequest paramCheckResourceIdsExistRequest,
			Parcel paramParcel, int flags) 
	{
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramCheckResourceIdsExistRequest.getVersionCode());
		ParcelWriter.writeStringList(paramParcel, 2,
				paramCheckResourceIdsExistRequest.zztc(), false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public CheckResourceIdsExistRequest readRequest(Parcel paramParcel) 
	{
		int versionCode = 0;
		int end = zza.b(paramParcel);
		ArrayList<String> stringList = null;
		while (paramParcel.dataPosition() < end) 
		{
			int header = zza.a(paramParcel);
			switch (zza.a(header)) 
			{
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
		// The loop exits only at or beyond end, so this test fires when the last entry ran past
		// the bound. For example, with end 40 and the position left at 48, the exception is
		// thrown.
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}
		return new CheckResourceIdsExistRequest(versionCode, stringList);
	}

	public CheckResourceIdsExistRequest[] createArray(int size) {
		return new CheckResourceIdsExistRequest[size];
	}

	public CheckResourceIdsExistRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public CheckResourceIdsExistRequest[] newArray(int size) {
		return createArray(size);
	}
}
