/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

import android.hardware.Camera;

public enum WhiteBalance {
    AUTO(Camera.Parameters.WHITE_BALANCE_AUTO), FLUORESCENT(Camera.Parameters.WHITE_BALANCE_FLUORESCENT),
    DAYLIGHT(Camera.Parameters.WHITE_BALANCE_DAYLIGHT), INCANDESCENT(Camera.Parameters.WHITE_BALANCE_INCANDESCENT),
    CLOUDY(Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT);

    final String value;

    WhiteBalance(String value) { this.value = value; }
}
