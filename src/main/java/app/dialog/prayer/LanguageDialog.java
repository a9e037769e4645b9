/*
 * Dialog for choosing the prayer time calculation method, one of seven named conventions. It
 * checks the radio button matching the name saved under prayer_time in Prefs. When the selection
 * changes, it stores the new name, asks MainActivity_newactivity to recompute the shown times for
 * its stored latitude and longitude, and closes itself.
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

public class LanguageDialog extends Dialog {
    public Activity activity;
    RadioButton karachiRadio;
    RadioButton egyptRadio;
    RadioButton islamicSocietyRadio;
    RadioButton jafariRadio;
    RadioButton makkahRadio;
    RadioButton mwlRadio;
    RadioButton tehranRadio;
    public Button okButton;
    String calculationMethod;

    public LanguageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        karachiRadio = (RadioButton) findViewById(R.id.radioKarachi);
        egyptRadio = (RadioButton) findViewById(R.id.radioEgypt);
        islamicSocietyRadio = (RadioButton) findViewById(R.id.radioISNA);
        jafariRadio = (RadioButton) findViewById(R.id.radioJafari);
        makkahRadio = (RadioButton) findViewById(R.id.radioMakkah);
        tehranRadio = (RadioButton) findViewById(R.id.radioTehran);
        mwlRadio = (RadioButton) findViewById(R.id.radioMWL);
        okButton = (Button) findViewById(R.id.btn_ok);

      // The saved method name, used only to check the matching option when the dialog opens.
      calculationMethod =  Prefs.getString("prayer_time","");

        // Full-width, content-height, centred window, with the other attributes copied from the
        // current ones.
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Params.copyFrom(getWindow().getAttributes());
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Params.gravity = Gravity.CENTER;
        getWindow().setAttributes(Params);


        // Nothing saved yet: Makkah is the default
        if (calculationMethod !="") {
            // Matching uses contains in this fixed order, so the first name found in the saved
            // text wins. A value matching none of the names leaves every option unchecked.
            if (calculationMethod.contains("Karachi")) {
                karachiRadio.setChecked(true);
            } else if (calculationMethod.contains("Egypt")) {
                egyptRadio.setChecked(true);
            } else if (calculationMethod.contains("ISNA")) {
                islamicSocietyRadio.setChecked(true);
            } else if (calculationMethod.contains("Jafari")) {
                jafariRadio.setChecked(true);
            } else if (calculationMethod.contains("Makkah")) {
                makkahRadio.setChecked(true);
            } else if (calculationMethod.contains("Tehran")) {
                tehranRadio.setChecked(true);
            } else if (calculationMethod.contains("MWL")) {
                mwlRadio.setChecked(true);
            }
        }
        else {
            makkahRadio.setChecked(true);
        }

        // OK only closes the dialog and saves nothing, because saving happens in the change
        // listener.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RadioGroup rg = (RadioGroup) findViewById(R.id.dialog_timeformat_method);
        // Added after the initial check, so opening the dialog does not trigger a save or a
        // recompute.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio id maps to the same name the opening checks search for. For example,
                // radioISNA stores ISNA, which is checked again on the next opening.
                String value = "";
                switch (i) {
                    case R.id.radioMWL:
                        value = "MWL";
                        break;
                    case R.id.radioJafari:
                        value = "Jafari";
                        break;
                    case R.id.radioISNA:
                        value = "ISNA";
                        break;
                    case R.id.radioEgypt:
                        value = "Egypt";
                        break;
                    case R.id.radioKarachi:
                        value = "Karachi";
                        break;
                    case R.id.radioMakkah:
                        value = "Makkah";
                        break;
                    case R.id.radioTehran:
                        value = "Tehran";
                        break;
                    default:
                        // An unrecognised id leaves the preference and the screen untouched and
                        // keeps the dialog open.
                        return;
                }
                Prefs.putString("prayer_time", value);
                // Runs after the save, so anything reading prayer_time during the update sees the
                // new name.
                MainActivity_newactivity.updatePrayerTimesView(getContext(), MainActivity_newactivity.latitude, MainActivity_newactivity.longitude);
                // Closes on every handled pick, so one tap both chooses and confirms.
                LanguageDialog.this.dismiss();
            }
        });
    }
}
