/*
 * Gives an ImageView pinch and double-tap zoom by driving its image matrix. The constructor
 * installs itself as the touch listener, and every touch feeds both gesture detectors, whose
 * callbacks go through zoomBy. zoom holds only the user's scaling, in view coordinates. zoomBy
 * rebuilds the shown matrix each time as the fit-centre mapping followed by zoom.
 */
package com.dallera.step_by_step_makeup;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/** Pinch and double-tap zoom: the image fitted in the view, scaled between 1 and MAX_SCALE. */
class ZoomInImageViewAttacher implements View.OnTouchListener {
    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    ZoomInImageViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        tapDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // When zoomed in, the factor 1/scale brings the target to exactly 1, which
                        // resets the view. Otherwise the tap doubles the scale around the tap
                        // point.
                        zoomBy(scale() > 1f ? 1f / scale() : 2f, e.getX(), e.getY());
                        return true;
                    }
                });
        imageView.setOnTouchListener(this);
    }

    /**
     * Only uniform postScale calls change zoom, so the x scale is the whole scale.
     */
    private float scale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The target is clamped to 1..MAX_SCALE. At scale 3, a factor of 2 gives 6, which is held
        // to 4, so the post-scale below is 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale() * factor));
        Drawable drawable = imageView.getDrawable();
        // Back at 1, or with no drawable to measure, zoom is dropped and the view returns to its
        // own fit-centre layout.
        if (target == 1f || drawable == null) {
            zoom.reset();
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return;
        }
        // Both arguments are computed before postScale changes zoom, so they are equal.
        zoom.postScale(target / scale(), target / scale(), focusX, focusY);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(zoom);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getPointerCount() > 1) {
            // Keeps the list from taking a pinch for a scroll.
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Returning true consumes every touch, so the view handles no clicks of its own.
        return true;
    }
}
