/*
 * Drives the scratch-card screen through a drag and checks that the picture it shows decides the
 * outcome. Pictures img3 and img5 must give the win toast, a visible winning view and later a
 * return to MainActivity. Pictures img1, img2 and img4 must give the loss toast, a hidden winning
 * view and no new screen.
 */
package com.elrador.proeightgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cooltechworks.views.ScratchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void scratchingPastATenthRevealsAWinOrALoss() {
        boolean sawWin = false;
        boolean sawLoss = false;
        // Up to 60 fresh launches are tried, stopping once both outcomes have been seen; the final
        // assert needs at least one of each.
        for (int tries = 0; tries < 60 && !(sawWin && sawLoss); tries++) {
            // Toast counts build up across the loop's fresh activities, so they are cleared on
            // each try for the zero check below to hold.
            ShadowToast.reset();
            Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
            ScratchImageView card = activity.findViewById(R.id.simpale_image);
            View winning = activity.findViewById(R.id.winning);
            int picture = shadowOf(card.getDrawable()).getCreatedFromResId();

            // A touch at the top-left corner alone must not bring any toast; the drag to the
            // middle of the right edge then clears a diagonal band.
            touch(card, MotionEvent.ACTION_DOWN, 0, 0);
            assertEquals(0, ShadowToast.shownToastCount());
            touch(card, MotionEvent.ACTION_MOVE, card.getWidth(), card.getHeight() / 2f);
            touch(card, MotionEvent.ACTION_UP, card.getWidth(), card.getHeight() / 2f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            boolean won = picture == R.drawable.img3 || picture == R.drawable.img5;
            assertTrue(won || picture == R.drawable.img1 || picture == R.drawable.img2 || picture == R.drawable.img4);
            assertTrue(ShadowToast.showedToast(won ? "YOU WON !" : "YOU LOST MAYBE NEXT TIME!"));
            assertFalse(ShadowToast.showedToast(won ? "YOU LOST MAYBE NEXT TIME!" : "YOU WON !"));
            assertEquals(won ? View.VISIBLE : View.GONE, winning.getVisibility());
            // Three seconds of looper time pass with no new screen, and two more must bring
            // MainActivity on a win, so the delay lies between 3 s and 5 s.
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (won) {
                assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
            sawWin |= won;
            sawLoss |= !won;
        }
        assertTrue(sawWin && sawLoss);
    }
}
