/*
 * Holds the Salesforce collector settings: the org's host, the OAuth client and user credentials,
 * which objects to harvest and how far to follow their references, besides the retry and timeout
 * settings of ApiCollectorConfig.
 */
package org.garvora.collectors.salesforce;

import java.util.List;

import jakarta.ws.rs.core.Form;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.ApiCollectorConfig;

/**
 * With SuperBuilder, the builder also sets the inherited ApiCollectorConfig fields, and toBuilder
 * allows copying a config with changes. Equality and toString include the superclass fields.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class SalesforceCollectorConfig extends ApiCollectorConfig {

    public static final String SALESFORCE_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/salesforce/instances/";

    @CollectorConfigurationOptionIri(SALESFORCE_COLLECTOR_OPTIONS_NS + "HostOption")
    private String salesforceHost;

    @CollectorConfigurationOptionIri(SALESFORCE_COLLECTOR_OPTIONS_NS + "ClientIdOption")
    private String clientId;

    /**
     * Excluded from toString so the secret does not appear in logged output; the password below is
     * handled the same way.
     */
    @ToString.Exclude
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(SALESFORCE_COLLECTOR_OPTIONS_NS + "ClientSecretOption")
    private String clientSecret;

    @CollectorConfigurationOptionIri(SALESFORCE_COLLECTOR_OPTIONS_NS + "UsernameOption")
    private String username;

    @ToString.Exclude
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(SALESFORCE_COLLECTOR_OPTIONS_NS + "PasswordOption")
    private String password;

    /**
     * The objects to harvest; empty harvests all.
     */
    @Builder.Default
    @CollectorConfigurationOptionIri(SALESFORCE_COLLECTOR_OPTIONS_NS + "ObjectsOption")
    private List<String> objects = List.of();

    /**
     * Builder.Default keeps the initial values of these fields, and of objects above, when the
     * builder does not set them; without it the builder would leave 0 here and null for objects.
     */
    @Builder.Default
    @CollectorConfigurationOptionIri(SALESFORCE_COLLECTOR_OPTIONS_NS + "ObjectQueryBatchSizeOption")
    private int objectQueryBatchSize = 100;

    @Builder.Default
    @CollectorConfigurationOptionIri(SALESFORCE_COLLECTOR_OPTIONS_NS + "RelatedObjectDepthOption")
    private int relatedObjectDepth = Integer.MAX_VALUE;

    /**
     * When no objects are listed, every name passes; otherwise the match is exact and
     * case-sensitive, so Account matches only an entry Account, not account.
     */
    public boolean shouldHarvestObject(String objectName) {
        return objects.isEmpty() || objects.contains(objectName);
    }

    /**
     * The OAuth username-password token request.
     */
    public Form getForm() {
        // Builds the form body of the OAuth password grant from the client and user credentials;
        // the command's option expects the password to include the user's security token.
        return new Form()
                .param("grant_type", "password")
                .param("client_id", clientId)
                .param("client_secret", clientSecret)
                .param("username", username)
                .param("password", password);
    }
}
