/*
 * Runs in NATIVE graphics mode, so the Canvas below draws real pixels into the bitmap. start finds
 * the main activity through the launch intent, sets it up, and saves its window as a PNG. It then
 * hands the decor view to printTexts, which walks the view tree depth first.
 */
package com.ixlarex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android would: the launch intent that the package manager
 * gives for com.ixlarex, the activity it names, its window drawn to target/start-screen.png and
 * the texts on the screen printed. Run by the README's start command; not a test of a job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Null if the manifest declares no launcher activity; the next line would then throw a
		// NullPointerException.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so the window is attached
		// before it is drawn.
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();

		View window = activity.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException if the window reports a width or height of
		// 0.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must exist, or
		// FileOutputStream throws FileNotFoundException.
		File png = new File("target/start-screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + main.getName() + "; screen drawn to " + png);
		printTexts(window);
	}

	private static void printTexts(View view) {
		// isShown also needs every ancestor to be visible, so texts inside hidden containers are
		// skipped.
		if (view instanceof TextView && view.isShown())
			System.out.println("text: " + ((TextView) view).getText());
		// A TextView is not a ViewGroup, so each view prints its text or recurses, never both.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
