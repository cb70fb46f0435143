/*
 * Serialises GetDriveIdFromUniqueIdentifierRequest as id 1 (mVersionCode), id 2 (the String zzaoZ)
 * and id 3 (the boolean zzarM). readFromParcel reads until the position reaches end and then calls
 * the three-argument constructor with those values. The Creator overrides forward to
 * readFromParcel and createArray.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.internal.GetDriveIdFromUniqueIdentifierRequest;

public class GetDriveIdFromUniqueIdentifierRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(GetDriveIdFromUniqueIdentifierRequest request, Parcel parcel, int flags)
        {
            int headerPosition = ParcelWriter.beginObjectHeader(parcel);
            ParcelWriter.writeInt(parcel, 1, request.mVersionCode);
            // The String is read back in case 2 through zza.a_14; if id 2 is absent,
            // uniqueIdentifier stays null.
            ParcelWriter.writeString(parcel, 2, request.zzaoZ, false);
            ParcelWriter.writeBoolean(parcel, 3, request.zzarM);
            ParcelWriter.finishObjectHeader(parcel, headerPosition);
        }

        public GetDriveIdFromUniqueIdentifierRequest readFromParcel(Parcel parcel)
        {
            // Locals start at false, 0 and null, and any field left out of the parcel keeps that
            // value: a parcel with only id 2 gives version 0 and isInAppFolder false.
            boolean isInAppFolder = false;
            int end = zza.b(parcel);
            int versionCode = 0;
            String uniqueIdentifier = null;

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
                        uniqueIdentifier = zza.a_14(parcel, header);
                        break;
                    case 3:
                        isInAppFolder = zza.a_21(parcel, header);
                }
            }
            if (parcel.dataPosition() != end)
                throw new zza.zza("Overread allowed size end=" + end, parcel);
            return new GetDriveIdFromUniqueIdentifierRequest(versionCode, uniqueIdentifier, isInAppFolder);
        }

        public GetDriveIdFromUniqueIdentifierRequest[] createArray(int size)
        {
            return new GetDriveIdFromUniqueIdentifierRequest[size];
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
