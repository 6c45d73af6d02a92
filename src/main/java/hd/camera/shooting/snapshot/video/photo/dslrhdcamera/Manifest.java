/*
 * Holds the package-qualified name of the app's C2D_MESSAGE permission as a string constant.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "hd.camera.shooting.snapshot.video.photo.dslrhdcamera.permission.C2D_MESSAGE";
  }

}
