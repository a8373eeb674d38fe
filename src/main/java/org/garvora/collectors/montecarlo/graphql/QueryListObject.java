/*
 * Holds one query-list row from a GraphQL response as thirteen nullable fields, which can be
 * filled through plain getters and setters, a full constructor, or the nested Builder. toString
 * renders only the fields that are set, in declaration order, as a brace-wrapped list whose values
 * are formatted by GraphQLRequestSerializer.getEntry. The class is Serializable with a fixed
 * serial ID, so changing its fields changes its serialized form.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

/**
 * Type QueryListObject Java implementation of GraphQL type
 */
public class QueryListObject implements Serializable {

    /**
     * Serial ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a reference type, so each can be null, and toString treats null as absent
     * rather than printing it.
     */
    private String queryId;
    private String userName;
    private String timestamp;
    private Integer queryLength;
    private String queryHash;
    private String groupHash;
    private String subCategory;
    private String querySnippet;
    private Integer runtime;
    private Integer rowsProduced;
    private Integer rowsUpdated;
    private Integer rowsInserted;
    private String status;

    /**
     * Leaves every field null, so toString on such an object yields "{  }".
     */
    public QueryListObject() {
    }

    /**
     * Arguments are positional and several share a type: eight Strings and five Integers. Swapping
     * two of the same type still compiles but puts values in the wrong fields. Builder.build
     * relies on this exact order.
     */
    public QueryListObject(String queryId, String userName, String timestamp, Integer queryLength, String queryHash, String groupHash, String subCategory, String querySnippet, Integer runtime, Integer rowsProduced, Integer rowsUpdated, Integer rowsInserted, String status) {
        this.queryId = queryId;
        this.userName = userName;
        this.timestamp = timestamp;
        this.queryLength = queryLength;
        this.queryHash = queryHash;
        this.groupHash = groupHash;
        this.subCategory = subCategory;
        this.querySnippet = querySnippet;
        this.runtime = runtime;
        this.rowsProduced = rowsProduced;
        this.rowsUpdated = rowsUpdated;
        this.rowsInserted = rowsInserted;
        this.status = status;
    }

    /**
     * @return the queryId
     */
    public String getQueryId() {
        // Getters return the field exactly as stored, which is null when it was never set.
        return this.queryId;
    }

    /**
     * @param queryId
     *            the queryId to set
     */
    public void setQueryId(String queryId) {
        // Setting null here drops queryId from toString output instead of printing a null value.
        this.queryId = queryId;
    }

    /**
     * @return the userName
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * @param userName
     *            the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return the timestamp
     */
    public String getTimestamp() {
        return this.timestamp;
    }

    /**
     * @param timestamp
     *            the timestamp to set
     */
    public void setTimestamp(String timestamp) {
        // The timestamp is held as a plain String; no parsing or format check happens here.
        this.timestamp = timestamp;
    }

    /**
     * @return the queryLength
     */
    public Integer getQueryLength() {
        return this.queryLength;
    }

    /**
     * @param queryLength
     *            the queryLength to set
     */
    public void setQueryLength(Integer queryLength) {
        // Accepts any Integer, including null or a negative number; no range is enforced.
        this.queryLength = queryLength;
    }

    /**
     * @return the queryHash
     */
    public String getQueryHash() {
        return this.queryHash;
    }

    /**
     * @param queryHash
     *            the queryHash to set
     */
    public void setQueryHash(String queryHash) {
        this.queryHash = queryHash;
    }

    /**
     * @return the groupHash
     */
    public String getGroupHash() {
        return this.groupHash;
    }

    /**
     * @param groupHash
     *            the groupHash to set
     */
    public void setGroupHash(String groupHash) {
        this.groupHash = groupHash;
    }

    /**
     * @return the subCategory
     */
    public String getSubCategory() {
        return this.subCategory;
    }

    /**
     * @param subCategory
     *            the subCategory to set
     */
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * @return the querySnippet
     */
    public String getQuerySnippet() {
        return this.querySnippet;
    }

    /**
     * @param querySnippet
     *            the querySnippet to set
     */
    public void setQuerySnippet(String querySnippet) {
        this.querySnippet = querySnippet;
    }

    /**
     * @return the runtime
     */
    public Integer getRuntime() {
        return this.runtime;
    }

    /**
     * @param runtime
     *            the runtime to set
     */
    public void setRuntime(Integer runtime) {
        this.runtime = runtime;
    }

    /**
     * @return the rowsProduced
     */
    public Integer getRowsProduced() {
        return this.rowsProduced;
    }

    /**
     * @param rowsProduced
     *            the rowsProduced to set
     */
    public void setRowsProduced(Integer rowsProduced) {
        this.rowsProduced = rowsProduced;
    }

    /**
     * @return the rowsUpdated
     */
    public Integer getRowsUpdated() {
        return this.rowsUpdated;
    }

    /**
     * @param rowsUpdated
     *            the rowsUpdated to set
     */
    public void setRowsUpdated(Integer rowsUpdated) {
        this.rowsUpdated = rowsUpdated;
    }

    /**
     * @return the rowsInserted
     */
    public Integer getRowsInserted() {
        return this.rowsInserted;
    }

    /**
     * @param rowsInserted
     *            the rowsInserted to set
     */
    public void setRowsInserted(Integer rowsInserted) {
        this.rowsInserted = rowsInserted;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // ", " goes between entries and "{ " and " }" wrap them. With no entries, StringJoiner
        // returns just the prefix and suffix, giving "{  }" with two spaces.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        // Each field is added only when it is non-null. With queryId and runtime set and the rest
        // null, the result holds two entries in declaration order: "{ queryId: ..., runtime: ...
        // }", with each value as getEntry returns it.
        if (null != this.queryId)
            joiner.add("queryId: " + GraphQLRequestSerializer.getEntry(this.queryId));
        if (null != this.userName)
            joiner.add("userName: " + GraphQLRequestSerializer.getEntry(this.userName));
        if (null != this.timestamp)
            joiner.add("timestamp: " + GraphQLRequestSerializer.getEntry(this.timestamp));
        if (null != this.queryLength)
            joiner.add("queryLength: " + GraphQLRequestSerializer.getEntry(this.queryLength));
        if (null != this.queryHash)
            joiner.add("queryHash: " + GraphQLRequestSerializer.getEntry(this.queryHash));
        if (null != this.groupHash)
            joiner.add("groupHash: " + GraphQLRequestSerializer.getEntry(this.groupHash));
        if (null != this.subCategory)
            joiner.add("subCategory: " + GraphQLRequestSerializer.getEntry(this.subCategory));
        if (null != this.querySnippet)
            joiner.add("querySnippet: " + GraphQLRequestSerializer.getEntry(this.querySnippet));
        if (null != this.runtime)
            joiner.add("runtime: " + GraphQLRequestSerializer.getEntry(this.runtime));
        if (null != this.rowsProduced)
            joiner.add("rowsProduced: " + GraphQLRequestSerializer.getEntry(this.rowsProduced));
        if (null != this.rowsUpdated)
            joiner.add("rowsUpdated: " + GraphQLRequestSerializer.getEntry(this.rowsUpdated));
        if (null != this.rowsInserted)
            joiner.add("rowsInserted: " + GraphQLRequestSerializer.getEntry(this.rowsInserted));
        // When status is present it is always the last entry, matching the field declaration
        // order.
        if (null != this.status)
            joiner.add("status: " + GraphQLRequestSerializer.getEntry(this.status));

        return joiner.toString();
    }

    public static Builder builder() {
        // Returns a fresh Builder whose fields all start null.
        return new Builder();
    }

    /**
     * Collects values through chained setters and copies them into a new QueryListObject on build;
     * fields that are never set stay null.
     */
    public static class Builder {
        /**
         * Mirrors the outer class fields one for one; nothing here is validated.
         */
        private String queryId;
        private String userName;
        private String timestamp;
        private Integer queryLength;
        private String queryHash;
        private String groupHash;
        private String subCategory;
        private String querySnippet;
        private Integer runtime;
        private Integer rowsProduced;
        private Integer rowsUpdated;
        private Integer rowsInserted;
        private String status;

        /**
         * Each setter stores the value as given, null included, and returns this for chaining. A
         * later call for the same field replaces the earlier value.
         */
        public Builder setQueryId(String queryId) {
            this.queryId = queryId;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setQueryLength(Integer queryLength) {
            this.queryLength = queryLength;
            return this;
        }

        public Builder setQueryHash(String queryHash) {
            this.queryHash = queryHash;
            return this;
        }

        public Builder setGroupHash(String groupHash) {
            this.groupHash = groupHash;
            return this;
        }

        public Builder setSubCategory(String subCategory) {
            this.subCategory = subCategory;
            return this;
        }

        public Builder setQuerySnippet(String querySnippet) {
            this.querySnippet = querySnippet;
            return this;
        }

        public Builder setRuntime(Integer runtime) {
            this.runtime = runtime;
            return this;
        }

        public Builder setRowsProduced(Integer rowsProduced) {
            this.rowsProduced = rowsProduced;
            return this;
        }

        public Builder setRowsUpdated(Integer rowsUpdated) {
            this.rowsUpdated = rowsUpdated;
            return this;
        }

        public Builder setRowsInserted(Integer rowsInserted) {
            this.rowsInserted = rowsInserted;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        /**
         * Passes the collected values to the full constructor in its parameter order. Each call
         * makes a new object, so one Builder can produce several, and later setter calls only
         * reassign Builder fields, leaving objects already built unchanged.
         */
        public QueryListObject build() {
            return new QueryListObject(queryId, userName, timestamp, queryLength, queryHash, groupHash, subCategory, querySnippet, runtime, rowsProduced, rowsUpdated, rowsInserted, status);
        }

    }

}
