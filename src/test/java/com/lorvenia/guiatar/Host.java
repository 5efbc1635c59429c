package com.lorvenia.guiatar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorvenia.guiatar.util.FacebookAdsManager;
import com.lorvenia.guiatar.util.GoogleAdsManager;
import com.lorvenia.guiatar.util.VolleySingleton;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Android would do for the app, and the article server stand-in: stubs/server
 * served at http://localhost:8080/, the default of the guiatar.server setting.
 */
final class Host {
    private static HttpServer server;

    static void start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
            server.createContext("/", exchange -> {
                try {
                    byte[] body = Files.readAllBytes(Paths.get("stubs/server", exchange.getRequestURI().getPath()));
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } catch (NoSuchFileException e) {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            });
            server.start();
        }
        // As on a device, each run starts a new process: no static holds an earlier run's values.
        for (Class<?> type : new Class<?>[] {FacebookAdsManager.class, GoogleAdsManager.class, VolleySingleton.class}) {
            String name = type.getSimpleName();
            Field instance = type.getDeclaredField(Character.toLowerCase(name.charAt(0)) + name.substring(1));
            instance.setAccessible(true);
            instance.set(null, null);
        }
        FacebookAdsManager.interId = FacebookAdsManager.bannerId = null;
        GoogleAdsManager.interId = GoogleAdsManager.bannerId = null;
        GoogleAdsManager.secDelay = 0;
        GoogleAdsManager.initializeAdClickedAt();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // An earlier run's ad SDK threads may have bound the service in the moment before this run
        // refused it: drop what they posted, as that process would be gone.
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
    }

    /** Lets the main looper run, as time passes, until the condition holds or ten seconds are over. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }
}
