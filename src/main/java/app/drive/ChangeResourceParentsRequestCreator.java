/*
 * Serializes ChangeResourceParentsRequest as a version (id 1), a DriveId (id 2) and two DriveId
 * lists (ids 3 and 4). readRequest mirrors writeToParcel, using DriveId.CREATOR for the single id
 * and for each list. It throws if reading stops anywhere but the end value. The reader assigns
 * each entry by its id, so what must agree between the two methods is the id numbers, not the
 * position of the entries.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.ChangeResourceParentsRequest;

import java.util.ArrayList;

public class ChangeResourceParentsRequestCreator implements android.os.Parcelable.Creator<ChangeResourceParentsRequest> 
{
	public ChangeResourceParentsRequestCreator() {
	}

	public static void writeToParcel(
			ChangeResourceParentsRequest paramChangeResourceParentsRequest,
			Parcel paramParcel, int flags) 
	{
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramChangeResourceParentsRequest.mVersionCode);
		ParcelWriter.writeParcelable(paramParcel, 2, paramChangeResourceParentsRequest.zzaqf, flags, false);
		// Ids 3 and 4 go through writeParcelableList with no flags argument, unlike id 2, which
		// takes the caller's flags.
		ParcelWriter.writeParcelableList(paramParcel, 3,
				paramChangeResourceParentsRequest.zzaqg, false);
		ParcelWriter.writeParcelableList(paramParcel, 4,
				paramChangeResourceParentsRequest.zzaqh, false);

		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public ChangeResourceParentsRequest readRequest(Parcel paramParcel) 
	{
		int versionCode = 0;
		int end = zza.b(paramParcel);
		// These are raw lists. parentsToAdd is field 3 and parentsToRemove field 4, passed to
		// the constructor in that order.
		ArrayList parentsToAdd = null;
		ArrayList parentsToRemove = null;
		DriveId driveId = null;
		// Lists that are never set stay null, so a request without id 3 or 4 reaches the
		// constructor with null rather than empty lists. A duplicate id replaces the earlier list.
		while (paramParcel.dataPosition() < end) 
		{
			int header = zza.a(paramParcel);
			switch (zza.a(header)) 
			{
			case 1:
				versionCode = zza.b(paramParcel, header);
				break;
			case 2:
				driveId = zza.a(paramParcel, header,DriveId.CREATOR);
				break;
			case 3:
				parentsToAdd = zza.a_18(paramParcel, header, DriveId.CREATOR);
				break;
			case 4:
				parentsToRemove = zza.a_18(paramParcel, header, DriveId.CREATOR);
				break;
			default:
				zza.a_20(paramParcel, header);
			}
		}
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}
		return new ChangeResourceParentsRequest(versionCode, driveId, parentsToAdd,
				parentsToRemove);
	}

	public ChangeResourceParentsRequest[] createArray(int size) {
		return new ChangeResourceParentsRequest[size];
	}

	public ChangeResourceParentsRequest createFromParcel(Parcel paramParcel) {
		return readRequest(paramParcel);
	}

	public ChangeResourceParentsRequest[] newArray(int size) {
		return createArray(size);
	}
}
