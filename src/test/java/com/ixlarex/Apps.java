/*
 * Builds a PackageInfo with a fixed version name, install time, target SDK and data directory, and
 * registers it with Robolectric's shadow package manager, so the app's code sees the package as
 * installed. Optional activity and service entries, named after the package with ".AdActivity" or
 * ".AdService", give the scan something to match. The returned PackageInfo lets tests compare
 * screens with the values set here.
 */
package com.ixlarex;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;

import org.robolectric.RuntimeEnvironment;

/** Installs apps on the test device's package manager. */
final class Apps {

	/** Installs an app with the given flags, an activity if withActivity, a service if withService. */
	static PackageInfo install(String name, int flags, boolean withActivity, boolean withService) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.versionName = "1.2";
		info.firstInstallTime = 1785542400000L;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		// loadLabel returns nonLocalizedLabel when it is set, so "com.example.listed" shows as
		// "App com.example.listed".
		info.applicationInfo.nonLocalizedLabel = "App " + name;
		info.applicationInfo.targetSdkVersion = 30;
		info.applicationInfo.dataDir = "/data/user/0/" + name;
		// Left null when false, as for a package that declares no activities.
		if (withActivity)
			info.activities = new ActivityInfo[] {component(new ActivityInfo(), info, ".AdActivity")};
		if (withService)
			info.services = new ServiceInfo[] {component(new ServiceInfo(), info, ".AdService")};
		// Registered on the application's package manager, which every activity in the same test
		// shares.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		return info;
	}

	/**
	 * Ties a component to its package: the class name is the package name plus the suffix, for
	 * example com.example.both.AdActivity.
	 */
	private static <T extends ComponentInfo> T component(T component, PackageInfo info, String suffix) {
		component.packageName = info.packageName;
		component.name = info.packageName + suffix;
		component.applicationInfo = info.applicationInfo;
		return component;
	}
}
