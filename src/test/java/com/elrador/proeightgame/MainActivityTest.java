/*
 * Checks that MainActivity's list shows five rows in a fixed order, each with its picture, place
 * and prize, and that tapping a row opens Main2Activity.
 */
package com.elrador.proeightgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The very tall h1500dp screen lets all five rows be laid out at once, since a RecyclerView holds
 * as children only the rows that fit on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class MainActivityTest {
    @Test
    public void listsFiveCardsAndATapOpensTheScratchCard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int[] pictures = {R.drawable.first_beach, R.drawable.second_beach, R.drawable.third_beach, R.drawable.fourth_beach, R.drawable.fifth_beach};
        String[] places = {"THAILAND", "GREECE", "SYCHELLES", "CUBA", "MALDIVES"};
        String[] prizes = {"80,000$", "25,000$", "100,000$", "50,000$", "500,000$"};
        // getChildCount counts laid-out rows, so it equals 5 only when no row is off screen.
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            View card = list.getChildAt(i);
            ImageView picture = card.findViewById(R.id.picture_to_scratch);
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            assertEquals(places[i], ((TextView) card.findViewById(R.id.winchips)).getText().toString());
            assertEquals(prizes[i], ((TextView) card.findViewById(R.id.money)).getText().toString());
        }

        // Clicking the fourth row, the CUBA card, must start Main2Activity.
        list.getChildAt(3).performClick();
        assertEquals(Main2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
