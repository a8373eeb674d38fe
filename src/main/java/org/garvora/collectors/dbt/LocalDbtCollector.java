/*
 * Builds a dbt catalog from artifact files in a local directory, feeding them into the
 * AbstractDbtCollector flow through getArtifacts. getArtifacts resolves the profile output and
 * reads manifest.json, catalog.json, dbt_project.yml and one or more run results files. A file
 * that is missing or cannot be parsed is reported and left null, while a missing artifact
 * directory throws a CollectorException. dryRun reuses getArtifacts and fails if the manifest or
 * catalog did not load. Problems reading the profile and project files go to
 * profileFileErrorHandler, which the constructor sends to the event reporter as warnings.
 */
package org.garvora.collectors.dbt;

import static org.garvora.DbtKosTerms.CANONICAL_NS_MAP;

import com.google.common.annotations.VisibleForTesting;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageLevelEnum;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.dbt.model.DbtCatalog;
import org.garvora.collectors.dbt.model.DbtManifest;
import org.garvora.collectors.dbt.model.DbtProfile;
import org.garvora.collectors.dbt.model.DbtProjectConfig;
import org.garvora.collectors.dbt.model.DbtRunResults;
import org.garvora.collectors.dbt.model.Output;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.events.LogbackEventReporter;
import org.garvora.mint.MintFactory;

/**
 * KOS collector for dbt projects, using the dbt artifact files found in a local artifact directory.
 */
@Slf4j
public final class LocalDbtCollector extends AbstractDbtCollector<LocalDbtCollectorConfig, DbtCollectorArtifactsContext> {
    /**
     * Returned by getCollectorName.
     */
    static final String COLLECTOR_NAME = "dbt Local";
    /**
     * Receives a message and an optional throwable. The constructor installs the default handler,
     * and tests can replace it through the setter.
     */
    private BiConsumer<String, Throwable> profileFileErrorHandler;

    public LocalDbtCollector(
            @NonNull ConnectionFactory connectionFactory,
            @NonNull Model model
    ) {
        super(connectionFactory, model);
        // The lambda calls getEventReporter() each time it fires, so warnings go to whichever
        // reporter is current then, not to one captured during construction.
        setProfileFileErrorHandler((s, throwable) ->
                getEventReporter().reportEvent(KosCollectorEvent.builder()
                        .message(s)
                        .throwable(throwable)
                        .source(this.getClass())
                        .level(CollectorExecutionMessageLevelEnum.Warning)
                        .build()
                )
        );
    }

    @Override
    protected void setNamespacePrefixes() {
        // Registers the canonical dbt namespace prefixes on the output model.
        setNamespacePrefixes(CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Loads the collector's ontology individuals from the bundled Turtle resource.
        return getCollectorOntologyIndividualsInFile("dbt-collector-ontology-individuals.ttl");
    }

    @Override
    public Resource getCollectorResource() {
        // A fixed IRI that identifies this collector, created in the catalog model.
        return catalogModel.createResource("https://open-kos.org/schema/collectors/instances/DbtCollector");
    }

    @VisibleForTesting
    void setProfileFileErrorHandler(BiConsumer<String, Throwable> profileFileErrorHandler) {
        this.profileFileErrorHandler = profileFileErrorHandler;
    }

    /**
     * Handles acquisition of dbt artifacts
     */
    @Override
    protected AbstractDbtCollector.DbtArtifacts<DbtCollectorArtifactsContext> getArtifacts(LocalDbtCollectorConfig config, EventReporter eventReporter) {
        // The profile is resolved before the directory check, so any profile problems are still
        // reported when the directory turns out to be missing. A null profile leads to a null
        // selectedOutput below.
        DbtProfile profile = DbtProfile.fromCollectorConfig(config, this.profileFileErrorHandler, eventReporter);

        //Validate artifact directory
        if (config.getArtifactDirectory() == null) {
            throw new CollectorException("Collector configuration did not include artifact directory. Unable to produce catalog.");
        }
        File dataDir = config.getArtifactDirectory();
        // The path must exist and be a directory. A regular file at that path also ends in the
        // exception below.
        if (dataDir.exists() && dataDir.isDirectory()) {
            return DbtArtifacts
                    .<DbtCollectorArtifactsContext>builder()
                    .manifest(parseDbtDocsFile(dataDir, "manifest.json", DbtManifest.class))
                    .catalog(parseDbtDocsFile(dataDir, "catalog.json", DbtCatalog.class))
                    .projectConfig(DbtProjectConfig.fromFile(
                            new File(dataDir, "dbt_project.yml"), profileFileErrorHandler)
                    )
                    .runResults(
                            parseRunResultsFiles(dataDir, config.getRunResultsDirectory())
                    )
                    .selectedOutput(
                            profile == null ? null :
                                    (config.getTarget() == null ? profile.getTargetOutput() :
                                            profile.getOutput(config.getTarget())
                                    )
                    )
                    .build();
        } else {
            throw new CollectorException("Directory " + dataDir + " does not exist. Unable to produce catalog.");
        }
    }

    @Override
    protected Output createOutputFromConfig(LocalDbtCollectorConfig config, DbtManifest.Metadata manifestMetadata, Output output) {
        // Hands the reporter on so that Output.fromConfig can report its own configuration
        // problems.
        return Output.fromConfig(config, manifestMetadata, output, getEventReporter());
    }

    @Override
    public KosDryRunResult dryRun(LocalDbtCollectorConfig config, MintFactory mintFactory) {

        // The dry run builds its own Logback reporter and passes it to profile loading. File
        // parsing inside getArtifacts still reports through getEventReporter().
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        DbtArtifacts<DbtCollectorArtifactsContext> artifacts = null;
        try {
            // A missing directory or absent directory option is swallowed here so that it surfaces
            // as the "no artifacts found" failure below. Any other exception type propagates.
            artifacts = getArtifacts(config, eventReporter);
        } catch (CollectorException e) {
            //no-op, a missing result is reported below.
        }

        if (artifacts != null) {
            //Validate
            if (artifacts.getManifest() == null) {
                // A null manifest means manifest.json was either missing or failed to parse, and
                // both cases were already reported during getArtifacts.
                throw new CollectorException("Dry run failed; no manifest.json provided in specified directory %s.".formatted(
                        config.getArtifactDirectory()
                ));
            }
            if (artifacts.getCatalog() == null) {
                throw new CollectorException("Dry run failed; no catalog.json provided in specified directory %s.".formatted(
                        config.getArtifactDirectory()
                ));
            }
            eventReporter.reportInfo("Dry run of dbt collector successful.");
            //TODO: We should return KosDryRunResult with lots of detail
            return null;
        } else {
            throw new CollectorException("Dry run failed; no artifacts found in specified directory %s.".formatted(
                    config.getArtifactDirectory()
            ));
        }
    }


    /**
     * Handles reading dbt artifact files.
     */
    private <T> T parseDbtDocsFile(File dbtDocsDirectory, String fileName, Class<T> fileObjectClass) {
        // Returns null unless the file exists and parses into fileObjectClass. The failure has
        // already been reported by the time the null is returned.
        T ret = null;
        try {
            File f = new File(dbtDocsDirectory, fileName);
            // Checking existence first separates a missing file, which is a warning, from an
            // unreadable or malformed one, which is an error.
            if (f.exists()) {
                ret = OBJECT_MAPPER.readValue(f, fileObjectClass);
            } else {
                handleMissingDbtFile(dbtDocsDirectory, fileName);
            }
        } catch (IOException e) {
            handleDbtFileParsingException(fileName, e);
        }
        return ret;
    }

    /**
     * Handles reading run_results.json files.
     */
    @VisibleForTesting
    Set<DbtRunResults> parseRunResultsFiles(File dbtDocsDirectory, File runResultsDirectoryOption) {
        // An empty path counts as no directory. For example, new File("") has the string "", so
        // reading falls back to run_results.json in the artifact directory.
        boolean hasResultsDirectory = runResultsDirectoryOption != null && !runResultsDirectoryOption.toString().isEmpty();
        File dbtDir;
        List<String> fileNames;
        if(hasResultsDirectory) {
            //we have multiple run_result files
            dbtDir = runResultsDirectoryOption;
            // Only bare names are returned here. parseDbtDocsFile resolves each one against
            // dbtDir.
            fileNames = getRunResultsFiles(dbtDir);
        } else {
            //we'll use run_results.json from the dbtDocs directory
            dbtDir = dbtDocsDirectory;
            // If this file is missing, handleMissingDbtFile warns through its non-critical branch,
            // and the empty-result warning below is also emitted.
            fileNames = List.of("run_results.json");
        }
        // Results that compare equal under DbtRunResults equality collapse into one entry.
        HashSet<DbtRunResults> dbtRunResults = new HashSet<>();
        fileNames.forEach(fileName -> {
            DbtRunResults e = parseDbtDocsFile(dbtDir, fileName, DbtRunResults.class);
            if (e != null) {
                // The source file name is recorded on each result so that the debug log below can
                // list which files were parsed.
                e.setFileName(fileName);
                dbtRunResults.add(e);
            }
        });
        // When the set is empty, the warning chosen depends on which source was tried: the run
        // results directory or the single run_results.json file.
        if (!dbtRunResults.isEmpty()) {
            log.debug("Successfully parsed the run result JSON file(s): " + Arrays.toString(dbtRunResults.stream().flatMap(e -> Stream.of(e.getFileName())).toList().toArray()));
        } else {
            if(hasResultsDirectory) {
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Configuration,
                        "No run results JSON files were found. No activity, process metadata for models, snapshots, or tests will be harvested.",
                        "Please make sure that the directory defined in --run-results-directory option contains JSON files with *.json name pattern."
                );
            } else {
                getEventReporter().reportWarning(
                        CollectorExecutionMessageTypeEnum.Configuration,
                        "No run_results.json was found. No activity, process metadata for models, snapshots, or tests will be harvested.",
                        "Please make sure that run_results.json file is present in the artifact directory. "
                );
            }
        }
        return dbtRunResults;
    }

    @VisibleForTesting
    List<String> getRunResultsFiles(File runResultsDir) {
        // The empty list is returned both for a missing directory and for a directory with no JSON
        // files. Each case warns here, and parseRunResultsFiles then adds its own warning for the
        // empty result.
        List<String> result = Collections.emptyList();
        if (runResultsDir.exists() && runResultsDir.isDirectory()) {
            // The filter keeps names ending in ".json", matched case-sensitively. File.list
            // returns null if the directory cannot be read, and that case falls through to the
            // warning.
            String[] list = runResultsDir.list((dir, name) -> name.endsWith(".json"));
            if (list != null && list.length != 0) {
                // File.list does not guarantee any order, so the files are parsed in whatever
                // order the file system returns.
                result = List.of(list);
                log.debug("Found JSON files in " + runResultsDir.getAbsolutePath() + ": " + Arrays.toString(result.toArray()));
            } else {
                getEventReporter().reportWarning("No JSON files found in run results directory " + runResultsDir.getAbsolutePath());
            }
        } else {
            getEventReporter().reportWarning("Directory " + runResultsDir + " does not exist. Unable to produce run results.");
        }
        return result;
    }

    @VisibleForTesting
    void handleDbtFileParsingException(String fileName, IOException e) {
        // Parse failures are reported at Error level with the cause attached, but parsing
        // continues and the caller receives null.
        getEventReporter().reportEvent(KosCollectorEvent.builder()
                .message("Unexpected error parsing " + fileName + " file")
                .level(CollectorExecutionMessageLevelEnum.Error)
                .source(this.getClass())
                .throwable(e)
                .build());
    }

    @VisibleForTesting
    void handleMissingDbtFile(File dbtDocsDirectory, String fileName) {
        // Only manifest.json and catalog.json are treated as essential, so their warning says no
        // catalog can be produced. Any other missing file, such as run_results.json, only warns
        // that detail will be missing.
        if (fileName.equals("catalog.json") || fileName.equals("manifest.json")) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Configuration,
                    fileName + " file not found in " + dbtDocsDirectory + ", unable to produce catalog",
                    null,
                    this.getClass()
            );
        } else {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Configuration,
                    fileName + " file not found in " + dbtDocsDirectory + ". Catalog will be produced but missing detailed data.",
                    null,
                    this.getClass()
            );
        }
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

}
