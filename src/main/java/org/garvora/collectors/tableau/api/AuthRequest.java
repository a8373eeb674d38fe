/*
 * Builds the sign-in request body, which holds one Credentials object and a Site carrying the
 * content URL. Credentials holds either name, password and personal access token fields, or a JWT.
 * Each constructor fills Credentials directly and leaves the other scheme's fields null. Lombok
 * makes all three classes immutable values with builders.
 */
package org.garvora.collectors.tableau.api;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Value;
import lombok.experimental.NonFinal;

/**
 * Request wrapper for Tableau Sign In.
 * 
 * POST body like:
 *  {
 *    "credentials": {
 *      "personalAccessTokenName": "PAT name",
 *      "personalAccessTokenSecret": "PAT secret",
 *      "site": {
 *        "contentUrl": ""
 *      }
 *    }
 *  }
 */
@Value
@NonFinal
@Builder
@AllArgsConstructor
@NoArgsConstructor(force = true, access = AccessLevel.PRIVATE)
public class AuthRequest {
    /**
     * Used by the constructors that take no site argument, and as the Site builder default.
     */
    private static final String DEFAULT_SITE_CONTENT_URL = "";

    Credentials credentials;

    public AuthRequest(String username, String password, String personalAccessTokenName, String personalAccessTokenSecret) {
        this(username, password, personalAccessTokenName, personalAccessTokenSecret, DEFAULT_SITE_CONTENT_URL);
    }

    public AuthRequest(String username, String password, String personalAccessTokenName, String personalAccessTokenSecret, String siteContentUrl) {
        // Passes null for the JWT, so that key is left out of the JSON.
        this.credentials = new Credentials(username, password, personalAccessTokenName, personalAccessTokenSecret, new Site(siteContentUrl), null);
    }

    public AuthRequest(String jwtToken) {
        // Only the JWT and the site are set here; every other credential field is null.
        this.credentials = new Credentials(null, null, null, null,new Site(DEFAULT_SITE_CONTENT_URL), jwtToken);
    }

    public AuthRequest(String jwtToken, String siteContentUrl) {
        this.credentials = new Credentials(null, null, null, null,new Site(siteContentUrl), jwtToken);
    }

    @Value
    @NonFinal
    @Builder
    @AllArgsConstructor
    public static class Credentials {
        String name;
        String password;
        String personalAccessTokenName;
        String personalAccessTokenSecret;
        Site site;
        @JsonProperty("jwt")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        String jwtToken;
    }
    @Value
    @NonFinal
    @Builder
    public static class Site {
        /**
         * Only builder calls fall back to this default; new Site(...) stores whatever is passed,
         * including null.
         */
        @Builder.Default
        String contentUrl = DEFAULT_SITE_CONTENT_URL;
    }


}
