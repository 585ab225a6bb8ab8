/*
 * Tests the login and token services against an in-process HTTP server. A static
 * @DynamicPropertySource method starts the server before the Spring context loads and points
 * aos.wxxcx.api-url at it. Each request to the server records its URI into request and replies
 * with whatever body answer holds. So each test sets answer first, calls a service, then checks
 * the recorded URI and the parsed reply.
 */
package ink.aos.module.wxxcx;

import com.sun.net.httpserver.HttpServer;

import ink.aos.module.wxxcx.config.WxxcxConfiguration;
import ink.aos.module.wxxcx.dto.AccessTokenResp;
import ink.aos.module.wxxcx.dto.LoginResp;
import ink.aos.module.wxxcx.service.WxxcxLoginService;
import ink.aos.module.wxxcx.service.WxxcxTokenService;

import java.net.InetSocketAddress;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

@SpringBootTest(classes = WxxcxConfiguration.class, properties = {"aos.wxxcx.appid=wxapp", "aos.wxxcx.secret=wxsecret"})
class WxxcxConfigurationTest {
    // Static because the handler lambda is built in a static method; each new request overwrites
    // request, and each test overwrites answer before its next call.
    private static String request;
    private static String answer;
    @Autowired
    private WxxcxLoginService wxxcxLoginService;
    @Autowired
    private WxxcxTokenService wxxcxTokenService;

    @DynamicPropertySource
    static void apiUrl(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 makes the OS choose a free port, which is read back from getAddress when the
        // property value is supplied.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request = exchange.getRequestURI().toString();
            // A length of 0 sends the body chunked with no declared size; closing the exchange
            // ends it.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
        registry.add("aos.wxxcx.api-url", () -> "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Test
    void code2Session() {
        answer = "{\"openid\":\"o1\",\"session_key\":\"k1\"}";
        LoginResp loginResp = wxxcxLoginService.code2Session("a b&c");
        // The code "a b&c" must arrive encoded as a+b%26c, so that its space and ampersand cannot
        // break the query into extra parameters.
        assertEquals("/sns/jscode2session?appid=wxapp&secret=wxsecret&js_code=a+b%26c&grant_type=authorization_code", request);
        assertEquals("o1", loginResp.getOpenid());
        assertEquals("k1", loginResp.getSessionKey());
        answer = "{\"errcode\":40029}";
        assertEquals(40029, wxxcxLoginService.code2Session("c").getErrcode());
    }

    @Test
    void getAccessToken() {
        answer = "{\"access_token\":\"t1\",\"expires_in\":7200}";
        AccessTokenResp accessTokenResp = wxxcxTokenService.getAccessToken();
        assertEquals("/cgi-bin/token?grant_type=client_credential&appid=wxapp&secret=wxsecret", request);
        assertEquals("t1", accessTokenResp.getAccessToken());
        assertEquals(7200, accessTokenResp.getExpiresIn());
        // A body that is not JSON makes getAccessToken return null instead of throwing.
        answer = "not json";
        assertNull(wxxcxTokenService.getAccessToken());
    }
}
