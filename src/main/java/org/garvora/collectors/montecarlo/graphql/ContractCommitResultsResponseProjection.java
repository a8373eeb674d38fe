/*
 * Builds a GraphQL field selection for a contract-commit result object: each selector appends a
 * GraphQLResponseField through the inherited add$ and returns this for chaining, while all$
 * selects contractCommits with a nested ContractCommitResponseProjection plus __typename. A
 * per-instance counter map limits how often and how deep the nested field is expanded.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractCommitResultsResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field key, how many times all$ has expanded that field on this instance;
     * copies made by the copy constructors start it empty because the initializer runs again.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ContractCommitResultsResponseProjection() {
    }
    public ContractCommitResultsResponseProjection(ContractCommitResultsResponseProjection projection) {
        super(projection);
    }

    public ContractCommitResultsResponseProjection(List<ContractCommitResultsResponseProjection> projections) {
        super(projections);
    }

    public ContractCommitResultsResponseProjection all$() {
        return all$(3);
    }

    public ContractCommitResultsResponseProjection all$(int depth) {
        // With all$() the count goes from 0 to 1 and the child gets depth 3 - 1 = 2; a fifth call
        // on the same instance finds 4 > 3 and skips the field.
        if (projectionDepthOnFields.getOrDefault("ContractCommitResultsResponseProjection.ContractCommitResponseProjection.contractCommits", 0) <= depth) {
            projectionDepthOnFields.put("ContractCommitResultsResponseProjection.ContractCommitResponseProjection.contractCommits", projectionDepthOnFields.getOrDefault("ContractCommitResultsResponseProjection.ContractCommitResponseProjection.contractCommits", 0) + 1);
            contractCommits(new ContractCommitResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ContractCommitResultsResponseProjection.ContractCommitResponseProjection.contractCommits", 0)));
        }
        typename();
        return this;
    }

    public ContractCommitResultsResponseProjection contractCommits(ContractCommitResponseProjection subProjection) {
        return contractCommits(null, subProjection);
    }

    /**
     * A non-null alias renames the key under which the server returns this field.
     */
    public ContractCommitResultsResponseProjection contractCommits(String alias, ContractCommitResponseProjection subProjection) {
        add$(new GraphQLResponseField("contractCommits").alias(alias).projection(subProjection));
        return this;
    }

    public ContractCommitResultsResponseProjection typename() {
        return typename(null);
    }

    public ContractCommitResultsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ContractCommitResultsResponseProjection deepCopy$() {
        return new ContractCommitResultsResponseProjection(this);
    }
}
