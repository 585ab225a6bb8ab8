// Stand-in for WeChat's API server (api.weixin.qq.com); run: java stubs/WeixinApi.java PORT APPID SECRET
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.UUID;

public class WeixinApi {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String query = "&" + exchange.getRequestURI().getRawQuery() + "&";
            String answer = "{\"errcode\":40125,\"errmsg\":\"invalid appid or secret\"}";
            if (query.contains("&appid=" + args[1] + "&secret=" + args[2] + "&")) {
                // Any js_code succeeds here, its openid fixed by appid and code; WeChat rejects
                // invalid or reused codes with errcode 40029.
                answer = exchange.getRequestURI().getPath().equals("/cgi-bin/token")
                        ? "{\"access_token\":\"" + UUID.randomUUID() + "\",\"expires_in\":7200}"
                        : "{\"openid\":\"o" + UUID.nameUUIDFromBytes((args[1] + query.replaceAll(".*&js_code=([^&]*)&.*", "$1")).getBytes()) + "\",\"session_key\":\"" + UUID.randomUUID() + "\"}";
            }
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
    }
}
