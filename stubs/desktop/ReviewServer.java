// Stand-in for the desktop editor's review server: GET /review.zip or /Review.zip answers the zip of a folder.
package desktop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ReviewServer {
    /** Usage: ReviewServer folder [port]; the folder holds zipEnvio/... */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ReviewServer folder [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        start(Paths.get(args[0]), port);
        System.out.println("Review server on port " + port + " serving " + Paths.get(args[0]).toAbsolutePath());
    }

    /** Starts the server (stop it with stop(0)). */
    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ex -> handle(ex, folder));
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex, Path folder) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!ex.getRequestMethod().equals("GET") || !(path.equals("/review.zip") || path.equals("/Review.zip"))) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = zip(folder);
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The folder's files as a zip, entries relative to the folder with '/' separators. */
    static byte[] zip(Path folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path f : files) {
                zip.putNextEntry(new ZipEntry(folder.relativize(f).toString().replace('\\', '/')));
                Files.copy(f, zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
