package org.garvora.collectors.databricks;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.jdbc.JdbcConfig;

/**
 * Settings of catalog-databricks: the JDBC settings of the SQL warehouse plus the REST API's
 * sign-in (personal access token, or service principal client id and secret), paging, retries and
 * timeouts, and the switches of the optional harvests.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true, exclude = {"token", "clientSecret"})
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class DatabricksConfiguration extends JdbcConfig {

    private String httpPath;
    private String token;
    private String clientId;
    private String clientSecret;
    private String accountId;
    /** "workspaceId=host" entries. */
    @Builder.Default
    private List<String> workspaceMappings = new ArrayList<>();
    /** Base URLs (https://host) of other workspaces whose jobs lineage may name. */
    @Builder.Default
    private List<String> externalWorkspaceUrls = new ArrayList<>();
    private int paginationLimit;
    private int queryPaginationLimit;
    @Builder.Default
    private int maxRetries = AbstractApi.DEFAULT_MAX_RETRIES;
    @Builder.Default
    private long retryDelay = AbstractApi.DEFAULT_RETRY_DELAY_SECONDS;
    @Builder.Default
    private int connectTimeoutMs = AbstractApi.DEFAULT_CONNECT_TIMEOUT_MS;
    @Builder.Default
    private int readTimeoutMs = AbstractApi.DEFAULT_READ_TIMEOUT_MS;
    private boolean disableNotebookContent;
    private boolean disableModelCollection;
    private boolean enableMetricViewsHarvesting;
    private boolean excludeWorkflow;
    private boolean governanceMetadataCollection;
    private boolean harvestEntireLineage;

    /**
     * The Authorization header: Basic client id and secret for a service principal (sent to the
     * OAuth token endpoint), else Bearer with the personal access token.
     */
    public String computeAuthenticationTokenHeader() {
        return clientId != null && clientSecret != null
                ? AbstractApi.createBasicAuthHeader(clientId, clientSecret)
                : AbstractApi.createBearerAuthHeader(token);
    }
}
