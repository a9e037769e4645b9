package com.vallaria.quranpro.prayertimes;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (see README): launches the manifest's launcher
 * activity, or the one named by -Dactivity, after giving the host's part only, a location fix
 * (-Dlat, -Dlon) and the permissions a user would grant, and writes a screenshot of the screen to
 * target/start-<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The launcher always starts first; a screen named by -Dactivity is then opened over it.
     */
    private static final String LAUNCHER = "com.vallaria.quranpro.prayertimes.Activities_main.MainActivity_newactivity";

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "Activities_main.MainActivity_newactivity");
        double lat = Double.parseDouble(System.getProperty("lat", "24.8607"));
        double lon = Double.parseDouble(System.getProperty("lon", "67.0011"));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager slm = shadowOf(lm);
        // Both providers are enabled with the same fix, so whichever one the app reads gives the
        // coordinates.
        for (String provider : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            slm.setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setTime(System.currentTimeMillis());
            slm.simulateLocation(fix);
        }

        // Frames run only as the clock moves: some screens animate without end.
        ShadowChoreographer.setPaused(true);
        // The launcher always starts first, as for a user; another screen opens over it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(LAUNCHER).asSubclass(Activity.class)).setup();
        // Advances the paused clock by 3 seconds so delayed work and a few frames run before the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A name with a dot that does not start with "com." is taken as relative to the app
        // package. A name without a dot is used as given.
        Class<?> cls = Class.forName(name.contains(".") && !name.startsWith("com.")
                ? "com.vallaria.quranpro.prayertimes." + name : name);
        if (!cls.getName().equals(LAUNCHER)) {
            controller = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }

        View root = controller.get().getWindow().getDecorView();
        // Bitmap.createBitmap rejects a width or height of 0, so a window that was never laid out
        // still gets a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // A direct draw neither moves view animations on nor lays out: settle, lay out, draw.
        settle(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-" + cls.getSimpleName() + ".png");
        // Creates target/ on the first run.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Clears view and layout animations through the whole tree so the single draw shows the views
     * at rest.
     */
    private static void settle(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutAnimation(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                settle(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
