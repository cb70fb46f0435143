/*
 * Rebuilds and writes FitnessDataSourcesRequest parcels. readFromParcel loops over header-tagged
 * entries up to end, keeping number 1 as the data-type list and 1000 as the version code, while
 * write emits the same two numbers between ParcelWriter's begin and finish calls. The
 * Parcelable.Creator methods only delegate to readFromParcel and createArray.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.internal.service.FitnessDataSourcesRequest;

import java.util.ArrayList;

public class DataSourcesRequestCreator implements Parcelable.Creator {

    public FitnessDataSourcesRequest readFromParcel(Parcel parcel) {
        int end = zza.b(parcel);
        int versionCode = 0;
        ArrayList dataTypes = null;
        // Entries are matched by number, not by position, so their order in the parcel does not
        // matter, and a repeated number overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = zza.a(parcel);
            switch (zza.a(header)) {
                case 1:
                    dataTypes = zza.a_18(parcel, header, DataType.CREATOR);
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
            // A number that never appears keeps its default; for example, a parcel holding only
            // 1000 yields a request with null data types.
            return new FitnessDataSourcesRequest(versionCode, dataTypes);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    public FitnessDataSourcesRequest[] createArray(int size) {
        return new FitnessDataSourcesRequest[size];
    }

    public static void write(FitnessDataSourcesRequest value, Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeParcelableList(out, 1, value.getDataTypes(), false);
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
