// Stand-in for the push-notification server that ThreadTPNS registers phones with, which can't be
// had here. It serves HTTP (the JDK's own server) on the address and port of the given URL, keeps
// each registration (camera UID, type, phone ID) in memory and answers 200.
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushServer {
	/** One phone registered for one camera's pushes. */
	public static class Registration {
		public final String uid;
		public final String type;
		public final String phone;

		Registration(String uid, String type, String phone) {
			this.uid = uid;
			this.type = type;
			this.phone = phone;
		}
	}

	private final HttpServer server;
	private final List<Registration> registrations = new ArrayList<Registration>();

	public PushServer(String url) throws IOException {
		URI uri = URI.create(url);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext(uri.getPath(), new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<String, String>();
				String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : raw == null ? new String[0] : raw.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0)
						query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
				synchronized (registrations) {
					registrations.add(new Registration(query.get("uid"), query.get("type"), query.get("phone")));
				}
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The registrations received so far, oldest first. */
	public List<Registration> registrations() {
		synchronized (registrations) {
			return new ArrayList<Registration>(registrations);
		}
	}
}
