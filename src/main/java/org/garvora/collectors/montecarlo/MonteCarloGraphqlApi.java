/*
 * Wraps a remote GraphQL API and fetches warehouse tables, incidents, monitors and domains from
 * it. Each fetch builds a typed request and a response projection that names the wanted fields,
 * wraps them in a GraphQLRequest and sends it through call. call posts to the target URI with the
 * key id and secret headers and reports a warning when the post yields null. Tables and incidents
 * are paged by cursor, with each endCursor fed into the next request's after argument; monitors
 * are paged by offset. GraphQL errors become warnings, and each method returns whatever it
 * collected up to that point.
 */
package org.garvora.collectors.montecarlo;

import com.google.common.annotations.VisibleForTesting;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLError;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequest;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URI;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.montecarlo.graphql.ConnectionIdentifierResponseProjection;
import org.garvora.collectors.montecarlo.graphql.ConnectionResponseProjection;
import org.garvora.collectors.montecarlo.graphql.DomainOutput;
import org.garvora.collectors.montecarlo.graphql.DomainOutputResponseProjection;
import org.garvora.collectors.montecarlo.graphql.GetAllDomainsQueryRequest;
import org.garvora.collectors.montecarlo.graphql.GetAllDomainsQueryResponse;
import org.garvora.collectors.montecarlo.graphql.GetIncidentWarehouseTablesQueryRequest;
import org.garvora.collectors.montecarlo.graphql.GetIncidentWarehouseTablesQueryResponse;
import org.garvora.collectors.montecarlo.graphql.GetIncidentsQueryRequest;
import org.garvora.collectors.montecarlo.graphql.GetIncidentsQueryResponse;
import org.garvora.collectors.montecarlo.graphql.GetMonitorsQueryRequest;
import org.garvora.collectors.montecarlo.graphql.GetMonitorsQueryResponse;
import org.garvora.collectors.montecarlo.graphql.GetTablesQueryRequest;
import org.garvora.collectors.montecarlo.graphql.GetTablesQueryResponse;
import org.garvora.collectors.montecarlo.graphql.Incident;
import org.garvora.collectors.montecarlo.graphql.IncidentConnectionResponseProjection;
import org.garvora.collectors.montecarlo.graphql.IncidentEdge;
import org.garvora.collectors.montecarlo.graphql.IncidentEdgeResponseProjection;
import org.garvora.collectors.montecarlo.graphql.IncidentResponseProjection;
import org.garvora.collectors.montecarlo.graphql.IncidentSummaryResponseProjection;
import org.garvora.collectors.montecarlo.graphql.Monitor;
import org.garvora.collectors.montecarlo.graphql.MonitorResponseProjection;
import org.garvora.collectors.montecarlo.graphql.PageInfoResponseProjection;
import org.garvora.collectors.montecarlo.graphql.ScheduleConfigOutputResponseProjection;
import org.garvora.collectors.montecarlo.graphql.WarehouseResponseProjection;
import org.garvora.collectors.montecarlo.graphql.WarehouseTable;
import org.garvora.collectors.montecarlo.graphql.WarehouseTableConnectionResponseProjection;
import org.garvora.collectors.montecarlo.graphql.WarehouseTableEdge;
import org.garvora.collectors.montecarlo.graphql.WarehouseTableEdgeResponseProjection;
import org.garvora.collectors.montecarlo.graphql.WarehouseTableResponseProjection;
import org.garvora.events.EventReporter;

/**
 * The page size, the target and both credentials are fixed at construction and shared by every
 * query and by the health check.
 */
@Slf4j
@SuppressWarnings("SameParameterValue")
public class MonteCarloGraphqlApi extends AbstractApi {

    /**
     * Both headers go on every query and on the health check. A null key id or secret is sent as
     * an empty string because Map.of throws on null values.
     */
    public static final String HEADER_KEYID = "x-mcd-id";
    public static final String HEADER_SECRET = "x-mcd-token";
    public static final String MONTE_CARLO_API_HOST = "api.getmontecarlo.com";
    public static final String MONTE_CARLO_API_ENDPOINT = "https://" + MONTE_CARLO_API_HOST + "/graphql";
    /**
     * Sent as the first or limit argument of each paged query whenever the constructor receives a
     * null page size.
     */
    public static final int DEFAULT_GRAPHQL_PAGE_SIZE = 250;

    private final URI target;
    private final String keyId;
    private final String secret;
    /**
     * Requested page size, which is also the threshold getMonitors uses to decide whether another
     * page may exist.
     */
    private final int graphQlPageSize;

    public MonteCarloGraphqlApi(int maxRetries, long retryDelaySeconds, URI target, String keyId, String secret, Integer graphQlPageSize, EventReporter eventReporter) {
        super(getClientForContext(), DEFAULT_HEALTH_CHECK_ERROR_HANDLER, maxRetries, retryDelaySeconds, eventReporter);
        this.target = target;
        this.keyId = keyId;
        this.secret = secret;
        // A null argument falls back to the default, so passing null gives 250 and passing 100
        // keeps 100.
        this.graphQlPageSize = graphQlPageSize != null ? graphQlPageSize : DEFAULT_GRAPHQL_PAGE_SIZE;
    }

    /**
     * Same as the other constructor, but the connect and read timeouts go to the superclass along
     * with the retry settings.
     */
    public MonteCarloGraphqlApi(int maxRetries, long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs, URI target, String keyId, String secret, Integer graphQlPageSize, EventReporter eventReporter) {
        super(getClientForContext(), DEFAULT_HEALTH_CHECK_ERROR_HANDLER, maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs, eventReporter);
        this.target = target;
        this.keyId = keyId;
        this.secret = secret;
        this.graphQlPageSize = graphQlPageSize != null ? graphQlPageSize : DEFAULT_GRAPHQL_PAGE_SIZE;
    }

    @VisibleForTesting
    public static Client newTestClient() {
        return makeDefaultClientForGraphql();
    }

    @VisibleForTesting
    public static Client getClientForContext() {
        // The default client is built first, so it remains the result whenever the reflective
        // lookup below fails or finds nothing.
        Client result = makeDefaultClientForGraphql();
        // Use reflection to check for TestClientProvider
        try {
            // The testing provider is looked up by name so that no compile-time dependency on it
            // is needed. Its static getClient is invoked with a null target because it is static.
            Class<?> testClientProviderClass = Class.forName("org.garvora.collectors.api.testing.jaxrs.TestClientProvider");
            Object opt = testClientProviderClass.getMethod("getClient").invoke(null);
            // The default is replaced only when the provider returns a non-empty Optional that
            // holds a Client. Any other value, an empty Optional included, keeps the default.
            if (opt instanceof Optional<?> optional && optional.isPresent()) {
                if (optional.get() instanceof Client c) {
                    result = c;
                }
            }
        } catch (Exception e) {
            // TestClientProvider not available or not initialized, use default client
            log.debug("TestClientProvider not available, using default client", e);
        }
        return result;
    }

    @Override
    public ApiHealthCheck getApiHealthCheck() {
        // Fixed query for the current user's email, used only as a probe. Its result is not parsed
        // in this class.
        String body = "{\"query\":\"query getUser {getUser{email}}\",\"variables\":{}}";
        // The supplier is evaluated each time headers are needed, with the same null-to-empty rule
        // as call.
        Supplier<Map<String, String>> customHeaders = () -> Map.of(HEADER_KEYID, keyId != null ? keyId : "",
                                                                   HEADER_SECRET, secret != null ? secret : "");
        // Registers a single check named primary. The lambda defers the POST until the health
        // check actually runs.
        Map<String, Supplier<Response>> healthChecks = Map.of("primary",
                                                              () -> getResponseFromPost(() -> null,
                                                                                        target.toString(),
                                                                                        body,
                                                                                        MediaType.APPLICATION_JSON,
                                                                                        customHeaders));
        return new ApiHealthCheck(this, healthChecks);
    }

    <T> T call(GraphQLRequest graphQLRequest, Class<T> tClass, String typeDescription, Integer pageNumber) {
        // Serialises the request with toHttpJsonBody, posts it to the target and maps the reply
        // into tClass. When the post yields null, a warning names what was fetched, for example
        // "API error encountered getting tables, page number 3". A null pageNumber drops the page
        // suffix. Callers must handle a null return.
        T ret = super.postObject(() -> null,
                                 target.toString(),
                                 graphQLRequest.toHttpJsonBody(),
                                 tClass,
                                 () -> Map.of(HEADER_KEYID, keyId != null ? keyId : "",
                                              HEADER_SECRET, secret != null ? secret : ""));
        if (ret == null) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                        "API error encountered getting " + typeDescription + (pageNumber != null ? ", page number "+ pageNumber : ""), "See the log for more information.", getClass());
        }
        return ret;
    }

    /**
     * Shared by getTables and getIncidentWarehouseTables, so both return tables with the same
     * fields, including each warehouse connection's key/value identifiers. It is built once
     * because it is static.
     */
    public static final WarehouseTableResponseProjection WAREHOUSE_TABLE_PROJECTION = new WarehouseTableResponseProjection()
        .id()
        .fullTableId()
        .tableId()
        .projectName()
        .dataset()
        .mcon()
        .friendlyName()
        .description()
        .location()
        .tableType()
        .warehouse(new WarehouseResponseProjection().connectionType()
                .connections(new ConnectionResponseProjection().type()
                        .connectionIdentifiers(new ConnectionIdentifierResponseProjection().key().value())));

    List<WarehouseTable> getTables(String domainId) {
        eventReporter.reportStatusUpdateInfo("Fetching tables", getClass());
        // A null cursor asks for the first page.
        String afterCursor = null;
        List<WarehouseTable> warehouseTables = new ArrayList<>();
        int pageNumber = 1;
        do {
            // Asks for up to graphQlPageSize tables in the domain that are not deleted, starting
            // after the current cursor.
            GetTablesQueryRequest request = GetTablesQueryRequest.builder()
                    .setFirst(graphQlPageSize)
                    .setIsDeleted(false)
                    .setDomainId(domainId)
                    .setAfter(afterCursor)
                    .build();

            // pageInfo is requested alongside the edges because hasNextPage and endCursor drive
            // the loop.
            WarehouseTableConnectionResponseProjection projection = new WarehouseTableConnectionResponseProjection()
                 .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                 .edges(new WarehouseTableEdgeResponseProjection().node(WAREHOUSE_TABLE_PROJECTION));

            GraphQLRequest graphQLRequest = new GraphQLRequest(request, projection);
            GetTablesQueryResponse tablesResponse = call(graphQLRequest, GetTablesQueryResponse.class, "tables", pageNumber);
            // The cursor is cleared before the response is read. A null response, an error-only
            // response or a final page therefore ends the loop instead of re-requesting the same
            // page.
            afterCursor = null;
            if (tablesResponse != null) {
                if (tablesResponse.getTables() != null) {
                    warehouseTables.addAll(tablesResponse.getTables().getEdges().stream().map(WarehouseTableEdge::getNode).toList());
                    // The loop continues only when pageInfo is present and hasNextPage is true.
                    // With a page size of 250 and 600 tables, three requests are made, and the
                    // second and third carry the cursors returned by the first and second.
                    if (tablesResponse.getTables().getPageInfo() != null && tablesResponse.getTables().getPageInfo().getHasNextPage()) {
                        afterCursor = tablesResponse.getTables().getPageInfo().getEndCursor();
                    }
                    log.debug("Fetched a total of {} tables", warehouseTables.size());
                } else if (tablesResponse.getErrors() != null) {
                    eventReporter.reportWarning("Error(s) occurred getting tables: "
                            + tablesResponse.getErrors().stream().map(GraphQLError::getMessage).collect(Collectors.joining()),
                                                getClass());
                }
                // Advances only after a non-null response. It feeds nothing but the warning text
                // in call.
                pageNumber++;
            }
            // paginate through multiple pages of response
        } while (afterCursor != null);
        // On any failure mid-way, the tables gathered from earlier pages are still returned.
        return warehouseTables;
    }

    List<Incident> getIncidents(String domainId, ZonedDateTime incidentLookbackStartDate) {
        // A null end date leaves the window open-ended, from the lookback start onward.
        return getIncidentsInWindow(domainId, incidentLookbackStartDate, null);
    }

    @VisibleForTesting
    List<Incident> getIncidentsInWindow(String domainId, ZonedDateTime incidentLookbackStartDate, ZonedDateTime incidentLookbackEndDate) {
        eventReporter.reportStatusUpdateInfo("Fetching incidents", getClass());
        // ZonedDateTime.toString gives ISO-8601 text with the offset, plus a bracketed region id
        // when the zone is not a plain offset. A null bound is passed on as null.
        String startDate = incidentLookbackStartDate == null ? null: incidentLookbackStartDate.toString();
        String endDate = incidentLookbackEndDate == null ? null: incidentLookbackEndDate.toString();
        // Unlike getTables, the projection is built once here and reused for every page.
        // summary.tables pulls the table list carried in each incident's summary.
        IncidentConnectionResponseProjection projection = new IncidentConnectionResponseProjection()
                .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
                .edges(new IncidentEdgeResponseProjection().node(
                        new IncidentResponseProjection()
                                .id()
                                .uuid()
                                .incidentTime()
                                .project()
                                .dataset()
                                .feedback()
                                .incidentType()
                                .incidentSubTypes()
                                .severity()
                                .owner()
                                .summary(new IncidentSummaryResponseProjection().tables())));
        String afterCursor = null;
        List<Incident> incidents = new ArrayList<>();
        int pageNumber = 1;
        do {
            GetIncidentsQueryRequest request = GetIncidentsQueryRequest.builder()
                    .setFirst(graphQlPageSize)
                    .setDomainId(domainId)
                    .setAfter(afterCursor)
                    .setStartTime(startDate)
                    .setEndTime(endDate)
                    .build();
            GraphQLRequest graphQLRequest = new GraphQLRequest(request, projection);
            GetIncidentsQueryResponse getIncidentsResponse = call(graphQLRequest, GetIncidentsQueryResponse.class, "incidents", pageNumber);
            // Same reset as in getTables: without a fresh cursor from this response, the loop
            // stops.
            afterCursor = null;
            if (getIncidentsResponse != null) {
                if (getIncidentsResponse.getIncidents() != null) {
                    incidents.addAll(getIncidentsResponse.getIncidents().getEdges().stream().map(IncidentEdge::getNode).toList());
                    // Continues only when pageInfo exists and reports another page.
                    if (getIncidentsResponse.getIncidents().getPageInfo() != null && getIncidentsResponse.getIncidents().getPageInfo().getHasNextPage()) {
                        afterCursor = getIncidentsResponse.getIncidents().getPageInfo().getEndCursor();
                    }
                    log.debug("Fetched a total of {} incidents", incidents.size());
                } else if (getIncidentsResponse.getErrors() != null ) {
                    eventReporter.reportWarning("Error(s) occurred getting incidents: "
                            + getIncidentsResponse.getErrors().stream().map(GraphQLError::getMessage).collect(Collectors.joining()),
                                                getClass());
                }
                // Page counter used only for warning messages, as in getTables.
                pageNumber++;
            }
        } while(afterCursor != null);
        return incidents;
    }

    List<WarehouseTable> getIncidentWarehouseTables(String incidentId) {
        // A single, unpaged query for one incident's tables. The shared table projection is
        // applied directly because the reply is a plain list rather than a connection.
        GetIncidentWarehouseTablesQueryRequest request = GetIncidentWarehouseTablesQueryRequest.builder().setIncidentId(incidentId).build();
        GraphQLRequest graphQLRequest = new GraphQLRequest(request, WAREHOUSE_TABLE_PROJECTION);
        // pageNumber is null because there is only one request, so any warning carries no page
        // suffix.
        GetIncidentWarehouseTablesQueryResponse tablesResponse = call(graphQLRequest, GetIncidentWarehouseTablesQueryResponse.class, "tables for incident " + incidentId, null);
        // Returns an empty list, never null, when the call fails or the reply carries errors.
        List<WarehouseTable> tables = new ArrayList<>();
        if (tablesResponse != null) {
            if (tablesResponse.getIncidentWarehouseTables() != null) {
                tables.addAll(tablesResponse.getIncidentWarehouseTables());
            } else if (tablesResponse.getErrors() != null ) {
                eventReporter.reportWarning("Error(s) occurred getting tables for incident " + incidentId+", errors: "
                        + tablesResponse.getErrors().stream().map(GraphQLError::getMessage).collect(Collectors.joining()),
                                            getClass());
            }
        }
        return tables;
    }

    List<Monitor> getMonitors(String domainId) {
        eventReporter.reportStatusUpdateInfo("Fetching monitors", getClass());
        List<Monitor> monitors = new ArrayList<>();
        int pageNumber = 1;
        // Offset 0 requests the first page. Later pages start at the count of monitors collected
        // so far.
        int offset = 0;
        do {
            GetMonitorsQueryRequest request = GetMonitorsQueryRequest.builder()
                    .setLimit(graphQlPageSize)
                    .setDomainId(domainId)
                    .setOffset(offset).build();

            // The projection is rebuilt every iteration. scheduleConfig is narrowed to its
            // scheduleType field.
            MonitorResponseProjection projection = new MonitorResponseProjection()
                    .uuid()
                    .name()
                    .monitorType()
                    .createdTime()
                    .creatorId()
                    .resourceId()
                    .scheduleType()
                    .description()
                    .notes()
                    .isSnoozeable()
                    .isSnoozed()
                    .isPaused()
                    .isTemplateManaged()
                    .namespace()
                    .snoozeUntilTime()
                    .monitorStatus()
                    .entities()
                    .scheduleConfig(new ScheduleConfigOutputResponseProjection().scheduleType());
            GraphQLRequest graphQLRequest = new GraphQLRequest(request, projection);
            GetMonitorsQueryResponse getMonitorsResponse = call(graphQLRequest, GetMonitorsQueryResponse.class, "monitors", pageNumber);
            // Cleared before the response is checked, so the loop ends unless a full page arrives
            // below.
            offset = 0;
            if (getMonitorsResponse != null) {
                // this endpoint doesn't give a paginator, we always get a page-offset. To know if there are more,
                // we have to take the current page size and compare it to the request page size.
                if (getMonitorsResponse.getMonitors() != null) {
                    monitors.addAll(getMonitorsResponse.getMonitors());
                    log.debug("Fetched a total of {} monitors", monitors.size());
                    // A full page means more may follow. With a page size of 250, pages of 250,
                    // 250 and 40 give offsets 250 and 500 and then stop at 540 monitors. When the
                    // total is an exact multiple, one extra request returns an empty list and ends
                    // the loop.
                    if (getMonitorsResponse.getMonitors().size() == graphQlPageSize) {
                        offset = monitors.size();
                    }
                } else if (getMonitorsResponse.getErrors() != null ) {
                    eventReporter.reportWarning("Error(s) occurred getting monitors: "
                            + getMonitorsResponse.getErrors().stream().map(GraphQLError::getMessage).collect(Collectors.joining()),
                                                getClass());
                }
                // As in the other loops, this counts pages only for warning text.
                pageNumber++;
            }
            // paginate through multiple pages of response
        } while(offset > 0);
        return monitors;
    }

    protected Stream<DomainOutput> getDomains() {
        GetAllDomainsQueryRequest request = GetAllDomainsQueryRequest.builder().build();
        // all$ asks the projection for every field it offers, rather than a hand-picked list.
        GraphQLRequest graphQLRequest = new GraphQLRequest(request, new DomainOutputResponseProjection().all$());
        GetAllDomainsQueryResponse domainsResponse = call(graphQLRequest, GetAllDomainsQueryResponse.class, "domains", null);
        // Starts as an immutable empty list and is replaced only by a non-null server list.
        List<DomainOutput> domainOutputs = Collections.emptyList();
        if (domainsResponse != null) {
            if (domainsResponse.getAllDomains() != null) {
                domainOutputs = domainsResponse.getAllDomains();
            } else if (domainsResponse.getErrors() != null) {
                eventReporter.reportWarning("Error(s) occurred getting domains, no Monte Carlo resources can be cataloged. Errors: "
                        + domainsResponse.getErrors().stream().map(GraphQLError::getMessage).collect(Collectors.joining()),
                                            getClass());
            }
        }
        // Empty covers a failed call, an error reply and a genuinely empty list. An error reply
        // therefore produces two warnings, this one and the one above.
        if (domainOutputs.isEmpty()) {
            eventReporter.reportWarning("No domains found or no domains were accessible to the user, no Monte Carlo resources can be cataloged.", getClass());
        }
        // The list is exposed as a stream, so callers consume the domains without getting the list
        // itself.
        return domainOutputs.stream();
    }

}
