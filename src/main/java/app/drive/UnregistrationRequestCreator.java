/*
 * Reads and writes FitnessUnregistrationRequest parcels that hold a data source under number 1 and
 * a version code under 1000. readFromParcel loops until the position reaches end and builds the
 * request only if it lands exactly there. write emits both numbers between ParcelWriter's begin
 * and finish calls, and the Creator overrides just delegate.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.internal.service.FitnessUnregistrationRequest;

public class UnregistrationRequestCreator implements Parcelable.Creator {

    public FitnessUnregistrationRequest readFromParcel(Parcel parcel) {
        int end = zza.b(parcel);
        int versionCode = 0;
        DataSource dataSource = null;
        // Unknown numbers go to a_20. A repeated 1 or 1000 replaces the earlier value, and a
        // missing one leaves null or 0; for example, an empty body yields (0, null).
        while (parcel.dataPosition() < end) {
            int header = zza.a(parcel);
            switch (zza.a(header)) {
                case 1:
                    dataSource = zza.a(parcel, header, DataSource.CREATOR);
                    break;
                case 1000:
                    versionCode = zza.b(parcel, header);
                    break;
                default:
                    zza.a_20(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new FitnessUnregistrationRequest(versionCode, dataSource);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    public FitnessUnregistrationRequest[] createArray(int size) {
        return new FitnessUnregistrationRequest[size];
    }

    public static void write(FitnessUnregistrationRequest value, Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeParcelable(out, 1, value.getDataSource(), flags, false);
        ParcelWriter.writeInt(out, 1000, value.getVersionCode());
        ParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }



}
