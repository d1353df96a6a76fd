package com.norlevia.proapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTest {

    @Test
    public void startOpensSignIn() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_root_view));
        assertTrue(next(splash) instanceof FrontLogin);
    }

    @Test
    public void updateDialogOffersSkip() {
        backend.data.setProperty("about.up_status", "");
        backend.data.setProperty("about.up_version", "6");
        backend.data.setProperty("about.up_skip", "");
        try {
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
            SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("New Update Available !!", ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
            View skip = dialog.findViewById(android.R.id.button2);
            assertEquals(View.VISIBLE, skip.getVisibility());
            skip.performClick();
            assertTrue(next(splash) instanceof FrontLogin);
        } finally {
            backend.data.setProperty("about.up_version", "1");
            backend.data.setProperty("about.up_skip", "1");
        }
    }

    // A failed about request (500) or an answer without the about record still leads to sign-in.
    @Test
    public void startOpensSignInWithoutTheAboutRecord() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/failing/") ? 500 : 200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            for (String base : new String[] {"/failing/", "/"}) {
                System.setProperty("proapp.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + base);
                assertTrue(next(Robolectric.buildActivity(Splash.class).setup().get()) instanceof FrontLogin);
            }
        } finally {
            server.stop(0);
        }
    }
}
