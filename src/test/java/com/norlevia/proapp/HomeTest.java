/*
 * Exercises the home screen's offer grid and the flows behind its tiles, each signed in as a fresh
 * user against the in-process backend. Tiles are pressed by building their views from the grid's
 * adapter and clicking them. Each test then waits for the activity, fragment or dialog the tap
 * should produce before asserting on it. Several tests rely on the backend granting 10 points per
 * daily check-in and 5 per video.
 */
package com.norlevia.proapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.fragments.AppPromoFragment;
import com.norlevia.proapp.fragments.HomeFragment;
import com.norlevia.proapp.fragments.VideoFragment;

import org.junit.Test;

public class HomeTest extends AppTest {

    /**
     * Builds a fresh view for the given position with a null convertView and clicks it. What gets
     * tested is therefore the click handling the adapter attaches, not a view on screen.
     */
    static void tap(MainActivity main, int tile) {
        GridView grid = main.findViewById(R.id.offerGrid);
        grid.getAdapter().getView(tile, null, grid).performClick();
    }

    /**
     * Polls the container until the fragment in it is of the given class. Any other fragment, or
     * none, keeps the wait going until the ten-second limit.
     */
    static void waitForFragment(Activity activity, Class<?> type) {
        waitFor(() -> type.isInstance(activity.getFragmentManager().findFragmentById(R.id.container)));
    }

    @Test
    public void gridOpensEachOffer() throws Exception {
        MainActivity main = signIn();
        waitForFragment(main, HomeFragment.class);
        GridView grid = main.findViewById(R.id.offerGrid);
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals("Ann", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        assertTrue(((ViewGroup) main.findViewById(R.id.adContainer)).getChildAt(0) instanceof AdView);
        // Tile positions map to screens as tested here: 2 withdraw, 3 spin, 5 web visits, 4 the
        // video fragment and 6 the app-promotion fragment. Tile 1 is the check-in, which is tested
        // separately.
        tap(main, 2);
        assertTrue(next(main) instanceof WithdrawActivity);
        tap(main, 3);
        assertTrue(next(main) instanceof SpinActivity);
        tap(main, 5);
        assertTrue(next(main) instanceof WeburlActivity);
        tap(main, 4);
        waitForFragment(main, VideoFragment.class);
        // Returning home through the drawer entry puts the grid back in the container, so tile 6
        // can be tapped.
        main.findViewById(R.id.nav_home).performClick();
        waitForFragment(main, HomeFragment.class);
        tap(main, 6);
        waitForFragment(main, AppPromoFragment.class);
    }

    @Test
    public void dailyCheckInOncePerDay() throws Exception {
        MainActivity main = signIn();
        waitForFragment(main, HomeFragment.class);
        tap(main, 1);
        assertEquals("Daily check-in: 10 points added", dialogMessage());
        // A second check-in on the same day is refused by the backend.
        tap(main, 1);
        assertEquals("Already checked in today", dialogMessage());
        // AdMob's ad was shown and Facebook is off: StartApp's ad comes next
        AdConfig.facebookRewardedEnabled = false;
        try {
            tap(main, 1);
            assertEquals("Already checked in today", dialogMessage());
        } finally {
            AdConfig.facebookRewardedEnabled = true;
        }
    }

    @Test
    public void videoIsCredited() throws Exception {
        MainActivity main = signIn();
        waitForFragment(main, HomeFragment.class);
        tap(main, 4);
        waitForFragment(main, VideoFragment.class);
        main.findViewById(R.id.watch).performClick();
        assertEquals("Video: 5 points added", dialogMessage());
    }

    @Test
    public void redeemIsCheckedAgainstTheBalance() throws Exception {
        MainActivity main = signIn();
        waitForFragment(main, HomeFragment.class);
        // The single check-in gives a balance of exactly 10. Asking for 11 is therefore refused
        // with that balance in the message, and asking for 10 succeeds.
        tap(main, 1);
        dialogMessage();
        tap(main, 2);
        WithdrawActivity withdraw = (WithdrawActivity) next(main);
        withdraw.findViewById(R.id.redeem).performClick();
        waitForToast("Enter the points to redeem");
        withdraw.amountInput.setText("11");
        withdraw.findViewById(R.id.redeem).performClick();
        assertEquals("Not enough points: balance 10", dialogMessage());
        withdraw.amountInput.setText("10");
        withdraw.findViewById(R.id.redeem).performClick();
        assertEquals("Redeem request of 10 points recorded", dialogMessage());
    }

    @Test
    public void aStaleTokenIsRefused() throws Exception {
        MainActivity main = signIn();
        waitForFragment(main, HomeFragment.class);
        String token = PrefManager.getString("token", main);
        PrefManager.setString("token", "stale", main);
        tap(main, 1);
        // A stale token makes the check-in fail with the retry toast. After the real token is
        // restored the check-in still succeeds, so the refused attempt did not use up the day's
        // check-in.
        waitForToast("Try Again Later");
        PrefManager.setString("token", token, main);
        tap(main, 1);
        assertEquals("Daily check-in: 10 points added", dialogMessage());
    }
}
