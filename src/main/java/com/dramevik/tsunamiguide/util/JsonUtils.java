package com.dramevik.tsunamiguide.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

	/**
	 * Fetches the body at url over HTTP.
	 * 
	 * @return the body, or "" if the fetch failed, which the json parser rejects
	 * */
	public static String getJSONString(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream is = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Collects raw bytes until end of stream and decodes once, so a UTF-8 character
				// split across reads stays intact.
				for (int n; (n = is.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				is.close();
				return out.toString("UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
