/*
 * Dialog for choosing how prayer times are adjusted at high latitudes: angle based, midnight, one
 * seventh or none. It checks the option saved under Dialog__Hight_lat in Prefs. On a change it
 * stores the new name, asks MainActivity_newactivity to recompute the times for its stored
 * coordinates, and closes.
 */
package app.dialog.prayer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.prayer.Prefs;

import com.vallaria.quranpro.prayertimes.Activities_main.MainActivity_newactivity;
import com.vallaria.quranpro.prayertimes.R;

public class ShareAppDialog extends Dialog {
    public Activity activity;
    RadioButton angleBasedRadio;
    RadioButton midNightRadio;
    RadioButton oneSeventhRadio;
    RadioButton noneRadio;
    public Button okButton;
    /**
     * Starts empty and is overwritten from Prefs when the dialog is created.
     */
    String highLatitudeMethod = "";

    public ShareAppDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_app);
        angleBasedRadio = (RadioButton) findViewById(R.id.radioBased);
        midNightRadio = (RadioButton) findViewById(R.id.radioNight);
        oneSeventhRadio = (RadioButton) findViewById(R.id.radicOneSeventh);
        okButton = (Button) findViewById(R.id.btn_ok);
        noneRadio = (RadioButton) findViewById(R.id.radioNone);

        // Makes the window full width, content height and centred, copying the other attributes
        // unchanged.
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Params.copyFrom(getWindow().getAttributes());
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Params.gravity = Gravity.CENTER;
        getWindow().setAttributes(Params);

        // Nothing saved yet or angle based: the angle based option is checked
        highLatitudeMethod = Prefs.getString("Dialog__Hight_lat","");
        if (highLatitudeMethod !="" && !highLatitudeMethod.contains("AngleBased")) {
            // A saved value that contains none of AngleBased, MidNight, OneSeventh or None leaves
            // every option unchecked.
            if (highLatitudeMethod.contains("MidNight")) {
                midNightRadio.setChecked(true);
            } else if (highLatitudeMethod.contains("OneSeventh")) {
                oneSeventhRadio.setChecked(true);
            } else if (highLatitudeMethod.contains("None")) {
                noneRadio.setChecked(true);
            }
        }
        else {
            angleBasedRadio.setChecked(true);
        }

        // OK only closes the dialog and saves nothing.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RadioGroup rg = (RadioGroup) findViewById(R.id.dialog_timeformat_method);
        // Registered after the initial check, so restoring the saved option does not save or
        // recompute.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each id maps to the exact name the opening checks look for. For example,
                // radicOneSeventh stores OneSeventh.
                String value = "";
                switch (i) {
                    case R.id.radioNone:
                        value = "None";
                        break;
                    case R.id.radioBased:
                        value = "AngleBased";
                        break;
                    case R.id.radioNight:
                        value = "MidNight";
                        break;
                    case R.id.radicOneSeventh:
                        value = "OneSeventh";
                        break;
                    default:
                        // Unknown ids return early, so nothing is saved and the dialog stays open.
                        return;
                }
                Prefs.putString("Dialog__Hight_lat", value);
                // Runs after the save, so anything reading Dialog__Hight_lat during the update
                // sees the new value.
                MainActivity_newactivity.updatePrayerTimesView(getContext(), MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                // Closes on every handled pick, so a single tap both chooses and confirms.
                ShareAppDialog.this.dismiss();
            }
        });
    }

}
