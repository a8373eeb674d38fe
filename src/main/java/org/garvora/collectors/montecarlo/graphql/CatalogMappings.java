/*
 * Holds a list of catalog mappings as a serializable value object and renders it in GraphQL input
 * syntax. Instances come from the constructors, the setter or the nested Builder, which collects
 * the list and passes it to the constructor in build().
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class CatalogMappings implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CatalogMapping> databaseMappings;

    public CatalogMappings() {
    }

    public CatalogMappings(List<CatalogMapping> databaseMappings) {
        // Stores the caller's list reference as given, so later changes to that list show through
        // this object.
        this.databaseMappings = databaseMappings;
    }

    public List<CatalogMapping> getDatabaseMappings() {
        return databaseMappings;
    }

    public void setDatabaseMappings(List<CatalogMapping> databaseMappings) {
        this.databaseMappings = databaseMappings;
    }

    /**
     * Converts this object into a GraphQL formatted string
     */
    @Override
    public String toString() {
        // When databaseMappings is null nothing is added and the result is just prefix and suffix,
        // "{  }". Otherwise the result is "{ databaseMappings: ... }", with the list formatted by
        // GraphQLRequestSerializer.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.databaseMappings != null) {
            joiner.add("databaseMappings: " + GraphQLRequestSerializer.getEntry(this.databaseMappings));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private List<CatalogMapping> databaseMappings;

        @SuppressWarnings("UnusedReturnValue")
        public Builder setDatabaseMappings(List<CatalogMapping> databaseMappings) {
            this.databaseMappings = databaseMappings;
            return this;
        }

        /**
         * Each call yields a new object that holds the same list reference.
         */
        public CatalogMappings build() {
            return new CatalogMappings(databaseMappings);
        }
    }

}
