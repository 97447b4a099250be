package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's server, which can't be had here. It serves the version JSON, the content
 * JSON and the privacy page kept beside this file, and answers the registration of a push token at /register?token=...
 * Start it from the project's root with {@code java stubs/StubServer.java}.
 */
public class StubServer {

    public static HttpServer start(int nPort, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", nPort), 0);
        server.createContext("/", exchange -> {
            String strPath = exchange.getRequestURI().getPath();
            String strQuery = exchange.getRequestURI().getQuery();
            File file = new File(folder, strPath);
            byte[] body = null;
            if (strPath.equals("/register")) {
                boolean bToken = strQuery != null && strQuery.matches("token=.+");
                body = (bToken ? "success" : "failed: no token").getBytes();
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(8765, new File("stubs"));
        System.out.println("App server stand-in on http://localhost:8765/");
    }
}
