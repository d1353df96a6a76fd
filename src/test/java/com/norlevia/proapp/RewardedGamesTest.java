package com.norlevia.proapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.norlevia.proapp.config.AdConfig;
import com.norlevia.proapp.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardedGamesTest extends AppTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void spinCreditsTheSegmentUntilTheDailyLimit() throws Exception {
        backend.data.setProperty("limit.spin", "1");
        try {
            MainActivity main = signIn();
            HomeTest.waitForFragment(main, HomeFragment.class);
            HomeTest.tap(main, 3);
            Activity spin = next(main);
            waitFor(() -> text(spin, R.id.spinvideopoint).equals("1"));
            spin.findViewById(R.id.play).performClick();
            String won = dialogMessage();
            assertTrue(won, won.matches("You won (5|10|15|20|25|30|40|50) points"));
            spin.findViewById(R.id.play).performClick();
            assertEquals("Daily spin limit reached", dialogMessage());
            // AdMob's ad was shown and Facebook is off: StartApp's ad comes next
            AdConfig.facebookRewardedEnabled = false;
            spin.findViewById(R.id.play).performClick();
            assertEquals("Daily spin limit reached", dialogMessage());
        } finally {
            AdConfig.facebookRewardedEnabled = true;
            backend.data.setProperty("limit.spin", "3");
        }
    }

    @Test
    public void aFailedSpinCanBeTriedAgain() throws Exception {
        MainActivity main = signIn();
        HomeTest.waitForFragment(main, HomeFragment.class);
        HomeTest.tap(main, 3);
        Activity spin = next(main);
        waitFor(() -> text(spin, R.id.spinvideopoint).equals("3"));
        String token = PrefManager.getString("token", spin);
        PrefManager.setString("token", "stale", spin);
        spin.findViewById(R.id.play).performClick();
        waitForToast("Try Again Later");
        assertTrue(spin.findViewById(R.id.play).isEnabled());
        PrefManager.setString("token", token, spin);
        spin.findViewById(R.id.play).performClick();
        assertTrue(dialogMessage().startsWith("You won"));
    }

    @Test
    public void scratchingRevealsACodeAndCreditsIt() throws Exception {
        signIn();
        ScratchActivity scratch = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        waitFor(() -> text(scratch, R.id.spinvideopoint).equals("2"));
        View card = scratch.findViewById(R.id.scratchCard);
        long time = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y < card.getHeight(); y += card.getHeight() / 20) {
            for (int x = 0; x < card.getWidth(); x += card.getWidth() / 20) {
                card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        assertEquals(View.INVISIBLE, card.getVisibility());
        int code = Integer.parseInt(text(scratch, R.id.codeTxt));
        assertTrue(code >= 1000 && code <= 9999);
        waitForToast("You won 15 points");
        scratch.findViewById(R.id.play).performClick();
        assertTrue(next(scratch) instanceof ScratchActivity);
    }

    @Test
    public void subscriptionUnlocksScratchAfterTheNextStart() throws Exception {
        MainActivity main = signIn();
        HomeTest.waitForFragment(main, HomeFragment.class);
        HomeTest.tap(main, 0);
        waitForToast("Purchase Cancelled");

        BillingClient.givePurchase("premium_monthly");
        HomeTest.tap(main, 0);
        waitForToast("Purchase Acknowledged\nRestart the app to see changes");
        Robolectric.buildActivity(Splash.class).setup();
        waitFor(() -> Prefs.getBoolean("purchase", main));
        HomeTest.tap(main, 0);
        assertTrue(next(main) instanceof ScratchActivity);
    }
}
