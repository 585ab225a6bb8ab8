/*
 * Jackson target for the code-to-session reply: openid and session_key on success, unionid when
 * the reply carries it, or errcode and errmsg on failure, as the test's 40029 case shows.
 */
package ink.aos.module.wxxcx.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginResp {
    private String openid;
    @JsonProperty("session_key")
    private String sessionKey;
    private String unionid;
    private Integer errcode;
    private String errmsg;

    public String getOpenid() {
        return openid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUnionid() {
        return unionid;
    }

    public Integer getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
