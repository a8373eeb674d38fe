/*
 * Selects response fields for a full Azure DevOps installation, which, unlike the list item, also
 * holds two nested credential objects. Scalar fields are added directly, while
 * basicAuthCredentials and oauthCredentials each need a sub-projection of the credential type,
 * attached with projection(). all$ fills both sub-projections by calling their own all$, and each
 * nested field is guarded by a per-instance counter in projectionDepthOnFields. Because of that
 * counter, repeated all$ calls on the same object eventually stop adding the nested fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsInstallationResponseProjection extends GraphQLResponseProjection
{

    /**
     * Counts, for each nested-field key, how many times all$ on this instance has added that
     * field. The keys are full path strings, and a missing key reads as 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsInstallationResponseProjection() {
    }

    public AzureDevopsInstallationResponseProjection(AzureDevopsInstallationResponseProjection projection) {
        super(projection);
    }

    public AzureDevopsInstallationResponseProjection(List<AzureDevopsInstallationResponseProjection> projections) {
        super(projections);
    }

    /**
     * Starts with a default depth of 3, which bounds how many times the nested fields can be
     * added; see the trace below.
     */
    public AzureDevopsInstallationResponseProjection all$() {
        return all$(3);
    }

    public AzureDevopsInstallationResponseProjection all$(int maxModelDepth) {
        uuid();
        organizationName();
        installedBy();
        // On a fresh instance with depth 3, the count is 0 and 0 <= 3, so it is raised to 1 and
        // the sub-projection gets all$(3 - 1) = all$(2). Later calls on the same instance raise
        // the count and lower the sub-depth: 2 gives all$(1), 3 gives all$(0) and 4 gives
        // all$(-1). After that, 4 <= 3 fails and the field is skipped. A negative depth skips it
        // on the first call, because 0 <= -1 is false.
        if (projectionDepthOnFields.getOrDefault("AzureDevopsInstallationResponseProjection.AzureDevopsBasicAuthCredentialsResponseProjection.basicAuthCredentials", 0) <= maxModelDepth) {
            // The counter is raised before the nested call so that the subtraction on the next
            // line uses the new value.
            projectionDepthOnFields.put("AzureDevopsInstallationResponseProjection.AzureDevopsBasicAuthCredentialsResponseProjection.basicAuthCredentials", projectionDepthOnFields.getOrDefault("AzureDevopsInstallationResponseProjection.AzureDevopsBasicAuthCredentialsResponseProjection.basicAuthCredentials", 0) + 1);
            basicAuthCredentials(new AzureDevopsBasicAuthCredentialsResponseProjection().all$(maxModelDepth - projectionDepthOnFields.getOrDefault("AzureDevopsInstallationResponseProjection.AzureDevopsBasicAuthCredentialsResponseProjection.basicAuthCredentials", 0)));
        }
        // Uses the same guard with its own key, so the oauth count rises independently of the
        // basic-auth count.
        if (projectionDepthOnFields.getOrDefault("AzureDevopsInstallationResponseProjection.AzureDevopsOauthCredentialsResponseProjection.oauthCredentials", 0) <= maxModelDepth) {
            projectionDepthOnFields.put("AzureDevopsInstallationResponseProjection.AzureDevopsOauthCredentialsResponseProjection.oauthCredentials", projectionDepthOnFields.getOrDefault("AzureDevopsInstallationResponseProjection.AzureDevopsOauthCredentialsResponseProjection.oauthCredentials", 0) + 1);
            oauthCredentials(new AzureDevopsOauthCredentialsResponseProjection().all$(maxModelDepth - projectionDepthOnFields.getOrDefault("AzureDevopsInstallationResponseProjection.AzureDevopsOauthCredentialsResponseProjection.oauthCredentials", 0)));
        }
        // __typename is added even when both nested fields were skipped by their guards.
        typename(); // ignore maxModelDepth, always add typename()
        return this;
    }

    public AzureDevopsInstallationResponseProjection uuid() {
        return uuid(null);
    }

    public AzureDevopsInstallationResponseProjection uuid(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("uuid").alias(field);
        add$($field);
        return this;
    }

    public AzureDevopsInstallationResponseProjection organizationName() {
        return organizationName(null);
    }

    public AzureDevopsInstallationResponseProjection organizationName(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("organizationName").alias(field);
        add$($field);
        return this;
    }

    public AzureDevopsInstallationResponseProjection installedBy() {
        return installedBy(null);
    }

    public AzureDevopsInstallationResponseProjection installedBy(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("installedBy").alias(field);
        add$($field);
        return this;
    }

    /**
     * An object-valued field needs a sub-projection that says which of its fields to select; this
     * overload delegates with a null alias.
     */
    public AzureDevopsInstallationResponseProjection basicAuthCredentials(AzureDevopsBasicAuthCredentialsResponseProjection subProjection) {
        return basicAuthCredentials(null, subProjection);
    }

    public AzureDevopsInstallationResponseProjection basicAuthCredentials(String alias, AzureDevopsBasicAuthCredentialsResponseProjection subProjection) {
        // Chains alias and sub-projection onto one field before registering it, so both travel
        // together in a single add$ call.
        GraphQLResponseField field = new GraphQLResponseField("basicAuthCredentials").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AzureDevopsInstallationResponseProjection oauthCredentials(AzureDevopsOauthCredentialsResponseProjection subProjection) {
        return oauthCredentials(null, subProjection);
    }

    /**
     * Mirrors basicAuthCredentials, but for the OAuth credential type.
     */
    public AzureDevopsInstallationResponseProjection oauthCredentials(String alias, AzureDevopsOauthCredentialsResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("oauthCredentials").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public AzureDevopsInstallationResponseProjection typename() {
        return typename(null);
    }

    public AzureDevopsInstallationResponseProjection typename(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("__typename").alias(field);
        add$($field);
        return this;
    }

    /**
     * Deep copies are built through the copy constructor, so the copy's depth counters start again
     * from an empty map.
     */
    @Override
    public AzureDevopsInstallationResponseProjection deepCopy$() {
        return new AzureDevopsInstallationResponseProjection(this);
    }

}
