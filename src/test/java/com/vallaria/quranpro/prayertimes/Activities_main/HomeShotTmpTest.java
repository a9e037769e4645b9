package com.vallaria.quranpro.prayertimes.Activities_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HomeScreenTest.PlaceGeocoder.class)
public class HomeShotTmpTest extends HomeScreenTest {
    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("/tmp/shots-home").mkdirs();
        try (FileOutputStream o = new FileOutputStream("/tmp/shots-home/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        MainActivity_newactivity home = Robolectric.buildActivity(MainActivity_newactivity.class).setup().get();
        for (int i = 0; i < 60; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }
        shot(home, "home");
        shot(Robolectric.buildActivity(Location.class).setup().get(), "location");
        shot(Robolectric.buildActivity(Introduction_newactivity.class).setup().get(), "intro");
    }
}
