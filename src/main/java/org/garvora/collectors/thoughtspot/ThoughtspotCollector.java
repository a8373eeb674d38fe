/*
 * Catalogs a ThoughtSpot instance into an RDF model. Answers, liveboards, logical columns, logical
 * tables or worksheets, formulas and tags become catalog resources, and the database tables behind
 * logical tables become physical database, schema, table and column resources. collectDetail
 * drives the run: it lists every object type through ThoughtspotApi, resolves authors to agent
 * resources, and then calls one collect method per object type in a fixed order. Logical columns
 * and table columns record their ThoughtSpot sources in a shared map keyed by column id, and a
 * final pass turns that map into selectsDataFrom lineage, with placeholders for sources that were
 * never listed. Connections are looked up once per data source and reused across tables, and
 * formula columns are rendered to text by walking their expression tree.
 */
package org.garvora.collectors.thoughtspot;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Streams;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.BigQueryKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.ThoughtspotKosTerms;
import org.garvora.ThoughtspotKosTerms.StatefulGenerator;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.snowflake.SnowflakeUtil;
import org.garvora.collectors.thoughtspot.model.Answer;
import org.garvora.collectors.thoughtspot.model.Connection;
import org.garvora.collectors.thoughtspot.model.ConnectionConfiguration;
import org.garvora.collectors.thoughtspot.model.ConnectionDetails;
import org.garvora.collectors.thoughtspot.model.ContainedLogicalColumn;
import org.garvora.collectors.thoughtspot.model.DependentObject;
import org.garvora.collectors.thoughtspot.model.DependentObjectByType;
import org.garvora.collectors.thoughtspot.model.Expression;
import org.garvora.collectors.thoughtspot.model.Liveboard;
import org.garvora.collectors.thoughtspot.model.LogicalColumn;
import org.garvora.collectors.thoughtspot.model.LogicalTable;
import org.garvora.collectors.thoughtspot.model.MetadataHeader;
import org.garvora.collectors.thoughtspot.model.Source;
import org.garvora.collectors.thoughtspot.model.SqlQuery;
import org.garvora.collectors.thoughtspot.model.TableMappingInfo;
import org.garvora.collectors.thoughtspot.model.ThoughtspotTag;
import org.garvora.collectors.thoughtspot.model.User;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.events.LogbackEventReporter;
import org.garvora.generator.KosValidationException;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseSchema;
import org.garvora.mint.MintFactory;
import org.garvora.thoughtspot.ThoughtspotAnswer;
import org.garvora.thoughtspot.ThoughtspotFormula;
import org.garvora.thoughtspot.ThoughtspotLiveboard;
import org.garvora.thoughtspot.ThoughtspotLogicalColumn;
import org.garvora.thoughtspot.ThoughtspotLogicalTable;
import org.garvora.thoughtspot.ThoughtspotWorksheet;
import org.garvora.util.RdfUtil;

/**
 * Collector that catalogs information from Thoughtspot causing lineage to be
 * associated between worksheets, logical tables, logical columns, source
 * columns, tags, liveboards, and answers.
 */
@Slf4j
public class ThoughtspotCollector extends AbstractBaseKosCollector<ThoughtspotCollectorConfig> {

    /**
     * Returned by both getCollectorName and getCollectorCategory, so the collector's name and
     * category are the same string.
     */
    static final String COLLECTOR_NAME = "Thoughtspot";

    /**
     * Maps operator codes from formula expression trees to the text written before, between or
     * after operands. Only codes present here are rendered as operators; buildFormulaText renders
     * every other code as a function call. The map is filled once in the static initializer and
     * only read afterwards.
     */
    private static final Map<String, String> operators = new HashMap<>();
    /**
     * The operator codes whose text follows their single operand, so OP_IS_NULL over a column
     * named Region renders as Region IS NULL rather than IS NULL Region.
     */
    private static final Set<String> postfixOperators;

    static {
        operators.put("OP_PLUS", "+");
        operators.put("OP_MINUS", "-");
        operators.put("OP_TIMES", "*");
        operators.put("OP_DIVIDE", "/");
        operators.put("OP_MOD", "MOD");
        operators.put("OP_EQUALS", "=");
        operators.put("OP_GREATER_THAN", ">");
        operators.put("OP_GREATER_THAN_EQUALS", ">=");
        operators.put("OP_LESS_THAN", "<");
        operators.put("OP_LESS_THAN_EQUALS", "<=");
        operators.put("OP_NOT", "NOT");
        operators.put("OP_AND", "AND");
        operators.put("OP_OR", "OR");
        operators.put("OP_IS_NULL", "IS NULL");
        operators.put("OP_IS_NOT_NULL", "IS NOT NULL");

        postfixOperators = ImmutableSet.of("OP_IS_NULL", "OP_IS_NOT_NULL");
    }

    /**
     * Lombok's NonNull check rejects a null catalog model before it reaches the superclass
     * constructor.
     */
    public ThoughtspotCollector(@NonNull Model catalogModel) {
        super(catalogModel);
    }

    @Override
    protected void setNamespacePrefixes() {
        // Delegates to the base class with the canonical namespace map from ThoughtspotKosTerms.
        setNamespacePrefixes(ThoughtspotKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Loads this collector's ontology individuals from the named Turtle resource through the
        // base class helper.
        return getCollectorOntologyIndividualsInFile("thoughtspot-collector-ontology-individuals.ttl");
    }

    /**
     * Test that connectivity to the requested Thoughtspot instance can be
     * achieved using the specified credentials.
     *
     * @param config the configuration describing the ThoughtSpot instance
     *               to connect to
     * @param mintFactory an IRI minting factory
     * @return always null
     * @throws CollectorException if the connection cannot be established
     */
    @Override
    public KosDryRunResult dryRun(ThoughtspotCollectorConfig config, MintFactory mintFactory) {
        // A Logback-backed reporter for this class is used here instead of the run's event
        // reporter, so dry-run messages go to this class's log.
        EventReporter eventReporter = LogbackEventReporter.forSource(getClass());

        // Built from the same configuration values as in collectDetail, so a dry run uses the same
        // hostname, credentials, retry and timeout settings as a real collection.
        ThoughtspotApi api = new ThoughtspotApi(config.getHostname(), config.getUsername(),
                config.getPassword(), config.getMaxRetries(), config.getRetryDelay(),
                config.getConnectTimeoutMs(), config.getReadTimeoutMs(),
                eventReporter);

        // startup has to run before successfullyStarted is consulted. A failed start surfaces as a
        // CollectorException, not as a returned result.
        api.startup();
        if (api.successfullyStarted()) {
            eventReporter.reportInfo("Connection to Thoughtspot Instance %s was successfully established".formatted(config.getHostname()));
        } else {
            throw new CollectorException("Unable to connect to Thoughtspot.");
        }

        return null;
    }

    @Override
    protected void collectDetail(ThoughtspotCollectorConfig config, MintFactory mintFactory) {
        try {
            // One API client serves every listing and lookup in this run. The author lookup
            // function captures it, and collectLogicalTable receives it for connection searches.
            ThoughtspotApi api = new ThoughtspotApi(config.getHostname(), config.getUsername(),
                config.getPassword(), config.getMaxRetries(), config.getRetryDelay(),
                config.getConnectTimeoutMs(), config.getReadTimeoutMs(),
                getEventReporter());

            // Started before any listing call, in the same way as in dryRun.
            api.startup();

            // Sources are gathered off the columns as they are collected, keyed by column id.
            // Once all columns are collected, the map is iterated to assert lineage between
            // each column and its sources.
            Map<String, Set<Source>> columnSources = new HashMap<>();
            // Caches connections by data source id across all logical tables, so tables that share
            // a data source normally trigger only one connection search between them.
            Map<String, Connection> connections = new HashMap<>();

            // All collect methods share this generator, and the lineage pass relies on
            // coinThoughtspotLogicalColumnIri returning the IRI of columns generated earlier for
            // the same id.
            StatefulGenerator generator = ThoughtspotKosTerms.statefulGenerator(getCatalogModel(),
                            config.getIriBase());

            // Every listing is fetched before anything is cataloged, because the author map below
            // needs the headers of all five object types at once.
            List<Liveboard> liveboards = api.listLiveboards();
            List<LogicalColumn> logicalColumns = api.listLogicalColumns();
            List<Answer> answers = api.listAnswers();
            List<LogicalTable> logicalTables = api.listLogicalTables();
            List<ThoughtspotTag> tags = api.listTags();

            // headers of all collected objects, used to resolve their authors up front
            List<MetadataHeader> headers = Streams.concat(liveboards.stream().map(Liveboard::getMetadataHeader),
                answers.stream().map(Answer::getMetadataHeader),
                logicalColumns.stream().map(LogicalColumn::getMetadataHeader),
                logicalTables.stream().map(LogicalTable::getMetadataHeader),
                tags.stream().map(ThoughtspotTag::getMetadataHeader))
                    .toList();

            // Pre-resolves every distinct author id so that repeated authors share one agent
            // resource. Modifier ids that never appear as an author are resolved later, on demand,
            // by userAgentFunction.
            Map<String, Resource> idToAuthorMap = buildIdToAgentMap(api, headers);

            // Maps a user id to an agent resource. A null id gives null, an id already in the map
            // gives its prebuilt agent, and any other id gets a new agent built from searchUser.
            // If the search finds no user with an id, the mapping function returns null.
            // HashMap.computeIfAbsent then records nothing, so the same id is searched again on
            // its next use.
            Function<String, Resource> userAgentFunction = id -> {
                Resource ret = null;
                if (id != null) {
                    ret = idToAuthorMap.computeIfAbsent(id, k -> {
                        Resource newResource = null;
                        User user = api.searchUser(id);
                        if (user != null && user.getId() != null) {
                            // Unlike buildIdToAgentMap, the local id comes from the found user
                            // rather than the requested id, and the title comes only from the
                            // search result.
                            Resource authorAgentResource = getCatalogModel().createResource();
                            getCatalogModel().add(authorAgentResource, RDF.type, KosTerms.Agent);
                            addNullableStringLiteralToModel(authorAgentResource, KosTerms.localId, user.getId());

                            addNullableStringLiteralToModel(authorAgentResource, KosTerms.title, user.getDisplayName());
                            newResource = authorAgentResource;
                        }
                        return newResource;
                    });
                }
                return ret;
            };

            // The order of these passes decides what each one can link to. The lineage pass at the
            // end has to follow both column passes, because it reads the source map they fill.
            getEventReporter().reportInfo("Cataloging answers");
            for (Answer answer : answers) {
                // The configured hostname is passed so that answers and liveboards get external
                // links into the ThoughtSpot UI.
                collectAnswer(generator, config.getHostname(), answer, userAgentFunction);
            }

            getEventReporter().reportInfo("Cataloging liveboards");
            for (Liveboard liveboard : liveboards) {
                collectLiveboard(generator, config.getHostname(), liveboard, userAgentFunction);
            }

            getEventReporter().reportInfo("Cataloging logical columns");
            for (LogicalColumn logicalColumn : logicalColumns) {
                // This pass and the table pass both add to columnSources. A column id that is
                // listed here and also contained in a table ends up with the union of both source
                // sets.
                collectLogicalColumn(generator, logicalColumn, userAgentFunction, columnSources);
            }

            getEventReporter().reportInfo("Cataloging logical tables");
            for (LogicalTable logicalTable : logicalTables) {
                // Receives the API and the connection cache because a table backed by a database
                // also catalogs the physical database, schema, table and mapped columns.
                collectLogicalTable(config, generator, api, logicalTable, userAgentFunction, columnSources, connections);
            }

            getEventReporter().reportInfo("Cataloging tags");
            for (ThoughtspotTag tag : tags) {
                // Tags are cataloged last, but earlier passes already referenced them through tag
                // IRIs coined from the same metadata ids.
                collectTag(generator, tag, userAgentFunction);
            }

            getEventReporter().reportInfo("Cataloging logical column lineage");
            // Source columns that were not returned by the listings get a minimal logical
            // column and table cataloged for them before the lineage is asserted.
            columnSources.forEach((columnId, sourceColumns) -> sourceColumns.forEach(sourceColumn -> {
                // any source column collected from the listings is a key of the column sources map
                if (!columnSources.containsKey(sourceColumn.getColumnId())) {
                    // we are assuming that if the column is missing, its table is missing as well
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, String.format(
                            "Source column %s (%s) was not found in the column and table data returned by thoughtspot. The current credentials may not have permissions for this column. Some properties will be missing for this column.",
                            sourceColumn.getColumnName(), sourceColumn.getColumnId()), null, getClass());
                    // A source column counts as unlisted when its id is not a key of
                    // columnSources. Both column passes store every collected id as a key, even
                    // with no sources, so this test separates listed columns from unlisted ones.
                    // For an unlisted column, a logical table and column are generated that carry
                    // only the titles from the Source record.
                    ThoughtspotLogicalTable tableGenerator = generator
                            .generateThoughtspotLogicalTable(sourceColumn.getTableId());
                    tableGenerator.title(sourceColumn.getTableName());
                    ThoughtspotLogicalColumn columnGenerator = generator
                            .generateThoughtspotLogicalColumn(sourceColumn.getColumnId());
                    columnGenerator.title(sourceColumn.getColumnName());

                    try {
                        // The containment checks stop a placeholder from being validated and
                        // emitted twice when several columns share the same missing source column
                        // or table. The first encounter catalogs it, and later ones only add
                        // triples.
                        if (!catalogModel.containsResource(columnGenerator.getWrappedResource())) {
                            columnGenerator.validate().addToCatalog(getCatalogResource(), getCollectorResource())
                                    .emit();
                        }
                        if (!catalogModel.containsResource(tableGenerator.getWrappedResource())) {
                            tableGenerator.validate().addToCatalog(getCatalogResource(), getCollectorResource())
                                    .emit();
                        }
                        // The hasColumn link is added on every encounter; a Jena model holds each
                        // statement once, so repeats leave it unchanged.
                        catalogModel.add(tableGenerator.getWrappedResource(), KosTerms.hasColumn,
                                columnGenerator.getWrappedResource());
                    } catch (KosValidationException e1) {
                        // A validation failure here is reported and the pass moves on to the next
                        // source. Failures inside the collect methods behave differently: they
                        // reach the outer catch and end the run.
                        getEventReporter()
                                .reportEvent(KosCollectorEvent.builder()
                                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                                        .message("An error occurred cataloging a source column")
                                        .recommendedAction("See the log for more information.")
                                        .throwable(e1).build());
                    }
                }

                // Asserts lineage from the collected column to its source, with both looked up by
                // coined logical column IRI. This runs for listed and unlisted sources alike, so
                // every Source in the map yields one selectsDataFrom statement.
                catalogModel.add(catalogModel.getResource(generator.coinThoughtspotLogicalColumnIri(columnId)),
                        KosTerms.selectsDataFrom, catalogModel
                                .getResource(generator.coinThoughtspotLogicalColumnIri(sourceColumn.getColumnId())));
            }));

        } catch (KosValidationException e) {
            // A validation error from any collect pass ends the run. The exception's error
            // messages are joined with commas to form the CollectorException message.
            throw new CollectorException(Joiner.on(",").join(e.getErrors()));
        }
    }

    /**
     * Create an agent resource for each distinct author of the given headers, looking up
     * the display name when the header does not carry one.
     *
     * @param api the api used to look up users
     * @param headers the headers to enumerate
     * @return the resulting map of user ID to agent resource
     */
    private Map<String, Resource> buildIdToAgentMap(ThoughtspotApi api, List<MetadataHeader> headers) {
        Map<String, Resource> out = new HashMap<>();
        for (MetadataHeader header : headers) {
            String authorId = header.getAuthor();
            // Headers without an author are skipped. Ids already seen are also skipped, so
            // duplicate authors share the first agent resource created for them.
            if (authorId != null && !out.containsKey(authorId)) {
                // The agent is created and keyed by the header's author id whether or not the user
                // lookup below succeeds.
                Resource authorAgentResource = getCatalogModel().createResource();
                getCatalogModel().add(authorAgentResource, RDF.type, KosTerms.Agent);
                addNullableStringLiteralToModel(authorAgentResource, KosTerms.localId, authorId);
                String displayName = header.getAuthorDisplayName();
                // The user search runs only when the header lacks a display name, so headers that
                // carry one cost no API call. A null search result leaves the display name null.
                if (displayName == null) {
                    User user = api.searchUser(authorId);
                    if (user != null) {
                        displayName = user.getDisplayName();
                    }
                }
                addNullableStringLiteralToModel(authorAgentResource, KosTerms.title, displayName);
                out.put(authorId, authorAgentResource);
            }
        }
        return out;
    }

    private void collectAnswer(StatefulGenerator generator, String hostname, Answer answer,
            Function<String, Resource> userAgentFunction) throws KosValidationException {
        // Generates the answer resource for its metadata id. Tags are linked by coined IRIs, so
        // the links are made even though tags are cataloged in a later pass.
        ThoughtspotAnswer resource = generator.generateThoughtspotAnswer(answer.getMetadataId());

        resource.hasThoughtspotTag(answer.getMetadataHeader().getTags().stream()
                .map(t -> generator.coinThoughtspotTagIri(t.getMetadataId())).toList())
                .sqlQuery(answer.getSqlQueries().stream().map(SqlQuery::getSqlQuery).toList())
                .title(answer.getMetadataName());

        // Author and last modifier go through the shared lookup function: a null id gives a null
        // agent, and ids seen before reuse the agents built for them.
        resource.createdBy(userAgentFunction.apply(answer.getMetadataHeader().getAuthor()));
        resource.description(answer.getMetadataHeader().getDescription());
        // Zero timestamps are turned into null literals by getNullableZonedDateTimeLiteral.
        resource.lastModified(getNullableZonedDateTimeLiteral(answer.getMetadataHeader().getModified()));
        resource.lastModifiedBy(userAgentFunction.apply(answer.getMetadataHeader().getModifiedBy()));
        resource.created(getNullableZonedDateTimeLiteral(answer.getMetadataHeader().getCreated()));
        // The external link is built from the configured hostname and the answer id under the
        // saved-answer route.
        resource.externalUrl(getAnswerExternalUrl(hostname, answer.getMetadataId()));

        // Validation runs before the resource is added to the catalog and emitted. A
        // KosValidationException propagates to collectDetail and ends the run.
        resource.validate().addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }


    private void collectLiveboard(StatefulGenerator generator, String hostname, Liveboard liveboard,
            Function<String, Resource> userAgentFunction)
            throws KosValidationException {
        // Follows collectAnswer, except for the generated type and the pinboard route used for the
        // external link.
        ThoughtspotLiveboard resource = generator.generateThoughtspotLiveboard(liveboard.getMetadataId());
        resource.hasThoughtspotTag(liveboard.getMetadataHeader().getTags().stream()
                .map(t -> generator.coinThoughtspotTagIri(t.getMetadataId())).toList())
                .sqlQuery(liveboard.getSqlQueries().stream().map(SqlQuery::getSqlQuery).toList())
                .title(liveboard.getMetadataName());
        resource.createdBy(userAgentFunction.apply(liveboard.getMetadataHeader().getAuthor()));
        resource.description(liveboard.getMetadataHeader().getDescription());
        resource.lastModifiedBy(userAgentFunction.apply(liveboard.getMetadataHeader().getModifiedBy()));
        resource.lastModified(getNullableZonedDateTimeLiteral(liveboard.getMetadataHeader().getModified()));
        resource.created(getNullableZonedDateTimeLiteral(liveboard.getMetadataHeader().getCreated()));
        resource.externalUrl(getLiveboardExternalUrl(hostname, liveboard.getMetadataId()));

        resource.validate().addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }

    private void collectTag(StatefulGenerator generator, ThoughtspotTag tag,
            Function<String, Resource> userAgentFunction)
            throws KosValidationException {
        // Written fully qualified because the imported ThoughtspotTag is the API model type read
        // from the listing, while this one is the generated catalog resource.
        org.garvora.thoughtspot.ThoughtspotTag resource = generator.generateThoughtspotTag(tag.getMetadataId());
        // The tagged count comes from the tag's content payload rather than its header.
        resource.taggedCount(tag.getContent().getTaggedCount())
                .title(tag.getMetadataName())
                .description(tag.getMetadataHeader().getDescription())
                .lastModifiedBy(userAgentFunction.apply(tag.getMetadataHeader().getModifiedBy()))
                .lastModified(getNullableZonedDateTimeLiteral(tag.getMetadataHeader().getModified()))
                .created(getNullableZonedDateTimeLiteral(tag.getMetadataHeader().getCreated()));

        resource.validate().addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }

    private void collectLogicalColumn(StatefulGenerator generator, LogicalColumn column,
            Function<String, Resource> userAgentFunction, Map<String, Set<Source>> columnSources)
            throws KosValidationException {
        // Catalogs a column from the logical column listing, then records its sources and links
        // its dependent answers and liveboards to it.
        ThoughtspotLogicalColumn resource = generator.generateThoughtspotLogicalColumn(column.getMetadataId());
        // A precision of -1 is passed on as null instead of -1, while any other value such as 18
        // is passed unchanged.
        resource.hasThoughtspotTag(column.getMetadataHeader().getTags().stream()
                .map(t -> generator.coinThoughtspotTagIri(t.getMetadataId())).toList())
                .isPrimaryKey(column.getLogicalColumnDetail().isPrimaryKey())
                .columnIndex(column.getLogicalColumnDetail().getPosition())
                .columnTypeName(column.getLogicalColumnDetail().getDatatype())
                .columnPrecision(column.getLogicalColumnDetail().getPrecision() == -1 ? null
                        : column.getLogicalColumnDetail().getPrecision())
                .title(column.getMetadataName());

        resource.createdBy(userAgentFunction.apply(column.getMetadataHeader().getAuthor()));
        resource.description(column.getMetadataHeader().getDescription());
        resource.lastModifiedBy(userAgentFunction.apply(column.getMetadataHeader().getModifiedBy()));
        resource.lastModified(getNullableZonedDateTimeLiteral(column.getMetadataHeader().getModified()));
        resource.created(getNullableZonedDateTimeLiteral(column.getMetadataHeader().getCreated()));

        resource.validate().addToCatalog(getCatalogResource(), getCollectorResource()).emit();

        // getOrDefault followed by putIfAbsent makes the column id a key even when the column has
        // no sources; the lineage pass relies on this to tell listed columns from unlisted ones.
        // If the table pass already stored a set for this id, that same set is reused and
        // extended.
        Set<Source> sources = columnSources.getOrDefault(column.getMetadataId(), new HashSet<>());
        columnSources.putIfAbsent(column.getMetadataId(), sources);

        // A null source list adds nothing, but the empty set stays in the map.
        if (column.getLogicalColumnDetail().getSources() != null) {
            sources.addAll(column.getLogicalColumnDetail().getSources());
        }
        // Dependent answers and liveboards are linked to this column with usesDataFrom. Their
        // resources are generated here only to get the resource for each id; they are not
        // validated or emitted at this point.
        DependentObjectByType dependents = column.getDependentObjects();
        if (dependents != null) {
            // Question answer books are treated as answers, and pinboard answer books as
            // liveboards.
            if (dependents.getQuestionAnswerBooks() != null) {
                for (DependentObject answerObj : dependents.getQuestionAnswerBooks()) {
                    ThoughtspotAnswer answerGenerator = generator.generateThoughtspotAnswer(answerObj.getId());
                    catalogModel.add(answerGenerator.getWrappedResource(),
                            KosTerms.usesDataFrom, resource.getWrappedResource());
                }
            }

            if (dependents.getPinboardAnswerBooks() != null) {
                for (DependentObject liveboardObj : dependents.getPinboardAnswerBooks()) {
                    ThoughtspotLiveboard liveboardGenerator = generator
                            .generateThoughtspotLiveboard(liveboardObj.getId());
                    catalogModel.add(liveboardGenerator.getWrappedResource(),
                            KosTerms.usesDataFrom, resource.getWrappedResource());
                }
            }
        }
    }

    /**
     * Render a formula expression tree as formula text.
     *
     * @param expression the root of the expression tree
     * @return the formula text
     */
    private String buildFormulaText(Expression expression) {
        // A column reference renders as the referenced column's header name, so a reference to a
        // column named Revenue yields Revenue.
        if ("LOGICAL_COLUMN_REFERENCE".equals(expression.getExprType())) {
            return expression.getLogicalColumn().getHeader().getName();
        } else if ("CONSTANT".equals(expression.getExprType()) && expression.getValue() != null) {
            if ("VARCHAR".equals(expression.getDataType())) {
                return '"' + expression.getValue() + '"';
            }
            return expression.getValue();
        } else if ("CONSTANT".equals(expression.getExprType())) {
            return "NULL";
        } else if (expression.getAggr() != null) {
            return expression.getAggr().toLowerCase() + "(" + Joiner.on(", ")
                    .join(expression.getChildren().stream().map(this::buildFormulaText).toList()) + ")";
        } else if (expression.getOper() != null) {
            String oper = expression.getOper();
            // A known operator with two children renders infix: OP_PLUS over Revenue and the
            // constant 10 gives Revenue + 10. Children are rendered recursively and no parentheses
            // are added, so nesting does not show in the text.
            if (isOperator(oper) && expression.getChildren().size() == 2) {
                return buildFormulaText(expression.getChildren().get(0))
                        + " " + textForOperator(oper) + " "
                        + buildFormulaText(expression.getChildren().get(1));
            } else if (isOperator(oper) && expression.getChildren().size() == 1
                    && isPostfixOperator(oper)) {
                // A known postfix operator with one child puts its text after the operand:
                // OP_IS_NOT_NULL over Region gives Region IS NOT NULL.
                return buildFormulaText(expression.getChildren().get(0))
                        + " " + textForOperator(oper);
            } else if (isOperator(oper) && expression.getChildren().size() == 1) {
                // Any other known operator with one child renders prefix: OP_NOT over a column
                // named Active gives NOT Active.
                return textForOperator(oper) + " "
                        + buildFormulaText(expression.getChildren().get(0));
            } else {
                // Everything else renders as a function call named by buildFunctionName. This
                // includes known operators with any other child count, so OP_AND with three
                // children becomes and(a, b, c), and OP_DATE_YEAR over Order Date gives year(Order
                // Date).
                return buildFunctionName(oper).toLowerCase() + "(" + Joiner.on(", ")
                        .join(expression.getChildren().stream().map(this::buildFormulaText).toList()) + ")";
            }
        } else {
            // A node that is none of a reference, a constant, an aggregation or an operator
            // renders as an ellipsis.
            return "...";
        }
    }

    private String buildFunctionName(String oper) {
        // Strips the first matching prefix, checking the typed prefixes before plain OP_.
        // Otherwise OP_DATE_YEAR would give date_year instead of year. OP_TEXT_CONCAT gives
        // concat, OP_IF gives if, and a code without OP_, such as SQRT, gives sqrt.
        if (oper.startsWith("OP_DATE_")) {
            return oper.substring("OP_DATE_".length()).toLowerCase();
        } else if (oper.startsWith("OP_TEXT_")) {
            return oper.substring("OP_TEXT_".length()).toLowerCase();
        } else if (oper.startsWith("OP_NUMBER_")) {
            return oper.substring("OP_NUMBER_".length()).toLowerCase();
        } else if (oper.startsWith("OP_")) {
            return oper.substring("OP_".length()).toLowerCase();
        } else {
            return oper.toLowerCase();
        }
    }

    private boolean isPostfixOperator(String oper) {
        return postfixOperators.contains(oper);
    }

    private boolean isOperator(String oper) {
        return operators.containsKey(oper);
    }

    private String textForOperator(String oper) {
        // Returns null for unknown codes; buildFormulaText only calls it after isOperator has
        // accepted the code.
        return operators.get(oper);
    }

    private void collectLogicalTable(ThoughtspotCollectorConfig config, StatefulGenerator generator,
            ThoughtspotApi api, LogicalTable table, Function<String, Resource> userAgentFunction,
            Map<String, Set<Source>> columnSources, Map<String, Connection> connections)
            throws KosValidationException {
        // The contained columns feed both the table's hasColumn list and the per-column cataloging
        // below.
        List<ContainedLogicalColumn> columns = table.getContent().getColumns();

        // Header type WORKSHEET selects a worksheet resource, and any other type is cataloged as a
        // logical table. Either way the resource gets the same tags, columns, title, agents and
        // timestamps.
        if (table.getMetadataHeader().getType().equals("WORKSHEET")) {
            ThoughtspotWorksheet
                resource = generator.generateThoughtspotWorksheet(table.getMetadataId());
            resource.hasThoughtspotTag(table.getMetadataHeader().getTags().stream()
                    .map(t -> generator.coinThoughtspotTagIri(t.getMetadataId())).toList())
                    .hasColumn(columns.stream().map(child -> generator
                            .coinThoughtspotLogicalColumnIri(child.getMetadataHeader().getId())).toList())
                    .title(table.getMetadataName());

            resource.createdBy(userAgentFunction.apply(table.getMetadataHeader().getAuthor()));
            resource.lastModifiedBy(userAgentFunction.apply(table.getMetadataHeader().getModifiedBy()));
            resource.description(table.getMetadataHeader().getDescription());
            resource.lastModified(getNullableZonedDateTimeLiteral(table.getMetadataHeader().getModified()));
            resource.created(getNullableZonedDateTimeLiteral(table.getMetadataHeader().getCreated()));

            resource.validate().addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        } else {
            ThoughtspotLogicalTable resource = generator.generateThoughtspotLogicalTable(table.getMetadataId());
            resource.hasThoughtspotTag(table.getMetadataHeader().getTags().stream()
                    .map(t -> generator.coinThoughtspotTagIri(t.getMetadataId())).toList())
                    .hasColumn(columns.stream().map(child -> generator
                            .coinThoughtspotLogicalColumnIri(child.getMetadataHeader().getId())).toList())
                    .title(table.getMetadataName());

            resource.createdBy(userAgentFunction.apply(table.getMetadataHeader().getAuthor()));
            resource.description(table.getMetadataHeader().getDescription());
            resource.lastModifiedBy(userAgentFunction.apply(table.getMetadataHeader().getModifiedBy()));
            resource.lastModified(getNullableZonedDateTimeLiteral(table.getMetadataHeader().getModified()));
            resource.created(getNullableZonedDateTimeLiteral(table.getMetadataHeader().getCreated()));

            resource.validate().addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        }

        // A second generator, from the general terms, mints the physical database column resources
        // for this table's mapped columns.
        KosTerms.StatefulGenerator kosGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

        // These stay null when the table has no database source info or its connection search
        // returns null. catalogColumnSource then returns null, and each mapped column gets a
        // lineage warning.
        DatabaseAsset databaseAsset = null;
        CanonicalizedDatabaseIdentifiers dbIdentifiers = null;
        DatabaseTypeUtil.DatabaseTypeInfo dbType = null;
        JdbcCollectorContext jdbcCollectorContext = null;
        if (table.hasDatabaseSourceInfo()) {
            TableMappingInfo tableInfo = table.getContent().getLogicalTableContent().getTableMappingInfo();
            // The cache is keyed by data source id. computeIfAbsent does not store a null search
            // result, so a missing connection is searched again for the next table that uses it.
            Connection connection = connections.computeIfAbsent(table.getContent().getDataSourceId(),
                    c -> api.searchConnection(table.getContent().getDataSourceId()));

            if (connection != null) {
                // The database type may be null. In that case no JDBC context is chosen and the
                // identifiers pass through unconverted.
                dbType = connection.getDatabaseType(getEventReporter());

                jdbcCollectorContext = (dbType != null) ? JdbcCollectorContext.Factory.INSTANCE.getContextFor(dbType.getDatabaseTypeResource()) : null;
                // Names are canonicalized before any physical resource is minted, so the table and
                // each of its mapped columns use names converted by the same rules.
                dbIdentifiers = canonicalizeDatabaseIdentifiers(jdbcCollectorContext, tableInfo);
                databaseAsset = collectDatabaseResources(config, connection, dbType, dbIdentifiers);
            }
        }
        for (ContainedLogicalColumn column : columns) {
            ThoughtspotFormula formula = null;
            String id = column.getMetadataHeader().getId();
            // A formula column gets a formula resource whose text is rendered from its derivation
            // expression. Other columns pass a null formula to implementedAs.
            if ("FORMULA".equals(column.getOptionalType())) {
                String formulaText = buildFormulaText(column.getDerivationExpr());
                formula = generator.generateThoughtspotFormula(id);
                formula.formulaText(formulaText)
                        .title(column.getMetadataHeader().getName());

                formula.lastModifiedBy(userAgentFunction.apply(column.getMetadataHeader().getModifiedBy()));
                formula.lastModified(getNullableZonedDateTimeLiteral(column.getMetadataHeader().getModified()));
                formula.created(getNullableZonedDateTimeLiteral(column.getMetadataHeader().getCreated()));

                formula.validate().addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            }
            // Generated for the same id the logical column pass uses, so both passes describe the
            // column under one coined IRI.
            ThoughtspotLogicalColumn resource = generator.generateThoughtspotLogicalColumn(id);
            resource.implementedAs(formula)
                    .hasThoughtspotTag(column.getMetadataHeader().getTags().stream()
                            .map(t -> generator.coinThoughtspotTagIri(t.getMetadataId())).toList())
                    .isPrimaryKey(column.isPrimaryKey())
                    .columnIndex(column.getPosition())
                    .columnTypeName(column.getDataType())
                    .columnPrecision(column.getPrecision() == -1 ? null : column.getPrecision())
                    .title(column.getMetadataHeader().getName());

            resource.createdBy(userAgentFunction.apply(column.getMetadataHeader().getAuthor()));
            resource.description(column.getMetadataHeader().getDescription());
            resource.lastModifiedBy(userAgentFunction.apply(column.getMetadataHeader().getModifiedBy()));
            resource.lastModified(getNullableZonedDateTimeLiteral(column.getMetadataHeader().getModified()));
            resource.created(getNullableZonedDateTimeLiteral(column.getMetadataHeader().getCreated()));

            resource.validate().addToCatalog(getCatalogResource(), getCollectorResource()).emit();

            // Only columns whose mapping names a physical column get a direct selectsDataFrom link
            // to a database column. Other columns rely on the ThoughtSpot sources recorded below.
            if (column.getColumnMappingInfo() != null && column.getColumnMappingInfo().getColumnName() != null) {
                // NB: catalog source in database

                Resource sourceResource = catalogColumnSource(config, databaseAsset, kosGenerator, jdbcCollectorContext, dbType, dbIdentifiers, column.getColumnMappingInfo().getColumnName());
                // A null result means no database asset was built for this table, for example when
                // the connection, its type details or its location were missing.
                if (sourceResource == null) {
                    getEventReporter()
                        .reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, String.format(
                                "Unable to catalog source information for column %s, some source details were missing or did not match the expected configuration key/value pairs",
                                column.getMetadataHeader().getName()), null, getClass());
                } else {
                    catalogModel.add(resource.getWrappedResource(), KosTerms.selectsDataFrom, sourceResource);
                }
            }

            // The same merge as in collectLogicalColumn: the id becomes a key even without
            // sources, and sources from both passes accumulate in one set.
            Set<Source> sources = columnSources.getOrDefault(id, new HashSet<>());
            columnSources.putIfAbsent(id, sources);
            if (column.getSources() != null) {
                sources.addAll(column.getSources());
            }
        }
    }

    private CanonicalizedDatabaseIdentifiers canonicalizeDatabaseIdentifiers(JdbcCollectorContext jdbcCollectorContext, TableMappingInfo tableInfo) {
        // Each of the three names is converted separately, so a null context leaves all three as
        // they appear in the table mapping.
        String databaseName = canonicalizeLiteral(jdbcCollectorContext, tableInfo.getDatabaseName());
        String schema = canonicalizeLiteral(jdbcCollectorContext, tableInfo.getSchemaName());
        String tableName = canonicalizeLiteral(jdbcCollectorContext, tableInfo.getTableName());

        return CanonicalizedDatabaseIdentifiers.builder()
                .databaseName(databaseName)
                .schemaName(schema)
                .tableName(tableName)
                .build();
    }

    private String canonicalizeLiteral(JdbcCollectorContext jdbcCollectorContext, String literal) {
        // Without a JDBC context the literal is returned unchanged. With one, its literal
        // identifier converter decides the canonical form.
        return (jdbcCollectorContext != null) ? jdbcCollectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(literal) : literal;
    }

    /**
     * Carries the canonicalized database, schema and table names from collectLogicalTable to
     * collectDatabaseResources and catalogColumnSource. Lombok generates the accessors, equality,
     * toString and the builder used by canonicalizeDatabaseIdentifiers.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @Builder
    private static class CanonicalizedDatabaseIdentifiers {
        private String databaseName;
        private String schemaName;
        private String tableName;
    }

    /**
     * Catalog the database, schema and table resources for the table the given connection
     * points to.
     *
     * @param config the collector configuration
     * @param connection the Thoughtspot connection holding the table
     * @param dbType the database type of the connection, may be null
     * @param databaseIdentifiers the canonicalized database, schema and table names
     * @return the database asset, or null when the database location could not be determined
     */
    public DatabaseAsset collectDatabaseResources(ThoughtspotCollectorConfig config, Connection connection, DatabaseTypeUtil.DatabaseTypeInfo dbType, CanonicalizedDatabaseIdentifiers databaseIdentifiers) {
        // Without connection details or a parsed configuration, nothing is cataloged and null is
        // returned.
        ConnectionConfiguration connectionConfig = connection.getDetails() != null ? connection.getDetails().getParsedConfiguration() : null;

        DatabaseAsset databaseAsset = null;
        if (connectionConfig != null) {
            ConnectionDetails connectionDetails = connection.getDetails();
            // BigQuery changes both how the location is found and how names map: the location is
            // the project id, and ThoughtSpot's schema name acts as the dataset.
            boolean isBigQuery = false;

            String location = null;
            Integer databasePort = null;
            String databaseHost = null;
            // A Snowflake location comes from the account name, expanded to a fully qualified host
            // with Snowflake's default port, not from a configured host.
            if ((dbType != null) && KosTerms.DB_TYPE_SNOWFLAKE.equals(dbType.getDatabaseTypeResource())) {
                String snowflakeAccount = connectionConfig.getAccountName();
                if (snowflakeAccount != null) {
                    databaseHost = SnowflakeUtil.getFullyQualifiedHostName(snowflakeAccount);
                    databasePort = DatabaseTypeUtil.getDatabaseTypeDefaultPort("snowflake");
                    location = AbstractJdbcCollector.getDatabaseLocationForHostAndPort(databaseHost,
                            databasePort);
                } else {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to find snowflake account name from connection details, the related database columns and tables can't be cataloged.", null, getClass());
                }

            } else if ((dbType != null) && KosTerms.DB_TYPE_BIGQUERY.equals(dbType.getDatabaseTypeResource())) {
                isBigQuery = true;
                // For BigQuery, the project id itself is the location, with no host or port.
                String projectId = connectionConfig.getProjectId();
                if (projectId != null) {
                    location = projectId;
                } else {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to determine the project id for BigQuery, the related database columns and tables can't be cataloged.", null, getClass());
                }
            } else {
                // Other types use the configured host and port, falling back to the database
                // type's default port when no port is configured. Without a host, no location is
                // found.
                databaseHost = connectionConfig.getHost();
                databasePort = connectionConfig.getPort();
                if ((databasePort == null) && (dbType != null)) {
                    databasePort = dbType.getDefaultPort();
                }

                if (databaseHost != null) {
                    location = AbstractJdbcCollector.getDatabaseLocationForHostAndPort(databaseHost,
                            databasePort);
                }
            }
            // Without a location nothing is cataloged and null is returned. This warning is
            // reported in addition to any type-specific warning above.
            if (location == null) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection, "Unable to determine database connection information for connection %s with type %s".formatted(connectionDetails.getName(), connectionDetails.getType()), null, getClass());
            } else {
                // For example, a BigQuery mapping with database proj, schema sales and table
                // orders uses sales as the database id and has no schema. The same mapping for any
                // other type uses proj as the database and sales as the schema.
                String dbName = isBigQuery ? databaseIdentifiers.getSchemaName() : databaseIdentifiers.getDatabaseName();
                String schemaName = isBigQuery ? null : databaseIdentifiers.getSchemaName();
                String tableName = databaseIdentifiers.getTableName();

                // The asset records the context, sub-context, location and database id.
                // catalogColumnSource later uses these values to mint column and table resources
                // under the same database.
                databaseAsset = DatabaseAsset.builder()
                        .context(config.getContext())
                        .subContext(config.getSubContext())
                        .location(location)
                        .id(dbName)
                        .name(dbName)
                        .build();

                KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

                // The database resource is keyed by context, sub-context, location and database
                // name. Repeated adds of the same statement from later tables leave the model
                // unchanged.
                var database = generator.generateDatabase(config.getContext(), config.getSubContext(), databaseAsset.getLocation(), databaseAsset.getId());

                var dbResource = addToCatalog(database);
                catalogModel.add(dbResource, KosTerms.localId, dbName);

                if (dbType != null) {
                    catalogModel.add(dbResource, KosTerms.hasDatabaseType, dbType.getDatabaseTypeResource());
                }

                // The table is keyed by the same values plus the schema and table names; the
                // schema is null for BigQuery.
                var databaseTable = generator.generateDatabaseTable(config.getContext(),
                        config.getSubContext(),
                        databaseAsset.getLocation(),
                        databaseAsset.getId(),
                        schemaName,
                        tableName);
                databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                var tableResource = databaseTable.getWrappedResource();

                catalogModel.add(tableResource, KosTerms.localId, tableName);
                catalogModel.add(dbResource, KosTerms.hasTable, tableResource);

                // Other database types get a connection info node, while BigQuery instead gets
                // project and dataset resources.
                if (!isBigQuery) {
                    addDatabaseConnectionInfoStatements(dbResource, dbName, databaseHost, databasePort);
                } else {
                    BigQueryKosTerms.StatefulGenerator bigQueryGenerator = BigQueryKosTerms
                            .statefulGenerator(catalogModel, config.getIriBase());

                    // The project is keyed by the location, which for BigQuery is the project id,
                    // and the dataset by the project plus the dataset name. The dataset is linked
                    // as derived from the generic database resource and also holds the table.
                    BigqueryProject bigQueryProject = bigQueryGenerator.generateBigqueryProject(location);
                    bigQueryProject.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                    var project = bigQueryProject.getWrappedResource();
                    catalogModel.add(project, KosTerms.localId, location);

                    BigqueryDataset bigqueryDataset = bigQueryGenerator.generateBigqueryDataset(location, dbName);
                    var datasetResource = bigqueryDataset.getWrappedResource();
                    bigqueryDataset.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                    catalogModel.add(datasetResource, KosTerms.localId, dbName);
                    catalogModel.add(project, BigQueryKosTerms.hasDataset, datasetResource);
                    catalogModel.add(datasetResource, BigQueryKosTerms.derivedFrom, dbResource);

                    catalogModel.add(datasetResource, KosTerms.hasTable, tableResource);
                }

                // A schema resource is added only when there is a schema name. That is never the
                // case for BigQuery, and it is also skipped for other databases whose mapping has
                // no schema.
                if (schemaName != null) {
                    DatabaseSchema schema = generator.generateDatabaseSchema(config.getContext(),
                            config.getSubContext(),
                            databaseAsset.getLocation(),
                            databaseAsset.getId(),
                            schemaName);
                    schema.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                    var schemaResource = schema.getWrappedResource();
                    catalogModel.add(schemaResource, KosTerms.localId, schemaName);
                    catalogModel.add(schemaResource, KosTerms.hasTable, tableResource);
                    catalogModel.add(dbResource, KosTerms.hasSchema, schemaResource);
                }
            }
        }
        return databaseAsset;
    }

    private void addDatabaseConnectionInfoStatements(Resource databaseResource, String dbName, String hostname, Integer port) {
        // Every table of a database calls this, so the check keeps the database at a single
        // connection info node instead of a new blank node per table.
        if (!catalogModel.contains(databaseResource, KosTerms.hasDatabaseConnectionInfo)) {
            Resource databaseConnectionResource = catalogModel.createResource();
            catalogModel.add(databaseResource, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
            catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseName, dbName);
            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, hostname);
            addNullableIntLiteralToModel(databaseConnectionResource, KosTerms.databasePort, port);
        }
    }

    private Resource catalogColumnSource(ThoughtspotCollectorConfig config,
            DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator,
            JdbcCollectorContext collectorContext, DatabaseTypeUtil.DatabaseTypeInfo dbType,
            CanonicalizedDatabaseIdentifiers dbIdentifiers, String columnName) {
        Resource columnResource = null;
        // Without a database asset the column cannot be placed, so null is returned and the caller
        // reports a lineage warning.
        if (databaseAsset != null) {
            boolean isBigquery = (dbType != null) && KosTerms.DB_TYPE_BIGQUERY.equals(dbType.getDatabaseTypeResource());
            // BigQuery columns are minted without a schema, matching how collectDatabaseResources
            // minted the table.
            String schemaName = isBigquery ? null : dbIdentifiers.schemaName;
            String tableName = dbIdentifiers.getTableName();

            // The column name is canonicalized with the same context as the table's identifiers,
            // so it follows the same conversion rules as its table.
            columnName = canonicalizeLiteral(collectorContext, columnName);
            DatabaseColumn databaseColumn = generator.generateDatabaseColumn(databaseAsset.getContext(),
                    databaseAsset.getSubContext(), databaseAsset.getLocation(), databaseAsset.getId(),
                    schemaName, tableName, columnName);
            columnResource = addToCatalog(databaseColumn);

            catalogModel.add(columnResource, KosTerms.localId, columnName);

            // The table resource is generated again from the same values collectDatabaseResources
            // used for it, and the hasColumn link attaches the new column to that table.
            Resource tableResource = generator
                    .generateDatabaseTable(config.getContext(), config.getSubContext(),
                            databaseAsset.getLocation(), databaseAsset.getId(), schemaName, tableName)
                    .getWrappedResource();
            catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);
        }
        return columnResource;
    }

    private Literal getAnswerExternalUrl(String baseUrl, String answerId) {
        return getExternalUrl(baseUrl, "saved-answer", answerId);
    }

    private Literal getLiveboardExternalUrl(String baseUrl, String liveboardId) {
        return getExternalUrl(baseUrl, "pinboard", liveboardId);
    }

    private Literal getExternalUrl(String baseUrl, String type, String id) {
        Literal url = null;
        try {
            if (!baseUrl.startsWith("http")) {
                baseUrl = "https://" + baseUrl;
            }
            // The URL is the base followed by /#/, the route type, a slash and the id. For
            // example, type pinboard with id p1 appends /#/pinboard/p1.
            url = RdfUtil.makeAnyUriLiteral(getCatalogModel(), new URL(String.format("%s/#/%s/%s", baseUrl, type, id)));
        } catch (MalformedURLException | URISyntaxException e) {
            // A malformed result is reported and null is returned, which the caller passes to
            // externalUrl without stopping the run.
            getEventReporter()
                .reportEvent(KosCollectorEvent.builder()
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                        .message(
                                "Unable to get external url; provided baseUrl was %s".formatted(baseUrl))
                        .recommendedAction("See the log for more information.").throwable(e).build());
        }
        return url;
    }

    @Override
    protected String getCollectorName() {
        // Uses the same constant as the category.
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorCategory() {
        // Uses the same constant as the collector name.
        return COLLECTOR_NAME;
    }
    
    /**
     * Timestamps are epoch milliseconds. Zero means absent and gives null; any other value becomes
     * an xsd:dateTime typed literal for the calendar in the default time zone.
     */
    private Literal getNullableZonedDateTimeLiteral(long value) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(value);
        return (value != 0L) ? ResourceFactory.createTypedLiteral(calendar) : null;
    }
}
