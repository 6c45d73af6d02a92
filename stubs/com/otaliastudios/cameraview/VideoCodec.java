/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

import android.media.MediaRecorder;

public enum VideoCodec {
    /**
     * Only H_264 exists here; the library also has DEVICE_DEFAULT and H_263.
     */
    H_264(MediaRecorder.VideoEncoder.H264);

    final int value;

    VideoCodec(int value) { this.value = value; }
}
