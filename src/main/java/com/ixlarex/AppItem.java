package com.ixlarex;

import android.graphics.drawable.Drawable;

/**
 * One row of the result list. icon is public and read directly, with no getter.
 */
public class AppItem {
	public String label; // 어플리케이션 이름
	public  Drawable icon; // 어플리케이션 아이콘 // 패키지 매니저를 통해서 접근
	
	public String packageName; //패키지 이름
	public String cause; //악성 가능성이 있는 이유
	public String extra;
	
	/**
	 * Strings start empty, not null, so getters return non-null until a setter stores null. icon
	 * stays null until set.
	 */
	public AppItem()//생성자 Default
	{
		label = "";
		packageName = "";
		cause = ""; 
		extra = "";
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setCause(String cause) {	//cause : 위험성 판별된 이유
		this.cause = cause;
	}
	
	public String getCause() {
		return cause;
	}
	
	public void setPackageName(String pn) {
		this.packageName = pn;
	}
	
}
