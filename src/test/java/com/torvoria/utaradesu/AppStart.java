package com.torvoria.utaradesu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android would, under Robolectric, with the ads panel stand-in serving:
 * `mvn -q test -Dtest=AppStart`. It launches ActivitySplash, lets it reach the panel and prints
 * each screen that opens, up to ActivityMain, with the first stored link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        awaitPanel();
        Activity screen = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        System.out.println("Opened " + screen.getLocalClassName());
        awaitReply();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(screen.getLocalClassName() + " opened nothing", next);
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("Opened " + screen.getLocalClassName() + ", first link " + Admob_Key.qureka_link[0]);
    }

    /** Waits until the stand-in, which `mvn test` starts beside the tests, listens. */
    static void awaitPanel() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
    }

    /** Idles the main looper, five seconds at most, until Volley has handed the splash its reply. */
    static void awaitReply() throws InterruptedException {
        awaitMainLooper(() -> Admob_Key.qureka_link != null);
    }

    /** Idles the main looper, five seconds at most, until done holds. */
    static void awaitMainLooper(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
