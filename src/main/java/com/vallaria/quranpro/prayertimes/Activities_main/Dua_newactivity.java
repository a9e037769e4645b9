/*
 * Sets the dua layout and fills its RecyclerView with a vertical LinearLayoutManager and a
 * DuaAdapter built from this activity. The back button finishes the activity.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.DuaAdapter;
import app.ui.list.DuaData;

import com.vallaria.quranpro.prayertimes.R;

/**
 * Lists the duas through DuaAdapter. DuaData is loaded first, as the adapter counts rows from it.
 */
public class Dua_newactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dua);

        // Runs on every creation of the activity, including after a rotation, and before the list
        // can ask the adapter for rows.
        DuaData.loadResources(this);
        RecyclerView duaList = findViewById(R.id.dua_list);
        duaList.setLayoutManager(new LinearLayoutManager(this));
        duaList.setAdapter(new DuaAdapter(this));

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity; the screen below it in the back stack shows again.
                finish();
            }
        });
    }
}
