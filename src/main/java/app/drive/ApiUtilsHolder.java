/*
 * Empty class with no fields, methods or behavior.
 */
package app.drive;

public class ApiUtilsHolder {
}
