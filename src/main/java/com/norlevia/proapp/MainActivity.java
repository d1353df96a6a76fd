/*
 * Main screen after sign-in: a drawer whose entries swap fragments into the container, open
 * AboutUs, or sign out. openFragment closes the drawer and replaces whatever fragment is in the
 * container, so only one of them shows at a time.
 */
package com.norlevia.proapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norlevia.proapp.databinding.MainBinding;
import com.norlevia.proapp.fragments.HomeFragment;
import com.norlevia.proapp.fragments.ProfileFragment;
import com.norlevia.proapp.fragments.ReferralFragment;
import com.norlevia.proapp.fragments.RewardsFragment;

public class MainActivity extends AppCompatActivity {

    MainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appBar.menu.setOnClickListener(v -> binding.drawerLayout.openDrawer(Gravity.START));
        findViewById(R.id.nav_home).setOnClickListener(v -> openFragment(new HomeFragment()));
        findViewById(R.id.nav_rewards).setOnClickListener(v -> openFragment(new RewardsFragment()));
        findViewById(R.id.nav_referral).setOnClickListener(v -> openFragment(new ReferralFragment()));
        findViewById(R.id.nav_profile).setOnClickListener(v -> openFragment(new ProfileFragment()));
        findViewById(R.id.nav_about).setOnClickListener(v -> startActivity(new Intent(this, AboutUs.class)));
        findViewById(R.id.nav_logout).setOnClickListener(v -> logout());

        // On a fresh start the home fragment is added. After recreation the fragment manager
        // restores the previous one, which adding another fragment here would replace.
        if (savedInstanceState == null) {
            openFragment(new HomeFragment());
        }
    }

    private void openFragment(Fragment fragment) {
        binding.drawerLayout.closeDrawer(Gravity.START);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // No addToBackStack, so back leaves the activity instead of stepping through earlier
        // fragments.
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    // Ends the session and goes back to sign-in.
    private void logout() {
        // Only token and user_id are blanked; the other keys openSession stored stay in the
        // preferences file.
        PrefManager.setString("token", "", this);
        PrefManager.setString("user_id", "", this);
        startActivity(new Intent(this, FrontLogin.class));
        // finish keeps back from returning to the signed-in screen.
        finish();
    }
}
