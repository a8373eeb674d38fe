/*
 * REST client of the Azure Resource Manager Microsoft.DataFactory API (api-version 2018-06-01):
 * the factories of a subscription, the lists of each factory's resources (followed through their
 * nextLink pages) and the latest run of a pipeline activity. It signs in with the service
 * principal of the config for the management.azure.com resource.
 */
package org.garvora.collectors.azure.adf;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.azure.adf.model.ActivityRunResponse;
import org.garvora.collectors.azure.adf.model.Dataflow;
import org.garvora.collectors.azure.adf.model.Dataset;
import org.garvora.collectors.azure.adf.model.Factory;
import org.garvora.collectors.azure.adf.model.GlobalParameter;
import org.garvora.collectors.azure.adf.model.IntegrationRuntime;
import org.garvora.collectors.azure.adf.model.LinkedService;
import org.garvora.collectors.azure.adf.model.Pipeline;
import org.garvora.collectors.azure.adf.model.Trigger;
import org.garvora.collectors.azure.api.AbstractAzureApi;
import org.garvora.events.EventReporter;

public class AdfApi extends AbstractAzureApi {

    private static final String RESOURCE_URL = "https://management.azure.com/";
    private static final String API_VERSION = "api-version=2018-06-01";
    private static final String FACTORIES_URL =
            "https://management.azure.com/subscriptions/%s/providers/Microsoft.DataFactory/factories?" + API_VERSION;
    private static final String FACTORY_URL =
            "https://management.azure.com/subscriptions/%s/resourceGroups/%s/providers/Microsoft.DataFactory/factories/%s";
    /**
     * The service keeps the runs of the last 45 days.
     */
    private static final int RUN_HISTORY_DAYS = 45;
    /**
     * A plain mapper: untyped values (parameters) stay Java maps and lists whatever Jackson
     * modules are on the class path.
     */
    private static final ObjectMapper JSON = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final AdfConfiguration config;
    private List<Factory> selectedFactories;

    public AdfApi(AdfConfiguration config, int maxRetries, long retryDelaySeconds, int connectTimeoutMs,
                  int readTimeoutMs, EventReporter eventReporter) {
        super(AbstractApi.getClientForContext(), DEFAULT_HEALTH_CHECK_ERROR_HANDLER, maxRetries, retryDelaySeconds,
                connectTimeoutMs, readTimeoutMs, eventReporter, config, RESOURCE_URL, config.isDisableMaxRequestsWait());
        this.config = config;
    }

    /**
     * A refused sign-in is reported; successfullyAuthenticated() then tells it.
     */
    @Override
    public String authenticate() {
        try {
            return super.authenticate();
        } catch (CollectorException e) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, e.getMessage());
            return null;
        }
    }

    /**
     * The factories of the subscription whose names match an included pattern (all when none is
     * given) and no excluded one; read once.
     */
    public List<Factory> getSelectedFactories() {
        if (selectedFactories == null) {
            selectedFactories = getAll(String.format(FACTORIES_URL, config.getSubscriptionId()), Factory.class).stream()
                    .filter(factory -> config.getIncludedDataFactoryNames().isEmpty()
                            || config.getIncludedDataFactoryNames().stream().anyMatch(factory.getName()::matches))
                    .filter(factory -> config.getExcludedDataFactoryNames().stream().noneMatch(factory.getName()::matches))
                    .toList();
        }
        return selectedFactories;
    }

    public List<GlobalParameter> getGlobalParameters(String resourceGroupName, String factoryName) {
        return getAll(factoryUrl(resourceGroupName, factoryName, "/globalParameters?"), GlobalParameter.class);
    }

    public List<LinkedService> getLinkedServices(String resourceGroupName, String factoryName) {
        return getAll(factoryUrl(resourceGroupName, factoryName, "/linkedservices?"), LinkedService.class);
    }

    public List<IntegrationRuntime> getIntegrationRuntimes(String resourceGroupName, String factoryName) {
        return getAll(factoryUrl(resourceGroupName, factoryName, "/integrationRuntimes?"), IntegrationRuntime.class);
    }

    public List<Dataset> getDatasets(String resourceGroupName, String factoryName) {
        return getAll(factoryUrl(resourceGroupName, factoryName, "/datasets?"), Dataset.class);
    }

    public List<Dataflow> getDataflows(String resourceGroupName, String factoryName) {
        return getAll(factoryUrl(resourceGroupName, factoryName, "/dataflows?"), Dataflow.class);
    }

    public List<Pipeline> getPipelines(String resourceGroupName, String factoryName) {
        return getAll(factoryUrl(resourceGroupName, factoryName, "/pipelines?"), Pipeline.class);
    }

    public List<Trigger> getTriggers(String resourceGroupName, String factoryName) {
        return getAll(factoryUrl(resourceGroupName, factoryName, "/triggers?"), Trigger.class);
    }

    /**
     * The latest run of the activity: the pipeline's runs of the kept history, latest first,
     * are asked for runs of the activity until one has some; null when none has.
     */
    public ActivityRunResponse.ActivityRun getLatestActivityRun(String resourceGroupName, Factory factory,
                                                                String pipelineName, String activityName) {
        String factoryUrl = factoryUrl(resourceGroupName, factory.getName(), "");
        Instant now = Instant.now();
        JsonNode pipelineRuns = postObject(this::getAuthenticationToken, factoryUrl + "/queryPipelineRuns?" + API_VERSION,
                runQuery(now, "PipelineName", pipelineName, "RunStart"), JsonNode.class);
        for (JsonNode pipelineRun : pipelineRuns != null ? pipelineRuns.path("value") : JSON.createArrayNode()) {
            ActivityRunResponse activityRuns = postObject(this::getAuthenticationToken, factoryUrl + "/pipelineruns/"
                            + pipelineRun.path("runId").asText() + "/queryActivityruns?" + API_VERSION,
                    runQuery(now, "ActivityName", activityName, "ActivityRunStart"), ActivityRunResponse.class);
            if (activityRuns != null && !activityRuns.getValue().isEmpty()) {
                return activityRuns.getValue().get(0);
            }
        }
        return null;
    }

    private static Map<String, Object> runQuery(Instant now, String operand, String value, String orderBy) {
        return Map.of("lastUpdatedAfter", now.minus(RUN_HISTORY_DAYS, ChronoUnit.DAYS).toString(),
                "lastUpdatedBefore", now.toString(),
                "filters", List.of(Map.of("operand", operand, "operator", "Equals", "values", List.of(value))),
                "orderBy", List.of(Map.of("orderBy", orderBy, "order", "DESC")));
    }

    private String factoryUrl(String resourceGroupName, String factoryName, String path) {
        return String.format(FACTORY_URL, config.getSubscriptionId(), resourceGroupName, factoryName) + path
                + (path.endsWith("?") ? API_VERSION : "");
    }

    /**
     * The items of a list and of the pages its nextLink leads to; a page that fails ends the list.
     */
    private <T> List<T> getAll(String url, Class<T> itemClass) {
        List<T> items = new ArrayList<>();
        String next = url;
        while (next != null) {
            JsonNode page = getObject(this::getAuthenticationToken, next, JsonNode.class);
            page = page != null ? page : JSON.createObjectNode();
            page.path("value").forEach(item -> items.add(JSON.convertValue(item, itemClass)));
            next = page.hasNonNull("nextLink") ? page.get("nextLink").asText() : null;
        }
        return items;
    }
}
