/*
 * An ImageView that builds a ZoomInImageViewAttacher on itself, with every constructor chaining
 * down to the three-argument one.
 */
package com.dallera.step_by_step_makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZoomInImageView extends ImageView {

    /**
     * Field initialisers run right after super(...) in the three-argument constructor, so each
     * instance gets one attacher.
     */
    ZoomInImageViewAttacher attacher = new ZoomInImageViewAttacher(this);

    public ZoomInImageView(Context context) {
        this(context, null);
    }

    public ZoomInImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomInImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
