/*
 * Checks Popup's two taps. Tapping layout1 starts the offered app when the package manager can
 * launch it, and otherwise opens its store page with ACTION_VIEW; either way Popup finishes.
 * button3 only finishes. The installed case registers the package and a launcher activity with a
 * MAIN and LAUNCHER filter, so the launch lookup resolves.
 */
package com.ixlarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {
	/**
	 * The package that Popup offers; both tap tests rely on Popup looking up exactly this name.
	 */
	private static final String OFFERED = "com.gratolab.gratoalert";

	@Test
	public void tapStartsOfferedAppWhenInstalled() throws Exception {
		// Installed with no components; the launcher activity is added through the shadow below.
		Apps.install(OFFERED, 0, false, false);
		ComponentName launcher = new ComponentName(OFFERED, OFFERED + ".Main");
		Popup popup = Robolectric.buildActivity(Popup.class).setup().get();
		ShadowPackageManager packages = shadowOf(popup.getPackageManager());
		// Adding the activity is not enough for a launch lookup; the filter added next lets a MAIN
		// plus LAUNCHER query find it.
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(launcher, filter);

		popup.findViewById(R.id.layout1).performClick();

		// Matching the component shows that the started intent named the registered launcher
		// activity.
		assertEquals(launcher, shadowOf(popup).getNextStartedActivity().getComponent());
		assertTrue(popup.isFinishing());
	}

	@Test
	public void tapOpensStorePageWhenNotInstalled() {
		// Each test gets a fresh package manager, so the offered package is not installed here.
		Popup popup = Robolectric.buildActivity(Popup.class).setup().get();

		popup.findViewById(R.id.layout1).performClick();

		Intent store = shadowOf(popup).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store intent's data is the details page URL with the offered package as its id
		// parameter.
		assertEquals("https://play.google.com/store/apps/details?id=" + OFFERED, store.getDataString());
		assertTrue(popup.isFinishing());
	}

	@Test
	public void closeButtonOnlyCloses() {
		Popup popup = Robolectric.buildActivity(Popup.class).setup().get();

		popup.findViewById(R.id.button3).performClick();

		assertTrue(popup.isFinishing());
		// Null means the close button started nothing.
		assertNull(shadowOf(popup).getNextStartedActivity());
	}
}
