/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

import android.hardware.Camera;

/** HDR is the camera's scene mode: "hdr" when on, "auto" when off. */
public enum Hdr {
    OFF(Camera.Parameters.SCENE_MODE_AUTO), ON(Camera.Parameters.SCENE_MODE_HDR);

    final String value;

    Hdr(String value) { this.value = value; }
}
