/*
 * Robolectric tests of MainMakeup covering the image list it shows, its background for each tema,
 * and zoom on a list image. Gestures are built as raw MotionEvents on an increasing clock, so the
 * gesture detectors see realistic timing. Shown sizes are read back through the image matrix after
 * layout.
 */
package com.dallera.step_by_step_makeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMakeupTest {
    /**
     * Packs pointer index 1 into the action, so ACTION_POINTER_DOWN | SECOND_DOWN reads as the
     * second finger going down.
     */
    private static final int SECOND_DOWN = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    private long time;

    // Opened with the intent that MainActivity's start button sends.
    private MainMakeup start(int tema) {
        // tema is static and is set before MainActivity starts, so the makeup screen it opens sees
        // the value.
        MainActivity.tema = tema;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.app_start).performClick();
        return Robolectric.buildActivity(MainMakeup.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    private ImageView row(int position) {
        RecyclerView list = start(2).findViewById(R.id.rv_imagelist);
        assertEquals(44, list.getAdapter().getItemCount());
        return (ImageView) list.getChildAt(position);
    }

    private int background(int tema) {
        return ((ColorDrawable) start(tema).findViewById(R.id.container_Layout).getBackground()).getColor();
    }

    // Read after the next layout, as the screen would show it.
    private static float shownWidth(ImageView image) {
        shadowOf(Looper.getMainLooper()).idle();
        RectF bounds = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(bounds);
        return bounds.width();
    }

    // One finger at each x, on the middle line of the image.
    private void send(ImageView image, int action, float... xs) {
        PointerCoords[] at = new PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            at[i] = new PointerCoords();
            at[i].x = xs[i];
            at[i].y = image.getHeight() / 2f;
        }
        // Each event comes 60 ms after the last, inside the double-tap window. time is never reset
        // within a test.
        time += 60;
        // Only the first xs.length of the ids 0 and 1 are used, and downTime stays 0 for every
        // gesture.
        image.dispatchTouchEvent(MotionEvent.obtain(0, time, action, xs.length, new int[]{0, 1}, at, 0, 1, 1, 0, 0, 0, 0));
    }

    // Second finger down at fromSpan, then two moves to toSpan.
    private void pinch(ImageView image, float fromSpan, float toSpan) {
        float middle = image.getWidth() / 2f;
        send(image, MotionEvent.ACTION_DOWN, middle - fromSpan / 2);
        // span moves in two halves. For 300 to 200 the step is -50, giving 300 (second finger
        // down), 250 and 200, and the loop ends at 150.
        for (float span = fromSpan, step = (toSpan - fromSpan) / 2; span != toSpan + step; span += step) {
            send(image, span == fromSpan ? MotionEvent.ACTION_POINTER_DOWN | SECOND_DOWN : MotionEvent.ACTION_MOVE,
                    middle - span / 2, middle + span / 2);
        }
        send(image, MotionEvent.ACTION_UP, middle);
    }

    private void doubleTap(ImageView image) {
        // A full second after the previous gesture, so earlier taps cannot pair with these four.
        time += 1000;
        for (int tap = 0; tap < 4; tap++) {
            send(image, tap % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, image.getWidth() / 2f);
        }
    }

    @Test
    public void listsTheMakeupImagesInOrder() {
        assertEquals(R.drawable.makeup1, shadowOf(row(0).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.makeup2, shadowOf(row(1).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backgroundFollowsTema() {
        assertEquals(Color.parseColor("#1565C0"), background(3));
        assertEquals(Color.BLACK, background(1));
        assertEquals(Color.parseColor("#9E9E9E"), background(0));
    }

    @Test
    public void pinchAndDoubleTapZoomWithinBounds() {
        ImageView image = row(0);
        float normal = shownWidth(image);
        pinch(image, 300, 200);
        // Pinching in asks for a scale below 1, which the attacher clamps back to the fitted size.
        assertEquals(normal, shownWidth(image), 0.5f);
        pinch(image, 200, 300);
        // Spreading from 200 to 300 asks for about 1.5 times, checked loosely against 1.1.
        assertTrue(shownWidth(image) > normal * 1.1f);
        doubleTap(image);
        // The first double tap on a zoomed image resets it. The second doubles it, hence the check
        // above 1.5.
        assertEquals(normal, shownWidth(image), 0.5f);
        doubleTap(image);
        assertTrue(shownWidth(image) > normal * 1.5f);
    }
}
