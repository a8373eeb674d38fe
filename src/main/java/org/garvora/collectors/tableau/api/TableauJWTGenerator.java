package org.garvora.collectors.tableau.api;

import com.google.common.annotations.VisibleForTesting;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSSigner;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.tableau.TableauCollectorConfig;
import org.garvora.events.EventReporter;

/**
 * Generates JWT tokens for Tableau Connected Applications authentication.
 * 
 * The JWT token contains the following claims:
 * - iss (issuer): Connected Application Client ID
 * - exp (expiration): time when the token expires
 * - jti (JWT ID): unique identifier of the token
 * - aud (audience): value "tableau"
 * - sub (subject): Tableau username for authentication
 * - scp (scope): List of API scopes (tableau:content:read, tableau:views:download)
 * 
 * Headers contain:
 * - alg: Algorithm (HS256 for HMAC SHA-256)
 * - kid: Secret ID from the Connected Application
 * - iss: Connected Application Client ID (also in payload)
 */
@Slf4j
public class TableauJWTGenerator {
    
    private final String connectedAppClientId;
    private final String connectedAppSecretId;
    private final String connectedAppSecretValue;
    /**
     * Lifetime used by the single-argument overload.
     */
    private static final int DEFAULT_JWT_EXPIRATION_MINUTES = 5;
    private static final List<String> DEFAULT_JWT_SCOPES = List.of(
        "tableau:content:read",
        "tableau:views:download"
    );
    private final EventReporter eventReporter;

    /**
     * Client ID, secret ID and secret value are copied once here, so later config changes don't
     * reach this instance.
     */
    public TableauJWTGenerator(TableauCollectorConfig config, EventReporter eventReporter) {
        this.connectedAppClientId = config.getClientId();
        this.connectedAppSecretId = config.getSecretId();
        this.connectedAppSecretValue = config.getSecretValue();
        this.eventReporter = eventReporter;
    }

    /**
     * Returns null when signing fails with a JOSEException, after that error is reported, so
     * callers must check the result. Other exceptions, such as a null secret value, are not
     * caught. Expiry is computed in long milliseconds: 5 minutes gives 5 * 60L * 1000 = 300000 ms.
     * A zero or negative value yields a token that has already expired. The nimbus MACSigner
     * rejects secrets shorter than 256 bits with a KeyLengthException, which lands in the catch
     * below.
     */
    public String generateJWTToken(String username, int expireInMinutes) {
        eventReporter.reportStatusUpdateInfo(
                "Generating JWT token for user %s with scopes %s and expiration %d minutes".formatted(username, DEFAULT_JWT_SCOPES, expireInMinutes));
        // Stays null if any step of signing throws.
        String token = null;
        
        try {
            // Create the JWT signer with the secret value
            JWSSigner signer = new MACSigner(connectedAppSecretValue);
            
            // Create JWT header with required fields
            JWSHeader header = new JWSHeader.Builder(JWSAlgorithm.HS256)
                    .keyID(connectedAppSecretId)
                    .customParam("iss", connectedAppClientId)
                    .build();
            
            // Set expiration time (current time + specified minutes)
            Date expirationTime = new Date(new Date().getTime() + (expireInMinutes * 60L * 1000));
            
            // Build JWT claims set
            JWTClaimsSet claimsSet = new JWTClaimsSet.Builder()
                    .issuer(connectedAppClientId)           // iss: Connected App Client ID
                    .expirationTime(expirationTime)       // exp: Expiration time
                    .jwtID(UUID.randomUUID().toString())  // jti: Unique ID
                    .audience("tableau")                    // aud: Audience value
                    .subject(username)                    // sub: Tableau username
                    .claim("scp", DEFAULT_JWT_SCOPES)   // scp: API scopes
                    .build();
            
            // Create the signed JWT
            SignedJWT signedJWT = new SignedJWT(header, claimsSet);
            
            // Sign the JWT
            signedJWT.sign(signer);
            
            // Serialize to compact form
            token = signedJWT.serialize();
            
            // Logs the subject and expiry, not the token itself.
            log.debug("Generated JWT token for user: {} with expiration: {}", username, expirationTime);
            
        } catch (JOSEException e) {
            log.error("Error generating JWT: {}", e.getMessage(), e);
            // Only reports the error; execution continues and null is returned.
            eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error generating JWT token for user %s : %s ".formatted(username, e.getMessage()), "See the log for more information.", e, getClass());
        }
        
        return token;
    }

    public String generateJWTToken(String username) {
        return generateJWTToken(username, DEFAULT_JWT_EXPIRATION_MINUTES);
    }

    /**
     * Validates a JWT token (for testing purposes)
     * 
     * @param token the JWT token to validate
     * @return true if valid, false otherwise
     */
    @VisibleForTesting
    public boolean isValidToken(String token) {
        // Any parse or verification exception gives false and is only logged, not reported.
        try {
            SignedJWT signedJWT = SignedJWT.parse(token);
            
            // Verify the signature
            if (!signedJWT.verify(new MACVerifier(connectedAppSecretValue))) {
                // Covers a token signed with a different secret or altered after signing.
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "JWT signature verification failed");
                return false;
            }
            
            // Check expiration
            JWTClaimsSet claimsSet = signedJWT.getJWTClaimsSet();
            Date expirationTime = claimsSet.getExpirationTime();
            // Claims are read only after the signature matched. A token with no exp claim passes.
            if (expirationTime != null && expirationTime.before(new Date())) {
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "JWT token is expired for user: %s".formatted(claimsSet.getSubject()));
                return false;
            }
            
            // Issuer, audience, subject and scope are not checked.
            return true;
            
        } catch (Exception e) {
            log.warn("JWT token validation failed: {}", e.getMessage());
            return false;
        }
    }
}
