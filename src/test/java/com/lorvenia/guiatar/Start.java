/*
 * Host.start serves the articles, then the splash is set up and saved before await lets its delay
 * pass. MainActivity is built from the intent the splash started. The list is awaited until rows
 * exist and each preview has a drawable. One more simulated second runs before the titles print
 * and the screen is saved. Nothing is asserted, so timed-out awaits still go on.
 */
package com.lorvenia.guiatar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as Android would, under Robolectric: the splash, then the home list from
 * stubs/server. Prints the titles that the list shows and saves each screen under target/.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Host.start();
        Activity launch = Robolectric.setupActivity(LaunchActivity.class);
        save(launch, "launch");
        Host.await(launch::isFinishing);

        // Building from the splash's intent, not a bare one, gives the main screen whatever the
        // splash passed to it.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Host.await(() -> list.getChildCount() > 0 && imagesShown(list));
        // Lets work posted after the images arrive run before the titles are read and the screen
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.article_title)).getText());
        }
        save(main, "main");
    }

    private static boolean imagesShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // One row whose preview has no drawable yet, meaning its image is still loading, makes
            // the whole check false.
            if (((ImageView) list.getChildAt(i).findViewById(R.id.article_preview)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static void save(Activity activity, String name) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size: 720 by 1280 pixels for the 360x640 dp
        // screen at xhdpi's density of 2.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
