package com.dramevik.tsunamiguide.util;

import android.content.Context;
import android.util.Log;

import com.dramevik.tsunamiguide.R;
import com.dramevik.tsunamiguide.entity.ContentEntity;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonAssetsHelpers {

	/**
	 * Generates all content from the json file, read from the assets or
	 * from the online url depending on Constant.HTML_TYPE
	 * 
	 * @param context
	 *            -Context used to open the assets
	 * @return alllistcontent, null if the json could not be read, or the
	 *         entries parsed so far if an entry is malformed
	 * */
	public static ArrayList<ContentEntity> GetAllMenu(Context context) {
		String json = "";
		int resIcon[] = { R.drawable.arrow1, R.drawable.arrow2, R.drawable.arrow3, R.drawable.arrow4 };
		int resIdPosition = 0;
		InputStream is;

		if (Constant.HTML_TYPE == Constant.HTML_OFFLINE) {
			try {
				is = context.getAssets().open(Constant.FILE_JSON_NAME);
				// Reads the whole asset, sizing the buffer from available(); readFully loops
				// until the buffer is full, as one read may return fewer bytes.
				int size = is.available();
				byte[] buffer = new byte[size];
				new DataInputStream(is).readFully(buffer);
				is.close();
				json = new String(buffer, "UTF-8");
			} catch (IOException ex) {
				ex.printStackTrace();
				return null;
			}
		} else {
			// In online mode the result of getJSONString goes straight to the parser, so a bad
			// fetch surfaces as a JSONException below.
			json = JsonUtils.getJSONString(Constant.HTML_URL_ONLINE);
		}

		// Stays null if the top-level object or array cannot be parsed, so callers must handle
		// null as well as a partial list.
		ArrayList<ContentEntity> alllistcontent = null;
		try {
			JSONObject jsonobject = new JSONObject(json);
			JSONArray jArray = jsonobject.getJSONArray(Constant.JSONARRAY_NAME);
			alllistcontent = new ArrayList<ContentEntity>();
			for (int i = 0; i < jArray.length(); i++) {
				// Cycles through the four arrow icons: entries 0 to 3 get arrow1 to arrow4, entry
				// 4 gets arrow1 again.
				if(resIdPosition > resIcon.length - 1){
					resIdPosition = 0;
				}
				jsonobject = jArray.getJSONObject(i);
				String contentName = jsonobject.getString(Constant.JSONARRAY_CONTENTNAME);
				String contentPath = jsonobject.getString(Constant.JSONARRAY_CONTENTPATH);
				String contentCategory = jsonobject.getString(Constant.JSONARRAY_CONTENTCATEGORY);
				ContentEntity tempContent = new ContentEntity();
				tempContent.setName(contentName);
				tempContent.setPath(contentPath);
				tempContent.setCategory(contentCategory);
				tempContent.setResIcon(resIcon[resIdPosition]);
				resIdPosition ++;

				alllistcontent.add(tempContent);
			}
			return alllistcontent;
		} catch (JSONException e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}
		return alllistcontent;
	}
}
