/*
 * Runs a collector from the command line. It builds the working graph in the chosen storage mode,
 * lets a subclass create the collector on it and collects with the subclass's configuration.
 * Unless this is a dry run, it then writes the catalog as Turtle. Picocli fills the option fields
 * before call runs. A Closer limits the graph to one call, so whatever createModel registers is
 * released on every exit path.
 */
package org.garvora.command;

import com.codahale.metrics.MetricRegistry;
import com.google.common.io.Closer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import lombok.Getter;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.riot.RDFFormat;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorConfig;
import org.garvora.util.RdfUtil;

import picocli.CommandLine.Option;

/**
 * Base of the catalog-* commands: the options every collector shares, and the run that builds the
 * collector, collects and writes the catalog as Turtle.
 *
 * @param <C> the collector's configuration type
 * @param <T> the collector type
 */
@Slf4j
@Getter
public abstract class AbstractKosCollectorCommand<C extends KosCollectorConfig, T extends AbstractBaseKosCollector<C>>
        implements KosCollectorCommand<C>, Callable<Integer> {

    /**
     * Either names the file itself or a directory. Example: "-o out/" writes out/<label>.ttl, and
     * "-o cat.ttl" writes cat.ttl.
     */
    @Option(names = {"-o", "--output"}, defaultValue = ".",
            description = "File to write the catalog to (Turtle), or a directory to write <label>.ttl in; a value ending in / names a directory. Missing directories are created (default: ${DEFAULT-VALUE}).")
    private String output;

    /**
     * The query runs against the collected catalog. Its CONSTRUCT result is what gets written.
     */
    @Option(names = "--post-process-sparql",
            description = "File with a SPARQL CONSTRUCT query whose result replaces the catalog before it is written.")
    private File postProcessSparql;

    @Option(names = "--graph-storage-mode", defaultValue = "MEMORY",
            description = "Where the catalog graph is kept while collecting: ${COMPLETION-CANDIDATES} (default: ${DEFAULT-VALUE}).")
    private GraphStorageMode graphStorageMode;

    @Option(names = {"-a", "--context", "--agent"}, required = true, description = "The context (organization) the catalog belongs to.")
    private String context;

    @Option(names = {"-n", "--name", "--catalog-name"}, required = true, description = "The name of the catalog.")
    private String catalogName;

    @Option(names = {"-b", "--base", "--iri-base"}, description = "The base of the IRIs the catalog coins (default: https://<context>.example/catalog/).")
    private String iriBase;

    @Option(names = "--iri-mint-configuration", description = "YAML file that replaces the default IRI mints.")
    private String iriMintConfiguration;

    @Option(names = "--dry-run", description = "Check the connection and the configuration, and write no catalog.")
    private boolean dryRun;

    @Option(names = "--collector-metadata", description = "Key=value pairs recorded with the configuration.")
    private Map<String, String> collectorMetadata;

    private final MetricRegistry metrics = new MetricRegistry();

    public String getIriBase() {
        return iriBase != null ? iriBase : "https://%s.example/catalog/".formatted(context);
    }

    /**
     * Called once per run, right after the working graph is created on the chosen storage.
     */
    protected abstract T makeCollector(@NonNull Model model);

    @Override
    public Integer call() throws Exception {
        C config = getConfig();
        // Closing the Closer releases what createModel registered, also after a dry run or an
        // exception.
        try (Closer closer = Closer.create()) {
            Model model = RdfUtil.createModel(graphStorageMode, closer);
            T collector = makeCollector(model);
            // Collection runs fully even on a dry run, so the connection and configuration are
            // still exercised.
            collector.collect(config);
            // Returns before post-processing and before any file or directory is touched.
            if (dryRun) {
                return 0;
            }
            Model catalog = collector.getCatalogModel();
            if (postProcessSparql != null) {
                // The CONSTRUCT result is a new model that replaces the catalog, so only its
                // triples are written.
                catalog = QueryExecutionFactory.create(Files.readString(postProcessSparql.toPath()), catalog).execConstruct();
            }
            // Example: if "out" is an existing directory, out/<label>.ttl is used; otherwise "out"
            // is taken as the file name.
            File file = output.endsWith("/") || new File(output).isDirectory() ? new File(output, getCollectorLabel() + ".ttl") : new File(output);
            // getAbsoluteFile gives a bare name like cat.ttl a parent, where getParentFile would
            // otherwise return null.
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            // FileOutputStream overwrites any existing file at this path.
            try (OutputStream out = new FileOutputStream(file)) {
                RDFDataMgr.write(out, catalog, RDFFormat.TURTLE_PRETTY);
            }
            log.info("Wrote the catalog to {}", file.getAbsolutePath());
        }
        return 0;
    }
}
