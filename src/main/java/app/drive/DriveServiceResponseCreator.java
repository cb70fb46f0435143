/*
 * Moves DriveServiceResponse into and out of a Parcel as two numbered fields: id 1 holds
 * mVersionCode and id 2 holds the IBinder zzarB. readFromParcel loops up to end, keeps the fields
 * it recognises and passes them to the two-argument constructor. The Creator overrides forward to
 * readFromParcel and createArray.
 */
package app.drive;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.internal.DriveServiceResponse;

public class DriveServiceResponseCreator implements Parcelable.Creator {

    public static void writeToParcel(DriveServiceResponse response, Parcel parcel, int flags)
        {
            int headerPosition = ParcelWriter.beginObjectHeader(parcel);
            ParcelWriter.writeInt(parcel, 1, response.mVersionCode);
            ParcelWriter.writeIBinder(parcel, 2, response.zzarB, false);
            ParcelWriter.finishObjectHeader(parcel, headerPosition);
        }

        public DriveServiceResponse readFromParcel(Parcel parcel)
        {
            // Without id 2 in the parcel the response is built with a null binder, and without id
            // 1 it gets version 0.
            int versionCode = 0;
            int end = zza.b(parcel);
            IBinder binder = null;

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
                        binder = zza.a_7(parcel, header);
                }
            }
            // The position must land exactly on end; a position past end means a field read ran
            // beyond this object's allowed size.
            if (parcel.dataPosition() != end) {
                throw new zza.zza("Overread allowed size end=" + end, parcel);
            }
            return new DriveServiceResponse(versionCode, binder);
        }

        public DriveServiceResponse[] createArray(int size)
        {
            return new DriveServiceResponse[size];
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
