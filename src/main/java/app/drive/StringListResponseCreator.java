/*
 * Round-trips StringListResponse through a Parcel, with id 1 carrying getVersionCode() and id 2
 * the list from zztx(). readResponse reads entries until the end value and builds the response. It
 * throws if reading overran that bound.
 */
package app.drive;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.internal.StringListResponse;

import java.util.ArrayList;

public class StringListResponseCreator implements
		android.os.Parcelable.Creator<StringListResponse> {
	public StringListResponseCreator() {
	}

	public static void writeToParcel(StringListResponse paramStringListResponse,
			Parcel paramParcel, int flags) {
		int headerPosition = ParcelWriter.beginObjectHeader(paramParcel);

		ParcelWriter.writeInt(paramParcel, 1, paramStringListResponse.getVersionCode());
		ParcelWriter.writeStringList(paramParcel, 2, paramStringListResponse
						.zztx(), false);
		ParcelWriter.finishObjectHeader(paramParcel, headerPosition);
	}

	public StringListResponse readResponse(Parcel paramParcel) {
		int versionCode = 0;
		int end = zza.b(paramParcel);
		ArrayList<String> stringList = null;
		while (paramParcel.dataPosition() < end) {
			int header = zza.a(paramParcel);
			// Matched ids continue the loop directly. Only ids other than 1 and 2 fall out of the
			// switch to zza.a_20, which gives the same outcome as a default branch.
			switch (zza.a(header)) {
			case 1:
				versionCode = zza.b(paramParcel, header);
				continue;
			case 2:
				stringList = zza.b_2(paramParcel, header);
				continue;
			}
			zza.a_20(paramParcel, header);
		}
		if (paramParcel.dataPosition() != end) {
			throw new com.google.android.gms.common.internal.safeparcel.zza.zza(
					"Overread allowed size end=" + end, paramParcel);
		}

		// versionCode is 0 and stringList is null when their entries never appeared.
		return new StringListResponse(versionCode, stringList);
	}

	public StringListResponse[] createArray(int size) {
		return new StringListResponse[size];
	}

	public StringListResponse createFromParcel(Parcel paramParcel) {
		return readResponse(paramParcel);
	}

	public StringListResponse[] newArray(int size) {
		return createArray(size);
	}
}
