/*
 * Caches screen metrics and answers locale questions through static methods. Width, height and
 * density are read once from the first activity passed in, with density -1 marking that no reading
 * has been taken yet. Each language check re-reads the default locale into the public locale field
 * before comparing its toString form, such as "zh_CN", with fixed codes. The singleton instance
 * only adds getLocale and the screen-size getters.
 */
package com.ralrivex.works.leowidget;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.Locale;

public class ContextUit {
	private static ContextUit instance;
	
	private static float density=-1;
	private static int screenWidth_px=320;
	private static int screenHeight_px=480;
	
	public static String locale = "";
	
	/**
	 * 单件实例对象
	 * @return instance 
	 */
	public static synchronized ContextUit getInstance(){
		if(null == instance){
			instance = new ContextUit();
		}
		return instance;
	}
	
	private ContextUit(){
		localeFind();
	}
	 
	private static void checkInit(Activity activity){
		// Once density holds a real value the metrics are never read again, so rotations and other
		// activities get the first reading.
		if(density==-1){
			final DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth_px=dm.widthPixels;
			screenHeight_px=dm.heightPixels;
			density=dm.density;
		}
	}
	
	public static float getDensity(Activity activity){
		checkInit(activity);
		return density;
	}
	
	public int getScreenWidth(Activity activity){
		checkInit(activity);
		return screenWidth_px;
	}
	
	public int getScreenHeight(Activity activity){
		checkInit(activity);
		return screenHeight_px;
	}
	
	private static final String En_1 = "en";
	private static final String Zh_1 = "zh";
	private static final String Zh_2 = "zh_TW";
	private static final String Zh_3 = "zh_HK";
	private static final String Zh_4 = "zh_CN";
	private static final String Ja_1= "ja";
	private static final String Ja_2= "ja_JP";
	private static final String Ko_1 = "ko";
	private static final String Ko_2 = "ko_KR";
	
	
	//getting locale language
	private static void localeFind() {
		Locale myLocale = Locale.getDefault();
		locale = myLocale.toString();
	}
	
	//是否为中文简体
	public static boolean isSimplified(){
		localeFind();
		// Only exact matches count: "zh" and "zh_CN" match, while "zh_SG" does not.
		if(locale.equals(Zh_1) || locale.equals(Zh_4)){
			return true;
		}
		return false;
	}
	
	//是否为中文繁体台湾
	public static boolean isTraditional_TW(){
		localeFind();
		if(locale.equals(Zh_2)){
			return true;
		}
		return false;
	}
	
	//是否为中文繁体香港
	public static boolean isTraditional_HK(){
		localeFind();
		if(locale.equals(Zh_3)){
			return true;
		}
		return false;
	}
	
	//是否中文繁体
	public static boolean isTraditional(){
		localeFind();
		if(locale.equals(Zh_2) || locale.equals(Zh_3)){
			return true;
		}
		return false;
	}
	
	/**
	 * 是否中文
	 */
	public static boolean isChinese(){
		localeFind();
		if(locale.equals(Zh_2) || locale.equals(Zh_3) || locale.equals(Zh_1) || locale.equals(Zh_4)){
			return true;
		}
		return false;
	}
	
	//是否英文
	public static boolean isEnglish(){
		localeFind();
		// Unlike the other checks this is a substring test, so "en", "en_US" and "en_GB" all
		// match.
		if(locale.contains(En_1)){
			return true;
		}
		return false;
	}
	
	// 是否日本
		public static boolean isJapan() {
			localeFind();
			if (locale.equals(Ja_1) || locale.equals(Ja_2)) {
				return true;
			}
			return false;

		}
		
	//是否韩国
		public static boolean isKorea() {
			localeFind();
			if (locale.equals(Ko_1) || locale.equals(Ko_2)) {
				return true;
			}
			return false;
	
		}
	
	
	/**
	 * getting locale value
	 */
	public String getLocale(){
		// Returns the value from the latest localeFind, run at construction or by any is* check,
		// rather than a fresh read.
		return locale;
	}
}
