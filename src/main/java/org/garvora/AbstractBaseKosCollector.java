/*
 * Drives a single metadata collection run into a Jena RDF catalog model, and gives subclasses
 * helpers that write into that model. collect() rejects reuse, loads IRI mints through
 * ServiceLoader and an optional YAML override file, and records provenance resources for the
 * software agent, collector, command, execution and catalog. It then wires a composite event
 * reporter and hands over to the subclass's collectDetail. Afterwards it flushes events, stamps
 * the end time, applies at most one annotation-discovered post-transformation that may replace
 * catalogModel, and prunes unused namespace prefixes. The add* and coin* helpers all write into
 * catalogModel, and getEventReporter only debug-logs until collect() has built the reporter; a
 * dry-run flag bypasses all of this and delegates to dryRun.
 */
package org.garvora;

import com.google.common.base.Throwables;
import com.google.common.io.Closer;
import com.google.common.io.Resources;

import io.github.classgraph.AnnotationClassRef;
import io.github.classgraph.AnnotationInfo;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.apache.jena.sparql.graph.GraphReadOnly;
import org.apache.jena.vocabulary.RDF;
import org.garvora.annotations.CollectorPostTransformation;
import org.garvora.collectors.FileContainerAsset;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.CompositeEventReporter;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.events.TxnCatalogingEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.kos.Catalog;
import org.garvora.kos.ColumnIriParameters;
import org.garvora.kos.ColumnMint;
import org.garvora.kos.FileContainerIriParameters;
import org.garvora.kos.FileContainerMint;
import org.garvora.kos.FileIriParameters;
import org.garvora.kos.FileMint;
import org.garvora.mint.IriMintParameters;
import org.garvora.mint.Mint;
import org.garvora.mint.MintFactory;
import org.garvora.util.ConfigurationPropertyUtil;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.KosCollectorUtil;
import org.garvora.util.RdfUtil;
import org.yaml.snakeyaml.Yaml;

/**
 * Base class for all KOS collectors.
 *
 * @param <T> a Collector Configuration class deriving from {@link KosCollectorConfig}
 */
@Slf4j
public abstract class AbstractBaseKosCollector<T extends KosCollectorConfig> implements KosCollector<T> {
    /**
     * Lazily loaded schema shared by every instance in this class loader; volatile so the
     * double-checked locking in getKosSchemaModel publishes a fully parsed model to other threads.
     */
    private static volatile Model KOS_SCHEMA_MODEL = null;
    /**
     * Target model for everything the collector writes. transform() may replace it with the model
     * a post-transformation returns, so read it through the getter after collect() rather than
     * holding an earlier reference.
     */
    @Getter
    protected Model catalogModel;
    /**
     * Set by transform() to the model as it stood before the post-transformation; it is the same
     * object as catalogModel unless the transformation returns a different model.
     */
    protected Model originalCatalogModel;
    /**
     * Assigned during collect(); null before then, so helpers that default to it only work while
     * or after collect() runs.
     */
    @Getter
    private Resource catalogResource;
    /**
     * Null before collect() assigns it, which makes addCollectorExecutionProperty a no-op when
     * handed this value too early.
     */
    @Getter
    private Resource collectorExecutionResource;
    /**
     * Null until collect() builds the composite reporter; always read through getEventReporter,
     * which substitutes a debug-only logger while it is null.
     */
    private EventReporter eventReporter;
    /**
     * Flipped atomically by collect() so a second call on the same instance, even from another
     * thread, is rejected.
     */
    private final AtomicBoolean hasCollected = new AtomicBoolean(false);

    protected AbstractBaseKosCollector(@NonNull Model catalogModel) {
        this.catalogModel = catalogModel;
        this.catalogModel.setNsPrefixes(KosTerms.CANONICAL_NS_MAP);
    }

    /**
     * This method is used to transfer the bundled collector ontology indiviudals (knowledge graph) from their
     * resource file to the Collector.
     *
     * @return the bundled collector ontology individuals, or {{@code null}} if none are provided
     */
    protected abstract Graph getCollectorOntologyIndividualsGraph();

    /**
     * No-op if {{@code individualsFile is empty/null}}., otherwise, a GraphReadOnly loaded from the resource file.
     * Any IOException while reading in the individuals file is swallowed and logged as a warning event.
     */
    protected final Graph getCollectorOntologyIndividualsInFile(String individualsFile) {
        // Stays null for a null or empty name and also when reading fails, so callers of
        // getCollectorOntologyIndividualsGraph must handle a null graph.
        Graph collectorOntologyIndividualsGraph = null;
        if (!StringUtils.isEmpty(individualsFile)) {
            try {
                // The name is resolved on the classpath; the parsed graph is then wrapped
                // read-only so the bundled individuals cannot be altered through it.
                collectorOntologyIndividualsGraph = RdfUtil.read(Resources.getResource(individualsFile).openStream());
                collectorOntologyIndividualsGraph = new GraphReadOnly(collectorOntologyIndividualsGraph);
            } catch (IOException exception) {
                // When called before collect() has built the reporter, this warning reaches only
                // the debug log of the fallback reporter.
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Unable to load collector ontology individuals graph", "See the log for more information.", exception);
            }
        }

        return collectorOntologyIndividualsGraph;
    }

    /**
     * This method can only be called once to collect KOS details about the subject of the collector.
     *
     * @throws IllegalStateException if this method is called more than once for given concrete object instance
     */
    @Override
    public final void collect(@NonNull T config) {
        // A log-only reporter is used because the composite reporter does not exist yet at this
        // point, and a rejected repeat call must not write into the catalog.
        EventReporter localEventReporter = LogbackEventReporter.forSource(this.getClass());
        // compareAndSet both tests and marks the instance as used in one step, so exactly one
        // caller proceeds past this check.
        if (!hasCollected.compareAndSet(false, true)) {
            localEventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Collector has already collected.");
            throw new IllegalStateException("Collector has already collected, collect() may only be called once for a given instance of a collector.");
        }
        localEventReporter.reportStatusUpdateInfo("Running KOS version " + KosConfig.getVersion());
        // Logged with its offset so the log shows which time zone the run used.
        ZonedDateTime currentTime = ZonedDateTime.now();
        localEventReporter.reportStatusUpdateInfo("Current local time: %s".formatted(currentTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)));

        InstrumentationUtil.start("loading mint implementations");
        // Mints are loaded before the dry-run branch because dryRun receives the same factory as
        // collectDetail.
        MintFactory mintFactory = loadMintImplementations();
        InstrumentationUtil.end();

        // A dry run writes nothing to catalogModel and builds no reporter; the result of dryRun
        // alone decides whether collect() throws.
        if (config.isDryRun()) {
            try {
                KosDryRunResult result = dryRun(config, mintFactory);
                // A null result, which the default dryRun returns, or a result with no exceptions
                // ends the call quietly.
                if (result != null && !result.getExceptions().isEmpty()) {
                    localEventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Dry run failed with messages: %s".formatted(result.getMessages().stream().toList()));
                    // Only the first recorded exception propagates, unchanged if unchecked and
                    // wrapped otherwise; the catch below passes it through as is because it is
                    // already unchecked by then.
                    Throwable t = result.getExceptions().get(0);
                    Throwables.throwIfUnchecked(t);
                    throw new RuntimeException(t);
                }
                return;
            } catch (Exception exception) {
                // Checked exceptions from dryRun are wrapped because collect() declares none.
                Throwables.throwIfUnchecked(exception);
                throw new RuntimeException(exception);
            }
        }

        // The Closer owns the cataloging reporter registered below and closes it when this block
        // exits, normally or by an exception.
        try (Closer closer = Closer.create()) {
            // The empty prefix is bound to the configured IRI base. These base prefixes are bound
            // before setNamespacePrefixes() so the varargs helper, which skips prefixes already
            // bound, cannot rebind them.
            catalogModel.setNsPrefix("", config.getIriBase());
            catalogModel.setNsPrefix("prov", PROV.NS);
            catalogModel.setNsPrefix("kos-collectors", "https://schema-host.example/schema/collectors/");
            catalogModel.setNsPrefix("collectors-instances", "https://schema-host.example/schema/collectors/instances/");
            setNamespacePrefixes();
            // The agent resource is typed and tagged with the running version before the collector
            // is hung off it.
            Resource softwareAgentResource = getSoftwareAgentResource();
            catalogModel.add(softwareAgentResource, RDF.type, KosCollectorsTerms.KosSoftwareAgent);
            catalogModel.add(softwareAgentResource, KosCollectorsTerms.softwareVersion, KosConfig.getVersion());
            Resource collectorResource = addCollectorResources(config, softwareAgentResource);
            // Captured once here and recorded as the execution's start time.
            Literal currentTimeAsLiteral = getCurrentTimeAsLiteral();
            // The execution resource must exist before addCatalogResource, which links the catalog
            // to it with prov:wasGeneratedBy.
            collectorExecutionResource = addCatalogExecutionResource(config, currentTimeAsLiteral, softwareAgentResource, collectorResource);
            // Assigns catalogResource, which the cataloging reporter created next needs as its
            // target.
            addCatalogResource(config);

            // Create a cataloging reporter for the duration of the collector run and add it to a local composite reporter.
            EventReporter catalogingReporter = TxnCatalogingEventReporter.createCatalogingReporter(this.getClass(), catalogResource, closer);

            // Combine a logging reporter with the cataloging reporter and set it as the collector's eventReporter
            eventReporter = new CompositeEventReporter()
                    .addReporter(LogbackEventReporter.forSource(this.getClass()))
                    .addReporter(catalogingReporter);

            // Check maturity status and report a notice if the collector is in preview
            checkMaturityStatusAndLogMessage();

            // Runs after the composite reporter is in place, so warnings from the mint override
            // handling below are both logged and cataloged.
            addConfigurationResource(collectorExecutionResource, config);
            // The override file is optional; an empty setting keeps the mints found by
            // ServiceLoader.
            if (!StringUtils.isEmpty(config.getIriMintConfiguration())) {
                parseIriMintConfigAndReplaceDefaultMint(config, mintFactory);
            }

            // Instrumentation brackets the subclass work; the matching end() is reached only when
            // collectDetail returns or throws a CollectorException.
            InstrumentationUtil.start("collecting detail");
            try {
                // Run the collector-specific collection
                collectDetail(config, mintFactory);
            } catch (Exception ex) {
                // A CollectorException is reported as a warning; anything else is rethrown
                if (ex instanceof CollectorException) {
                    // A CollectorException does not abort the run: the partial results still go
                    // through flushing, the end time and the transformation.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "An error was encountered during the collector run, the results are most likely incomplete.",
                            "See the log for more information.", ex);
                } else {
                    // Any other exception leaves collect() at once, skipping the end time and
                    // transformation, while the Closer still closes the cataloging reporter.
                    Throwables.throwIfUnchecked(ex);
                    throw new RuntimeException(ex);
                }
            }
            InstrumentationUtil.end();

            // Reported events are checkpointed before the end time is written and before the model
            // can be replaced by a transformation.
            InstrumentationUtil.start("flushing events");
            // Catalog reporting checkpoint
            eventReporter.flush();
            InstrumentationUtil.end();

            // The end time is stamped on the pre-transformation model, so a transformation
            // receives a complete execution record.
            Literal endedAtTime = getCurrentTimeAsLiteral();
            catalogModel.add(collectorExecutionResource, PROV.endedAtTime, endedAtTime);

            InstrumentationUtil.start("post-collection transformation");
            // May swap catalogModel for the model returned by the matching post-transformation.
            transform(config);
            InstrumentationUtil.end();

            InstrumentationUtil.start("removing unused namespace prefixes");
            // Runs last so prefixes are pruned against the final, possibly transformed, model.
            RdfUtil.removeUnusedNamespacePrefixes(catalogModel);
            InstrumentationUtil.end();

        } catch (IOException e) {
            // Any IOException from the block, including one from closing the Closer, is rethrown
            // unchecked since collect() declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Builds a map from parameter class to mint for every Mint registered through ServiceLoader; a
     * later mint for the same parameter class overwrites an earlier one in the HashMap.
     */
    private MintFactory loadMintImplementations() {
        Map<Class<? extends IriMintParameters>, Mint<? extends IriMintParameters>> mintMap = new HashMap<>();
        ServiceLoader<Mint> serviceLoader = ServiceLoader.load(Mint.class);
        serviceLoader.forEach(mint -> {
            // Mints whose parameter type cannot be read are skipped instead of registered.
            Class<?> parameterType = extractParameterType(mint);
            if (parameterType != null) {
                @SuppressWarnings("unchecked")
                Class<? extends IriMintParameters> key = (Class<? extends IriMintParameters>) parameterType.asSubclass(IriMintParameters.class);
                mintMap.put(key, mint);
            }
        });

        MintFactory mintFactory = new MintFactory();
        try {
            // This runs before collect() assigns the reporter, so an init failure is only
            // debug-logged and the factory is still returned.
            mintFactory.init(mintMap);
        } catch (IllegalArgumentException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error initializing mint factory", "See the log for more information.", e);
        }
        return mintFactory;
    }

    /**
     * Reads the first type argument of a Mint interface that the class implements directly. For a
     * class declared as implementing Mint<FileIriParameters> it returns FileIriParameters; it
     * returns null when Mint is inherited through a superclass or a sub-interface, or when the
     * argument is a type variable.
     */
    private Class<?> extractParameterType(Mint<?> mint) {
        Type genericInterface = Arrays.stream(mint.getClass().getGenericInterfaces())
                .filter(type -> type instanceof ParameterizedType &&
                        ((ParameterizedType) type).getRawType() == Mint.class)
                .findFirst()
                .orElse(null);
        if (genericInterface instanceof ParameterizedType parameterizedType) {
            Type[] typeArguments = parameterizedType.getActualTypeArguments();
            Type actualType = typeArguments.length > 0 ? typeArguments[0] : null;
            return actualType instanceof Class ? (Class<?>) actualType : null;
        }
        return null;
    }

    /**
     * Expects a YAML map from fully qualified class names to maps of field values. A path that
     * does not exist or is not a regular file is ignored without any report.
     */
    private void parseIriMintConfigAndReplaceDefaultMint(T config, MintFactory mintFactory) {
        Path iriMintConfigFile = Paths.get(config.getIriMintConfiguration());

        Yaml yaml = new Yaml();
        if (Files.exists(iriMintConfigFile) && Files.isRegularFile(iriMintConfigFile)) {
            try (FileInputStream inputStream = new FileInputStream(iriMintConfigFile.toFile())) {
                // SnakeYAML returns null for an empty document, which is reported and ends
                // processing of the file.
                @SuppressWarnings("unchecked") Map<String, Object> configMap = (Map<String, Object>) yaml.load(inputStream);
                if (configMap == null) {
                    getEventReporter().reportWarning("Iri configuration yaml file is empty: " + iriMintConfigFile);
                    return;
                }
                // Each entry is handled on its own: a class that cannot be loaded is reported, and
                // the remaining entries still run.
                configMap.keySet().forEach(className -> {
                    try {
                        Class<?> clazz = Class.forName(className);
                        // Classes that do not implement Mint are skipped without a report.
                        if (implementsMintInterface(clazz)) {
                            // The entry's value is taken as the map of field names to values for
                            // that class.
                            @SuppressWarnings("unchecked") Object mintOverrideInstance = instantiateAndConfigureMintOverride(clazz, (Map<String, Object>) configMap.get(className));
                            // A failed instantiation has already been reported
                            if (mintOverrideInstance != null) {
                                replaceDefaultMintWithOverride(mintOverrideInstance, mintFactory);
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error fetching mint override class in : " + iriMintConfigFile, "See the log for more information.", e);
                    }
                });
            } catch (IOException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error reading iri configuration yaml file: " + iriMintConfigFile, "See the log for more information.", ex);
            }
        }
    }

    /**
     * Requires a public or accessible no-argument constructor. Only fields declared directly on
     * the class are set, not inherited ones, and each YAML value is assigned exactly as parsed;
     * for example a YAML 5 suits an int or Integer field but not a String one.
     */
    private Object instantiateAndConfigureMintOverride(Class<?> mintOverrideClass, Map<String, Object> configParams) {
        try {
            Object mintOverrideInstance = mintOverrideClass.getDeclaredConstructor().newInstance();
            Arrays.stream(mintOverrideInstance.getClass().getDeclaredFields())
                    .filter(field -> configParams.containsKey(field.getName()))  // Only consider fields present in the config
                    .forEach(field -> {
                        try {
                            // setAccessible lets private fields be written.
                            field.setAccessible(true);
                            // A value of the wrong type makes Field.set throw
                            // IllegalArgumentException, which this inner catch does not handle; it
                            // reaches the outer catch, and the whole instance is discarded and
                            // null is returned.
                            field.set(mintOverrideInstance, configParams.get(field.getName()));
                        } catch (IllegalAccessException e) {
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to set field: " + field.getName(), "See the log for more information.", e);
                        }
                    });

            return mintOverrideInstance;
        } catch (Exception e) {
            // Any construction or configuration failure is reported here and null is returned,
            // which the caller treats as already reported.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error instantiating mint override class : " + mintOverrideClass.getName(), "See the log for more information.", e);
        }
        return null;
    }

    /**
     * Registers the override for every concrete parameter class that its public coinIri methods
     * accept. An override with coinIri(FileIriParameters) replaces the factory's FileIriParameters
     * mint; interfaces and IriMintParameters itself are filtered out so only specific parameter
     * classes become keys.
     */
    @SuppressWarnings("unchecked")
    private void replaceDefaultMintWithOverride(Object mintOverrideInstance, MintFactory mintFactory) {
        try {
            // Find the parameter classes taken by the override's coinIri methods and replace the default mint for each
            Arrays.stream(mintOverrideInstance.getClass().getMethods())
                    .filter(method -> "coinIri".equals(method.getName()))  // Only interested in coinIri methods
                    .flatMap(method -> Arrays.stream(method.getParameterTypes()))  // Get parameter types
                    .filter(paramType -> IriMintParameters.class.isAssignableFrom(paramType) && !paramType.isInterface() && !IriMintParameters.class.getName().equals(paramType.getName()))  // Skip interfaces and the base parameters type
                    .forEach(paramType -> {
                        Class<? extends IriMintParameters> paramsClass = paramType.asSubclass(IriMintParameters.class);
                        // Objects that are not a Mint pass this check with no effect, so nothing
                        // is handed to the factory for them.
                        if (mintOverrideInstance instanceof Mint<?> mintInstance) {
                            try {
                                // The raw cast lets the override be stored under a key whose type
                                // the compiler cannot relate to the mint's type argument.
                                mintFactory.replaceMintFor(paramsClass, (Mint) mintInstance);
                            } catch (IllegalArgumentException e) {
                                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error replacing mint", "See the log for more information.", e);
                            }
                        }
                    });
        } catch (Exception e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error getting parameters class for mint override class : " + mintOverrideInstance.getClass().getName(), "See the log for more information.", e);
        }
    }


    /**
     * Walks the superclass chain and checks each class's direct interfaces and their direct
     * super-interfaces. Mint reached through one intermediate interface therefore counts, but Mint
     * reached through two or more interface levels does not.
     */
    private boolean implementsMintInterface(Class<?> clazz) {
        while (clazz != null && clazz != Object.class) {
            if (Arrays.stream(clazz.getInterfaces()).anyMatch(iface -> iface.equals(Mint.class) || Arrays.stream(iface.getInterfaces()).anyMatch(superIface -> superIface.equals(Mint.class)))) {
                return true;
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    /**
     * Uses the first hasMaturityStatus object found in the individuals graph, whatever its
     * subject. Only the preview status produces output, an info notice plus a matching triple on
     * the collector resource. Other statuses are silent, a missing status is a warning, and a null
     * graph skips the check.
     */
    private void checkMaturityStatusAndLogMessage() {
        Graph collectorOntologyIndividualsGraph = getCollectorOntologyIndividualsGraph();
        if (collectorOntologyIndividualsGraph != null) {
            Node maturityStatusNode = collectorOntologyIndividualsGraph
                    .find(Node.ANY, KosCollectorsTerms.hasMaturityStatus.asNode(), Node.ANY)
                    .mapWith(Triple::getObject)
                    .nextOptional()
                    .orElse(null);
            if (maturityStatusNode != null) {
                // The comparison is on graph nodes, so the status must be exactly the preview IRI.
                if (maturityStatusNode.equals(KosCollectorsTerms.MATURITY_STATUS_PREVIEW.asNode())) {
                    String previewMessage = "This collector is in public preview. It has passed our standard testing, but it is not yet widely adopted. You might encounter unforeseen edge cases in your environment. Acme Data Co is committed to promptly addressing any issues with public preview collectors. If you face any problems, please report them through your Customer Success representative, implementation team, or support team for assistance.";
                    getEventReporter().reportStatusUpdateInfo(previewMessage);
                    Resource collectorResource = getCollectorResource();
                    catalogModel.add(collectorResource, KosCollectorsTerms.hasMaturityStatus, KosCollectorsTerms.MATURITY_STATUS_PREVIEW);
                }
            } else {
                getEventReporter().reportWarning("The maturity status node is not found for this collector.");
            }
        }
    }

    /**
     * Types the collector and links agent to collector to command. The collector IRI depends only
     * on the class's simple name, so every run of the same collector class reuses it.
     */
    private Resource addCollectorResources(T config, Resource softwareAgentResource) {
        Resource collectorResource = getCollectorResource();
        catalogModel.add(collectorResource, RDF.type, KosCollectorsTerms.Collector);
        catalogModel.add(collectorResource, KosCollectorsTerms.collectorCategory, getCollectorCategory());
        catalogModel.add(collectorResource, KosCollectorsTerms.collectorDisplayName, getCollectorTitle());

        Resource collectorCommandResource = getCollectorCommandResource(config);
        catalogModel.add(collectorCommandResource, RDF.type, KosCollectorsTerms.CollectorCommand);
        // localId is added only when a base command name is configured.
        if (config.getBaseCommandName() != null) {
            catalogModel.add(collectorCommandResource, KosTerms.localId, config.getBaseCommandName());
        }

        catalogModel.add(softwareAgentResource, KosCollectorsTerms.hasCollector, collectorResource);
        catalogModel.add(collectorResource, KosCollectorsTerms.hasCollectorCommand, collectorCommandResource);

        return collectorResource;
    }

    /**
     * Attaches a blank-node configuration record to the execution resource, with one blank node
     * per property carrying its name, value and type; an empty property map leaves only the typed
     * record.
     */
    private void addConfigurationResource(Resource catalogCurationResource, @NonNull T config) {
        // Create a resource for configuration
        Resource configResource = catalogModel.createResource();
        catalogModel.add(configResource, RDF.type, KosCollectorsTerms.CatalogCollectorConfiguration);
        catalogModel.add(catalogCurationResource, KosCollectorsTerms.hasCatalogCollectorConfiguration, configResource);

        Map<String, String> configurationProperties = ConfigurationPropertyUtil.getPropertiesFromConfiguration(config);

        // Add properties to the configResource if available
        if (!configurationProperties.isEmpty()) {
            configurationProperties.forEach((key, value) -> {
                Resource propertyResource = catalogModel.createResource();
                catalogModel.add(configResource, KosCollectorsTerms.hasConfigurationProperty, propertyResource);
                catalogModel.add(propertyResource, KosCollectorsTerms.configurationPropertyName, key);
                catalogModel.add(propertyResource, KosCollectorsTerms.configurationPropertyValue, value);
                catalogModel.add(propertyResource, RDF.type, KosCollectorsTerms.ConfigurationProperty);
            });
        }
    }

    /**
     * Same record shape as addCollectorExecutionProperty, applied to each OS property that
     * KosCollectorUtil reports for this run.
     */
    private void addCollectorExecutionProperties(Resource collectorExecutionResource) {
        Map<String, String> collectorExecutionProperties = KosCollectorUtil.getCollectorExecutionOSProperties();
        collectorExecutionProperties.forEach((key, value) -> {
            Resource catalogExecutionPropertyResource = catalogModel.createResource();
            catalogModel.add(catalogExecutionPropertyResource, RDF.type, KosCollectorsTerms.CollectorExecutionProperty);
            catalogModel.add(catalogExecutionPropertyResource, KosCollectorsTerms.collectorExecutionPropertyName, key);
            catalogModel.add(catalogExecutionPropertyResource, KosCollectorsTerms.collectorExecutionPropertyValue, value);
            catalogModel.add(collectorExecutionResource, KosCollectorsTerms.hasCollectorExecutionProperty, catalogExecutionPropertyResource);
        });
    }

    /**
     * Adds a collector execution property to the given model. The property is considered only
     * if the collectorExecutionResource is not null.
     *
     * @param model The model to which the property will be added.
     * @param collectorExecutionResource The resource to which the property will be associated.
     * @param key The key of the collector execution property.
     * @param value The value of the collector execution property.
     */
    public static void addCollectorExecutionProperty(Model model, Resource collectorExecutionResource, String key, String value) {
        // A null execution resource, such as getCollectorExecutionResource() before collect(),
        // makes the call do nothing.
        if (collectorExecutionResource != null) {
            log.debug("Adding collector execution property: {} = {}", key, value);
            Resource catalogExecutionPropertyResource = model.createResource();
            model.add(catalogExecutionPropertyResource, RDF.type, KosCollectorsTerms.CollectorExecutionProperty);
            model.add(catalogExecutionPropertyResource, KosCollectorsTerms.collectorExecutionPropertyName, key);
            model.add(catalogExecutionPropertyResource, KosCollectorsTerms.collectorExecutionPropertyValue, value);
            model.add(collectorExecutionResource, KosCollectorsTerms.hasCollectorExecutionProperty, catalogExecutionPropertyResource);
        }
    }

    /**
     * Scans the org.garvora and world.data packages for methods annotated with
     * CollectorPostTransformation whose appliesToCollectors lists this exact runtime class. A
     * single match is instantiated through its no-argument constructor and invoked with
     * (catalogModel, config), and its Model result becomes catalogModel; no match is only
     * debug-logged, and several matches produce a warning and none is applied.
     */
    private void transform(T config) {
        // Saved before any replacement so the untransformed model stays reachable.
        originalCatalogModel = catalogModel;

        ClassGraph classGraph = new ClassGraph()
                .acceptPackages("org.garvora", "world.data")
                .enableClassInfo()
                .enableMethodInfo()
                .enableAnnotationInfo();
        // The scan result holds classpath resources and is closed when the try block exits.
        try (ScanResult scanResult = classGraph.scan()) {
            List<Method> transformationMethods = new ArrayList<>();
            // Collect all methods with the CollectorPostTransformation annotation whose `appliesToCollectors` parameter
            // contains this collector. Note that a transform may be meant for more than one collector.
            scanResult.getClassesWithMethodAnnotation(CollectorPostTransformation.class.getName())
                    .forEach(classInfo -> classInfo.getMethodInfo()
                            .forEach(methodInfo -> {
                                AnnotationInfo annotationInfo = methodInfo.getAnnotationInfo(CollectorPostTransformation.class.getName());
                                if (annotationInfo != null) {
                                    Object appliesToCollectors = annotationInfo.getParameterValues().getValue("appliesToCollectors");
                                    // An empty or non-array value matches nothing.
                                    if (appliesToCollectors instanceof Object[] appliesToCollectorsArray && appliesToCollectorsArray.length > 0) {
                                        Optional<Object> matchingCollector = Stream.of(appliesToCollectorsArray)
                                                .filter(collectorClassRef -> {
                                                    if (collectorClassRef instanceof AnnotationClassRef) {
                                                        // Matching uses the fully qualified name of the
                                                        // concrete class, so a transformation that names a
                                                        // superclass does not apply to its subclasses.
                                                        return ((AnnotationClassRef) collectorClassRef).getName().equals(this.getClass().getName());
                                                    } else {
                                                        log.warn("Unexpected value type for parameter `appliesToCollectors`: " + collectorClassRef.getClass().getName());
                                                        return false;
                                                    }
                                                })
                                                .findAny();
                                        if (matchingCollector.isPresent()) {
                                            transformationMethods.add(methodInfo.loadClassAndGetMethod());
                                        }
                                    }
                                }
                            }));
            if (transformationMethods.isEmpty()) {
                log.debug("No collector post-transformation found for collector " + this.getClass().getName());
            } else if (transformationMethods.size() > 1) {
                getEventReporter().reportWarning("Multiple collector post-transformations found for collector " + this.getClass().getName() + ": " +
                        transformationMethods.stream()
                                .map(m -> m.getDeclaringClass().getName() + "::" + m.getName())
                                .collect(Collectors.joining(","))
                );
            } else {
                Method transformationMethod = transformationMethods.get(0);
                Class<?> transformationClass = transformationMethod.getDeclaringClass();
                getEventReporter().reportStatusUpdateInfo("Transforming output for collector " + this.getClass().getName() + " with transformation " + transformationClass.getName() + "::" + transformationMethod.getName());
                Object transformationObject = transformationClass.getDeclaredConstructor().newInstance();
                // If the invoked method throws, the InvocationTargetException path leaves
                // catalogModel unchanged because the assignment never happens.
                catalogModel = (Model) transformationMethod.invoke(transformationObject, catalogModel, config);
            }
        } catch (InvocationTargetException | InstantiationException | IllegalAccessException | NoSuchMethodException e) {
            // Reflection failures become a warning, and collect() carries on to prefix pruning
            // with the current model.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Java reflection error "
                    + "occurred during transformation", null, e);
        }
    }

    /**
     * A UTC GregorianCalendar, which Jena types as xsd:dateTime.
     */
    private Literal getCurrentTimeAsLiteral() {
        return catalogModel.createTypedLiteral(GregorianCalendar.from(ZonedDateTime.now(ZoneOffset.UTC)));
    }

    private void addCatalogResource(T config) {
        catalogResource = addCatalogResource(config, config.getCatalogName());
    }

    /**
     * Generates the catalog through the stateful generator, emits it, then links it to the current
     * execution; catalogName serves as both localId and title. collectorExecutionResource must
     * already be set for the provenance link to name this run.
     */
    protected final Resource addCatalogResource(T config, String catalogName) {
        final KosTerms.StatefulGenerator statefulGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        Catalog catalog = statefulGenerator.generateCatalog(catalogName);
        catalog.emit();
        Resource catalogResource = catalog.getWrappedResource();
        catalogModel.add(catalogResource, PROV.wasGeneratedBy, collectorExecutionResource);
        catalogModel.add(catalogResource, KosTerms.localId, catalogName);
        catalogModel.add(catalogResource, KosTerms.title, catalogName);
        return catalogResource;
    }

    /**
     * Coins a fresh IRI from a random UUID on every call, so no two runs share an execution
     * resource, and records start time, agent, collector and OS properties on it.
     */
    private Resource addCatalogExecutionResource(T config, Literal now, Resource softwareAgentResource, Resource collectorResource) {
        KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        Resource catalogExecutionResource = catalogModel.createResource(
                KosOntologyGeneratorBase.coinIriFromHash(config.getIriBase(), "cat-exec", UUID.randomUUID().toString()));
        catalogModel.add(catalogExecutionResource, RDF.type, KosCollectorsTerms.CollectorExecution);
        catalogModel.add(catalogExecutionResource, PROV.startedAtTime, now);
        catalogModel.add(catalogExecutionResource, PROV.wasAssociatedWith, softwareAgentResource);
        catalogModel.add(catalogExecutionResource, KosCollectorsTerms.wasExecutionOf, collectorResource);
        addCollectorExecutionProperties(catalogExecutionResource);

        return catalogExecutionResource;
    }

    /**
     * The IRI combines the build's group id, artifact id and version, so each released version is
     * a distinct agent resource.
     */
    protected Resource getSoftwareAgentResource() {
        return catalogModel.createResource("https://schema-host.example/schema/collectors/" + KosConfig.getMavenGroupId() + "." + KosConfig.getMavenArtifactId() + "." + KosConfig.getVersion());
    }

    /**
     * Built from the configured base command name under the collectors namespace.
     */
    private Resource getCollectorCommandResource(T config) {
        return catalogModel.createResource("https://schema-host.example/schema/collectors/" + config.getBaseCommandName());
    }

    /**
     * Subclass hook holding the actual collection; collect() downgrades a CollectorException from
     * it to a warning and rethrows any other exception.
     */
    protected abstract void collectDetail(T config, MintFactory mintFactory) throws Exception;

    /**
     * Called once during collect() after the base prefixes are bound; the varargs overload below
     * will not rebind any of them.
     */
    protected abstract void setNamespacePrefixes();

    @SafeVarargs
    protected final void setNamespacePrefixes(Map<String, String>... prefixes) {
        Stream.of(prefixes).forEach(map -> map.entrySet().stream()
                .filter(entry -> !getCatalogModel().getNsPrefixMap().containsKey(entry.getKey()))
                .forEach(entry -> getCatalogModel().setNsPrefix(entry.getKey(), entry.getValue())));
    }

    /**
     * Gives the same IRI for every instance of a class, based on its simple name; creating the
     * resource adds no triples by itself.
     */
    public Resource getCollectorResource() {
        return catalogModel.createResource("https://schema-host.example/schema/collectors/instances/" + getClass().getSimpleName());
    }

    /**
     * Double-checked locking: the unsynchronized read serves later calls, and the second check
     * inside the lock stops two threads from both loading. A failed load throws and leaves the
     * field null, so the next call tries again.
     */
    public static Model getKosSchemaModel() {
        if (KOS_SCHEMA_MODEL == null) {
            synchronized (AbstractBaseKosCollector.class) {
                if (KOS_SCHEMA_MODEL == null) {
                    KOS_SCHEMA_MODEL = loadKosSchemaModel();
                }
            }
        }
        return KOS_SCHEMA_MODEL;
    }

    /**
     * Parses the bundled Turtle schema from the classpath into a fresh default model.
     */
    private static Model loadKosSchemaModel() {
        Model kos = ModelFactory.createDefaultModel();
        String resourcePath = "org/garvora/kos.ttl";
        try (InputStream in = Resources.getResource(resourcePath).openStream()) {
            RDFParser.source(in)
                    .lang(Lang.TURTLE)
                    .parse(kos);
            log.debug("Successfully loaded KOS schema model from {}", resourcePath);
        } catch (IOException e) {
            String errorMessage = String.format("Failed to load KOS schema model from resource: %s. This indicates a build or packaging issue.", resourcePath);
            log.error(errorMessage, e);
            throw new RuntimeException(errorMessage, e);
        } catch (IllegalArgumentException e) {
            String errorMessage = String.format("KOS schema model resource not found: %s. Ensure the build process correctly includes this resource.", resourcePath);
            log.error(errorMessage, e);
            throw new RuntimeException(errorMessage, e);
        }

        return kos;
    }

    /**
     * These overloads all end in addNullableGenericLiteralToModel: a null value adds nothing, and
     * the catalog model is returned for chaining.
     */
    protected Model addNullableStringLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, String o) {
        return addNullableStringLiteralToModel(s, p, o, false);
    }

    protected Model addNullableStringLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, String o, boolean warn) {
        // With warn set, the message names the property's local name and the subject's URI, which
        // is null for a blank node.
        return addNullableStringLiteralToModel(s, p, o, warn ? ("Null value of property " + p.getLocalName() + " on resource " + s.getURI()) : null);
    }

    protected Model addNullableStringLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, String o, String warningMessage) {
        return addNullableGenericLiteralToModel(s, p, o, warningMessage);
    }

    protected Model addNullableZonedDateTimeLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, ZonedDateTime o) {
        // Converted to GregorianCalendar so Jena stores an xsd:dateTime that keeps the zone's
        // offset.
        return addNullableGenericLiteralToModel(s, p, o == null ? null : GregorianCalendar.from(o), null);
    }

    protected Model addNullableDateLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Date o) {
        // The Date is read in the JVM's default zone before conversion, so the stored offset
        // depends on where the collector runs.
        return addNullableGenericLiteralToModel(s, p, o == null ? null
                : GregorianCalendar.from(o.toInstant().atZone(ZoneId.systemDefault())), null);
    }

    protected Model addNullableDateTimeLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, LocalDateTime o) {
        // A LocalDateTime carries no zone, so the JVM default zone is applied;
        // getNullableLocalDateTimeLiteral uses UTC instead.
        return addNullableGenericLiteralToModel(s, p, o == null ? null
                : GregorianCalendar.from(o.atZone(ZoneId.systemDefault())), null);
    }

    /**
     * An empty Optional adds nothing. A present instant is expressed in the given zone, which
     * changes the stored offset but not the moment.
     */
    protected Model addOptionalInstantLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Optional<Instant> o, ZoneId zoneId) {
        Model ret = getCatalogModel();
        if (o.isPresent()) {
            ZonedDateTime zdt = ZonedDateTime.ofInstant(o.get(), zoneId);
            ret = addNullableGenericLiteralToModel(s, p, GregorianCalendar.from(zdt), null);
        }
        return ret;
    }

    protected Model addOptionalLongLiteralAsInstantToModel(Resource s, org.apache.jena.rdf.model.Property p, Optional<Long> o, ZoneId zoneId) {
        Model ret = getCatalogModel();
        if (o.isPresent()) {
            // The long is taken as epoch milliseconds; for example 1500 is 1.5 seconds after the
            // epoch.
            ZonedDateTime zdt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(o.get()), zoneId);
            ret = addNullableGenericLiteralToModel(s, p, GregorianCalendar.from(zdt), null);
        }
        return ret;
    }

    protected Model addOptionalStringLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Optional<String> o) {
        Model ret = getCatalogModel();
        if (o.isPresent()) {
            ret = addNullableStringLiteralToModel(s, p, o.get());
        }
        return ret;
    }

    protected Model addNullableLongLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Long o) {
        // Converted to BigInteger so Jena types the literal as xsd:integer;
        // addNullableLongTypedLiteralToModel keeps the Long, which Jena types as xsd:long.
        return addNullableGenericLiteralToModel(s, p, o == null ? null : new BigInteger(o.toString()), null);
    }

    protected Model addNullableIntLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Integer o) {
        return addNullableGenericLiteralToModel(s, p, o, null);
    }

    protected Model addNullableBooleanLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Boolean o) {
        return addNullableGenericLiteralToModel(s, p, o, null);
    }

    protected Model addNullableDoubleLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Double o) {
        return addNullableGenericLiteralToModel(s, p, o, null);
    }

    protected Model addNullableLongTypedLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Long o) {
        return addNullableGenericLiteralToModel(s, p, o, null);
    }

    protected Model addNullableShortLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, Short o) {
        return addNullableGenericLiteralToModel(s, p, o, null);
    }

    /**
     * Returns a standalone literal that is not added to any model; null in gives null out.
     */
    protected Literal getNullableZonedDateTimeLiteral(ZonedDateTime literal) {
        return literal != null ? ResourceFactory.createTypedLiteral(GregorianCalendar.from(literal)) : null;
    }

    protected Literal getNullableLocalDateTimeLiteral(LocalDateTime literal) {
        // Interpreted as UTC, unlike addNullableDateTimeLiteralToModel.
        return literal != null ? ResourceFactory.createTypedLiteral(GregorianCalendar.from(literal.
                atZone(ZoneOffset.UTC))) : null;
    }

    /**
     * A null object adds nothing; the catalog model is returned either way.
     */
    protected Model addNullableResourceToModel(Resource s, org.apache.jena.rdf.model.Property p, Resource o) {
        Model model = getCatalogModel();
        if (o != null) {
            model.add(s, p, o);
        }

        return model;
    }

    /**
     * Shared sink for the literal helpers: the warning fires only when a message is supplied and
     * the value is null, and the triple is added only for non-null values, with Jena choosing the
     * datatype from the Java type.
     */
    private <S> Model addNullableGenericLiteralToModel(Resource s, org.apache.jena.rdf.model.Property p, S o, String warningMessage) {
        Model model = getCatalogModel();
        if (warningMessage != null && o == null) {
            getEventReporter().reportWarning(warningMessage);
        }
        if (o != null) {
            model.add(s, p, ResourceFactory.createTypedLiteral(o));
        }
        return model;
    }

    /**
     * Performs a dry run of the collector. The default implementation only logs that it is not implemented.
     *
     * @return the result of the dry run, or {@code null} if not implemented.
     */
    public KosDryRunResult dryRun(T config, MintFactory mintFactory) {
        // The default returns null, which collect() treats as success without writing anything.
        log.info("Dry run is not implemented for this collector");
        return null;
    }

    /**
     * Writes the PROV qualified-derivation pattern: a fresh blank node naming the source entity
     * and the activity, linked from the target. Each call adds a new node, so repeating a call
     * duplicates the derivation.
     */
    public final void writeQualifiedDerivation(Resource targetResource, Resource sourceResource, Resource activityResource) {
        Resource qdResource = catalogModel.createResource();
        catalogModel.add(qdResource, PROV.entity, sourceResource);
        catalogModel.add(qdResource, PROV.hadActivity, activityResource);
        catalogModel.add(targetResource, PROV.qualifiedDerivation, qdResource);
    }

    protected abstract String getCollectorCategory();

    protected abstract String getCollectorName();

    /**
     * Example: a collector name of Files yields Files Collector.
     */
    protected final String getCollectorTitle() {
        return getCollectorName() + " Collector";
    }

    /**
     * Uses the run's catalog resource, which is null before collect() assigns it.
     */
    protected void addJenaResourceToCatalog(Resource resource) {
        addJenaResourceToCatalog(resource, getCatalogResource());
    }

    public void addJenaResourceToCatalog(Resource resource, Resource catalogResource) {
        // Skips any resource already named by a catalogsResource triple in that model, from any
        // record, so a resource gets at most one record per model.
        if (!catalogResource.getModel().contains(null, KosTerms.catalogsResource, resource)) {
            Resource catalogRecord = catalogResource.getModel().createResource();
            catalogResource.addProperty(KosTerms.hasRecord, catalogRecord);
            catalogRecord.addProperty(RDF.type, KosTerms.CatalogRecord);
            catalogRecord.addProperty(KosTerms.catalogsResource, resource);
            // The wasCatalogedBy link is written to the catalog resource's model, which need not
            // be catalogModel.
            catalogResource.getModel().add(resource, KosCollectorsTerms.wasCatalogedBy, getCollectorResource());
        }
    }

    /**
     * Record creation is delegated to the KOS wrapper, which is emitted against this run's catalog
     * and collector.
     */
    protected Resource addToCatalog(org.garvora.kos.Resource resource) {
        resource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return resource.getWrappedResource();
    }

    protected final void createKeyValuePair(Resource forResource, String key, String value) {
        Resource keyValuePairResource = catalogModel.createResource();
        catalogModel.add(keyValuePairResource, RDF.type, KosTerms.KeyValuePair);
        catalogModel.add(keyValuePairResource, KosTerms.keyValuePairKey, key);
        // A null, empty or whitespace-only value leaves the pair with only its key.
        if (StringUtils.isNotBlank(value)) {
            catalogModel.add(keyValuePairResource, KosTerms.keyValuePairValue, value);
        }
        catalogModel.add(forResource, KosTerms.hasKeyValuePair, keyValuePairResource);
    }

    /**
     * Coins a resource IRI from the configured IRI base, a prefix and the hashed parts.
     *
     * @param parts used to create a unique IRI
     * @param prefix to apply along with the parts
     * @return Coined iri resource
     */
    @Deprecated
    public Resource coinResourceWithPrefix(@NonNull T config, String prefix, String... parts) {
        // The parts are joined with $ and MD5-hashed to 32 hex characters; prefix and hash are
        // then encoded and joined with a dot after the IRI base. Example: prefix my.tbl becomes
        // the segment my%2Etbl, followed by a dot and the hash.
        String hashedParts = hashCatalogRecordParts(parts);
        String[] iri = Stream.concat(Stream.of(prefix), Stream.of(hashedParts)).toArray(String[]::new);
        return catalogModel.createResource(config.getIriBase() + getIriPartCombinationStrategy().apply(iri));
    }

    public Resource coinFileResource(T config, FileContainerAsset fileContainerAsset, String name, MintFactory mintFactory) {
        KosTerms.StatefulGenerator statefulGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        FileIriParameters fileIriParameters = FileIriParameters.builder()
                .context(fileContainerAsset.getContext())
                .subcontext(fileContainerAsset.getSubContext())
                .location(fileContainerAsset.getLocation())
                .parentIdList(fileContainerAsset.getOrderedPathComponents())
                .fileId(name)
                .build();
        // The cast requires whichever mint is registered for FileIriParameters, including a YAML
        // override, to be a FileMint.
        FileMint fileMint = (FileMint) mintFactory.getMintFor(FileIriParameters.class);
        return statefulGenerator.generateFile(fileIriParameters, fileMint).getWrappedResource();
    }

    public Resource coinFileContainerResource(T config, FileContainerAsset fileContainerAsset, MintFactory mintFactory) {
        KosTerms.StatefulGenerator statefulGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        FileContainerIriParameters fileContainerIriParameters = FileContainerIriParameters.builder()
                .context(fileContainerAsset.getContext())
                .subcontext(fileContainerAsset.getSubContext())
                .location(fileContainerAsset.getLocation())
                .parentIdList(fileContainerAsset.getOrderedPathComponents())
                .build();

        // As with files, the mint registered for FileContainerIriParameters must be a
        // FileContainerMint for this cast to succeed.
        FileContainerMint fileContainerMint = (FileContainerMint) mintFactory.getMintFor(FileContainerIriParameters.class);
        return statefulGenerator.generateFileContainer(fileContainerIriParameters, fileContainerMint).getWrappedResource();
    }

    public Resource coinGenericTableColumnResource(T config, FileContainerAsset fileContainerAsset, String tableName, String columnName, MintFactory mintFactory) {
        KosTerms.StatefulGenerator statefulGenerator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        String[] parentIdList = fileContainerAsset.getOrderedPathComponents();
        // The ordered path components collapse into one parent id; a null list leaves parentId
        // null.
        String parentId = parentIdList != null ? computeParentId(parentIdList) : null;
        ColumnIriParameters columnIriParameters = ColumnIriParameters.builder()
                .context(fileContainerAsset.getContext())
                .subcontext(fileContainerAsset.getSubContext())
                .location(fileContainerAsset.getLocation())
                .parentId(parentId)
                .table(tableName)
                .column(columnName)
                .build();
        
        // The mint registered for ColumnIriParameters, default or override, must be a ColumnMint.
        ColumnMint columnMint = (ColumnMint) mintFactory.getMintFor(ColumnIriParameters.class);
        return statefulGenerator.generateColumn(columnIriParameters, columnMint).getWrappedResource();
    }

    private String hashCatalogRecordParts(String... parts) {
        String joined = String.join("$", parts);
        return DigestUtils.md5Hex(joined);
    }

    private Function<String[], String> getIriPartCombinationStrategy() {
        // Dots are escaped after encoding because URLEncoder leaves them as is and the dot is the
        // join separator; a space becomes a plus sign.
        return args -> Arrays.stream(args)
                .map(s -> URLEncoder.encode(s, StandardCharsets.UTF_8)
                        .replace(".", "%2E"))
                .collect(Collectors.joining("."));
    }

    protected final EventReporter getEventReporter() {
        // Before collect() builds the composite reporter, events go to a lambda that only
        // debug-logs them, so nothing reaches the catalog.
        return this.eventReporter != null ? this.eventReporter : (event) -> {
            log.debug("Accessing eventReporter within collector prior to collect(). Event: %s".formatted(event));
        };
    }

    private static String computeParentId(String[] parentIdList) {
        // Examples: an empty array gives null, [a] gives a, and [a, b] gives a$b.
        return switch (parentIdList.length) {
            case 0 -> null;
            case 1 -> parentIdList[0];
            default -> String.join("$", parentIdList);
        };
    }
}
