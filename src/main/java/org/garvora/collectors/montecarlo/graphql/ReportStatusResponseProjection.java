/*
 * Builds the selection of ReportStatus fields for a GraphQL query. Each field method appends one
 * response field, optionally under an alias, to the projection kept by the
 * GraphQLResponseProjection base class, and returns this so that calls chain. all$ selects every
 * field in one call, nesting a ReportArgumentsInterfaceResponseProjection for the reportArguments
 * object field and bounding its depth with a counter map held per instance. deepCopy$ and the copy
 * constructors hand the source selection to the base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportStatusResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested object field, how many times all$ has expanded that field on this
     * instance. A copy made through the constructors starts with a new empty map, because only
     * super receives the source projection.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ReportStatusResponseProjection() {
    }

    public ReportStatusResponseProjection(ReportStatusResponseProjection projection) {
        super(projection);
    }

    public ReportStatusResponseProjection(List<ReportStatusResponseProjection> projections) {
        super(projections);
    }

    /**
     * Includes available scalar fields and object fields with projection depth of 3
     */
    public ReportStatusResponseProjection all$() {
        return all$(3);
    }

    /**
     * Includes available scalar fields and object fields with provided projection depth
     */
    public ReportStatusResponseProjection all$(int maxDepth) {
        reportJobUuid();
        reportType();
        // Trace with the default depth 3 on a fresh instance: the counter is 0, and 0 <= 3, so the
        // counter becomes 1 and the nested projection gets all$(3 - 1 = 2). Each further all$ call
        // on the same instance raises the counter and lowers the depth passed down. Once the
        // counter exceeds maxDepth, reportArguments is left out of the selection.
        if (projectionDepthOnFields.getOrDefault("ReportStatusResponseProjection.ReportArgumentsInterfaceResponseProjection.reportArguments", 0) <= maxDepth) {
            projectionDepthOnFields.put(
                "ReportStatusResponseProjection.ReportArgumentsInterfaceResponseProjection.reportArguments",
                projectionDepthOnFields.getOrDefault(
                    "ReportStatusResponseProjection.ReportArgumentsInterfaceResponseProjection.reportArguments", 0) + 1);
            reportArguments(new ReportArgumentsInterfaceResponseProjection()
                    .all$(maxDepth - projectionDepthOnFields.getOrDefault(
                        "ReportStatusResponseProjection.ReportArgumentsInterfaceResponseProjection.reportArguments", 0)));
        }
        status();
        error();
        downloadUrl();
        // __typename is the standard GraphQL meta-field that returns the name of the concrete
        // object type.
        typename();
        return this;
    }

    public ReportStatusResponseProjection reportJobUuid() {
        return reportJobUuid(null);
    }

    /**
     * In GraphQL, an alias sets the key under which this field appears in the response; the
     * no-argument overloads pass null for it.
     */
    public ReportStatusResponseProjection reportJobUuid(String alias) {
        add$(new GraphQLResponseField("reportJobUuid").alias(alias));
        return this;
    }

    public ReportStatusResponseProjection reportType() {
        return reportType(null);
    }

    public ReportStatusResponseProjection reportType(String alias) {
        add$(new GraphQLResponseField("reportType").alias(alias));
        return this;
    }

    /**
     * @param subProjection object projection to fetch subfields
     */
    public ReportStatusResponseProjection reportArguments(ReportArgumentsInterfaceResponseProjection subProjection) {
        return reportArguments(null, subProjection);
    }

    /**
     * @param subProjection object projection to fetch subfields
     */
    public ReportStatusResponseProjection reportArguments(String alias, ReportArgumentsInterfaceResponseProjection subProjection) {
        // Unlike the scalar fields, this object field carries a sub-projection, which decides
        // which of its subfields the server returns.
        add$(new GraphQLResponseField("reportArguments").alias(alias).projection(subProjection));
        return this;
    }

    public ReportStatusResponseProjection status() {
        return status(null);
    }

    public ReportStatusResponseProjection status(String alias) {
        add$(new GraphQLResponseField("status").alias(alias));
        return this;
    }

    public ReportStatusResponseProjection error() {
        return error(null);
    }

    public ReportStatusResponseProjection error(String alias) {
        add$(new GraphQLResponseField("error").alias(alias));
        return this;
    }

    public ReportStatusResponseProjection downloadUrl() {
        return downloadUrl(null);
    }

    public ReportStatusResponseProjection downloadUrl(String alias) {
        add$(new GraphQLResponseField("downloadUrl").alias(alias));
        return this;
    }

    public ReportStatusResponseProjection typename() {
        return typename(null);
    }

    public ReportStatusResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ReportStatusResponseProjection deepCopy$() {
        return new ReportStatusResponseProjection(this);
    }

}
