/*
 * Lists the installed non-system apps that appear in the scan records passed as the "packageList2"
 * extra, each with its record's cause. onCreate and onResume build the list the same way and set a
 * fresh AppListAdapter. Because onResume also runs after returning from the uninstall screen or
 * from ApkInfo, the list is rebuilt against the current installs, and removed apps drop out.
 * Tapping a row opens ApkInfo with that app's package name and cause.
 */
package com.ixlarex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Result extends Activity {
	ListView appList;
	/**
	 * Replaced by a new list on each build; the adapter and the row click handler both read it by
	 * position, so they must refer to the same build.
	 */
	ArrayList<AppItem> appItems;
	ArrayList<AppItem> otherItems;

	AppListAdapter adapter;

	private AdView adView;	// 배너 광고
	
	private boolean isSystemApp(PackageInfo pInfo) {
		return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		appList = findViewById(R.id.applist);
		// The unchecked cast assumes the sender put an ArrayList of PackageRecord under this key.
		ArrayList<PackageRecord> tempList = (ArrayList<PackageRecord>) getIntent().getSerializableExtra("packageList2");

		AdRequest adRequest = new AdRequest.Builder().build();

		adView = findViewById(R.id.adView2);
		adView.loadAd(adRequest);
		
		
		tempList.size();

		appItems = new ArrayList<AppItem>();
		otherItems = new ArrayList<AppItem>();

		List<PackageInfo> userApps = new ArrayList<PackageInfo>();
		// Flags 0 is enough here because only the package name, flags, label and icon are read.
		List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
		for(PackageInfo pi : packs) 
			if(!isSystemApp(pi)) 
			{ 
				userApps.add(pi); 
			} 
		
		for (PackageInfo pi : userApps) {
			if (pi != null) {
				for (int i = 0; i < tempList.size(); i++) {
					PackageRecord pr = tempList.get(i);
					// The first matching record supplies the cause and break stops the scan, so
					// records Adwo then Waps for one package yield a single item with cause Adwo.
					// Rows follow the installed-package order, not the record order.
					if (pi.packageName.equals(pr.packageName)) // 설치된 App의 PackageName,
																// 검출된 악성 App들의
																// PackageName 비교
					{

						AppItem item = new AppItem();

						item.setCause(pr.cause);
						item.setLabel(pi.applicationInfo.loadLabel(
								getPackageManager()).toString());
						item.icon = pi.applicationInfo.loadIcon(getPackageManager());

						item.setPackageName(pi.packageName);
						appItems.add(item);
						break;
					}
				}
			}
		}

		// The adapter shows this pass's appItems, none when nothing matched.
		adapter = new AppListAdapter(getApplicationContext(),
				appItems);
		appList.setAdapter(adapter);
		// adapter에 appItems Array List의 정보가 모두 들어감.
		// AppItem Class 참조
		appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// 아이콘, 이름, 설치 경로, 악성으로 판별된 이유 등을 포함한 detail 정보를
				// 보여줄 ApkInfo 클래스로 넘어갈수 있게끔
				// 전달할 변수 값을 설정해줌.
				String pack = appItems.get(position).getPackageName();
				String cause = appItems.get(position).getCause();
				
				Intent intent = new Intent(Result.this, ApkInfo.class);
				// listview의 item을 클릭하면 ApkInfo의 화면으로 넘어갑니다.
				intent.putExtra("packName", pack);
				intent.putExtra("cause", cause);

				startActivity(intent);

			}
		});
	}

	
	
	/**
	 * Repeats onCreate's build so that the list matches the current installs each time the
	 * activity returns to the front; the click listener set in onCreate stays on the same ListView
	 * and reads the new appItems.
	 */
	@Override
	public void onResume() {
		
		super.onResume();
		appList = findViewById(R.id.applist);
		ArrayList<PackageRecord> tempList = (ArrayList<PackageRecord>) getIntent().getSerializableExtra("packageList2");
		

		
		tempList.size();

		appItems = new ArrayList<AppItem>();
		otherItems = new ArrayList<AppItem>();

		List<PackageInfo> userApps = new ArrayList<PackageInfo>();
		List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
		for(PackageInfo pi : packs) 
			if(!isSystemApp(pi)) 
			{ 
				userApps.add(pi); 
			} 
		
		for (PackageInfo pi : userApps) {
			if (pi != null) {
				for (int i = 0; i < tempList.size(); i++) {
					PackageRecord pr = tempList.get(i);
					if (pi.packageName.equals(pr.packageName)) // 설치된 App의 PackageName,
																// 검출된 악성 App들의
																// PackageName 비교
					{

						AppItem item = new AppItem();

						item.setCause(pr.cause);
						item.setLabel(pi.applicationInfo.loadLabel(
								getPackageManager()).toString());
						item.icon = pi.applicationInfo.loadIcon(getPackageManager());
						
						// Installed App 들의 Label과 Icon을 Package Manager를
						// 통해서 불러옴.

						item.setPackageName(pi.packageName);
						appItems.add(item);
						break;
					}
				}
			}
		}
		adapter = new AppListAdapter(getApplicationContext(),
				appItems);
		appList.setAdapter(adapter);
	}
}
