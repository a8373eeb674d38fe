/*
 * Holds the SQL statements of one liveboard or answer. The list starts empty, so a reply without
 * sql_queries yields no queries rather than null.
 */
package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The reply of metadata/liveboard/sql and metadata/answer/sql.
 */
@Getter
@Setter
public class SqlQueryResponse {
    @JsonProperty("sql_queries")
    private List<SqlQuery> sqlQueries = new ArrayList<>();
}
