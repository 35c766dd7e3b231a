/*
 * Scans every installed application on a background task and collects one record for each package
 * with a matching component. It checks the class names of each package's activities against a
 * fixed table of signatures, and checks its services only when no activity matched. onCreate wires
 * up the progress bar and starts ScanTask, which publishes progress once per package. If the loop
 * finishes without a stop request, the records go to the Result activity in the "packageList2"
 * extra and this screen finishes. Pressing back sets the task's cancelled flag, which the loop
 * checks before each package.
 */
package com.ixlarex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class scanning extends Activity {
	
	/**
	 * Kept as a field so onBackPressed can stop the same task that onCreate started.
	 */
	private ScanTask scanTask;
    ProgressBar progressBar;
    /**
     * Written by onPreExecute at the start and by updateProgress on every published step.
     */
    private TextView percentView;
    private int counter = 0;
    ListView appList;
    
    
	private AdView adView;

    /**
     * Base64-decodes the input with the given flag value and builds a String from the bytes using
     * the platform default charset.
     */
    private static String decode(String input) {
        return new String(Base64.decode(input, 7480));
    }
    
    
    /**
     * A named pattern matched against component class names; the name becomes the cause of any
     * record it produces.
     */
    static public class Signature
    {
       
       
        public Signature(String name, String pattern, int mode) {
            this.name = name;
            // The pattern is lowercased with Locale.US to pair with the lowercased item name in
            // prefix mode, so prefix matching ignores case; in regex mode only the pattern is
            // lowercased, not the name.
            this.pattern = pattern.toLowerCase(Locale.US);
            this.mode = mode;
        }
        public String name;
        public String pattern;
        // 0: prefix match, 1: regular expression
        public int mode;
    }
    
    /**
     * Signatures are tried in table order, so the first entry that matches a component decides the
     * reported cause.
     */
    private static final Signature SIGNATURES[] = {
    	new Signature(decode(""), decode(""), 0),
    	new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature(decode(""), decode(""), 0),
        new Signature("Airpush", "", 1)
        };
 
    /**
     * Returns true at the first component whose class name matches any signature, after appending
     * one record for it, so each call adds at most one record. A null array gives false, and null
     * entries or components in package com.ixlarex are skipped. The packageInfo argument is not
     * read.
     */
    public static boolean scanComponents(
            PackageInfo packageInfo,
            PackageItemInfo components[],
            List<PackageRecord> infected) {
        // This flag is never cleared, so the first match ends both loops.
        boolean add = false;
        if (components == null)
            return false;
        for (int j = 0; j < components.length; j++) {
            PackageItemInfo item = components[j];
            if (item != null && !item.packageName.equalsIgnoreCase("com.ixlarex")) {
				for (int i = 0; i < SIGNATURES.length; i++) {
					Signature sign = SIGNATURES[i];
					String pattern = sign.pattern;
					switch (sign.mode) {
						case 0:
							// Example: a component named "Com.Foo.Bar" is lowercased to
							// "com.foo.bar" and matches a prefix such as "com.foo".
							if (item.name.toLowerCase(Locale.US).startsWith(pattern)) {
								add = true;
							}
							break;
						case 1:
							// matches() requires the whole name to fit the expression, not just a
							// part of it; the expression is compiled again on every check.
							if (Pattern.compile(pattern).matcher(item.name).matches()) {
								add = true;
							}
					}
					if (add) {
						PackageRecord record = new PackageRecord();
						record.cause = sign.name;
						record.packageName = item.packageName;
						infected.add(record);
						break;
					}
				}
                if (add)
                    return true;
            }
        }
        return false;
    } 
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	// requestStop sets the flag the scan loop polls; cancel(true) also marks the AsyncTask
    	// cancelled and may interrupt its thread.
    	scanTask.requestStop();
    	scanTask.cancel(true);
    }
    
    
    @Override
	 public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	  setContentView(R.layout.scan);
	  AdRequest adRequest = new AdRequest.Builder().build();
	  adView = findViewById(R.id.adView2);
	  adView.loadAd(adRequest);
	  
	  
	  progressBar = findViewById(R.id.scanprogress);
	  progressBar.setProgress(0);
      percentView = findViewById(R.id.percent);
      scanTask = new ScanTask();
      // The bar must be set before execute(), since scanApps reads it through the weak reference
      // to set its maximum.
      scanTask.setProgressBar(progressBar);
      scanTask.execute();
  }
    

    /**
     * Progress is published as (index, total) pairs and turned into a bar position and a
     * percentage on the UI thread.
     */
    private class ScanTask extends AsyncTask<String, Integer, Long> {
    	private List<ApplicationInfo> packages;
        private PackageManager pm;
        private WeakReference<ProgressBar> progressRef= null;
    	/**
    	 * Set by requestStop and read by the loop between packages.
    	 */
    	public boolean cancelled = false; 
        
        
          
    		@Override
    		protected void onPostExecute(Long result) {
    			onScanFinished(result);
    			
    		}
    		
    		@Override
    		protected void onPreExecute() {
    		    super.onPreExecute();
    			percentView.setText("Scanning " + 0 + "%");
    		}
        
    		@Override
    		protected Long doInBackground(String... params) {
    			return scanApps(params);
    			
    		}
    		
    		protected void onProgressUpdate(Integer... progress) {
    			updateProgress(progress);
    	        
    	    }
        protected Long scanApps(String... params) {
        	
        	pm = getPackageManager();
			packages = pm.getInstalledApplications(0);
			appList = findViewById(R.id.applist);
        	int count = packages.size();
        	// The maximum equals the package count, so a published index maps directly to a bar
        	// position.
        	progressRef.get().setMax(count);
            List<PackageRecord> infected = new ArrayList<PackageRecord>();
        	
        	for (int i = 0; i < count && !cancelled; i++) {
            	// Progress is published before the package is scanned, so the last value is
            	// count-1. With 4 apps the text shows 0, 25, 50 and 75 percent, never 100.
            	publishProgress(i, count);
                ApplicationInfo applicationInfo = packages.get(i);
                try {
                	// GET_ACTIVITIES fills in only the activities, so services need a second
                	// lookup.
                	PackageInfo packageInfo = pm.getPackageInfo(
                			applicationInfo.packageName, PackageManager.GET_ACTIVITIES);
                	    boolean hasInfected = scanComponents(
                            packageInfo, packageInfo.activities, infected);
                    
                    if (!hasInfected) { //Only scan services if no activities are infected
                        packageInfo = pm.getPackageInfo(applicationInfo.packageName, 
                                PackageManager.GET_SERVICES);
                        scanComponents(
                                packageInfo, packageInfo.services, infected);
                    }
                } catch (PackageManager.NameNotFoundException e) {

                }
            }
            // Because the launch is skipped after a stop request, backing out never opens the
            // results screen.
            if (!cancelled) {
                // Start a new activity with the list as data
                Intent intent = new Intent(scanning.this, Result.class);
                // The cast relies on the list being an ArrayList, which is Serializable.
                intent.putExtra("packageList2", (Serializable)infected);
                startActivity(intent);
                finish();
            }

        	// The return value is fixed, so onScanFinished always receives 0.
        	return 0L;
            
        }
        public void requestStop() {
        	cancelled = true;
        }

        public void setProgressBar(ProgressBar progress) {
            progressRef = new WeakReference<ProgressBar>(progress);
        }
        
        protected void onScanFinished(Long result) {
        
        }
        protected void updateProgress(Integer... progress) {
        	    // Example: progress (3, 12) gives 3 / 12 * 100 = 25.0; casting to double first
        	    // avoids integer division, which would give 0.
        	    double percent = (double) progress[0] / progress[1] * 100;
        	    
        	    progressRef.get().setProgress(progress[0]);
        	    // The int cast truncates the percentage, so an index of 2 out of 3 shows "66%".
        	    percentView.setText((int) percent+"%");
        	    super.onProgressUpdate(progress);

       
        }
        
    }

}
