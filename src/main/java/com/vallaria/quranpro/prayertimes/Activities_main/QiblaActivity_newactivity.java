/*
 * Points the user toward the Qibla with a compass. A dial image and an arrow image turn with the
 * device's orientation sensor, and the Qibla bearing from QiblaCalculator, worked out for the
 * position held in MainActivity_newactivity, is shown as text. onCreate applies the saved
 * language, builds the views and loads a banner ad. It then registers for sensor updates, or shows
 * a map button if the device has no orientation sensor. onSensorChanged animates both images from
 * their previous angles to the new heading, and dialRotation and qiblaAngle carry the last end
 * angle from one event to the next. onPause and onResume stop and restart the updates, and the map
 * buttons replace this screen with MapsActivity_newactivity.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ads.AdManager;
import app.prayer.Prefs;

import qibla.GeoPoint;
import qibla.QiblaCalculator;

import com.vallaria.quranpro.prayertimes.R;

import java.util.Locale;

import com.google.android.gms.ads.AdView;

public class QiblaActivity_newactivity extends AppCompatActivity implements SensorEventListener {
    Button mapFallbackButton;
    ImageView backButton, mapButton, qiblaArrow, compassDial;
    RelativeLayout rootLayout;
    /**
     * Set to the Qibla bearing in onCreate, then reset to 0 and reused as the arrow's last
     * animation end angle in onSensorChanged.
     */
    private float qiblaAngle = 0f;
    /**
     * End angle of the dial's last animation, so the next one starts where the previous one
     * stopped.
     */
    private float dialRotation = 0f;
    TextView degreeText;
    SensorManager sensorManager;
    Sensor rotationSensor;
    AdView bannerAd;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Only prints the new accuracy level to standard output; any other value passes through
        // the switch with no output.
        switch (accuracy) {
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                System.out.println("Low Accuracy");
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                System.out.println("Medium Accuracy");
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                System.out.println("High Accuracy");
                break;
            case SensorManager.SENSOR_STATUS_UNRELIABLE:
                System.out.println("Unreliable");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saves "qibla_activity" under "qibla_last_state" before closing; the back button's
        // handler does the same.
        Prefs.init(getApplicationContext());
        Prefs.putString("qibla_last_state", "qibla_activity");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.NavigtionBarColor));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ViewCompat.setPaddingRelative(view,
                        systemBars.left,
                        systemBars.top,
                        systemBars.right,
                        systemBars.bottom);

                return WindowInsetsCompat.CONSUMED;
            });
        }
        // get language from shared pref
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String str_id = sp.getString("user_langu", "en");
        if (str_id != null) {
            Locale locale2 = new Locale(str_id);
            Locale.setDefault(locale2);
            Configuration config2 = new Configuration();
            config2.locale = locale2;
            Log.d("myTag", locale2.toString());
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
        }
        setContentView(R.layout.activity_qibla);
        degreeText = (TextView) findViewById(R.id.degree_details_text);
        compassDial = (ImageView) findViewById(R.id.compass_background);
        mapFallbackButton = (Button) findViewById(R.id.qibla_fallback_maps_button);
        qiblaArrow = (ImageView) findViewById(R.id.qibla_for_indicator);
        backButton = (ImageView) findViewById(R.id.qibla_back_button);
        mapButton = (ImageView) findViewById(R.id.qibla_go_maps_button);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        bannerAd = AdManager.loadBannerAd(
                this,
                (LinearLayout) findViewById(R.id.qibla_banner_container));
        // TYPE_ORIENTATION reports the heading in values[0]; when the device lacks that sensor,
        // getDefaultSensor returns null, so no listener is registered and the map fallback button
        // is shown instead.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        boolean hasSensor = rotationSensor != null;
        if (hasSensor) {
            sensorManager.registerListener(QiblaActivity_newactivity.this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
            mapFallbackButton.setVisibility(View.GONE);
        } else {
            mapFallbackButton.setVisibility(View.VISIBLE);
        }
        mapFallbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map screen in place of this one, for devices with no orientation
                // sensor.
                startActivity(new Intent(QiblaActivity_newactivity.this, MapsActivity_newactivity.class));
                finish();
            }
        });
        rootLayout = (RelativeLayout) findViewById(R.id.qibla_relr);
        // The position comes from MainActivity_newactivity's static fields; the calculator
        // receives it both at construction and again in calculate.
        GeoPoint currentLocation = new GeoPoint(MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
        QiblaCalculator calculator = new QiblaCalculator(currentLocation);
        qiblaAngle = (float) calculator.calculate(currentLocation);
        // The bearing is rounded to a whole degree for display, so 118.6 shows as "119 °";
        // String.format uses the default locale set above.
        degreeText.setText(String.format("%.0f", qiblaAngle) + " °");
        // The arrow view keeps this static rotation, and the animations in onSensorChanged are
        // added on top of it, so the first one starts from 0.
        qiblaArrow.setRotation(qiblaAngle);
        qiblaAngle = 0f;
        // on click listener to the qibla button in Maps
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QiblaActivity_newactivity.this, MapsActivity_newactivity.class);
                startActivity(intent);
                finish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.init(getApplicationContext());
                Prefs.putString("qibla_last_state", "qibla_activity");
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor updates while the screen is not in front; onResume starts them again at
        // SENSOR_DELAY_GAME, a faster rate than the SENSOR_DELAY_UI used in onCreate.
        sensorManager.unregisterListener(QiblaActivity_newactivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(QiblaActivity_newactivity.this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

   @Override
   public void onSensorChanged(SensorEvent event) {
       // values[0] is the heading in degrees and is rounded to a whole number, so 123.4 becomes
       // 123.
       float azimuth = Math.round(event.values[0]);
       // Rotate the dial against the current heading
       float newDial = -azimuth;
       // Rotates around the image centre from the last end angle to the new one over 210 ms;
       // setFillAfter keeps the image at the final angle once the animation ends.
       RotateAnimation dialAnim = new RotateAnimation(
               dialRotation, newDial,
               Animation.RELATIVE_TO_SELF, 0.5f,
               Animation.RELATIVE_TO_SELF, 0.5f);
       dialAnim.setDuration(210);
       dialAnim.setFillAfter(true);
       compassDial.startAnimation(dialAnim);
       dialRotation = newDial;

       // Rotate the arrow with the dial; its view rotation already holds the Qibla bearing
       float newArrow = -azimuth;
       // On screen the arrow shows its static rotation plus this animated angle: with a bearing of
       // 40 and a heading of 90 it ends at 40 - 90 = -50, pointing 50 degrees left of the top of
       // the screen.
       RotateAnimation arrowAnim = new RotateAnimation(
               qiblaAngle, newArrow,
               Animation.RELATIVE_TO_SELF, 0.5f,
               Animation.RELATIVE_TO_SELF, 0.5f);
       arrowAnim.setDuration(210);
       arrowAnim.setFillAfter(true);
       qiblaArrow.startAnimation(arrowAnim);
       qiblaAngle = newArrow;
   }
}
