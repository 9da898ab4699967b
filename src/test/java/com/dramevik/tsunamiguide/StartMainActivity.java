package com.dramevik.tsunamiguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints each row of the list as the screen shows it.
 * Not a test: run it with mvn -q test -Dtest=StartMainActivity
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivity {

	// The list loads on its own thread and lands on the main looper
	static ListView waitForList(MainActivity activity) throws InterruptedException {
		ListView list = activity.findViewById(R.id.list);
		// Up to 250 tries of 20 ms, about 5 s; it returns even if still empty, so callers check
		// counts.
		for (int i = 0; i < 250 && list.getAdapter().isEmpty(); i++) {
			Thread.sleep(20);
			// Runs the work posted by runOnUiThread; without this the loaded list never reaches
			// the adapter.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	@Test
	public void start() throws InterruptedException {
		ListView list = waitForList(Robolectric.buildActivity(MainActivity.class).setup().get());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
	}
}
