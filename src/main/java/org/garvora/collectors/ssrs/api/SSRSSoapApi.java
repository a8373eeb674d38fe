/*
 * Reads catalog items, properties, data sources, datasets, policies and report definitions from an
 * SSRS ReportService2010 SOAP endpoint. The constructor derives the host and then the server URL
 * from the base URL, and every request is posted to that server. Each lookup takes the item path
 * from an SSRSItemReference and makes no request when it is absent, returning null or an empty
 * list. Otherwise it builds an envelope with createSoapRequestBody, wraps it with
 * createPostRequest and sends it through the inherited postObject. The XML reply is then mapped by
 * parseSoapListResponse or parseSoapObjectResponse, and parse failures go to the eventReporter as
 * warnings.
 */
package org.garvora.collectors.ssrs.api;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.ssrs.model.CatalogItemType;
import org.garvora.collectors.ssrs.model.DataSource;
import org.garvora.collectors.ssrs.model.Dataset;
import org.garvora.collectors.ssrs.model.Folder;
import org.garvora.collectors.ssrs.model.Kpi;
import org.garvora.collectors.ssrs.model.LinkedReport;
import org.garvora.collectors.ssrs.model.Policy;
import org.garvora.collectors.ssrs.model.Report;
import org.garvora.collectors.ssrs.model.SystemInfo;
import org.garvora.collectors.ssrs.model.xml.GetDataSourceContentsResponse;
import org.garvora.collectors.ssrs.model.xml.GetItemDataSourcesResponse;
import org.garvora.collectors.ssrs.model.xml.GetItemReferencesResponse;
import org.garvora.collectors.ssrs.model.xml.GetPropertiesResponse;
import org.garvora.collectors.ssrs.model.xml.ListChildrenResponse;
import org.garvora.collectors.ssrs.model.xml.SSRSCommonSoapResource;
import org.garvora.collectors.ssrs.model.xml.SoapBody;
import org.garvora.collectors.ssrs.model.xml.SoapEnvelope;
import org.garvora.events.EventReporter;

/**
 * A client for the SSRS API. It uses the SOAP API.
 */
@Slf4j
public class SSRSSoapApi extends AbstractHttpClientApi implements SSRSApi {
    /**
     * The %s is filled with serverUrl, which holds only scheme, host and optional port, so any
     * path in the configured base URL is replaced by this fixed service path.
     */
    private static final String SOAP_API_URL = "%s/ReportServer/ReportService2010.asmx";

    /**
     * Each operation name does two jobs: it becomes the element name inside the SOAP body and the
     * suffix of the SOAPAction header, so the two always name the same operation.
     */
    private static final String REQUEST_TYPE_LIST_CHILDREN = "ListChildren";
    private static final String REQUEST_TYPE_GET_DATA_SOURCE_CONTENTS = "GetDataSourceContents";
    /**
     * GetDataSourceContents takes its path in a DataSource element, not the ItemPath element that
     * every other operation here uses.
     */
    private static final String REQ_PROP_DATA_SOURCE = "DataSource";
    private static final String REQUEST_TYPE_GET_ITEM_LINK = "GetItemLink";
    private static final String REQUEST_TYPE_GET_ITEM_DATA_SOURCES = "GetItemDataSources";
    private static final String REQUEST_TYPE_GET_ITEM_REFERENCES = "GetItemReferences";
    private static final String REQUEST_TYPE_GET_ITEM_DEFINITION = "GetItemDefinition";
    private static final String REQUEST_TYPE_GET_POLICIES = "GetPolicies";
    private static final String REQUEST_TYPE_GET_PROPERTIES = "GetProperties";
    /**
     * Is null when the base URL could not be parsed; getSystemInfo reports it as is.
     */
    private final String host;
    private final String serverUrl;

    public SSRSSoapApi(CloseableHttpClient httpClient, EventReporter eventReporter, String apiBaseUrl) {
        super(httpClient, eventReporter);
        // Must stay before the serverUrl assignment, because initializeServerUrl reads the host
        // field rather than parsing the host again.
        this.host = initializeHost(apiBaseUrl, eventReporter);
        this.serverUrl = initializeServerUrl(apiBaseUrl);
    }

    private String initializeServerUrl(String apiBaseUrl) {
        try {
            URL url = new URL(apiBaseUrl);
            return url.getProtocol() + "://" + host + (url.getPort() != -1 ? ":" + url.getPort() : "");
        } catch (MalformedURLException ex) {
            // A malformed URL falls back to plain http with whatever host initializeHost produced.
            return "http://" + host;
        }
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are set. A
     * malformed URL produces a Connection warning and a null host instead of an exception, so
     * construction still succeeds.
     */
    protected String initializeHost(String apiBaseUrl, EventReporter eventReporter) {
        String h;
        try {
            URL url = new URL(apiBaseUrl);
            h = url.getHost();
        } catch (MalformedURLException ex) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection,
                    "Encountered error while parsing URL: %s".formatted(apiBaseUrl),
                    "Provide url in the format 'http(s)://<host>/reports/api/v2.0", ex);
            h = null;
        }
        return h;
    }

    @Override
    public ApiHealthCheck getApiHealthCheck() {
        // Probes the service by listing the children of the root folder "/". The request is built
        // once here, but it is sent only when the supplier is invoked.
        HttpPost httpPost = createPostRequest(createSoapRequestBody(REQUEST_TYPE_LIST_CHILDREN, "/"), REQUEST_TYPE_LIST_CHILDREN);
        Map<String, Supplier<ApiHealthCheckResponse>> healthChecks = Map.of(
                "primary", () -> getApiHealthCheckResponse(httpPost)
        );
        return new ApiHealthCheck(healthChecks);
    }

    @Override
    public List<SSRSCommonSoapResource> getAllItems(CatalogItemType itemType, SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);

        List<SSRSCommonSoapResource> items = new ArrayList<>();

        // A reference without a path skips the call and yields an empty list; the itemType
        // argument plays no part in the request.
        if(itemPath != null) {
            String soapRequestBody = createSoapRequestBody(REQUEST_TYPE_LIST_CHILDREN, itemPath);
            // ListChildren returns the direct children of the path; a null reply or a parse error
            // also ends as an empty list, because parseSoapListResponse never returns null.
            items = SSRSSoapApi.this.parseSoapListResponse(postObject(createPostRequest(soapRequestBody, REQUEST_TYPE_LIST_CHILDREN)),
                    SSRSCommonSoapResource.class);
        }
        return items;
    }

    @Override
    public Kpi getKpiById(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        Kpi kpi = null;
        if(itemPath != null) {
            // GetProperties returns a flat list of name/value properties, which the converter
            // turns into a Kpi. The report, linked report, folder and dataset lookups below follow
            // the same pattern with their own converters.
            kpi = GetPropertiesResponse.convertToKpiObject(SSRSSoapApi.this.parseSoapListResponse(SSRSSoapApi.this.getPropertyForItem(itemPath), GetPropertiesResponse.ItemProperty.class));
        }
        return kpi;
    }

    @Override
    public Report getReportById(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        Report report = null;
        if(itemPath != null) {
            report = GetPropertiesResponse.convertToReportObject(SSRSSoapApi.this.parseSoapListResponse(SSRSSoapApi.this.getPropertyForItem(itemPath), GetPropertiesResponse.ItemProperty.class));
        }
        return report;
    }

    @Override
    public LinkedReport getLinkedReportById(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        LinkedReport linkedReport = null;
        if(itemPath != null) {
            linkedReport = GetPropertiesResponse.convertToLinkedReportObject(SSRSSoapApi.this.parseSoapListResponse(SSRSSoapApi.this.getPropertyForItem(itemPath), GetPropertiesResponse.ItemProperty.class));
        }
        return linkedReport;
    }

    @Override
    public DataSource getDataSourceById(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        DataSource dataSource = null;
        if(itemPath != null) {
            // Needs two round trips: GetProperties for the catalog metadata, then
            // GetDataSourceContents for the connection details, which are copied into the same
            // DataSource object.
            dataSource = GetPropertiesResponse.convertToDataSourceObject(SSRSSoapApi.this.parseSoapListResponse(SSRSSoapApi.this.getPropertyForItem(itemPath), GetPropertiesResponse.ItemProperty.class));

            String soapRequest = createSoapRequestBody(REQUEST_TYPE_GET_DATA_SOURCE_CONTENTS, REQ_PROP_DATA_SOURCE, itemPath);
            String response = postObject(createPostRequest(soapRequest, REQUEST_TYPE_GET_DATA_SOURCE_CONTENTS));

            // Contents are merged only when the second call returns a body that parses; otherwise
            // the properties-only DataSource is returned.
            if(response != null) {
                GetDataSourceContentsResponse dataSourceContentsResponse = SSRSSoapApi.this.parseSoapObjectResponse(response, GetDataSourceContentsResponse.class);
                if(dataSourceContentsResponse != null) {
                    dataSourceContentsResponse.copyContents(dataSource);
                }
            }
        }
        return dataSource;
    }

    @Override
    public Folder getFolderById(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        Folder folder = null;
        if(itemPath != null) {
            folder = GetPropertiesResponse.convertToFolderObject(SSRSSoapApi.this.parseSoapListResponse(SSRSSoapApi.this.getPropertyForItem(itemPath), GetPropertiesResponse.ItemProperty.class));
        }
        return folder;
    }

    @Override
    public Dataset getDatasetById(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        Dataset dataset = null;
        if(itemPath != null) {
            dataset = GetPropertiesResponse.convertToDatasetObject(SSRSSoapApi.this.parseSoapListResponse(SSRSSoapApi.this.getPropertyForItem(itemPath), GetPropertiesResponse.ItemProperty.class));
        }
        return dataset;
    }

    @Override
    public Report getReferencedReport(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        Report report = null;
        if(itemPath != null) {
            // GetItemLink returns the path of the report that a linked report points to. That path
            // is then resolved by a second lookup through getReportById.
            String soapRequest = createSoapRequestBody(REQUEST_TYPE_GET_ITEM_LINK, itemPath);
            String response = postObject(createPostRequest(soapRequest, REQUEST_TYPE_GET_ITEM_LINK));

            if(response != null) {
                SoapBody.GetItemLinkResponse linkResponse = SSRSSoapApi.this.parseSoapObjectResponse(response, SoapBody.GetItemLinkResponse.class);
                // An empty or missing link leaves the result null rather than looking up an empty
                // path.
                if (linkResponse != null && StringUtils.isNotEmpty(linkResponse.getLink())) {
                    report = getReportById(SSRSItemReference.builder().itemPath(linkResponse.getLink()).build());
                }
            }
        }
        return report;
    }

    @Override
    public DataSource getDataSourcesOfDataset(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        DataSource dataSource = null;
        if(itemPath != null) {
            List<DataSource> dataSources = getDataSourcesForItem(itemPath);
            // Only the first data source of the dataset is returned; with none, the result stays
            // null.
            if(!dataSources.isEmpty()) {
                dataSource = getDataSourcesForItem(itemPath).get(0);
            }
        }
        return dataSource;
    }

    @Override
    public List<DataSource> getPowerBIDataSources(String id) {
        // This client makes no request here and always returns an empty list.
        return Collections.emptyList();
    }

    @Override
    public List<DataSource> getDataSourcesOfReport(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        List<DataSource> dataSources = Collections.emptyList();
        if(itemPath != null) {
            dataSources = getDataSourcesForItem(itemPath);
        }
        return dataSources;
    }

    /**
     * Each returned entry becomes a DataSource with a null id, its name and its shared data source
     * reference. A failed request or parse gives an empty list, because parseSoapListResponse
     * returns empty in those cases.
     */
    private List<DataSource> getDataSourcesForItem(String itemPath) {
        String soapRequest = createSoapRequestBody(REQUEST_TYPE_GET_ITEM_DATA_SOURCES, itemPath);
        String response = postObject(createPostRequest(soapRequest, REQUEST_TYPE_GET_ITEM_DATA_SOURCES));

        List<GetItemDataSourcesResponse.DataSourceObj> referenceDataSources = parseSoapListResponse(response, GetItemDataSourcesResponse.DataSourceObj.class);
        return referenceDataSources.stream()
                .map(dataSourceObj -> new DataSource(null, dataSourceObj.getName(), dataSourceObj.getDataSourceReference()))
                .toList();
    }

    @Override
    public List<Dataset> getSharedDatasetsOfReport(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        List<Dataset> datasets = Collections.emptyList();
        if(itemPath != null) {
            String soapRequest = createSoapRequestBody(REQUEST_TYPE_GET_ITEM_REFERENCES, itemPath);
            String response = postObject(createPostRequest(soapRequest, REQUEST_TYPE_GET_ITEM_REFERENCES));

            List<GetItemReferencesResponse.ItemReferenceData> referenceData = parseSoapListResponse(response, GetItemReferencesResponse.ItemReferenceData.class);

            // GetItemReferences can return references of several kinds; only those whose type
            // equals CatalogItemType.DataSet's name, ignoring case, are kept as Dataset objects
            // with a null id.
            datasets = referenceData.stream()
                    .filter(referenceData1 -> CatalogItemType.DataSet.name().equalsIgnoreCase(referenceData1.getReferenceType()))
                    .map(referenceData1 -> new Dataset(null, referenceData1.getName(), referenceData1.getReference()))
                    .toList();
        }
        return datasets;
    }

    @Override
    public String getReportContent(SSRSItemReference itemReference) {
        final String itemPath = getItemPath(itemReference);
        String content = null;
        if(itemPath != null) {
            // GetItemDefinition returns the report definition as Base64 text, which is decoded
            // below.
            String soapRequest = createSoapRequestBody(REQUEST_TYPE_GET_ITEM_DEFINITION, itemPath);
            String response = postObject(createPostRequest(soapRequest, REQUEST_TYPE_GET_ITEM_DEFINITION));

            if(response != null) {
                try {
                    SoapBody.GetItemDefinitionResponse itemDef = SSRSSoapApi.this.parseSoapObjectResponse(response, SoapBody.GetItemDefinitionResponse.class);
                    if(itemDef != null && itemDef.getDefinition() != null) {
                        String definition = itemDef.getDefinition();
                        // The four-character prefix "77u/" is dropped before decoding. Four Base64
                        // characters form one complete group, so the rest still decodes on group
                        // boundaries.
                        if(itemDef.getDefinition().startsWith("77u/")) {
                            definition = itemDef.getDefinition().substring(4);
                        }
                        // remove all whitespace
                        definition = definition.replaceAll("\\s+", "");
                        // The decoded bytes are turned into text with the platform default
                        // charset.
                        content = new String(Base64.getDecoder().decode(definition));
                    }
                } catch (IllegalArgumentException e) {
                    // Invalid Base64 is reported as a warning and the method returns null instead
                    // of throwing.
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Encountered error while fetching report content", null, e);
                }
            }
        }
        return content;
    }

    @Override
    public SystemInfo getSystemInfo() {
        // No request is made; the only system detail available is the host parsed from the base
        // URL.
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.setServerNameOrHost(host);
        return systemInfo;
    }

    @Override
    public List<Policy> getPolicies(CatalogItemType itemType, SSRSItemReference itemReference) {
        List<Policy> policies = Collections.emptyList();
        final String itemPath = getItemPath(itemReference);
        if(itemPath != null) {
            // GetPolicies returns the role assignments on the item; a null reply keeps the empty
            // list.
            String soapRequest = createSoapRequestBody(REQUEST_TYPE_GET_POLICIES, itemPath);
            String response = postObject(createPostRequest(soapRequest, REQUEST_TYPE_GET_POLICIES));

            if (response != null) {
                policies = parseSoapListResponse(response, Policy.class);
            }
        }
        return policies;
    }

    /**
     * This method retrieves the properties for a given item path.
     * @param itemPath The path of the item.
     * @return The response body as a string.
     */
    public String getPropertyForItem(String itemPath) {
        // Public and unparsed: the caller receives the raw XML body from postObject and must map
        // it itself, as the property lookups above do with parseSoapListResponse.
        String soapRequest = createSoapRequestBody(REQUEST_TYPE_GET_PROPERTIES, itemPath);
        return postObject(createPostRequest(soapRequest, REQUEST_TYPE_GET_PROPERTIES));
    }

    /**
     * Maps the response to a list of items of the given type.
     *
     * @param xmlResponse The XML response body of the soap request.
     * @param responseType The type of the response to return.
     * @return A list of items of the given type.
     * @param <T> The type of the response to return.
     */
    private <T> List<T> parseSoapListResponse(String xmlResponse, Class<T> responseType) {
        // Deserializes the whole reply into SoapEnvelope with a new XmlMapper on each call, then
        // chooses the body element that fits responseType. A branch is taken only when the class
        // matches and that element is present. Any other case gives an empty list, and so do a
        // null reply and an IOException, which is reported as a warning. That includes a reply for
        // a different operation.
        try {
            if (xmlResponse != null) {
                XmlMapper xmlMapper = new XmlMapper();
                SoapEnvelope envelope = xmlMapper.readValue(xmlResponse, SoapEnvelope.class);

                if (envelope != null && envelope.getBody() != null) {
                    if(responseType == SSRSCommonSoapResource.class && envelope.getBody().getListChildrenResponse() != null) {
                        ListChildrenResponse listChildrenResponse = envelope.getBody().getListChildrenResponse();
                        // The cast only re-types each element for the caller; an element of
                        // another class would throw ClassCastException instead of being skipped.
                        return listChildrenResponse.getCatalogItems().stream().map(responseType::cast).toList();
                    } else if(responseType == GetPropertiesResponse.ItemProperty.class && envelope.getBody().getGetPropertiesResponse() != null) {
                        GetPropertiesResponse getPropertiesResponse = envelope.getBody().getGetPropertiesResponse();
                        return getPropertiesResponse.getProperties().stream().map(responseType::cast).toList();
                    } else if(responseType == GetItemReferencesResponse.ItemReferenceData.class && envelope.getBody().getGetItemReferencesResponse() != null) {
                        GetItemReferencesResponse getItemReferencesResponse = envelope.getBody().getGetItemReferencesResponse();
                        return getItemReferencesResponse.getItemReferences().stream().map(responseType::cast).toList();
                    } else if(responseType == GetItemDataSourcesResponse.DataSourceObj.class && envelope.getBody().getGetItemDataSourcesResponse() != null) {
                        GetItemDataSourcesResponse getItemDataSourcesResponse = envelope.getBody().getGetItemDataSourcesResponse();
                        return getItemDataSourcesResponse.getDataSources().stream().map(responseType::cast).toList();
                    } else if(responseType == Policy.class && envelope.getBody().getGetPoliciesResponse() != null) {
                        SoapBody.GetPoliciesResponse getPoliciesResponse = envelope.getBody().getGetPoliciesResponse();
                        return getPoliciesResponse.getPolicies().stream().map(responseType::cast).toList();
                    }
                }
            }
        } catch (IOException e) {
            String message = "Error parsing SSRS SOAP API response";
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
        }

        return Collections.emptyList();
    }

    /**
     * Maps the response to a single object of the given type.
     *
     * @param xmlResponse The XML response body of the soap request.
     * @param responseType The type of the response to return.
     * @return An object of the given type.
     * @param <T> The type of the response to return.
     */
    private <T> T parseSoapObjectResponse(String xmlResponse, Class<T> responseType) {
        try {
            // Unlike the list variant, this also treats an empty string as no reply. The result is
            // null for an unlisted type, a parse failure, or a missing body element, because
            // Class.cast(null) returns null.
            if (xmlResponse != null && !xmlResponse.isEmpty()) {
                XmlMapper xmlMapper = new XmlMapper();
                SoapEnvelope envelope = xmlMapper.readValue(xmlResponse, SoapEnvelope.class);

                if (envelope != null && envelope.getBody() != null) {
                    if(responseType == SoapBody.GetItemDefinitionResponse.class) {
                        return responseType.cast(envelope.getBody().getGetItemDefinitionResponse());
                    } else if(responseType == SoapBody.GetItemLinkResponse.class) {
                        return responseType.cast(envelope.getBody().getGetItemLinkResponse());
                    } else if(responseType == GetDataSourceContentsResponse.class) {
                        return responseType.cast(envelope.getBody().getGetDataSourceContentsResponse());
                    }
                }
            }
        } catch (IOException e) {
            String message = "Error parsing SSRS SOAP API response";
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
        }
        return null;
    }

    /**
     * Creates the body of the soap request.
     *
     * @param requestType The type of the request.
     * @param path The path of the item.
     * @return The body of the soap request.
     */
    private String createSoapRequestBody(String requestType, String path) {
        // Every operation except GetDataSourceContents passes its path in an ItemPath element.
        return createSoapRequestBody(requestType, "ItemPath", path);
    }

    /**
     * Creates the body of the soap request.
     *
     * @param requestType The type of the request.
     * @param requestProperty The property of the request indicating the request body. ie. ItemPath.
     * @param path The path of the item.
     * @return The body of the soap request.
     */
    private String createSoapRequestBody(String requestType, String requestProperty, String path) {
        // requestType fills the opening and closing operation tags and requestProperty the two
        // parameter tags. Only the path is escaped, so the first two must stay fixed names such as
        // the constants above. For example, ("GetPolicies", "ItemPath", "/Sales") gives an
        // rs:GetPolicies element wrapping an rs:ItemPath element containing /Sales.
        return """
                <soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/"
                    xmlns:rs="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer">
                    <soap:Body>
                        <rs:%s>
                            <rs:%s>%s</rs:%s>
                        </rs:%s>
                    </soap:Body>
                </soap:Envelope>
                """.formatted(requestType, requestProperty, escapeXml(path), requestProperty, requestType);
    }

    /**
     * Escapes XML special characters so the value cannot alter the request structure.
     */
    private static String escapeXml(String value) {
        // A null path passes through unchanged rather than failing.
        if (value == null) {
            return null;
        }
        // "&" must be replaced first. Otherwise the "&" in entities produced by later replacements
        // would be escaped again, turning "<" into "&amp;lt;". For example, "a<b&c" becomes
        // "a&lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    public String getApiName() {
        // Fixed label that identifies this client.
        return "SSRS SOAP API";
    }

    private HttpPost createPostRequest(String soapRequest, String soapAction) {
        // Every operation posts to the same endpoint; the operation is told apart only by the body
        // element and the SOAPAction header.
        HttpPost httpPost = new HttpPost(SOAP_API_URL.formatted(serverUrl));

        httpPost.setHeader("Content-Type", "text/xml");
        // SOAP 1.1 routes on this header, built as the ReportServer namespace plus "/" plus the
        // operation, and it must name the same operation as the body element.
        httpPost.setHeader("SOAPAction", "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer/%s".formatted(soapAction));
        httpPost.setEntity(new StringEntity(soapRequest, ContentType.TEXT_XML));
        return httpPost;
    }

    private static String getItemPath(SSRSItemReference itemReference) {
        // A null reference or an empty path gives null, and each public lookup then skips its
        // request.
        return (itemReference != null && itemReference.getItemPath().isPresent()) ? itemReference.getItemPath().get() : null;
    }
}
