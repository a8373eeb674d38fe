/*
 * Selects response fields for one entry in a list of Azure DevOps installations: uuid,
 * organizationName and installedBy, all of them scalars. all$ adds those three and then
 * __typename. Each field method builds a GraphQLResponseField with an optional alias, passes it to
 * the inherited add$ and returns this so that calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsInstallationListItemResponseProjection extends GraphQLResponseProjection
{

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsInstallationListItemResponseProjection() {
    }

    public AzureDevopsInstallationListItemResponseProjection(AzureDevopsInstallationListItemResponseProjection projection) {
        super(projection);
    }

    public AzureDevopsInstallationListItemResponseProjection(List<AzureDevopsInstallationListItemResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3, which has no effect because this type has no nested objects.
     */
    public AzureDevopsInstallationListItemResponseProjection all$() {
        return all$(3);
    }

    /**
     * The order of these calls sets the order in which the fields reach add$; maxModelDepth is
     * never read here.
     */
    public AzureDevopsInstallationListItemResponseProjection all$(int maxModelDepth) {
        uuid();
        organizationName();
        installedBy();
        typename(); // ignore maxModelDepth, always add typename()
        return this;
    }

    /**
     * Delegates with a null alias.
     */
    public AzureDevopsInstallationListItemResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * Uses the literal uuid as the field name, independent of this method's own name.
     */
    public AzureDevopsInstallationListItemResponseProjection uuid(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("uuid").alias(field);
        add$($field);
        return this;
    }

    public AzureDevopsInstallationListItemResponseProjection organizationName() {
        return organizationName(null);
    }

    /**
     * Same pattern as uuid; the alias is whatever the caller passes, or null from the no-argument
     * overload.
     */
    public AzureDevopsInstallationListItemResponseProjection organizationName(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("organizationName").alias(field);
        add$($field);
        return this;
    }

    public AzureDevopsInstallationListItemResponseProjection installedBy() {
        return installedBy(null);
    }

    /**
     * The string installedBy must match the schema field exactly, since it is used as written.
     */
    public AzureDevopsInstallationListItemResponseProjection installedBy(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("installedBy").alias(field);
        add$($field);
        return this;
    }

    public AzureDevopsInstallationListItemResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds the __typename meta field, which reports the concrete GraphQL type of the object.
     */
    public AzureDevopsInstallationListItemResponseProjection typename(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("__typename").alias(field);
        add$($field);
        return this;
    }

    /**
     * Copies through the copy constructor; the new instance starts with an empty
     * projectionDepthOnFields map.
     */
    @Override
    public AzureDevopsInstallationListItemResponseProjection deepCopy$() {
        return new AzureDevopsInstallationListItemResponseProjection(this);
    }

}
