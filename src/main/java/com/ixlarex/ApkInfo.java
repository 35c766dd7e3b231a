/*
 * Shows the details of one installed non-system app, chosen by the package name and cause passed
 * in as Intent extras. onCreate lists the installed packages and keeps the non-system ones. For
 * the entry whose name equals packName, it fills the layout's text views with the label, package
 * name, version, data directory, target SDK and first-install time, and shows the app's icon. The
 * cause line is localized for Korean and English only.
 */
package com.ixlarex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApkInfo extends Activity
  {
   	
	   @SuppressLint("SimpleDateFormat")
 private String formatTime(long timestamp) {
  Date d=new Date(timestamp);
  SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
  return sdf.format(d);
 }

 /**
  * A nonzero result of the mask means the FLAG_SYSTEM bit is set in the app's flags.
  */
 private boolean isSystemApp(PackageInfo pInfo) {
  return ((pInfo.applicationInfo.flags &
    ApplicationInfo.FLAG_SYSTEM) != 0);
 }
 
 @Override
protected void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.apk);
  
  final PackageManager pm = getPackageManager();
    
     Intent i = this.getIntent();
 		// packName and cause are the extras Result puts when one of its list rows is tapped.
 		String packName = i.getExtras().getString("packName");    	
 		String cause = i.getExtras().getString("cause");

  List<PackageInfo> appList = new ArrayList<PackageInfo>();
  List<PackageInfo> packs = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
  for(PackageInfo pi : packs)
   if(!isSystemApp(pi)){
    appList.add(pi);
  } 
  
for(PackageInfo pi: appList)
  {
  	if(pi!=null){
  // Only the entry whose package name equals packName fills the views; if none matches, every view
  // keeps its layout text.
  if((appList.size()>0) && (pi.packageName.equals(packName)))
    {
       String name=pi.applicationInfo.loadLabel(pm).toString();
            String packageName=pi.packageName;
            String versionName=pi.versionName;
            String dir=pi.applicationInfo.dataDir;
            String[] permissions = pi.requestedPermissions;
            String targetSdkVer = String.valueOf(pi.applicationInfo.targetSdkVersion);
    		  
    		  TextView label = findViewById(R.id.textView4);
    		  label.setTypeface(null, Typeface.BOLD);
    		  
    		  TextView pkgName = findViewById(R.id.textView6);
    		  pkgName.setTypeface(null, Typeface.BOLD);
    		  
    		  TextView causeView = findViewById(R.id.textView8);
    		  causeView.setTypeface(null, Typeface.BOLD);
    		  
    		  label = findViewById(R.id.textView3);  
    		  label.setTypeface(null, Typeface.BOLD);
    		  
    		  label = findViewById(R.id.textView11);
    		  label.setTypeface(null, Typeface.BOLD);
    		  
    		  label = findViewById(R.id.textView13);
    		  label.setText(name);
    		  label.setTypeface(null, Typeface.BOLD);
    		  
    		  // The language code picks the wording: with "ko" or "en" the cause is quoted, so
    		  // cause Waps gives 'Waps' Ads included in English; any other language leaves this
    		  // view's layout text.
    		  String countryCode = getResources().getConfiguration().locale.getLanguage();
    		  causeView = findViewById(R.id.textView);
    		  if(countryCode.equalsIgnoreCase("ko"))
    		  {
    			  causeView.setText("'" + cause + "' 광고포함");
    		  }
    		  else if(countryCode.equalsIgnoreCase("en"))
    		  {
    			  causeView.setText("'" + cause + "' Ads included");
    		  }  	      

    		  causeView.setTypeface(null, Typeface.BOLD);
    		  causeView = findViewById(R.id.textView5);
    		  causeView.setText(packageName);
    		  

    		   causeView = findViewById(R.id.textView7);
    		  causeView.setText(versionName);
    		  
    		  causeView = findViewById(R.id.textView9);
    		  causeView.setText(dir);
    		  
    		  causeView = findViewById(R.id.textView10);
    		  causeView.setText(targetSdkVer);
	           
	            causeView = findViewById(R.id.textView12);
	    		  // firstInstallTime is in milliseconds since the epoch, which is the unit
	    		  // formatTime's Date expects.
	    		  causeView.setText(formatTime(pi.firstInstallTime));
    		  
    		  ImageView iconView = findViewById(R.id.imageView);

	            Drawable drawable=pi.applicationInfo.loadIcon(pm);
	            iconView.setImageDrawable(drawable);
     
      }
  }
 }
 }
}
