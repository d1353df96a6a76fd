/*
 * Drives the sign-in, sign-up, profile, referral, about and log-out flows through real activities
 * under Robolectric, against the in-process backend started by AppTest. Each test gets a fresh
 * user from newUser or signIn and moves between screens with next, which starts whatever activity
 * the previous screen launched. Tests wait on toasts, dialogs or text with the looper-pumping
 * waitFor helpers, so asynchronous network replies arrive before any assertion.
 */
package com.norlevia.proapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.norlevia.proapp.fragments.ProfileFragment;
import com.norlevia.proapp.fragments.ReferralFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends AppTest {

    /**
     * Reads a TextView's current text by id. It casts without checking, so the id must name a
     * TextView in the activity's tree.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInSavesTheSessionAndRefusesAWrongPassword() throws Exception {
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        // Calling login with both fields empty must only produce a toast. newUser then registers
        // and confirms an account, so the wrong-password attempt is made against a real address.
        login.login(null);
        waitForToast("Enter your email and password");
        newUser();
        login.binding.email.setText(email);
        login.binding.password.setText("wrong");
        login.login(null);
        waitForToast("Wrong email or password");
        // A refused login must not start any activity, so the next started intent is null.
        assertNull(shadowOf(login).getNextStartedActivity());

        // A successful sign-in through signIn stores the session in PrefManager, including the
        // email used and a non-empty token.
        MainActivity main = signIn();
        assertEquals(email, PrefManager.getString("email", main));
        assertEquals("#FF9800", PrefManager.getString("", main));
        assertEquals("5", PrefManager.getString("position_1", main));
        assertTrue(PrefManager.getString("token", main).length() > 0);
    }

    @Test
    public void signUpConfirmsTheSentCode() throws Exception {
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        login.createAccount(null);
        // createAccount opens the sign-up screen. Pressing its button before filling anything in
        // shows the validation text in the message view rather than in a toast.
        FrontSignup signup = (FrontSignup) next(login);
        signup.binding.button.performClick();
        assertEquals("Fill in your name, email, phone and password", signup.binding.message.getText().toString());

        // The nanoTime suffix keeps the address unused across runs against the same backend, so
        // the later duplicate check is caused only by this test's own sign-up.
        String address = "new" + System.nanoTime() + "@example.com";
        signup.binding.username.setText("Bo");
        signup.binding.email.setText(address);
        signup.binding.phone.setText("5550111");
        signup.binding.password.setText("pw");
        signup.binding.button.performClick();
        OtpVerification otp = (OtpVerification) next(signup);
        String code = backend.sentCodes.get(address);
        // Picks a code certain to differ from the one the backend recorded as sent: if the sent
        // code is 1000 the guess is 1001, otherwise it is 1000.
        otp.binding.pinEntry.setText(code.equals("1000") ? "1001" : "1000");
        otp.binding.verifyButton.performClick();
        waitForToast("Wrong code");
        otp.binding.pinEntry.setText(code);
        otp.binding.verifyButton.performClick();
        MainActivity main = (MainActivity) next(otp);
        assertEquals("Bo", PrefManager.getString("name", main));

        // The sign-up screen is still alive, so pressing its button again with the same address
        // now meets the account just created and must show the duplicate message.
        signup.binding.button.performClick();
        waitFor(() -> signup.binding.message.getText().toString().equals("Email already registered"));
    }

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        MainActivity main = signIn();
        // Opens the drawer with the app-bar menu button before choosing the profile entry.
        main.findViewById(R.id.menu).performClick();
        main.findViewById(R.id.nav_profile).performClick();
        HomeTest.waitForFragment(main, ProfileFragment.class);
        // Ann and 5550100 are the name and phone that newUser signs up with.
        assertEquals("Ann", text(main, R.id.name));
        assertEquals(email, text(main, R.id.email));
        assertEquals("5550100", text(main, R.id.phone));
        assertTrue(((ViewGroup) main.findViewById(R.id.adContainer)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void referralCodeIsCopiedAndShared() throws Exception {
        MainActivity main = signIn();
        main.findViewById(R.id.nav_referral).performClick();
        HomeTest.waitForFragment(main, ReferralFragment.class);
        String code = text(main, R.id.referralCode);
        assertTrue(code.startsWith("REF"));
        main.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(R.id.shareButton).performClick();
        // The share action is started through a chooser, so the actual send intent is read from
        // the chooser's EXTRA_INTENT extra.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void aboutShowsTheBackendRecord() throws Exception {
        MainActivity main = signIn();
        main.findViewById(R.id.nav_about).performClick();
        Activity about = next(main);
        // The About screen fills its fields after a backend reply, so the test waits before the
        // first comparison.
        waitFor(() -> text(about, R.id.company).equals("Norlevia Labs"));
        assertEquals("https://example.com", text(about, R.id.website));
        assertTrue(text(about, R.id.desc).startsWith("Norlevia Pro rewards you"));
        assertTrue(((ViewGroup) about.findViewById(R.id.BANNER)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        MainActivity main = signIn();
        main.findViewById(R.id.nav_logout).performClick();
        assertTrue(next(main) instanceof FrontLogin);
        // Logging out returns to FrontLogin and empties the stored token.
        assertEquals("", PrefManager.getString("token", main));
    }
}
