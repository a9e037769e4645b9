/*
 * Sets the names layout and fills its RecyclerView with a vertical LinearLayoutManager and an
 * AllahNamesAdapter built from this activity. The back button finishes the activity.
 */
package com.vallaria.quranpro.prayertimes.AllahNames;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.R;

/**
 * Lists the 99 names through AllahNamesAdapter. No row listener is set: the adapter ignores taps.
 */
public class AllahName_Activity_new extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allah_names);

        RecyclerView namesList = findViewById(R.id.names_list);
        namesList.setLayoutManager(new LinearLayoutManager(this));
        namesList.setAdapter(new AllahNamesAdapter(this));

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, like the system back key, returning to the one that
                // started it.
                finish();
            }
        });
    }
}
