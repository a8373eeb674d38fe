/*
 * Picks the fields requested from a LinkSlackAppInstallation response. installationUuid and
 * typename each add a GraphQLResponseField through add$, optionally aliased, and return this so
 * they can be chained. all$ selects both fields. The copy constructors hand the source projection,
 * or a list of them, to the library superclass.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection class for response type LinkSlackAppInstallation which builds
 * GraphQL subquery object
 */
public class LinkSlackAppInstallationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LinkSlackAppInstallationResponseProjection() {
    }

    public LinkSlackAppInstallationResponseProjection(LinkSlackAppInstallationResponseProjection projection) {
        super(projection);
    }

    public LinkSlackAppInstallationResponseProjection(List<LinkSlackAppInstallationResponseProjection> projections) {
        super(projections);
    }

    public LinkSlackAppInstallationResponseProjection all$() {
        return all$(3);
    }

    public LinkSlackAppInstallationResponseProjection all$(int maxDepth) {
        // maxDepth has no effect here: installationUuid and __typename are plain fields with no
        // subprojection, so all$() and all$(0) select the same two fields.
        installationUuid();
        typename();
        return this;
    }

    public LinkSlackAppInstallationResponseProjection installationUuid() {
        return installationUuid(null);
    }

    public LinkSlackAppInstallationResponseProjection installationUuid(String alias) {
        add$(new GraphQLResponseField("installationUuid").alias(alias));
        return this;
    }

    public LinkSlackAppInstallationResponseProjection typename() {
        return typename(null);
    }

    public LinkSlackAppInstallationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public LinkSlackAppInstallationResponseProjection deepCopy$() {
        return new LinkSlackAppInstallationResponseProjection(this);
    }

}
