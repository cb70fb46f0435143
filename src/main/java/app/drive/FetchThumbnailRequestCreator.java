/*
 * Writes a FetchThumbnailRequest to a Parcel as id 1 (mVersionCode) and id 2 (the DriveId zzaqj).
 * readFromParcel rebuilds it by reading those ids back until the position reaches end, and hands
 * any other id to zza.a_20. A position past end raises zza.zza, and the Creator overrides forward
 * to readFromParcel and createArray.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.FetchThumbnailRequest;

public class FetchThumbnailRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(FetchThumbnailRequest request, Parcel parcel, int flags)
        {
            int headerPosition = ParcelWriter.beginObjectHeader(parcel);
            // These ids must match cases 1 and 2 in readFromParcel.
            ParcelWriter.writeInt(parcel, 1, request.mVersionCode);
            ParcelWriter.writeParcelable(parcel, 2, request.zzaqj, flags, false);
            ParcelWriter.finishObjectHeader(parcel, headerPosition);
        }

        public FetchThumbnailRequest readFromParcel(Parcel parcel)
        {
            int versionCode = 0;
            int end = zza.b(parcel);
            DriveId driveId = null;

            while (parcel.dataPosition() < end)
            {
                int header = zza.a(parcel);

                switch (zza.a(header))
                {
                    default:
                        zza.a_20(parcel, header);
                        break;
                    case 1:
                        versionCode = zza.b(parcel, header);
                        break;
                    // Case 2 is last and has no break, so add one before adding another case. A
                    // parcel without id 2 gives a request whose driveId is null.
                    case 2:
                        driveId = zza.a(parcel, header, DriveId.CREATOR);
                }
            }
            if (parcel.dataPosition() != end)
                throw new zza.zza("Overread allowed size end=" + end, parcel);
            return new FetchThumbnailRequest(versionCode, driveId);
        }

        public FetchThumbnailRequest[] createArray(int size)
        {
            return new FetchThumbnailRequest[size];
        }

    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
