/*
 * Shows the paarah list from a string-array resource and opens the reader at the page of the
 * tapped entry. onCreate inflates the layout, styles the window and enables the up arrow. It then
 * builds a RecyclerView with a ParaharAdapter. The adapter's click handler splits the tapped entry
 * on '|' and passes its second field to openPage. openPage subtracts one before starting
 * GoToQuran, matching Bookmarks.
 */
package com.vallaria.quranpro.prayertimes.Quran_activities_new;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.R;

import adapters.ParaharAdapter;

public class Paarah extends AppCompatActivity
{
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Loaded once in onCreate; the adapter position indexes this same array in the click handler.
     */
    String paraharEntries[];
    ParaharAdapter adapter;
    
    /**
     * Sends the page minus one, so an entry ending "|22" starts GoToQuran with ShowPageNo 21.
     */
    public void openPage(int pageNo) 
	{
        Intent intent = new Intent(this, GoToQuran.class);
		intent.putExtra("ShowPageNo",pageNo-1);
        startActivity(intent);
	}

	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The layout is set first, so the findViewById call below finds the recycler view.
        setContentView(R.layout.activity_paarah);
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.head));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewCompat.setPaddingRelative(v, systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }

        ActionBar actionBar = getSupportActionBar();
        // Tapping the up arrow reaches onOptionsItemSelected, which calls onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true);

        paraharEntries = getResources().getStringArray(R.array.paarah_list);
        
        recyclerView = (RecyclerView) findViewById(R.id.paarah_recycler_view);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new ParaharAdapter(this, paraharEntries, new listeners.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            	// Each entry needs at least two pipe-separated fields with an integer in the
            	// second; otherwise the index or parseInt throws.
            	String[] splitVal = paraharEntries[position].split("[|]");
            	openPage(Integer.parseInt(splitVal[1]));
            }
        });
        
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        switch (item.getItemId()) 
        {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns false even for the handled up arrow, the same as Bookmarks.
        return false;
    }
}
