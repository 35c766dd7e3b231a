/*
 * Tests the Result list screen and its AppListAdapter. resultIntent, which ApkInfoTest also uses,
 * packs PackageRecord entries under the extra "packageList2" that Result reads. The tests check
 * which records become rows, and what a row shows. They also check that the delete button asks the
 * system to uninstall, and that the list is rebuilt on resume. The last test checks which cause
 * names are coloured red.
 */
package com.ixlarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/**
	 * Every record gets the same cause; names with no installed package stay in, so tests can
	 * check that Result drops them.
	 */
	static Intent resultIntent(String cause, String... packageNames) {
		ArrayList<PackageRecord> records = new ArrayList<PackageRecord>();
		for (String name : packageNames) {
			PackageRecord record = new PackageRecord();
			record.packageName = name;
			record.cause = cause;
			records.add(record);
		}
		// An ArrayList selects putExtra's Serializable overload; the scan screen's intent is read
		// back the same way in ScanningTest.
		return new Intent(RuntimeEnvironment.getApplication(), Result.class).putExtra("packageList2", records);
	}

	@Test
	public void listsInstalledUserAppsOnly() {
		Apps.install("com.example.listed", 0, true, false);
		// FLAG_SYSTEM marks a system app, which the test expects Result to leave out.
		Apps.install("com.example.system", ApplicationInfo.FLAG_SYSTEM, true, false);
		// The three records are a system app, a user app and a name with no package; only the user
		// app should become a row.
		Result result = Robolectric.buildActivity(Result.class,
				resultIntent("Airpush", "com.example.system", "com.example.listed", "com.example.gone"))
				.setup().get();

		ListView list = result.findViewById(R.id.applist);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("App com.example.listed", ((TextView) row.findViewById(R.id.a)).getText().toString());
		TextView cause = row.findViewById(R.id.b);
		// Under the default English resources, the cause follows the prefix "Ad included as: ".
		assertEquals("Ad included as: Airpush", cause.getText().toString());
		// Airpush is one of the nine names expected in red; see the last test.
		assertEquals(Color.RED, cause.getCurrentTextColor());
		assertNotNull(((ImageView) row.findViewById(R.id.image1)).getDrawable());
	}

	@Test
	public void deleteAsksToUninstallAndListDropsTheAppOnReturn() {
		Apps.install("com.example.listed", 0, true, false);
		ActivityController<Result> controller = Robolectric.buildActivity(Result.class,
				resultIntent("", "com.example.listed")).setup();
		// The same ListView is read again after resume, so its adapter count reflects the rebuilt
		// list.
		ListView list = controller.get().findViewById(R.id.applist);

		list.getAdapter().getView(0, null, list).findViewById(R.id.del_btn).performClick();

		Application app = RuntimeEnvironment.getApplication();
		Intent uninstall = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		// The data names the package with the package: scheme, which is what ACTION_DELETE
		// uninstalls.
		assertEquals(Uri.parse("package:com.example.listed"), uninstall.getData());

		// Robolectric's uninstall screen removes nothing, so the package is deleted directly
		// before returning to Result.
		shadowOf(app.getPackageManager()).deletePackage("com.example.listed");
		// Pause then resume acts as the return from the uninstall screen; the count can only reach
		// 0 if Result rebuilds its list on resume.
		controller.pause().resume();
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void causeIsRedForTheNineNamesIgnoringCaseElseBlack() {
		// Mixed case on purpose: the nine names must match whatever their letter case.
		String[] red = {"TAPIT", "kuguo", "Adwo", "waps", "DoMob", "adsmogo", "Leadbolt", "AIRPUSH", "youmi"};
		ArrayList<AppItem> items = new ArrayList<AppItem>();
		for (String cause : red) {
			AppItem item = new AppItem();
			item.setCause(cause);
			items.add(item);
		}
		AppItem other = new AppItem();
		// A cause outside the nine is expected in black.
		other.setCause("Admob");
		items.add(other);
		Application app = RuntimeEnvironment.getApplication();
		// The adapter is built without an activity; the application context is enough to inflate
		// rows.
		AppListAdapter adapter = new AppListAdapter(app, items);

		for (int i = 0; i < items.size(); i++) {
			// Each row is inflated fresh, with a null convertView, into a new FrameLayout parent.
			TextView cause = adapter.getView(i, null, new FrameLayout(app)).findViewById(R.id.b);
			// The cause is the failure message, so a failure names the word with the wrong colour;
			// indexes 0 to 8 expect red, and index 9, Admob, expects black.
			assertEquals(items.get(i).getCause(), i < red.length ? Color.RED : Color.BLACK,
					cause.getCurrentTextColor());
		}
	}
}
