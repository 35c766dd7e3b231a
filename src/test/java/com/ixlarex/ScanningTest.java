/*
 * Tests the scanning screen, which does its work in an AsyncTask. Before each test, the AsyncTask
 * executor is replaced with a PausedExecutorService. Background work then waits until runAll, and
 * idling the main looper delivers its progress and result to the screen. One test checks the
 * progress counts, the flagged apps and the Result intent. The other presses back before the work
 * runs and expects no Result.
 */
package com.ixlarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScanningTest {
	/**
	 * JUnit creates a new instance for each test, so every test gets its own executor.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();

	@Before
	public void holdScanTask() {
		// Runs before any activity is built, so every AsyncTask started in a test waits in the
		// executor.
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@Test
	public void scanFlagsAppsByActivityThenServiceAndOpensResult() {
		// The four apps cover both components, activity only, service only and neither.
		Apps.install("com.example.both", 0, true, true);
		Apps.install("com.example.byactivity", 0, true, false);
		Apps.install("com.example.byservice", 0, false, true);
		Apps.install("com.example.plain", 0, false, false);

		scanning scan = Robolectric.buildActivity(scanning.class).setup().get();
		TextView percent = scan.findViewById(R.id.percent);
		// Nothing has run yet, so the screen still shows its starting text.
		assertEquals("Scanning 0%", percent.getText().toString());

		// runAll runs the background work; the progress and result callbacks it posts run when the
		// main looper is idled.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		// com.ixlarex is installed too, and its own components are skipped
		ProgressBar progress = scan.findViewById(R.id.scanprogress);
		assertEquals(5, progress.getMax());
		// 4 × 100 / 5 gives the 80% checked next; the scan's own package does not count as
		// progress.
		assertEquals(4, progress.getProgress());
		assertEquals("80%", percent.getText().toString());

		Intent next = shadowOf(scan).getNextStartedActivity();
		assertEquals(Result.class.getName(), next.getComponent().getClassName());
		List<String> found = new ArrayList<String>();
		// The unchecked cast reads back the list the scan put under "packageList2".
		for (PackageRecord record : (List<PackageRecord>) next.getSerializableExtra("packageList2")) {
			found.add(record.packageName);
			// The scan leaves every record's cause empty.
			assertEquals("", record.cause);
		}
		// Sorting makes the check independent of the order the package manager returns.
		Collections.sort(found);
		// one record per app: services are scanned only when no activity matched
		assertEquals(List.of("com.example.both", "com.example.byactivity", "com.example.byservice"), found);
		assertTrue(scan.isFinishing());
	}

	@Test
	public void backDuringScanStopsItWithoutResult() {
		Apps.install("com.example.byactivity", 0, true, false);
		scanning scan = Robolectric.buildActivity(scanning.class).setup().get();

		// Back is pressed while the scan work is still held in the executor; the work then runs,
		// but no Result may start.
		scan.onBackPressed();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(scan.isFinishing());
		// Null means the finished scan started nothing after back was pressed.
		assertNull(shadowOf(scan).getNextStartedActivity());
	}
}
