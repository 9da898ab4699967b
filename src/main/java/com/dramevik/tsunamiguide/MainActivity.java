/*
 * Shows a list of content entries and lets the user narrow it by a case-insensitive name search or
 * switch it to the favorites kept in the database. The entries load on a background thread and are
 * handed back to the main thread. Search edits, the favorites checkbox and row clicks all end in
 * doFilter, which rebuilds the adapter from whichever list currentContent points at. Clicking a
 * row adds or removes that entry as a favorite by name. DatabaseManager is set up in onCreate and
 * closed in onDestroy.
 */
package com.dramevik.tsunamiguide;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramevik.tsunamiguide.entity.ContentEntity;
import com.dramevik.tsunamiguide.util.Constant;
import com.dramevik.tsunamiguide.util.DatabaseHandler;
import com.dramevik.tsunamiguide.util.DatabaseHandler.DatabaseManager;
import com.dramevik.tsunamiguide.util.FilterAction;
import com.dramevik.tsunamiguide.util.JsonAssetsHelpers;

import java.util.ArrayList;

/**
 * The content list with its search field and favorites switch.
 */
public class MainActivity extends Activity implements FilterAction {
	private DatabaseHandler db;
	private EditText search;
	private CheckBox favorites;
	private ArrayAdapter<ContentEntity> adapter;
	// The loaded list, and the one the filter currently works on
	private ArrayList<ContentEntity> allContent = new ArrayList<ContentEntity>();
	/**
	 * Both fields start on the same empty list, so a filter that runs before loading finishes just
	 * leaves the adapter empty.
	 */
	private ArrayList<ContentEntity> currentContent = allContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		DatabaseManager.INSTANCE.init(this);
		db = new DatabaseHandler(this);
		search = findViewById(R.id.search);
		favorites = findViewById(R.id.favorites);
		ListView list = findViewById(R.id.list);

		// super.getView inflates simple_list_item_1 as a TextView; its text is then replaced with
		// the name, and resIcon becomes the left drawable (0 for the other sides means none).
		adapter = new ArrayAdapter<ContentEntity>(this, android.R.layout.simple_list_item_1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setText(getItem(position).getName());
				row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getResIcon(), 0, 0, 0);
				return row;
			}
		};
		list.setAdapter(adapter);
		// The click position indexes the adapter, so it picks the entry from the filtered rows,
		// not from the full list.
		list.setOnItemClickListener((parent, view, position, id) -> toggleFavorite(adapter.getItem(position)));
		// Checking reads the favorites from the database again each time, and unchecking returns
		// to the loaded list; either way the current query is applied again.
		favorites.setOnCheckedChangeListener((button, checked) -> setCurrentListContent(checked ? db.getAllData() : allContent));
		search.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				// An empty query selects the mode in which every entry of the current list is
				// shown.
				doFilter(s.length() == 0 ? Constant.MODE_FILTER_NOQUERY : Constant.MODE_FILTER_ANYQUERY);
			}
		});

		// Online mode goes to the network, which the main thread may not do
		new Thread(() -> {
			ArrayList<ContentEntity> loaded = JsonAssetsHelpers.GetAllMenu(this);
			runOnUiThread(() -> {
				// On a failed load the list is left as it was, which is empty on first start.
				if (loaded == null) {
					Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
					return;
				}
				allContent = loaded;
				// While favorites are shown, the loaded list is only stored; unchecking the box
				// later brings it up.
				if (!favorites.isChecked()) {
					setCurrentListContent(allContent);
				}
			});
		}).start();
	}

	private void toggleFavorite(ContentEntity content) {
		// Favorite state is looked up by name, so entries that share a name also share one
		// favorite.
		if (db.getFavRow(content.getName()).isEmpty()) {
			db.AddtoFavorite(content);
			Toast.makeText(this, R.string.fav_added, Toast.LENGTH_SHORT).show();
		} else {
			db.RemoveFav(content.getName());
			Toast.makeText(this, R.string.fav_removed, Toast.LENGTH_SHORT).show();
		}
		// Reloading from the database makes a removed favorite vanish at once from the favorites
		// view.
		if (favorites.isChecked()) {
			setCurrentListContent(db.getAllData());
		}
	}

	@Override
	public void setCurrentListContent(ArrayList<ContentEntity> list) {
		currentContent = list;
		doFilter(search.length() == 0 ? Constant.MODE_FILTER_NOQUERY : Constant.MODE_FILTER_ANYQUERY);
	}

	@Override
	public void doFilter(int selectedMode) {
		// Both the query and the names are lowercased, so "EVAC" matches "Evacuation Routes";
		// toLowerCase uses the default locale.
		String query = search.getText().toString().toLowerCase();
		adapter.clear();
		for (ContentEntity content : currentContent) {
			// With NOQUERY the query is not consulted at all; otherwise a name must contain it as
			// a substring.
			if (selectedMode == Constant.MODE_FILTER_NOQUERY || content.getName().toLowerCase().contains(query)) {
				adapter.add(content);
			}
		}
	}

	@Override
	protected void onDestroy() {
		DatabaseManager.INSTANCE.closeDatabase();
		super.onDestroy();
	}
}
