/*
 * Calls the Fabric REST API with a token for its resource URL and turns a semantic model's TMSL
 * definition into a SemanticModelDefinition. getSemanticModelDefinition builds the getDefinition
 * URL and hands it to getLongRunningOperationResult, which handles both the immediate 200 reply
 * and the 202 operation that must be polled through its Location header. From the result it takes
 * the model.bim part, base64-decodes it and parses it with Jackson. Failures become warnings and a
 * null result; an interrupted wait re-sets the thread's interrupt flag.
 */
package org.garvora.collectors.microsoft.fabric.common.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;
import java.util.function.Consumer;

import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.azure.AbstractAzureCollectorConfig;
import org.garvora.collectors.azure.api.AbstractAzureApi;
import org.garvora.collectors.microsoft.fabric.common.model.GetDefinitionResponse;
import org.garvora.collectors.microsoft.fabric.common.model.SemanticModelDefinition;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.events.EventReporter;

/**
 * The Microsoft Fabric REST calls Power BI shares with the Fabric collector: the definition of a
 * semantic model (POST workspaces/{w}/semanticModels/{m}/getDefinition, part model.bim).
 */
public class MicrosoftFabricCommonApi extends AbstractAzureApi {

    /**
     * Base for item paths, with the API version; the token audience below omits it.
     */
    public static final String FABRIC_API_URL = "https://api.fabric.microsoft.com/v1";
    private static final String FABRIC_API_RESOURCE = "https://api.fabric.microsoft.com";
    /** Polls of a long-running operation before it is given up. */
    private static final int MAX_OPERATION_POLLS = 60;

    /**
     * Retries, delay, timeouts and the max-requests wait come from the Power BI settings, with the
     * fixed Fabric resource.
     */
    public MicrosoftFabricCommonApi(PowerBiCollectorConfig config, EventReporter eventReporter) {
        super(getClientForContext(), AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER, config.getMaxRetries(),
                config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), eventReporter, config,
                FABRIC_API_RESOURCE, config.isDisableMaxRequestsWait());
    }

    /**
     * Client, health-check consumer, retries and resource URL are supplied by the caller; timeouts
     * and the max-requests wait still come from the settings.
     */
    public MicrosoftFabricCommonApi(Client client, Consumer<ApiHealthCheck> healthCheckConsumer, int maxRetries,
                                    long retryDelaySeconds, EventReporter eventReporter, AbstractAzureCollectorConfig config,
                                    String resourceUrl) {
        super(client, healthCheckConsumer, maxRetries, retryDelaySeconds, config.getConnectTimeoutMs(),
                config.getReadTimeoutMs(), eventReporter, config, resourceUrl, config.isDisableMaxRequestsWait());
    }

    /**
     * POSTs a getDefinition-style request and returns its result: at once (200), or as a Fabric
     * long-running operation (202): the Location operation is polled, waiting Retry-After seconds,
     * until it has Succeeded, then its /result is read. Null, after a warning, when the operation
     * fails or does not end.
     */
    protected GetDefinitionResponse getLongRunningOperationResult(String url, String description) {
        GetDefinitionResponse ret = null;
        // The POST body is an empty JSON object; try-with-resources closes the response on every
        // branch.
        try (Response response = getResponseFromPost(this::getAuthenticationToken, url, "{}")) {
            if (response.getStatus() == 200) {
                ret = response.readEntity(GetDefinitionResponse.class);
            } else if (response.getStatus() == 202 && response.getHeaderString("Location") != null) {
                String operation = response.getHeaderString("Location");
                // The first wait comes from the 202 response's Retry-After, 1 second if absent.
                long wait = retryAfterSeconds(response);
                String status = null;
                // Polling stops at Succeeded, Failed or the poll limit; any other status keeps it
                // going, so with Retry-After 1 throughout it gives up after about 60 seconds plus
                // request time.
                for (int poll = 0; poll < MAX_OPERATION_POLLS && !"Succeeded".equals(status) && !"Failed".equals(status); poll++) {
                    // The sleep comes before each poll, including the first, honouring the
                    // previous response's Retry-After.
                    Thread.sleep(wait * 1000);
                    try (Response state = getResponseFromGet(this::getAuthenticationToken, operation, MediaType.APPLICATION_JSON)) {
                        JsonNode body = state.getStatus() == 200 ? state.readEntity(JsonNode.class) : null;
                        // A non-200 poll or empty body counts as Failed and ends the loop; a 200
                        // body without status gives "" and keeps polling.
                        status = body != null ? body.path("status").asText() : "Failed";
                        // Each poll's Retry-After sets the next wait.
                        wait = retryAfterSeconds(state);
                    }
                }
                if ("Succeeded".equals(status)) {
                    ret = getObject(this::getAuthenticationToken, operation + "/result", GetDefinitionResponse.class);
                } else {
                    // The status shown is Failed or, after the poll limit, the last one seen, such
                    // as Running.
                    eventReporter.reportWarning("The " + description + " request " + url + " ended as " + status);
                }
            } else {
                eventReporter.reportWarning("The " + description + " request " + url + " failed: HTTP " + response.getStatus());
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can see it; ret stays null.
            Thread.currentThread().interrupt();
        }
        return ret;
    }

    private static long retryAfterSeconds(Response response) {
        String retryAfter = response.getHeaderString("Retry-After");
        // Only an all-digit value is used, so "5" waits 5 seconds while a date form or junk falls
        // back to 1.
        return retryAfter != null && retryAfter.matches("\\d+") ? Long.parseLong(retryAfter) : 1;
    }

    /**
     * The TMSL model of a semantic model, or null when it can't be had. getDefinition is a
     * long-running operation.
     */
    public SemanticModelDefinition getSemanticModelDefinition(String workspaceId, String semanticModelId) {
        // format=TMSL asks for the model.bim form of the definition.
        GetDefinitionResponse response = getLongRunningOperationResult(FABRIC_API_URL + "/workspaces/" + workspaceId
                + "/semanticModels/" + semanticModelId + "/getDefinition?format=TMSL", "semantic model definition");
        if (response != null && response.getDefinition() != null) {
            // Parts are checked in order; a model.bim that fails to parse is warned about and the
            // loop goes on.
            for (GetDefinitionResponse.Part part : response.getDefinition().getParts()) {
                if ("model.bim".equals(part.getPath())) {
                    try {
                        // A payload that decodes to null becomes the text "null", which Jackson
                        // reads as a null result with no warning.
                        return new ObjectMapper().readValue(String.valueOf(part.getPayloadDecoded()), SemanticModelDefinition.class);
                    } catch (IOException e) {
                        eventReporter.reportWarning("Unreadable definition of semantic model " + semanticModelId + ": "
                                + e.getMessage());
                    }
                }
            }
        }
        return null;
    }
}
