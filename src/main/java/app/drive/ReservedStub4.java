/*
 * Declares an empty public class with no fields or methods.
 */
package app.drive;

public class ReservedStub4 {

}
