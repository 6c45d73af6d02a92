/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

import android.hardware.Camera;

public enum Flash {
    /**
     * Only AUTO exists here; the library's Flash also has OFF, ON and TORCH.
     */
    AUTO(Camera.Parameters.FLASH_MODE_AUTO);

    final String value;

    Flash(String value) { this.value = value; }
}
