package org.garvora.collectors.jdbc.testutil;

import java.sql.JDBCType;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

/**
 * What TestDatabaseInitializer built: names of the fixture objects, and the keys and columns the
 * driver reports for them, for the harness to compare the catalog against.
 */
@Value
@Builder
public class TestDatabase {
    String defaultSchemaName;
    String customSchemaName;
    boolean primaryKeysSupported;
    boolean orderByInViewsSupported;
    Map<String, JDBCType> exampleColumnMap;
    Map<String, List<String>> tableColumnMap;
    /** By table, the foreign key parts by referenced table. */
    Map<String, Map<String, List<KeyPart>>> tableForeignKeyMap;
    int tableCount;
    String crossSchemaSharedTableName;
    String validTableNameRegex;
    String commonColumnName;
    String typesTableName;
    Map<String, List<KeyPart>> tablePrimaryKeyMap;
    String adminJdbcUrl;
    Set<String> tableNames;
    Set<String> viewNames;
    Set<String> materializedViewNames;

    /**
     * One column of a key: for a foreign key the referencing and the referenced column, for a
     * primary key only the key column; seq is the 1-based position in the key.
     */
    @Value
    @AllArgsConstructor
    public static class KeyPart {
        public static final Comparator<KeyPart> COMPARATOR = Comparator.comparingInt(KeyPart::getSeq);

        String fkColumnName;
        String pkColumnName;
        int seq;

        public KeyPart(String pkColumnName, int seq) {
            this(null, pkColumnName, seq);
        }
    }
}
