/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {
    public void onCameraOpened(CameraOptions options) {}

    public void onPictureTaken(byte[] jpeg) {}

    public void onVideoTaken(File video) {}
}
