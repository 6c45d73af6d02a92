/* Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry serves here; see README. */
package com.otaliastudios.cameraview;

/** Each grid holds where its lines stand, as fractions of the view's width and height. */
public enum Grid {
    OFF(), DRAW_3X3(1 / 3f, 2 / 3f), DRAW_4X4(0.25f, 0.5f, 0.75f), DRAW_PHI(0.382f, 0.618f);

    final float[] lines;

    Grid(float... lines) { this.lines = lines; }
}
