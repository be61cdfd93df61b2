/*
 * Robolectric tests of MainActivity that drive its ActivityColor menu with touch events and check
 * the intents, toasts, backgrounds and tema that result. From the taps used here, sub-menu indexes
 * 0, 1, 2, 6 and 7 pick colours, 3 rates, 4 shares and 5 mails.
 */
package com.dallera.step_by_step_makeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.dallera.step_by_step_makeup";
    private MainActivity activity;
    private ActivityColor menu;

    @Before
    public void startAsTheLauncherWould() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu = activity.findViewById(R.id.color_id_view);
    }

    // A tap at step index of eight around the square menu's centre, ring away from it.
    private void tap(int index, float ring) {
        // Steps of π/4 match eight evenly spaced sub-menus starting at the top. y also uses the
        // width, which holds only for a square menu.
        double angle = Math.PI * index / 4 - Math.PI / 2;
        float x = menu.getWidth() / 2f + ring * (float) Math.cos(angle);
        float y = menu.getWidth() / 2f + ring * (float) Math.sin(angle);
        // Sends a DOWN and then an UP at the same point, like a finger tap; ActivityColor acts on
        // the UP.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    private void choose(int index) {
        tap(0, 0);
        // Three eighths of the width is 3 radii, the ring that ActivityColor places sub-menus on.
        // For example, a width of 800 gives 300.
        tap(index, menu.getWidth() * 3 / 8f);
    }

    private Intent chosen() {
        // The share and mail entries are expected to wrap their intent in a chooser; this unwraps
        // it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startButtonOpensMakeupScreenAndBounces() {
        activity.findViewById(R.id.app_start).performClick();
        assertEquals(MainMakeup.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(activity.findViewById(R.id.app_start).getAnimation());
    }

    @Test
    public void colourEntriesSetBackgroundAndTema() {
        int[] indexes = {0, 1, 2, 6, 7};
        int[] colours = {0xFFFF9800, 0xFFD108F3, 0xFF2595E0, 0xFFF70759, 0xFF04DBF7};
        for (int i = 0; i < indexes.length; i++) {
            choose(indexes[i]);
            View screen = activity.findViewById(R.id.relative_Container);
            assertEquals(colours[i], ((ColorDrawable) screen.getBackground()).getColor());
            // tema is expected to count from 1 to 5 in the order the colour entries are chosen
            // here.
            assertEquals(i + 1, MainActivity.tema);
        }
    }

    @Test
    public void rateOpensStorePageAndFallsBackToHttps() {
        choose(3);
        assertEquals("market://details?id=com.dallera.step_by_step_makeup",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities on, Robolectric throws for intents that nothing resolves. Only the
        // https page, registered next, can start, so the market link must fail.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), new ResolveInfo());
        choose(3);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsRecommendation() {
        choose(4);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("recommend you this application"));
    }

    @Test
    public void mailWritesToContactOrToastsWithoutClient() {
        choose(5);
        assertEquals("contact@mail.example", chosen().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Now no activity resolves at all, so the mail chooser fails and the activity is expected
        // to show a toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        choose(5);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesOpenMenuThenFinishesAndStatusListenerHearsBoth() {
        final int[] heard = new int[2];
        menu.setOnMenuStatusChangeListener(new OnMenuStatusChangeListener() {
            public void onMenuOpened() {
                heard[0]++;
            }

            public void onMenuClosed() {
                heard[1]++;
            }
        });
        tap(0, 0);
        assertTrue(menu.isOpened());
        activity.onBackPressed();
        // The first back press only closes the open menu, giving one open and one close callback.
        // The second back press finishes the activity.
        assertFalse(menu.isOpened() || activity.isFinishing());
        assertArrayEquals(new int[]{1, 1}, heard);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
