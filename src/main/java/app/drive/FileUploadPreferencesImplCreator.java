/*
 * Serialises FileUploadPreferencesImpl as four numbered fields: three ints under ids 1 to 3 and a
 * boolean under id 4. readFromParcel reads them in any order into locals and passes them to the
 * four-argument constructor. Both directions must use the same id for each field: writer id 2
 * carries zzarG, and the reader passes id 2 to the constructor as networkType.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.internal.FileUploadPreferencesImpl;

public class FileUploadPreferencesImplCreator implements Parcelable.Creator {

    public static void writeToParcel(FileUploadPreferencesImpl preferences, Parcel parcel, int flags)
        {
            int headerPosition = ParcelWriter.beginObjectHeader(parcel);
            ParcelWriter.writeInt(parcel, 1, preferences.mVersionCode);
            ParcelWriter.writeInt(parcel, 2, preferences.zzarG);
            ParcelWriter.writeInt(parcel, 3, preferences.zzarH);
            // Id 4 is the only boolean field: it is written with writeBoolean and read in case 4
            // through zza.a_21, while the int ids are read through zza.b.
            ParcelWriter.writeBoolean(parcel, 4, preferences.zzarI);
            ParcelWriter.finishObjectHeader(parcel, headerPosition);
        }

        public FileUploadPreferencesImpl readFromParcel(Parcel parcel)
        {
            // Missing ids leave zero or false: a parcel holding only id 1 yields networkType 0,
            // batteryUsage 0 and roamingAllowed false.
            int versionCode = 0;
            int networkType = 0;
            int batteryUsage = 0;
            boolean roamingAllowed = false;
            int end = zza.b(parcel);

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
                        networkType = zza.b(parcel, header);
                        break;
                    case 3:
                        batteryUsage = zza.b(parcel, header);
                        break;
                    case 4:
                        roamingAllowed = zza.a_21(parcel, header);
                }
            }
            if (parcel.dataPosition() != end)
                throw new zza.zza("Overread allowed size end=" + end, parcel);
            return new FileUploadPreferencesImpl(versionCode, networkType, batteryUsage, roamingAllowed);
        }

        public FileUploadPreferencesImpl[] createArray(int size)
        {
            return new FileUploadPreferencesImpl[size];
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
