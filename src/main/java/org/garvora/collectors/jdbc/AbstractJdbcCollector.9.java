package org.garvora.collectors.jdbc;
import com.google.common.annotations.VisibleForTesting;
import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosTerms;
import org.garvora.collectors.sdc.ClassificationService;
import org.garvora.events.EventReporter;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.DatabaseFunctionIriParameters;
import org.garvora.kos.DatabaseFunctionMint;
import org.garvora.kos.DatabaseMaterializedViewIriParameters;
import org.garvora.kos.DatabaseMaterializedViewMint;
import org.garvora.kos.DatabaseStoredProcedure;
import org.garvora.kos.DatabaseStoredProcedureIriParameters;
import org.garvora.kos.DatabaseStoredProcedureMint;
import org.garvora.kos.DatabaseSynonym;
import org.garvora.kos.DatabaseSynonymIriParameters;
import org.garvora.kos.DatabaseSynonymMint;
import org.garvora.mint.MintFactory;

/**
 * Base for JDBC collectors. It builds the IRI parameters and the KOS objects for database assets,
 * and maps rows from JDBC metadata queries.
 */
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T> {

    @VisibleForTesting
    @Getter
    private final ConnectionFactory connectionFactory;


    /**
     * Materialized views are coined with the view name in the table slot. Context and subcontext
     * always come from the asset and never from the collector config.
     */
    protected String getDatabaseMaterializedViewIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaname, String matViewName, MintFactory mintFactory) {
        DatabaseMaterializedViewIriParameters databaseMaterializedViewIriParameters = getDatabaseMaterializedViewIriParameters(databaseAsset, schemaname, matViewName);
        // The mint is looked up by the parameters class, so the cast throws ClassCastException if
        // the factory maps that class to any other mint type.
        DatabaseMaterializedViewMint databaseMaterializedViewMint = (DatabaseMaterializedViewMint) mintFactory.getMintFor(DatabaseMaterializedViewIriParameters.class);
        return stateful.coinDatabaseMaterializedViewIri(databaseMaterializedViewIriParameters, databaseMaterializedViewMint);
    }

    protected DatabaseMaterializedViewIriParameters getDatabaseMaterializedViewIriParameters(DatabaseAsset databaseAsset, String schemaname, String matViewName) {
        return DatabaseMaterializedViewIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaname)
                .table(matViewName)
                .build();
    }

    /**
     * Returns the full column object, while getDatabaseColumnIri only coins the IRI string. Both
     * use getDatabaseColumnIriParameters, so a change there affects both.
     */
    protected DatabaseColumn generateDatabaseColumn(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String tableName, String columnName, MintFactory mintFactory, T collectorConfig) {
        DatabaseColumnIriParameters databaseColumnIriParameters = getDatabaseColumnIriParameters(databaseAsset, schemaName, tableName, columnName, collectorConfig);
        DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        DatabaseColumn databaseColumn = stateful.generateDatabaseColumn(databaseColumnIriParameters, databaseColumnMint);
        return databaseColumn;
    }

    protected String getDatabaseColumnIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String tableName, String columnName, MintFactory mintFactory, T collectorConfig) {
        DatabaseColumnIriParameters databaseColumnIriParameters = getDatabaseColumnIriParameters(databaseAsset, schemaName, tableName, columnName, collectorConfig);
        DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        String databaseColumnIri = stateful.coinDatabaseColumnIri(databaseColumnIriParameters, databaseColumnMint);
        return databaseColumnIri;
    }

    /**
     * Columns are the only kind here whose context and subcontext go through the config override.
     * Procedures, functions, synonyms and materialized views always use the asset's values.
     */
    protected DatabaseColumnIriParameters getDatabaseColumnIriParameters(DatabaseAsset databaseAsset, String schemaName, String tableName, String columnName, T collectorConfig) {
        String context = resolveContext(collectorConfig, databaseAsset);
        String subcontext = resolveSubContext(collectorConfig, databaseAsset);
        return DatabaseColumnIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .column(columnName)
                .build();
    }

    /**
     * A null config, or a null or "" context, falls back to the asset. A whitespace-only context
     * such as " " counts as set and is used as is.
     */
    protected String resolveContext(T collectorConfig, DatabaseAsset asset) {
        // Prefer the configured context, otherwise use the asset's
        return collectorConfig != null && !StringUtils.isEmpty(collectorConfig.getContext())
                ? collectorConfig.getContext()
                : asset.getContext();
    }

    /**
     * Follows the same fallback rule as resolveContext: a null config or an empty subcontext means
     * the asset's value is used.
     */
    protected String resolveSubContext(T collectorConfig, DatabaseAsset asset) {
        // Prefer the configured subcontext, otherwise use the asset's
        return collectorConfig != null && !StringUtils.isEmpty(collectorConfig.getSubContext())
                ? collectorConfig.getSubContext()
                : asset.getSubContext();
    }

    protected DatabaseStoredProcedure generateDatabaseStoredProcedure(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String procedureName, MintFactory mintFactory) {
        DatabaseStoredProcedureIriParameters databaseStoredProcedureIriParameters = getDatabaseStoredProcedureIriParameters(databaseAsset, schemaName, procedureName);
        DatabaseStoredProcedureMint databaseStoredProcedureMint = (DatabaseStoredProcedureMint) mintFactory.getMintFor(DatabaseStoredProcedureIriParameters.class);
        DatabaseStoredProcedure databaseStoredProcedure = stateful.generateDatabaseStoredProcedure(databaseStoredProcedureIriParameters, databaseStoredProcedureMint);
        return databaseStoredProcedure;
    }

    protected String getDatabaseStoredProcedureIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String procedureName, MintFactory mintFactory) {
        DatabaseStoredProcedureIriParameters databaseStoredProcedureIriParameters = getDatabaseStoredProcedureIriParameters(databaseAsset, schemaName, procedureName);
        DatabaseStoredProcedureMint databaseStoredProcedureMint = (DatabaseStoredProcedureMint) mintFactory.getMintFor(DatabaseStoredProcedureIriParameters.class);
        String databaseStoredProcedureIri = stateful.coinDatabaseStoredProcedureIri(databaseStoredProcedureIriParameters, databaseStoredProcedureMint);
        return databaseStoredProcedureIri;
    }

    /**
     * The procedure name goes into specificName. Overloaded procedures therefore need distinct
     * names passed in, or they share parameters.
     */
    protected DatabaseStoredProcedureIriParameters getDatabaseStoredProcedureIriParameters(DatabaseAsset databaseAsset, String schemaName, String procedureName) {
        return DatabaseStoredProcedureIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .specificName(procedureName)
                .build();
    }

    protected DatabaseFunction generateDatabaseFunction(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String functionName, MintFactory mintFactory) {
        DatabaseFunctionIriParameters databaseFunctionIriParameters = getDatabaseFunctionIriParameters(databaseAsset, schemaName, functionName);
        DatabaseFunctionMint databaseFunctionMint = (DatabaseFunctionMint) mintFactory.getMintFor(DatabaseFunctionIriParameters.class);
        DatabaseFunction databaseFunction = stateful.generateDatabaseFunction(databaseFunctionIriParameters, databaseFunctionMint);
        return databaseFunction;
    }

    protected String getDatabaseFunctionIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String functionName, MintFactory mintFactory) {
        DatabaseFunctionIriParameters databaseFunctionIriParameters = getDatabaseFunctionIriParameters(databaseAsset, schemaName, functionName);
        DatabaseFunctionMint databaseFunctionMint = (DatabaseFunctionMint) mintFactory.getMintFor(DatabaseFunctionIriParameters.class);
        String stateIri = stateful.coinDatabaseFunctionIri(databaseFunctionIriParameters, databaseFunctionMint);
        return stateIri;
    }

    /**
     * Functions fill the parameters the same way as stored procedures, with the name in
     * specificName.
     */
    protected DatabaseFunctionIriParameters getDatabaseFunctionIriParameters(DatabaseAsset databaseAsset, String schemaName, String functionName) {
        return DatabaseFunctionIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .specificName(functionName)
                .build();
    }

    protected DatabaseSynonym generateDatabaseSynonym(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String synonymName, MintFactory mintFactory) {
        DatabaseSynonymIriParameters databaseSynonymIriParameters = getDatabaseSynonymIriParameters(databaseAsset, schemaName, synonymName);
        DatabaseSynonymMint databaseSynonymMint = (DatabaseSynonymMint) mintFactory.getMintFor(DatabaseSynonymIriParameters.class);
        DatabaseSynonym databaseSynonym = stateful.generateDatabaseSynonym(databaseSynonymIriParameters, databaseSynonymMint);
        return databaseSynonym;
    }

    protected String getDatabaseSynonymIri(KosTerms.StatefulGenerator stateful, DatabaseAsset databaseAsset, String schemaName, String synonymName, MintFactory mintFactory) {
        DatabaseSynonymIriParameters databaseSynonymIriParameters = getDatabaseSynonymIriParameters(databaseAsset, schemaName, synonymName);
        DatabaseSynonymMint databaseSynonymMint = (DatabaseSynonymMint) mintFactory.getMintFor(DatabaseSynonymIriParameters.class);
        String stateIri = stateful.coinDatabaseSynonymIri(databaseSynonymIriParameters, databaseSynonymMint);
        return stateIri;
    }

    /**
     * The synonym name fills the synonym field. The schema is the synonym's own schema, not the
     * target's.
     */
    protected DatabaseSynonymIriParameters getDatabaseSynonymIriParameters(DatabaseAsset databaseAsset, String schemaName, String synonymName) {
        return DatabaseSynonymIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .synonym(synonymName)
                .build();
    }

    /**
     * Checks if a table type represents indexable database content.
     *
     * @param tableType the table type
     * @return true if the table type is indexable (TABLE or MATERIALIZED VIEW)
     */
    protected boolean isIndexableTableType(String tableType) {
        // The match is exact and case-sensitive, and null gives false. Both the space and
        // underscore spellings of materialized view are accepted, while plain "VIEW" is not
        // indexable.
        return "TABLE".equals(tableType) ||
               "MATERIALIZED VIEW".equals(tableType) ||
               "MATERIALIZED_VIEW".equals(tableType);
    }

    // Index type 0 is JDBC's table statistics entry, not a real index
    protected boolean shouldSkipIndexType(short indexType) {
        return indexType == 0;
    }


    /**
     * Represents a primary key constraint result.
     */
    public static final @Data class PrimaryKeyResult {
        private final String keyName;
        private final String columnName;
        /**
         * This is KEY_SEQ from the primary key metadata: the 1-based position of the column in a
         * composite key.
         */
        private final int keySeq;

        public PrimaryKeyResult(String keyName, String columnName, int keySeq) {
            this.keyName = keyName;
            this.columnName = columnName;
            this.keySeq = keySeq;
        }

        /**
         * Create PrimaryKeyResult from ResultSet.
         *
         * @param rs ResultSet
         * @return PrimaryKeyResult
         * @throws SQLException if column access fails
         */
        public static PrimaryKeyResult fromResultSetRow(ResultSet rs) throws SQLException {
            // PK_NAME may be null when the database reports no constraint name.
            String keyName = rs.getString("PK_NAME");
            String columnName = rs.getString("COLUMN_NAME");
            // getInt returns 0 for SQL NULL, so 0 here means no sequence was reported.
            int keySeq = rs.getInt("KEY_SEQ");
            return new PrimaryKeyResult(keyName, columnName, keySeq);
        }

    }

    /**
     * Represents a foreign key constraint result (imported key).
     */
    public static final @Data class ForeignKeyResult {
        /**
         * The catalog fields are used as database ids. Either may be null when the driver reports
         * no catalog.
         */
        private String pkDb;
        private String fkDb;
        private String pkSchema;
        private String pkTableName;
        private String pkColumnName;
        private String fkColumnName;
        private String fkName;
        private int seq;

        public ForeignKeyResult(String pkDb, String fkDb, String pkSchema, String pkTableName,
                String pkColumnName, String fkColumnName, String fkName, int seq) {
            this.pkDb = pkDb;
            this.fkDb = fkDb;
            this.pkSchema = pkSchema;
            this.pkTableName = pkTableName;
            this.pkColumnName = pkColumnName;
            this.fkColumnName = fkColumnName;
            this.fkName = fkName;
            this.seq = seq;
        }

        /**
         * Gets the primary key table's DatabaseAsset, resolving cross-database references.
         * For cross-database FKs (where pkDb is set and differs from fkDb),
         * this creates a DatabaseAsset for the external PK database.
         *
         * @param currentContext    Current context
         * @param currentSubContext Current subcontext
         * @param currentLocation   Current location
         * @param currentDb         Current database ID
         * @return DatabaseAsset representing the PK table's database
         */
        public DatabaseAsset getPkDatabaseAsset(String currentContext, String currentSubContext,
                String currentLocation, String currentDb) {
            // For cross-database FKs, use the pkDb instead of currentDb
            String targetDb = (pkDb != null && !pkDb.isEmpty() && !pkDb.equals(fkDb))
                    ? pkDb
                    : currentDb;
            // Worked example: pkDb "sales" with fkDb "crm" gives id "sales", while pkDb "crm" with
            // fkDb "crm", or a null or "" pkDb, gives currentDb. The comparison is case-sensitive,
            // and a non-empty pkDb with a null fkDb also counts as cross-database. Context,
            // subcontext and location are always the current ones, so the PK database is assumed
            // to sit at the same location.
            return DatabaseAsset.builder()
                    .context(currentContext)
                    .subContext(currentSubContext)
                    .location(currentLocation)
                    .id(targetDb)
                    .build();
        }

        /**
         * Create ForeignKeyResult from ResultSet.
         */
        public static ForeignKeyResult fromResultSetRow(ResultSet rs) throws SQLException {
            // These column labels are the standard ones from DatabaseMetaData foreign key queries.
            // The argument order must match the constructor, since every value but the last is a
            // String and a swap would still compile.
            return new ForeignKeyResult(
                    rs.getString("PKTABLE_CAT"),
                    rs.getString("FKTABLE_CAT"),
                    rs.getString("PKTABLE_SCHEM"),
                    rs.getString("PKTABLE_NAME"),
                    rs.getString("PKCOLUMN_NAME"),
                    rs.getString("FKCOLUMN_NAME"),
                    rs.getString("FK_NAME"),
                    rs.getInt("KEY_SEQ")
            );
        }
    }

    /**
     * Functional interface for creating ClassificationService instances.
     */
    @FunctionalInterface
    public interface ClassificationServiceFactory {
        /**
         * Takes the base JdbcConfig rather than T, so one factory can serve every JDBC collector
         * type.
         */
        ClassificationService create(JdbcConfig config, EventReporter eventReporter);
    }
}
