package org.garvora.collectors.thoughtspot.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A logical column another column takes its data from, with the table holding it.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Source {
    private String columnId;
    private String columnName;
    private String tableId;
    private String tableName;
}
