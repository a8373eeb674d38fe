package org.garvora.collectors.jdbc.parsing;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * A column an INSERT or UPDATE writes, with the columns its value comes from. For an UPDATE whose
 * value is a sub-select, sql is that select and parsedSelect its parse.
 */
@Getter
@Setter
@Builder
@AllArgsConstructor
public class InsertUpdateResultColumn {
    private String name;
    private String tableName;
    private String schemaName;
    private String databaseName;
    private String sql;
    private ParsedSelect parsedSelect;
    private final List<SourceColumn> sourceColumns = new ArrayList<>();
}
