/*
 * Exchanges a mini program login code for a session. It fills the jscode2session URL template with
 * the configured API base, app id, secret and the URL-encoded code, sends a GET through
 * HttpClient, and maps the JSON body onto LoginResp. WxxcxProperties must be injected before
 * code2Session is called. A body that Jackson cannot read is logged and yields null.
 */
package ink.aos.module.wxxcx.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import ink.aos.module.wxxcx.config.WxxcxProperties;
import ink.aos.module.wxxcx.dto.LoginResp;
import ink.aos.module.wxxcx.util.HttpClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class WxxcxLoginService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private static String url = "https://api.weixin.qq.com/sns/jscode2session?appid=APPID&secret=SECRET&js_code=JSCODE&grant_type=authorization_code";
    @Autowired
    private WxxcxProperties wxxcxProperties;
    private ObjectMapper objectMapper = new ObjectMapper();

    public LoginResp code2Session(String code) {
        // The code is substituted last, so its text is never touched by the earlier placeholder
        // replacements; replaceAll treats each first argument as a regular expression.
        String _url = url.replaceAll("https://api.weixin.qq.com", wxxcxProperties.getApiUrl()).replaceAll("APPID", wxxcxProperties.getAppid()).replaceAll("SECRET", wxxcxProperties.getSecret()).replaceAll("JSCODE", encode(code));
        String response = HttpClient.doGet(_url);
        LoginResp loginResp = null;
        try {
            loginResp = objectMapper.readValue(response, LoginResp.class);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
        return loginResp;
    }

    // The code comes from the client, so it is encoded before it goes into the query string
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
