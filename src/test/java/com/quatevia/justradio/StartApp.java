/*
 * Runs under the RadioServerRule like the other tests, but asserts nothing. Native graphics mode
 * makes drawing produce real pixels. The qualifiers fix a 360×640 dp screen at xhdpi.
 */
package com.quatevia.justradio;

import static com.quatevia.justradio.RadioServerRule.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The start command (see README): starts the stub radio server, launches the app's launcher
 * activity under Robolectric, saves the screen to target/screen.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Rule
    public RadioServerRule server = new RadioServerRule();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Album art is loaded after the song data, so the test waits for it and then idles another
        // second before drawing.
        waitFor(() -> App.getRadioViewModel().getAlbumArt() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // The decor view's size is in pixels; xhdpi has a density factor of 2, so 360 dp is 720 px
        // wide.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // FileOutputStream does not create folders, so target must already exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png. Texts on the screen:");
        for (TextView view : RadioServerRule.find(root, TextView.class, new ArrayList<>()))
            if (view.isShown() && view.getText().length() > 0)
                System.out.println("  " + view.getText());
    }
}
