package com.draromex.education;

import android.os.Looper;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server at the address the tests give the app (lofi.server), and a wait that runs
 * the main looper while the app's background calls finish.
 */
public class TestServer {

    private static StubServer server;

    public static synchronized StubServer start() throws IOException {
        if (server == null) {
            server = new StubServer(URI.create(System.getProperty("lofi.server")).getPort());
            server.start();
        }
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
