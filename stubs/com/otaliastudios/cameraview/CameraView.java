/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A camera preview on the platform camera: it opens the camera of its facing, shows the preview,
 * takes pictures and records videos with MediaRecorder, and draws the grid over the preview.
 */
public class CameraView extends FrameLayout implements LifecycleObserver, SurfaceHolder.Callback {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final SurfaceView preview;
    private final Paint gridPaint = new Paint();
    private Camera camera;
    private int cameraId;
    private MediaRecorder recorder;
    private boolean surfaceReady;
    private File videoFile;
    private Facing facing = Facing.BACK;
    private SessionType sessionType = SessionType.PICTURE;
    private VideoQuality videoQuality = VideoQuality.HIGHEST;
    private VideoCodec videoCodec = VideoCodec.H_264;
    private WhiteBalance whiteBalance = WhiteBalance.AUTO;
    private Flash flash = Flash.AUTO;
    private Hdr hdr = Hdr.OFF;
    private Grid grid = Grid.OFF;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gridPaint.setColor(0xAAFFFFFF);
        gridPaint.setStrokeWidth(2);
    }

    /** Opens the camera when the owner resumes and closes it when the owner pauses. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** Opens the camera of the current facing; does nothing while one is open. */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void start() {
        if (camera != null) return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing.value) {
                try {
                    camera = Camera.open(id);
                    cameraId = id;
                } catch (RuntimeException e) {
                    CameraLogger.e("Camera " + id + " could not be opened", e);
                }
            }
        }
        if (camera == null) return;
        applyParameters();
        startPreview();
        for (CameraListener listener : new ArrayList<>(listeners)) listener.onCameraOpened(new CameraOptions());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stop() {
        if (camera == null) return;
        if (isCapturingVideo()) stopCapturingVideo();
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) return;
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            CameraLogger.e("The preview could not be shown", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    public void capturePicture() {
        if (camera == null) return;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] jpeg, Camera taken) {
                taken.startPreview();
                for (CameraListener listener : new ArrayList<>(listeners)) listener.onPictureTaken(jpeg);
            }
        });
    }

    /**
     * Records in either session type, unlike CameraView 1.x, which refuses to record video while
     * the session type is PICTURE.
     */
    public void startCapturingVideo(File file) {
        if (camera == null || recorder != null) return;
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        if (CamcorderProfile.hasProfile(cameraId, videoQuality.value)) {
            CamcorderProfile profile = CamcorderProfile.get(cameraId, videoQuality.value);
            recorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            recorder.setVideoFrameRate(profile.videoFrameRate);
            recorder.setVideoEncodingBitRate(profile.videoBitRate);
        }
        recorder.setVideoEncoder(videoCodec.value);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getPath());
        try {
            recorder.prepare();
            recorder.start();
            videoFile = file;
        } catch (IOException | RuntimeException e) {
            CameraLogger.e("The video could not be recorded", e);
            releaseRecorder();
        }
    }

    public boolean isCapturingVideo() {
        return videoFile != null;
    }

    /** Stops recording and hands the file to the listeners. */
    public void stopCapturingVideo() {
        if (videoFile == null) return;
        File video = videoFile;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            CameraLogger.e("The video was stopped before it held any frame", e);
        }
        releaseRecorder();
        for (CameraListener listener : new ArrayList<>(listeners)) listener.onVideoTaken(video);
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        videoFile = null;
        camera.lock();
        applyParameters();
    }

    /** Turns to the other camera, reopening it if one was open, and returns the new facing. */
    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        if (camera != null) {
            stop();
            start();
        }
        return facing;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    /**
     * Only stores the type, with no effect on the open camera, unlike CameraView 1.x, which
     * restarts the camera session for the new type.
     */
    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public Hdr getHdr() {
        return hdr;
    }

    public void setHdr(Hdr hdr) {
        this.hdr = hdr;
        applyParameters();
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoCodec(VideoCodec videoCodec) {
        this.videoCodec = videoCodec;
    }

    public void setWhiteBalance(WhiteBalance whiteBalance) {
        this.whiteBalance = whiteBalance;
        applyParameters();
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
        applyParameters();
    }

    public void setGrid(Grid grid) {
        this.grid = grid;
        invalidate();
    }

    /** Sets each value on the open camera where the camera supports it. */
    private void applyParameters() {
        if (camera == null || recorder != null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (supports(parameters.getSupportedWhiteBalance(), whiteBalance.value)) parameters.setWhiteBalance(whiteBalance.value);
        if (supports(parameters.getSupportedFlashModes(), flash.value)) parameters.setFlashMode(flash.value);
        if (supports(parameters.getSupportedSceneModes(), hdr.value)) parameters.setSceneMode(hdr.value);
        camera.setParameters(parameters);
    }

    private static boolean supports(List<String> values, String value) {
        return values != null && values.contains(value);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (float line : grid.lines) {
            canvas.drawLine(line * getWidth(), 0, line * getWidth(), getHeight(), gridPaint);
            canvas.drawLine(0, line * getHeight(), getWidth(), line * getHeight(), gridPaint);
        }
    }
}
