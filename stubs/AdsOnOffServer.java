/*
 * Stand-in for the ads on/off server (a service, not rebuilt): on 127.0.0.1, it answers each POST
 * with the header VservAppAdsEnabled set to the answer it was started with.
 * Usage: AdsOnOffServer <port> <answer>, e.g. AdsOnOffServer 8089 Yes
 */
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class AdsOnOffServer {

	public static void main(String[] args) throws Exception {
		final String answer = args[1];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			if ("POST".equals(exchange.getRequestMethod())) {
				exchange.getResponseHeaders().set("VservAppAdsEnabled", answer);
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}
}
