/*
 * Backend stand-in, not a part of the app: a small HTTPS server that answers the endpoints the app's
 * Retrofit services call (IAdmin, ISee/RaldeRel, ErewardMe, LBPulse, ExternalSurvey, ISee file upload,
 * WeatherAPI, Dotykacka) with real logic over an in-memory store seeded from stubs/server/seed.json
 * (see Backend). The app reaches it through JVM settings only:
 *   -Djdk.net.hosts.file=target/stub-server/hosts          (the code's host names -> 127.0.0.1)
 *   -Djavax.net.ssl.trustStore=target/stub-server/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit
 * or, without a hosts file and port 443, -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<stub.proxyPort>
 * (a CONNECT proxy in this class tunnels every CONNECT host:443 to the HTTPS port).
 * Plain JDK (com.sun.net.httpserver) + Gson; no app classes.
 *
 * Settings (system property or environment variable):
 *   stub.dir / STUB_DIR                 working dir for key store, trust store, hosts file (target/stub-server)
 *   stub.seed / STUB_SEED               seed file (stubs/server/seed.json, else class path /server/seed.json)
 *   stub.httpsPort / STUB_HTTPS_PORT    HTTPS port (443)
 *   stub.proxyPort / STUB_PROXY_PORT    CONNECT proxy port (0 = off)
 *   stub.ip / STUB_IP                   loopback address it listens on and the hosts file names (127.0.0.1)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final String PASSWORD = "changeit";

    private final File dir;
    private final int httpsPort;
    private final int proxyPort;
    private final Backend backend;
    private HttpsServer https;
    private ServerSocket proxy;

    private static Process child;

    public StubServer(File dir, File seed, int httpsPort, int proxyPort) throws IOException {
        this.dir = dir;
        this.httpsPort = httpsPort;
        this.proxyPort = proxyPort;
        this.backend = new Backend(seed);
    }

    // ---------------------------------------------------------------- settings

    static String setting(String prop, String env, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null || v.isEmpty() ? def : v;
    }

    public static File workDir() {
        return new File(setting("stub.dir", "STUB_DIR", "target/stub-server")).getAbsoluteFile();
    }

    public static int httpsPort() {
        return Integer.parseInt(setting("stub.httpsPort", "STUB_HTTPS_PORT", "443"));
    }

    public static String ip() {
        return setting("stub.ip", "STUB_IP", "127.0.0.1");
    }

    public static int proxyPort() {
        return Integer.parseInt(setting("stub.proxyPort", "STUB_PROXY_PORT", "0"));
    }

    static File seedFile() {
        String s = setting("stub.seed", "STUB_SEED", null);
        if (s != null) return new File(s);
        File f = new File("stubs/server/seed.json");
        return f.isFile() ? f : null; // null: Backend reads /server/seed.json from the class path
    }

    /** The JVM flags an app/test JVM needs to reach this server (hosts-file variant, or proxy variant). */
    public static List<String> clientJvmFlags() {
        File d = workDir();
        List<String> flags = new ArrayList<>();
        flags.add("-Djavax.net.ssl.trustStore=" + new File(d, "truststore.jks"));
        flags.add("-Djavax.net.ssl.trustStorePassword=" + PASSWORD);
        if (proxyPort() > 0) {
            flags.add("-Dhttps.proxyHost=" + ip());
            flags.add("-Dhttps.proxyPort=" + proxyPort());
        } else {
            flags.add("-Djdk.net.hosts.file=" + new File(d, "hosts"));
        }
        return flags;
    }

    // ---------------------------------------------------------------- start / stop

    public void start() throws Exception {
        dir.mkdirs();
        Set<String> hosts = backend.hostNames();
        File ks = ensureKeyStore(hosts);
        writeHostsFile(hosts);

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks.toPath())) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(ip()), httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-https");
            t.setDaemon(true);
            return t;
        }));
        https.start();
        if (proxyPort > 0) startProxy(hosts);
        System.out.println("stub server ready on https://" + ip() + ":" + httpsPort
                + (proxyPort > 0 ? " (CONNECT proxy on " + ip() + ":" + proxyPort + ")" : "")
                + " hosts=" + hosts);
        System.out.println("stub server client flags: " + String.join(" ", clientJvmFlags()));
        System.out.flush();
    }

    public void stop() {
        if (https != null) https.stop(0);
        if (proxy != null) try { proxy.close(); } catch (IOException ignored) { }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(workDir(), seedFile(), httpsPort(), proxyPort());
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- helper for tests / start command

    /** True when something answers /__stub/ping on the HTTPS port. */
    public static boolean isRunning() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(ip(), httpsPort()), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Starts the server in a separate child JVM (so a test's sandbox class loader does not host it)
     * unless it is already listening. Waits until it is ready. Safe to call more than once.
     */
    public static synchronized void startIfNeeded() {
        if (isRunning()) return;
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            List<String> cmd = new ArrayList<>();
            cmd.add(java);
            cmd.add("-cp");
            cmd.add(childClassPath());
            for (String p : new String[]{"stub.dir", "stub.seed", "stub.httpsPort", "stub.proxyPort", "stub.ip"}) {
                if (System.getProperty(p) != null) cmd.add("-D" + p + "=" + System.getProperty(p));
            }
            cmd.add(StubServer.class.getName());
            File log = new File(workDir(), "server.log");
            log.getParentFile().mkdirs();
            child = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
            Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stopChild));
            long end = System.currentTimeMillis() + 60_000;
            while (System.currentTimeMillis() < end) {
                if (!child.isAlive()) throw new IllegalStateException("stub server exited, see " + log);
                if (isRunning()) return;
                Thread.sleep(200);
            }
            throw new IllegalStateException("stub server did not start in 60 s, see " + log);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start stub server", e);
        }
    }

    /** Stops the child JVM started by {@link #startIfNeeded()} (only that one). */
    public static synchronized void stopChild() {
        if (child != null) {
            child.destroy();
            try { child.waitFor(); } catch (InterruptedException ignored) { }
            child = null;
        }
    }

    private static String childClassPath() {
        Set<String> parts = new LinkedHashSet<>();
        for (Class<?> c : new Class<?>[]{StubServer.class, com.google.gson.Gson.class}) {
            try {
                parts.add(new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
            } catch (Exception ignored) { }
        }
        String cp = System.getProperty("java.class.path");
        if (cp != null && !cp.isEmpty()) parts.add(cp);
        return String.join(File.pathSeparator, parts);
    }

    // ---------------------------------------------------------------- TLS material and hosts file

    private File ensureKeyStore(Set<String> hosts) throws Exception {
        File ks = new File(dir, "stub-keystore.p12");
        File ts = new File(dir, "truststore.jks");
        File cer = new File(dir, "stub.cer");
        File names = new File(dir, "san.txt");
        String san = "SAN=" + String.join(",", hosts.stream().map(h -> "dns:" + h).toArray(String[]::new)) + ",ip:127.0.0.1";
        if (ks.isFile() && ts.isFile() && names.isFile()
                && new String(Files.readAllBytes(names.toPath()), StandardCharsets.UTF_8).equals(san)) {
            return ks;
        }
        ks.delete();
        ts.delete();
        cer.delete();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub-backend", "-ext", san, "-keystore", ks.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-alias", "stub", "-keystore", ks.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-file", cer.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cer.getPath(), "-keystore", ts.getPath(),
                "-storetype", "JKS", "-storepass", PASSWORD);
        Files.write(names.toPath(), san.getBytes(StandardCharsets.UTF_8));
        return ks;
    }

    private static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + " failed: " + out);
    }

    private void writeHostsFile(Set<String> hosts) throws IOException {
        StringBuilder sb = new StringBuilder(ip());
        for (String h : hosts) if (!h.equals("localhost")) sb.append(' ').append(h);
        sb.append(" localhost\n");
        Files.write(new File(dir, "hosts").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- CONNECT proxy variant

    private void startProxy(Set<String> hosts) throws IOException {
        proxy = new ServerSocket(proxyPort, 64, InetAddress.getByName(ip()));
        Thread t = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    Thread w = new Thread(() -> tunnel(client, hosts), "stub-proxy-conn");
                    w.setDaemon(true);
                    w.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-proxy");
        t.setDaemon(true);
        t.start();
    }

    private void tunnel(Socket client, Set<String> hosts) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String request = readHead(in);
            String first = request.split("\r\n", 2)[0];
            String[] parts = first.split(" ");
            OutputStream out = c.getOutputStream();
            if (parts.length < 2 || !parts[0].equalsIgnoreCase("CONNECT")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String host = parts[1].contains(":") ? parts[1].substring(0, parts[1].lastIndexOf(':')) : parts[1];
            if (!hosts.contains(host.toLowerCase(Locale.ROOT))) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket upstream = new Socket(ip(), httpsPort)) {
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread up = new Thread(() -> pipe(in, upstream), "stub-proxy-up");
                up.setDaemon(true);
                up.start();
                pipe(upstream.getInputStream(), c);
                up.join(1000);
            }
        } catch (Exception ignored) {
        }
    }

    private static void pipe(InputStream in, Socket to) {
        byte[] buf = new byte[16384];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int state = 0;
        while (state < 4) {
            int c = in.read();
            if (c < 0) break;
            b.write(c);
            state = (c == '\r' && (state == 0 || state == 2)) || (c == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
        }
        return b.toString(StandardCharsets.US_ASCII.name());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Req req = null;
        Resp resp;
        try {
            req = Req.read(ex);
            Thread.sleep(backend.lateBy(req)); // outside dispatch's lock, so other requests go on meanwhile
            resp = backend.dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, "{\"Status\":1000,\"status\":1000,\"StatusMessage\":\"" + e.getClass().getSimpleName()
                    + "\",\"statusMessage\":\"internal server error\"}");
        }
        System.out.println("stub " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.code);
        if (resp.code < 0) { ex.close(); return; } // a cut connection: no answer at all
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("Content-Type", resp.contentType);
        ex.getResponseHeaders().add("Cache-Control", "no-store");
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        if (resp.body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.body);
        }
        ex.close();
    }

    /** One parsed request: host, path, case-insensitive query (repeated keys kept), headers, body. */
    public static final class Req {
        public String method;
        public String host;
        public String path;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getRawPath();
            try {
                r.path = URLDecoder.decode(r.path, "UTF-8");
            } catch (IllegalArgumentException ignored) { }
            String h = ex.getRequestHeaders().getFirst("Host");
            r.host = h == null ? "" : h.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8").toLowerCase(Locale.ROOT);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            r.body = ex.getRequestBody().readAllBytes();
            return r;
        }

        /** First value of a query parameter (name compared without case); null when absent or "null". */
        public String q(String name) {
            List<String> v = query.get(name.toLowerCase(Locale.ROOT));
            if (v == null || v.isEmpty()) return null;
            String s = v.get(0);
            return s == null || s.equals("null") ? null : s;
        }

        public List<String> qAll(String name) {
            List<String> out = new ArrayList<>();
            List<String> v = query.get(name.toLowerCase(Locale.ROOT));
            if (v != null) for (String s : v) for (String p : s.split(",")) if (!p.isEmpty()) out.add(p);
            return out;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** multipart/form-data parts: name -> part. */
        public Map<String, Part> parts() {
            Map<String, Part> out = new LinkedHashMap<>();
            String ct = header("content-type");
            if (ct == null || !ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) return out;
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return out;
            String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
            int pos = indexOf(body, delim, 0);
            int n = 0;
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                Part p = new Part();
                p.data = data;
                for (String line : head.split("\r\n")) {
                    String l = line.toLowerCase(Locale.ROOT);
                    if (l.startsWith("content-disposition")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (l.startsWith("content-type")) {
                        p.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                out.put(p.name == null ? "part" + (n++) : p.name, p);
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    public static final class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] data;

        public String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    public static final class Resp {
        public int code = 200;
        public String contentType = "application/json; charset=utf-8";
        public byte[] body = new byte[0];
        public final Map<String, String> headers = new LinkedHashMap<>();

        public static Resp json(int code, String json) {
            Resp r = new Resp();
            r.code = code;
            r.body = json.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Resp bytes(int code, String contentType, byte[] body) {
            Resp r = new Resp();
            r.code = code;
            r.contentType = contentType;
            r.body = body;
            return r;
        }
    }
}
