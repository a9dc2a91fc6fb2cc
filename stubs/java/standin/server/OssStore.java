// Stand-in for the Aliyun OSS object store that the app's OSS Android SDK (2.9.21) talks to:
// path-style PUT/GET/HEAD/DELETE /<bucket>/<key> (the SDK uses path style for an IP endpoint), any
// signature accepted, objects kept in memory; PUT answers ETag (quoted upper-case MD5) and
// x-oss-request-id. Plain HTTP/1.1 on a ServerSocket: the SDK looks headers up by their exact or
// lower-case name, which the JDK's HttpServer would rewrite ("Etag").
package standin.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class OssStore {

    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
    private static final Map<String, String> TYPES = new ConcurrentHashMap<>();

    private final String host;
    private final int port;
    private ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    OssStore(String host, int port) {
        this.host = host;
        this.port = port;
    }

    static void clear() {
        OBJECTS.clear();
        TYPES.clear();
    }

    /** The object kept under "/bucket/key", or null (for tests). */
    static byte[] object(String bucket, String key) {
        return OBJECTS.get("/" + bucket + "/" + key);
    }

    void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), port), 50);
        Thread t = new Thread(this::acceptLoop, "standin-oss-accept");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        clients.clear();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "standin-oss");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    StandInServer.log("oss accept: " + e);
                }
            }
        }
    }

    /** Requests on one connection, kept alive until the client closes it. */
    private void serve(Socket s) {
        try (Socket socket = s; InputStream in = new BufferedInputStream(socket.getInputStream());
             OutputStream out = socket.getOutputStream()) {
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null) {
                    break;
                }
                if (requestLine.isEmpty()) {
                    continue;
                }
                Map<String, String> headers = new LinkedHashMap<>();
                for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                    int c = line.indexOf(':');
                    if (c > 0) {
                        headers.put(line.substring(0, c).trim().toLowerCase(Locale.ROOT), line.substring(c + 1).trim());
                    }
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
                byte[] body = readBody(in, headers);
                String[] parts = requestLine.split(" ");
                String method = parts[0];
                String target = parts.length > 1 ? parts[1] : "/";
                int q = target.indexOf('?');
                // The query string is dropped, so a subresource call such as ?acl or a multipart
                // ?uploads request is handled here as a plain object call on the path, unlike OSS,
                // which serves those as separate operations.
                String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
                handle(method, path, headers, body, out);
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    break;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            clients.remove(s);
        }
    }

    private static void handle(String method, String path, Map<String, String> reqHeaders, byte[] body, OutputStream out)
            throws IOException {
        StandInServer.log("oss " + method + " " + path + " (" + body.length + " bytes)");
        Map<String, String> h = new LinkedHashMap<>();
        h.put("Server", "standin-oss");
        h.put("Date", httpDate(new Date()));
        h.put("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase(Locale.ROOT));
        // No Authorization header or signature is checked and any bucket name is taken, whereas
        // OSS refuses a wrong signature with 403 SignatureDoesNotMatch and a bucket that does not
        // exist with 404 NoSuchBucket.
        if (path.length() < 2 || path.indexOf('/', 1) < 0 || path.endsWith("/")) {
            error(method, 400, "InvalidObjectName", "path must be /<bucket>/<key>", h, out);
            return;
        }
        switch (method) {
            case "PUT": {
                OBJECTS.put(path, body);
                String type = reqHeaders.get("content-type");
                TYPES.put(path, type == null ? "application/octet-stream" : type);
                h.put("ETag", etag(body));
                h.put("Content-MD5", Base64.getEncoder().encodeToString(md5(body)));
                respond(200, "OK", h, new byte[0], true, out);
                break;
            }
            case "GET":
            case "HEAD": {
                byte[] data = OBJECTS.get(path);
                if (data == null) {
                    error(method, 404, "NoSuchKey", "The specified key does not exist.", h, out);
                    return;
                }
                h.put("ETag", etag(data));
                h.put("Content-Type", TYPES.getOrDefault(path, "application/octet-stream"));
                // Last-Modified is the time of this request, not the time of the upload as OSS
                // reports it.
                h.put("Last-Modified", httpDate(new Date()));
                h.put("x-oss-object-type", "Normal");
                // A Range header is ignored: GET always gives the whole object with 200, while OSS
                // answers a valid range with 206 and only those bytes.
                respond(200, "OK", h, data, "GET".equals(method), out);
                break;
            }
            case "DELETE":
                OBJECTS.remove(path);
                TYPES.remove(path);
                respond(204, "No Content", h, new byte[0], false, out);
                break;
            default:
                // POST, which OSS uses for form uploads and appends, ends here with 405.
                error(method, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", h, out);
        }
    }

    private static void error(String method, int status, String code, String message, Map<String, String> h,
                              OutputStream out) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + h.get("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        h.put("Content-Type", "application/xml");
        respond(status, status == 404 ? "Not Found" : "Error", h, xml.getBytes(StandardCharsets.UTF_8),
                !"HEAD".equals(method), out);
    }

    /** One response written at once; Content-Length is the body's (sent or, for HEAD, only told). */
    private static void respond(int status, String reason, Map<String, String> h, byte[] body, boolean sendBody,
                                OutputStream out) throws IOException {
        StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason).append("\r\n");
        for (Map.Entry<String, String> e : h.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        }
        if (status != 204) {
            sb.append("Content-Length: ").append(body.length).append("\r\n");
        }
        sb.append("\r\n");
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        all.writeBytes(sb.toString().getBytes(StandardCharsets.UTF_8));
        if (sendBody) {
            all.writeBytes(body);
        }
        out.write(all.toByteArray());
        out.flush();
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) {
                    throw new IOException("chunked body cut short");
                }
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                        // trailer lines are ignored
                    }
                    return body.toByteArray();
                }
                body.writeBytes(in.readNBytes(n));
                readLine(in);
            }
        }
        String length = headers.get("content-length");
        if (length == null) {
            return new byte[0];
        }
        int n = Integer.parseInt(length.trim());
        byte[] body = in.readNBytes(n);
        if (body.length < n) {
            throw new IOException("body cut short");
        }
        return body;
    }

    /** A line without its CR LF; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static String etag(byte[] data) {
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : md5(data)) {
            sb.append(String.format("%02X", b));
        }
        return sb.append('"').toString();
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String httpDate(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(d);
    }
}
