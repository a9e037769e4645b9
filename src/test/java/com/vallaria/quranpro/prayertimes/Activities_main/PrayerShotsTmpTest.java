package com.vallaria.quranpro.prayertimes.Activities_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrayerShotsTmpTest {
    static void shot(View v, String name) throws Exception {
        new File("/tmp/shots-prayer").mkdirs();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/shots-prayer/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void shots() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        PrayerTimesScreenTest.homeLoaded();
        Activity a = Robolectric.buildActivity(Prayertime_newactivity.class).setup().get();
        PrayerTimesScreenTest.frames();
        RecyclerView list = a.findViewById(2131296656);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.vallaria.quranpro.prayertimes.R.id.alarm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        shot(a.getWindow().getDecorView(), "prayertimes");
        SettingActivity_newactivity s = Robolectric.buildActivity(SettingActivity_newactivity.class).setup().get();
        PrayerTimesScreenTest.frames();
        shot(s.getWindow().getDecorView(), "settings");
        RecyclerView sl = s.findViewById(com.vallaria.quranpro.prayertimes.R.id.recyclerView);
        sl.findViewHolderForAdapterPosition(1).itemView.performClick();
        PrayerTimesScreenTest.frames();
        Dialog d = ShadowDialog.getLatestDialog();
        shot(d.getWindow().getDecorView(), "dialog_method");
        Activity l = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        PrayerTimesScreenTest.frames();
        shot(l.getWindow().getDecorView(), "language");
    }
}
