/*
 * Binds a list of AppItem to ListView rows built from R.layout.inflator. Each row shows the label,
 * the icon and the cause, which is colored red for nine listed cause names. A delete button on
 * each row opens the system uninstall screen for that row's package. The list is held by
 * reference, so the caller can rebuild it and set a new adapter.
 */
package com.ixlarex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter{

	Context context;
	/**
	 * Holds the caller's list itself rather than a copy; the positions passed to getView and to
	 * the click handler index into it.
	 */
	public ArrayList<AppItem> items;
	
	LayoutInflater inflater;	// inflater가 view를 object화 시키는 역할을 함
	
	public AppListAdapter(Context context, ArrayList<AppItem> items)
	{
		this.context = context;
		this.items = items;
	}
	
	//디폴트로 구현해야 할 메소드, 아이템들의 개수를 리턴하면 된다.(필수)
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the AppItem; Result reads its own appItems
		// list instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	//실제적으로 뷰를 보여주는 메소드, 가장 중요한 함수
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		
		inflater = (LayoutInflater)context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.inflator, parent, false);	// inflator.xml 파일로 convertView 생성
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.inflator, parent, false);
		}
		
		TextView app_label=convertView.findViewById(R.id.a);
		app_label.setText(items.get(position).getLabel());
		

 
		TextView app_cause=convertView.findViewById(R.id.b);
		app_cause.setText(items.get(position).getCause());

		ImageView app_icon=convertView.findViewById(R.id.image1);
		app_icon.setImageDrawable(items.get(position).icon);

	
		AppItem item = items.get(position);
		String packageName = item.getPackageName();
		
        	app_cause=convertView.findViewById(R.id.b);
        	// Names are matched ignoring case, so cause "waps" gives "Ad included as: waps" in red
        	// #FF0000, while any cause outside the nine gives black #000000.
        	app_cause.setText("Ad included as: "+ item.getCause());
            app_cause.setTextColor(Color.parseColor(((item.getCause().equalsIgnoreCase("Tapit")) || (item.getCause().equalsIgnoreCase("Kuguo")) 
        		|| (item.getCause().equalsIgnoreCase("Adwo")) || (item.getCause().equalsIgnoreCase("Waps")) 
        		|| (item.getCause().equalsIgnoreCase("Domob")) || (item.getCause().equalsIgnoreCase("AdsMogo"))
        		|| (item.getCause().equalsIgnoreCase("LeadBolt")) || (item.getCause().equalsIgnoreCase("AirPush")))|| (item.getCause().equalsIgnoreCase("Youmi"))? "#FF0000" : "#000000"));
  	  
            app_label= convertView.findViewById(R.id.a);
            app_label.setText(item.getLabel());
            
            app_icon=convertView.findViewById(R.id.image1);
            app_icon.setImageDrawable(item.icon);

    
		// 삭제 버튼
		Button delbtn = convertView.findViewById(R.id.del_btn);
		delbtn.setTag(Integer.valueOf(position));
		delbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The position captured when the row was built picks the package; for example,
				// com.example.app gives the URI "package:com.example.app", which ACTION_DELETE
				// opens.
				Uri uri = Uri.parse("package:"+items.get(position).getPackageName());
		        // FLAG_ACTIVITY_NEW_TASK is needed because Result passes an application context,
		        // and starting an activity from a non-activity context throws without it.
		        Intent intent = new Intent(Intent.ACTION_DELETE, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
		                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		        if (intent != null) {
		        	context.startActivity(intent);
		        	// Only redraws the rows from the unchanged list; removed apps drop out when
		        	// Result rebuilds the list in onResume.
		        	notifyDataSetChanged();
	
		        }
				

			}
		});

		return convertView;
		
	}
}
