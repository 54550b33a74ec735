// A small working stand-in for the image search service that covers come from: it hands out search tokens and searches a folder of this machine's images by the query's words.
package voice.cover.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * GET /?q=words answers a page that holds a token (vqd=...&amp;); GET /i.js?q=words&amp;vqd=token&amp;s=offset
 * answers {"results": [{"image", "thumbnail", "width", "height"}], "next"} with the folder's images whose
 * file names hold every word of the query, ten a page; GET /images/name serves an image. Run it with
 * {@code java stubs/voice/cover/api/ImageSearchServer.java <folder of images> [port]}.
 */
public final class ImageSearchServer {
    private static final int PAGE_SIZE = 10;

    private final File folder;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public ImageSearchServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ImageSearchServer server = new ImageSearchServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Image search at http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        if (path.equals("/")) {
            String token = (System.nanoTime() % 10) + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
            tokens.add(token);
            String q = URLEncoder.encode(query.getOrDefault("q", ""), StandardCharsets.UTF_8);
            send(exchange, 200, "text/html", ("<html><body><a href=\"i.js?q=" + q + "&vqd=" + token + "&o=json\">images</a></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/i.js")) {
            if (!tokens.contains(query.get("vqd"))) {
                send(exchange, 403, "text/plain", "unknown token".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", search(base, query).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/images/")) {
            File file = new File(folder, new File(path.substring("/images/".length())).getName());
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            send(exchange, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private String search(String base, Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "");
        List<String> words = new ArrayList<>();
        for (String word : q.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        List<File> matches = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null && !words.isEmpty()) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && words.stream().allMatch(name::contains)) matches.add(file);
            }
        }
        int offset = Integer.parseInt(query.getOrDefault("s", "0"));
        StringBuilder json = new StringBuilder("{\"results\":[");
        int end = Math.min(matches.size(), offset + PAGE_SIZE);
        for (int i = offset; i < end; i++) {
            File file = matches.get(i);
            BufferedImage image = ImageIO.read(file);
            String address = base + "images/" + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8).replace("+", "%20");
            if (i > offset) json.append(',');
            json.append("{\"image\":\"").append(address).append("\",\"thumbnail\":\"").append(address)
                .append("\",\"width\":").append(image == null ? 0 : image.getWidth())
                .append(",\"height\":").append(image == null ? 0 : image.getHeight()).append('}');
        }
        json.append(']');
        if (end < matches.size()) {
            json.append(",\"next\":\"i.js?q=").append(URLEncoder.encode(q, StandardCharsets.UTF_8)).append("&s=").append(end).append('"');
        }
        return json.append('}').toString();
    }

    private static Map<String, String> parameters(String raw) {
        Map<String, String> parameters = new HashMap<>();
        if (raw == null) return parameters;
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                parameters.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
