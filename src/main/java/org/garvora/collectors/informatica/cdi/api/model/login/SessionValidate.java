/*
 * Request body holding a user name and token. Jackson writes the fixed type field under the @type
 * key, and lombok generates the getters.
 */
package org.garvora.collectors.informatica.cdi.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionValidate {
    @JsonProperty("@type")
    @Getter
    private final String type = "validatedToken";

    @Getter
    private String userName;

    @Getter
    private String icToken;

    public SessionValidate(String userName, String icToken) {
        this.userName = userName;
        this.icToken = icToken;
    }
}
