/*
 * Supplies the privileges query for DatabaseQueryAccessResolver, selecting catalog, schema and
 * table name from the named database's information_schema.table_privileges. Only rows for the
 * requested schema with SELECT or OWNERSHIP privilege are returned, in the column order the base
 * class reads.
 */
package org.garvora.collectors.jdbc.parsing;

import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfoSchemaQueryAccessResolver extends DatabaseQueryAccessResolver {

    private static final Logger log = LoggerFactory.getLogger(InfoSchemaQueryAccessResolver.class);
    
    public InfoSchemaQueryAccessResolver(LiteralIdentifierConverter literalIdentifierConverter) {
        super(literalIdentifierConverter);
    }

    /**
     * For example, schema A'B becomes table_schema='A''B', and a null schema is formatted as the
     * text null inside the quotes.
     */
    @Override
    protected String getTablePrivilegesQuery(String database, String schema) {
        // escape quotes so the schema name stays inside the SQL string literal
        String escapedSchema = schema == null ? null : schema.replace("'", "''");
        // for INFORMATION_SCHEMA, we need to fully qualify it with the database name, to get the specific grants within that database
        String sql = "select table_catalog, table_schema, table_name from %s.information_schema.table_privileges where privilege_type in ('SELECT','OWNERSHIP') and table_schema='%s'".formatted(database, escapedSchema);
        log.debug("Access resolver query: %s".formatted(sql));
        return sql;
    }
}
