// Calls both SSRS clients against the stand-in (started on 127.0.0.1:80) and prints what they return,
// then once with a wrong password. Run: jshell --class-path target/classes:$(cat target/test-classpath.txt) stubs/ssrs/example.jsh
import org.garvora.collectors.ssrs.api.*;
import org.garvora.collectors.ssrs.model.*;
var base = "http://127.0.0.1/reports/api/v2.0";
var client = SSRSApi.configureClient("bi", null, "secret", null, 0, 0);
var rest = new SSRSRestApi(client, AbstractHttpClientApi.DEFAULT_EVENT_REPORTER, base);
var soap = new SSRSSoapApi(client, AbstractHttpClientApi.DEFAULT_EVENT_REPORTER, base);
System.out.println(rest.getApiName() + ": " + rest.getSystemInfo().getProductName() + " " + rest.getSystemInfo().getProductVersion());
for (var r : rest.getAllItems(CatalogItemType.Report, SSRSItemReference.builder().idOrFilter("").build()))
    System.out.println("  " + r.getType() + " " + r.getPath() + " data sources " + rest.getDataSourcesOfReport(SSRSItemReference.builder().idOrFilter(r.getId()).build()).stream().map(d -> d.getName() + (d.isReference() ? " -> " + d.getPath() : " (embedded)")).toList());
System.out.println("  policies of /Sales " + rest.getPolicies(CatalogItemType.Folder, SSRSItemReference.builder().idOrFilter("f0000000-0000-0000-0000-000000000001").build()));
System.out.println(soap.getApiName() + ": " + soap.getSystemInfo().getServerNameOrHost());
for (var i : soap.getAllItems(CatalogItemType.Folder, SSRSItemReference.builder().itemPath("/Sales").build()))
    System.out.println("  " + i.getType() + " " + i.getPath() + " size " + i.getSize() + " hidden " + i.isHidden());
var aw = soap.getDataSourceById(SSRSItemReference.builder().itemPath("/Data Sources/AW").build());
System.out.println("  /Data Sources/AW " + aw.getDataSourceType() + " '" + aw.getConnectionString() + "' credentials " + aw.getCredentialRetrieval());
System.out.println("  /Sales/Revenue shared data sets " + soap.getSharedDatasetsOfReport(SSRSItemReference.builder().itemPath("/Sales/Revenue").build()).stream().map(Dataset::getPath).toList());
System.out.println("  /Sales/Orders RDL " + soap.getReportContent(SSRSItemReference.builder().itemPath("/Sales/Orders").build()));
var wrong = new SSRSRestApi(SSRSApi.configureClient("bi", null, "wrong", null, 0, 0), AbstractHttpClientApi.DEFAULT_EVENT_REPORTER, base);
System.out.println("wrong password, system info: " + wrong.getSystemInfo());
try { wrong.runHealthCheck(wrong.getApiHealthCheck()); } catch (Exception e) { System.out.println("wrong password, health check: " + e.getMessage()); }
/exit
