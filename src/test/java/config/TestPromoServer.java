/*
 * Runs PromoServer.java in a separate java process, launched from source with port 0 so the system
 * picks a free port. The first line the process prints must be its loopback base URL, which goes
 * into AppConfig.baseUrl. close destroys the process and waits until it has exited.
 */
package config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the promo server stand-in (stubs/server/PromoServer.java) on a free loopback port and
 * points AppConfig at it; close stops it.
 */
public final class TestPromoServer implements AutoCloseable {

    private final Process process;

    public TestPromoServer() throws IOException {
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/PromoServer.java", "0").redirectErrorStream(true).start();
        String url = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        // A null line means the process ended without printing anything.
        if (url == null || !url.startsWith("http://127.0.0.1:")) {
            process.destroy();
            throw new IOException("promo server did not start: " + url);
        }
        // Set only after the check, so a failed start leaves baseUrl as it was.
        AppConfig.baseUrl = url;
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        // Gone before the next request, which then finds no server.
        process.waitFor();
    }
}
