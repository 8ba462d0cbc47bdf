/*
 * Stand-in for the lookup service that Splash asks (GET /default/lookup?token=...), which can't be had here.
 * Run: java stubs/LookupServer.java PORT [LINK]   (PORT 0 takes a free port; the address is printed)
 * Answers with HTTP 200: given a LINK, {"link":"LINK","status":"ok"}; given none, "500 Internal Server Error".
 * Prints each token it is asked about.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LookupServer {
    public static void main(String[] args) throws Exception {
        String body = args.length > 1 ? "{\"link\":\"" + args[1] + "\",\"status\":\"ok\"}" : "500 Internal Server Error";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/default/lookup", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            System.out.println("token " + (query == null ? "" : query.replaceFirst("^token=", "")));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("lookup server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
