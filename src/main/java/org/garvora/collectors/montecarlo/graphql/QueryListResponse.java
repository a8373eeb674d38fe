/*
 * Holds a query-list GraphQL result: the rows as QueryListObject items, a list of QueryMapObject
 * entries, offset and total counts, and a list of timeline strings. Values come in through the
 * constructor, the setters or the nested Builder, and toString prints only the non-null ones.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

/**
 * Type QueryListResponse Java implementation of GraphQL type
 */
public class QueryListResponse implements Serializable {

    /**
     * Serial ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Lists are kept by reference: the constructor, setters and getters pass the same List object
     * through. Changes a caller makes to a list after handing it in therefore show up here.
     */
    private List<QueryListObject> queries;
    private List<QueryMapObject> queriesByType;
    /**
     * Both counts are nullable Integers, and no relation between offset and total is checked here.
     */
    private Integer offset;
    private Integer total;
    private List<String> timeline;

    public QueryListResponse() {
    }

    public QueryListResponse(List<QueryListObject> queries, List<QueryMapObject> queriesByType, Integer offset, Integer total, List<String> timeline) {
        this.queries = queries;
        this.queriesByType = queriesByType;
        this.offset = offset;
        this.total = total;
        this.timeline = timeline;
    }

    /**
     * @return the queries
     */
    public List<QueryListObject> getQueries() {
        return this.queries;
    }

    /**
     * @param queries
     *            the queries to set
     */
    public void setQueries(List<QueryListObject> queries) {
        this.queries = queries;
    }

    /**
     * @return the queriesByType
     */
    public List<QueryMapObject> getQueriesByType() {
        return this.queriesByType;
    }

    /**
     * @param queriesByType
     *            the queriesByType to set
     */
    public void setQueriesByType(List<QueryMapObject> queriesByType) {
        this.queriesByType = queriesByType;
    }

    /**
     * @return the offset
     */
    public Integer getOffset() {
        return this.offset;
    }

    /**
     * @param offset
     *            the offset to set
     */
    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    /**
     * @return the total
     */
    public Integer getTotal() {
        return this.total;
    }

    /**
     * @param total
     *            the total to set
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * @return the timeline
     */
    public List<String> getTimeline() {
        return this.timeline;
    }

    /**
     * @param timeline
     *            the timeline to set
     */
    public void setTimeline(List<String> timeline) {
        this.timeline = timeline;
    }

    @Override
    public String toString() {
        // With every field null, the result is "{  }". With only total set to 7, it is "{ total: "
        // followed by getEntry of 7 and then " }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        // A non-null but empty list still produces an entry, because only null is tested.
        if (null != this.queries)
            joiner.add("queries: " + GraphQLRequestSerializer.getEntry(this.queries));
        if (null != this.queriesByType)
            joiner.add("queriesByType: " + GraphQLRequestSerializer.getEntry(this.queriesByType));
        if (null != this.offset)
            joiner.add("offset: " + GraphQLRequestSerializer.getEntry(this.offset));
        if (null != this.total)
            joiner.add("total: " + GraphQLRequestSerializer.getEntry(this.total));
        if (null != this.timeline)
            joiner.add("timeline: " + GraphQLRequestSerializer.getEntry(this.timeline));

        return joiner.toString();
    }

    public static Builder builder() {
        // Returns a new Builder with all five values null.
        return new Builder();
    }

    public static class Builder {
        private List<QueryListObject> queries;
        private List<QueryMapObject> queriesByType;
        private Integer offset;
        private Integer total;
        private List<String> timeline;

        /**
         * Stores the caller's list itself, so later changes to that list appear in every response
         * built from this Builder.
         */
        public Builder setQueries(List<QueryListObject> queries) {
            this.queries = queries;
            return this;
        }

        public Builder setQueriesByType(List<QueryMapObject> queriesByType) {
            this.queriesByType = queriesByType;
            return this;
        }

        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder setTotal(Integer total) {
            this.total = total;
            return this;
        }

        public Builder setTimeline(List<String> timeline) {
            this.timeline = timeline;
            return this;
        }

        /**
         * Passes values in constructor order: queries, queriesByType, offset, total, timeline.
         * offset and total share a type, so swapping their positions would still compile.
         */
        public QueryListResponse build() {
            return new QueryListResponse(queries, queriesByType, offset, total, timeline);
        }

    }

}
