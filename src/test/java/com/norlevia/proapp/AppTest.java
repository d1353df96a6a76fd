package com.norlevia.proapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import backend.Backend;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.BillingClient;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Shared by the tests: the backend stand-in in-process, a fresh user for each test, and the way a
// user moves from screen to screen.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static Backend backend;
    static final AtomicInteger users = new AtomicInteger();
    static ActivityController<? extends Activity> lastStarted;
    String email;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        System.setProperty("proapp.base_url", "http://127.0.0.1:" + backend.port() + "/");
        backend.data.setProperty("about.up_status", "1");
        BillingClient.reset();
    }

    // Signs a new user up and confirms it on the backend; returns its password.
    String newUser() throws Exception {
        email = "user" + users.incrementAndGet() + System.nanoTime() + "@example.com";
        JSONObject answer = get("api/v1/signup/Ann/" + email + "/5550100/secret/");
        get("api/v1/verify/" + answer.getString("user_id") + "/" + backend.sentCodes.get(email));
        return "secret";
    }

    static JSONObject get(String path) throws Exception {
        try (InputStream in = new URL(AppUtils.getBaseUrl(path)).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    // A new user signs in through FrontLogin; returns the main screen it opens.
    MainActivity signIn() throws Exception {
        String password = newUser();
        FrontLogin login = Robolectric.buildActivity(FrontLogin.class).setup().get();
        login.binding.email.setText(email);
        login.binding.password.setText(password);
        login.login(null);
        return (MainActivity) next(login);
    }

    // Starts the activity that the given one opened last, as the system would.
    static Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
            lastStarted = Robolectric.buildActivity(type, intent[0]).setup();
            return lastStarted.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // Waits for the answer dialog, reads its message and closes it.
    static String dialogMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // Runs the main looper until the condition holds, for ten seconds at most.
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
