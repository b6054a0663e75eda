package com.torvoria.utaradesu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void awaitPanel() throws InterruptedException {
        // Without this reset, awaitReply would return at once on an earlier test's links, and the
        // no-links test would see them.
        Admob_Key.qureka_link = null;
        AppStart.awaitPanel();
    }

    @Test
    public void onlineStoresLinksAndOpensMainAfterThreeSeconds() throws InterruptedException {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        AppStart.awaitReply();
        // These two links are what the panel answers for this app's package.
        assertArrayEquals(new String[] {"https://quiz.example/play/1", "https://quiz.example/play/2"},
                Admob_Key.qureka_link);
        // The reply may land while setup() draws the first frames, up to 30 ms of the clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        // 2900 ms plus the up to 30 ms used by setup() stays under three seconds, so nothing has
        // opened yet; the next 100 ms passes the three-second mark.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ScreensTest.assertOpens(ActivityMain.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineDialogWaitsForNetwork() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be brought back later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // A null active network is what makes the splash treat the device as offline.
        network.setActiveNetworkInfo(null);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // While still offline, OK leaves the dialog showing.
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(dialog.isShowing());

        network.setActiveNetworkInfo(online);
        // Once the network is back, OK dismisses the dialog and the request then goes out, as the
        // stored links show.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        AppStart.awaitReply();
        assertNotNull(Admob_Key.qureka_link);
    }

    @Test
    public void failedRequestOffersRetry() throws Exception {
        SSLContext trustsNothing = SSLContext.getInstance("TLS");
        // An empty trust manager array makes this context reject every server certificate, so the
        // request to the panel fails.
        trustsNothing.init(null, new TrustManager[0], null);
        SSLSocketFactory trustsPanel = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(trustsNothing.getSocketFactory());
        Robolectric.buildActivity(ActivitySplash.class).setup();
        AppStart.awaitMainLooper(() -> ShadowDialog.getLatestDialog() != null);
        // The saved factory is restored only after the error dialog appears, so the retry can
        // reach the panel.
        HttpsURLConnection.setDefaultSSLSocketFactory(trustsPanel);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no message after the failed request", retry);
        // The positive button repeats the request, and awaitReply then waits for its links.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.awaitReply();
        assertNotNull(Admob_Key.qureka_link);
    }

    @Test
    public void qurekaWithoutStoredLinksOpensNothing() {
        for (Class<? extends Activity> screen : Arrays.asList(ActivityHome.class, ActivityRoll.class, ActivityTreasure.class)) {
            // Links were cleared in @Before, so each Qureka click starts nothing and click returns
            // null.
            assertNull(ScreensTest.click(Robolectric.buildActivity(screen).setup().get(), "Qureka"));
        }
    }

    @Test
    public void qurekaOpensFirstStoredLink() throws InterruptedException {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        AppStart.awaitReply();
        for (Class<? extends Activity> screen : Arrays.asList(ActivityHome.class, ActivityRoll.class, ActivityTreasure.class)) {
            Intent view = ScreensTest.click(Robolectric.buildActivity(screen).setup().get(), "Qureka");
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The first stored link is used, matching index 0 of the array checked in the online
            // test.
            assertEquals(Uri.parse("https://quiz.example/play/1"), view.getData());
        }
    }
}
