/*
 * Drives MainActivity end to end under Robolectric: it waits for the background load, checks each
 * row against the same JSON source, filters through the search field, then adds and removes a
 * favorite by clicking rows. The test expects the favorites table to start empty.
 */
package com.dramevik.tsunamiguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dramevik.tsunamiguide.entity.ContentEntity;
import com.dramevik.tsunamiguide.util.DatabaseHandler;
import com.dramevik.tsunamiguide.util.JsonAssetsHelpers;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void rowsFilterAndToggleFavorites() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The load is posted through runOnUiThread, so the main looper has to be idled before rows
		// appear.
		ListView list = StartMainActivity.waitForList(activity);
		ArrayList<ContentEntity> json = JsonAssetsHelpers.GetAllMenu(activity);
		assertEquals(json.size(), list.getCount());
		for (int i = 0; i < json.size(); i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals(json.get(i).getName(), row.getText().toString());
			// Index 0 of getCompoundDrawables is the left drawable, set from resIcon.
			assertNotNull(row.getCompoundDrawables()[0]);
		}

		EditText search = activity.findViewById(R.id.search);
		// setText fires afterTextChanged synchronously, so the count can be checked right away.
		search.setText("EVAC");
		assertEquals(1, list.getCount());
		assertEquals("Evacuation Routes", ((ContentEntity) list.getItemAtPosition(0)).getName());
		search.setText("");
		assertEquals(json.size(), list.getCount());

		DatabaseHandler db = new DatabaseHandler(activity);
		// Position 3 of the unfiltered list is the "Emergency Kit" entry, following the asset's
		// order.
		list.performItemClick(null, 3, 3);
		assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
		assertEquals(1, db.getFavRow("Emergency Kit").size());

		((CheckBox) activity.findViewById(R.id.favorites)).setChecked(true);
		assertEquals(1, list.getCount());
		assertEquals("Emergency Kit", ((ContentEntity) list.getItemAtPosition(0)).getName());
		// In favorites view a click removes the entry and reloads from the database, so the list
		// ends empty.
		list.performItemClick(null, 0, 0);
		assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
		assertTrue(db.getFavRow("Emergency Kit").isEmpty());
	}
}
