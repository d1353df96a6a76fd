package com.norlevia.proapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlevia.proapp.fragments.AppPromoFragment;
import com.norlevia.proapp.fragments.HomeFragment;
import com.norlevia.proapp.fragments.RewardsFragment;
import com.norlevia.proapp.fragments.VideoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ListsTest extends AppTest {

    static String rowText(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void websiteVisitIsCreditedOncePerDay() throws Exception {
        MainActivity main = signIn();
        HomeTest.waitForFragment(main, HomeFragment.class);
        HomeTest.tap(main, 5);
        Activity web = next(main);
        ViewGroup list = web.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Example Site", rowText(list, 0, R.id.title));
        assertEquals("20 points", rowText(list, 0, R.id.point));
        list.getChildAt(0).performClick();
        Intent site = shadowOf(web).getNextStartedActivity();
        assertEquals("https://example.com", site.getDataString());
        assertEquals("Example Site: 20 points added", dialogMessage());
        list.getChildAt(0).performClick();
        assertEquals("Website already visited today", dialogMessage());
    }

    @Test
    public void installedAppIsCreditedOnce() throws Exception {
        MainActivity main = signIn();
        HomeTest.waitForFragment(main, HomeFragment.class);
        HomeTest.tap(main, 6);
        HomeTest.waitForFragment(main, AppPromoFragment.class);
        ViewGroup list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).getHeight() > 0);
        assertEquals("Norlevia Notes", rowText(list, 0, R.id.appname));
        View row = list.getChildAt(0);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Norlevia Notes", ((TextView) dialog.findViewById(R.id.appname)).getText().toString());
        ImageView icon = dialog.findViewById(R.id.appimg);
        waitFor(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 16);

        dialog.findViewById(R.id.download).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes",
                shadowOf(main).getNextStartedActivity().getDataString());
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        shadowOf(main.getPackageManager()).installPackage(notes);
        lastStarted.pause().resume();
        assertEquals("Norlevia Notes: 30 points added", dialogMessage());
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
        waitForToast("This App is already installed in this device!");
    }

    @Test
    public void rewardsHistoryListsNewestFirst() throws Exception {
        MainActivity main = signIn();
        main.findViewById(R.id.nav_rewards).performClick();
        HomeTest.waitForFragment(main, RewardsFragment.class);
        waitFor(() -> main.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.nav_home).performClick();
        HomeTest.waitForFragment(main, HomeFragment.class);
        HomeTest.tap(main, 1);
        dialogMessage();
        HomeTest.tap(main, 4);
        HomeTest.waitForFragment(main, VideoFragment.class);
        main.findViewById(R.id.watch).performClick();
        dialogMessage();
        main.findViewById(R.id.nav_rewards).performClick();
        HomeTest.waitForFragment(main, RewardsFragment.class);
        ViewGroup list = main.findViewById(R.id.rewardList);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Watched video", rowText(list, 0, R.id.remarks));
        assertEquals("5 points", rowText(list, 0, R.id.amount));
        assertEquals("Daily check-in", rowText(list, 1, R.id.remarks));
        assertTrue(main.findViewById(R.id.emptyView).getVisibility() != View.VISIBLE);
    }
}
