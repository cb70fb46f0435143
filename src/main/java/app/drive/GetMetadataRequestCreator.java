/*
 * Moves GetMetadataRequest through a Parcel as id 1 (mVersionCode), id 2 (the DriveId zzaqj) and
 * id 3 (the boolean zzarN). The writer wraps these ids between ParcelWriter.beginObjectHeader and
 * finishObjectHeader. readFromParcel reads until the position reaches end, throws zza.zza if the
 * position passes end, and calls the three-argument constructor with forceOnline last. The Creator
 * overrides forward to readFromParcel and createArray.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.GetMetadataRequest;

public class GetMetadataRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(GetMetadataRequest request, Parcel parcel, int flags)
        {
            int headerPosition = ParcelWriter.beginObjectHeader(parcel);
            // Ids 1 to 3 pair with cases 1 to 3 in readFromParcel; changing a number on one side
            // only moves the value into a different local or into zza.a_20.
            ParcelWriter.writeInt(parcel, 1, request.mVersionCode);
            ParcelWriter.writeParcelable(parcel, 2, request.zzaqj, flags, false);
            ParcelWriter.writeBoolean(parcel, 3, request.zzarN);
            ParcelWriter.finishObjectHeader(parcel, headerPosition);
        }

        public GetMetadataRequest readFromParcel(Parcel parcel)
        {
            boolean forceOnline = false;
            int end = zza.b(parcel);
            int versionCode = 0;
            DriveId driveId = null;

            // Missing ids leave versionCode at 0, driveId at null and forceOnline false. A repeated id
            // keeps its last value.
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
                    case 2:
                        driveId = zza.a(parcel, header, DriveId.CREATOR);
                        break;
                    // Case 3 is last and has no break; add one before adding a further case.
                    case 3:
                        forceOnline = zza.a_21(parcel, header);
                }
            }
            if (parcel.dataPosition() != end)
                throw new zza.zza("Overread allowed size end=" + end, parcel);
            return new GetMetadataRequest(versionCode, driveId, forceOnline);
        }

        public GetMetadataRequest[] createArray(int size)
        {
            return new GetMetadataRequest[size];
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
