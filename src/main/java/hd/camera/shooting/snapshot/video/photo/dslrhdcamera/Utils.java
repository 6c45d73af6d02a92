package hd.camera.shooting.snapshot.video.photo.dslrhdcamera;

/**
 * Shared constants; the camera tests expect interstitial requests logged with ADMOB_FULL.
 */
public class Utils {
    /** Interstitial ad unit; this is the ad service's published test unit. */
    public static final String ADMOB_FULL = "ca-app-pub-3940256099942544/1033173712";
}
