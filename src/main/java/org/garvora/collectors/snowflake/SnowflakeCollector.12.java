package org.garvora.collectors.snowflake;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakeSemanticDimension;
import org.garvora.snowflake.SnowflakeSemanticDimensionIriParameters;
import org.garvora.snowflake.SnowflakeSemanticDimensionMint;
import org.garvora.snowflake.SnowflakeSemanticFact;
import org.garvora.snowflake.SnowflakeSemanticFactIriParameters;
import org.garvora.snowflake.SnowflakeSemanticFactMint;
import org.garvora.snowflake.SnowflakeSemanticLogicalTable;
import org.garvora.snowflake.SnowflakeSemanticLogicalTableIriParameters;
import org.garvora.snowflake.SnowflakeSemanticLogicalTableMint;
import org.garvora.snowflake.SnowflakeSemanticMetric;
import org.garvora.snowflake.SnowflakeSemanticMetricIriParameters;
import org.garvora.snowflake.SnowflakeSemanticMetricMint;
import org.garvora.snowflake.SnowflakeSemanticView;

/**
 * Harvests Snowflake semantic views into the catalog model, turning each logical table, metric,
 * dimension and fact into its own resource linked to the view.
 */
@Slf4j
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {


    /**
     * Shared across calls: an ObjectMapper may be reused by many threads once configured, and it
     * is never reconfigured here.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    /**
     * The anonymous subclass keeps the generic List<String> type at runtime so Jackson returns
     * strings, not raw objects.
     */
    private static final TypeReference<List<String>> STRING_LIST_TYPE = new TypeReference<List<String>>() {};

    /**
     * DESC SEMANTIC VIEW returns one row per (object, property) pair, so a component's properties
     * arrive across several rows. Each kind has its own map keyed by object_name, so a metric and
     * a dimension with the same name stay separate.
     */
    private void harvestSemanticViewComponents(Statement stmt, SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, DatabaseAsset databaseAsset, String schemaName, String viewName, SnowflakeSemanticView semanticView, SnowflakeConfig config, MintFactory mintFactory) throws SQLException {
        Map<String, SnowflakeSemanticLogicalTable> logicalTableMap = new HashMap<>();
        Map<String, Map<String, String>> logicalTablePropertiesMap = new HashMap<>();
        Map<String, SnowflakeSemanticMetric> metricMap = new HashMap<>();
        Map<String, SnowflakeSemanticDimension> dimensionMap = new HashMap<>();
        Map<String, SnowflakeSemanticFact> factMap = new HashMap<>();

        try (ResultSet rs = stmt.executeQuery("DESC SEMANTIC VIEW %s.%s.%s".formatted(databaseAsset.getName(), schemaName, viewName))) {
            while (rs.next()) {
                String objectKind = rs.getString("object_kind");
                // A switch on a null String throws NullPointerException, so such rows must be
                // dropped before the switch.
                if (objectKind == null) {
                    log.debug("Skipping row with null object_kind for semantic view {}.{}.{}: object_name={}, parent_entity={}, property={}, property_value={}",
                            databaseAsset.getName(), schemaName, viewName,
                            rs.getString("object_name"),
                            rs.getString("parent_entity"),
                            rs.getString("property"),
                            rs.getString("property_value"));
                    continue;
                }

                String objectName = rs.getString("object_name");
                String property = rs.getString("property");
                String propertyValue = rs.getString("property_value");

                // Rows are handled in result order. A component's TABLE property can only link to
                // a logical table whose TABLE rows came earlier in the result.
                switch (objectKind) {
                    case "TABLE" -> processLogicalTable(snowflakeGenerator, semanticView, objectName, property, propertyValue,
                            logicalTableMap, logicalTablePropertiesMap, databaseAsset, schemaName, viewName, mintFactory);
                    case "METRIC" -> processMetric(snowflakeGenerator, semanticView, objectName, property, propertyValue,
                            logicalTableMap, metricMap, databaseAsset, schemaName, viewName, mintFactory);
                    case "DIMENSION" -> processDimension(snowflakeGenerator, semanticView, objectName, property, propertyValue,
                            logicalTableMap, dimensionMap, databaseAsset, schemaName, viewName, mintFactory);
                    case "FACT" -> processFact(snowflakeGenerator, semanticView, objectName, property, propertyValue,
                            logicalTableMap, factMap, databaseAsset, schemaName, viewName, mintFactory);
                    // Unknown kinds are logged and ignored, so new object kinds do not fail the
                    // harvest.
                    default -> log.debug("Encountered unexpected object_kind {} for semantic view {}.{}.{}: object_name={}, parent_entity={}, property={}, property_value={}",
                            objectKind,
                            databaseAsset.getName(), schemaName, viewName,
                            rs.getString("object_name"),
                            rs.getString("parent_entity"),
                            rs.getString("property"),
                            rs.getString("property_value"));
                }
            }
        }

        // Components go into the catalog only after every row is read, so each one carries all of
        // its accumulated properties.
        logicalTableMap.values().forEach(item -> addToCatalog(item));
        metricMap.values().forEach(item -> addToCatalog(item));
        dimensionMap.values().forEach(item -> addToCatalog(item));
        factMap.values().forEach(item -> addToCatalog(item));
        // Lineage needs the full property set of each logical table, so it runs after the row
        // loop.
        createLogicalTableLineage(logicalTableMap, logicalTablePropertiesMap, databaseAsset, config, mintFactory);

        // The view goes in last, after every hasMetric, hasDimension, hasFact and
        // referencesLogicalTable call has been made on it.
        addToCatalog(semanticView);
    }

    /**
     * Turns a property value into a list of names. Null gives an empty list. A value starting with
     * "[" is read as a JSON string array: ["ID","REGION"] gives [ID, REGION]. Any other value is
     * one name: ID gives [ID].
     */
    @VisibleForTesting
    List<String> parseSnowflakeArrayValue(String value) {
        List<String> result = List.of();

        if (value == null) {
            result = List.of();
        } else if (value.startsWith("[")) {
            try {
                result = OBJECT_MAPPER.readValue(value, STRING_LIST_TYPE);
            } catch (JsonProcessingException e) {
                log.debug("Failed to parse Snowflake array value as JSON: {}", value);
            }
        } else {
            result = List.of(value);
        }

        return result;
    }

    private void processLogicalTable(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, SnowflakeSemanticView semanticView, String tableName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, Map<String, String>> logicalTablePropertiesMap, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory) {
        // The resource, its localId and title, and the view link are created only the first time a
        // name is seen. Later rows for the same table reuse it.
        SnowflakeSemanticLogicalTable logicalTable = logicalTableMap.computeIfAbsent(tableName, name -> {
            SnowflakeSemanticLogicalTableIriParameters params = SnowflakeSemanticLogicalTableIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .semanticViewName(viewName)
                    .logicalTableName(name)
                    .build();

            SnowflakeSemanticLogicalTable semanticLogicalTable = snowflakeGenerator.generateSnowflakeSemanticLogicalTable(
                    params, (SnowflakeSemanticLogicalTableMint) mintFactory.getMintFor(SnowflakeSemanticLogicalTableIriParameters.class));

            getCatalogModel().add(semanticLogicalTable.getWrappedResource(), KosTerms.localId, name);
            getCatalogModel().add(semanticLogicalTable.getWrappedResource(), KosTerms.title, name);
            semanticView.referencesLogicalTable(semanticLogicalTable);
            return semanticLogicalTable;
        });

        // The property map is created even for rows with a null property, so every known logical
        // table has an entry at lineage time.
        Map<String, String> properties = logicalTablePropertiesMap.computeIfAbsent(tableName, k -> new HashMap<>());
        if (property != null && propertyValue != null) {
            // A property repeated across rows keeps its last value.
            properties.put(property, propertyValue);
            if (property.equals("SYNONYMS")) {
                // Each SYNONYMS row adds its synonyms to the ones already present.
                parseSnowflakeArrayValue(propertyValue).forEach(logicalTable::logicalTableSynonyms);
            }
        }
    }

    /**
     * Links each logical table to its base table and primary key columns, using the BASE_TABLE_*
     * and PRIMARY_KEY properties gathered from the rows.
     */
    private void createLogicalTableLineage(Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, Map<String, String>> logicalTablePropertiesMap, DatabaseAsset databaseAsset, SnowflakeConfig config, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        logicalTableMap.forEach((logicalTableName, logicalTable) -> {
            Map<String, String> properties = logicalTablePropertiesMap.get(logicalTableName);
            if (properties == null) {
                log.debug("No properties found for logical table {}. Cannot create lineage to base table without properties.", logicalTableName);
            } else {
                String baseTableDatabase = properties.get("BASE_TABLE_DATABASE_NAME");
                String baseTableSchema = properties.get("BASE_TABLE_SCHEMA_NAME");
                String baseTableName = properties.get("BASE_TABLE_NAME");

                // All three parts are needed to build the table IRI. If any is missing, no lineage
                // is recorded and emit is not reached for that table.
                if (baseTableDatabase != null && baseTableSchema != null && baseTableName != null) {
                    log.debug("Creating lineage for logical table {} to base table {}.{}.{}",
                            logicalTableName, baseTableDatabase, baseTableSchema, baseTableName);

                    // The base table may sit in a different database. It inherits context,
                    // subcontext and location from the harvested database, and its name doubles as
                    // its id.
                    DatabaseAsset baseTableDatabaseAsset = DatabaseAsset.builder()
                            .context(databaseAsset.getContext())
                            .subContext(databaseAsset.getSubContext())
                            .location(databaseAsset.getLocation())
                            .name(baseTableDatabase)
                            .id(baseTableDatabase)
                            .build();

                    String tableIri = getDatabaseTableIri(generator, baseTableDatabaseAsset, baseTableSchema, baseTableName, mintFactory, config);
                    logicalTable.referencesTable(getCatalogModel().createResource(tableIri));

                    // A missing PRIMARY_KEY yields no key columns. A plain value is treated as a
                    // single column.
                    String primaryKeyValue = properties.get("PRIMARY_KEY");
                    parseSnowflakeArrayValue(primaryKeyValue).stream()
                            .map(columnName -> getDatabaseColumnIri(generator, baseTableDatabaseAsset, baseTableSchema, baseTableName, columnName, mintFactory, config))
                            .forEach(columnIri -> logicalTable.hasPrimaryKeyColumn(getCatalogModel().createResource(columnIri)));

                    logicalTable.emit();
                } else {
                    log.debug("Cannot create lineage for logical table {} because base table information is incomplete: BASE_TABLE_DATABASE_NAME={}, BASE_TABLE_SCHEMA_NAME={}, BASE_TABLE_NAME={}",
                            logicalTableName, baseTableDatabase, baseTableSchema, baseTableName);
                }
            }
        });
    }

    /**
     * Rows for one metric share one resource. The first row creates it and registers it on the
     * view, and every row then contributes its property.
     */
    private void processMetric(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, SnowflakeSemanticView semanticView, String metricName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, SnowflakeSemanticMetric> metricMap, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory) {
        SnowflakeSemanticMetric metric = metricMap.computeIfAbsent(metricName, name -> {
            SnowflakeSemanticMetricIriParameters params = SnowflakeSemanticMetricIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .semanticViewName(viewName)
                    .metricName(name)
                    .build();

            SnowflakeSemanticMetric semanticMetric = snowflakeGenerator.generateSnowflakeSemanticMetric(
                    params, (SnowflakeSemanticMetricMint) mintFactory.getMintFor(SnowflakeSemanticMetricIriParameters.class));
            getCatalogModel().add(semanticMetric.getWrappedResource(), KosTerms.localId, name);
            getCatalogModel().add(semanticMetric.getWrappedResource(), KosTerms.title, name);
            semanticView.hasMetric(semanticMetric);
            return semanticMetric;
        });

        applySemanticComponentProperty(metric, metricName, property, propertyValue, logicalTableMap, databaseAsset.getName(), schemaName, viewName);
    }

    /**
     * Same per-name accumulation as metrics, with dimension-specific handling of the search
     * service name.
     */
    private void processDimension(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, SnowflakeSemanticView semanticView, String dimensionName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, SnowflakeSemanticDimension> dimensionMap, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory) {
        SnowflakeSemanticDimension dimension = dimensionMap.computeIfAbsent(dimensionName, name -> {
            SnowflakeSemanticDimensionIriParameters params = SnowflakeSemanticDimensionIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .semanticViewName(viewName)
                    .dimensionName(name)
                    .build();

            SnowflakeSemanticDimension semanticDimension = snowflakeGenerator.generateSnowflakeSemanticDimension(
                    params, (SnowflakeSemanticDimensionMint) mintFactory.getMintFor(SnowflakeSemanticDimensionIriParameters.class));
            getCatalogModel().add(semanticDimension.getWrappedResource(), KosTerms.localId, name);
            getCatalogModel().add(semanticDimension.getWrappedResource(), KosTerms.title, name);
            semanticView.hasDimension(semanticDimension);
            return semanticDimension;
        });

        applySemanticComponentProperty(dimension, dimensionName, property, propertyValue, logicalTableMap, databaseAsset.getName(), schemaName, viewName);
        // This property also reaches the default branch of applySemanticComponentProperty, where
        // it is logged as unknown before being set here.
        if (propertyValue != null && "CORTEX_SEARCH_SERVICE_NAME".equals(property)) {
            dimension.semanticCortexSearchServiceName(propertyValue);
        }
    }

    /**
     * Same per-name accumulation as metrics and dimensions.
     */
    private void processFact(SnowflakeKosTerms.StatefulGenerator snowflakeGenerator, SnowflakeSemanticView semanticView, String factName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, Map<String, SnowflakeSemanticFact> factMap, DatabaseAsset databaseAsset, String schemaName, String viewName, MintFactory mintFactory) {
        SnowflakeSemanticFact fact = factMap.computeIfAbsent(factName, name -> {
            SnowflakeSemanticFactIriParameters params = SnowflakeSemanticFactIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .semanticViewName(viewName)
                    .factName(name)
                    .build();

            SnowflakeSemanticFact semanticFact = snowflakeGenerator.generateSnowflakeSemanticFact(
                    params, (SnowflakeSemanticFactMint) mintFactory.getMintFor(SnowflakeSemanticFactIriParameters.class));
            getCatalogModel().add(semanticFact.getWrappedResource(), KosTerms.localId, name);
            getCatalogModel().add(semanticFact.getWrappedResource(), KosTerms.title, name);
            semanticView.hasFact(semanticFact);
            return semanticFact;
        });

        applySemanticComponentProperty(fact, factName, property, propertyValue, logicalTableMap, databaseAsset.getName(), schemaName, viewName);
    }

    /**
     * Maps one row's property onto a metric, dimension or fact. Rows with a null property or value
     * change nothing.
     */
    private void applySemanticComponentProperty(KosStatefulResourceGenerator component, String componentName, String property, String propertyValue, Map<String, SnowflakeSemanticLogicalTable> logicalTableMap, String databaseName, String schemaName, String viewName) {
        if (property != null && propertyValue != null) {
            switch (property) {
                case "EXPRESSION" -> component.setLiteral(SnowflakeKosTerms.semanticExpression, propertyValue);
                case "DATA_TYPE" -> component.setLiteral(SnowflakeKosTerms.semanticDataType, propertyValue);
                case "ACCESS_MODIFIER" -> component.setReference(SnowflakeKosTerms.semanticAccessModifier, SemanticAccessModifierType.getResourceForType(propertyValue));
                case "COMMENT" -> component.setLiteral(KosTerms.description, propertyValue);
                // The value names a logical table, and only tables already in the map can be
                // linked.
                case "TABLE" -> {
                    SnowflakeSemanticLogicalTable logicalTable = logicalTableMap.get(propertyValue);
                    if (logicalTable != null) {
                        component.setReference(SnowflakeKosTerms.belongsToLogicalTable, logicalTable);
                    } else {
                        log.debug("Cannot link {} to logical table {} because logical table was not found for semantic view {}.{}.{}",
                                componentName, propertyValue, databaseName, schemaName, viewName);
                    }
                }
                // Unrecognised properties are logged, not rejected.
                default -> log.debug("Unknown property {} for {} in semantic view {}.{}.{}. Skipping this property.",
                        property, componentName, databaseName, schemaName, viewName);
            }
        }
    }

    /**
     * Case-insensitive. Unknown modes give null, and a null argument throws NullPointerException.
     */
    private Resource getSchedulingModeResource(String schedulingMode) {
        return switch (schedulingMode.toUpperCase()) {
            case "FIXED" -> SnowflakeKosTerms.SCHEDULING_MODE_FIXED;
            case "FLEXIBLE" -> SnowflakeKosTerms.SCHEDULING_MODE_FLEXIBLE;
            default -> {
                log.debug("Unknown scheduling mode: {}", schedulingMode);
                yield null;
            }
        };
    }

    /**
     * Case-insensitive. Unknown states give null, and a null argument throws NullPointerException.
     */
    private Resource getTaskStateResource(String taskState) {
        return switch (taskState.toLowerCase()) {
            case "started" -> SnowflakeKosTerms.TASK_STATE_STARTED;
            case "suspended" -> SnowflakeKosTerms.TASK_STATE_SUSPENDED;
            default -> {
                log.debug("Unknown task state: {}", taskState);
                yield null;
            }
        };
    }
}
