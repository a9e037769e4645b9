/*
 * A dialog that lets the user pick a calendar day offset from -2 to +2 with five radio buttons. On
 * creation it widens its window to full width, reads the saved choice through PrefsHelper and
 * checks the matching button, defaulting to zero. Changing the checked button writes the offset to
 * MainActivity.dayOffset and stores a string code under the "days" key. It then asks the callback
 * to show the calendar and closes the dialog. The OK button only closes it.
 */
package app.student;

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

import com.vallaria.quranpro.R;
import com.vallaria.quranpro.prayertimes.HijriCalender.MainActivity;

import navigation.NavigationCallback;

public class DaysDialog extends Dialog {
    public Button okButton;
    public Activity activity;
    /**
     * Told to show the calendar after every accepted change.
     */
    NavigationCallback callback;
    RadioButton plusOneRadio;
    RadioButton plusTwoRadio;
    RadioButton zeroRadio;
    RadioButton minusOneRadio;
    RadioButton minusTwoRadio;

    public DaysDialog(Activity activity, NavigationCallback cbk) {
        super(activity);
        callback = cbk;
        this.activity = activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_days);


        plusOneRadio = findViewById(R.id.plus_one_radio);
        plusTwoRadio = findViewById(R.id.plus_two_radio);
        zeroRadio = findViewById(R.id.zero_radio);
        minusOneRadio = findViewById(R.id.minus_one_radio);
        okButton = findViewById(R.id.ok_button);
        minusTwoRadio = findViewById(R.id.minus_two_radio);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first means only width, height and gravity change.
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.gravity = Gravity.CENTER;

        getWindow().setAttributes(layoutParams);
        // Must run before getPref; init is a no-op once the preferences are loaded.
        PrefsHelper.init(getContext());

        // An empty default means no choice has been saved yet.
        String soffset = PrefsHelper.getPref("days", "");
        if(soffset!="")
        {
            // Offsets 1, 2 and 0 are stored as "1", "2" and "0", while -1 and -2 are stored as
            // "-11" and "-22". Any other non-empty saved string leaves no button checked.
            if(soffset.equals("1"))
                plusOneRadio.setChecked(true);
            else
            if(soffset.equals("2"))
                plusTwoRadio.setChecked(true);
            else
            if(soffset.equals("-11"))
                minusOneRadio.setChecked(true);
            else
            if(soffset.equals("-22"))
                minusTwoRadio.setChecked(true);
            else
            if(soffset.equals("0"))
                zeroRadio.setChecked(true);

        }
        else
        {
            // With nothing saved, zero offset is shown.
            zeroRadio.setChecked(true);

        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only closes the dialog, since the radio listener has already saved any change.
                dismiss();
            }
        });

        RadioGroup group1 = (RadioGroup) findViewById(R.id.radio_group);
        // This is attached after the saved choice is restored, so restoring it does not write
        // prefs, call back or dismiss.
        group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // For example, tapping minus one sets dayOffset to -1 and stores "-11".
                switch (checkedId) {
                    case R.id.plus_one_radio:
                        MainActivity.dayOffset = 1;
                        PrefsHelper.putPref("days","1");
                        break;

                    case R.id.plus_two_radio:
                        MainActivity.dayOffset = 2;
                        PrefsHelper.putPref("days","2");
                        break;

                    case R.id.minus_one_radio:
                        MainActivity.dayOffset = -1;
                        PrefsHelper.putPref("days","-11");
                        break;

                    case R.id.minus_two_radio:
                        MainActivity.dayOffset = -2;
                        PrefsHelper.putPref("days","-22");
                        break;

                    case R.id.zero_radio:
                        MainActivity.dayOffset = 0;
                        PrefsHelper.putPref("days","0");
                        break;

                    default:
                        // For an unknown id nothing is stored, no callback runs and the dialog
                        // stays open.
                        return;
                }
                // Runs only after both dayOffset and the pref are updated.
                callback.showCalendar();
                dismiss();
            }
        });


    }
}
