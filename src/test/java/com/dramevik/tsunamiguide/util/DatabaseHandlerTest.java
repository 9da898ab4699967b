/*
 * Checks the favorites table through DatabaseHandler: rows are added, read back in insertion order
 * with consecutive ids, found and removed by name. It also checks that DatabaseManager stands up
 * to repeated init and close calls.
 */
package com.dramevik.tsunamiguide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dramevik.tsunamiguide.entity.ContentEntity;
import com.dramevik.tsunamiguide.util.DatabaseHandler.DatabaseManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	@Test
	public void favoritesAreAddedFoundAndRemovedByName() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// The apostrophe in the second name checks that a quote in a name survives the add, lookup
		// and remove calls.
		for (String name : new String[] { "Emergency Kit", "Don't Wait" }) {
			ContentEntity content = new ContentEntity();
			content.setName(name);
			content.setPath(name + ".html");
			content.setCategory("Before");
			db.AddtoFavorite(content);
		}
		List<ContentEntity> all = db.getAllData();
		assertEquals(2, all.size());
		assertEquals("Emergency Kit.html", all.get(0).getPath());
		assertEquals("Before", all.get(0).getCategory());
		// Ids follow insertion order and step by one, e.g. 1 then 2.
		assertEquals(all.get(0).getId() + 1, all.get(1).getId());
		assertEquals("Don't Wait", db.getFavRow("Don't Wait").get(0).getName());

		db.RemoveFav("Don't Wait");
		assertTrue(db.getFavRow("Don't Wait").isEmpty());
		// Removing by name leaves the other row in place.
		assertEquals("Emergency Kit", db.getAllData().get(0).getName());
		assertEquals(1, db.getAllData().size());
	}

	@Test
	public void managerOpensOnceAndClosesOnce() {
		// INSTANCE is shared, so a second init must keep it open and a second close must not fail.
		DatabaseManager manager = DatabaseManager.INSTANCE;
		manager.init(RuntimeEnvironment.getApplication());
		manager.init(RuntimeEnvironment.getApplication());
		assertFalse(manager.isDatabaseClosed());
		manager.closeDatabase();
		manager.closeDatabase();
		assertTrue(manager.isDatabaseClosed());
	}
}
