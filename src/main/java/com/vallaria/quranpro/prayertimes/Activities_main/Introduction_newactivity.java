package com.vallaria.quranpro.prayertimes.Activities_main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vallaria.quranpro.prayertimes.R;

/**
 * A short introduction shown after the language is chosen; its button goes on to the home screen.
 */
public class Introduction_newactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        findViewById(R.id.intro_start).setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity_newactivity.class));
            // Finished so that Back from the home screen does not return to the introduction.
            finish();
        });
    }
}
