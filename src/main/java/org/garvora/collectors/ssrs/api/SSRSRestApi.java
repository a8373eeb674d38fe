/*
 * Reads catalog items and their permission policies from an SSRS REST endpoint and turns the JSON
 * replies into model objects. Each fetcher builds a URL by appending a path, a filter suffix, or
 * an item id in parentheses to the base URL. It then fetches the body as a string and hands it to
 * mapToResponseObject, which pulls out the reply's array and converts each element. getAllItems
 * and getPolicies choose one of those fetchers by CatalogItemType. An unknown type or a parse
 * failure is reported to the EventReporter and yields an empty list rather than an exception.
 */
package org.garvora.collectors.ssrs.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.ssrs.model.CatalogItemType;
import org.garvora.collectors.ssrs.model.DataSource;
import org.garvora.collectors.ssrs.model.Dataset;
import org.garvora.collectors.ssrs.model.Folder;
import org.garvora.collectors.ssrs.model.Kpi;
import org.garvora.collectors.ssrs.model.LinkedReport;
import org.garvora.collectors.ssrs.model.Policy;
import org.garvora.collectors.ssrs.model.PowerBIReport;
import org.garvora.collectors.ssrs.model.Report;
import org.garvora.collectors.ssrs.model.ReportServerItem;
import org.garvora.collectors.ssrs.model.SSRSCommonRestResource;
import org.garvora.collectors.ssrs.model.SystemInfo;
import org.garvora.events.EventReporter;

@Slf4j
public class SSRSRestApi extends AbstractHttpClientApi implements SSRSApi {
    /**
     * One shared mapper for all instances, used both to parse the reply and to convert each array
     * element, so both steps follow its default settings.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Prefix for every request URL, joined by plain concatenation: ".../api" plus "/System" gives
     * ".../api/System", while a trailing slash on the base would produce a doubled slash.
     */
    private final String apiBaseUrl;

    public SSRSRestApi(CloseableHttpClient httpClient, EventReporter eventReporter, String apiBaseUrl) {
        super(httpClient, eventReporter);
        this.apiBaseUrl = apiBaseUrl;
    }

    /**
     * The filter is appended straight after "/Reports" with nothing in between, so it must carry
     * its own separator, such as a query string beginning with "?"; an empty string requests every
     * report.
     */
    public List<Report> getReports(String filter) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/Reports" + filter), Report.class);
    }

    @Override
    public Report getReferencedReport(SSRSItemReference itemReference) {
        // The reference value is used here as the whole path after the base URL, not as an id;
        // only the first element of the returned array is kept, or null when the array is empty.
        String filter = itemReference.getIdOrFilter().orElse(null);
        return getObjectOfType(canonicalizePath(apiBaseUrl, filter), Report.class);
    }

    @Override
    public List<DataSource> getDataSourcesOfReport(SSRSItemReference itemReference) {
        String id = itemReference.getIdOrFilter().orElse(null);
        // The id goes inside parentheses, so id "abc" requests base + "/Reports(abc)/DataSources".
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/Reports(" + id + ")/DataSources"), DataSource.class);
    }

    @Override
    public List<Dataset> getSharedDatasetsOfReport(SSRSItemReference itemReference) {
        String id = itemReference.getIdOrFilter().orElse(null);
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/Reports(" + id + ")/SharedDataSets"), Dataset.class);
    }

    @Override
    public String getReportContent(SSRSItemReference itemReference) {
        String id = itemReference.getIdOrFilter().orElse(null);
        // The one-argument getObject returns the body as a String, and it is passed back with no
        // JSON mapping.
        return getObject(canonicalizePath(apiBaseUrl, "/Reports(" + id + ")/Content/$value"));
    }

    public List<LinkedReport> getLinkedReports(String filter) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/LinkedReports" + filter), LinkedReport.class);
    }

    public List<Kpi> getKpis(String filter) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/Kpis" + filter), Kpi.class);
    }

    public List<DataSource> getDataSources(String filter) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/DataSources" + filter), DataSource.class);
    }

    @Override
    public Folder getFolderById(SSRSItemReference itemReference) {
        String id = itemReference.getIdOrFilter().orElse(null);
        // Here the body is mapped directly onto Folder instead of going through
        // mapToResponseObject, so the reply is read as a single object rather than a "value"
        // array.
        return getObject(canonicalizePath(apiBaseUrl, "/Folders(" + id + ")"), Folder.class);
    }

    @Override
    public Dataset getDatasetById(SSRSItemReference itemReference) {
        String id = itemReference.getIdOrFilter().orElse(null);
        return getObject(canonicalizePath(apiBaseUrl, "/DataSets(" + id + ")"), Dataset.class);
    }

    public List<Dataset> getDatasets(String filter) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/DataSets" + filter), Dataset.class);
    }

    @Override
    public DataSource getDataSourcesOfDataset(SSRSItemReference itemReference) {
        String id = itemReference.getIdOrFilter().orElse(null);
        // The endpoint answers with an array, but only its first data source is returned, or null
        // when there is none.
        return getObjectOfType(canonicalizePath(apiBaseUrl, "/DataSets(" + id + ")/DataSources"), DataSource.class);
    }

    /**
     * Policy replies carry their array under "Policies" rather than "value"; mapToResponseObject
     * picks that key because the element type is Policy.
     */
    public List<Policy> getDatasetPolicies(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/DataSets(" + id + ")/Policies"), Policy.class);
    }

    public List<Policy> getDataSourcePolicies(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/DataSources(" + id + ")/Policies"), Policy.class);
    }

    public List<Policy> getReportPolicies(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/reports(" + id + ")/Policies"), Policy.class);
    }

    public List<Policy> getKpiPolicies(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/kpis(" + id + ")/Policies"), Policy.class);
    }

    public List<Policy> getLinkedReportPolicies(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/LinkedReports(" + id + ")/Policies"), Policy.class);
    }

    public List<Policy> getFolderPolicies(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/Folders(" + id + ")/Policies"), Policy.class);
    }

    public List<PowerBIReport> getPowerBIReports(String filter) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/PowerBIReports" + filter), PowerBIReport.class);
    }

    public List<Policy> getPowerBIReportPolicies(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/PowerBIReports(" + id + ")/Policies"), Policy.class);
    }

    @Override
    public List<DataSource> getPowerBIDataSources(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/PowerBIReports(" + id + ")/DataSources"), DataSource.class);
    }

    public List<ReportServerItem> getExcelWorkbooks(String filter) {
        // Workbooks have no model of their own, so each item is mapped onto the general
        // ReportServerItem.
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/ExcelWorkbooks" + filter), ReportServerItem.class);
    }

    public List<Policy> getExcelWorkbookPolicies(String id) {
        return getObjectListOfType(canonicalizePath(apiBaseUrl, "/ExcelWorkbooks(" + id + ")/Policies"), Policy.class);
    }

    @Override
    public SystemInfo getSystemInfo() {
        // The same "/System" URL is what the health check below probes.
        return getObject(canonicalizePath(apiBaseUrl, "/System"), SystemInfo.class);
    }

    @Override
    public Kpi getKpiById(SSRSItemReference itemReference) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public Report getReportById(SSRSItemReference itemReference) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public LinkedReport getLinkedReportById(SSRSItemReference itemReference) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public DataSource getDataSourceById(SSRSItemReference itemReference) {
        String filter = itemReference.getIdOrFilter().orElse(null);
        // As in getReferencedReport, the reference value is appended as a whole path rather than
        // being wrapped as "/DataSources(id)".
        return getObjectOfType(canonicalizePath(apiBaseUrl, filter), DataSource.class);
    }

    @Override
    public List<? extends SSRSCommonRestResource> getAllItems(CatalogItemType itemType, SSRSItemReference itemReference) {
        // An absent reference returns an empty list without sending any request. The value is
        // passed on as the filter suffix for the chosen type. Folder has no branch here, so it
        // takes the default: a warning and an empty list.
        if(itemReference.getIdOrFilter().isPresent()){
            String filterOrPath = itemReference.getIdOrFilter().get();
            return switch (itemType) {
                case DataSet -> getDatasets(filterOrPath);
                case DataSource -> getDataSources(filterOrPath);
                case Kpi -> getKpis(filterOrPath);
                case LinkedReport -> getLinkedReports(filterOrPath);
                case Report -> getReports(filterOrPath);
                case PowerBIReport -> getPowerBIReports(filterOrPath);
                case ExcelWorkbook -> getExcelWorkbooks(filterOrPath);
                default -> {
                    eventReporter.reportWarning("Unknown resource type " + itemType + " encountered. Policies for this resource won't be cataloged", getClass());
                    yield Collections.emptyList();
                }
            };
        }
        return Collections.emptyList();
    }

    @Override
    public List<Policy> getPolicies(CatalogItemType itemType, SSRSItemReference ssrsItemReference) {
        // The value is treated as an item id, which each policy fetcher places in parentheses.
        // Unlike getAllItems, Folder is handled here; any type not listed logs a warning and
        // returns an empty list.
        if(ssrsItemReference.getIdOrFilter().isPresent()){
            String filterOrPath = ssrsItemReference.getIdOrFilter().get();
            return switch (itemType) {
                case DataSet -> getDatasetPolicies(filterOrPath);
                case DataSource -> getDataSourcePolicies(filterOrPath);
                case Kpi -> getKpiPolicies(filterOrPath);
                case LinkedReport -> getLinkedReportPolicies(filterOrPath);
                case Report -> getReportPolicies(filterOrPath);
                case Folder -> getFolderPolicies(filterOrPath);
                case PowerBIReport -> getPowerBIReportPolicies(filterOrPath);
                case ExcelWorkbook -> getExcelWorkbookPolicies(filterOrPath);
                default -> {
                    eventReporter.reportWarning("Unknown resource type " + itemType + " encountered. Policies for this resource won't be cataloged", getClass());
                    yield Collections.emptyList();
                }
            };
        }
        return Collections.emptyList();
    }

    @Override
    public AbstractHttpClientApi.ApiHealthCheck getApiHealthCheck() {
        // Map.of builds one immutable check named "primary". Its supplier runs only when invoked,
        // so creating the health check sends no request.
        Map<String, Supplier<AbstractHttpClientApi.ApiHealthCheckResponse>> healthChecks = Map.of(
                "primary", () -> getApiHealthCheckResponse(canonicalizePath(apiBaseUrl, "/System")));

        return new AbstractHttpClientApi.ApiHealthCheck(healthChecks);
    }

    @VisibleForTesting
    <T> List<T> getObjectListOfType(String url, Class<T> responseClass) {
        // The body is fetched as a String first so the array can be taken out of its wrapper
        // object before mapping.
        return mapToResponseObject(getObject(url, String.class), responseClass);
    }

    private <T> T getObjectOfType(String url, Class<T> responseClass) {
        List<T> responseData = mapToResponseObject(getObject(url, String.class), responseClass);
        // Any elements after the first are dropped without notice.
        return responseData.isEmpty() ? null : responseData.get(0);
    }

    @VisibleForTesting
    <T> List<T> mapToResponseObject(String response, Class<T> responseClass) {
        // Instance shortcut that passes this object's reporter to the static variant.
        return mapToResponseObject(response, responseClass, eventReporter);
    }

    @VisibleForTesting
    static <T> List<T> mapToResponseObject(String response, Class<T> responseClass, EventReporter eventReporter) {
        // Results are collected in a mutable list and returned as an unmodifiable view, so callers
        // cannot add to them.
        final List<T> ret = new ArrayList<>();
        // A null body maps to an empty list without a warning.
        if(response != null){
            try {
                JsonNode responseObject = OBJECT_MAPPER.readValue(response, JsonNode.class);
                if(responseObject != null) {
                    // For a Report, {"value":[{...},{...}]} gives two Report objects. The same
                    // body gives an empty list for Policy, because the "Policies" key is missing.
                    JsonNode children = responseObject.get(Policy.class.equals(responseClass) ? "Policies" : "value");
                    // A missing key, a JSON null, or a non-array value such as a single object all
                    // give an empty list without a warning.
                    if(children != null && !children.isNull() && children.isArray()) {
                        children.forEach(item -> ret.add(OBJECT_MAPPER.convertValue(item, responseClass)));
                    }
                }
            }
            catch (Exception exception){
                // Failures in parsing and in converting any single element both land here. The
                // whole raw body goes into the warning. The method still returns whatever was
                // added before the failure, which can be a partial list.
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Exception occurred while parsing the json response: " + response, null, exception, SSRSRestApi.class);
            }
        }
        return Collections.unmodifiableList(ret);
    }

    /**
     * No slash is added or removed and nothing is encoded; the two strings are simply joined.
     */
    private static String canonicalizePath(String apiBaseUrl, String filterCondition){
        return apiBaseUrl + filterCondition;
    }

    @Override
    public String getApiName() {
        // Fixed label that names this client.
        return "SSRS REST API";
    }
}
