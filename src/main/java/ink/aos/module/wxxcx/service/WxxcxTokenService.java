/*
 * Fetches an access token with the client_credential grant. It fills the token URL template with
 * the configured API base, app id and secret, HttpClient performs the GET, and Jackson maps the
 * JSON body to AccessTokenResp. If the body cannot be parsed, the error is logged and null is
 * returned, so callers must check the result.
 */
package ink.aos.module.wxxcx.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import ink.aos.module.wxxcx.config.WxxcxProperties;
import ink.aos.module.wxxcx.dto.AccessTokenResp;
import ink.aos.module.wxxcx.util.HttpClient;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class WxxcxTokenService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private static String url = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=APPID&secret=APPSECRET";
    @Autowired
    private WxxcxProperties wxxcxProperties;
    private ObjectMapper objectMapper = new ObjectMapper();


    public AccessTokenResp getAccessToken() {
        // APPID is replaced before APPSECRET; since APPSECRET does not contain APPID, this order
        // leaves the secret placeholder intact for its own replacement.
        String _url = url.replaceAll("https://api.weixin.qq.com", wxxcxProperties.getApiUrl()).replaceAll("APPID", wxxcxProperties.getAppid()).replaceAll("APPSECRET", wxxcxProperties.getSecret());
        String response = HttpClient.doGet(_url);
        AccessTokenResp accessTokenResp = null;
        try {
            accessTokenResp = objectMapper.readValue(response, AccessTokenResp.class);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
        return accessTokenResp;
    }
}
