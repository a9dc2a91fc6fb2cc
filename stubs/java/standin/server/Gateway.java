// Stand-in for the game's gateway ("middle platform") HTTP service that ConfigHelp asks:
// GET /gateway/route?userId=  -> RouteResult (socket address, token, timestamp)
// GET /gateway/bq             -> expression pack list [{id,type,url,md5}] (packs of ExpressionPacks,
//                                 whose zips are served at /gateway/bq/<id>.zip)
// GET /gateway/fun            -> function switches [{id,funSwitch,level,channel}]
// GET /gateway/oss            -> OSS config [{endpointTransport,environmentName}]
// The reply body is the JSON itself (CONTRACTS.md).
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Gateway implements HttpHandler {

    /** The bucket named in the OSS config. */
    static final String OSS_BUCKET = "eu-for-chatcenter-test";
    /** Number of function switches (AppSwitch.AppSwitchId 1..27); all on, level 0. */
    static final int SWITCH_COUNT = 27;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = SdkBackend.parseQuery(ex.getRequestURI().getRawQuery());
        StandInServer.log("gateway " + ex.getRequestMethod() + " " + ex.getRequestURI());
        Object answer;
        switch (path) {
            case "/gateway/route": {
                String userId = query.getOrDefault("userId", "");
                Map<String, Object> svrHost = new LinkedHashMap<>();
                svrHost.put("serverIp", StandInServer.HOST);
                svrHost.put("serverPort", StandInServer.SOCKET_PORT);
                Map<String, Object> route = new LinkedHashMap<>();
                route.put("svrHost", svrHost);
                route.put("token", "standin-" + userId + "-" + System.currentTimeMillis());
                route.put("timestamp", System.currentTimeMillis());
                answer = route;
                break;
            }
            case "/gateway/bq":
                answer = ExpressionPacks.config();
                break;
            case "/gateway/fun": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int id = 1; id <= SWITCH_COUNT; id++) {
                    Map<String, Object> f = new LinkedHashMap<>();
                    f.put("id", id);
                    f.put("funSwitch", 1);
                    f.put("level", 0);
                    f.put("channel", Arrays.asList(0, 1, 2, 3));
                    list.add(f);
                }
                answer = list;
                break;
            }
            case "/gateway/oss": {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("endpointTransport", StandInServer.HOST + ":" + StandInServer.OSS_PORT);
                o.put("environmentName", OSS_BUCKET);
                List<Object> list = new ArrayList<>();
                list.add(o);
                answer = list;
                break;
            }
            default:
                byte[] zip = path.matches("/gateway/bq/\\d+\\.zip")
                        ? ExpressionPacks.zip(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
                if (zip == null) {
                    reply(ex, 404, "{}");
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", "application/zip");
                ex.sendResponseHeaders(200, zip.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(zip);
                }
                ex.close();
                return;
        }
        reply(ex, 200, new Gson().toJson(answer));
    }

    static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
