/*
 * Holds what a delete covers: data types, sources, sessions, a time window and two delete-all
 * flags. Each private field is read through a static getter that takes the request as its argument
 * and returns the stored value directly.
 */
package app.drive;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.List;

public class DataDeleteRequest {

    private List<DataType> dataTypes;
    private List<DataSource> dataSources;
    private List<Session> sessions;
    private long startTimeMillis;
    private long endTimeMillis;
    private boolean deleteAllData;
    private boolean deleteAllSessions;

    public static long getStartTimeMillis(DataDeleteRequest request) {
        return request.startTimeMillis;
    }

    /**
     * Returns the stored list itself with a raw List type, not a copy, so changes made by the
     * caller show in the request.
     */
    public static List getDataSources(DataDeleteRequest request) {
        return request.dataSources;
    }

    public static boolean isDeleteAllData(DataDeleteRequest request) {
        return request.deleteAllData;
    }

    public static long getEndTimeMillis(DataDeleteRequest request) {
        return request.endTimeMillis;
    }

    public static List getDataTypes(DataDeleteRequest request) {
        return request.dataTypes;
    }

    public static boolean isDeleteAllSessions(DataDeleteRequest request) {
        return request.deleteAllSessions;
    }

    public static List getSessions(DataDeleteRequest request) {
        return request.sessions;
    }
}
