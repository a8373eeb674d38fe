/*
 * The reply to a token request; only its token is mapped.
 */
package org.garvora.collectors.thoughtspot.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetTokenResponse {
    private String token;
}
