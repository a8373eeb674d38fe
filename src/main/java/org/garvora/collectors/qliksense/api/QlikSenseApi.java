/*
 * Issues authenticated GET requests against one tenant's Qlik Cloud REST API. Each method puts the
 * tenant id into the base URL and appends a resource path, plus the paging token for listing
 * calls. It then passes the URL and target type to the inherited getObject together with a
 * bearer-header supplier built once in the constructor. A null token requests the first page.
 */
package org.garvora.collectors.qliksense.api;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.function.Supplier;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.Response;

import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.AbstractOauthApi;
import org.garvora.collectors.qliksense.QlikSenseConfig;
import org.garvora.collectors.qliksense.model.AppMetadata;
import org.garvora.collectors.qliksense.model.DataConnection;
import org.garvora.collectors.qliksense.model.DataConnections;
import org.garvora.collectors.qliksense.model.DatasetInfo;
import org.garvora.collectors.qliksense.model.QlikSenseCollectionItems;
import org.garvora.collectors.qliksense.model.QlikSenseCollections;
import org.garvora.collectors.qliksense.model.LineageGraphResponse;
import org.garvora.collectors.qliksense.model.User;
import org.garvora.events.EventReporter;

public class QlikSenseApi extends AbstractOauthApi {

    public static final String QLIK_CLOUD_REST_API_ENDPOINT = "https://%s.us.qlikcloud.com/api/v1/";
    private final Supplier<String> authenticationTokenSupplier;

    public QlikSenseApi(Client client, Consumer<AbstractApi.ApiHealthCheck> serverErrorHandler, QlikSenseConfig config, EventReporter eventReporter) {
        super(client, serverErrorHandler, config.getMaxRetries(), config.getRetryDelay(), eventReporter);
        // Built once and reused by every request; getAuthenticationTokenSupplier hands this same
        // supplier to the base class.
        this.authenticationTokenSupplier = getAccessToken(config);
    }

    public <T> T getItems(String itemType, String tenantId, String nextToken, Class<T> clazz) {
        // Uses & before next because the query string already starts with resourceType, whereas
        // the other listing calls have no query yet and use ?. Neither itemType nor the token is
        // URL-encoded.
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "items?resourceType=" + itemType + (nextToken != null ? "&next=" + nextToken : ""), clazz);
    }

    public QlikSenseCollections getCollections(String tenantId, String nextToken) {
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "collections" + (nextToken != null ? "?next=" + nextToken : ""), QlikSenseCollections.class);
    }

    public DataConnections getDataConnections(String tenantId, String nextToken) {
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "data-connections" + (nextToken != null ? "?next=" + nextToken : ""), DataConnections.class);
    }

    public DataConnection getDataConnection(String tenantId, String dataConnectionId) {
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "data-connections/" + dataConnectionId + "?parseConnection=true", DataConnection.class);
    }

    public DatasetInfo getDataset(String tenantId, String datasetId) {
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "data-sets/" + datasetId, DatasetInfo.class);
    }

    public AppMetadata getAppMetadata(String tenantId, String appId) {
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "apps/" + appId + "/data/metadata", AppMetadata.class);
    }

    public User getUser(String tenantId, String userId) {
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "users/" + userId, User.class);
    }

    public byte[] getAppThumbnail(String tenantId, String appId) {
        // Reads the raw response instead of calling getObject because the body is taken as bytes
        // rather than mapped to a model class.
        Response response = getResponseFromGet(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "apps/" + appId + "/media/thumbnail", "application/json");
        // A missing response or any status other than 200 gives null, which callers must treat as
        // no thumbnail. On those paths the response is closed explicitly, while on success
        // readEntity consumes the body.
        if (response != null && response.getStatus() == 200) {
            return response.readEntity(byte[].class);
        }
        if (response != null) {
            response.close();
        }
        return null;
    }

    public QlikSenseCollectionItems getCollectionItems(String tenantId, String collectionId, String nextToken) {
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "collections/" + collectionId + "/items" + (nextToken != null ? "?next=" + nextToken : ""), QlikSenseCollectionItems.class);
    }

    /**
     * The lineage graph around the app's node (its QRI), whose edges lead from the app's sources.
     */
    public LineageGraphResponse getAppLineageGraph(String tenantId, String appId) {
        // The app's QRI contains colons and slashes, so it is URL-encoded to travel as a single
        // path segment after nodes/.
        return getObject(authenticationTokenSupplier, String.format(QLIK_CLOUD_REST_API_ENDPOINT, tenantId) + "lineage-graphs/nodes/" + URLEncoder.encode("qri:app:sense://" + appId, StandardCharsets.UTF_8) + "?level=resource&up=1", LineageGraphResponse.class);
    }

    private Supplier<String> getAccessToken(QlikSenseConfig config) {
        // The lambda builds the header anew on each call, reading the API key from the config at
        // that moment.
        return () -> createBearerAuthHeader(config.getApiKey());
    }

    @Override
    protected Supplier<String> getAuthenticationTokenSupplier() {
        return this.authenticationTokenSupplier;
    }
}
