// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served by any
// registry): a detected face, known by its bounding box in the image's pixel coordinates.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
