package org.garvora.collectors.snowflake;
import com.codahale.metrics.Timer;
import com.google.common.annotations.VisibleForTesting;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseSchema;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakePolicyIriParameters;
import org.garvora.snowflake.SnowflakePolicyMint;
import org.garvora.snowflake.SnowflakeTag;
import org.garvora.snowflake.SnowflakeTagIriParameters;
import org.garvora.snowflake.SnowflakeTagMint;
import org.garvora.snowflake.SnowflakeTagValue;
import org.garvora.snowflake.SnowflakeTagValueIriParameters;
import org.garvora.snowflake.SnowflakeTagValueMint;

@Slf4j
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {
  /**
   * Holds the IRIs of policies whose owner has already been added. hasOwner is added only when the
   * IRI is not yet in this set, so later rows for the same policy do not add it again.
   */
  private final Set<String> resourcesWithOwner = ConcurrentHashMap.newKeySet();

  private void catalogPolicyResource(
      SnowflakeConfig config,
      KosTerms.StatefulGenerator generator,
      PolicyInfo policyInfo,
      DatabaseAsset objectDatabaseAsset,
      MintFactory mintFactory) {
    // A null type resource means the policy kind is not recognised. Such policies are not
    // catalogued, and the warning below reports them.
    Resource policyTypeResource = policyInfo.getTypeResource();
    if (policyTypeResource != null) {
      // A policy can live in a different database from the object it governs. So this asset keeps
      // the object's context, subcontext and location but takes its name and id from the policy's
      // database.
      DatabaseAsset policyDatabaseAsset =
          DatabaseAsset.builder()
              .context(objectDatabaseAsset.getContext())
              .subContext(objectDatabaseAsset.getSubContext())
              .location(objectDatabaseAsset.getLocation())
              .name(policyInfo.getPolicyDatabase())
              .id(policyInfo.getPolicyDatabase())
              .build();

      // Add the type of the policy as an rdf:type of the catalogued policy
      Resource policyResource =
          coinPolicyResource(config, policyInfo, policyDatabaseAsset, mintFactory);

      addJenaResourceToCatalog(policyResource);

      // Local id: name of the policy
      getCatalogModel().add(policyResource, KosTerms.localId, policyInfo.getPolicyName());
      // Description: comment attached to this policy
      addNullableStringLiteralToModel(
          policyResource, KosTerms.description, policyInfo.getPolicyComment());
      // Title: fully-qualified policy name
      getCatalogModel()
          .add(
              policyResource,
              KosTerms.title,
              policyInfo.getPolicyDatabase()
                  + "."
                  + policyInfo.getPolicySchema()
                  + "."
                  + policyInfo.getPolicyName());
      // Applies to tag/column/table/view, depending on the policy's domain and type
      if (policyInfo.getDomain() != null) {
        Resource targetResource = null;
        // The TAG domain is checked first and compared case-sensitively. After it, any masking
        // policy is mapped to a column whatever its domain. TABLE and VIEW are then matched
        // ignoring case.
        if ("TAG".equals(policyInfo.getDomain())) {
          // The tag comment is passed as null, so no description is added to the tag from here.
          targetResource =
              catalogTagResource(
                  objectDatabaseAsset,
                  policyInfo.getObjectDatabase(),
                  policyInfo.getObjectSchema(),
                  policyInfo.getObjectName(),
                  null,
                  config.getIriBase(),
                  mintFactory);
        } else if (SnowflakeKosTerms.SnowflakeMaskingPolicy.equals(policyTypeResource)) {
          // The column IRI is built from the object's database asset, schema, table name and
          // column name.
          targetResource =
              getCatalogModel()
                  .createResource(
                      getDatabaseColumnIri(
                          generator,
                          objectDatabaseAsset,
                          policyInfo.getObjectSchema(),
                          policyInfo.getObjectName(),
                          policyInfo.getColumnName(),
                          mintFactory,
                          config));
        } else if (policyInfo.getDomain().equalsIgnoreCase("TABLE")) {
          targetResource =
              getCatalogModel()
                  .createResource(
                      getDatabaseTableIri(
                          generator,
                          objectDatabaseAsset,
                          policyInfo.getObjectSchema(),
                          policyInfo.getObjectName(),
                          mintFactory,
                          config));
        } else if (policyInfo.getDomain().equalsIgnoreCase("VIEW")) {
          targetResource =
              getCatalogModel()
                  .createResource(
                      getDatabaseViewIri(
                          generator,
                          objectDatabaseAsset,
                          policyInfo.getObjectSchema(),
                          policyInfo.getObjectName(),
                          mintFactory,
                          config));
        }
        // For any other domain the target stays null, and no appliesToObject link is added. No
        // warning is reported for this.
        if (targetResource != null) {
          getCatalogModel()
              .add(policyResource, SnowflakeKosTerms.appliesToObject, targetResource);
        }
      }

      // Definition: body of the policy
      addNullableStringLiteralToModel(
          policyResource, SnowflakeKosTerms.body, policyInfo.getPolicyBody());
      // Owner: owner of the policy
      String policyResourceUri = policyResource.getURI();
      // Policy rows can repeat for each object a policy applies to, so the owner is added only the
      // first time its IRI is seen.
      if (!resourcesWithOwner.contains(policyResourceUri)) {
        addNullableResourceToModel(
            policyResource, KosTerms.hasOwner, getAgentResource(policyInfo.getPolicyOwner()));
        resourcesWithOwner.add(policyResourceUri);
      }
      // Return type and signature
      addNullableStringLiteralToModel(
          policyResource, SnowflakeKosTerms.returnType, policyInfo.getPolicyReturnType());
      addNullableStringLiteralToModel(
          policyResource, SnowflakeKosTerms.signature, policyInfo.getPolicySignature());
      // Created: timestamp
      addNullableZonedDateTimeLiteralToModel(
          policyResource, KosTerms.created, policyInfo.getPolicyCreatedTimestamp());
      // Schema containing the policy
      Resource policySchemaResource =
          generateDatabaseSchema(
                  generator, policyDatabaseAsset, policyInfo.getPolicySchema(), mintFactory, config)
              .getWrappedResource();
      // The schema is generated against the policy's database asset, not the object's.
      getCatalogModel()
          .add(policySchemaResource, SnowflakeKosTerms.containsPolicy, policyResource);
      // The schema's local id is its own name, taken from the policy row.
      getCatalogModel().add(policySchemaResource, KosTerms.localId, policyInfo.getPolicySchema());
    } else {
      getEventReporter()
          .reportWarning(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "Policy with ID %s is of unexpected type %s"
                  .formatted(policyInfo.getPolicyId(), policyInfo.getPolicyKind()));
    }
  }

  /**
   * Creates a policy resource for the given policy and types it with the policy's type resource.
   *
   * @param config configuration details for the collector instance
   * @param policyInfo details of the policy
   * @param policyDatabaseAsset database asset for the database containing the policy
   * @param mintFactory factory for minting IRIs
   * @return policy resource
   */
  @VisibleForTesting
  public Resource coinPolicyResource(
      SnowflakeConfig config,
      PolicyInfo policyInfo,
      DatabaseAsset policyDatabaseAsset,
      MintFactory mintFactory) {
    // A new generator is bound to the catalog model and the configured IRI base on each call.
    SnowflakeKosTerms.StatefulGenerator generator =
        SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
    // The IRI prefix is derived from the type descriptor: a descriptor X gives "snowflakeXPolicy".
    SnowflakePolicyIriParameters snowflakePolicyIriParameters =
        SnowflakePolicyIriParameters.builder()
            .context(policyDatabaseAsset.getContext())
            .subcontext(policyDatabaseAsset.getSubContext())
            .location(policyDatabaseAsset.getLocation())
            .id(policyDatabaseAsset.getId())
            .policySchema(policyInfo.getPolicySchema())
            .policyType(policyInfo.getTypeDescriptor())
            .policyName(policyInfo.getPolicyName())
            .iriPrefix("snowflake" + policyInfo.getTypeDescriptor() + "Policy")
            .build();
    // The cast depends on the factory returning a SnowflakePolicyMint for this parameter class.
    // Any other mint type throws ClassCastException.
    SnowflakePolicyMint snowflakePolicyMint =
        (SnowflakePolicyMint) mintFactory.getMintFor(SnowflakePolicyIriParameters.class);
    Resource policyResource =
        generator.generateSnowflakePolicy(snowflakePolicyIriParameters, snowflakePolicyMint)
            .getWrappedResource();
    getCatalogModel().add(policyResource, RDF.type, policyInfo.getTypeResource());
    return policyResource;
  }

  private String clean_sql(String sql) {
    // Collapses every run of whitespace, newlines included, into one space. For example, "
    // select a,\n   b" becomes " select a, b".
    return sql.replaceAll("\\s+", " ");
  }

  // Escapes a value for use inside a single-quoted Snowflake string literal
  private static String escapeSqlStringLiteral(String value) {
    if (value == null) {
      return null;
    }
    // Each backslash is doubled and each single quote is doubled, so the value cannot end the
    // surrounding literal. For example, a'b\c becomes a''b\\c. Null is returned as null.
    return value.replace("\\", "\\\\").replace("'", "''");
  }

  private void harvestTags(
      ResilientConnection conn,
      KosTerms.StatefulGenerator generator,
      SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
      DatabaseAsset databaseAsset,
      Set<String> schemasToProcess,
      SnowflakeConfig config,
      MintFactory mintFactory)
      throws SQLException {

    getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake tags");

    /* Obtain information from the ACCOUNT_USAGE Tags view.
       We join against Tag References to get the values assigned to each tag
       We filter out any tags that have been deleted (include only NULL deleted)
    */
    String sqlWithoutDatabaseFilter =
        "    select t.tag_database, t.tag_schema, t.tag_name, tr.tag_value, object_database, object_schema, object_name,\n"
            + "           column_name, tag_comment, domain, t.tag_id, parse_json(t.allowed_values) as av\n"
            + "    from snowflake.account_usage.tags t\n"
            + "    left join snowflake.account_usage.tag_references tr using(tag_id)\n"
            + "    where deleted is null\n";
    String sql;
    // When collecting all tags, the query is not limited to one database. Otherwise it keeps tag
    // definitions with no domain, database tags on this database, and tags on objects inside this
    // database. The Java check in the loop below narrows this further by schema.
    if (config.isTagCollectionAll()) {
      sql = sqlWithoutDatabaseFilter;
    } else {
      String databaseName = escapeSqlStringLiteral(databaseAsset.getName());
      sql =
          sqlWithoutDatabaseFilter
              + " and (domain is null or (domain='DATABASE' and object_name='"
              + databaseName
              + "') or object_database='"
              + databaseName
              + "')";
    }
    sql = clean_sql(sql);

    // The timer covers both the query and the iteration over its rows.
    try (Timer.Context ignored = timer("harvestTags");
        Statement s = createStatementWithFetchSize(conn.getConnection());
        ResultSet tagResultSet = s.executeQuery(sql)) {
      while (tagResultSet.next()) {
        // One TagInfo is built per row. A tag with several references appears in several rows and
        // is catalogued once per matching row.
        TagInfo tagInfo = TagInfo.fromResultSetRow(tagResultSet, getEventReporter());
        // A tag gets harvested if any of the following:
        // (a) it has no domain, lives in the database currently being harvested, and has a
        // TAG_SCHEMA that is one of the schemas we're interested in
        // (b) it is a database tag
        // (c) the tag applies to an object that is in one of the schemas
        // we're interested in.
        if ((tagInfo.getDomain() == null
                && databaseAsset.getName().equals(tagInfo.getTagDatabase())
                && tagInfo.getTagSchema() != null
                && schemasToProcess.contains(tagInfo.getTagSchema()))
            || tagInfo.isDatabaseTag()
            || (tagInfo.getObjectSchema() != null
                && schemasToProcess.contains(tagInfo.getObjectSchema()))) {
          // Database, schema and name make up the tag IRI and its title. Rows missing any of them
          // are reported and skipped.
          if (tagInfo.getTagName() != null
              && tagInfo.getTagSchema() != null
              && tagInfo.getTagDatabase() != null) {
            catalogTagInfo(
                databaseAsset, tagInfo, generator, snowflakeGenerator, config, mintFactory);
          } else {
            getEventReporter()
                .reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Could not catalog tag with TAG_ID %s because either its database, schema, or tag name is null, or the tagged object's database is null"
                        .formatted(tagInfo.getTagId()));
          }
        }
      }
    }
  }

  private void harvestSystemTags(
      ResilientConnection conn,
      KosTerms.StatefulGenerator generator,
      SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
      DatabaseAsset databaseAsset,
      Set<String> schemasToProcess,
      SnowflakeConfig config,
      MintFactory mintFactory)
      throws SQLException {

    getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake system tags");

    // The SELECT list matches harvestTags in column order and meaning, with NULL placeholders for
    // comment, tag id and allowed values. This lets TagInfo.fromResultSetRow read both result sets
    // the same way.
    String sql =
        "    select tag_database, tag_schema, tag_name, tag_value, object_database, object_schema, object_name\n"
            + "         , column_name, NULL as tag_comment, domain, NULL as tag_id, NULL as av\n"
            + "    from snowflake.account_usage.tag_references\n"
            + "    where tag_database = 'SNOWFLAKE' and tag_schema = 'CORE'\n";

    // The filters apply only when not collecting all tags. An empty schema set adds no schema
    // filter, so every schema of the database is kept. For schemas {A, B} the clause is " and
    // object_schema in ('A', 'B')".
    if (!config.isTagCollectionAll()) {
      sql += " and object_database = '" + escapeSqlStringLiteral(databaseAsset.getName()) + "'";

      if (!schemasToProcess.isEmpty()) {
        sql +=
            " and object_schema in ('"
                + schemasToProcess.stream()
                    .map(SnowflakeCollector::escapeSqlStringLiteral)
                    .collect(Collectors.joining("', '"))
                + "')";
      }
    }

    sql = clean_sql(sql);

    try (Timer.Context ignored = timer("harvestSystemTags");
        Statement s = conn.getConnection().createStatement();
        ResultSet tagResultSet = s.executeQuery(sql)) {
      while (tagResultSet.next()) {
        TagInfo tagInfo = TagInfo.fromResultSetRow(tagResultSet, getEventReporter());
        // Unlike harvestTags, rows are not filtered or null-checked here; the SQL WHERE clause is
        // the only filter.
        catalogTagInfo(databaseAsset, tagInfo, generator, snowflakeGenerator, config, mintFactory);
      }
    }
  }

  private void catalogTagInfo(
      DatabaseAsset databaseAsset,
      TagInfo tagInfo,
      KosTerms.StatefulGenerator generator,
      SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
      SnowflakeConfig config,
      MintFactory mintFactory) {
    log.debug(
        "Harvesting tag {}.{}.{}",
        tagInfo.getTagDatabase(),
        tagInfo.getTagSchema(),
        tagInfo.getTagName());
    String context = databaseAsset.getContext();
    String databaseLocation = databaseAsset.getLocation();
    // The tag's database asset shares context and location with the database being harvested.
    DatabaseAsset tagDatabaseAsset = tagInfo.getTagDatabaseAsset(context, databaseLocation);
    Resource tagResource =
        catalogTagResource(tagInfo, tagDatabaseAsset, config.getIriBase(), mintFactory);
    Resource tagSchemaResource =
        catalogTagSchemaResource(
            generator, tagInfo, tagDatabaseAsset, tagResource, mintFactory, config);
    catalogTagDatabaseResource(
        generator, tagInfo, tagDatabaseAsset, tagSchemaResource, mintFactory, config);
    // Because of the left join in harvestTags, a tag with no references comes back with a null
    // object database. In that case only the tag itself is catalogued.
    if (tagInfo.getObjectDatabase() != null) { // only create tag value if this is the case
      catalogTagValue(
          generator,
          snowflakeGenerator,
          tagInfo,
          tagDatabaseAsset,
          tagInfo.getObjectDatabaseAsset(context, databaseLocation),
          tagResource,
          mintFactory,
          config);
    }

    // This runs for every row of the same tag. A Jena model holds each statement once, so repeated
    // allowed values do not pile up.
    tagInfo
        .getAllowedValues()
        .forEach(
            allowedTagValue -> {
              log.debug("Harvesting allowed tag value: {}", allowedTagValue);
              getCatalogModel()
                  .add(tagResource, SnowflakeKosTerms.allowedTagValue, allowedTagValue);
            });
  }

  private void catalogTagValue(
      KosTerms.StatefulGenerator generator,
      SnowflakeKosTerms.StatefulGenerator snowflakeGenerator,
      TagInfo tagInfo,
      DatabaseAsset tagDatabaseAsset,
      DatabaseAsset objectDatabaseAsset,
      Resource tagResource,
      MintFactory mintFactory,
      SnowflakeConfig config) {
    Resource databaseObjectResource = null;
    String objectName = tagInfo.getObjectName();
    // The checks run in order: database tag, schema tag, TABLE, then COLUMN. Any other domain, or
    // a missing object or column name, falls through to the warning below.
    if (tagInfo.isDatabaseTag()) {
      databaseObjectResource =
          generateDatabase(generator, objectDatabaseAsset, mintFactory, config)
              .getWrappedResource();
    } else if (tagInfo.isSchemaTag()) {
      databaseObjectResource =
          generateDatabaseSchema(
                  generator,
                  objectDatabaseAsset,
                  tagInfo.getObjectSchema(),
                  mintFactory,
                  config)
              .getWrappedResource();
    } else if ("TABLE".equals(tagInfo.getDomain()) && objectName != null) {
      // For tables only the IRI is turned into a resource, while columns go through
      // generateDatabaseColumn.
      databaseObjectResource =
          getCatalogModel()
              .createResource(
                  getDatabaseTableIri(
                      generator,
                      objectDatabaseAsset,
                      tagInfo.getObjectSchema(),
                      objectName,
                      mintFactory,
                      config));
    } else if ("COLUMN".equals(tagInfo.getDomain())
        && objectName != null
        && tagInfo.getColumnName() != null) {
      databaseObjectResource =
          generateDatabaseColumn(
                  generator,
                  objectDatabaseAsset,
                  tagInfo.getObjectSchema(),
                  objectName,
                  tagInfo.getColumnName(),
                  mintFactory,
                  config)
              .getWrappedResource();
    }
    if (databaseObjectResource != null) {
      // The tag value IRI is built only from the tag's database, schema, name and value. Nothing
      // about the tagged object goes into it; the object is linked through tagsObject below.
      SnowflakeTagValueIriParameters tagValueIriParameters =
          SnowflakeTagValueIriParameters.builder()
              .context(tagDatabaseAsset.getContext())
              .subcontext(tagDatabaseAsset.getSubContext())
              .databaseLocation(tagDatabaseAsset.getLocation())
              .databaseId(tagDatabaseAsset.getId())
              .schema(tagInfo.getTagSchema())
              .tag(tagInfo.getTagName())
              .tagValue(tagInfo.getTagValue())
              .build();
      SnowflakeTagValueMint tagValueMint =
          (SnowflakeTagValueMint) mintFactory.getMintFor(SnowflakeTagValueIriParameters.class);
      SnowflakeTagValue tagValue =
          snowflakeGenerator.generateSnowflakeTagValue(tagValueIriParameters, tagValueMint);
      Resource tagValueResource = addToCatalog(tagValue);
      // Local id: just the tag value resource name
      getCatalogModel().add(tagValueResource, KosTerms.localId, tagValueResource.getLocalName());
      // Tags object: the resource toward which the tag is directed
      getCatalogModel().add(tagValueResource, SnowflakeKosTerms.tagsObject, databaseObjectResource);
      // This tag value line is for tag: (link to tag)
      getCatalogModel().add(tagValueResource, SnowflakeKosTerms.forTag, tagResource);
      // Value: the value of the tag for this object
      addNullableStringLiteralToModel(
          tagValueResource, SnowflakeKosTerms.value, tagInfo.getTagValue());
    } else {
      getEventReporter()
          .reportWarning(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "Could not catalog tag value for TAG_ID %s due to unrecognized domain %s or an object component (db, schema, table, or column) being null"
                  .formatted(tagInfo.getTagId(), tagInfo.getDomain()));
    }
  }

  private void catalogTagDatabaseResource(
      KosTerms.StatefulGenerator generator,
      TagInfo tagInfo,
      DatabaseAsset tagDatabaseAsset,
      Resource tagSchemaResource,
      MintFactory mintFactory,
      SnowflakeConfig config) {

    Database tagDatabase = generateDatabase(generator, tagDatabaseAsset, mintFactory, config);
    tagDatabase.emit();
    Resource tagDatabaseResource = tagDatabase.getWrappedResource();
    // Local ID: name of the database where the tag lives
    getCatalogModel().add(tagDatabaseResource, KosTerms.localId, tagInfo.getTagDatabase());
    // Schema that this database has: the name of a schema in which the tag lives
    getCatalogModel().add(tagDatabaseResource, KosTerms.hasSchema, tagSchemaResource);
  }

  private Resource catalogTagSchemaResource(
      KosTerms.StatefulGenerator generator,
      TagInfo tagInfo,
      DatabaseAsset tagDatabaseAsset,
      Resource tagResource,
      MintFactory mintFactory,
      SnowflakeConfig config) {
    DatabaseSchema tagSchema =
        generateDatabaseSchema(
            generator,
            tagDatabaseAsset,
            tagInfo.getTagSchema(),
            mintFactory,
            config);
    tagSchema.emit();
    Resource tagSchemaResource = tagSchema.getWrappedResource();
    // Schema containing the tag: the property linking a schema to a tag
    getCatalogModel().add(tagSchemaResource, SnowflakeKosTerms.containsTag, tagResource);
    // Local ID: name of the schema where this tag lives
    getCatalogModel().add(tagSchemaResource, KosTerms.localId, tagInfo.getTagSchema());
    return tagSchemaResource;
  }

  private Resource catalogTagResource(
      TagInfo tagInfo, DatabaseAsset tagDatabaseAsset, String iriBase, MintFactory mintFactory) {
    return catalogTagResource(
        tagDatabaseAsset,
        tagInfo.getTagDatabase(),
        tagInfo.getTagSchema(),
        tagInfo.getTagName(),
        tagInfo.getTagComment(),
        iriBase,
        mintFactory);
  }

  /**
   * Builds the tag IRI from the tag's database asset, schema and name, then adds description,
   * title and local id. A null comment adds no description.
   */
  private Resource catalogTagResource(
      DatabaseAsset tagDatabaseAsset,
      String tagDatabase,
      String tagSchema,
      String tagName,
      String tagComment,
      String iriBase,
      MintFactory mintFactory) {
    SnowflakeKosTerms.StatefulGenerator generator =
        SnowflakeKosTerms.statefulGenerator(getCatalogModel(), iriBase);
    SnowflakeTagIriParameters tagIriParameters =
        SnowflakeTagIriParameters.builder()
            .context(tagDatabaseAsset.getContext())
            .subcontext(tagDatabaseAsset.getSubContext())
            .databaseLocation(tagDatabaseAsset.getLocation())
            .databaseId(tagDatabaseAsset.getId())
            .schema(tagSchema)
            .tag(tagName)
            .build();
    SnowflakeTagMint tagMint =
        (SnowflakeTagMint) mintFactory.getMintFor(SnowflakeTagIriParameters.class);
    SnowflakeTag tag = generator.generateSnowflakeTag(tagIriParameters, tagMint);
    Resource tagResource = addToCatalog(tag);
    // Description: comment attached to this tag
    addNullableStringLiteralToModel(tagResource, KosTerms.description, tagComment);
    // Title: database.schema.tag
    getCatalogModel()
        .add(tagResource, KosTerms.title, tagDatabase + "." + tagSchema + "." + tagName);
    // Local ID: name of the tag
    getCatalogModel().add(tagResource, KosTerms.localId, tagName);
    return tagResource;
  }

  /**
   * Modifies ordinary getMetadataResultSetString behavior to catch a driver exception we were
   * getting from Snowflake in case we try to examine a field that is a type unknown to the driver.
   *
   * @param resultSet result set to examine
   * @param objectName name of the object to attempt to get as a string
   * @return resulting string value, or null if the driver bombed on the query
   * @throws SQLException if something other than just the driver bombing causes a generic SQL
   *     exception
   */
  @Override
  protected String getMetadataResultSetString(ResultSet resultSet, String objectName)
      throws SQLException {
    String ret = null;
    try {
      // Only IllegalArgumentException is turned into a warning and a null result. A SQLException
      // still propagates to the caller.
      ret = resultSet.getString(objectName);
    } catch (IllegalArgumentException e) {
      getEventReporter()
          .reportWarning(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "Caught Snowflake driver exception "
                  + e.getClass().getName()
                  + " in attempting to get value of object "
                  + objectName
                  + " from a Snowflake metadata result set. Returned value will be null.");
    }
    return ret;
  }
}
