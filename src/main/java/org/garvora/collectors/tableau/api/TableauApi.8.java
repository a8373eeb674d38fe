package org.garvora.collectors.tableau.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequest;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;
import jakarta.ws.rs.core.Response;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.graphql.DashboardResponseProjection;
import org.garvora.collectors.tableau.graphql.Dashboard_Filter;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.PageInfo;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.graphql.SheetResponseProjection;
import org.garvora.collectors.tableau.graphql.Sheet_Filter;
import org.garvora.collectors.tableau.graphql.SheetsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.SheetsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.SheetsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.WorkbookResponseProjection;
import org.garvora.collectors.tableau.model.CompositeField;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.collectors.tableau.model.IdentifiableObject;
import org.garvora.collectors.tableau.model.LegacyIdentifiableObject;
import org.garvora.collectors.tableau.model.Project;
import org.garvora.collectors.tableau.model.Site;
import org.garvora.collectors.tableau.model.View;
import org.garvora.collectors.tableau.model.Workbook;
import org.garvora.util.JsonUtil;

/**
 * API wrapper for tableau data.
 * 
 * Provides methods for retrieving Tableau Views, optionally including preview
 * images.
 * 
 */
@Slf4j
public final class TableauApi extends AbstractApi {
  /**
   * One shared mapper is used for child connections. Jackson mappers can be shared once they are
   * configured.
   */
  private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
  /**
   * This is sent as "first" on every paginated query, so it sets the number of nodes requested per
   * page.
   */
  private final int pageSize;
  // Tracks whether the most recent HTTP response was a 400 (client error).
  private boolean lastResponseHadClientError;
  // When true, hidden fields are skipped during collection.
  private final boolean excludeHiddenFields;

  private boolean isNamesContainSpecialCharacters(List<Project> projects) {
    // An empty list gives false. One reserved character in any project name is enough to return
    // true.
    return projects.stream().map(IdentifiableObject::getName)
        .anyMatch(projectName -> projectName.chars().mapToObj(c -> (char) c)
            .anyMatch(URL_RESERVED_CHARACTERS::contains));
  }

  private Sheet_Filter getSheetFilter(List<View> filterByViews) {
    Sheet_Filter sheetFilter = null;
    // Null means no luid filter. It is returned for a null or empty list, or when no view has a
    // non-empty luid.
    if (filterByViews != null && !filterByViews.isEmpty()) {
      List<String> viewLuids = getViewLuids(filterByViews);

      if (!viewLuids.isEmpty()) {
        sheetFilter = Sheet_Filter.builder().setLuidWithin(viewLuids).build();
      }
    }
    return sheetFilter;
  }

  private boolean shouldExcludeHiddenFields(String fieldType) {
    if (excludeHiddenFields) {
      // This logs on every call, once for each field type that asks.
      log.debug("Hidden {} fields will be excluded from collection", fieldType);
    }
    return excludeHiddenFields;
  }

  private List<String> getViewLuids(List<View> filterByViews) {
    // Null and empty luids are both dropped.
    return filterByViews.stream().map(LegacyIdentifiableObject::getLuid).filter(StringUtils::isNotEmpty).toList();
  }

  /**
   * Finds the unpublished sheets and dashboards of the given workbooks. Sheets
   * and dashboards are fetched with separate paginated queries filtered by an
   * empty luid, and the results are kept only where their workbook luid is
   * among the ids of the given workbooks.
   * 
   * @param workbooks all workbooks to include in the search.
   * @return a flat list of the unpublished views found for the workbooks.
   */
  public List<View> getUnpublishedViewsForWorkbooks(List<Workbook> workbooks) {
    // Ids are deduplicated because the per-result filter does a linear contains check on this
    // list.
    List<String> workbookIds = workbooks.stream().map(Workbook::getId).distinct().toList();
    List<View> unpublishedViews = new ArrayList<>();

    // Sheets are added before dashboards, so the returned list keeps that order.
    List<View> unpublishedSheetsForWorkbooks = getUnpublishedSheetsForWorkbooks(workbookIds);
    if (unpublishedSheetsForWorkbooks != null) {
      unpublishedViews.addAll(unpublishedSheetsForWorkbooks);
    }

    List<View> unpublishedDashboardsForWorkbooks = getUnpublishedDashboardsForWorkbooks(workbookIds);
    if (unpublishedDashboardsForWorkbooks != null) {
      unpublishedViews.addAll(unpublishedDashboardsForWorkbooks);
    }

    return unpublishedViews;
  }

  private List<View> getUnpublishedDashboardsForWorkbooks(List<String> workbookIds) {
    DashboardsConnectionQueryRequest unpublishedDashboardsConnectionQueryRequest = DashboardsConnectionQueryRequest
        .builder()
        // filter by an empty luid; workbook matching is done on the results below
        .setFilter(Dashboard_Filter.builder().setLuid("").build()).setFirst(pageSize).build();
    DashboardsConnectionResponseProjection dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
        .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
        .nodes(new DashboardResponseProjection().typename().luid().id().name().createdAt().updatedAt()
            .workbook(new WorkbookResponseProjection().id().typename().luid()));

    // The workbook's luid is compared against the ids of the given workbooks. Each match becomes a
    // View with the type "dashboard".
    return executePaginatedQuery(unpublishedDashboardsConnectionQueryRequest, dashboardsConnectionResponseProjection,
        DashboardsConnectionQueryResponse.class).stream()
            .filter(dashboard -> workbookIds.contains(dashboard.getWorkbook().getLuid())).map(View::from)
            .peek(dashboard -> dashboard.setSheetType("dashboard"))
            .toList();
  }

  private List<View> getUnpublishedSheetsForWorkbooks(List<String> workbookIds) {
    SheetsConnectionQueryRequest unpublishedSheetsConnectionQueryRequest = SheetsConnectionQueryRequest.builder()
        // filter by an empty luid; workbook matching is done on the results below
        .setFilter(Sheet_Filter.builder().setLuid("").build()).setFirst(pageSize).build();

    SheetsConnectionResponseProjection sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
        .pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
        .nodes(new SheetResponseProjection().typename().luid().id().name().createdAt().updatedAt()
            .workbook(new WorkbookResponseProjection().id().typename().luid()));

    // The workbook's luid is compared against the ids of the given workbooks. Each match becomes a
    // View with the type "view".
    return executePaginatedQuery(unpublishedSheetsConnectionQueryRequest,
        sheetsConnectionResponseProjection, SheetsConnectionQueryResponse.class).stream()
            .filter(sheet -> workbookIds.contains(sheet.getWorkbook().getLuid()))
            .map(View::from).peek(sheet -> sheet.setSheetType("view"))
            .toList();
  }

  private void populateViewImages(Site site, boolean fetchImages, List<View> views) {
    String siteId = site.getId();
    // The site id is set on views only when images are fetched.
    if (fetchImages) {
      log.trace("Fetching images for site " + siteId);
      views.forEach(view -> {
        view.setSiteId(siteId); // track site ID
        // The auth header is built from a supplier, so each image request uses the current token.
        byte[] bytes = getObject(
            () -> null,
            getApiBaseUrl() + "sites/" + siteId + "/workbooks/" + view.getWorkbook().getId() + "/views/" + view.getId()
                + "/previewImage",
            byte[].class, "application/json", () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()),
            response -> "Error getting view image from Tableau API, for view " + view + "). HTTP status: "
                + response.getStatus());

        // A failed or empty fetch leaves the view without an image. Any returned bytes are
        // labelled as PNG.
        if (bytes != null) {
          view.setPreviewImage(bytes);
          view.setPreviewImageContentType("image/png");
        }
      });
    }
  }

  private static Map<String, String> getViewQueryParametersMap() {
    // This map is immutable. Callers must copy it before adding parameters.
    return Map.of("fields", "_all_", "includeUsageStatistics", "true");
  }

  @Override
  protected void observeResponse(Response response, Object requestBody) {
    super.observeResponse(response, requestBody);
  }

  @Override
  protected void observeResponse(Response response, Object requestBody, String url) {
    // This is recomputed on every response through this overload, so it reflects only the latest
    // one. Any status other than 400 resets it to false. The two-argument overload never changes
    // it.
    lastResponseHadClientError = response.getStatus() == 400;
    if (lastResponseHadClientError) {
      log.debug("GraphQL 400 client error from Tableau API. Request body:\n{}", requestBody);
    }
    if (response.getStatus() == 503) {
      log.trace("GraphQL 503 error from Tableau API. Request body:\n{}", requestBody);
      try {
        ObjectMapper mapper = new ObjectMapper();
        // The cast and the parse both sit inside the catch, so a body that is not a JSON string
        // only produces a trace log.
        JsonNode root = mapper.readTree((String) requestBody);
        String query = root.get("query").asText();
        log.trace("GraphQL 503 error from Tableau API. Query:\n{}", query);
      } catch (Exception e) {
        log.trace("Failed to parse GraphQL query from request body", e);
      }
    }
    logRequestId(response, url, requestBody);
  }

  void logRequestId(Response response, String url, Object requestBody) {
    String requestId = response.getHeaderString("X-Request-Id");
    // A request is described only when the response carries this header. Otherwise nothing is
    // logged.
    if (requestId != null) {
      String requestDescription = url;
      if (requestBody instanceof String body) {
        try {
          JsonNode root = new ObjectMapper().readTree(body);
          JsonNode queryNode = root.get("query");
          if (queryNode != null) {
            String query = queryNode.asText().trim();
            // describe the request by the text before the query's first '{'
            int braceIndex = query.indexOf('{');
            // Leading text before the first brace names the operation. For example, "query sheets
            // { ... }" becomes "query sheets". An index of 0 is an anonymous query, so the URL is
            // kept.
            if (braceIndex > 0) {
              requestDescription = query.substring(0, braceIndex).trim();
            }
          }
        } catch (JsonProcessingException e) {
          // not a JSON body; the URL describes the request
        }
      }
      log.debug("Tableau API X-Request-Id: {} (HTTP {} for {})", requestId, response.getStatus(),
          requestDescription);
    }
  }

  private <T> List<T> executePaginatedChildQuery(GraphQLOperationRequest request,
      Function<String, GraphQLResponseProjection> projectionFactory,
      Class<? extends GraphQLConnection<T>> connectionClass, String afterCursor) {
    List<T> ret = new ArrayList<>();
    boolean hasNextPage = false;
    int pageCount = 1;
    int totalNodes = 0;
    do {
      pageCount++;
      log.trace("Querying for page %s of child connection class %s".formatted(pageCount, connectionClass.getName()));
      GraphQLRequest graphQLRequest = new GraphQLRequest(request,
          projectionFactory.apply(afterCursor));

      String httpJsonBody = graphQLRequest.toHttpJsonBody();
      logGraphqlQuery(httpJsonBody);
      JsonNode response = postObject(() -> null,
          getGraphQlUrl(), httpJsonBody, JsonNode.class,
          () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()));

      if (response != null) {
        JsonNode dataNode = response.get("data");
        if (dataNode != null && !dataNode.isNull()) {
          JsonNode parentNode = dataNode.get("parent");
          if (parentNode != null && !parentNode.isNull() && parentNode.isArray()) {
            if (parentNode.size() != 1) {
              eventReporter.reportWarning(
                  "Found parent of %s with multiple nodes. Query to follow (debug-level).".formatted(
                      connectionClass.getName()
                  ), getClass()
              );
              log.debug(httpJsonBody);
            }

            // Only the first parent's child connection is read. A size other than 1 is reported
            // but still processed this way.
            JsonNode childNode = parentNode.get(0).get("child");
            if (childNode != null && !childNode.isNull()) {
              try {
                GraphQLConnection<T> connection = OBJECT_MAPPER.treeToValue(childNode, connectionClass);

                PageInfo pageInfo = connection.getPageInfo();
                if (pageInfo != null) {
                  afterCursor = pageInfo.getEndCursor();
                  hasNextPage = pageInfo.getHasNextPage();
                }

                List<T> nodes = connection.getNodes();
                totalNodes += nodes.size();
                log.trace("Query found %s nodes".formatted(nodes.size()));
                ret.addAll(nodes);
              } catch (JsonProcessingException e) {
                eventReporter.reportWarning(
                    "Unable to parse json for graphql Connection object for connection class %s: %s".formatted(
                        connectionClass.getName(), e.getMessage()
                    ), getClass()
                );
              }
            }
          }
        }
      } else {
        log.debug(
            ("No response received from tableau api for graphql query for request class %s, page %s. Unable "
                + "to continue with remaining pages. Check the log for details.").formatted(
                    request.getClass().getSimpleName(), pageCount
                )
        );
      }
    } while (hasNextPage);

    log.debug("GraphQL child query: %s -> %s (%d pages, %d nodes)"
        .formatted(request.getClass().getSimpleName(), connectionClass.getSimpleName(),
            pageCount, totalNodes), getClass());

    // The result is unmodifiable. Callers must copy it before adding to it.
    return Collections.unmodifiableList(ret);
  }

  private <T> List<T> executePaginatedQuery(GraphQLPaginatedRequest request,
      GraphQLResponseProjection projection, Class<? extends GraphQLConnectionResponse<T>> responseClass) {
    List<T> ret = new ArrayList<>();
    int pageCount = 0;
    boolean hasNextPage = false;
    String afterCursor = null;
    int totalNodes = 0;
    do {
      try {
        pageCount++;
        log.trace(
            "Fetching page %s of request %s".formatted(pageCount, request.getClass().getSimpleName()));
        // The same request object is reused for every page, so the cursor must be set before the
        // GraphQLRequest is built. On the first page it is null.
        request.setAfter(afterCursor);
        GraphQLRequest graphQLRequest = new GraphQLRequest(request, projection);

        String httpJsonBody = graphQLRequest.toHttpJsonBody();
        logGraphqlQuery(httpJsonBody);
        GraphQLConnectionResponse<T> response = postObject(() -> null,
            getGraphQlUrl(), httpJsonBody, responseClass,
            () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()));

        // No cursor can be read without a response, so pagination stops here.
        if (response == null) {
          eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              ("No response received from tableau api for graphql query for request class %s, page %s. Unable to continue with remaining pages. Query follows (at debug level).")
                  .formatted(request.getClass().getSimpleName(), pageCount),
              "See the log for more information.", getClass());
          dumpJson(httpJsonBody);
          break;
        } else if (response.getConnection() == null) {
          eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              ("The connection object was not found in the response for page %s of request %s. Unable to continue with remaining pages. Query follows (at debug level)")
                  .formatted(pageCount, request.getClass().getSimpleName()),
              "See the log for more information.", getClass());
          dumpJson(httpJsonBody);

          // The same body is posted a second time, as plain JSON, only so the raw response can be
          // logged. This means one extra HTTP call before the loop stops.
          final JsonNode rawJsonNode = postObject(
              () -> null,
              getGraphQlUrl(), httpJsonBody, JsonNode.class,
              () -> Map.of("X-Tableau-Auth", getCurrentAuthToken()));

          log.debug("Raw Response: \n%s".formatted(rawJsonNode.toPrettyString()));
          break;
        }
        // A response without page info leaves hasNextPage unchanged from the previous page.
        PageInfo pageInfo = response.getConnection().getPageInfo();
        if (pageInfo != null) {
          afterCursor = pageInfo.getEndCursor();
          hasNextPage = pageInfo.getHasNextPage();
        }

        final List<T> nodes = response.getConnection().getNodes();
        totalNodes += nodes.size();
        log.trace("%s returned %s nodes".formatted(request.getClass().getSimpleName(), nodes.size()));
        ret.addAll(nodes);
      } catch (Exception e) {
        eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
            ("Error fetching page %s of request %s: %s")
                .formatted(pageCount, request.getClass().getSimpleName(), e.getMessage()),
            "See the log for more information.", e, getClass());
        break;
      }

    } while (hasNextPage);

    log.debug("GraphQL query: %s (%d pages, %d nodes)"
        .formatted(request.getClass().getSimpleName(), pageCount, totalNodes), getClass());

    // The result is unmodifiable. Callers must copy it before adding to it.
    return Collections.unmodifiableList(ret);
  }

  private static void dumpJson(String httpJsonBody) {
    try {
      log.debug(JsonUtil.parseJsonObject(httpJsonBody, JsonNode.class).toPrettyString());
    } catch (Exception e) {
      // If the body cannot be parsed, it is logged raw so the query is still visible.
      log.debug("Unable to parse graphql query json. Raw string: %s".formatted(httpJsonBody));
    }

  }

  /**
   * Resolves nested composite field children with separate queries. Starting at
   * {@code initialResolvedDepth}, each pass finds the composite fields at the
   * checked depth that still have children, replaces those children with the
   * ones fetched for the parents' ids, and moves three levels deeper. The loop
   * ends when no such fields remain or the next pass would go past a nesting
   * depth of 10.
   */
  @VisibleForTesting
  void resolveDeepNestedFields(List<? extends CompositeField> topLevelFields, int initialResolvedDepth) {
    List<Field> topFields = topLevelFields.stream().map(f -> (Field) f).toList();
    int checkDepth = initialResolvedDepth;

    List<CompositeField> parentsWithStubs = collectCompositeFieldsWithChildrenAtDepth(topFields, checkDepth, 1);

    // 10 is the maximum nesting depth that is resolved
    while (!parentsWithStubs.isEmpty() && checkDepth + 3 <= 10) {
      long uniqueIdCount = parentsWithStubs.stream()
          .map(p -> ((Field) p).getId())
          .distinct().count();
      log.debug("Found {} composite field instances ({} unique IDs) with nested children at depth {}, resolving with separate queries",
          parentsWithStubs.size(), uniqueIdCount, checkDepth);

      Map<String, List<Field>> resolvedChildrenMap = fetchChildFieldsForParents(parentsWithStubs, checkDepth);

      parentsWithStubs.forEach(parent -> {
        String parentId = ((Field) parent).getId();
        List<Field> resolvedChildren = resolvedChildrenMap.get(parentId);
        if (resolvedChildren != null) {
          parent.getFields().clear();
          // Parents that share an id receive the same child Field instances, so a later pass that
          // rewrites one of those children rewrites it under every such parent. A parent whose id
          // is missing from the map keeps its existing children.
          parent.getFields().addAll(resolvedChildren);
        }
      });

      // Each pass moves three levels deeper, and the loop only starts a pass whose next depth
      // stays within 10. With an initial depth of 4, passes run at 4 and 7; after 7 the depth
      // becomes 10 and 13 exceeds the limit, so the loop stops.
      checkDepth += 3;
      parentsWithStubs = collectCompositeFieldsWithChildrenAtDepth(topFields, checkDepth, 1);
    }
  }

  /**
   * Traverses the field tree and returns all {@link CompositeField} instances at
   * the specified {@code targetDepth} that have children. Nothing below a depth
   * of 10 is traversed.
   */
  @VisibleForTesting
  static List<CompositeField> collectCompositeFieldsWithChildrenAtDepth(
      List<Field> fields, int targetDepth, int currentDepth) {
    List<CompositeField> result;
    // Nothing below depth 10 is returned, which matches the limit used in resolveDeepNestedFields.
    if (currentDepth > 10) {
      result = List.of();
    } else if (currentDepth >= targetDepth) {
      result = fields.stream()
          .filter(f -> f instanceof CompositeField)
          .map(f -> (CompositeField) f)
          .filter(cf -> !cf.getFields().isEmpty())
          .toList();
    } else {
      result = fields.stream()
          .filter(f -> f instanceof CompositeField)
          .flatMap(f -> collectCompositeFieldsWithChildrenAtDepth(
              ((CompositeField) f).getFields(), targetDepth, currentDepth + 1).stream())
          .toList();
    }
    return result;
  }

  /**
   * Fetches the children of the given parent fields, grouped by field type, and
   * returns them keyed by the parent's id.
   */
  private Map<String, List<Field>> fetchChildFieldsForParents(
      List<CompositeField> parents, int currentTreeDepth) {
    Map<String, List<Field>> result = new HashMap<>();

    // Grouping uses the runtime class, so each concrete field type gets its own fetch.
    Map<Class<?>, List<CompositeField>> parentsByType = parents.stream()
        .collect(Collectors.groupingBy(Object::getClass));

    parentsByType.forEach((type, parentsOfType) -> {
      // Ids are deduplicated, so a parent repeated in the tree is requested once per type. The
      // same result map is passed to every per-type call.
      List<String> uniqueIds = parentsOfType.stream()
          .map(p -> ((Field) p).getId()).distinct().toList();
      fetchChildrenForType(type, uniqueIds, result, currentTreeDepth);
    });

    return result;
  }
}
