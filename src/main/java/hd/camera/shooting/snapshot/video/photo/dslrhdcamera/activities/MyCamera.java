/*
 * A full-screen camera screen built on CameraView. It starts in picture mode with the highest
 * video quality, H.264, auto white balance, auto flash and HDR on, and loads a banner ad. The
 * shutter either captures a still, which the camera listener passes to a background task that
 * writes a timestamped JPEG into a DSLR folder on external storage, or it starts and stops
 * recording into a timestamped .mp4 in the same folder. Dialogs set video quality, grid and white
 * balance, and the icon switch chooses between picture and video sessions. Switching modes or
 * cameras first requests an interstitial ad that appears once it has loaded.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Grid;
import com.otaliastudios.cameraview.Hdr;
import com.otaliastudios.cameraview.SessionType;
import com.otaliastudios.cameraview.VideoCodec;
import com.otaliastudios.cameraview.VideoQuality;
import com.otaliastudios.cameraview.WhiteBalance;
import com.polyak.iconswitch.IconSwitch;

import hd.camera.shooting.snapshot.video.photo.dslrhdcamera.R;
import hd.camera.shooting.snapshot.video.photo.dslrhdcamera.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyCamera extends AppCompatActivity
{
    /**
     * Shared by every listener below, and its session type decides what the shutter does.
     */
    private CameraView camera;
    /**
     * The left position means a picture session and the right position means a video session.
     */
    private IconSwitch iSwitch;
    ImageView shutter;
    ImageView toggleCamera;
    ImageView whiteBalance;
    ImageView cameraGrid;
    ImageView videoQuality;
    ImageView hdr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);

        // Flags are set after setContentView. The action bar is hidden next, so the theme must
        // provide one or getSupportActionBar returns null.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        // Only error-level messages from the camera library are logged.
        CameraLogger.setLogLevel(CameraLogger.LEVEL_ERROR);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        camera = findViewById(R.id.camera);
        iSwitch = findViewById(R.id.cameraSwitch);
        shutter = findViewById(R.id.shutter);
        toggleCamera = findViewById(R.id.toggleCamera);
        whiteBalance = findViewById(R.id.whiteBalance);
        cameraGrid = findViewById(R.id.cameraGrid);
        videoQuality = findViewById(R.id.videoQuality);
        hdr = findViewById(R.id.hdr);


        // Lets the camera view follow this activity's lifecycle events.
        camera.setLifecycleOwner(this);


        // Starting in PICTURE makes the first shutter press capture a still, and starting with HDR
        // ON makes the first HDR tap turn it off.
        camera.setSessionType(SessionType.PICTURE);
        camera.setVideoQuality(VideoQuality.HIGHEST);
        camera.setVideoCodec(VideoCodec.H_264);
        camera.setWhiteBalance(WhiteBalance.AUTO);
        camera.setFlash(Flash.AUTO);
        camera.setHdr(Hdr.ON);

        camera.addCameraListener(new CameraListener() {
            @Override public void onCameraOpened(CameraOptions options) { camera.start(); }
            // The JPEG bytes go to onPicture, which saves them off the main thread.
            @Override public void onPictureTaken(byte[] jpeg) { onPicture(jpeg); }
            @Override public void onVideoTaken(File video) {
                super.onVideoTaken(video);
                // Shows the camera-toggle button again, which captureVideo hid when recording
                // began.
                findViewById(R.id.toggleCamera).setVisibility(View.VISIBLE);
                findViewById(R.id.camera).setVisibility(View.VISIBLE);
                onVideo(video);
            }
        });


        shutter.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // In picture mode the button captures a still. In video mode the same button stops
                // a running recording or starts a new one, so presses alternate between start and
                // stop.
                if (camera.getSessionType() == SessionType.PICTURE)
                {
                    camera.capturePicture();
                } else {
                    if (camera.isCapturingVideo()) {
                        camera.stopCapturingVideo();
                    } else {
                        captureVideo();
                    }
                }
            }
        });

        videoQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // These labels must stay in the order of the switch cases below, because which is
                // the tapped index: tapping "720p" gives which 3 and MAX_720P.
                String[] items = {"Lowest","Highest","480p","720p","1080p","2160p"};

                AlertDialog.Builder builder = new AlertDialog.Builder(MyCamera.this)
                        .setTitle("Video Qualities")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        camera.setVideoQuality(VideoQuality.LOWEST);
                                        Toast.makeText(MyCamera.this,"Lowest",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 1:
                                        camera.setVideoQuality(VideoQuality.HIGHEST);
                                        Toast.makeText(MyCamera.this,"Highest",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 2:
                                        camera.setVideoQuality(VideoQuality.MAX_480P);
                                        Toast.makeText(MyCamera.this,"480p",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 3:
                                        camera.setVideoQuality(VideoQuality.MAX_720P);
                                        Toast.makeText(MyCamera.this,"720p",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 4:
                                        camera.setVideoQuality(VideoQuality.MAX_1080P);
                                        Toast.makeText(MyCamera.this,"1080p",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 5:
                                        camera.setVideoQuality(VideoQuality.MAX_2160P);
                                        Toast.makeText(MyCamera.this,"2160p",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                }
                            }
                        });
                builder.create().show();
            }
        });


        cameraGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Index 0 maps to 3x3, 1 to 4x4, 2 to PHI and 3 to off. Unlike the other two
                // dialogs, this one shows no toast.
                String[] items = {"3 x 3","4 x 4","PHI","Off"};

                AlertDialog.Builder builder = new AlertDialog.Builder(MyCamera.this)
                        .setTitle("Grid")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which)
                                {
                                    case 0:
                                        camera.setGrid(Grid.DRAW_3X3);
                                        dialog.dismiss();
                                        break;
                                    case 1:
                                        camera.setGrid(Grid.DRAW_4X4);
                                        dialog.dismiss();
                                        break;

                                    case 2:
                                        camera.setGrid(Grid.DRAW_PHI);
                                        dialog.dismiss();
                                        break;

                                    case 3:
                                        camera.setGrid(Grid.OFF);
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                builder.create().show();
            }
        });

        toggleCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is only requested here and the camera flips at once, so any interstitial
                // appears after the switch, once it has loaded.
                showInterstitial();
                toggleCamera();
            }
        });

        whiteBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Each label maps by its index to the WhiteBalance case of the same number below.
                String[] items = {"Auto","Fluorescent","Daylight","Incandescent","Cloudy"};

                AlertDialog.Builder builder = new AlertDialog.Builder(MyCamera.this)
                        .setTitle("White Balance")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which)
                                {
                                    case 0:
                                        camera.setWhiteBalance(WhiteBalance.AUTO);
                                        Toast.makeText(MyCamera.this,"Auto",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 1:
                                        camera.setWhiteBalance(WhiteBalance.FLUORESCENT);
                                        Toast.makeText(MyCamera.this,"Fluorescent",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 2:
                                        camera.setWhiteBalance(WhiteBalance.DAYLIGHT);
                                        Toast.makeText(MyCamera.this,"Daylight",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 3:
                                        camera.setWhiteBalance(WhiteBalance.INCANDESCENT);
                                        Toast.makeText(MyCamera.this,"Incandescent",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;

                                    case 4:
                                        camera.setWhiteBalance(WhiteBalance.CLOUDY);
                                        Toast.makeText(MyCamera.this,"Cloudy",Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                builder.create().show();
            }
        });


        iSwitch.setCheckedChangeListener(new IconSwitch.CheckedChangeListener() {
            @Override
            public void onCheckChanged(IconSwitch.Checked current) {
                showInterstitial();
            // Reads the switch's state rather than the current argument. LEFT picks PICTURE and
            // RIGHT picks VIDEO.
            switch (iSwitch.getChecked()) {
                case LEFT:
                    camera.setSessionType(SessionType.PICTURE);
                    break;
                case RIGHT:
                    camera.setSessionType(SessionType.VIDEO);
                    break;
            }
        }
        });
        hdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses based on the camera's current HDR value and updates the icon to match,
                // so the icon and the setting change together on each tap.
                if (camera.getHdr() == Hdr.ON)
                {
                    camera.setHdr(Hdr.OFF);
                    hdr.setImageResource(R.drawable.ic_hdr_off);
                }
                else
                {
                    camera.setHdr(Hdr.ON);
                    hdr.setImageResource(R.drawable.ic_hdr_on);
                }
            }
        });
    }


    private void onPicture(byte[] jpeg)
    {
        // Builds a new task for each capture, because an AsyncTask instance can be executed only
        // once.
        new SavePhotoTask().execute(jpeg);
    }

    private void onVideo(File video) {
        // Only reports that recording ended, because the file was already written to the path
        // chosen in captureVideo.
        Toast.makeText(this, "Recording Finished", Toast.LENGTH_SHORT).show();
    }

    /**
     * A non-static inner task keeps a reference to the activity so onPostExecute can show toasts,
     * and the lint warning about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    class SavePhotoTask extends AsyncTask<byte[], String, Boolean>
    {
        @Override
        protected Boolean doInBackground(byte[]... jpeg)
        {
            // This is the same folder captureVideo uses. If it can't be created, opening the
            // stream below throws an IOException and the task returns false.
            File folder = new File(Environment.getExternalStorageDirectory()+File.separator+"DSLR");
            if (!folder.exists())
            folder.mkdirs();

            // The name is DSLR_ followed by the current time in milliseconds, so two captures in
            // the same millisecond would get the same file.
            File photoFile = new File(folder+File.separator+ "DSLR_"+System.currentTimeMillis()+".jpg");

            // If write throws, the stream is still closed and the method returns false.
            try (FileOutputStream fos = new FileOutputStream(photoFile.getPath()))
            {
                // Only the first array passed to execute is written.
                fos.write(jpeg[0]);
            }
            catch (IOException e)
            { return false; }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean saved)
        {
            super.onPostExecute(saved);
            // Runs on the main thread, so the toast can be shown directly.
            if (saved) {
                Toast.makeText(MyCamera.this, "Photo Saved", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(MyCamera.this, "Error on Save", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void captureVideo() {
        // Hides the camera-toggle button for the whole recording, and onVideoTaken shows it again.
        findViewById(R.id.toggleCamera).setVisibility(View.GONE);

        File folder = new File(Environment.getExternalStorageDirectory()+File.separator+"DSLR");
        if (!folder.exists())
        folder.mkdirs();

        // The .mp4 suffix is what SavedListAdapter checks to mark the file as a video.
        File videoFile = new File(folder+File.separator+ "DSLR_"+System.currentTimeMillis()+".mp4");

            // Recording continues until the shutter is pressed again, and then onVideoTaken
            // receives the file.
            camera.startCapturingVideo(videoFile);
            Toast.makeText(this, "Recording Started", Toast.LENGTH_SHORT).show();

    }

    private void toggleCamera() {
        // toggleFacing switches between the back and front cameras and returns the new facing.
        // Neither case does anything further.
        switch (camera.toggleFacing()) {
            case BACK:
                break;

            case FRONT:
                break;
        }
    }

    private void showInterstitial()
    {
        // Each call builds a new ad object that shows itself from its own load callback. Nothing
        // is kept between calls, so every mode or camera switch starts a separate load.
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Utils.ADMOB_FULL);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                mInterstitialAd.show();
            }
        });

        mInterstitialAd.loadAd(adRequest);
    }
}
