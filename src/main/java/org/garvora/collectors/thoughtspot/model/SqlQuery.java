/*
 * One SQL statement of a liveboard or answer, read from sql_query.
 */
package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SqlQuery {
    @JsonProperty("sql_query")
    private String sqlQuery;
}
