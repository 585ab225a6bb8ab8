/*
 * Jackson target for the token endpoint's JSON reply, with snake_case keys mapped through
 * @JsonProperty; on failure only errcode and errmsg are filled, so accessToken stays null.
 */
package ink.aos.module.wxxcx.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccessTokenResp {
    @JsonProperty("access_token")
    private String accessToken;
    @JsonProperty("expires_in")
    private Integer expiresIn;
    private Integer errcode;
    private String errmsg;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public Integer getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
