/*
 * Dialog that lets the user pick 12 or 24 hour display of prayer times. It reads the saved choice
 * from Prefs to check the matching radio button. On a new pick it saves the choice under the same
 * key, asks MainActivity_newactivity to redraw the times for its stored coordinates, and closes.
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

public class AboutAppDialog extends Dialog {
    Button okButton;
    public RadioButton twelveHourRadio;
    public RadioButton twentyFourHourRadio;
    public Activity activity;
    String timeFormat  = null;
    public AboutAppDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_about_app);
        twelveHourRadio = (RadioButton) findViewById(R.id.radio12);
        twentyFourHourRadio = (RadioButton) findViewById(R.id.radio24);
        okButton = (Button) findViewById(R.id.btn_ok);
        // Prefs must be initialised with a context before the saved format is read below.
        Prefs.init(getContext());


        // Stretches the dialog to the screen width, wraps its height and centres it. Copying the
        // current attributes first keeps the others unchanged.
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Params.copyFrom(getWindow().getAttributes());
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Params.gravity = Gravity.CENTER;
        getWindow().setAttributes(Params);

         timeFormat = Prefs.getString("Dialog_ampm","");

        // Nothing saved yet or 24 hours: the 24 hour option is checked
        if (timeFormat !="" && !timeFormat.contains("Time24")) {
            // A saved value containing neither Time12 nor Time24 leaves both options unchecked.
            if (timeFormat.contains("Time12")) {
                twelveHourRadio.setChecked(true);
            }
        }
        else {
            twentyFourHourRadio.setChecked(true);
        }

        // The OK button only closes the dialog, because a choice is saved as soon as a radio
        // button changes.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RadioGroup rg = (RadioGroup) findViewById(R.id.dialog_timeformat_method);
        // Registered after the initial check above, so restoring the saved choice does not save
        // again or redraw.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio12:
                        Prefs.putString("Dialog_ampm", "Time12");
                        // The 12 hour choice reloads through loadPrayerTimesList, while the 24
                        // hour choice below goes through updatePrayerTimesView.
                        MainActivity_newactivity.loadPrayerTimesList(MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                        break;
                    case R.id.radio24:
                        Prefs.putString("Dialog_ampm", "Time24");
                        MainActivity_newactivity.updatePrayerTimesView(getContext(), MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                        break;
                    // An unknown id saves nothing and keeps the dialog open.
                    default:
                        return;
                }
                AboutAppDialog.this.dismiss();
            }
        });
    }
}
