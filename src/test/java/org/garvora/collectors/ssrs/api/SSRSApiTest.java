/*
 * Exercises the SSRS REST and SOAP clients against a ReportServerStandIn, which is started once on
 * port 80 from a JSON data file and stopped after the last test. The class also tests static rules
 * of SSRSApi, SSRSRestApi and the SOAP response models. The reporter lambda appends every event to
 * the instance's events list, and tests assert on warnings by reading that list in order. JUnit
 * creates a fresh instance for each test method, so the list starts empty in every test. The names
 * helper turns item lists into name lists, so assertions fix both content and order.
 */
package org.garvora.collectors.ssrs.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.ssrs.model.AbstractSsrsCommonResource;
import org.garvora.collectors.ssrs.model.CatalogItemType;
import org.garvora.collectors.ssrs.model.DataSource;
import org.garvora.collectors.ssrs.model.Dataset;
import org.garvora.collectors.ssrs.model.Kpi;
import org.garvora.collectors.ssrs.model.Policy;
import org.garvora.collectors.ssrs.model.Report;
import org.garvora.collectors.ssrs.model.xml.GetDataSourceContentsResponse;
import org.garvora.collectors.ssrs.model.xml.GetPropertiesResponse;
import org.garvora.collectors.ssrs.model.xml.SoapEnvelope;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ssrs.ReportServerStandIn;

/**
 * The SSRS clients against the stand-in on 127.0.0.1:80 (the base URL names no port, so the SOAP
 * client also calls port 80).
 */
class SSRSApiTest {

    private static final String API_BASE_URL = "http://127.0.0.1/reports/api/v2.0";
    private static HttpServer server;
    /**
     * Filled only by the reporter below; get(0) and remove(0) read the oldest event first.
     */
    private final List<KosCollectorEvent> events = new ArrayList<>();
    private final EventReporter reporter = events::add;

    @BeforeAll
    static void startStandIn() throws Exception {
        server = ReportServerStandIn.start(Path.of("stubs/ssrs/data.json"), "127.0.0.1", 80);
    }

    @AfterAll
    static void stopStandIn() {
        server.stop(0);
    }

    /**
     * Reference by id. The REST tests also pass OData query strings, or a collection path with a
     * filter, through idOrFilter.
     */
    private static SSRSItemReference id(String id) {
        return SSRSItemReference.builder().idOrFilter(id).build();
    }

    /**
     * Reference by item path, the form the SOAP calls take.
     */
    private static SSRSItemReference path(String path) {
        return SSRSItemReference.builder().itemPath(path).build();
    }

    private static List<String> names(List<? extends AbstractSsrsCommonResource> items) {
        return items.stream().map(AbstractSsrsCommonResource::getName).toList();
    }

    /** The job: both clients list the stand-in's items; a wrong password fails the health check. */
    @Test
    void bothClientsReturnTheStandInsItemsAndAWrongPasswordFails() {
        // One HTTP client is shared by both APIs here, and each health check must pass before any
        // listing.
        CloseableHttpClient client = SSRSApi.configureClient("bi", null, "secret", null, 0, 0);
        SSRSApi rest = new SSRSRestApi(client, reporter, API_BASE_URL);
        SSRSApi soap = new SSRSSoapApi(client, reporter, API_BASE_URL);
        rest.runHealthCheck(rest.getApiHealthCheck());
        soap.runHealthCheck(soap.getApiHealthCheck());

        // An empty id lists every item of the given type. The SOAP listing of a folder path
        // returns items of several types, checked two lines below.
        List<? extends AbstractSsrsCommonResource> reports = rest.getAllItems(CatalogItemType.Report, id(""));
        List<? extends AbstractSsrsCommonResource> sales = soap.getAllItems(CatalogItemType.Folder, path("/Sales"));
        System.out.println(rest.getApiName() + ": " + rest.getSystemInfo().getProductName() + ", reports " + names(reports));
        System.out.println(soap.getApiName() + ": " + soap.getSystemInfo().getServerNameOrHost() + ", /Sales holds " + names(sales));
        assertEquals(List.of("Orders", "Revenue"), names(reports));
        assertEquals(List.of("Orders", "Revenue", "Orders EU", "Margin", "Sales Overview", "Budget.xlsx"), names(sales));
        assertEquals(List.of(CatalogItemType.Report, CatalogItemType.Report, CatalogItemType.LinkedReport, CatalogItemType.Kpi,
                CatalogItemType.PowerBIReport, CatalogItemType.ExcelWorkbook), sales.stream().map(AbstractSsrsCommonResource::getType).toList());

        // Same user with a wrong password. The health check throws a CollectorException whose
        // message carries the HTTP 401, getSystemInfo then gives null, and the last event is typed
        // Authentication.
        SSRSApi wrong = new SSRSRestApi(SSRSApi.configureClient("bi", null, "wrong", null, 0, 0), reporter, API_BASE_URL);
        CollectorException failure = assertThrows(CollectorException.class, () -> wrong.runHealthCheck(wrong.getApiHealthCheck()));
        System.out.println("Wrong password: " + failure.getMessage());
        assertTrue(failure.getMessage().contains("HTTP error code 401"));
        assertNull(wrong.getSystemInfo());
        assertEquals(CollectorExecutionMessageTypeEnum.Authentication, events.get(events.size() - 1).getType());
    }

    @Test
    void restCallsEndToEnd() {
        // The seven-argument configureClient names the Basic type explicitly with an empty domain.
        SSRSRestApi rest = new SSRSRestApi(SSRSApi.configureClient("bi", "", "Basic", "secret", null, 0, 0), reporter, API_BASE_URL);
        assertEquals("127.0.0.1", rest.getSystemInfo().getServerNameOrHost());
        // Folders are not listed through getAllItems: the call gives an empty list and one event.
        // remove(0) consumes that event so the later events.isEmpty() check can hold.
        assertEquals(List.of(), rest.getAllItems(CatalogItemType.Folder, id("")), "folders are not listed");
        assertTrue(events.remove(0).getMessage().startsWith("Unknown resource type Folder"));
        // The id carries an OData filter on Hidden; only the hidden report Revenue is expected
        // back.
        assertEquals(List.of("Revenue"), names(rest.getAllItems(CatalogItemType.Report, id("?$filter=Hidden%20eq%20'true'"))));
        assertEquals(List.of("Orders EU"), names(rest.getAllItems(CatalogItemType.LinkedReport, id(""))));
        assertEquals(List.of("Sales Overview"), names(rest.getAllItems(CatalogItemType.PowerBIReport, id(""))));
        assertEquals(List.of("Budget.xlsx"), names(rest.getAllItems(CatalogItemType.ExcelWorkbook, id(""))));
        assertEquals(List.of("AW", "Finance"), names(rest.getAllItems(CatalogItemType.DataSource, id(""))));
        // getAllItems returns the common resource type, so the KPI is cast; its goal id comes from
        // the KPI's data section.
        Kpi kpi = (Kpi) rest.getAllItems(CatalogItemType.Kpi, id("")).get(0);
        assertEquals("Percent", kpi.getValueFormat());
        assertEquals("da000000-0000-0000-0000-000000000001", kpi.getData().getGoal().getId());

        // From one report the test walks to its parent folder, its shared data source, its shared
        // dataset, that dataset's data source, and finally its definition.
        Report revenue = (Report) rest.getAllItems(CatalogItemType.Report, id("?$filter=Name%20eq%20'Revenue'")).get(0);
        assertTrue(revenue.isHasSharedDatasets() && revenue.isHidden());
        assertEquals("f0000000-0000-0000-0000-000000000001", revenue.getParentFolderId());
        assertEquals("/Sales", rest.getFolderById(id(revenue.getParentFolderId())).getPath());
        DataSource shared = rest.getDataSourcesOfReport(id(revenue.getId())).get(0);
        assertTrue(shared.isReference());
        assertEquals("Data Source=db1;Initial Catalog=AW", shared.getConnectionString());
        assertFalse(shared.isIntegratedDataSource());
        Dataset rev = rest.getSharedDatasetsOfReport(id(revenue.getId())).get(0);
        assertEquals(30, rest.getDatasetById(id(rev.getId())).getQueryExecutionTimeOut());
        assertEquals("/Data Sources/AW", rest.getDataSourcesOfDataset(id(rev.getId())).getPath());
        assertTrue(rest.getReportContent(id(revenue.getId())).startsWith("<Report>"));

        // A report with an embedded data source reports it as integrated, unlike the shared
        // reference above.
        DataSource embedded = rest.getDataSourcesOfReport(id("a0000000-0000-0000-0000-000000000001")).get(0);
        assertTrue(embedded.isIntegratedDataSource());
        assertEquals("OrdersDb", embedded.getName());
        assertEquals("AW", rest.getPowerBIDataSources("b0000000-0000-0000-0000-000000000001").get(0).getName());
        // getReferencedReport and getDataSourceById also accept a collection path with a filter in
        // place of an id.
        assertEquals("Orders", rest.getReferencedReport(id("/Reports?$filter=Path%20eq%20'/Sales/Orders'")).getName());
        assertEquals("SQL", rest.getDataSourceById(id("/DataSources?$filter=Name%20eq%20'AW'")).getDataSourceType());

        List<Policy> folderPolicies = rest.getPolicies(CatalogItemType.Folder, id("f0000000-0000-0000-0000-000000000001"));
        assertEquals("DOM\\bi", folderPolicies.get(0).getGroupUserName());
        assertEquals(List.of("Browser", "Publisher"), folderPolicies.get(0).getRoles().stream().map(r -> r.getName()).toList());
        assertEquals(folderPolicies, rest.getPolicies(CatalogItemType.Report, id(revenue.getId())), "a report inherits its folder's policy");
        // A data source without policies gives an empty list, not null.
        assertEquals(List.of(), rest.getPolicies(CatalogItemType.DataSource, id("d5000000-0000-0000-0000-000000000001")));
        // The REST client does not support getReportById and throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> rest.getReportById(id(revenue.getId())));
        // Every call since the Folder listing has finished without reporting an event.
        assertTrue(events.isEmpty(), () -> "no warnings: " + events);

        // An unknown id gives null instead of an exception, and the 404 is reported as the first
        // event.
        assertNull(rest.getFolderById(id("nope")));
        assertTrue(events.get(0).getMessage().contains("HTTP error code: 404"));
    }

    @Test
    void soapCallsEndToEnd() {
        SSRSSoapApi soap = new SSRSSoapApi(SSRSApi.configureClient("bi", null, "secret", null, 0, 0), reporter, API_BASE_URL);
        // Listing the root path with the Report type returns the three top-level entries whose
        // paths are used below, so the type does not narrow this SOAP listing.
        assertEquals(List.of("Sales", "Data Sources", "Datasets"), names(soap.getAllItems(CatalogItemType.Report, path("/"))));
        assertEquals("Sales reports", soap.getFolderById(path("/Sales")).getDescription());

        Report orders = soap.getReportById(path("/Sales/Orders"));
        assertEquals("f0000000-0000-0000-0000-000000000001", orders.getParentFolderId());
        assertTrue(orders.isHasDataSources() && orders.isHasSharedDatasets(), "GetProperties reports always claim both");
        // A linked report resolves to the report it refers to, and getLinkedReportById types it
        // LinkedReport.
        assertEquals("Orders", soap.getReferencedReport(path("/Sales/Orders EU")).getName());
        assertEquals(CatalogItemType.LinkedReport, soap.getLinkedReportById(path("/Sales/Orders EU")).getType());
        Kpi kpi = soap.getKpiById(path("/Sales/Margin"));
        assertEquals("Percent", kpi.getValueFormat());
        assertEquals("Bar", kpi.getVisualization());
        assertEquals(30, soap.getDatasetById(path("/Datasets/Rev")).getQueryExecutionTimeOut());

        // The SOAP data source carries its id, extension type, credential mode and flags; the
        // credential mode comes back in lower case, as the copyContents check at the end of
        // soapXmlParsingRules also shows.
        DataSource finance = soap.getDataSourceById(path("/Data Sources/Finance"));
        assertEquals("d5000000-0000-0000-0000-000000000002", finance.getId());
        assertEquals("ORACLE", finance.getDataSourceType());
        assertEquals("integrated", finance.getCredentialRetrieval());
        assertFalse(finance.isEnabled());
        assertFalse(finance.isConnectionStringOverridden());

        assertEquals("/Data Sources/AW", soap.getDataSourcesOfDataset(path("/Datasets/Rev")).getPath());
        assertEquals(List.of("OrdersDb"), names(soap.getDataSourcesOfReport(path("/Sales/Orders EU"))));
        assertEquals(List.of("Rev"), names(soap.getSharedDatasetsOfReport(path("/Sales/Revenue"))), "only DataSet references");
        assertEquals("<Report><DataSets><DataSet Name=\"Rev\"/></DataSets></Report>", soap.getReportContent(path("/Sales/Revenue")));
        List<Policy> policies = soap.getPolicies(CatalogItemType.Report, path("/Sales/Orders"));
        assertEquals("DOM\\bi", policies.get(0).getGroupUserName());
        assertEquals("May publish reports", policies.get(0).getRoles().get(1).getDescription());
        // The SOAP client returns an empty list for getPowerBIDataSources.
        assertEquals(List.of(), soap.getPowerBIDataSources("b0000000-0000-0000-0000-000000000001"));
        assertTrue(events.isEmpty(), () -> "no warnings: " + events);

        // A path the server does not know yields a SOAP fault: the call gives null and reports the
        // HTTP 500 as the first event.
        assertNull(soap.getReportById(path("/Sales/Missing")), "a SOAP fault gives no item");
        assertTrue(events.get(0).getMessage().contains("HTTP error code: 500"));
        // A reference with neither path nor id gives an empty list.
        assertEquals(List.of(), soap.getAllItems(CatalogItemType.Report, SSRSItemReference.builder().build()), "no path, no request");
    }

    @Test
    void domainUserRules() {
        // The user is split at its last backslash: a two-part name gives domain and user, and a
        // three-part name keeps the first two parts as the domain. A blank domain argument counts
        // as none.
        assertEquals(SSRSApi.DomainUser.builder().domain("CORP").username("jdoe").build(), SSRSApi.resolveDomainUser("CORP\\jdoe", null));
        assertEquals(SSRSApi.DomainUser.builder().domain("A\\B").username("c").build(), SSRSApi.resolveDomainUser("A\\B\\c", " "));
        assertEquals(SSRSApi.DomainUser.builder().domain("EU").username("X\\jdoe").build(), SSRSApi.resolveDomainUser("X\\jdoe", "EU"),
                "an explicit domain wins and the user is kept as given");
        // A user without a backslash, or with nothing before it, keeps a null domain; a null user
        // throws a CollectorException.
        assertNull(SSRSApi.resolveDomainUser("jdoe", "").getDomain());
        assertNull(SSRSApi.resolveDomainUser("\\jdoe", null).getDomain(), "both sides need a character");
        assertThrows(CollectorException.class, () -> SSRSApi.resolveDomainUser(null, null));
    }

    @Test
    void ntlmRules() {
        // With no type given, a domain turns NTLM on, and a blank type without a domain leaves it
        // off. The type is matched ignoring case. NTLM without a domain throws, and so does a type
        // that is neither NTLM nor Basic. configureClient applies the same rule, so NTLM with a
        // null domain fails there too.
        assertTrue(SSRSApi.resolveUseNtlm(null, "CORP"));
        assertFalse(SSRSApi.resolveUseNtlm(" ", null));
        assertTrue(SSRSApi.resolveUseNtlm("ntlm", "CORP"));
        assertFalse(SSRSApi.resolveUseNtlm("BASIC", "CORP"));
        assertThrows(CollectorException.class, () -> SSRSApi.resolveUseNtlm("NTLM", null));
        assertThrows(CollectorException.class, () -> SSRSApi.resolveUseNtlm("Kerberos", "CORP"));
        assertThrows(CollectorException.class, () -> SSRSApi.configureClient("jdoe", null, "NTLM", "pw", null, 0, 0));
    }

    @Test
    void restReplyParsingRules() {
        // The reply holds both a value array and a Policies array. Report results come from value
        // and Policy results from Policies.
        String reply = "{\"value\":[{\"Name\":\"a\",\"Type\":\"Report\"}],\"Policies\":[{\"GroupUserName\":\"g\"}]}";
        assertEquals("a", SSRSRestApi.mapToResponseObject(reply, Report.class, reporter).get(0).getName());
        assertEquals("g", SSRSRestApi.mapToResponseObject(reply, Policy.class, reporter).get(0).getGroupUserName());
        // A value that is an object instead of an array, or a null reply, gives an empty list
        // without any event.
        assertEquals(List.of(), SSRSRestApi.mapToResponseObject("{\"value\":{\"Name\":\"a\"}}", Report.class, reporter));
        assertEquals(List.of(), SSRSRestApi.mapToResponseObject(null, Report.class, reporter));
        assertTrue(events.isEmpty());
        // An item typed Model cannot be mapped to Report: the result is an empty list plus one
        // parse event.
        assertEquals(List.of(), SSRSRestApi.mapToResponseObject("{\"value\":[{\"Type\":\"Model\"}]}", Report.class, reporter));
        assertTrue(events.get(0).getMessage().startsWith("Exception occurred while parsing the json response"));
    }

    @Test
    void soapXmlParsingRules() throws Exception {
        // A GetProperties envelope with an upper-case boolean, a non-numeric time-out and a
        // property without a value, read through Jackson's XmlMapper into the SoapEnvelope model.
        String xml = """
                <soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/"><soap:Body>
                <GetPropertiesResponse xmlns="http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer"><Values>
                <Property><Name>Type</Name><Value>DataSet</Value></Property><Property><Name>Size</Name><Value>7</Value></Property>
                <Property><Name>Hidden</Name><Value>TRUE</Value></Property><Property><Name>QueryExecutionTimeOut</Name><Value>x</Value></Property>
                <Property><Name>CreationDate</Name><Value>2024-01-01</Value></Property><Property><Name>Description</Name></Property>
                </Values></GetPropertiesResponse></soap:Body></soap:Envelope>""";
        List<GetPropertiesResponse.ItemProperty> properties = new XmlMapper().readValue(xml, SoapEnvelope.class).getBody().getGetPropertiesResponse().getProperties();
        Dataset dataset = GetPropertiesResponse.convertToDatasetObject(properties);
        assertEquals(0, dataset.getQueryExecutionTimeOut(), "a non-numeric time-out reads as 0");
        // Hidden given as TRUE in upper case still reads as true.
        assertTrue(dataset.isHidden());
        assertEquals("2024-01-01", dataset.getCreatedDate());
        assertNull(dataset.getDescription(), "a property without a value is dropped");
        // An empty property list gives no folder at all.
        assertNull(GetPropertiesResponse.convertToFolderObject(List.of()));
        // The sublist holds only the Type property, so the folder conversion fails on the missing
        // Size with NumberFormatException instead of returning null.
        assertThrows(NumberFormatException.class, () -> GetPropertiesResponse.convertToFolderObject(properties.subList(0, 1)), "Size is required");

        GetDataSourceContentsResponse contents = new XmlMapper().readValue("""
                <GetDataSourceContentsResponse><Definition><Extension>SQL</Extension><UseOriginalConnectString>true</UseOriginalConnectString>
                <CredentialRetrieval>Store</CredentialRetrieval><Enabled>true</Enabled></Definition></GetDataSourceContentsResponse>""",
                GetDataSourceContentsResponse.class);
        // A connection string is set first so the test can show that copyContents overwrites it.
        DataSource dataSource = new DataSource("id", "n", "/p");
        dataSource.setConnectionString("kept?");
        contents.copyContents(dataSource);
        assertEquals("store", dataSource.getCredentialRetrieval());
        assertFalse(dataSource.isConnectionStringOverridden(), "overridden is the inverse of UseOriginalConnectString");
        assertNull(dataSource.getConnectionString(), "a missing ConnectString overwrites the old one");
        assertTrue(dataSource.isEnabled());
    }
}
