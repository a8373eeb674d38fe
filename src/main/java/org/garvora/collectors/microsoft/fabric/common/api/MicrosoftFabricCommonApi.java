package org.garvora.collectors.microsoft.fabric.common.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Base64;

import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.azure.api.AbstractAzureApi;
import org.garvora.collectors.microsoft.fabric.common.model.SemanticModelDefinition;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.events.EventReporter;

/**
 * The Microsoft Fabric REST calls Power BI shares with the Fabric collector: the definition of a
 * semantic model (POST workspaces/{w}/semanticModels/{m}/getDefinition, part model.bim).
 */
public class MicrosoftFabricCommonApi extends AbstractAzureApi {

    public static final String FABRIC_API_URL = "https://api.fabric.microsoft.com/v1";
    private static final String FABRIC_API_RESOURCE = "https://api.fabric.microsoft.com";

    public MicrosoftFabricCommonApi(PowerBiCollectorConfig config, EventReporter eventReporter) {
        super(getClientForContext(), AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER, config.getMaxRetries(),
                config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), eventReporter, config,
                FABRIC_API_RESOURCE, config.isDisableMaxRequestsWait());
    }

    /**
     * The TMSL model of a semantic model, or null when it can't be had.
     */
    public SemanticModelDefinition getSemanticModelDefinition(String workspaceId, String semanticModelId) {
        JsonNode response = postObject(this::getAuthenticationToken, FABRIC_API_URL + "/workspaces/" + workspaceId
                + "/semanticModels/" + semanticModelId + "/getDefinition?format=TMSL", "{}", JsonNode.class);
        if (response != null) {
            for (JsonNode part : response.path("definition").path("parts")) {
                if ("model.bim".equals(part.path("path").asText())) {
                    try {
                        return new ObjectMapper().readValue(Base64.getDecoder().decode(part.path("payload").asText()),
                                SemanticModelDefinition.class);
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
