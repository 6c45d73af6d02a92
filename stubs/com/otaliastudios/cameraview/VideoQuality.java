/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

import android.media.CamcorderProfile;

public enum VideoQuality {
    LOWEST(CamcorderProfile.QUALITY_LOW), HIGHEST(CamcorderProfile.QUALITY_HIGH),
    MAX_480P(CamcorderProfile.QUALITY_480P), MAX_720P(CamcorderProfile.QUALITY_720P),
    MAX_1080P(CamcorderProfile.QUALITY_1080P), MAX_2160P(CamcorderProfile.QUALITY_2160P);

    final int value;

    VideoQuality(int value) { this.value = value; }
}
