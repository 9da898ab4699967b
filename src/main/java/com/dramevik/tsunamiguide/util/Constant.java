/*
 * Shared settings read as static fields: ad spacing and height, where the content JSON comes from,
 * the JSON key names for each entry, filter modes, and string keys. HTML_TYPE and ADS_TYPE are
 * mutable selectors whose values are drawn from the constant pairs beside them.
 */
package com.dramevik.tsunamiguide.util;

public class Constant {
	public final static int ITEMS_PER_AD = 8;
	public static final int NATIVE_EXPRESS_AD_HEIGHT = 80;

	public static String FILE_JSON_NAME = "yourwebview.json";
	public static final String HTML_URL_HOSTING = "http://content.example/yourwebview/";
	public static final String PATH_ASSET = "file:///android_asset/";

	/**
	 * Built once when the class loads, so assigning a new FILE_JSON_NAME later leaves this URL
	 * pointing at the old file name.
	 */
	public static final String HTML_URL_ONLINE = HTML_URL_HOSTING + FILE_JSON_NAME;
	public final static int HTML_ONLINE = 1;
	public final static int HTML_OFFLINE = 2;
	/**
	 * Offline by default, which reads the JSON from the app assets instead of the hosted URL.
	 */
	public static int HTML_TYPE = HTML_OFFLINE;
	public final static int ADS_BANNER = 1;
	public final static int ADS_NATIVE = 2;
	public static int ADS_TYPE = ADS_NATIVE;

	public static String JSONARRAY_NAME = "alllistcontent";
	public static String JSONARRAY_CONTENTNAME = "content_title";
	public static String JSONARRAY_CONTENTPATH = "content_url";
	public static String JSONARRAY_CONTENTCATEGORY = "content_category";

	public final static int MODE_FILTER_NOQUERY = 1;
	public final static int MODE_FILTER_ANYQUERY = 2;

	public static int MAX_ITEM_SHOW_LISTNATIVE = 5;

	public static String KEY_TITLE_CATEGORY = "title_category";
	public static String KEY_LIST_ALLCONTENT = "list_allcontent";
	public static String KEY_CONTENT_TITLE = "content_title";
	public static String KEY_CONTENT_PATH = "content_path";
	public static String KEY_CONTENT_CATEGORY = "content_category";
}
