/*
 * Binds the mini-program appid, secret and API base URL from properties under the aos.wxxcx
 * prefix; apiUrl defaults to the public WeChat API host, and the test replaces it with a local
 * server address.
 */
package ink.aos.module.wxxcx.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "aos.wxxcx")
public class WxxcxProperties {
    private String appid;
    private String secret;
    private String apiUrl = "https://api.weixin.qq.com";

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }
}
