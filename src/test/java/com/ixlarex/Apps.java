package com.ixlarex;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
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
		info.applicationInfo.nonLocalizedLabel = "App " + name;
		info.applicationInfo.targetSdkVersion = 30;
		info.applicationInfo.dataDir = "/data/user/0/" + name;
		if (withActivity) {
			ActivityInfo activity = new ActivityInfo();
			activity.packageName = name;
			activity.name = name + ".AdActivity";
			activity.applicationInfo = info.applicationInfo;
			info.activities = new ActivityInfo[] {activity};
		}
		if (withService) {
			ServiceInfo service = new ServiceInfo();
			service.packageName = name;
			service.name = name + ".AdService";
			service.applicationInfo = info.applicationInfo;
			info.services = new ServiceInfo[] {service};
		}
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		return info;
	}
}
