/*
 * Harvests Talend jobs from a local workspace into the catalog model. It walks the workspace for
 * job .properties files and reads each one as XML into a Job, from which it catalogs a job
 * resource. It then follows the job's process href to the matching .item file. Each node of that
 * file becomes a string map keyed by the node's UNIQUE_NAME, with context variables substituted
 * and gaps filled from any shared connection component. FLOW, MAIN and COMPONENT_OK links between
 * nodes then become sourcedDataFrom triples between database tables, files and S3 buckets, each
 * tagged wasInfluencedBy the job when one was cataloged.
 */
package org.garvora.collectors.talend;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSS3KosTerms;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.TalendLocalKosTerms;
import org.garvora.aws.s3.S3Bucket;
import org.garvora.aws.s3.S3Object;
import org.garvora.collectors.FileContainerAsset;
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.talend.model.AdditionalProperty;
import org.garvora.collectors.talend.model.ComponentConnection;
import org.garvora.collectors.talend.model.ComponentNode;
import org.garvora.collectors.talend.model.ContextGroup;
import org.garvora.collectors.talend.model.ContextParameter;
import org.garvora.collectors.talend.model.ElementParameter;
import org.garvora.collectors.talend.model.Job;
import org.garvora.collectors.talend.model.ProcessItem;
import org.garvora.collectors.talend.model.ProcessType;
import org.garvora.collectors.talend.model.snowflake.SnowflakeConnection;
import org.garvora.collectors.talend.model.snowflake.SnowflakeProperties;
import org.garvora.collectors.talend.model.snowflake.SnowflakeTable;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Column;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.Table;
import org.garvora.mint.MintFactory;
import org.garvora.talend_local.JobIriParameters;
import org.garvora.talend_local.JobMint;

/**
 * Collector for Talend Local.
 */
@Slf4j
public class TalendCollector extends AbstractBaseKosCollector<TalendConfig> {

    static final String COLLECTOR_NAME = "Talend";
    /**
     * A token that starts with this prefix is a variable reference. The rest of the token is
     * looked up verbatim in the selected group's parameters, so context.dbHost looks up dbHost.
     */
    private static final String CONTEXT_VAR_PREFIX = "context.";

    /**
     * Used when the configuration names no context group. It is matched against group names
     * case-insensitively, so a group called default also matches.
     */
    private static final String DEFAULT_CONTEXT_GROUP_NAME = "Default";

    /**
     * Lombok's NonNull makes a null model fail with a NullPointerException before the base
     * constructor runs.
     */
    public TalendCollector( @NonNull Model model ) {

        super( model );
    }

    @Override
    protected String getCollectorCategory() {

        return "Talend";
    }

    @Override
    protected String getCollectorName() {

        return COLLECTOR_NAME;
    }

    /**
     * The S3 prefixes are registered as well because S3 buckets and objects are written into the
     * same catalog as the Talend jobs.
     */
    @Override
    protected void setNamespacePrefixes() {

        setNamespacePrefixes( TalendLocalKosTerms.CANONICAL_NS_MAP, AWSS3KosTerms.CANONICAL_NS_MAP );
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {

        return getCollectorOntologyIndividualsInFile( "talend-collector-ontology-individuals.ttl" );
    }

    /**
     * Only element parameters named here are copied into a component map, under the internal key
     * on the right. Later steps read these keys back by their internal names. SCHEMA_DB and
     * DB_SCHEMA both feed "schema", so if a node carries both, the one later in element order
     * overwrites the earlier one.
     */
    private static final Map<String, String> PARAMETER_MAPPING = Map.ofEntries(
            Map.entry( "HOST", "host" ),
            Map.entry( "PORT", "port" ),
            Map.entry( "TYPE", "type" ),
            Map.entry( "SCHEMA_DB", "schema" ),
            Map.entry( "DB_SCHEMA", "schema" ),
            Map.entry( "DBNAME", "database" ),
            Map.entry( "TABLE", "table" ),
            Map.entry( "CONNECTION", "connection" ),
            Map.entry( "BUCKET", "s3_bucket" ),
            Map.entry( "KEY", "s3_object_key" ),
            Map.entry( "REGION", "region" ),
            Map.entry( "FILENAME", "filename" ),
            Map.entry( "TEMP_DIR", "tempDir" )
    );

    /**
     * Matched as substrings of a component's unique name, not as whole names, so tMap_1 and
     * tFilterRow_2 both count as processing components.
     */
    private static final Set<String> PROCESSING_COMPONENTS = Set.of(
            "Map", "Join", "Filter", "Aggregate"
    );

    /**
     * Links with any other connector name are dropped before lineage is built.
     */
    private static final Set<String> CONNECTOR_NAMES = Set.of( "FLOW", "MAIN", "COMPONENT_OK" );
    /**
     * Only these job additional-property keys are kept; catalogJobProperties reads them back as
     * the created and last-modified dates.
     */
    private static final Set<String> ADDITIONAL_PROPERTIES = Set.of( "created_date", "modified_date" );

    /**
     * Keyed by the component's "type" value, with exact, case-sensitive matching. A type not
     * listed here yields a null resource, which is handed to addNullableResourceToModel.
     */
    private static final Map<String, Resource> currentSupportedDbSources = Map.ofEntries(
            Map.entry( "ORACLE", KosTerms.DB_TYPE_ORACLE ),
            Map.entry( "MYSQL", KosTerms.DB_TYPE_MYSQL ),
            Map.entry( "POSTGRESQL", KosTerms.DB_TYPE_POSTGRESQL ),
            Map.entry( "REDSHIFT", KosTerms.DB_TYPE_REDSHIFT ),
            Map.entry( "SNOWFLAKE", KosTerms.DB_TYPE_SNOWFLAKE ),
            Map.entry( "MSSQL", KosTerms.DB_TYPE_SQLSERVER )
    );

    /**
     * The bracketed milliseconds are optional. Z requires a numeric offset such as +0000, so a
     * value without an offset fails to parse and is reported by getZonedDateTime.
     */
    private static final DateTimeFormatter TALEND_TIMESTAMP_FORMATTER =
            DateTimeFormatter.ofPattern( "yyyy-MM-dd'T'HH:mm:ss[.SSS]Z" );

    static final String JOB_QUALIFIER = "talend-local-job";

    /**
     * Dry run only walks the workspace and reports which .properties and .item files it would use.
     * It parses nothing and writes nothing to the catalog. Any exception is reported as an error,
     * and the method returns null on every path.
     */
    @Override
    public KosDryRunResult dryRun( TalendConfig config, MintFactory mintFactory ) {

        final EventReporter eventReporter = LogbackEventReporter.forSource( this.getClass() );
        eventReporter.reportStatusUpdateInfo( "Running in dry run mode" );
        try {
            // The path is made absolute before checking it. A missing path and a path that is a
            // regular file both lead to the warning branch.
            Path workspaceLocation = Paths.get( config.getWorkspaceLocation() ).toAbsolutePath();

            if ( Files.exists( workspaceLocation ) && Files.isDirectory( workspaceLocation ) ) {
                eventReporter.reportInfo( "Collecting job .properties and .item files from workspace location: " +
                        config.getWorkspaceLocation() );

                // The try-with-resources closes the directory stream that Files.walk opens. The
                // walk descends into every subdirectory.
                try ( Stream<Path> paths = Files.walk( workspaceLocation ) ) {
                    List<Path> jobxmls = paths.filter( Files::isRegularFile )
                            .filter( path -> path.toString()
                                    .endsWith( ".item" ) || path.toString().endsWith( ".properties" ) )
                            .toList();

                    if ( jobxmls.isEmpty() ) {
                        eventReporter.reportStatusUpdateInfo(
                                "No job .properties or .item files found in workspace location: " +
                                        config.getWorkspaceLocation() );
                    }
                    else {
                        eventReporter.reportStatusUpdateInfo(
                                "List of job .properties and .item files for harvesting job properties and lineage: " +
                                        jobxmls );
                    }
                }
            }
            else {
                eventReporter.reportWarning( "Talend workspace location is not a directory: " +
                        config.getWorkspaceLocation() );
            }

        }
        catch ( Exception e ) {
            eventReporter.reportError( KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Dry Run failed.", "See the log for more information.", e );
        }
        return null;
    }

    /**
     * The only collection step is harvesting job files. Everything else is reached from
     * collectJobXmls.
     */
    @Override
    protected void collectDetail( TalendConfig config, MintFactory mintFactory ) throws Exception {

        collectJobXmls( config, mintFactory );
    }

    /**
     * Only .properties files drive harvesting. The .item files are reached only through the
     * process href inside a .properties file, so an .item file with no referring .properties file
     * is never read.
     */
    private void collectJobXmls( TalendConfig config, MintFactory mintFactory ) throws IOException {

        Path workspaceLocation = Paths.get( config.getWorkspaceLocation() ).toAbsolutePath();

        if ( Files.exists( workspaceLocation ) && Files.isDirectory( workspaceLocation ) ) {
            getEventReporter().reportInfo(
                    "Collecting job .properties from workspace location: " + config.getWorkspaceLocation() );

            try ( Stream<Path> paths = Files.walk( workspaceLocation ) ) {
                // Files are handled in walk order. An IOException inside one file is reported in
                // harvestJobProperties and the walk continues. A runtime exception, however,
                // leaves the forEach and ends the walk.
                paths.filter( Files::isRegularFile )
                        .filter( path -> path.toString().endsWith( ".properties" ) )
                        .forEach( path -> {
                            getEventReporter().reportInfo( "Harvesting job properties from file: " + path );
                            harvestJobProperties( path, config, mintFactory );
                        } );
            }
        }
        else {
            getEventReporter().reportWarning(
                    "Talend workspace location is not a directory: " + config.getWorkspaceLocation() );
        }
    }

    /**
     * Reads one job descriptor and catalogs the job resource first, so that lineage from the
     * linked .item file can refer to it. If the descriptor lacks an id or a name, the job resource
     * is null. Lineage is still harvested in that case, just without the wasInfluencedBy link.
     */
    private void harvestJobProperties( Path path, TalendConfig config, MintFactory mintFactory ) {

        // A new mapper is built for every file; no mapper state is shared between files.
        XmlMapper xmlMapper = new XmlMapper();

        try {
            String jobId = null;
            String jobName = null;

            // The .properties file is XML despite its extension, and it maps onto the Job model.
            Job job = xmlMapper.readValue( path.toFile(), Job.class );
            Map<String, String> additionalProperties = new HashMap<>();

            if ( job.getProperty() != null ) {
                jobId = job.getProperty().getId();
                jobName = job.getProperty().getName();

                // Only the date keys survive the filter. If a key repeats, the merge function
                // keeps the first value seen.
                additionalProperties = job.getProperty().getAdditionalProperties()
                        .stream()
                        .filter( additionalProperty -> ADDITIONAL_PROPERTIES.contains( additionalProperty.getKey() ) )
                        .collect( Collectors.toMap( AdditionalProperty::getKey, AdditionalProperty::getValue,
                                ( existing, duplicate ) -> existing ) );
            }
            Resource jobResource = catalogJobProperties( jobId, jobName, additionalProperties, config, mintFactory );

            // If any link in the chain is null, the href is null and the job gets no lineage.
            String processItemHref = Optional.of( job ).map( Job::getProcessItem ).map( ProcessItem::getProcess )
                    .map( ProcessItem.JobProcess::getHref ).orElse( null );

            if ( processItemHref != null ) {
                // The href's last path element is cut at the first '#'. For example,
                // a/b/job_0.1.item#/ gives the file name job_0.1.item.
                String itemFile = Paths.get( processItemHref ).getFileName().toString().split( "#" )[0];

                // The whole workspace is walked again for every job. findFirst takes the first
                // .item file in walk order whose name matches, so same-named items in different
                // folders resolve to whichever the walk reaches first.
                try ( Stream<Path> paths = Files.walk( Paths.get( config.getWorkspaceLocation() ).toAbsolutePath() ) ) {
                    Path itemFilePath = paths.filter( Files::isRegularFile )
                            .filter( itemFilepath -> itemFilepath.toString().endsWith( ".item" ) &&
                                    itemFilepath.getFileName().toString().equals( itemFile ) )
                            .findFirst().orElse( null );
                    if ( itemFilePath != null ) {
                        getEventReporter().reportInfo( "Harvesting lineage from file : " + itemFilePath );

                        harvestLineageFromJobXml( itemFilePath, config, jobResource, mintFactory );
                    }
                }
            }

        }
        catch ( IOException e ) {
            // Jackson's parse errors extend IOException, so malformed XML lands here as well and
            // only produces a warning for this file.
            getEventReporter().reportWarning( KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Failed to parse job properties: " + path + " ", "See the log for more information.",
                    e );
        }
    }

    /**
     * Both the id and the name are required; without either, nothing is cataloged and null is
     * returned. The job IRI is minted from the configured context and subcontext plus the job id
     * and name. The dates come from the filtered additional properties.
     */
    private Resource catalogJobProperties( String jobId, String jobName,
            Map<String, String> additionalProperties, TalendConfig config, MintFactory mintFactory ) {

        Resource jobResource = null;
        if ( jobId != null && jobName != null ) {

            TalendLocalKosTerms.StatefulGenerator generator =
                    TalendLocalKosTerms.statefulGenerator( catalogModel, config.getIriBase() );

            JobIriParameters jobIriParameters =
                    JobIriParameters.builder()
                            .context( config.getContext() )
                            .subcontext( config.getSubContext() )
                            .id( jobId )
                            .name( jobName )
                            .build();

            JobMint jobMint = (JobMint) mintFactory.getMintFor( JobIriParameters.class );
            org.garvora.talend_local.Job job = generator.generateJob( jobIriParameters, jobMint );

            job.localId( jobId ).title( jobName );
            jobResource = job.getWrappedResource();

            // A date that is missing or unparseable becomes null here, which is passed to the
            // nullable helper.
            addNullableZonedDateTimeLiteralToModel( jobResource, KosTerms.created,
                    getZonedDateTime( additionalProperties.get( "created_date" ) ) );
            addNullableZonedDateTimeLiteralToModel( jobResource, KosTerms.lastModified,
                    getZonedDateTime( additionalProperties.get( "modified_date" ) ) );
            // Emitted only after the title, id and dates are set on the resource.
            job.addToCatalog( getCatalogResource(), getCollectorResource() ).emit();
        }

        return jobResource;
    }

    /**
     * Null input returns null without any report. Text that does not match
     * TALEND_TIMESTAMP_FORMATTER is reported as a warning and also returns null, so the caller
     * never sees the exception.
     */
    private ZonedDateTime getZonedDateTime( String dateTime ) {

        ZonedDateTime zonedDateTime = null;

        try {
            zonedDateTime = dateTime == null ? null
                    : ZonedDateTime.parse( dateTime, TALEND_TIMESTAMP_FORMATTER );
        }
        catch ( DateTimeParseException dtpe ) {
            getEventReporter().reportWarning( KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Date/time value " + dateTime + " could not be parsed. ", "See the log for more information.",
                    dtpe );
        }
        return zonedDateTime;
    }

    /**
     * The order matters. Context variables are resolved first, then every node is turned into a
     * component map, then gaps are filled from connection components, and only then are links
     * turned into lineage. Each step reads what the previous step built.
     */
    private void harvestLineageFromJobXml( Path path, TalendConfig config,
            Resource jobResource, MintFactory mintFactory ) {

        XmlMapper xmlMapper = new XmlMapper();

        try {
            ProcessType processType = xmlMapper.readValue( path.toFile(), ProcessType.class );

            // Resolved once per .item file, and the same map is shared by every node in that file.
            Map<String, String> contextVariables = resolveContextVariables( processType, config );

            Map<String, Map<String, String>> componentInfo = new HashMap<>();

            // Each node contributes at most one entry. putAll means that a later node with the
            // same unique name replaces an earlier one.
            processType.getNodes().stream()
                    .map( node -> collectComponentInfo( node, contextVariables ) )
                    .forEach( componentInfo::putAll );

            // This must run after all nodes are collected, because a connection component can
            // appear after the input or output node that refers to it.
            collectMissingComponentInfoFromConnectionComponent( componentInfo );

            collectLineageInfo( processType.getConnections(), componentInfo, config, jobResource, mintFactory );
        }
        catch ( IOException e ) {
            getEventReporter().reportWarning( KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Failed to parse job xml: " + path + " ", "See the log for more information.", e );
        }
    }

    /**
     * The group is chosen by the configured name, or Default when none is set, using a
     * case-insensitive match, and only the first matching group is used. Parameters with a null
     * name or value are dropped, and for duplicate names the first value is kept. If no group
     * matches, the map is empty, so every context reference stays raw and triggers a warning.
     */
    private Map<String, String> resolveContextVariables( ProcessType processType, TalendConfig config ) {

        String defaultContext = Optional.ofNullable( config.getContextGroup() )
                .orElse( DEFAULT_CONTEXT_GROUP_NAME );

        List<ContextGroup> contextGroups =
                Optional.ofNullable( processType.getContextGroups() ).orElse( List.of() );

        return contextGroups.stream()
                .filter( group -> defaultContext.equalsIgnoreCase( group.getName() ) )
                .findFirst()
                .map( group -> group.getParameters().stream()
                        .filter( param -> param.getName() != null && param.getValue() != null )
                        .collect( Collectors.toMap(
                                ContextParameter::getName,
                                ContextParameter::getValue,
                                ( existing, duplicate ) -> existing ) ) )
                .orElse( Map.of() );
    }

    /**
     * Fills gaps in input and output components from the component named by their "connection"
     * value. For example, if tDBInput_1 has host "" and connection tDBConnection_1, and
     * tDBConnection_1 has host db1 and port 5432, then tDBInput_1 ends with host db1 and port
     * 5432. Once any value is empty, every key of the connection map except "columns" is copied
     * over, and this replaces non-empty values too. "columns" is never empty, since it is at least
     * "{}", so it never triggers the copy.
     */
    private void collectMissingComponentInfoFromConnectionComponent( Map<String, Map<String, String>> componentInfo ) {

        componentInfo.entrySet().stream()
                .filter( entry -> entry.getKey().contains( "Input" ) || entry.getKey().contains( "Output" ) )
                .forEach( entry -> {
                    Map<String, String> valueMap = entry.getValue();

                    boolean hasEmptyValues = valueMap.entrySet().stream()
                            .anyMatch( e -> StringUtils.isEmpty( e.getValue() ) );

                    if ( hasEmptyValues ) {
                        String connectionProperties = valueMap.entrySet().stream()
                                .filter( value -> "connection".equals( value.getKey() ) )
                                .map( Map.Entry::getValue )
                                .findFirst()
                                .orElse( null );

                        // When no connection value is present the key is null. HashMap.get(null)
                        // then returns null, so the copy is skipped.
                        Map<String, String> connectionInfo = componentInfo.get( connectionProperties );

                        if ( connectionInfo != null ) {
                            connectionInfo.forEach( ( connectionKey, connectionValue ) -> {
                                if ( !"columns".equals( connectionKey ) ) {
                                    valueMap.put( connectionKey, connectionValue );
                                }
                            } );
                        }
                    }
                } );
    }

    /**
     * Returns an empty map when the node has no element parameters or no UNIQUE_NAME. Columns are
     * stored after the map is registered, but because it is the same map instance, the entry still
     * sees them.
     */
    private Map<String, Map<String, String>> collectComponentInfo( ComponentNode node,
            Map<String, String> contextVariables ) {

        Map<String, Map<String, String>> sourceTargetInfo = new HashMap<>();

        Map<String, String> componentInfo = new HashMap<>();

        if ( node.getElementParameters() != null ) {

            String uniqueName = node.getElementParameters().stream()
                    .filter( param -> "UNIQUE_NAME".equals( param.getName() ) )
                    .map( ElementParameter::getValue )
                    .findFirst()
                    .orElse( null );

            // Snowflake parsing runs after the generic parameters, so its type, database, schema
            // and table replace the generic values.
            collectProperties( node, componentInfo, contextVariables );

            if ( node.getComponentName() != null && node.getComponentName().contains( "Snowflake" ) ) {
                collectSnowflakeProperties( node, componentInfo, contextVariables );
            }

            if ( !StringUtils.isEmpty( uniqueName ) ) {
                sourceTargetInfo.put( uniqueName, componentInfo );
            }

            Map<String, String> columns = collectColumnsInfo( node );
            // Stored as the map's toString form, for example {ID=Integer, NAME=String}.
            // catalogDatabaseColumnInfo strips the braces and splits the text back into pairs.
            componentInfo.put( "columns", columns.toString() );
        }
        return sourceTargetInfo;
    }

    /**
     * Only mapped parameters with a non-null value are stored. Context references are resolved
     * before the outer quotes are stripped.
     */
    private void collectProperties( ComponentNode node, Map<String, String> componentInfo,
            Map<String, String> contextVariables ) {

        node.getElementParameters().stream()
                .filter( param -> PARAMETER_MAPPING.containsKey( param.getName() ) )
                .forEach( param -> {
                    String paramValue = param.getValue();
                    if ( paramValue != null ) {
                        // Strips one leading and one trailing double quote, then trims, e.g.
                        // "\"localhost\"" becomes localhost. Quotes inside the value are left in
                        // place. Context references are resolved first, so the literal in
                        // context.dir + "/a.csv" is still quoted when it is resolved.
                        paramValue = resolveContextVariableReference( paramValue, contextVariables );
                        paramValue = paramValue.replaceAll( "^\"|\"$", "" ).trim();
                        componentInfo.put( PARAMETER_MAPPING.get( param.getName() ), paramValue );
                    }
                } );
    }

    /**
     * If no '+'-separated token starts with "context.", the value is returned unchanged, quotes
     * and plus signs included. Otherwise each trimmed token is resolved and the results are joined
     * with no separator. For example, context.dir + "/a.csv" with dir=/data becomes /data/a.csv.
     */
    private String resolveContextVariableReference( String value, Map<String, String> contextVariables ) {

        // Expressions starting with 'context.' represent the concatenation of context variables
        // and string literals, typically separated by the '+' operator.
        List<String> tokens = Arrays.stream( value.split( "\\+" ) ).map( String::trim ).toList();

        boolean isContextExpression = tokens.stream()
                .anyMatch( token -> token.startsWith( CONTEXT_VAR_PREFIX ) );

        String resolved = isContextExpression
                ? tokens.stream()
                .map( token -> resolveContextExpressionToken( token, contextVariables ) )
                .collect( Collectors.joining() )
                : value;

        return resolved;
    }

    /**
     * There are three cases. A context reference becomes its value, or stays as the raw token with
     * a warning when it is undefined. A double-quoted literal loses its outer quotes, so "/a.csv"
     * becomes /a.csv. Any other token, such as a number or a bare name, is kept as is.
     */
    private String resolveContextExpressionToken( String token, Map<String, String> contextVariables ) {

        String resolvedToken;
        if ( token.startsWith( CONTEXT_VAR_PREFIX ) ) {
            String varName = token.substring( CONTEXT_VAR_PREFIX.length() );
            String resolvedValue = contextVariables.get( varName );
            if ( resolvedValue != null ) {
                resolvedToken = resolvedValue;
            }
            else {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        ( "Context variable '%s' is not defined in the context group; " +
                                "the raw reference will be used as the value." ).formatted( token )
                );
                resolvedToken = token;
            }
        }
        else if ( token.length() >= 2 && token.startsWith( "\"" ) && token.endsWith( "\"" ) ) {
            // Strip quotes from string literals
            resolvedToken = token.substring( 1, token.length() - 1 );
        }
        else {
            resolvedToken = token;
        }
        return resolvedToken;
    }

    /**
     * Only the first PROPERTIES parameter is read. Its value is JSON text describing the Snowflake
     * connection and table.
     */
    private void collectSnowflakeProperties( ComponentNode node, Map<String, String> componentInfo,
            Map<String, String> contextVariables ) {

        node.getElementParameters().stream()
                .filter( param -> "PROPERTIES".equals( param.getName() ) )
                .map( ElementParameter::getValue )
                .findFirst()
                .ifPresent( properties -> collectSnowflakeDatabaseInfo( properties, componentInfo, contextVariables ) );
    }

    /**
     * Only FLOW and MAIN metadata contribute, and a column without a name or type is skipped. The
     * key is the original database column name when present, otherwise the Talend name. The value
     * is the source type when it is non-empty, otherwise the text after the first underscore of
     * the Talend type, so id_Integer gives Integer. For duplicate keys the first value is kept.
     */
    private Map<String, String> collectColumnsInfo( ComponentNode node ) {

        Map<String, String> columnNames = new HashMap<>();

        if ( node.getMetadataList() != null ) {

            columnNames = node.getMetadataList().stream()
                    .filter( metadata -> ( "FLOW".equals( metadata.getConnector() ) ||
                            "MAIN".equals( metadata.getConnector() ) ) && metadata.getColumns() != null )
                    .flatMap( metadata -> metadata.getColumns().stream() )
                    .filter( column -> column.getName() != null && column.getType() != null )
                    .collect( Collectors.toMap(
                            // Resolve key
                            column -> column.getOriginalDbColumnName() != null
                                    ? column.getOriginalDbColumnName()
                                    : column.getName(),
                            // Resolve value
                            column -> {
                                String sourceType = column.getSourceType();
                                return !StringUtils.isEmpty( sourceType )
                                        ? sourceType
                                        : column.getType().contains( "_" )
                                                ? column.getType().split( "_" )[1]
                                                : column.getType();
                            },
                            // Resolve duplicates
                            ( existing, duplicate ) -> existing  // Keep existing value
                    ) );
        }
        return columnNames;
    }

    /**
     * The type is set to SNOWFLAKE as soon as the JSON parses, even if no connection or table
     * follows. Values taken from the JSON have context references resolved but are not
     * quote-stripped the way collectProperties does it.
     */
    private void collectSnowflakeDatabaseInfo( String properties, Map<String, String> componentInfo,
            Map<String, String> contextVariables ) {

        getEventReporter().reportInfo( "Collecting snowflake database info " );

        if ( !StringUtils.isEmpty( properties ) ) {

            ObjectMapper mapper = new ObjectMapper();

            try {
                SnowflakeProperties databaseProperties = mapper.readValue( properties, SnowflakeProperties.class );

                componentInfo.put( "type", "SNOWFLAKE" );

                // A missing connection, referenced component or reference leaves the generic
                // values in place.
                Optional.ofNullable( databaseProperties )
                        .map( SnowflakeProperties::getConnection )
                        .map( SnowflakeConnection::getReferencedComponent )
                        .map( SnowflakeConnection.ReferencedComponent::getReference )
                        .ifPresent( reference -> {
                            putIfNotNull( componentInfo, "account", reference.getAccount(), contextVariables );
                            putIfNotNull( componentInfo, "role", reference.getRole(), contextVariables );
                            putIfNotNull( componentInfo, "warehouse", reference.getWarehouse(), contextVariables );
                            putIfNotNull( componentInfo, "database", reference.getDb(), contextVariables );
                            putIfNotNull( componentInfo, "schema", reference.getSchemaName(), contextVariables );
                        } );

                // The stored table name gets the same context resolution and replaces any "table"
                // value already collected.
                Optional.ofNullable( databaseProperties )
                        .map( SnowflakeProperties::getTable )
                        .map( SnowflakeTable::getTableName )
                        .map( SnowflakeTable.TableName::getStoredValue )
                        .map( v -> resolveContextVariableReference( v, contextVariables ) )
                        .ifPresent( value -> componentInfo.put( "table", value ) );
            }
            catch ( JsonProcessingException e ) {
                // Malformed JSON is only reported. Whatever was put before the failure, which is
                // nothing since the type is set only after parsing, stays in the map.
                getEventReporter().reportWarning( KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Failed to parse snowflake properties: " + properties + " ", "See the log for more information.",
                        e );
            }
        }
    }

    /**
     * Nothing is put when either the property or its stored value is null, so an earlier value
     * under the same key survives.
     */
    private void putIfNotNull( Map<String, String> map, String key, SnowflakeConnection.ConnectionProperties properties,
            Map<String, String> contextVariables ) {

        Optional.ofNullable( properties )
                .map( SnowflakeConnection.ConnectionProperties::getStoredValue )
                .map( v -> resolveContextVariableReference( v, contextVariables ) )
                .ifPresent( value -> map.put( key, value ) );
    }

    /**
     * Only FLOW, MAIN and COMPONENT_OK links count. Every target of a source is kept. A link into a
     * processing component is then bridged one hop to each of its targets. For example,
     * tDBInput_1→tMap_1 and tMap_1→tDBOutput_1 give tDBInput_1→tDBOutput_1. Two processing
     * components in a row are not collapsed further.
     */
    private void collectLineageInfo( List<ComponentConnection> connections,
            Map<String, Map<String, String>> componentInfo, TalendConfig config,
            Resource jobResource, MintFactory mintFactory ) {

        getEventReporter().reportInfo( "Collecting lineage info " );

        Map<String, List<String>> updatedSourceTargetFlow;
        Map<String, List<String>> sourceTargetFlow;

        if ( connections != null ) {
            // Links are grouped by source, and each source keeps every target in link order,
            // duplicates included.
            sourceTargetFlow = connections.stream()
                    .filter( connection -> CONNECTOR_NAMES.contains( connection.getConnectorName() ) )
                    .collect( Collectors.groupingBy( ComponentConnection::getSource,
                            Collectors.mapping( ComponentConnection::getTarget, Collectors.toList() ) ) );

            // The copy lets the bridging step below overwrite entries while still reading the
            // unbridged links from sourceTargetFlow.
            updatedSourceTargetFlow = new HashMap<>( sourceTargetFlow );

            // A target counts as a processing component only if it also has outgoing links. A
            // processing component with none is kept as an ordinary target, and
            // getSourceTargetResource then resolves it to null.
            sourceTargetFlow.forEach( ( source, targets ) -> updatedSourceTargetFlow.put( source, targets.stream()
                    .flatMap( target -> target != null && PROCESSING_COMPONENTS.stream().anyMatch( target::contains )
                            && sourceTargetFlow.get( target ) != null
                            ? sourceTargetFlow.get( target ).stream() : Stream.of( target ) )
                    .toList() ) );

            catalogLineage( config, componentInfo, updatedSourceTargetFlow, jobResource, mintFactory );
        }
    }

    /**
     * Each source and target pair is resolved to a catalog resource on its own. A pair is skipped
     * when either name is null or either side resolves to null, for example a processing component
     * that still appears as a source.
     */
    private void catalogLineage( TalendConfig config, Map<String, Map<String, String>> componentInfo,
            Map<String, List<String>> updatedSourceTargetFlow, Resource jobResource, MintFactory mintFactory ) {

        updatedSourceTargetFlow.forEach( ( source, targets ) -> targets.forEach( target -> {
            if ( source != null && target != null ) {

                Resource sourceResource = getSourceTargetResource( config, source, componentInfo, mintFactory );
                Resource targetResource = getSourceTargetResource( config, target, componentInfo, mintFactory );
                if ( sourceResource != null && targetResource != null ) {
                    // Jena models hold statements as a set, so the same pair reached twice adds
                    // the triple only once.
                    catalogModel.add( targetResource, KosTerms.sourcedDataFrom, sourceResource );
                    if ( jobResource != null ) {
                        catalogModel.add( targetResource, PROV.wasInfluencedBy, jobResource );
                    }
                }
            }
        } ) );
    }

    /**
     * The component kind is chosen by substring of the unique name, and the first matching test
     * wins: database, then file, then S3. A name matching none of them returns null, so links
     * through components such as tLogRow_1 produce no lineage.
     */
    private Resource getSourceTargetResource( TalendConfig config, String componentName,
            Map<String, Map<String, String>> componentInfo, MintFactory mintFactory ) {

        Resource sourceTargetResource = null;

        if ( componentName.contains( "DBInput" ) || componentName.contains( "DBOutput" ) ) {
            sourceTargetResource = catalogDatabaseInfo( config, componentInfo.get( componentName ), mintFactory );
        }
        else if ( componentName.contains( "FileInput" ) || componentName.contains( "FileOutput" ) ) {
            sourceTargetResource = catalogFileInfo( config, componentInfo.get( componentName ), mintFactory );
        }
        else if ( componentName.contains( "S3Get" ) || componentName.contains( "S3Put" ) ) {
            sourceTargetResource = catalogS3Info( config, componentInfo.get( componentName ), mintFactory );
        }
        return sourceTargetResource;
    }

    /**
     * A filename is required; without one, null is returned and no file is cataloged. The
     * container location is tempDir when it is set, otherwise the filename itself. The filename is
     * also used as the file's local id and title.
     */
    private Resource catalogFileInfo( TalendConfig config, Map<String, String> fileInfo,
            final MintFactory mintFactory ) {

        getEventReporter().reportInfo( "Catalog file info " );

        Resource fileResource = null;

        if ( !StringUtils.isEmpty( fileInfo.get( "filename" ) ) ) {
            FileContainerAsset fileContainerAsset = FileContainerAsset.builder()
                    .context( config.getContext() )
                    .subContext( config.getSubContext() ).location(
                            StringUtils.isEmpty( fileInfo.get( "tempDir" ) )
                                    ? fileInfo.get( "filename" )
                                    : fileInfo.get( "tempDir" ) )
                    .build();

            fileResource = coinFileResource(
                    config, fileContainerAsset, fileInfo.get( "filename" ), mintFactory
            );
            addJenaResourceToCatalog( fileResource );
            catalogModel.add( fileResource, RDF.type, KosTerms.File );
            catalogModel.add( fileResource, KosTerms.localId,
                    ResourceFactory.createStringLiteral( fileInfo.get( "filename" ) ) );
            catalogModel.add( fileResource, KosTerms.title,
                    ResourceFactory.createStringLiteral( fileInfo.get( "filename" ) ) );
        }
        return fileResource;
    }

    /**
     * The lineage end point is the bucket resource, not the object, so two objects in one bucket
     * link to the same resource. The object key may be null and is passed through to S3Util as it
     * stands.
     */
    private Resource catalogS3Info( TalendConfig config,
            Map<String, String> s3Info, final MintFactory mintFactory ) {

        getEventReporter().reportInfo( "Catalog aws s3 info " );

        String bucketName = s3Info.get( "s3_bucket" );
        String objectKey = s3Info.get( "s3_object_key" );
        Resource s3Resource = null;

        if ( !StringUtils.isEmpty( bucketName ) ) {

            // An empty region counts as absent, and DEFAULT, in any case, becomes us-east-1. For
            // example, "default" gives us-east-1, "eu-west-1" stays eu-west-1, and "" gives null.
            String region = Optional.ofNullable( s3Info.get( "region" ) )
                    .filter( value -> !value.isEmpty() )
                    .map( value -> value.equalsIgnoreCase( "DEFAULT" ) ? "us-east-1" : value )
                    .orElse( null );

            S3Bucket s3Bucket =
                    S3Util.catalogS3Bucket(
                            config, catalogModel, getCatalogResource(), getCollectorResource(), bucketName,
                            mintFactory
                    );
            // The region is set before the object and bucket are emitted, so it is part of what is
            // emitted.
            Optional.ofNullable( region ).ifPresent( s3Bucket::region );

            S3Object s3Object =
                    S3Util.catalogS3Object(
                            config, catalogModel, getCatalogResource(), getCollectorResource(), bucketName, objectKey,
                            mintFactory
                    );
            Optional.ofNullable( region ).ifPresent( s3Object::region );
            s3Object.emit();

            // The bucket is emitted only after it is linked to its object.
            s3Bucket.hasObject( s3Object ).emit();

            s3Resource = s3Bucket.getWrappedResource();
        }
        return s3Resource;
    }

    /**
     * Returns the table resource, not the database, because lineage is drawn between tables. When
     * the schema or table is missing, the database is still cataloged but null is returned, so the
     * link is dropped.
     */
    private Resource catalogDatabaseInfo( TalendConfig config, Map<String, String> databaseInfo,
            final MintFactory mintFactory ) {

        getEventReporter().reportInfo( "Catalog database info " );

        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator( getCatalogModel(), config.getIriBase() );

        Resource tableResource = null;

        String databaseName = databaseInfo.get( "database" );
        String datasourceType = databaseInfo.get( "type" );
        String databaseHost = databaseInfo.get( "host" );
        String databasePort = databaseInfo.get( "port" );

        // Only an all-digit port is parsed. For example, "5432" gives 5432, while "" or an
        // unresolved context.port gives null.
        Integer port = ( ( !StringUtils.isEmpty( databasePort ) && StringUtils.isNumeric( databasePort ) ) ?
                Integer.parseInt( databasePort ) : null );

        // The database name is the only hard requirement here. A missing host, port or type only
        // leaves those parts out.
        if ( databaseName != null ) {

            DatabaseAsset databaseAsset = DatabaseAsset.builder()
                    .context( config.getContext() )
                    .subContext( config.getSubContext() )
                    .id( databaseName )
                    .name( databaseName )
                    .location( AbstractJdbcCollector.getDatabaseLocationForHostAndPort( databaseHost, port ) )
                    .build();

            DatabaseIriParameters databaseIriParameters =
                    DatabaseIriParameters.builder()
                            .context( databaseAsset.getContext() )
                            .subcontext( databaseAsset.getSubContext() )
                            .databaseLocation( databaseAsset.getLocation() )
                            .databaseId( databaseAsset.getId() )
                            .build();

            DatabaseMint databaseMint = (DatabaseMint) mintFactory.getMintFor( DatabaseIriParameters.class );
            Database database = generator.generateDatabase( databaseIriParameters, databaseMint );
            Resource databaseResource = addToCatalog( database );
            catalogModel.add( databaseResource, KosTerms.localId, databaseName );
            catalogModel.add( databaseResource, KosTerms.title, databaseName );

            Resource dbTypeResource = currentSupportedDbSources.get( datasourceType );
            addNullableResourceToModel( databaseResource, KosTerms.hasDatabaseType, dbTypeResource );

            // Connection info is attached only once per database resource. Without this check,
            // every component that reaches the same database would add another blank connection
            // node.
            if ( !catalogModel.getGraph().contains( databaseResource.asNode(),
                    KosTerms.hasDatabaseConnectionInfo.asNode(), Node.ANY ) ) {

                Resource databaseConnectionResource = catalogModel.createResource();
                catalogModel.add( databaseResource, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource );
                catalogModel.add( databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo );
                catalogModel.add( databaseConnectionResource, KosTerms.databaseName, databaseName );
                addNullableStringLiteralToModel( databaseConnectionResource, KosTerms.databaseServer, databaseHost );
                addNullableIntLiteralToModel( databaseConnectionResource, KosTerms.databasePort, port );
            }

            tableResource = catalogDatabaseTableInfo( config, databaseAsset, databaseResource, databaseInfo,
                    mintFactory );
        }
        else {
            getEventReporter().reportWarning( KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Database name is not available, so database info is not cataloged." );
        }
        return tableResource;
    }

    /**
     * The schema and table must both be non-null, though empty strings pass this test. The table
     * and schema IRIs reuse the database asset's context, location and id, so they nest under the
     * same database as in catalogDatabaseInfo.
     */
    private Resource catalogDatabaseTableInfo( TalendConfig config, DatabaseAsset databaseAsset, Resource db,
            Map<String, String> databaseInfo, final MintFactory mintFactory ) {

        Resource tableResource = null;

        if ( ( databaseInfo != null ) && ( databaseInfo.get( "schema" ) != null &&
                databaseInfo.get( "table" ) != null ) ) {

            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator( getCatalogModel(), config.getIriBase() );

            String databaseName = databaseInfo.get( "database" );
            String databaseSchema = databaseInfo.get( "schema" );
            String databaseTable = databaseInfo.get( "table" );

            DatabaseTableIriParameters databaseTableIriParameters =
                    DatabaseTableIriParameters.builder()
                            .context( databaseAsset.getContext() )
                            .subcontext( databaseAsset.getSubContext() )
                            .databaseLocation( databaseAsset.getLocation() )
                            .databaseId( databaseAsset.getId() )
                            .schema( databaseSchema )
                            .table( databaseTable )
                            .build();

            DatabaseTableMint databaseMint = (DatabaseTableMint) mintFactory.getMintFor( DatabaseTableIriParameters.class );
            Table table = generator.generateDatabaseTable( databaseTableIriParameters, databaseMint );
            tableResource = addToCatalog( table );
            catalogModel.add( tableResource, KosTerms.localId,
                    ResourceFactory.createStringLiteral( databaseTable ) );

            DatabaseSchemaIriParameters schemaIriParameters =
                    DatabaseSchemaIriParameters.builder()
                            .context( databaseAsset.getContext() )
                            .subcontext( databaseAsset.getSubContext() )
                            .databaseLocation( databaseAsset.getLocation() )
                            .databaseId( databaseAsset.getId() )
                            .schema( databaseSchema )
                            .build();

            DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor( DatabaseSchemaIriParameters.class );
            DatabaseSchema schema = generator.generateDatabaseSchema( schemaIriParameters, schemaMint );
            Resource schemaResource = addToCatalog( schema );
            catalogModel.add( schemaResource, KosTerms.localId, databaseSchema );

            // These links tie the table into the hierarchy: the database has the schema, and the
            // schema has the table. Both links are added on every call, and duplicates collapse in
            // the model.
            catalogModel.add( db, KosTerms.hasSchema, schemaResource );
            catalogModel.add( schemaResource, KosTerms.hasTable, tableResource );

            catalogDatabaseColumnInfo( config, databaseAsset, tableResource, databaseInfo, mintFactory );
        }
        else {
            getEventReporter().reportWarning( KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Database schema or table name is not available, so database table info is not cataloged." );
        }
        return tableResource;
    }

    /**
     * Parses the "columns" text written by collectComponentInfo back into pairs. For example,
     * {ID=Integer, NAME=String} becomes ID with type Integer and NAME with type String. Fragments
     * without '=' are skipped, and duplicate names keep the first type.
     */
    private void catalogDatabaseColumnInfo( TalendConfig config, DatabaseAsset databaseAsset, Resource tableResource,
            Map<String, String> databaseInfo, final MintFactory mintFactory ) {

        String databaseColumns = databaseInfo.get( "columns" );

        if ( !StringUtils.isEmpty( databaseColumns ) ) {

            // The substring drops the surrounding braces. For an empty map, "{}" leaves "", which
            // splits into one empty fragment that the '=' filter removes.
            Arrays.stream( databaseColumns.substring( 1, databaseColumns.length() - 1 )
                            .split( "," ) )
                    .map( String::trim )
                    .filter( column -> column.contains( "=" ) )
                    .map( keyValuePair -> keyValuePair.split( "=", 2 ) )
                    .filter( nameType -> nameType.length == 2 )
                    .collect( Collectors.toMap(
                            name -> name[0].trim(),
                            type -> type[1].trim(),
                            ( existing, duplicate ) -> existing ) )
                    .forEach( ( name, type ) -> {

                        // A fresh generator is made for every column, all over the same catalog
                        // model and IRI base.
                        KosTerms.StatefulGenerator generator =
                                KosTerms.statefulGenerator( getCatalogModel(), config.getIriBase() );

                        // Column IRIs are built from the same database asset as their table.
                        DatabaseColumnIriParameters columnIriParameters =
                                DatabaseColumnIriParameters.builder()
                                        .context( config.getContext() )
                                        .subcontext( config.getSubContext() )
                                        .databaseLocation( databaseAsset.getLocation() )
                                        .databaseId( databaseAsset.getId() )
                                        .schema( databaseInfo.get( "schema" ) )
                                        .table( databaseInfo.get( "table" ) )
                                        .column( name )
                                        .build();

                        DatabaseColumnMint columnMint = (DatabaseColumnMint) mintFactory.getMintFor( DatabaseColumnIriParameters.class );
                        Column column = generator.generateDatabaseColumn( columnIriParameters, columnMint );
                        Resource columnResource = addToCatalog( column );
                        getCatalogModel().add( columnResource, KosTerms.localId,
                                ResourceFactory.createStringLiteral( name ) );

                        addNullableStringLiteralToModel( columnResource, KosTerms.columnTypeName, type );
                        // Each column is linked to the table resource returned to the lineage
                        // step.
                        getCatalogModel().add( tableResource, KosTerms.hasColumn, columnResource );
                    } );
        }
    }
}
