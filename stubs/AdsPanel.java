// Stand-in for the ads panel, a server that can't be had here. An HTTPS server on 127.0.0.1:443
// that answers GET /adminpanel/getappmanageads?packagename=P with {"DataArray":[...]}: the
// settings stored for app P in stubs/apps.properties, or nothing for an app it doesn't know.
// Run from the project root as `java stubs/AdsPanel.java`; it ends when the process that
// started it ends.
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdsPanel {

    public static void main(String[] args) throws Exception {
        Properties apps = new Properties();
        try (Reader in = new FileReader("stubs/apps.properties", StandardCharsets.UTF_8)) {
            apps.load(in);
        }
        char[] password = "adspanel".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/adspanel.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/adminpanel/getappmanageads", exchange -> {
            String settings = null;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("packagename=")) {
                    settings = apps.getProperty(pair.substring("packagename=".length()));
                }
            }
            byte[] body = ("{\"DataArray\":[" + (settings == null ? "" : settings) + "]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ProcessHandle.current().parent().ifPresent(parent -> parent.onExit().thenRun(() -> System.exit(0)));
    }
}
