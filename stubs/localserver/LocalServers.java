// Replacement, on this machine, for the servers that the code calls by fixed names (stubs/hosts maps the names
// to 127.0.0.1): the push server (push.example:8080/PushAlert, used by UtilServer), the tracking receiver
// (t.tracking.example:8080/TrackData/Receiver, used by TrackingDataFunction) and a plain stand-in for the ad
// exchange (www.startappexchange.com:80/1.2/gethtmlad, used by BannerDownloadThread). Started and stopped
// in-process by the tests and examples.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalServers {

	/** DeviceId to RegistrationId of each device subscribed on the push server. */
	public final Map<String, String> registrations = new ConcurrentHashMap<String, String>();
	/** The query of each tracking hit. */
	public final List<String> trackingQueries = new CopyOnWriteArrayList<String>();

	private final HttpServer push;
	private final HttpServer ads;

	private LocalServers() throws IOException {
		push = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
		push.createContext("/PushAlert/REG", exchange -> {
			Map<String, String> query = query(exchange);
			String action = query.get("Action");
			if ("Subscribe".equals(action)) {
				registrations.put(query.get("DeviceId"), query.get("RegistrationId"));
			} else if ("UnSubscribe".equals(action)) {
				registrations.remove(query.get("DeviceId"));
			} else {
				answer(exchange, 400, "unknown Action " + action);
				return;
			}
			answer(exchange, 200, action + " " + query.get("DeviceId"));
		});
		push.createContext("/PushAlert/CHK", exchange -> {
			Map<String, String> query = query(exchange);
			String registered = registrations.get(query.get("DeviceId"));
			answer(exchange, 200, String.valueOf(registered != null && registered.equals(query.get("RegistrationId"))));
		});
		push.createContext("/TrackData/Receiver", exchange -> {
			trackingQueries.add(exchange.getRequestURI().getRawQuery());
			answer(exchange, 200, "OK");
		});
		ads = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		ads.createContext("/1.2/gethtmlad", exchange -> {
			Map<String, String> query = query(exchange);
			answer(exchange, 200, "<html><body>Banner of publisher " + query.get("publisherId") + ", product "
					+ query.get("productId") + ", placement " + query.get("placement") + "</body></html>");
		});
		push.start();
		ads.start();
	}

	public static LocalServers start() throws IOException {
		return new LocalServers();
	}

	public void stop() {
		push.stop(0);
		ads.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> result = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return result;
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		System.out.println("server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
