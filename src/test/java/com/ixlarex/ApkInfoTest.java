/*
 * Checks the details screen ApkInfo, reached from a tapped row of the Result list. tapRow builds
 * Result from a one-record intent, clicks row 0 and returns the intent Result started, which then
 * builds ApkInfo. The first test compares each text field with the values Apps.install gave the
 * package. The second reuses one details intent and expects the line naming the ad cause in Korean
 * under "ko" and empty under "fr".
 */
package com.ixlarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkInfoTest {

	/** Taps the app's row in the result list and returns the intent that it sends. */
	private static Intent tapRow(String packageName, String cause) {
		// The package must already be installed, since Result shows installed user apps only;
		// otherwise row 0 does not exist.
		Result result = Robolectric.buildActivity(Result.class, ResultTest.resultIntent(cause, packageName))
				.setup().get();
		ListView list = result.findViewById(R.id.applist);
		// getView builds a fresh row for position 0, which performItemClick hands to the list's
		// item click listener.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// Null if the click started nothing, which would make the callers fail when building
		// ApkInfo.
		return shadowOf(result).getNextStartedActivity();
	}

	private static String text(ApkInfo info, int id) {
		return ((TextView) info.findViewById(id)).getText().toString();
	}

	@Test
	public void tappedRowShowsTheAppsDetails() {
		PackageInfo app = Apps.install("com.example.listed", 0, true, false);

		ApkInfo info = Robolectric.buildActivity(ApkInfo.class, tapRow("com.example.listed", "Kuguo"))
				.setup().get();

		// The label comes from nonLocalizedLabel, which Apps.install sets to "App " plus the
		// package name.
		assertEquals("App com.example.listed", text(info, R.id.textView13));
		assertEquals("com.example.listed", text(info, R.id.textView5));
		assertEquals("1.2", text(info, R.id.textView7));
		// dataDir, "1.2" and 30 above are the fixed values that Apps.install writes for every
		// package.
		assertEquals("/data/user/0/com.example.listed", text(info, R.id.textView9));
		assertEquals("30", text(info, R.id.textView10));
		// The expected time is formatted from the same firstInstallTime with the pattern
		// yyyy-MM-dd HH:mm, not written out as fixed text.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(app.firstInstallTime)),
				text(info, R.id.textView12));
		assertEquals("'Kuguo' Ads included", text(info, R.id.textView));
		assertNotNull(((ImageView) info.findViewById(R.id.imageView)).getDrawable());
	}

	@Test
	public void causeLineFollowsTheLanguage() {
		Apps.install("com.example.listed", 0, true, false);
		// The intent is built once and reused, so only the locale differs between the two screens
		// below.
		Intent details = tapRow("com.example.listed", "Waps");

		// setQualifiers affects activities built after it, which is why each ApkInfo is built
		// after its own call.
		RuntimeEnvironment.setQualifiers("ko");
		assertEquals("'Waps' 광고포함",
				text(Robolectric.buildActivity(ApkInfo.class, details).setup().get(), R.id.textView));

		RuntimeEnvironment.setQualifiers("fr");
		// Under French the test expects the cause line to be blank, not the English text.
		assertEquals("", text(Robolectric.buildActivity(ApkInfo.class, details).setup().get(), R.id.textView));
	}
}
