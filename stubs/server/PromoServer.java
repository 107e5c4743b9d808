import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the promo-list and launch-report server the app calls (its base URL is the
 * string resource promo_server_url). Run from the project root:
 * java stubs/server/PromoServer.java PORT  (0 picks a free port; the first line printed is the
 * base URL). Listens on loopback only.
 * GET /apps: the promoted apps, stubs/server/promo.json.
 * GET /icons/NAME: a plain square PNG, its colour taken from NAME.
 * POST /launch: records a launch report (the body is the app name, printed on a line) and
 * answers the number of reports so far; GET /launch answers that number.
 */
public class PromoServer {

    public static void main(String[] args) throws IOException {
        byte[] promo = Files.readAllBytes(Path.of("stubs", "server", "promo.json"));
        AtomicInteger launches = new AtomicInteger();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/apps", exchange -> send(exchange, "application/json", promo));
        server.createContext("/icons/", exchange -> send(exchange, "image/png", icon(exchange.getRequestURI().getPath())));
        server.createContext("/launch", exchange -> {
            int count = launches.get();
            if ("POST".equals(exchange.getRequestMethod())) {
                String app = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                count = launches.incrementAndGet();
                System.out.println("launch report " + count + ": " + app);
            }
            send(exchange, "text/plain", String.valueOf(count).getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static byte[] icon(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
