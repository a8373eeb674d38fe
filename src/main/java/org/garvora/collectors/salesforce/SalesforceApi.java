/*
 * Wraps the Salesforce REST and Tooling APIs to harvest metadata: it lists and describes sObjects,
 * queries field and custom-field definitions, and lists and describes analytics dashboards and
 * reports. Every request goes through the inherited getObject with a bearer token that is only
 * fetched when needed. That token comes from a supplier that posts the configured form to the
 * host's OAuth token endpoint. The two query methods follow nextRecordsUrl pages until none remain
 * and gather all records. When a first request yields null, each public method reports a warning
 * event and returns an empty list instead of throwing.
 */
package org.garvora.collectors.salesforce;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.Response;

import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.AbstractOauthApi;
import org.garvora.collectors.salesforce.model.SalesforceCustomFieldDetailMetadata;
import org.garvora.collectors.salesforce.model.SalesforceCustomFieldQueryMetadata;
import org.garvora.collectors.salesforce.model.SalesforceCustomFieldQueryResponse;
import org.garvora.collectors.salesforce.model.SalesforceDashboard;
import org.garvora.collectors.salesforce.model.SalesforceFieldQueryMetadata;
import org.garvora.collectors.salesforce.model.SalesforceFieldQueryResponse;
import org.garvora.collectors.salesforce.model.SalesforceObjectMetadata;
import org.garvora.collectors.salesforce.model.SalesforceRecentDashboard;
import org.garvora.collectors.salesforce.model.SalesforceRecentReport;
import org.garvora.collectors.salesforce.model.SalesforceReport;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SalesforceApi extends AbstractOauthApi {
    private static final Logger log = LoggerFactory.getLogger(SalesforceApi.class);
    /**
     * Version segment that getApiUrl inserts into every data and tooling path, so all calls use
     * the same API version.
     */
    private static final String API_VERSION_SLUG = "v61.0";
    private static final ObjectMapper MAPPER = new AbstractApi.ObjectMapperProvider().getContext(null);

    /**
     * Built once in the constructor; each invocation posts a new token request and yields a bearer
     * header or null.
     */
    private final Supplier<String> authenticationTokenSupplier;
    private final String salesforceHost;
    /**
     * The identity URL of the last token response (https://host/id/{organization id}/{user id}).
     */
    private String identityUrl;

    public SalesforceApi(Client client,
                         Consumer<AbstractApi.ApiHealthCheck> serverErrorHandler,
                         SalesforceCollectorConfig config,
                         EventReporter eventReporter) {
        super(client,
                serverErrorHandler,
                config.getMaxRetries(),
                config.getRetryDelay(),
                eventReporter);

        // Must be assigned before the log call below, because getApiUrl reads this field.
        this.salesforceHost = config.getSalesforceHost();
        log.info("Accessing Salesforce REST API at %s".formatted(getApiUrl()));

        // Only creates the supplier; no token is requested until a request needs one.
        authenticationTokenSupplier = createAuthenticationTokenSupplierFor(config);
    }

    public List<String> getObjectNames() {
        List<String> ret = Collections.emptyList();

        JsonNode response = getJsonNodeResponse(getApiUrl() + "sobjects/");
        if (response != null) {
            // path, unlike get, returns a missing node when sobjects is absent, so the stream is
            // empty instead of failing. JSON null elements become null entries, which toList
            // allows.
            ret = StreamSupport.stream(response.path("sobjects").spliterator(), false)
                    .filter(Objects::nonNull)
                    .map(objectNode -> objectNode.isNull() ? null : objectNode.get("name").asText(null))
                    .toList();
        } else {
            reportWarning(
                    "Salesforce sobjects query returned no results; see prior messages for detailed information",
                    "Confirm Salesforce API version and permissions"
            );
        }

        return ret;
    }

    public SalesforceObjectMetadata describeObject(String name) {
        // The lambda defers getAuthenticationToken until getObject actually sends the request.
        return getObject(() -> getAuthenticationToken(), getApiUrl() + "sobjects/%s/describe".formatted(name), SalesforceObjectMetadata.class);
    }

    /**
     * Fetches FieldDefinition rows for the named objects in one Tooling query, then appends every
     * further page. For the names Account and O'Brien the IN list reads 'Account','O\'Brien'. A
     * null name becomes 'null', and an empty list gives in ().
     */
    public List<SalesforceFieldQueryMetadata> queryObjects(List<String> objectNames ) {
        List<SalesforceFieldQueryMetadata> ret = Collections.emptyList();

        // Escape backslashes and single quotes so names stay inside the SOQL string literal
        String inPart = String.join(",", objectNames.stream()
                .map(objectName -> "'%s'".formatted(String.valueOf(objectName).replace("\\", "\\\\").replace("'", "\\'")))
                .toList());

        // Produces
        // EntityDefinition.DurableId,EntityDefinition.QualifiedApiName,EntityDefinition.Description,
        // so each field row also carries its parent object's columns.
        String objectFields = Stream.of("DurableId", "QualifiedApiName", "Description")
                .map(field -> "EntityDefinition.%s".formatted(field))
                .collect(Collectors.joining(","));

        String fieldFields = String.join(",", "DurableId", "DeveloperName", "QualifiedApiName", "DataType", "Description", "ComplianceGroup", "SecurityClassification");
        // The whole SOQL text is form-encoded as UTF-8, so spaces become plus signs, and it is
        // then placed after q= in the URL.
        String query = URLEncoder.encode("select %s, %s from FieldDefinition Where EntityDefinition.QualifiedApiName in (%s)".formatted(objectFields, fieldFields, inPart), StandardCharsets.UTF_8);

        String url = getApiUrl() + "tooling/query/?q=%s".formatted(query);
        SalesforceFieldQueryResponse response = getSalesforceFieldQueryResponse(url);

        if (response != null) {
            log.debug("Expecting %s total records from field query".formatted(response.getTotalSize()));
            // Copied into a mutable list because later pages are appended with addAll.
            ret = new ArrayList<>(response.getRecords());
            String nextRecordsUrl = response.getNextRecordsUrl();
            // nextRecordsUrl is a path relative to the host, so only the scheme and host are
            // prefixed. The loop stops at the first page whose nextRecordsUrl is null.
            while (nextRecordsUrl != null) {
                response = getSalesforceFieldQueryResponse("https://%s".formatted(salesforceHost) + nextRecordsUrl);
                if (response == null) {
                    reportWarning(
                            "Salesforce field query page returned no results; see prior messages for detailed information",
                            "Confirm Salesforce API version and permissions"
                    );
                    break;
                }
                ret.addAll(response.getRecords());
                nextRecordsUrl = response.getNextRecordsUrl();
            }
            log.debug("Field query returned %s total fields".formatted(ret.size()));
        } else {
            reportWarning(
                    "Salesforce object query returned no results; see prior messages for detailed information",
                    "Confirm Salesforce API version and permissions"
            );
        }

        return ret;
    }

    /**
     * Uses the same paging scheme as queryObjects, but over every CustomField record, since the
     * SOQL has no WHERE clause. Each row carries its parent object's name and last-modified
     * details.
     */
    public List<SalesforceCustomFieldQueryMetadata> queryCustomFields() {
        List<SalesforceCustomFieldQueryMetadata> ret = Collections.emptyList();

        String query = "select EntityDefinition.QualifiedApiName, EntityDefinition.LastModifiedDate, EntityDefinition.LastModifiedBy.Name, DeveloperName, LastModifiedDate, LastModifiedBy.Name, inlineHelpText FROM CustomField";

        // The query text is encoded the same way as in queryObjects before it is placed after q=.
        String url = getApiUrl() + "tooling/query/?q=%s".formatted(URLEncoder.encode(query, StandardCharsets.UTF_8));
        SalesforceCustomFieldQueryResponse response = getSalesforceCustomFieldQueryResponse(url);

        if (response != null) {
            log.debug("Expecting %s total records from custom field query".formatted(response.getTotalSize()));
            ret = new ArrayList<>(response.getRecords());
            String nextRecordsUrl = response.getNextRecordsUrl();
            while (nextRecordsUrl != null) {
                response = getSalesforceCustomFieldQueryResponse("https://%s".formatted(salesforceHost) + nextRecordsUrl);
                if (response == null) {
                    reportWarning(
                            "Salesforce custom field query page returned no results; see prior messages for detailed information",
                            "Confirm Salesforce API version and permissions"
                    );
                    break;
                }
                ret.addAll(response.getRecords());
                nextRecordsUrl = response.getNextRecordsUrl();
            }
            log.debug("Custom field query returned %s total fields".formatted(ret.size()));
        } else {
            reportWarning(
                    "Salesforce custom field query returned no results; see prior messages for detailed information",
                    "Confirm Salesforce API version and permissions"
            );
        }

        return ret;
    }

    /**
     * Collects the id text of each element in the analytics dashboards array. A null or non-array
     * response leaves the list empty and reports a warning. The caller always gets a read-only
     * list.
     */
    public List<String> getRecentDashboardIds() {
        List<String> ret = new ArrayList<>();

        JsonNode dashboardArray = getJsonNodeResponse(getApiUrl() + "analytics/dashboards");
        if (dashboardArray != null && dashboardArray.isArray()) {
            dashboardArray.forEach(child -> ret.add(child.get("id").asText()));
        } else {
            reportWarning(
                    "Unexpected response from Salesforce API to fetch dashboards. No dashboard information will be harvested.",
                    "Confirm Salesforce API version and permissions"
            );
        }

        return Collections.unmodifiableList(ret);
    }

    public SalesforceRecentDashboard getRecentDashboard(String id) {
        return getObject(() -> getAuthenticationToken(), getApiUrl() + "analytics/dashboards/%s/describe".formatted(id), SalesforceRecentDashboard.class);
    }

    /**
     * Mirrors getDashboardIds for the analytics reports endpoint, including the empty read-only
     * result on an unexpected response.
     */
    public List<String> getRecentReportIds() {
        List<String> ret = new ArrayList<>();

        JsonNode reportsArray = getJsonNodeResponse(getApiUrl() + "analytics/reports");
        if (reportsArray != null && reportsArray.isArray()) {
            reportsArray.forEach(child -> ret.add(child.get("id").asText()));
        } else {
            reportWarning(
                    "Unexpected response from Salesforce API to fetch reports. No report information will be harvested.",
                    "Confirm Salesforce API version and permissions"
            );
        }

        return Collections.unmodifiableList(ret);
    }

    public SalesforceRecentReport getRecentReport(String id) {
        return getObject(() -> getAuthenticationToken(), getApiUrl() + "analytics/reports/%s/describe".formatted(id), SalesforceRecentReport.class);
    }

    public List<SalesforceDashboard> queryAllDashboards() {
        return queryAll("query/", "select Id, Title, Description, Type from Dashboard", SalesforceDashboard.class);
    }

    public List<SalesforceReport> queryAllReports() {
        return queryAll("query/", "select Id, Name, Description, Format from Report", SalesforceReport.class);
    }

    /**
     * The Metadata of one custom field; the id is bound into the query as an escaped SOQL string
     * literal. Null when the field is not found.
     */
    public SalesforceCustomFieldDetailMetadata getCustomFieldDetailMetadata(String id) {
        List<SalesforceCustomFieldDetailMetadata> rows = queryAll("tooling/query/",
                "select Id, Metadata from CustomField where Id = " + soqlString(id), SalesforceCustomFieldDetailMetadata.class);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The organization id: the path segment after /id/ of the identity URL that came with the
     * token. Null before a successful authentication.
     */
    public String getSalesforceOrganizationId() {
        String[] segments = identityUrl == null ? new String[0] : identityUrl.split("/");
        return segments.length < 3 || !"id".equals(segments[segments.length - 3]) ? null : segments[segments.length - 2];
    }

    /**
     * Runs a SOQL query on the data (query/) or Tooling (tooling/query/) endpoint and gathers the
     * records of every page.
     */
    private <T> List<T> queryAll(String endpoint, String soql, Class<T> recordClass) {
        List<T> ret = new ArrayList<>();
        JsonNode page = getJsonNodeResponse(getApiUrl() + endpoint + "?q=" + URLEncoder.encode(soql, StandardCharsets.UTF_8));
        if (page == null) {
            reportWarning("Salesforce query returned no results: " + soql, "Confirm Salesforce API version and permissions");
        }
        while (page != null) {
            page.path("records").forEach(r -> ret.add(MAPPER.convertValue(r, recordClass)));
            page = page.hasNonNull("nextRecordsUrl")
                    ? getJsonNodeResponse("https://%s".formatted(salesforceHost) + page.get("nextRecordsUrl").asText()) : null;
        }
        return ret;
    }

    /**
     * A SOQL string literal of the value: quoted, with backslashes and single quotes escaped.
     */
    static String soqlString(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    @Override
    protected Response processRawResponse(Response response) {
        // Log API limit info header
        log.debug("API limit info header: " + response.getHeaderString("Sforce-Limit-Info"));
        // Returns whatever the base processing returns, so this override only adds the debug log.
        return super.processRawResponse(response);
    }

    /**
     * Each typed fetch passes the deferred token and the URL to getObject and only fixes the class
     * the body is read into.
     */
    @VisibleForTesting
    SalesforceCustomFieldQueryResponse getSalesforceCustomFieldQueryResponse(String url) {
        return getObject(() -> getAuthenticationToken(), url, SalesforceCustomFieldQueryResponse.class);
    }

    @VisibleForTesting
    JsonNode getJsonNodeResponse(String url) {
        return getObject(() -> getAuthenticationToken(), url, JsonNode.class);
    }

    /**
     * Sends a Warning-level event of type Other through the inherited eventReporter. It does not
     * throw, so callers go on with their empty defaults.
     */
    @VisibleForTesting
    void reportWarning(String message, String recommendedAction) {
        eventReporter.reportEvent(KosCollectorEvent.builder()
                .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                .recommendedAction(recommendedAction)
                .message(message)
                .build());
    }

    @VisibleForTesting
    SalesforceFieldQueryResponse getSalesforceFieldQueryResponse(String url) {
        return getObject(() -> getAuthenticationToken(), url, SalesforceFieldQueryResponse.class);
    }

    /**
     * Hands the supplier built in the constructor to the base OAuth class.
     */
    @Override
    protected Supplier<String> getAuthenticationTokenSupplier() {
        return authenticationTokenSupplier;
    }

    /**
     * The lambda captures config, so the host and form are read again on every invocation.
     */
    private Supplier<String> createAuthenticationTokenSupplierFor(SalesforceCollectorConfig config) {
        return () -> {
            String url = "https://%s/services/oauth2/token".formatted(config.getSalesforceHost());
            Response response = client.target(url)
                    .request()
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(Entity.form(config.getForm()));
            // Stays null unless the status check returns true, so a failed authentication makes
            // the supplier return null instead of a header.
            String token = null;
            final String warnMessage = "Error invoking Salesforce to authenticate. HTTP status: " + response.getStatus();
            if (super.checkAndReportResponseError(response, warnMessage, true)) {
                JsonNode jsonNode = response.readEntity(JsonNode.class);
                // Reads the access_token member of the JSON body; it is wrapped as a bearer header
                // on return.
                token = jsonNode.get("access_token").asText();
                identityUrl = jsonNode.path("id").asText(null);
            }
            return token == null ? null : createBearerAuthHeader(token);
        };
    }

    private String getApiUrl() {
        return "https://%s/services/data/%s/".formatted(salesforceHost, API_VERSION_SLUG);
    }
}
