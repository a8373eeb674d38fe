/*
 * Wraps the list of monitor usage records returned by a query. It can be built by constructor, by
 * setter or by its Builder, and toString prints the usages entry only when the list is not null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class BillingMonitorUsageResults implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<BillingMonitorUsage> usages;

    public BillingMonitorUsageResults() {
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getUsages.
     */
    public BillingMonitorUsageResults(List<BillingMonitorUsage> usages) {
        this.usages = usages;
    }

    public List<BillingMonitorUsage> getUsages() {
        return usages;
    }

    public void setUsages(List<BillingMonitorUsage> usages) {
        this.usages = usages;
    }

    /**
     * An empty list still counts as set and is printed. Only null omits the entry, giving "{  }".
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.usages != null) {
            joiner.add("usages: " + GraphQLRequestSerializer.getEntry(usages));
        }
        return joiner.toString();
    }

    public static BillingMonitorUsageResults.Builder builder() {
        return new BillingMonitorUsageResults.Builder();
    }

    public static class Builder {

        private List<BillingMonitorUsage> usages;

        public BillingMonitorUsageResults.Builder setUsages(List<BillingMonitorUsage> usages) {
            this.usages = usages;
            return this;
        }

        /**
         * Each call creates a new wrapper around the same list reference the builder holds.
         */
        public BillingMonitorUsageResults build() {
            return new BillingMonitorUsageResults(usages);
        }

    }

}
