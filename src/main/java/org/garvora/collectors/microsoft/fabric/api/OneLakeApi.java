/*
 * Reads OneLake for a lakehouse: the recursive file listing of a root folder, the schemas and
 * tables of the table API, and the full definition of one table. It uses the authenticated GET of
 * the Azure base class with a storage-audience token. Every listing goes through getAll, which
 * requests page after page and passes the last page's token back as a query parameter until no
 * token is left. Errors are reported to the event reporter and never thrown, so a listing that
 * fails returns the items read before the failure and getTable returns null.
 */
package org.garvora.collectors.microsoft.fabric.api;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.azure.api.AbstractAzureApi;
import org.garvora.collectors.microsoft.fabric.FabricConfig;
import org.garvora.collectors.microsoft.fabric.model.PaginatedResponse;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeFile;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeFiles;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeSchema;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeSchemas;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeTable;
import org.garvora.collectors.microsoft.fabric.model.onelake.OneLakeTables;
import org.garvora.events.EventReporter;

/**
 * Client for OneLake (token audience https://storage.azure.com): the file listing of a lakehouse
 * folder (ADLS Gen2 style, onelake.dfs.fabric.microsoft.com) and the table API of schema-enabled
 * lakehouses (Unity Catalog style, onelake.table.fabric.microsoft.com). Like MicrosoftFabricApi,
 * failures are reported and give what was read so far.
 */
public class OneLakeApi extends AbstractAzureApi {

    private static final String STORAGE_RESOURCE = "https://storage.azure.com";
    /**
     * Placeholders are the workspace id and the encoded "lakehouseId/rootFolder" directory;
     * recursive=true makes one paged listing cover the whole subtree.
     */
    private static final String FILES_URL = "https://onelake.dfs.fabric.microsoft.com/%s?resource=filesystem&recursive=true&directory=%s";
    /**
     * Placeholders are the workspace id and lakehouse id; callers append "schemas?..." or
     * "tables..." after the trailing slash.
     */
    private static final String TABLE_API_URL = "https://onelake.table.fabric.microsoft.com/delta/%s/%s/api/2.1/unity-catalog/";

    public OneLakeApi(FabricConfig config, EventReporter eventReporter) {
        // Retries, delay, timeouts and the max-requests wait all come from the Fabric settings,
        // and the token is requested for the storage resource.
        super(getClientForContext(), DEFAULT_HEALTH_CHECK_ERROR_HANDLER, config.getMaxRetries(), config.getRetryDelay(),
                config.getConnectTimeoutMs(), config.getReadTimeoutMs(), eventReporter, config, STORAGE_RESOURCE,
                config.isDisableMaxRequestsWait());
    }

    /**
     * Every folder and file under the root folder ("Files" or "Tables") of the lakehouse.
     */
    public List<OneLakeFile> listFiles(String workspaceId, String lakehouseId, String rootFolder) {
        // Id and folder are encoded as one value, so the slash becomes %2F: lakehouse "ab" with
        // "Files" gives directory=ab%2FFiles.
        return getAll(FILES_URL.formatted(workspaceId, encode(lakehouseId + "/" + rootFolder)), "continuation", OneLakeFiles.class);
    }

    public List<OneLakeSchema> listSchemas(String workspaceId, String lakehouseId, String lakehouseName) {
        // The catalog is the lakehouse name, encoded; pages follow page_token.
        return getAll(TABLE_API_URL.formatted(workspaceId, lakehouseId) + "schemas?catalog_name=" + encode(lakehouseName),
                "page_token", OneLakeSchemas.class);
    }

    public List<OneLakeTable> listTables(String workspaceId, String lakehouseId, String lakehouseName, String schemaName) {
        // Both names are encoded separately, so a space in either is sent as %20.
        return getAll(TABLE_API_URL.formatted(workspaceId, lakehouseId) + "tables?catalog_name=" + encode(lakehouseName)
                + "&schema_name=" + encode(schemaName), "page_token", OneLakeTables.class);
    }

    /**
     * The table with its columns, or null when it can't be read.
     */
    public OneLakeTable getTable(String workspaceId, String lakehouseId, String lakehouseName, String schemaName, String tableName) {
        OneLakeTable table = null;
        try {
            // The three names are joined with dots and encoded as one path segment; dots are not
            // escaped, so "lh", "dbo", "sales order" gives tables/lh.dbo.sales%20order.
            table = getObject(this::getAuthenticationToken, TABLE_API_URL.formatted(workspaceId, lakehouseId) + "tables/"
                    + encode(lakehouseName + "." + schemaName + "." + tableName), OneLakeTable.class);
        } catch (Exception e) {
            // Any exception is reported with the table and lakehouse names, and table stays null.
            eventReporter.reportError(CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving OneLake table %s.%s of lakehouse %s".formatted(schemaName, tableName, lakehouseName),
                    "See the log for more information.", e, this.getClass());
        }
        return table;
    }

    private <T, R extends PaginatedResponse<T>> List<T> getAll(String url, String tokenParameter, Class<R> responseClass) {
        List<T> items = new ArrayList<>();
        String token = null;
        try {
            do {
                // The first request uses the bare URL; each URL already has a query, so later ones
                // append "&" plus the parameter, e.g. "&continuation=x%20y" for token "x y".
                R page = getObject(this::getAuthenticationToken, token == null ? url : url + "&" + tokenParameter + "=" + encode(token),
                        responseClass);
                // A missing page or value list ends paging quietly and keeps what was gathered.
                if (page == null || page.getValue() == null) {
                    break;
                }
                items.addAll(page.getValue());
                // A null or empty token ends the loop below.
                token = page.getContinuationToken();
            } while (token != null && !token.isEmpty());
        } catch (Exception e) {
            // A failure mid-paging keeps the earlier pages' items, so the caller cannot tell a
            // partial list from a complete one.
            eventReporter.reportError(CollectorExecutionMessageTypeEnum.Other, "Error retrieving OneLake listing " + url,
                    "See the log for more information.", e, this.getClass());
        }
        return items;
    }

    private static String encode(String value) {
        // URLEncoder writes spaces as "+"; they become %20 so path and query read them as spaces,
        // while a literal "+" was already escaped as %2B and is untouched.
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
