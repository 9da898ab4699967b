/*
 * Checks GetAllMenu in both modes. In offline mode it reads the bundled asset and assigns cycling
 * icons. In online mode it fetches Constant.HTML_URL_ONLINE from a local HTTP server set up as the
 * HTTP proxy, and parses whatever body the test supplies.
 */
package com.dramevik.tsunamiguide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dramevik.tsunamiguide.R;
import com.dramevik.tsunamiguide.entity.ContentEntity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonAssetsHelpersTest {
	/**
	 * Set before each online call; the server reads it on every request.
	 */
	private String body;

	private static ArrayList<ContentEntity> getAllMenu() {
		return JsonAssetsHelpers.GetAllMenu(RuntimeEnvironment.getApplication());
	}

	@Test
	public void offlineReadsTheAssetAndCyclesTheIcons() {
		ArrayList<ContentEntity> list = getAllMenu();
		assertEquals(5, list.size());
		assertEquals("Evacuation Routes", list.get(2).getName());
		assertEquals("evacuation_routes.html", list.get(2).getPath());
		assertEquals("During", list.get(2).getCategory());
		// The icons cycle through four drawables, so the fifth entry wraps back to arrow1.
		int[] icons = { R.drawable.arrow1, R.drawable.arrow2, R.drawable.arrow3, R.drawable.arrow4, R.drawable.arrow1 };
		for (int i = 0; i < icons.length; i++) {
			assertEquals(icons[i], list.get(i).getResIcon());
		}
	}

	@Test
	public void onlineFetchesTheUrl() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Through a proxy the request URI is the full URL, so it is compared with the whole
			// constant; any other request gets an empty body.
			byte[] bytes = (exchange.getRequestURI().toString().equals(Constant.HTML_URL_ONLINE) ? body : "").getBytes();
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		// The proxy properties send HttpURLConnection to the local server instead of the network.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		// HTML_TYPE is static, so the finally block restores offline mode to keep other tests on
		// the asset.
		Constant.HTML_TYPE = Constant.HTML_ONLINE;
		try {
			String a = "{\"content_title\":\"A\",\"content_url\":\"a.html\",\"content_category\":\"c\"}";
			body = "{\"alllistcontent\":[" + a + "]}";
			assertEquals("a.html", getAllMenu().get(0).getPath());
			body = "<html>not json</html>";
			// A body that is not JSON yields null, which MainActivity reports with a toast.
			assertNull(getAllMenu());
			// The array holds a, an entry without content_category, and a again, yet only one
			// entry comes back.
			body = "{\"alllistcontent\":[" + a + ",{\"content_title\":\"B\",\"content_url\":\"b\"}," + a + "]}";
			assertEquals(1, getAllMenu().size());
		} finally {
			Constant.HTML_TYPE = Constant.HTML_OFFLINE;
			System.clearProperty("http.proxyHost");
			server.stop(0);
		}
	}
}
