package org.garvora.collectors.tableau.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

import org.garvora.collectors.tableau.model.Site;

/**
 * Answer of auth/signin: the token to send as X-Tableau-Auth and the site signed in to.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthResponse {

    private Credentials credentials;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Credentials {

        private String token;

        private Site site;
    }
}
