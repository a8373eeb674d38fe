/*
 * Holds a GraphQL input value that names a dataset by its mcon string, with optional criteria, a
 * base where clause and a connection id. Values arrive through the four-argument constructor, the
 * setters or the nested Builder, none of which checks for null. toString writes the set fields in
 * GraphQL input-object form for inclusion in a request.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
* Reference to a dataset with optional monitor dataset criteria
*/
public class DatasetInput implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Although marked NonNull, the constructor, setter and Builder shown assign it without a
     * check, and toString leaves it out when it is null.
     */
    private @NonNull
    String mcon;
    private CriteriaInput criteria;
    private String baseWhereClause;
    private String connectionId;
    
    public DatasetInput() {
    }

    public DatasetInput(String mcon, CriteriaInput criteria, String baseWhereClause, String connectionId) {
        this.mcon = mcon;
        this.criteria = criteria;
        this.baseWhereClause = baseWhereClause;
        this.connectionId = connectionId;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public CriteriaInput getCriteria() {
        return criteria;
    }

    public void setCriteria(CriteriaInput criteria) {
        this.criteria = criteria;
    }

    public String getBaseWhereClause() {
        return baseWhereClause;
    }

    public void setBaseWhereClause(String baseWhereClause) {
        this.baseWhereClause = baseWhereClause;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    @Override
    public String toString() {
        // Only non-null fields are written, in declaration order, each value formatted by
        // GraphQLRequestSerializer. Setting just mcon and connectionId gives "{ mcon: …,
        // connectionId: … }", and an object with every field null gives the prefix and suffix
        // alone, "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (criteria != null) {
            joiner.add("criteria: " + GraphQLRequestSerializer.getEntry(criteria));
        }
        if (baseWhereClause != null) {
            joiner.add("baseWhereClause: " + GraphQLRequestSerializer.getEntry(baseWhereClause));
        }
        if (connectionId != null) {
            joiner.add("connectionId: " + GraphQLRequestSerializer.getEntry(connectionId));
        }
        return joiner.toString();
    }

    public static Builder builder(){
        return new Builder();
    }
    /**
     * Every Builder field starts as null; build passes them straight to the constructor, so any
     * field never set stays null and is left out of toString.
     */
    public static class Builder {
        private String mcon;
        private CriteriaInput criteria;
        private String baseWhereClause;
        private String connectionId;

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setCriteria(CriteriaInput criteria) {
            this.criteria = criteria;
            return this;
        }

        public Builder setBaseWhereClause(String baseWhereClause) {
            this.baseWhereClause = baseWhereClause;
            return this;
        }

        public Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        public DatasetInput build() {
            return new DatasetInput(mcon, criteria, baseWhereClause, connectionId);
        }
    }
}
