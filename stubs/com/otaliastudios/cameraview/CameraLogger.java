/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

import android.util.Log;

/** The library's own log: messages below the level set are dropped. */
public class CameraLogger {
    public static final int LEVEL_ERROR = 3;

    private static int level = 1;

    public static void setLogLevel(int logLevel) { level = logLevel; }

    static void e(String message, Throwable error) {
        if (level <= LEVEL_ERROR) Log.e("CameraView", message, error);
    }
}
