package org.garvora.collectors.montecarlo.graphql;

/**
 * Resolver for getContractCommits query fields.
 */
public interface GetContractCommitsQueryResolver {
    /**
     * Return the commits for all contracts in a deployment.
     */
    ContractCommitResults getContractCommits() throws Exception;
}
