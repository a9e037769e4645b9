/*
 * Dialog for choosing the Asr calculation school, Hanafi or Shafii. It checks the option saved
 * under Dialog_Asr in Prefs. On a change it stores the new school, closes itself and asks
 * MainActivity_newactivity to recompute the times for its stored coordinates.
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

public class RateAppDialog extends Dialog {
    Button okButton;
    public RadioButton hanafiRadio;
    public RadioButton shafiiRadio;
    public Activity activity;
    String asrMethod  = null;
    public RateAppDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_app);
        shafiiRadio = (RadioButton) findViewById(R.id.radioSchool2);
        hanafiRadio = (RadioButton) findViewById(R.id.radioSchool1);
        okButton = (Button) findViewById(R.id.btn_ok);
        // Prefs is initialised with the dialog context before the saved school is read.
        Prefs.init(getContext());
        asrMethod = Prefs.getString("Dialog_Asr","");


        // Full width, content height and centred, keeping the other copied window attributes.
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Params.copyFrom(getWindow().getAttributes());
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Params.gravity = Gravity.CENTER;
        getWindow().setAttributes(Params);


        // Nothing saved yet: Shafii is the default
        if (asrMethod !="") {
            // Hanafi is checked for first with contains. A saved value matching neither school
            // leaves both options unchecked.
            if (asrMethod.contains("Hanafi")) {
                hanafiRadio.setChecked(true);
            } else if (asrMethod.contains("Shafii")) {
                shafiiRadio.setChecked(true);
            }
        }
        else {
            shafiiRadio.setChecked(true);
        }

        // OK just closes the dialog, because the change listener has already saved the choice.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
        RadioGroup rg = (RadioGroup) findViewById(R.id.dialog_timeformat_method);
        // Registered after the initial check, so restoring the saved school triggers no save.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // There is no default branch, so an unknown id does nothing and leaves the dialog
                // open.
                switch (i) {
                    case R.id.radioSchool1:
                        Prefs.putString("Dialog_Asr", "Hanafi");
                        // Both branches save, recompute and dismiss. Hanafi recomputes before
                        // dismissing while Shafii dismisses first, but both steps run within this
                        // callback either way.
                        MainActivity_newactivity.updatePrayerTimesView(getContext(), MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                        RateAppDialog.this.dismiss();
                        break;
                    case R.id.radioSchool2:
                        Prefs.putString("Dialog_Asr", "Shafii");
                        RateAppDialog.this.dismiss();
                        MainActivity_newactivity.updatePrayerTimesView(getContext(), MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                        break;
                }
            }
        });
    }
}
