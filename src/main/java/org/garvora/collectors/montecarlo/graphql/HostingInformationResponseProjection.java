/*
 * Builds the selection set for a GraphQL query that returns hosting information, choosing which
 * fields of the response are requested. Each field method wraps a name, an optional alias and, for
 * nested objects, a child projection in a GraphQLResponseField, registers it through the inherited
 * add$, and returns this for chaining. all$ selects every field at once and recurses into child
 * projections under a shrinking depth budget tracked in projectionDepthOnFields. The one-argument
 * field methods delegate to their alias forms with a null alias.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class HostingInformationResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, for each nested field key, how many times all$ on this instance has expanded that
     * field. The map belongs to one instance and starts empty, including in instances made by
     * deepCopy$ or the fragment constructors, which do not carry it over.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public HostingInformationResponseProjection() {
    }

    /**
     * Merges the given fragment projections through the superclass constructor; this class adds no
     * state of its own to them.
     */
    public HostingInformationResponseProjection(List<HostingInformationResponseProjection> fragments) {
        super(fragments);

    }

    public HostingInformationResponseProjection(HostingInformationResponseProjection fragment) {
        super(fragment);

    }

    /**
     * Uses a default expansion depth of 3.
     */
    public HostingInformationResponseProjection all$() {
        return all$(3);
    }

    /**
     * A nested field is expanded only while its counter is at most depth; the counter is then
     * raised, and the child gets depth minus the new count. Trace on a fresh instance with depth
     * 3: the counter goes from 0 to 1 and the child gets all$(2). Calling all$(3) again on the
     * same instance raises the counter to 2 and gives the child all$(1). From the fifth call on,
     * the counter is 4 and the field is skipped. all$(-1) on a fresh instance skips all five
     * nested fields but still adds availableEnvConfigurations and __typename.
     */
    public HostingInformationResponseProjection all$(int depth) {
        // Each key joins this class, the child projection class and the field name, so every
        // nested field keeps its own counter.
        if (projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.HostingDomainDetailsResponseProjection.domainDetails", 0) <= depth) {
            projectionDepthOnFields.put("HostingInformationResponseProjection.HostingDomainDetailsResponseProjection.domainDetails", projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.HostingDomainDetailsResponseProjection.domainDetails", 0) + 1);
            domainDetails(new HostingDomainDetailsResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.HostingDomainDetailsResponseProjection.domainDetails", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.LoginDetailsResponseProjection.loginDetails", 0) <= depth) {
            projectionDepthOnFields.put("HostingInformationResponseProjection.LoginDetailsResponseProjection.loginDetails", projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.LoginDetailsResponseProjection.loginDetails", 0) + 1);
            loginDetails(new LoginDetailsResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.LoginDetailsResponseProjection.loginDetails", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.InfrastructureDetailsResponseProjection.infrastructureDetails", 0) <= depth) {
            projectionDepthOnFields.put("HostingInformationResponseProjection.InfrastructureDetailsResponseProjection.infrastructureDetails", projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.InfrastructureDetailsResponseProjection.infrastructureDetails", 0) + 1);
            infrastructureDetails(new InfrastructureDetailsResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.InfrastructureDetailsResponseProjection.infrastructureDetails", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.NetworkDetailsResponseProjection.networkDetails", 0) <= depth) {
            projectionDepthOnFields.put("HostingInformationResponseProjection.NetworkDetailsResponseProjection.networkDetails", projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.NetworkDetailsResponseProjection.networkDetails", 0) + 1);
            networkDetails(new NetworkDetailsResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.NetworkDetailsResponseProjection.networkDetails", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.CollectionDetailsResponseProjection.collectionDetails", 0) <= depth) {
            projectionDepthOnFields.put("HostingInformationResponseProjection.CollectionDetailsResponseProjection.collectionDetails", projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.CollectionDetailsResponseProjection.collectionDetails", 0) + 1);
            collectionDetails(new CollectionDetailsResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("HostingInformationResponseProjection.CollectionDetailsResponseProjection.collectionDetails", 0)));
        }
        // These two are added on every call regardless of depth. availableEnvConfigurations
        // carries no child projection, so no depth counter applies to it.
        availableEnvConfigurations();
        typename();
        return this;
    }

    public HostingInformationResponseProjection domainDetails(HostingDomainDetailsResponseProjection projection) {
        return domainDetails(null, projection);
    }

    /**
     * Wraps the child projection in a field named domainDetails and registers it with add$; each
     * call, including one made from all$, calls add$ again. The loginDetails,
     * infrastructureDetails, networkDetails and collectionDetails methods follow the same pattern.
     */
    public HostingInformationResponseProjection domainDetails(String alias, HostingDomainDetailsResponseProjection projection) {
        GraphQLResponseField field = new GraphQLResponseField("domainDetails").alias(alias).projection(projection);
        add$(field);
        return this;
    }

    public HostingInformationResponseProjection loginDetails(LoginDetailsResponseProjection projection) {
        return loginDetails(null, projection);
    }

    public HostingInformationResponseProjection loginDetails(String alias, LoginDetailsResponseProjection projection) {
        GraphQLResponseField field = new GraphQLResponseField("loginDetails").alias(alias).projection(projection);
        add$(field);
        return this;
    }

    public HostingInformationResponseProjection infrastructureDetails(InfrastructureDetailsResponseProjection projection) {
        return infrastructureDetails(null, projection);
    }

    public HostingInformationResponseProjection infrastructureDetails(String alias, InfrastructureDetailsResponseProjection projection) {
        GraphQLResponseField field = new GraphQLResponseField("infrastructureDetails").alias(alias).projection(projection);
        add$(field);
        return this;
    }

    public HostingInformationResponseProjection networkDetails(NetworkDetailsResponseProjection projection) {
        return networkDetails(null, projection);
    }

    public HostingInformationResponseProjection networkDetails(String alias, NetworkDetailsResponseProjection projection) {
        GraphQLResponseField field = new GraphQLResponseField("networkDetails").alias(alias).projection(projection);
        add$(field);
        return this;
    }

    public HostingInformationResponseProjection collectionDetails(CollectionDetailsResponseProjection projection) {
        return collectionDetails(null, projection);
    }

    public HostingInformationResponseProjection collectionDetails(String alias, CollectionDetailsResponseProjection projection) {
        GraphQLResponseField field = new GraphQLResponseField("collectionDetails").alias(alias).projection(projection);
        add$(field);
        return this;
    }

    public HostingInformationResponseProjection availableEnvConfigurations() {
        return availableEnvConfigurations(null);
    }

    /**
     * Added without a child projection, unlike the five nested fields above.
     */
    public HostingInformationResponseProjection availableEnvConfigurations(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("availableEnvConfigurations").alias(alias);
        add$(field);
        return this;
    }

    public HostingInformationResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests the GraphQL meta-field __typename, which reports the concrete type name of the
     * returned object.
     */
    public HostingInformationResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public HostingInformationResponseProjection deepCopy$() {
        return new HostingInformationResponseProjection(this);
    }
}
