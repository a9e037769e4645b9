/*
 * Shows the settings list through SettingsAdapter in a RecyclerView, and this activity registers
 * itself as the adapter's listener. Taps come back through onItemClick, which maps each position
 * from 0 to 8 to one action: a dialog, another activity, or an external page. Leaving by the back
 * press or the back button starts MainActivity_newactivity and finishes this screen.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;

import app.prayer.SettingsAdapter;

import app.dialog.prayer.AboutAppDialog;
import app.dialog.prayer.LanguageDialog;
import app.dialog.prayer.RateAppDialog;
import app.dialog.prayer.ShareAppDialog;

import com.vallaria.quranpro.prayertimes.R;

import java.util.Locale;

public class SettingActivity_newactivity extends AppCompatActivity implements OnItemClickListener {
    SettingsAdapter settingsAdapter;
    ImageView backButton;
    /**
     * Public and static, and filled from the settingarray string resource each time onCreate runs,
     * so it holds whatever the latest instance loaded.
     */
    public static String[] settingItems;
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    String marketUrl = "market://details?id=";
    @Override
    public void onItemClick(View view, int position) {
        // Positions 0 to 3 open the rate, language, share and about dialogs, each built on this
        // activity; a position below 0 or above 8 does nothing.
        if (position==0){
            Dialog dialog = new RateAppDialog(this);
            dialog.show();
        }else if(position==1){
            Dialog dialog = new LanguageDialog(this);
            dialog.show();
        }else if(position==2){
            Dialog dialog = new ShareAppDialog(this);
            dialog.show();
        }else if (position==3){
            Dialog dialog = new AboutAppDialog(this);
            dialog.show();
        }
        else if (position==4){
            // Position 4 opens the full language picker screen without finishing this one, so
            // going back returns here.
            Intent intent = new Intent(this, SelectLanguageActivity.class);
            startActivity(intent);
        } else if (position==5) {
            // Opening google play of the application
            try {
                // The market: link opens the store app's page for this package; if no app handles
                // it, startActivity throws ActivityNotFoundException and the https store page
                // opens instead.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException unused) {

                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

            }
        } else if (position==6) {
            // Positions 6 and 7 each open a fixed web document in whatever app handles the link.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://documents.example/pub/1"));
            startActivity(intent);
        } else if (position==7) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://documents.example/pub/2"));
            startActivity(intent);
        }else if (position == 8) {
            // Location here is a class from this package, not android.location.Location, which is
            // not imported.
            Intent intent = new Intent(SettingActivity_newactivity.this, Location.class);
            startActivity(intent);
        }
    }
    @Override
    public void onBackPressed(){
        // Goes back by starting a new main activity and finishing this one.
        startActivity(new Intent(this, MainActivity_newactivity.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_new_screen);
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

        settingItems = (getResources().getStringArray(R.array.settingarray));
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(SettingActivity_newactivity.this);
        // The saved language, "en" if none is stored, becomes the default locale and is written
        // into the base context's resources for any lookup made after this point.
        String str_id = sp.getString("user_langu","en");
        if (str_id!=null){
            Locale locale2 = new Locale(str_id);
            Locale.setDefault(locale2);
            Configuration config2 = new Configuration();
            config2.locale = locale2;
            Log.d("myTag", locale2.toString());
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
        }
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        settingsAdapter = new SettingsAdapter(this);
        // Registering this activity as the listener sends each tap to onItemClick with the tapped
        // position.
        settingsAdapter.setListener(this);
        recyclerView.setAdapter(settingsAdapter);
        backButton = (ImageView)findViewById(R.id.settings_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity_newactivity.this,MainActivity_newactivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
