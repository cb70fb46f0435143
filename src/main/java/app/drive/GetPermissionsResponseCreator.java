/*
 * Converts GetPermissionsResponse to and from a Parcel: id 1 holds mVersionCode, id 2 the list
 * zzarO and id 3 the int zzzw. readFromParcel reads the ids in any order until the position
 * reaches end, then builds the response from version, permissions and statusCode in that order.
 * The Creator overrides forward to readFromParcel and createArray.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.Permission;
import com.google.android.gms.drive.internal.GetPermissionsResponse;

import java.util.ArrayList;

public class GetPermissionsResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(GetPermissionsResponse response, Parcel parcel, int flags)
        {
            int headerPosition = ParcelWriter.beginObjectHeader(parcel);
            ParcelWriter.writeInt(parcel, 1, response.mVersionCode);
            // The list is written with writeParcelableList and read back in case 2 through
            // zza.a_18 with Permission.CREATOR.
            ParcelWriter.writeParcelableList(parcel, 2, response.zzarO, false);
            ParcelWriter.writeInt(parcel, 3, response.zzzw);
            ParcelWriter.finishObjectHeader(parcel, headerPosition);
        }

        public GetPermissionsResponse readFromParcel(Parcel parcel)
        {
            // Absent fields keep these values: a parcel with only id 1 gives a null permissions
            // list, not an empty one, and statusCode 0.
            int statusCode = 0;
            int end = zza.b(parcel);
            ArrayList permissions = null;
            int versionCode = 0;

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
                            permissions = zza.a_18(parcel, header, Permission.CREATOR);
                            break;
                        case 3:
                            statusCode = zza.b(parcel, header);
                    }
                }
            if (parcel.dataPosition() != end)
                throw new zza.zza("Overread allowed size end=" + end, parcel);
            return new GetPermissionsResponse(versionCode, permissions, statusCode);
        }

        public GetPermissionsResponse[] createArray(int size)
        {
            return new GetPermissionsResponse[size];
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
