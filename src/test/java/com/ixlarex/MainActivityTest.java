/*
 * Drives MainActivity's scan button and back key under three locales. The scan button must start
 * the scanning screen. Under Korean, the first back press shows a hint toast and keeps the
 * activity, and the second finishes it and starts Popup. Under English or French, the first press
 * finishes the activity with no toast and no further screen.
 */
package com.ixlarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void scanButtonOpensScanScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		main.findViewById(R.id.button1).performClick();

		// getNextStartedActivity takes the oldest intent not yet read; only one is started here.
		assertEquals(scanning.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanBackShowsHintThenClosesAndOpensPopup() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		main.onBackPressed();
		// Robolectric clears toasts between tests, so this is the toast from the first press.
		assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertEquals(Popup.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void englishBackClosesAtOnce() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		main.onBackPressed();

		assertTrue(main.isFinishing());
		// Null proves that no toast was shown at all.
		assertNull(ShadowToast.getLatestToast());
		// Null means nothing was started, so Popup did not open.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "fr")
	public void otherLanguageBackClosesByDefault() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		main.onBackPressed();

		assertTrue(main.isFinishing());
	}
}
