/*
 * Holds the app's custom permission name as a string constant.
 */
package tallelin.tallelin;

public final class Manifest {

  public static final class permission {

    public static final String C2D_MESSAGE = "tallelin.tallelin.permission.C2D_MESSAGE";
  }
}
