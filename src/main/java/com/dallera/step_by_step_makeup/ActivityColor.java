/*
 * Draws a round main button and, while open, a ring of sub-menu buttons, and turns taps on them
 * into callbacks. onDraw and buttonAt both place buttons through centre, so what is drawn and what
 * is hit always agree. Tapping the main button toggles opened and tells the status listener.
 * Tapping a sub-menu reports its index to the selection listener and then closes the menu.
 */
package com.dallera.step_by_step_makeup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A round main button; open, the sub-menus stand evenly on a circle around it, from the top. */
public class ActivityColor extends View {
    /**
     * Besides sub-menu indices 0 and up, buttonAt returns CENTRE for the main button and NONE for
     * a miss.
     */
    private static final int CENTRE = -1;
    private static final int NONE = -2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Colour and icon of each sub-menu.
    private final List<int[]> subMenus = new ArrayList<>();
    private int mainColor;
    private int openIcon;
    private int closeIcon;
    private boolean opened;
    private OnMenuSelectedListener onMenuSelectedListener;
    private OnMenuStatusChangeListener onMenuStatusChangeListener;

    public ActivityColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both builders return this, so calls can be chained. The icons are drawable resource ids:
     * openIcon is drawn while the menu is closed, closeIcon while it is open.
     */
    public ActivityColor setMainMenu(int color, int openIcon, int closeIcon) {
        mainColor = color;
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        return this;
    }

    public ActivityColor addSubMenu(int color, int icon) {
        subMenus.add(new int[]{color, icon});
        return this;
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        onMenuSelectedListener = listener;
    }

    public void setOnMenuStatusChangeListener(OnMenuStatusChangeListener listener) {
        onMenuStatusChangeListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * The guard means closing an already closed menu fires no second onMenuClosed.
     */
    public void closeMenu() {
        if (opened) {
            setOpened(false);
        }
    }

    private void setOpened(boolean open) {
        opened = open;
        invalidate();
        if (onMenuStatusChangeListener != null) {
            if (open) {
                onMenuStatusChangeListener.onMenuOpened();
            } else {
                onMenuStatusChangeListener.onMenuClosed();
            }
        }
    }

    /**
     * In an 800 by 800 view the radius is 100 and sub-menus sit 300 from the centre, so their
     * outer edges just reach the view's edges at 400.
     */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 8f;
    }

    // The centre of sub-menu i, or of the main button for CENTRE.
    private float[] centre(int i) {
        float ring = i == CENTRE ? 0 : 3 * radius();
        // Index 0 is at the top and the angle runs clockwise on screen. With eight sub-menus,
        // index 2 is right of the centre and index 4 is below it.
        double angle = 2 * Math.PI * i / subMenus.size() - Math.PI / 2;
        return new float[]{getWidth() / 2f + ring * (float) Math.cos(angle),
                getHeight() / 2f + ring * (float) Math.sin(angle)};
    }

    private int buttonAt(float x, float y) {
        // When closed, only the main button can be hit. When open, sub-menus are tested from the
        // last down to CENTRE, and the first circle within radius wins.
        for (int i = opened ? subMenus.size() - 1 : CENTRE; i >= CENTRE; i--) {
            float[] c = centre(i);
            if (Math.hypot(x - c[0], y - c[1]) <= radius()) {
                return i;
            }
        }
        return NONE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; opened && i < subMenus.size(); i++) {
            drawButton(canvas, centre(i), subMenus.get(i)[0], subMenus.get(i)[1]);
        }
        drawButton(canvas, centre(CENTRE), mainColor, opened ? closeIcon : openIcon);
    }

    private void drawButton(Canvas canvas, float[] c, int color, int icon) {
        paint.setColor(color);
        canvas.drawCircle(c[0], c[1], radius(), paint);
        Drawable drawable = ContextCompat.getDrawable(getContext(), icon);
        int half = (int) (radius() * 0.8f);
        drawable.setBounds((int) c[0] - half, (int) c[1] - half, (int) c[0] + half, (int) c[1] + half);
        drawable.draw(canvas);
    }

    // Touches that hit no button go to the views behind.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int button = buttonAt(event.getX(), event.getY());
        if (button != NONE && event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (button == CENTRE) {
                setOpened(!opened);
            } else {
                // The listener hears the index before closeMenu runs, so it is called ahead of
                // onMenuClosed.
                if (onMenuSelectedListener != null) {
                    onMenuSelectedListener.onMenuSelected(button);
                }
                closeMenu();
            }
        }
        return button != NONE;
    }
}
