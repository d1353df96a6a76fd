package com.norlevia.proapp;

// The offers of the home grid: a title, a background and the type that HomeFragment switches on.
public class OfferData {
    public static final String[] titles = {"Scratch Card", "Daily Check-in", "Redeem", "Spin Wheel",
            "Watch Video", "Visit Websites", "Install Apps"};
    public static final int[] backgrounds = {R.drawable.offer_scratch, R.drawable.offer_daily, R.drawable.offer_redeem,
            R.drawable.offer_spin, R.drawable.offer_video, R.drawable.offer_visit, R.drawable.offer_apps};
    public static final String[] types = {"scratch", "daily_checkin", "reward", "spin", "video", "visit", "app"};
}
