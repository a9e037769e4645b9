/*
 * Lists the bookmarks saved in the "QuranPak" preferences and opens the reader at the page a
 * tapped bookmark names. onCreate styles the window, inflates the layout, binds views and
 * preferences in initViews, then turns on the up arrow. Each onResume starts a BookmarkLoader. Its
 * doInBackground gathers the matching preference values off the main thread. Its onPostExecute
 * then switches between the list and the empty view and installs a fresh adapter. A tap reads the
 * page field from the entry and goes through openPage, which starts GoToQuran.
 */
package com.vallaria.quranpro.prayertimes.Quran_activities_new;

import adapters.BookmarkAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Map;

public class Bookmarks extends AppCompatActivity
{
	RecyclerView.LayoutManager layoutManager;
	SharedPreferences prefs;
    TextView emptyView;
    RecyclerView recyclerView;
    /**
     * Holds the bookmark strings from the latest load; each BookmarkLoader run replaces it with a
     * new list.
     */
    ArrayList bookmarkEntries;
    BookmarkAdapter adapter;
    SharedPreferences.Editor editor;


    /**
     * Shows the up arrow; tapping it reaches onOptionsItemSelected, which calls onBackPressed.
     */
    void setupActionBar()
    {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    
	void initViews() 
	{
		// Mode 0 is the private mode; this is the same "QuranPak" file that
		// MainActivity_quran_newclass opens for the last viewed page.
		prefs = getSharedPreferences("QuranPak", 0);
	    editor = prefs.edit();
	     
	    emptyView = (TextView) findViewById(R.id.card_list_empty_view);
	    
	    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

	    layoutManager = new LinearLayoutManager(this);
	    recyclerView.setLayoutManager(layoutManager);
	    // Tells RecyclerView that adapter changes do not resize the view itself, so it can skip a
	    // full layout pass.
	    recyclerView.setHasFixedSize(true);

	    recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
	}
	
	
	
	 /**
	  * Subtracts one before passing ShowPageNo, so a stored page 23 opens GoToQuran with 22, the
	  * same as Paarah.openPage.
	  */
	 public void openPage(int pageNo) 
	 {
	        Intent intent = new Intent(this, GoToQuran.class);
     	 	intent.putExtra("ShowPageNo",pageNo-1);
	        startActivity(intent);
	 }
	 
	 
	 
	    @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	    }

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        // From API 26 the navigation bar takes the header colour and uses dark icons for a
	        // light background.
	        if (Build.VERSION.SDK_INT >= 26) {
	            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.head));
	            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
	        }
	        // From API 35 the decor view is padded by the system bar insets, so content stays
	        // clear of the bars. Returning CONSUMED stops the insets from reaching child views a
	        // second time.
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

	        // The layout must be inflated before initViews, because findViewById returns views
	        // only from the content already set.
	        setContentView(R.layout.activity_bookmarks);
	        initViews();
	        setupActionBar();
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
	        // Returns false even after handling the up arrow, so the event is reported as not
	        // consumed.
	        return false;
	    }
	    
	    
	    @Override
	    protected void onResume()
	    {
	        super.onResume();
	        // Reloads on every resume, so a bookmark added in the reader shows up when the user
	        // returns here.
	        new BookmarkLoader().execute();
	    }
	    

	    
	    class BookmarkLoader extends AsyncTask<Void, Void, Void> {
	        
	    	@Override
	        protected Void doInBackground(Void... params) 
	        {
	    		// getAll returns every entry in the file. A key is kept when it contains
	    		// "bookmark" anywhere, case-sensitive. The list follows the map's iteration order
	    		// and is never sorted.
	    		Map<String, ?> keys = prefs.getAll();
	    		bookmarkEntries = new ArrayList<>();
     			for(Map.Entry<String,?> entry : keys.entrySet())
     			{
     				if(entry.getKey().contains("bookmark"))
     					bookmarkEntries.add(entry.getValue().toString());
     			}

	            return null;
	        }
	
	        @Override
	        protected void onPostExecute(Void result) {
	            super.onPostExecute(result);


            // Exactly one of the list and the empty-state text is visible after each load.
            if (bookmarkEntries.isEmpty()) {
                   recyclerView.setVisibility(View.GONE);
                   emptyView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }

                    // Clicks read the list this adapter shows, not the field a later load replaces.
                    final ArrayList shown = bookmarkEntries;
                    adapter = new BookmarkAdapter(Bookmarks.this, shown, new listeners.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Entries are "label|page"; the regex "[|]" matches a literal pipe.
                            // For example, "Al-Baqarah|23" yields "23", and openPage(23) then
                            // sends 22. An entry with no pipe throws here.
                            String[] splitVal = ((String)shown.get(position)).split("[|]");
                            openPage(Integer.parseInt(splitVal[1]));
                        }
                    });
                    

                recyclerView.setAdapter(adapter);
	            adapter.notifyDataSetChanged();

	        }
	    }

}
