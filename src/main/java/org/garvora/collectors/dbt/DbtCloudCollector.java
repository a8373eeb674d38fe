/*
 * Harvests a dbt Cloud run and catalogs it next to that run's artifacts. getArtifacts resolves the
 * account, project and run through DbtCloudApi and looks up the run's environment and job. It then
 * downloads the manifest, catalog and run results of that run and packs the resolved objects into
 * a CloudArtifactsContext. collectFromArtifactsContext reads that context back to mint account,
 * project, environment, job and run resources, links them, and ties the run to every dbt project
 * already in the catalog model.
 */
package org.garvora.collectors.dbt;

import static org.garvora.DbtCloudKosTerms.CANONICAL_NS_MAP;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import lombok.NonNull;
import lombok.Value;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.CollectorException;
import org.garvora.DbtCloudKosTerms;
import org.garvora.DbtKosTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.dbt.cloud.Account;
import org.garvora.collectors.dbt.cloud.DbtCloudApi;
import org.garvora.collectors.dbt.cloud.Environment;
import org.garvora.collectors.dbt.cloud.Job;
import org.garvora.collectors.dbt.cloud.Project;
import org.garvora.collectors.dbt.cloud.Run;
import org.garvora.collectors.dbt.model.DbtManifest;
import org.garvora.collectors.dbt.model.DbtProjectConfig;
import org.garvora.collectors.dbt.model.Output;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.mint.MintFactory;

/**
 * Collects a dbt Cloud project: the account, project, environment, job and run that produced the
 * artifacts, and the artifacts of that run through {@link AbstractDbtCollector}.
 */
@Slf4j
public final class DbtCloudCollector extends AbstractDbtCollector<DbtCloudCollectorConfig, DbtCloudCollector.CloudArtifactsContext> {

    static final String COLLECTOR_NAME = "dbt Cloud";

    /**
     * The dbt Cloud objects behind the harvested artifacts; environment and job may be null.
     */
    @Value
    public static class CloudArtifactsContext implements DbtCollectorArtifactsContext {
        Account account;
        Project project;
        Environment environment;
        Job job;
        Run run;
    }

    /**
     * Private: instances come only from createDefault.
     */
    private DbtCloudCollector(@NonNull ConnectionFactory connectionFactory, @NonNull Model model) {
        super(connectionFactory, model);
    }

    public static DbtCloudCollector createDefault(@NonNull ConnectionFactory connectionFactory, @NonNull Model model) {
        return new DbtCloudCollector(connectionFactory, model);
    }

    @Override
    protected void setNamespacePrefixes() {
        // Passes the canonical dbt Cloud prefix map to the base implementation.
        setNamespacePrefixes(CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // The collector's ontology individuals come from a bundled Turtle file of this name.
        return getCollectorOntologyIndividualsInFile("dbt-cloud-collector-ontology-individuals.ttl");
    }

    @Override
    public Resource getCollectorResource() {
        // A fixed IRI, so every run of this collector names the same collector resource.
        return catalogModel.createResource("https://open-kos.org/schema/collectors/instances/DbtCloudCollector");
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    private static DbtCloudApi makeApi(DbtCloudCollectorConfig config, EventReporter eventReporter) {
        // Falls back to DEFAULT_MT_HOST when no host is configured; retry and timeout settings
        // pass through unchanged. Each call builds a new client.
        return new DbtCloudApi(config.getDbtCloudHost() == null ? DbtCloudApi.DEFAULT_MT_HOST : config.getDbtCloudHost(),
                config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), eventReporter);
    }

    /**
     * A number stays a Long, so an id matches the API's ids; anything else is a name.
     */
    private static Object idOrName(String value) {
        // A null value stays null, so an unset filter is passed on as null.
        if (value == null) {
            return null;
        }
        try {
            // For example, "42" becomes Long 42 and matches a project whose id is 42, while
            // "Analytics" stays a String and matches by name. A project named 42 can therefore be
            // reached only by its id.
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    @Override
    protected DbtArtifacts<CloudArtifactsContext> getArtifacts(DbtCloudCollectorConfig config, EventReporter eventReporter) {
        // Both values are checked before any API call. The check also keeps the unboxing of the
        // account into a long from throwing.
        if (config.getAccount() == null || config.getDbtCloudApiKey() == null) {
            throw new CollectorException("dbt Cloud account and API key are required.");
        }
        DbtCloudApi api = makeApi(config, eventReporter);
        String key = config.getDbtCloudApiKey();
        long accountId = config.getAccount();
        // A method reference, so the header map is read from the config at each call rather than
        // once.
        Supplier<Map<String, String>> headers = config::getApiHttpHeaderMap;

        // A missing account aborts the harvest, whereas a missing run further down only warns.
        Account account = api.getAccount(key, accountId, headers);
        if (account == null) {
            throw new CollectorException("dbt Cloud account " + accountId + " not found.");
        }
        Object projectIdOrName = idOrName(config.getProject());
        // The first project whose id or name equals the configured value wins. With no project
        // configured, projectIdOrName is null and matches only a project whose id or name is null;
        // otherwise orElseThrow fires.
        Project project = api.listProjects(key, accountId, headers).stream()
                .filter(p -> Objects.equals(projectIdOrName, p.getId()) || Objects.equals(projectIdOrName, p.getName()))
                .findFirst()
                .orElseThrow(() -> new CollectorException("dbt Cloud project " + config.getProject() + " not found in account " + accountId + "."));

        // An explicit run identifier wins and skips the environment and job filters. Otherwise the
        // latest successful run of the project is taken, narrowed by the optional environment and
        // job, each given as an id or a name.
        Run run = config.getRunIdentifier() != null
                ? api.getRun(key, accountId, config.getRunIdentifier(), headers)
                : api.findLatestSuccessfulRunFiltered(key, accountId, project,
                        idOrName(config.getEnvironmentIdOrName()), idOrName(config.getJobIdOrName()), headers);
        // Returns null instead of throwing, so a project without a usable run ends with a warning
        // rather than a failure.
        if (run == null) {
            eventReporter.reportWarning("No dbt Cloud run with artifacts found for project " + project.getName() + "; nothing to catalog.");
            return null;
        }
        // Environment and job are matched by the ids the run carries. If none matches they stay
        // null, which the context and collectFromArtifactsContext both allow.
        Environment environment = api.listEnvironments(key, accountId, headers).stream()
                .filter(e -> Objects.equals(e.getId(), run.getEnvironmentId())).findFirst().orElse(null);
        Job job = api.listJobs(key, accountId, headers).stream()
                .filter(j -> Objects.equals(j.getId(), run.getJobId())).findFirst().orElse(null);

        // Only the name is set; no dbt_project.yml is read for a cloud run.
        DbtProjectConfig projectConfig = new DbtProjectConfig();
        projectConfig.setName(project.getName());
        // All three artifacts come from the same run id. Set.of rejects null, so a null
        // run-results artifact throws NullPointerException. The selected output is built from the
        // environment, which may be null.
        return DbtArtifacts.<CloudArtifactsContext>builder()
                .manifest(api.getManifestArtifact(key, accountId, run.getId(), headers))
                .catalog(api.getCatalogArtifact(key, accountId, run.getId(), headers))
                .runResults(Set.of(api.getRunResultsArtifact(key, accountId, run.getId(), headers)))
                .projectConfig(projectConfig)
                .selectedOutput(Output.fromEnvironment(environment, eventReporter))
                .artifactsContext(new CloudArtifactsContext(account, project, environment, job, run))
                .build();
    }

    /**
     * dbt Cloud has no profile to fall back on: without an environment connection no tables are cataloged.
     */
    @Override
    protected Output createOutputFromConfig(DbtCloudCollectorConfig config, DbtManifest.Metadata manifestMetadata, Output selectedOutput) {
        return selectedOutput;
    }

    @Override
    protected void collectFromArtifactsContext(DbtCloudCollectorConfig config, DbtArtifacts<CloudArtifactsContext> artifacts, MintFactory mintFactory) {
        // The account and project are emitted first and linked by hasProject. The environment, the
        // job and their links follow only when present.
        CloudArtifactsContext cloud = artifacts.getArtifactsContext();
        // The generator mints IRIs from the configured IRI base, the context and each object's
        // numeric id.
        DbtCloudKosTerms.StatefulGenerator generator = DbtCloudKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        String context = config.getContext();

        Resource account = named(generator.generateAccount(context, String.valueOf(cloud.getAccount().getId())),
                cloud.getAccount().getId(), cloud.getAccount().getName(), null);
        Resource project = named(generator.generateProject(context, String.valueOf(cloud.getProject().getId())),
                cloud.getProject().getId(), cloud.getProject().getName(), cloud.getProject().getDescription());
        catalogModel.add(account, DbtCloudKosTerms.hasProject, project);

        Resource environment = null;
        if (cloud.getEnvironment() != null) {
            environment = named(generator.generateEnvironment(context, String.valueOf(cloud.getEnvironment().getId())),
                    cloud.getEnvironment().getId(), cloud.getEnvironment().getName(), null);
        }
        Resource job = null;
        if (cloud.getJob() != null) {
            job = named(generator.generateJob(context, String.valueOf(cloud.getJob().getId())),
                    cloud.getJob().getId(), cloud.getJob().getName(), cloud.getJob().getDescription());
            // configuredBy is added only when both the job and the environment were resolved.
            if (environment != null) {
                catalogModel.add(job, DbtCloudKosTerms.configuredBy, environment);
            }
        }
        Resource run = named(generator.generateRun(context, String.valueOf(cloud.getRun().getId())),
                cloud.getRun().getId(), "Run " + cloud.getRun().getId(), null);
        if (job != null) {
            catalogModel.add(run, DbtCloudKosTerms.controlledBy, job);
        }
        // toList copies the subjects first, because adding statements while a Jena iterator over
        // the same model is open can throw ConcurrentModificationException. Only dbt projects
        // already in the catalog model get linked, so the artifacts must have been processed
        // before this point.
        catalogModel.listSubjectsWithProperty(RDF.type, DbtKosTerms.DbtProject).toList()
                .forEach(dbtProject -> catalogModel.add(run, DbtCloudKosTerms.generatedArtifactsFor, dbtProject));
    }

    /**
     * Sets the local id from the numeric id (a null id becomes the text null), then the title, and
     * the description only when it is non-empty. It then adds the resource to the catalog under
     * this collector, emits it, and returns the wrapped Jena resource for linking.
     */
    private Resource named(org.garvora.kos.Resource resource, Long id, String title, String description) {
        resource.localId(String.valueOf(id)).title(title);
        if (description != null && !description.isEmpty()) {
            resource.description(description);
        }
        resource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return resource.getWrappedResource();
    }

    @Override
    public KosDryRunResult dryRun(DbtCloudCollectorConfig config, MintFactory mintFactory) {
        // Only checks API health with the configured key and headers, then returns null rather
        // than a KosDryRunResult.
        makeApi(config, getEventReporter()).getApiHealthCheck(config.getDbtCloudApiKey(), config::getApiHttpHeaderMap);
        return null;
    }
}
