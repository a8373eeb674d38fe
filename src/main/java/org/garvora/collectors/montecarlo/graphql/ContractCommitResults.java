/*
 * Holds the list of contract commits returned by a GraphQL query. It can be filled in three ways:
 * the no-argument constructor with a setter, the all-fields constructor, or the Builder, which
 * calls that constructor. toString prints only non-null fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class ContractCommitResults implements Serializable {
    private static final long serialVersionUID = 1L;

    
    
    /**
     * Stored as given: the constructor, the setter and the builder all keep the caller's list
     * reference, and null is allowed.
     */
    private List<ContractCommit> contractCommits;
    
    public ContractCommitResults() {
        
    }
    
    public ContractCommitResults(List<ContractCommit> contractCommits) {
        this.contractCommits = contractCommits;
    }

    
    public List<ContractCommit> getContractCommits() {
        return contractCommits;
    }
    
    public void setContractCommits(List<ContractCommit> contractCommits) {
        this.contractCommits = contractCommits;
    }

    @Override
    public String toString() {
        // Fields are joined inside braces and skipped when null, so a null list prints as just the
        // prefix and suffix, "{  }"; otherwise the list is formatted by
        // GraphQLRequestSerializer.getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (contractCommits != null) {
            joiner.add("contractCommits: " + GraphQLRequestSerializer.getEntry(contractCommits));
        }
        return joiner.toString();
    }

    public static ContractCommitResults.Builder builder() {
        return new ContractCommitResults.Builder();
    }

    public static class Builder {

        
        private List<ContractCommit> contractCommits;
        
        public ContractCommitResults.Builder setContractCommits(List<ContractCommit> contractCommits) {
            this.contractCommits = contractCommits;
            return this;
        }
        
        /**
         * Passes the builder's current list to the all-fields constructor; the list is null if
         * setContractCommits was never called.
         */
        public ContractCommitResults build() {
            return new ContractCommitResults(contractCommits);
        }
    }
}
