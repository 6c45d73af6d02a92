/*
 * Drives MyCamera under Robolectric against shadow cameras that setUp registers: a back camera
 * with white-balance and scene lists, and a front camera. Clicks go through click and choose,
 * which flush the main looper so posted work and toasts are done before the asserts. Results are
 * read from the Camera.Parameters object kept by setUp, from the CameraView stub's private
 * recorder, from toasts, from the DSLR folder and from the "Ads" log that the InterstitialAd stub
 * writes on each load.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.SessionType;

import hd.camera.shooting.snapshot.video.photo.dslrhdcamera.R;
import hd.camera.shooting.snapshot.video.photo.dslrhdcamera.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyCameraTest {
    private Camera.Parameters parameters;
    private MyCamera activity;
    private CameraView camera;

    @Before
    public void setUp() {
        // The device: a back and a front camera, the back one with white balance and HDR scenes.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // The asserts below read this Parameters object after MyCamera has applied its settings.
        parameters = Camera.open(0).getParameters();
        // CameraView sets a white balance or scene only when it appears in these supported lists,
        // so without them no choice would reach the camera.
        parameters.set("whitebalance-values", "auto,fluorescent,daylight,incandescent,cloudy-daylight");
        parameters.set("scene-mode-values", "auto,hdr");
        // Starts at auto, so the startup test shows that HDR is switched on after launch.
        parameters.setSceneMode("auto");
        // Runs any AsyncTask body at once on the calling thread, so such work has finished before
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // setupActivity runs create, start and resume, so the camera is already open when each
        // test begins.
        activity = Robolectric.setupActivity(MyCamera.class);
        camera = activity.findViewById(R.id.camera);
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the dialog's title so that a different dialog fails here, clicks the item at that
     * index, and expects the dialog to close by itself.
     */
    private void choose(int button, String title, int item) {
        click(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private MediaRecorder recorder() {
        // The stub sets this field to null in releaseRecorder, so it is null whenever no recording
        // is under way.
        return ReflectionHelpers.getField(camera, "recorder");
    }

    private static boolean interstitialRequested() {
        // The InterstitialAd stub logs "Interstitial loaded for" plus the unit id on each loadAd,
        // so any matching line means a request was made.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.endsWith(Utils.ADMOB_FULL));
    }

    private static File dslr() {
        return new File(Environment.getExternalStorageDirectory(), "DSLR");
    }

    @Test
    public void startsWithTheBackCameraOpenInPictureModeAndABanner() {
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(SessionType.PICTURE, camera.getSessionType());
        // The Hdr default is OFF ("auto"), so the "hdr" seen here comes from MyCamera. The "Ad"
        // text is what the AdView stub's loadAd sets.
        assertEquals("hdr", parameters.getSceneMode());
        assertEquals("auto", parameters.getWhiteBalance());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void shutterSavesThePhotoInTheDslrFolder() {
        click(R.id.shutter);

        File[] saved = dslr().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("DSLR_\\d+\\.jpg"));
        assertEquals("Photo Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoThatCannotBeWrittenSaysSo() throws Exception {
        // A plain file named DSLR takes the folder's place, so the photo cannot be written into
        // it.
        assertTrue(dslr().createNewFile());

        click(R.id.shutter);

        assertEquals("Error on Save", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchTogglesPictureAndVideoAndRequestsAnInterstitial() {
        click(R.id.cameraSwitch);
        assertEquals(SessionType.VIDEO, camera.getSessionType());
        assertTrue(interstitialRequested());

        click(R.id.cameraSwitch);
        assertEquals(SessionType.PICTURE, camera.getSessionType());
    }

    @Test
    public void shutterStartsAndStopsARecordingInVideoMode() {
        View toggle = activity.findViewById(R.id.toggleCamera);
        click(R.id.cameraSwitch);

        click(R.id.shutter);
        // The path must be DSLR_<digits>.mp4 inside the DSLR folder. H264 is VideoCodec's only
        // value.
        assertTrue(shadowOf(recorder()).getOutputPath().matches(dslr() + "/DSLR_\\d+\\.mp4"));
        assertEquals(MediaRecorder.VideoEncoder.H264, shadowOf(recorder()).getVideoEncoder());
        assertEquals(View.GONE, toggle.getVisibility());
        assertEquals("Recording Started", ShadowToast.getTextOfLatestToast());

        click(R.id.shutter);
        // The second click stops the recording, and releaseRecorder has cleared the field by now.
        assertEquals(null, recorder());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("Recording Finished", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoQualityChoiceRecordsAtThatQuality() {
        // Registers a QUALITY_LOW profile for camera 0 with a 176x144 frame. Item 0 ("Lowest")
        // then leads to CamcorderProfile.get(0, QUALITY_LOW) at record time, which gives the
        // asserted size.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW, 2, 2, 192000, 15, 176, 144, 3, 12200, 8000, 1));

        choose(R.id.videoQuality, "Video Qualities", 0);
        assertEquals("Lowest", ShadowToast.getTextOfLatestToast());

        click(R.id.cameraSwitch);
        click(R.id.shutter);
        assertEquals(176, shadowOf(recorder()).getVideoWidth());
        assertEquals(144, shadowOf(recorder()).getVideoHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridChoiceDrawsItsLinesOverTheCamera() {
        choose(R.id.cameraGrid, "Grid", 0);
        // Under NATIVE graphics mode drawing makes real pixels, so getPixel can see the grid line.
        Bitmap drawn = Bitmap.createBitmap(camera.getWidth(), camera.getHeight(), Bitmap.Config.ARGB_8888);
        camera.draw(new Canvas(drawn));
        // A line at one third of the width; for example, a width of 480 gives x = 160, where a
        // 2-pixel line drawn at 480 * 1/3 lands.
        int third = Math.round(camera.getWidth() / 3f);
        assertTrue(drawn.getPixel(third, camera.getHeight() / 2) != 0);

        choose(R.id.cameraGrid, "Grid", 3);
        // Clears the previous frame, so a blank pixel can only mean that the grid set by item 3
        // draws nothing there.
        drawn.eraseColor(0);
        camera.draw(new Canvas(drawn));
        assertEquals(0, drawn.getPixel(third, camera.getHeight() / 2));
    }

    @Test
    public void whiteBalanceChoiceReachesTheCamera() {
        // Item 2 gives daylight, which is in the white-balance list set in setUp, so
        // applyParameters passes it to the camera.
        choose(R.id.whiteBalance, "White Balance", 2);

        assertEquals("daylight", parameters.getWhiteBalance());
        assertEquals("Daylight", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toggleCameraTurnsToTheFrontCameraAndRequestsAnInterstitial() {
        click(R.id.toggleCamera);

        // toggleFacing stops and reopens the camera, so the last opened id moves from 0 to 1, the
        // front camera from setUp.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(interstitialRequested());
    }

    @Test
    public void hdrButtonTurnsHdrOffAndOn() {
        ImageView hdr = activity.findViewById(R.id.hdr);

        // Each click flips the scene between "auto" and "hdr" and swaps the icon. Both scene
        // values are in the list from setUp.
        click(R.id.hdr);
        assertEquals("auto", parameters.getSceneMode());
        assertEquals(R.drawable.ic_hdr_off, shadowOf(hdr.getDrawable()).getCreatedFromResId());

        click(R.id.hdr);
        assertEquals("hdr", parameters.getSceneMode());
        assertEquals(R.drawable.ic_hdr_on, shadowOf(hdr.getDrawable()).getCreatedFromResId());
    }
}
