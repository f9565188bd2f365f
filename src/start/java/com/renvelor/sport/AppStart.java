/*
 * Runs under Robolectric as a JUnit test. It starts the Backend, finds the app's launcher activity
 * through the package manager and builds it through setup. It then pumps the main looper until the
 * home news list has rows, and prints the top bar, event title, banner, each news row and the list
 * footer text. The backend is stopped in finally, even when a lookup or cast fails.
 */
package com.renvelor.sport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelor.sport.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: opens the launcher activity against the backend stand-in and prints the home screen.
 * Run it with the README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Backend backend = Backend.start();
		try {
			Context context = RuntimeEnvironment.getApplication();
			// The class comes from the launch intent, so this follows whichever activity the
			// manifest declares as launcher.
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() moves the activity through create, start, resume and visible, so its views
			// exist.
			Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
			ListView list = (ListView) home.findViewById(R.id.home_news_list);
			// The list wraps its adapter in a HeaderViewListAdapter because it has a header; the
			// wrapped adapter's count covers only the data rows.
			HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
			// Volley delivers responses by posting to the main looper, so each try idles the
			// looper and sleeps. 500 tries of 20 ms allow about ten seconds, after which whatever
			// has arrived is printed without failing.
			for (int i = 0; i < 500 && rows.getWrappedAdapter().getCount() == 0; i++) {
				ShadowLooper.idleMainLooper();
				Thread.sleep(20);
			}
			System.out.println("== " + launcher.getSimpleName());
			System.out.println("top bar:      " + text(home, R.id.txt_topmenu_mid));
			System.out.println("event:        " + text(home, R.id.home_event_title)
					+ "   [" + text(home, R.id.home_apply) + "]");
			System.out.println("banner:       " + text(home, R.id.home_player_title) + "   ("
					+ ((ViewGroup) home.findViewById(R.id.home_player_addian)).getChildCount() + " dots)");
			for (int i = 0; i < rows.getWrappedAdapter().getCount(); i++) {
				// getView with a null convertView inflates each row fresh, so rows that are off
				// screen print too.
				View row = rows.getWrappedAdapter().getView(i, null, list);
				System.out.println("news row " + (i + 1) + ":   [" + text(row, R.id.iterm_news_type) + "] "
						+ text(row, R.id.item_news_title) + " - " + text(row, R.id.item_news_desc));
			}
			System.out.println("list footer:  " + text(home, R.id.load_more));
		} finally {
			backend.stop();
		}
	}

	/**
	 * Accepts either an activity or a view. A missing id or a view that is not a TextView throws.
	 */
	private static String text(Object screen, int id) {
		View view = screen instanceof Activity ? ((Activity) screen).findViewById(id)
				: ((View) screen).findViewById(id);
		return ((TextView) view).getText().toString();
	}
}
