/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

/** What the opened camera offers; the app reads none of it. */
public class CameraOptions {
    CameraOptions() {}
}
