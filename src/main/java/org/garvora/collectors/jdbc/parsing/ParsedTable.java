/*
 * Carries a table's name, schema and database for resolution, and populateColumns stays true
 * unless the builder sets it.
 */
package org.garvora.collectors.jdbc.parsing;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Getter
public class ParsedTable {
    private String name;
    private String schemaName;
    private String databaseName;
    @Builder.Default
    private boolean populateColumns = true;
}
