/*
 * Holds one page of results: a string key, a list of UserBlastRadius2 entries and an Integer
 * count. It can be set through setters, the three-argument constructor or the Builder. All three
 * fields are references and may be null. toString includes only the non-null fields, so an object
 * with nothing set prints "{  }".
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class PaginateUsersBlastRadius2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String afterKey;

    /**
     * The list is stored and returned as the same reference, so changing the list passed in, or
     * the one returned by getData, changes this object's contents.
     */
    private List<UserBlastRadius2> data;

    /**
     * A boxed Integer, so the count can be null, which is distinct from a count of zero.
     */
    private Integer totalCount;

    public PaginateUsersBlastRadius2() {
    }

    public PaginateUsersBlastRadius2(String afterKey, List<UserBlastRadius2> data, Integer totalCount) {
        this.afterKey = afterKey;
        this.data = data;
        this.totalCount = totalCount;
    }

    public String getAfterKey() {
        return afterKey;
    }

    public void setAfterKey(String afterKey) {
        this.afterKey = afterKey;
    }

    public List<UserBlastRadius2> getData() {
        return data;
    }

    public void setData(List<UserBlastRadius2> data) {
        this.data = data;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (afterKey != null) {
            joiner.add("afterKey: " + GraphQLRequestSerializer.getEntry(afterKey));
        }
        // An empty list is not null, so it is still printed as an entry.
        if (data != null) {
            joiner.add("data: " + GraphQLRequestSerializer.getEntry(data));
        }
        if (totalCount != null) {
            joiner.add("totalCount: " + GraphQLRequestSerializer.getEntry(totalCount));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String afterKey;

        private List<UserBlastRadius2> data;

        private Integer totalCount;

        public Builder setAfterKey(String afterKey) {
            this.afterKey = afterKey;
            return this;
        }

        public Builder setData(List<UserBlastRadius2> data) {
            this.data = data;
            return this;
        }

        public Builder setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * Each call creates a new page object from the builder's current values; any field never
         * set stays null.
         */
        public PaginateUsersBlastRadius2 build() {
            return new PaginateUsersBlastRadius2(afterKey, data, totalCount);
        }

    }

}
