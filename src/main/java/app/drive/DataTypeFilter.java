/*
 * Holds an include-all flag, an array of data types and an int array, each read only through a
 * static getter taking the filter.
 */
package app.drive;

import com.google.android.gms.fitness.data.DataType;

public class DataTypeFilter {

    private boolean includeAll;
    private DataType[] dataTypes;
    private int[] typeIndices;

    public static boolean isIncludeAll(DataTypeFilter filter) {
        return filter.includeAll;
    }

    public static int[] getTypeIndices(DataTypeFilter filter) {
        return filter.typeIndices;
    }

    public static DataType[] getDataTypes(DataTypeFilter filter) {
        return filter.dataTypes;
    }
}
