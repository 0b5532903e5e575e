/*
 * Rotates a view about its vertical center axis from fromDegrees to toDegrees, pushing it back in
 * depth mid-flip.
 */
package com.cynovia.reader.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

    private float fromDegrees;
    private float toDegrees;
    private float pivotX;
    private float pivotY;
    private Camera camera;

    public FlipAnimation(float fromDegrees, float toDegrees) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division, so a width of 101 puts the pivot at 50.
        this.pivotX = width / 2;
        this.pivotY = height / 2;
        this.camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        float centerX = pivotX;
        float centerY = pivotY;

        // Past the midpoint the angle drops by 180 so the face stays outward; from 0 to 180 at
        // time 0.75 it draws at -45 instead of 135.
        boolean overHalf = interpolatedTime > 0.5f;
        if (overHalf) {
            degrees -= 180.0f;
        }

        Camera camera = this.camera;

        Matrix matrix = t.getMatrix();

        camera.save();
        // Depth rises from 0 at both ends to 50 at the midpoint.
        camera.translate(0.0f, 0.0f, (0.5f - Math.abs(interpolatedTime - 0.5f)) * 100.0f);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin and back makes the rotation turn about the view's center.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
