/*
 * Converts DataSet objects to and from a Parcel with the same tagged-field scheme as the other
 * creators. writeDataSet puts the data source, type, point list, source list and a flag under ids
 * 1 to 5 plus the version under 1000. parseDataSet loops over field headers up to the end position
 * taken from the parcel, keeps each value by id, and throws if reading went past that end. The
 * Creator overrides delegate to the typed methods.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.RawDataPoint;

import java.util.ArrayList;

public class DataSetCreator implements Parcelable.Creator {
  public static void writeDataSet(DataSet value, Parcel dest, int flags) {
    int begin = ParcelWriter.beginObjectHeader(dest);

    ParcelWriter.writeParcelable(dest, 1, value.getDataSource(), flags, false);
    ParcelWriter.writeInt(dest, 1000, value.getVersionCode());
    ParcelWriter.writeParcelable(dest, 2, value.getDataType(), flags, false);
    // Id 3 is written with writeList and id 4 with writeParcelableList, and the parser reads them
    // with different calls as well, so the two cannot swap writer calls without changing the
    // reader.
    ParcelWriter.writeList(dest, 3, value.zzuk(), false);
    ParcelWriter.writeParcelableList(dest, 4, value.zzul(), false);
    ParcelWriter.writeBoolean(dest, 5, value.zzuc());

    ParcelWriter.finishObjectHeader(dest, begin);
  }

  public DataSet parseDataSet(Parcel source) {
    boolean serverHasMoreData = false;
    ArrayList uniqueDataSources = null;
    int end = zza.b(source);
    // This starts as an empty list, not null, so a parcel without id 3 still gives an empty points
    // list. uniqueDataSources stays null when id 4 is absent.
    ArrayList<RawDataPoint> points = new ArrayList<>();
    DataType dataType = null;
    DataSource dataSource = null;
    int versionCode = 0;

    while (source.dataPosition() < end) {
      int header = zza.a(source);

      switch (zza.a(header)) {
        case 1: {
          dataSource = zza.a(source, header, DataSource.CREATOR);
          break;
        }

        case 2: {
          dataType = zza.a(source, header, DataType.CREATOR);
          break;
        }

        case 3: {
          // points is passed in rather than assigned from a return value, so whatever this call
          // reads goes into the same list created above, using this creator's class loader.
          zza.a(source, header, points, getClass().getClassLoader());

          break;
        }

        case 4: {
          // Unlike points, this replaces the variable with the returned list.
          uniqueDataSources = zza.a_18(source, header, DataSource.CREATOR);
          break;
        }

        case 5: {
          // Without id 5 the flag stays false.
          serverHasMoreData = zza.a_21(source, header);
          break;
        }

        case 1000: {
          versionCode = zza.b(source, header);
          break;
        }

        default: {
          zza.a_20(source, header);
          break;
        }
      }
    }

    // Reading past end means a field claimed more bytes than the object holds, so the parse fails
    // instead of building a DataSet from partial data.
    if (source.dataPosition() != end) {
      throw new zza$zza("Overread allowed size end=" + end, source);
    }
    return (new DataSet(versionCode, dataSource, dataType, points, uniqueDataSources, serverHasMoreData));
  }

  /**
   * All slots start null, and a negative size throws NegativeArraySizeException.
   */
  public DataSet[] newDataSetArray(int size) {
    return new DataSet[size];
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return parseDataSet(source);
  }

  @Override
  public Object[] newArray(int i) {
    return newDataSetArray(i);
  }
}
