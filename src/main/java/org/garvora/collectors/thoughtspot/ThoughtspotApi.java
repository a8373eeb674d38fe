/*
 * Wraps the ThoughtSpot REST 2.0 API. It authenticates with a username and password, then posts
 * JSON requests and maps the replies onto model classes. Every request goes through
 * queryThoughtspot, which prefixes baseIri and reads the stored authentication token at call time,
 * so authentication (normally through startup) must happen before the list and search methods run.
 * The list methods page through metadata/search 100 records at a time and drop items whose header
 * is not visible. For liveboards and answers they also make one more request per item to attach
 * its SQL queries. Progress and soft failures are reported through the shared eventReporter.
 */
package org.garvora.collectors.thoughtspot;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ArrayUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.AbstractOauthApi;
import org.garvora.collectors.thoughtspot.model.Answer;
import org.garvora.collectors.thoughtspot.model.Connection;
import org.garvora.collectors.thoughtspot.model.GetTokenResponse;
import org.garvora.collectors.thoughtspot.model.Liveboard;
import org.garvora.collectors.thoughtspot.model.LogicalColumn;
import org.garvora.collectors.thoughtspot.model.LogicalTable;
import org.garvora.collectors.thoughtspot.model.SqlQuery;
import org.garvora.collectors.thoughtspot.model.SqlQueryResponse;
import org.garvora.collectors.thoughtspot.model.ThoughtspotTag;
import org.garvora.collectors.thoughtspot.model.User;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;

@Slf4j
public class ThoughtspotApi extends AbstractOauthApi {

  /**
   * Relative to baseIri; the paged listings post here.
   */
  private static final String METADATA_SEARCH_PATH = "metadata/search";
  /**
   * Serves both as the page size sent as record_size and as the step added to record_offset after
   * each non-empty page, so the two always move together.
   */
  private static final int METADATA_SEARCH_RECORD_SIZE = 100;
  /**
   * Ends with a slash, so the relative paths appended to it never start with one.
   */
  private final String baseIri;
  private final String user;
  private final String password;

  /**
   * Picks the client through getClientForContext and leaves timeouts to the parent constructor.
   */
  public ThoughtspotApi(String hostname, String user, String password, int maxRetries,
      long retryDelaySeconds, EventReporter eventReporter) {
    this(getClientForContext(), hostname, user, password, maxRetries, retryDelaySeconds,
        eventReporter);
  }

  public ThoughtspotApi(String hostname, String user, String password, int maxRetries,
      long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs, EventReporter eventReporter) {
    this(getClientForContext(), hostname, user, password, maxRetries, retryDelaySeconds,
        connectTimeoutMs, readTimeoutMs, eventReporter);
  }

  /**
   * Return the client instance to use for this ThoughtspotApi instance.  If one is provided through
   * the TestClientProvider, use it, otherwise default to the default basic client instance.
   *
   * @return a JaxRs client instance
   */
  public static Client getClientForContext() {

    // Kept when the reflective lookup fails or returns nothing usable.
    Client result = DEFAULT_BASIC_CLIENT;

    try {
      // Looks the provider class up by name and calls its static getClient; a missing class, a
      // missing method or an invocation error all land in the catch and keep the default.
      Object opt = Class
          .forName("org.garvora.collectors.api.testing.jaxrs.TestClientProvider")
          .getMethod("getClient").invoke(null);

      // Only an Optional that holds a Client replaces the default; an empty Optional or any other
      // return value is ignored.
      if (opt instanceof Optional<?> optional && optional.isPresent()
          && optional.get() instanceof Client c) {
        result = c;
      }
    } catch (Exception e) {
      log.debug("TestClientProvider not available, using default client", e);
    }

    return result;
  }

  public ThoughtspotApi(Client customClient, String hostname, String user, String password,
      int maxRetries, long retryDelaySeconds, EventReporter eventReporter) {
    super(customClient, DEFAULT_HEALTH_CHECK_ERROR_HANDLER, maxRetries, retryDelaySeconds,
        eventReporter);
    this.baseIri = "https://" + hostname + "/api/rest/2.0/";
    this.user = user;
    this.password = password;
  }

  public ThoughtspotApi(Client customClient, String hostname, String user, String password,
      int maxRetries, long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs,
      EventReporter eventReporter) {
    super(customClient, DEFAULT_HEALTH_CHECK_ERROR_HANDLER, maxRetries, retryDelaySeconds,
        connectTimeoutMs, readTimeoutMs, eventReporter);
    this.baseIri = "https://" + hostname + "/api/rest/2.0/";
    this.user = user;
    this.password = password;
  }

  /**
   * authenticate must come first, because the health check request reads the token it stores.
   */
  public void startup() {
    authenticate();
    // Run health check now so that we know if the connection will succeed before the collection
    // starts.
    runHealthCheck(this.getApiHealthCheck());
  }

  /**
   * True only when the last authentication produced a token, since postAuthRequest returns null on
   * any failure.
   */
  public boolean successfullyStarted() {
    return this.getAuthenticationToken() != null;
  }

  @Override
  protected Supplier<String> getAuthenticationTokenSupplier() {
    // The value this supplies is a complete bearer header built by postAuthRequest, not the raw
    // token.
    return this::postAuthRequest;
  }

  private String postAuthRequest() {
    // Credentials are sent as a JSON body to auth/token/full.
    Response response = client.target(baseIri + "auth/token/full").request()
        .header("Accept", "application/json")
        .header("Authorization", createBearerAuthHeader(null))
        .post(Entity.entity(makeArgsJsonFromMap(Map.of("username", user, "password", password)),
            "application/json"));

    String token = null;

    String warnMessage =
        "Error invoking ThoughtSpot API to authenticate. HTTP status: " + response.getStatus();

    // The body is read only when the response check passes; otherwise token stays null.
    if (checkAndReportResponseError(response, warnMessage, true)) {

      GetTokenResponse tokenResponse = response.readEntity(GetTokenResponse.class);
      token = tokenResponse == null ? null : tokenResponse.getToken();
    }

    // Wraps the raw token as a bearer header; a missing body or token yields null instead.
    return token == null ? null : AbstractApi.createBearerAuthHeader(token);
  }

  public List<Liveboard> listLiveboards() {

    eventReporter.reportEvent(KosCollectorEvent.builder()
        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
        .message("Querying liveboards from Thoughtspot API").source(this.getClass()).build());

    // Each page is filtered to visible liveboards, and each one kept costs an extra
    // metadata/liveboard/sql request whose queries are stored on the object; hidden liveboards are
    // never queried. The per-page lists are then flattened in page order.
    return queryMetadataSearchPages(Liveboard[].class, "LIVEBOARD").stream().map(
        liveboardArray -> Arrays.stream(liveboardArray)
            .filter(
                liveboard -> liveboard.getMetadataHeader().isVisible())
            .peek(liveboard -> {
              // "Hydrate" the Liveboard with SQL query information, which requires a separate
              // query.
              SqlQueryResponse sqlQueryResponse = sqlQueryForLiveboard(liveboard.getMetadataId());
              if (sqlQueryResponse != null) {
                List<SqlQuery> sqlQueries = sqlQueryResponse.getSqlQueries();
                liveboard.setSqlQueries(sqlQueries);
              }
            })
            .toList())
        .flatMap(Collection::stream).toList();
  }

  public List<Answer> listAnswers() {

    eventReporter.reportEvent(KosCollectorEvent.builder()
        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
        .message("Querying answers from Thoughtspot API").source(this.getClass()).build());

    // Same shape as listLiveboards, but the extra per-answer request goes to metadata/answer/sql.
    return queryMetadataSearchPages(Answer[].class, "ANSWER").stream()
        .map(answers -> Arrays.stream(answers)
            .filter(answer -> answer.getMetadataHeader().isVisible()).peek(answer -> {
              // "Hydrate" the Answer with SQL query information, which requires a separate query.
              SqlQueryResponse sqlQueryResponse = sqlQueryForAnswer(answer.getMetadataId());
              if (sqlQueryResponse != null) {
                List<SqlQuery> sqlQueries = sqlQueryResponse.getSqlQueries();
                answer.setSqlQueries(sqlQueries);
              }
            }).toList()).flatMap(Collection::stream).toList();
  }

  public List<ThoughtspotTag> listTags() {

    eventReporter.reportEvent(KosCollectorEvent.builder()
        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
        .message("Querying tags from Thoughtspot API").source(this.getClass()).build());

    // Tags need no extra request: each page is only filtered by visibility and then flattened.
    return queryMetadataSearchPages(ThoughtspotTag[].class, "TAG").stream().map(
            tags -> Arrays.stream(tags).filter(tag -> tag.getMetadataHeader().isVisible())
                .toList())
        .flatMap(Collection::stream).toList();
  }

  public List<LogicalTable> listLogicalTables() {

    eventReporter.reportEvent(KosCollectorEvent.builder()
        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
        .message("Querying logical tables, worksheets, and views from Thoughtspot API")
        .source(this.getClass()).build());

    // Like tags, logical tables and columns are only filtered by visibility and flattened across
    // pages.
    return queryMetadataSearchPages(LogicalTable[].class, "LOGICAL_TABLE").stream()
        .map(tableArray -> Arrays.stream(tableArray)
            .filter(tbl -> tbl.getMetadataHeader().isVisible()).toList())
        .flatMap(Collection::stream).toList();
  }

  public List<LogicalColumn> listLogicalColumns() {

    eventReporter.reportEvent(KosCollectorEvent.builder()
        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Status_Update)
        .message("Querying logical columns from Thoughtspot API").source(this.getClass()).build());

    return queryMetadataSearchPages(LogicalColumn[].class, "LOGICAL_COLUMN").stream().map(
            columnArray -> Arrays.stream(columnArray).filter(col -> col.getMetadataHeader().isVisible())
                .toList())
        .flatMap(Collection::stream).toList();
  }

  /**
   * Returns one entry per non-empty page, each the deserialized array for that page, in request
   * order. For example, 250 records come back as 100, 100 and 50 at offsets 0, 100 and 200. The
   * request at offset 300 returns an empty array and ends the loop, so four requests yield three
   * arrays.
   */
  private <T> List<T> queryMetadataSearchPages(Class<T> responseObjectClass, String searchArgs) {

    int offset = 0;
    boolean hasMore = true;

    List<T> ret = new ArrayList<>();

    do {
      T results = queryThoughtspot(METADATA_SEARCH_PATH,
          makeArgsJsonFromMap(makeMetadataSearchArgs(searchArgs, offset)), responseObjectClass);

      // A null reply or an empty array ends paging; a short but non-empty page does not, so the
      // last page is always followed by one more request. When T is not an array type, only null
      // stops the loop.
      if (results == null || (results.getClass().isArray() && ArrayUtils.isEmpty(
          (Object[]) results))) {
        hasMore = false;
      } else {
        offset += METADATA_SEARCH_RECORD_SIZE;
        ret.add(results);
      }
    } while (hasMore);

    return ret;
  }

  /**
   * Returns the first match, or null when there is none; Map.of throws NullPointerException for a
   * null id before any request is sent.
   */
  public User searchUser(String id) {
    User[] users = queryThoughtspot("users/search", makeArgsJsonFromMap(Map.of("user_identifier",
        id)), User[].class);

    return users != null && users.length > 0 ? users[0] : null;
  }

  public Connection searchConnection(String dataSourceId) {

    // The identifier is wrapped in a one-element list of maps, and include_details is set to true
    // in the same request body.
    Connection[] connections = queryThoughtspot("connection/search", makeArgsJsonFromMap(
        Map.of("connections", List.of(Map.of("identifier", dataSourceId)), "include_details",
            true)), Connection[].class);

    if (connections != null && connections.length > 0) {
      return connections[0];
    }

    // Soft failure for this case -- continue collecting the rest of the catalog but report
    // that an error occurred for this connection.

    eventReporter.reportEvent(KosCollectorEvent.builder()
        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions)
        .source(this.getClass()).message(
            ("Unable to find connection information for source connection id %s, the current credentials may not "
                + "have permissions for this connection or an error occurred for this connection").formatted(
                dataSourceId)).build());

    // The warning has already been reported, so callers only need to handle the null and carry on.
    return null;
  }

  public SqlQueryResponse sqlQueryForAnswer(String metadataId) {
    // Called once per visible answer by listAnswers.
    return queryThoughtspot("metadata/answer/sql",
        makeArgsJsonFromMap(Map.of("metadata_identifier", metadataId)), SqlQueryResponse.class);
  }

  public SqlQueryResponse sqlQueryForLiveboard(String metadataId) {
    // Called once per visible liveboard by listLiveboards.
    return queryThoughtspot("metadata/liveboard/sql",
        makeArgsJsonFromMap(Map.of("metadata_identifier", metadataId)), SqlQueryResponse.class);
  }

  public ApiHealthCheck getApiHealthCheck() {

    // Copied into a HashMap because Map.of results are immutable, then batchsize 1 is added on top
    // of the first-page liveboard search arguments.
    Map<String, Object> searchArgs = new HashMap<>(makeMetadataSearchArgs("LIVEBOARD", 0));
    searchArgs.put("batchsize", 1);

    // The supplier is lazy: the POST runs only when it is called, and it reads the token current
    // at that time.
    Map<String, Supplier<Response>> healthChecks =
        Map.of("primary", () -> getResponseFromPost(this::getAuthenticationToken,
            baseIri + "metadata/search", searchArgs, "application/json", Collections::emptyMap));

    return new ApiHealthCheck(this, healthChecks);
  }

  private JsonNode makeArgsJsonFromMap(Map<String, Object> args) {
    // Converts the map, including nested maps and lists, into a Jackson tree used as the request
    // body.
    return new ObjectMapper().convertValue(args, JsonNode.class);
  }

  private <T> T queryThoughtspot(String path, JsonNode args, Class<T> responseObjectClass) {
    // All API calls share this path: baseIri plus path, posted with the token read at call time.
    return postObject(this::getAuthenticationToken, baseIri + path, args, responseObjectClass);
  }

  private static Map<String, Object> makeMetadataSearchArgs(String type, int offset) {
    // Map.of fixes these arguments; record_size and the caller's offset step both come from
    // METADATA_SEARCH_RECORD_SIZE.
    return Map.of("include_details", true, "include_visualization_headers", true,
        "include_dependent_objects", true, "record_size", METADATA_SEARCH_RECORD_SIZE,
        "record_offset", offset, "metadata", Map.of("type", type));
  }
}
