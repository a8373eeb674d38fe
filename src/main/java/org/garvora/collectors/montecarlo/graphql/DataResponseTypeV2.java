/*
 * Carries one data response: the data frame text, the SQL query, a presigned URL, a
 * customer-hosted flag and metadata typed by ResponseMetadataInterface. It follows the same
 * pattern as the other models here: plain getters and setters, an all-args constructor, and a
 * nested Builder whose build forwards every collected value to that constructor. toString prints
 * the non-null reference fields plus the boolean flag through the GraphQL codegen entry formatter.
 * It is Serializable with a fixed serialVersionUID.
 */
package org.garvora.collectors.montecarlo.graphql;

public class DataResponseTypeV2 implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held as a plain string; nothing here parses or validates its contents.
     */
    private java.lang.String dataFrame;
    /**
     * SQL query string.
     */
    private java.lang.String sqlQuery;
    /**
     * Stored as an opaque string; the class neither builds nor checks the URL.
     */
    private java.lang.String presignedUrl;
    /**
     * True if data is customer-hosted.
     */
    private boolean isCustomerHostedData;
    /**
     * Metadata about the data response.
     */
    private org.garvora.collectors.montecarlo.graphql.ResponseMetadataInterface responseMetadata;

    public DataResponseTypeV2() {
    }

    /**
     * Assigns each argument unchanged; responseMetadata is kept by reference, and the boolean has
     * no null state, so every instance reports a definite true or false (false unless set).
     */
    public DataResponseTypeV2(java.lang.String dataFrame, java.lang.String sqlQuery, java.lang.String presignedUrl, boolean isCustomerHostedData, org.garvora.collectors.montecarlo.graphql.ResponseMetadataInterface responseMetadata) {
        this.dataFrame = dataFrame;
        this.sqlQuery = sqlQuery;
        this.presignedUrl = presignedUrl;
        this.isCustomerHostedData = isCustomerHostedData;
        this.responseMetadata = responseMetadata;
    }

    public java.lang.String getDataFrame() {
        return this.dataFrame;
    }

    public void setDataFrame(java.lang.String dataFrame) {
        this.dataFrame = dataFrame;
    }

    public java.lang.String getSqlQuery() {
        return this.sqlQuery;
    }

    public void setSqlQuery(java.lang.String sqlQuery) {
        this.sqlQuery = sqlQuery;
    }

    public java.lang.String getPresignedUrl() {
        return this.presignedUrl;
    }

    public void setPresignedUrl(java.lang.String presignedUrl) {
        this.presignedUrl = presignedUrl;
    }

    /**
     * The getter is prefixed get rather than is, which gives bean-style tools the property name
     * isCustomerHostedData. Java serialization of the whole object also needs the stored
     * responseMetadata implementation to be serializable.
     */
    public boolean getIsCustomerHostedData() {
        return this.isCustomerHostedData;
    }

    public void setIsCustomerHostedData(boolean isCustomerHostedData) {
        this.isCustomerHostedData = isCustomerHostedData;
    }

    public org.garvora.collectors.montecarlo.graphql.ResponseMetadataInterface getResponseMetadata() {
        return this.responseMetadata;
    }

    public void setResponseMetadata(org.garvora.collectors.montecarlo.graphql.ResponseMetadataInterface responseMetadata) {
        this.responseMetadata = responseMetadata;
    }

    @java.lang.Override()
    public java.lang.String toString() {
        // Null reference fields are left out, so an object holding only a SQL query prints as "{
        // sqlQuery: ..., isCustomerHostedData: false }".
        java.util.StringJoiner sj = new java.util.StringJoiner(", ", "{ ", " }");
        if (dataFrame != null) {
            sj.add("dataFrame: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(dataFrame));
        }
        if (sqlQuery != null) {
            sj.add("sqlQuery: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(sqlQuery));
        }
        if (presignedUrl != null) {
            sj.add("presignedUrl: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(presignedUrl));
        }
        // Always appended without a null check, because the primitive boolean cannot be null; even
        // an otherwise empty object prints this entry.
        sj.add("isCustomerHostedData: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(isCustomerHostedData));
        if (responseMetadata != null) {
            sj.add("responseMetadata: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(responseMetadata));
        }
        return sj.toString();
    }

    public static org.garvora.collectors.montecarlo.graphql.DataResponseTypeV2.Builder builder() {
        return new org.garvora.collectors.montecarlo.graphql.DataResponseTypeV2.Builder();
    }

    /**
     * Mirrors the outer fields; unset references stay null, and the flag stays false until
     * setIsCustomerHostedData is called.
     */
    public static class Builder {

        private java.lang.String dataFrame;
        private java.lang.String sqlQuery;
        private java.lang.String presignedUrl;
        private boolean isCustomerHostedData;
        private org.garvora.collectors.montecarlo.graphql.ResponseMetadataInterface responseMetadata;

        public Builder setDataFrame(java.lang.String dataFrame) {
            this.dataFrame = dataFrame;
            return this;
        }

        public Builder setSqlQuery(java.lang.String sqlQuery) {
            this.sqlQuery = sqlQuery;
            return this;
        }

        public Builder setPresignedUrl(java.lang.String presignedUrl) {
            this.presignedUrl = presignedUrl;
            return this;
        }

        public Builder setIsCustomerHostedData(boolean isCustomerHostedData) {
            this.isCustomerHostedData = isCustomerHostedData;
            return this;
        }

        public Builder setResponseMetadata(org.garvora.collectors.montecarlo.graphql.ResponseMetadataInterface responseMetadata) {
            this.responseMetadata = responseMetadata;
            return this;
        }

        /**
         * Forwards all five values in constructor order; a new object is created on each call.
         */
        public org.garvora.collectors.montecarlo.graphql.DataResponseTypeV2 build() {
            return new org.garvora.collectors.montecarlo.graphql.DataResponseTypeV2(dataFrame, sqlQuery, presignedUrl, isCustomerHostedData, responseMetadata);
        }
    }

}
