// Stand-in for the Aliyun OSS object store that the app's OSS Android SDK (2.9.21) talks to:
// path-style PUT/GET/HEAD/DELETE /<bucket>/<key> (an IP endpoint), any signature accepted,
// objects kept in memory; PUT answers the ETag (quoted upper-case MD5) and x-oss-request-id.
package standin.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

final class OssStore implements HttpHandler {

    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
    private static final Map<String, String> TYPES = new ConcurrentHashMap<>();

    static void clear() {
        OBJECTS.clear();
        TYPES.clear();
    }

    /** The object kept under "/bucket/key", or null (for tests). */
    static byte[] object(String bucket, String key) {
        return OBJECTS.get("/" + bucket + "/" + key);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        Headers h = ex.getResponseHeaders();
        h.set("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase(Locale.ROOT));
        h.set("Date", httpDate(new Date()));
        h.set("Server", "standin-oss");
        StandInServer.log("oss " + method + " " + path);
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if (path.length() < 2 || path.indexOf('/', 1) < 0) {
                error(ex, 400, "InvalidObjectName", "path must be /<bucket>/<key>");
                return;
            }
            switch (method) {
                case "PUT": {
                    OBJECTS.put(path, body);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    TYPES.put(path, type == null ? "application/octet-stream" : type);
                    h.set("ETag", etag(body));
                    h.set("Content-MD5", Base64.getEncoder().encodeToString(md5(body)));
                    ex.sendResponseHeaders(200, -1);
                    break;
                }
                case "GET":
                case "HEAD": {
                    byte[] data = OBJECTS.get(path);
                    if (data == null) {
                        error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                        return;
                    }
                    h.set("ETag", etag(data));
                    h.set("Content-Type", TYPES.getOrDefault(path, "application/octet-stream"));
                    h.set("Last-Modified", httpDate(new Date()));
                    h.set("x-oss-object-type", "Normal");
                    if ("HEAD".equals(method)) {
                        h.set("Content-Length", String.valueOf(data.length));
                        ex.sendResponseHeaders(200, -1);
                    } else {
                        ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
                        if (data.length > 0) {
                            try (OutputStream os = ex.getResponseBody()) {
                                os.write(data);
                            }
                        }
                    }
                    break;
                }
                case "DELETE":
                    OBJECTS.remove(path);
                    TYPES.remove(path);
                    ex.sendResponseHeaders(204, -1);
                    break;
                default:
                    error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
                    return;
            }
        }
        ex.close();
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id")
                + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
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
