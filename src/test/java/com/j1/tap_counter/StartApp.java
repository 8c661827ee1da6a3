/*
 * Native graphics mode lets the decor view's draw call render real pixels. The test captures them
 * in an ARGB bitmap the size of the laid-out window.
 */
package com.j1.tap_counter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.j1.tap_counter.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): launches MainActivity the way Android does, prints what the main
 * screen shows and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup runs create, start, post-create, resume and visible, so the window is laid out
        // before its size is read below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView value = activity.findViewById(R.id.text_num);
        System.out.println("Main screen: value \"" + value.getText() + "\", subtitle \""
                + activity.getSupportActionBar().getSubtitle() + "\"");

        View screen = activity.getWindow().getDecorView();
        // Width and height come from that layout pass; a window of zero size would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist; try-with-resources closes the file either way.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }
}
