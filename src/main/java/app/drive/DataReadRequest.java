/*
 * Holds the parameters of a data read: a time window, plain and aggregated sources and types,
 * session sources, devices, bucketing settings, a limit and a server-query flag. Fields stay
 * private and are read only through static getters that take the request as their argument, so a
 * call with a null request throws NullPointerException.
 */
package app.drive;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;

import java.util.List;

public class DataReadRequest {

    /**
     * The aggregated source and types are kept apart from the plain dataSources and dataTypes
     * below, and each has its own getter.
     */
    private DataSource aggregatedDataSource;
    private List<DataType> aggregatedDataTypes;
    private int bucketType;
    private long bucketDurationMillis;
    private long endTimeMillis;
    private int limit;
    private List<DataSource> dataSources;
    private List<DataType> dataTypes;
    private List<DataSource> sessionDataSources;
    private long startTimeMillis;
    private boolean bucketByActivity;
    private List<Device> devices;
    private boolean serverQueryEnabled;



    public static int getLimit(DataReadRequest request) {
        return request.limit;
    }

    public static long getStartTimeMillis(DataReadRequest request) {
        return request.startTimeMillis;
    }

    public static DataSource getAggregatedDataSource(DataReadRequest request) {
        return request.aggregatedDataSource;
    }

    /**
     * List getters return the stored list itself with a raw List type, so callers must cast its
     * elements and any change they make shows in the request.
     */
    public static List getDataTypes(DataReadRequest request) {
        return request.dataTypes;
    }

    public static boolean isServerQueryEnabled(DataReadRequest request) {
        return request.serverQueryEnabled;
    }

    public static int getBucketType(DataReadRequest request) {
        return request.bucketType;
    }

    public static long getBucketDurationMillis(DataReadRequest request) {
        return request.bucketDurationMillis;
    }

    public static List getDataSources(DataReadRequest request) {
        return request.dataSources;
    }

    public static boolean isBucketByActivity(DataReadRequest request) {
        return request.bucketByActivity;
    }

    public static long getEndTimeMillis(DataReadRequest request) {
        return request.endTimeMillis;
    }

    public static List getAggregatedDataTypes(DataReadRequest request) {
        return request.aggregatedDataTypes;
    }

    public static List getSessionDataSources(DataReadRequest request) {
        return request.sessionDataSources;
    }

    public static List getDevices(DataReadRequest request) {
        return request.devices;
    }
}
