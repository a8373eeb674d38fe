/*
 * Holds the connection settings of one dbt target and turns catalog nodes into RDF resources for
 * databases, schemas, tables, views and columns. Instances are built either by fromEnvironment,
 * which copies a dbt cloud connection map onto the fields, or by fromConfig, which uses locally
 * configured parameters. Every read goes through validateNotEnvVariable, so a setting written as a
 * dbt env_var template counts as absent and raises a warning. The resource builders derive a
 * DatabaseAsset from the collector config and pick a mint from the MintFactory. A generator then
 * creates and emits the resource, and localId and title are added to its model.
 */
package org.garvora.collectors.dbt.model;

import com.google.common.annotations.VisibleForTesting;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.BigQueryKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.bigquery.BigqueryTable;
import org.garvora.bigquery.BigqueryView;
import org.garvora.bigquery.BigqueryViewIriParameters;
import org.garvora.bigquery.BigqueryViewMint;
import org.garvora.collectors.bigquery.common.BigQueryOntologyUtil;
import org.garvora.collectors.dbt.AbstractDbtCollectorConfig;
import org.garvora.collectors.dbt.LocalDbtCollectorConfig;
import org.garvora.collectors.dbt.cloud.Environment;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.DatabaseView;
import org.garvora.kos.DatabaseViewIriParameters;
import org.garvora.kos.DatabaseViewMint;
import org.garvora.mint.MintFactory;

/**
 * Lombok generates setters for every instance field, such as setDatabase, setHost and setType used
 * by fromConfig; the snowflake accessors below are written by hand because their names differ from
 * the field names.
 */
@Setter
@ToString
@EqualsAndHashCode
@Slf4j
public final class Output {
    /**
     * Matches a whole value that ends in a dbt template such as {{ env_var('X') }}, with optional
     * whitespace between the braces. Any text may come before the template, but only whitespace
     * may follow it, so "{{ env_var('X') }}" and "abc{{env_var(x)}}" match while "{{ env_var('X')
     * }}tail" does not.
     */
    private static final Pattern ENV_VAR_PATTERN = Pattern.compile(".*\\{\\s*\\{\\s*env_var\\s*\\(.*\\)\\s*}\\s*}\\s*");

    /**
     * Returns null when the environment is null, or when its connection details have no String
     * under "type"; a missing key fails the instanceof test just like a non-string value.
     * Otherwise the work is delegated to makeOutputFromConnectionDetails.
     */
    public static Output fromEnvironment(Environment environment, EventReporter eventReporter) {
        Output ret = null;

        if (environment != null) {
            // The instanceof pattern both checks the value and binds it, so a null or non-string
            // type falls to the warning branch and the method returns null.
            if (environment.getConnectionDetails().get("type") instanceof String type) {
                ret = makeOutputFromConnectionDetails(type, environment.getConnectionDetails(), eventReporter);
            } else {
                eventReporter.reportEvent(KosCollectorEvent.builder()
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection)
                        .message("dbt cloud environment has a non-string value for type in connection object, unable to populate Output with database information")
                        .source(Output.class).build());
            }
        }
        return ret;
    }

    /**
     * Creates an output for the given connection type and copies every connection detail whose key matches
     * a field name of this class onto that field.
     * @param connectionType represents the dbt cloud property connectionDetails->type
     * @param connectionDetails the map used to populate the output
     */
    @SuppressWarnings("JavaReflectionMemberAccess")
    private static Output makeOutputFromConnectionDetails(final String connectionType, final Map<String, Object> connectionDetails, final EventReporter eventReporter) {
        Output ret = null;
        //only Snowflake connections are supported
        if ("snowflake".equals(connectionType)) {
            // The type is set explicitly before the copy. When the map also holds "type", the copy
            // writes back the same value, because fromEnvironment passed it in as connectionType.
            Output snowflakeOutput = new Output();
            snowflakeOutput.type = connectionType;
            //use reflection to copy the matching connection details onto the fields
            Stream.of(Output.class.getDeclaredFields()).forEach(field -> {
                String fieldName = field.getName();
                        try {
                            Object value = connectionDetails.get(fieldName);
                            if (value != null) {
                                log.debug("Setting value for field " + fieldName + " on output from dbt cloud project connection details");
                                field.set(snowflakeOutput, value.toString());
                            } else {
                                log.trace("No value found for field " + fieldName + " in dbt cloud project connection. this typically happens, as not every connection has every property set");
                            }
                        } catch (IllegalAccessException iae) {
                            // A field that cannot be set is only reported, and copying continues
                            // with the remaining fields. The Output is still returned, with that
                            // field left at its previous value.
                            eventReporter.reportEvent(KosCollectorEvent.builder()
                                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                                    .message("Unable to set value on output field " + fieldName + " from dbt cloud project connection; downstream operations will likely fail"
                                    ).source(Output.class).build());
                        }
                    });
            // Reached only for the "snowflake" type; any other type returns null after the warning
            // below.
            ret = snowflakeOutput;

        } else {
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                    .message("dbt cloud collector only supports Snowflake target databases at this time; type " + connectionType + " not supported.")
                    .source(Output.class).build());
        }
        return ret;
    }

    /**
     * Returns a new Output built from the local config only when database name, host, user and
     * type all pass validation. Otherwise it returns the output argument unchanged, which may
     * itself be null, so callers pass their current output and use the result.
     */
    public static Output fromConfig(final LocalDbtCollectorConfig config, final DbtManifest.Metadata manifestMetadata, Output output, final EventReporter eventReporter) {
        Output potentialOutput = new Output();
        potentialOutput.setDatabase(config.getDatabase());
        potentialOutput.setHost(config.getDatabaseServer());
        // The port is kept as text like every other field; a null config port stays null rather
        // than becoming "null".
        potentialOutput.setPort(config.getDatabasePort() == null ? null : config.getDatabasePort().toString());
        potentialOutput.setUser(config.getDatabaseUser());
        potentialOutput.setPassword(config.getDatabasePassword());

        potentialOutput.setSnowflakeAccount(config.getSnowflakeAccount());
        potentialOutput.setSnowflakeRole(config.getSnowflakeDatabaseRole());
        potentialOutput.setSnowflakeWarehouse(config.getSnowflakeDatabaseWarehouse());
        potentialOutput.setPrivateKeyPath(config.getSnowflakeKeyFile() != null ? config.getSnowflakeKeyFile().getAbsolutePath() : null);
        potentialOutput.setPrivateKeyPassphrase(config.getSnowflakeKeyFilePassword());
        // The config has no database type, so it comes from the manifest metadata adapter type.
        // Without manifest metadata the type is null and the essentials check below fails.
        potentialOutput.setType(manifestMetadata == null ? null : manifestMetadata.getAdapterType());
        //only use the configured parameters if the essentials are there
        if (potentialOutput.getDatabaseName(eventReporter) != null && potentialOutput.getValidatedHost(eventReporter) != null
                && potentialOutput.getValidatedUser(eventReporter) != null && potentialOutput.getValidatedType(eventReporter) != null) {
            // The message calls the validated getters again. Each call repeats the env_var check,
            // so a template value in any of these fields is reported once per call.
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                    .message("dbt profile parsed by the collector contains no outputs structure. creating output information from configured database connection parameters (database=" + potentialOutput.getDatabaseName(eventReporter) + ", host=" + potentialOutput.getValidatedHost(eventReporter) + ") and using database type=" + potentialOutput.getValidatedType(eventReporter) + " obtained from manifest metadata adapter type")
                    .source(Output.class).build());
            output = potentialOutput;
        } else {
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                    .message("cannot create dbt output information from configured database parameters, because one of them is null: (database=" + potentialOutput.getDatabaseName(eventReporter) + ", host=" + potentialOutput.getValidatedHost(eventReporter) + ", user=" + potentialOutput.getValidatedUser(eventReporter) + ")")
                    .source(Output.class).build());
        }
        return output;
    }

    /**
     * All settings are plain strings because they are copied by reflection from toString values.
     * The fields form fallback pairs read by the getters: database then dbname for the database
     * name, host then server for the host, and project then database for the BigQuery project.
     */
    private String type, database, dbname, project, host, server, port, user, password, outputName, role, warehouse,
            privateKeyPath, privateKeyPassphrase, account;

    //snowflake
    public String getSnowflakeRole() {return role;}
    /**
     * Role, warehouse and account are exposed under Snowflake-specific names; the Lombok setters
     * setRole, setWarehouse and setAccount also exist and write the same fields.
     */
    public void setSnowflakeRole(final String role) {this.role = role;}
    public String getSnowflakeWarehouse() {return warehouse;}
    public void setSnowflakeWarehouse(final String warehouse) {this.warehouse = warehouse;}
    public String getSnowflakeAccount() {return account;}
    public void setSnowflakeAccount(final String account) {this.account = account;}

    //bigQuery
    @VisibleForTesting
    public String getBigQueryProject(final EventReporter eventReporter) {
        //prefer "project", fall back to "database"
        String bigqueryProject = validateNotEnvVariable("project", this.project, eventReporter);
        // A project given as an env_var template is treated as missing, so the database value is
        // used instead. In that case both values are checked and can each raise a warning.
        return bigqueryProject != null ? bigqueryProject : validateNotEnvVariable("database", this.database, eventReporter);
    }

    public String getValidatedHost(final EventReporter eventReporter) {
        // profiles use either host or server
        String validatedHost = validateNotEnvVariable("host", this.host, eventReporter);
        // Example: host "{{ env_var('H') }}" with server "dbserver" reports a warning for host and
        // returns "dbserver"; with both null it returns null and reports nothing.
        return validatedHost == null ? validateNotEnvVariable("server", this.server, eventReporter) : validatedHost;
    }

    /**
     * Returns null when the port is missing, an env_var template or not an integer. parseInt does
     * not trim, so " 5432" is rejected just like "abc", while "5432" yields 5432.
     */
    public Integer getResolvedPort(final EventReporter eventReporter) {
        Integer resolvedPort = null;
        final String validatedPort = validateNotEnvVariable("port", this.port, eventReporter);
        if (validatedPort != null) {
            try {
                resolvedPort = Integer.parseInt(validatedPort);
            } catch (NumberFormatException ne) {
                //the port is not a numeric value
                eventReporter.reportEvent(KosCollectorEvent.builder()
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                        .message("The port specified in the profiles file is invalid, a numeric integer value is expected: " + this.port)
                        .source(Output.class).build());
            }
        }
        return resolvedPort;
    }

    /**
     * The names passed to the validator are profile-style keys and appear only in warning text;
     * they do not affect which field is read.
     */
    public String getValidatedSnowflakeAccount(final EventReporter eventReporter) {
        return validateNotEnvVariable("account", this.account, eventReporter);}
    public String getValidatedSnowflakeRole(final EventReporter eventReporter) {
        return validateNotEnvVariable("role", this.role, eventReporter);}
    public String getValidatedSnowflakeWarehouse(final EventReporter eventReporter) {
        return validateNotEnvVariable("warehouse", this.warehouse, eventReporter);
    }

    public String getValidatedUser(final EventReporter eventReporter) {
        return validateNotEnvVariable("user", this.user, eventReporter);
    }
    public String getValidatedPassword(final EventReporter eventReporter) {
        return validateNotEnvVariable("password", this.password, eventReporter);
    }

    /**
     * Reports the key file path under the profile key name private_key_path, although the value
     * may have come from the local config's key file.
     */
    public String getValidatedPrivateKeyFile(final EventReporter eventReporter) {return validateNotEnvVariable("private_key_path", this.privateKeyPath, eventReporter); }
    public String getValidatedPrivateKeyFilePassphrase(final EventReporter eventReporter) { return validateNotEnvVariable("private_key_passphrase", this.privateKeyPassphrase, eventReporter); }

    @VisibleForTesting
    public String getValidatedType(final EventReporter eventReporter) {
        // Returns the raw type string without normalising case. Callers compare it exactly, as
        // isBigQueryType does with "bigquery".
        return validateNotEnvVariable("type", this.type, eventReporter);
    }

    /**
     * Yields null in two cases: the type is missing or a template, or DbtProfile knows no
     * DatabaseTypeInfo for it. Otherwise the type resource comes from that info.
     */
    public Resource getDatabaseTypeResource(final EventReporter eventReporter) {
        Resource ret = null;
        final String dbType = getValidatedType(eventReporter);
        final DatabaseTypeUtil.DatabaseTypeInfo dbTypeInfo = dbType != null ? DbtProfile.getDatabaseTypeInfo(dbType) : null;
        if (dbTypeInfo != null) {
            ret = dbTypeInfo.getDatabaseTypeResource();
        }
        return ret;
    }

    public String getDatabaseName(final EventReporter eventReporter) {
        String validatedDatabase = validateNotEnvVariable("database", this.database, eventReporter);
        return validatedDatabase == null ? validateNotEnvVariable("dbname", this.dbname, eventReporter) : validatedDatabase;
    }

    public boolean isBigQueryType(final EventReporter eventReporter) {
        // The comparison is case-sensitive, so a type of "BigQuery" takes the non-BigQuery paths
        // in every resource builder below.
        return "bigquery".equals(getValidatedType(eventReporter));
    }

    public String getDatabaseLocation(final AbstractDbtCollectorConfig config, final EventReporter eventReporter) {
        // The config decides the location and is given this Output, so the result can depend on
        // the host, account or project held here.
        return config.overrideDatabaseLocation(this, eventReporter);
    }

    /**
     * Picks the node's schema as the database name for BigQuery, and the node's database
     * otherwise; the same choice is repeated in each resource builder below.
     */
    public DatabaseAsset getDatabaseAssetWithCatalogForNode(final AbstractDbtCollectorConfig config, final TableNode metadataNode, final EventReporter eventReporter) {
        //for BigQuery the node's schema (dataset) is used as the database
        return getDatabaseAsset(config, isBigQueryType(eventReporter) ? metadataNode.getSchema() : metadataNode.getDatabase(), eventReporter);
    }

    public Resource getDatabaseResourceWithCatalogForNode(final KosTerms.StatefulGenerator generator, final AbstractDbtCollectorConfig config, final TableNode metadataNode, final EventReporter eventReporter, final MintFactory mintFactory) {
        //for BigQuery the node's schema (dataset) is used as the database
        final DatabaseAsset databaseAsset = getDatabaseAsset(config, isBigQueryType(eventReporter) ? metadataNode.getSchema() : metadataNode.getDatabase(), eventReporter);
        // The database IRI is built from the asset's location and id, and the id equals the chosen
        // database name.
        final Database database = generateDatabase(config, generator, databaseAsset, mintFactory);
        // emit is called before the wrapped resource is read, and localId and title are then added
        // to that resource's own model with the database name as their value.
        database.emit();
        final Resource ret = database.getWrappedResource();
        ret.getModel().add(ret, KosTerms.localId, databaseAsset.getName()); //"mint" the localid
        ret.getModel().add(ret, KosTerms.title, databaseAsset.getName());
        return ret;
    }

    public Resource getDatabaseSchemaResourceWithCatalogForNode(final KosTerms.StatefulGenerator generator, final AbstractDbtCollectorConfig config, final TableNode metadataNode, final EventReporter eventReporter, final MintFactory mintFactory) {
        //for BigQuery the node's schema (dataset) is used as the database
        final DatabaseAsset databaseAsset = getDatabaseAsset(config, isBigQueryType(eventReporter) ? metadataNode.getSchema() : metadataNode.getDatabase(), eventReporter);
        // For BigQuery this schema name is also the database name chosen above, so the schema sits
        // under a database named after the same dataset.
        final String schemaName = metadataNode.getSchema();
        final DatabaseSchema databaseSchema = generateDatabaseSchema(config, generator, databaseAsset, schemaName, mintFactory);
        databaseSchema.emit();
        final Resource ret = databaseSchema.getWrappedResource();
        // Identifies the schema in the model by its name, added after emit in the same way as for
        // the database.
        ret.getModel().add(ret, KosTerms.localId, schemaName); //"mint" the localid
        ret.getModel().add(ret, KosTerms.title, schemaName);
        return ret;
    }

    public Resource getDatabaseTableResourceWithCatalogForNode(final KosTerms.StatefulGenerator generator, final AbstractDbtCollectorConfig config, final TableNode catalogMetadataNode, final EventReporter eventReporter, final Model catalogModel, final MintFactory mintFactory) {
        //for BigQuery the node's schema (dataset) is used as the database
        final DatabaseAsset databaseAsset = getDatabaseAsset(config, isBigQueryType(eventReporter) ? catalogMetadataNode.getSchema() : catalogMetadataNode.getDatabase(), eventReporter);
        //BigQuery has no separate schema level below the database
        final String schemaName = isBigQueryType(eventReporter) ? null : catalogMetadataNode.getSchema();
        final String tableName = catalogMetadataNode.getName();
        final Resource ret;
        if (isBigQueryType(eventReporter)) {
            if (catalogMetadataNode.isView()) {
                // BigQuery views and tables are written through generators created over
                // catalogModel and the config's IRI base, not through the generator argument. The
                // non-BigQuery branch uses that argument.
                BigQueryKosTerms.StatefulGenerator bigQueryGenerator = org.garvora.BigQueryKosTerms.statefulGenerator(catalogModel, config.getIriBase());
                BigqueryViewIriParameters viewIriParameters = BigqueryViewIriParameters.builder().context(databaseAsset.getContext()).subcontext(databaseAsset.getSubContext()).dbLocation(databaseAsset.getLocation()).dbId(databaseAsset.getId()).view(tableName).build();
                // The factory is keyed by the parameters class; the cast assumes it returns the
                // matching mint type and throws ClassCastException otherwise.
                BigqueryViewMint viewMint = (BigqueryViewMint) mintFactory.getMintFor(BigqueryViewIriParameters.class);
                BigqueryView bigqueryView = bigQueryGenerator.generateBigqueryView(viewIriParameters, viewMint);
                bigqueryView.emit();
                ret = bigqueryView.getWrappedResource();
            } else {
                // The BigQuery table is generated by BigQueryOntologyUtil from the same
                // DatabaseAsset; no schema name is passed, because BigQuery has none here.
                BigqueryTable bigqueryTable = BigQueryOntologyUtil.generateBigQueryTable(catalogModel, config.getIriBase(), databaseAsset, tableName, mintFactory);
                bigqueryTable.emit();
                ret = bigqueryTable.getWrappedResource();
            }
        } else {
            // Non-BigQuery views and tables share the same IRI inputs (context, subcontext,
            // location, database id, schema, name) and differ only in the generator method and
            // mint used.
            if (catalogMetadataNode.isView()) {
                DatabaseView databaseView = generateDatabaseView(generator, databaseAsset, schemaName, tableName, mintFactory);
                databaseView.emit();
                ret = databaseView.getWrappedResource();
            } else {
                DatabaseTable databaseTable = generateDatabaseTable(generator, databaseAsset, schemaName, tableName, mintFactory);
                databaseTable.emit();
                ret = databaseTable.getWrappedResource();
            }
        }
        // ret.getModel() is the model of whichever generator produced the resource, so the localId
        // and title go into catalogModel on the BigQuery paths.
        ret.getModel().add(ret, KosTerms.localId, tableName); //"mint" the localid and title
        ret.getModel().add(ret, KosTerms.title, tableName);
        return ret;
    }

    public Resource getDatabaseColumnResourceWithCatalogForNode(final KosTerms.StatefulGenerator generator, final AbstractDbtCollectorConfig config, final CatalogMetadataNode metadataNode,
                                                                final String columnName, final EventReporter eventReporter, final MintFactory mintFactory) {
        //for BigQuery the node's schema (dataset) is used as the database
        final DatabaseAsset databaseAsset = getDatabaseAsset(config, isBigQueryType(eventReporter) ? metadataNode.getSchema() : metadataNode.getDatabase(), eventReporter);
        //BigQuery has no separate schema level below the database
        final String schemaName = isBigQueryType(eventReporter) ? null : metadataNode.getSchema();
        // The column is placed under the node's table, with a null schema for BigQuery, matching
        // the IRI inputs used for the table itself.
        final String tableName = metadataNode.getName();
        final DatabaseColumn databaseColumn = generateDatabaseColumn(generator, databaseAsset, schemaName, tableName, columnName, mintFactory);
        databaseColumn.emit();
        final Resource ret = databaseColumn.getWrappedResource();
        ret.getModel().add(ret, KosTerms.localId, columnName); //"mint" the localid
        ret.getModel().add(ret, KosTerms.title, columnName);
        return ret;
    }

    /**
     * Resolves a manifest column name to the key used in the catalog columns map. No match gives
     * null. A single case-insensitive match gives that key. Several matches give the exact-case
     * key only. Example with keys "ID" and "id": manifest "id" resolves to "id", and "Id" resolves
     * to null; with only "ID" present, "id" resolves to "ID".
     */
    public String getCatalogNodeForManifestName(final ManifestNode manifestNode, final Map<String, ColumnNode> columns, final String manifestColumnName, final EventReporter eventReporter) {
        String resolvedColumnName = null;
        //the catalog column name may differ in case from the manifest column name
        final List<String> columnList = columns.keySet().stream().filter(key -> key.equalsIgnoreCase(manifestColumnName)).toList();
        if (!columnList.isEmpty()) {
            if (columnList.size() == 1)  {
                resolvedColumnName = columnList.get(0);
            } else { //case sensitive collision, ignore unless exact match
                // The status update is reported only for ambiguous names, before the exact-match
                // fallback is tried.
                eventReporter.reportStatusUpdateInfo("Multiple columns [%s] found in catalog.json for manifest column named %s. Assuming case sensitivity and using the catalog column with exact matching name."
                        .formatted(columnList, manifestColumnName), getClass());
                resolvedColumnName = columns.containsKey(manifestColumnName) ? manifestColumnName : null;
            }
        }
        return resolvedColumnName;
    }

    //helpers

    private DatabaseAsset getDatabaseAsset(final AbstractDbtCollectorConfig config, final String databaseName, final EventReporter eventReporter) {
        // The location is recomputed through the config on every call and is not cached, so each
        // resource builder asks the config again.
        final String databaseLocation = getDatabaseLocation(config, eventReporter);
        // Name and id are both set to the chosen database name. The database IRI therefore uses
        // the same string that later becomes the localId and title.
        return DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(databaseLocation)
                .name(databaseName)
                .id(databaseName)
                .build();
    }

    /**
     * Null passes through as null without a warning; only values matching ENV_VAR_PATTERN are
     * reported and replaced by null. Because the result is null in both cases, callers fall back
     * to the alternate field or treat the setting as missing.
     */
    private String validateNotEnvVariable(final String inputName, final String inputToValidate, final EventReporter eventReporter) {
        if (inputToValidate != null && ENV_VAR_PATTERN.matcher(inputToValidate).matches()) {
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                    .message("An environment variable was used for " + inputName + " in the selected target from the profiles file. dbt environment variables are currently unsupported and the value of this input cannot be determined.")
                    .source(getClass()).build());
            return null;
        }
        return inputToValidate;
    }

    private DatabaseSchema generateDatabaseSchema(final AbstractDbtCollectorConfig config, final KosTerms.StatefulGenerator generator, final DatabaseAsset databaseAsset, final String schemaName, final MintFactory mintFactory) {
        // Context and subcontext come from the config here, while the table, view and column
        // builders read them from the DatabaseAsset. Both give the same values, because
        // getDatabaseAsset copies them from the config.
        final DatabaseSchemaIriParameters databaseSchemaIriParameters = DatabaseSchemaIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .build();
        // Looks up the mint by the parameters class, the same lookup pattern used by the other
        // generate helpers.
        final DatabaseSchemaMint databaseSchemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
        return generator.generateDatabaseSchema(databaseSchemaIriParameters, databaseSchemaMint);
    }

    private DatabaseTable generateDatabaseTable(final KosTerms.StatefulGenerator generator, final DatabaseAsset databaseAsset, final String schemaName, final String tableName, final MintFactory mintFactory) {
        // The table IRI extends the schema IRI inputs with the table name; a null schema name is
        // passed through as is on the BigQuery column path.
        final DatabaseTableIriParameters databaseTableIriParameters = DatabaseTableIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
        final DatabaseTableMint databaseTableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
        return generator.generateDatabaseTable(databaseTableIriParameters, databaseTableMint);
    }

    private DatabaseView generateDatabaseView(final KosTerms.StatefulGenerator generator, final DatabaseAsset databaseAsset, final String schemaName, final String viewName, final MintFactory mintFactory) {
        // A view is identified with the table parameter, so a view and a table with the same name
        // share the same IRI inputs and differ only by mint and generator method.
        final DatabaseViewIriParameters viewIriParameters = DatabaseViewIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(viewName)
                .build();
        final DatabaseViewMint viewMint = (DatabaseViewMint) mintFactory.getMintFor(DatabaseViewIriParameters.class);
        return generator.generateDatabaseView(viewIriParameters, viewMint);
    }

    private DatabaseColumn generateDatabaseColumn(final KosTerms.StatefulGenerator generator, final DatabaseAsset databaseAsset, final String schemaName, final String tableName, final String columnName, final MintFactory mintFactory) {
        // Column IRI inputs are the table inputs plus the column name, so resolving the exact
        // catalog column name first changes which IRI is produced.
        final DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .column(columnName)
                .build();
        final DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        return generator.generateDatabaseColumn(databaseColumnIriParameters, databaseColumnMint);
    }

    private Database generateDatabase(final AbstractDbtCollectorConfig config, final KosTerms.StatefulGenerator generator, final DatabaseAsset databaseAsset, final MintFactory mintFactory) {
        // The database IRI uses only context, subcontext, location and database id, so every node
        // that resolves to the same database name and location maps to the same inputs.
        final DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .build();
        final DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor(DatabaseIriParameters.class);
        return generator.generateDatabase(databaseIriParameters, databaseMint);
    }
}
