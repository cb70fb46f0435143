/*
 * Converts DataSource objects to and from a Parcel as numbered fields. writeDataSource writes the
 * data type, name, type, device, application and stream name under ids 1 to 6 and the version code
 * under 1000, all inside one object header. parseDataSource reads headers up to the end position
 * from zza.b(source) and stores each value by its id. Unknown ids go to zza.a_20. The read throws
 * if it ends past the end position.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.fitness.data.Application;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;

public class DataSourceCreator implements Parcelable.Creator {
  public static void writeDataSource(DataSource value, Parcel dest, int flags) {
    int begin = ParcelWriter.beginObjectHeader(dest);

    ParcelWriter.writeParcelable(dest, 1, value.getDataType(), flags, false);
    ParcelWriter.writeInt(dest, 1000, value.getVersionCode());
    // The name (id 2) and stream name (id 6) are both strings, and the parser reads both with
    // zza.a_14, so only the id keeps them apart.
    ParcelWriter.writeString(dest, 2, value.getName(), false);
    ParcelWriter.writeInt(dest, 3, value.getType());
    ParcelWriter.writeParcelable(dest, 4, value.getDevice(), flags, false);
    ParcelWriter.writeParcelable(dest, 5, value.zzum(), flags, false);
    ParcelWriter.writeString(dest, 6, value.getStreamName(), false);

    ParcelWriter.finishObjectHeader(dest, begin);
  }

  public DataSource parseDataSource(Parcel source) {
    int type = 0;
    String streamName = null;
    // Fields absent from the parcel keep these defaults: type and versionCode 0, every object or
    // string null.
    int end = zza.b(source);
    Application application = null;
    Device device = null;
    String name = null;
    DataType dataType = null;
    int versionCode = 0;

    while (source.dataPosition() < end) {
      int header = zza.a(source);

      switch (zza.a(header)) {
        case 1: {
          dataType = zza.a(source, header, DataType.CREATOR);

          break;
        }

        case 2: {
          name = zza.a_14(source, header);

          break;
        }

        case 3: {
          // Id 3 is read with zza.b like the version code, so both are ints, matching the writeInt
          // calls for ids 3 and 1000.
          type = zza.b(source, header);

          break;
        }

        case 4: {
          device = zza.a(source, header, Device.CREATOR);

          break;
        }

        case 5: {
          application = zza.a(source, header, Application.CREATOR);

          break;
        }

        case 6: {
          streamName = zza.a_14(source, header);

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

    // A position past end means the last field ran beyond the object's declared size, so the parse
    // throws rather than returning a partial source.
    if (source.dataPosition() != end) {
      throw new zza$zza("Overread allowed size end=" + end, source);
    }
    return (new DataSource(versionCode, dataType, name, type, device, application, streamName));
  }

  /**
   * The array holds only nulls, and a negative size throws NegativeArraySizeException.
   */
  public DataSource[] newDataSourceArray(int size) {
    return new DataSource[size];
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return parseDataSource(source);
  }

  @Override
  public Object[] newArray(int i) {
    return newDataSourceArray(i);
  }
}
