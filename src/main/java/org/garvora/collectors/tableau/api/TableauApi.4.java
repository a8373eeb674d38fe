package org.garvora.collectors.tableau.api;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.ListUtils;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.tableau.graphql.BinFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.BinFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.BinFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.BinFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.BinField_Filter;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.BinFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.BinFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.DashboardResponseProjection;
import org.garvora.collectors.tableau.graphql.DashboardsConnection;
import org.garvora.collectors.tableau.graphql.DashboardsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.FieldsConnection;
import org.garvora.collectors.tableau.graphql.FieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupFieldDownstreamDashboardsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.GroupFieldDownstreamSheetsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.GroupFieldFieldsConnectionParametrizedInput;
import org.garvora.collectors.tableau.graphql.GroupFieldResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupField_Filter;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionQueryRequest;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionQueryResponse;
import org.garvora.collectors.tableau.graphql.GroupFieldsConnectionResponseProjection;
import org.garvora.collectors.tableau.graphql.GroupFieldsQueryRequest;
import org.garvora.collectors.tableau.graphql.PageInfoResponseProjection;
import org.garvora.collectors.tableau.graphql.SheetResponseProjection;
import org.garvora.collectors.tableau.graphql.Sheet_Filter;
import org.garvora.collectors.tableau.graphql.SheetsConnection;
import org.garvora.collectors.tableau.graphql.SheetsConnectionResponseProjection;
import org.garvora.collectors.tableau.model.BinField;
import org.garvora.collectors.tableau.model.CombinedField;
import org.garvora.collectors.tableau.model.Dashboard;
import org.garvora.collectors.tableau.model.Field;
import org.garvora.collectors.tableau.model.GroupField;
import org.garvora.collectors.tableau.model.Sheet;
import org.garvora.collectors.tableau.model.View;

/**
 * Collects Tableau metadata through paged GraphQL queries. The client-error flag is instance state
 * that every query reads and resets, so calls on one instance are expected to run one at a time.
 */
@Slf4j
public final class TableauApi extends AbstractApi {

	/**
	 * Page size for paginated API requests.
	 */
	private final int pageSize;

	/**
	 * Tracks whether the Tableau Metadata API is available for the current server.
	 */
	private Boolean metadataApiAvailable;

	/**
	 * Set when the last query response was an HTTP client error; used to retry with a smaller depth.
	 */
	private boolean lastResponseHadClientError;

	/**
	 * Fetches bin fields whose nested field projection is recursionDepth levels deep. If the query
	 * fails with a client error and returns nothing, it retries one level shallower, stopping at
	 * depth 1. Returns an empty list when the Metadata API is unavailable.
	 */
	private List<BinField> getBinFields(List<View> filterByViews, int recursionDepth) {

		// Stays this empty list when the Metadata API is unavailable or no bin field matches.
		List<BinField> result = Collections.emptyList();

		// The availability flag must already be set when this runs, because unboxing a null
		// Boolean throws.
		if (metadataApiAvailable) {

			// Create initial query to raw graphql request object
			BinFieldsConnectionQueryRequest.Builder builder = BinFieldsConnectionQueryRequest.builder()
					.setFirst(pageSize);

			// Add filter if hidden fields should be excluded
			if (shouldExcludeHiddenFields("BinField")) {
				// Filtering hidden fields on the server means they never count against the page
				// size.
				builder.setFilter(BinField_Filter.builder().setIsHidden(false).build());
			}

			BinFieldsConnectionQueryRequest request = builder.build();

			// Pre-build commonly-used inner projections to avoid repetitive object creation
			@SuppressWarnings("resource")
			SheetsConnectionResponseProjection sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(new SheetResponseProjection().typename().luid().id());

			@SuppressWarnings("resource")
			DashboardsConnectionResponseProjection dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(new DashboardResponseProjection().typename().luid().id());

			// Build recursive field query with depth based on recursionDepth parameter
			@SuppressWarnings("resource")
			FieldsConnectionResponseProjection fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(buildCompleteFieldResponseProjection(recursionDepth));

			// Create field-specific connection inputs
			@SuppressWarnings("resource")
			BinFieldDownstreamSheetsConnectionParametrizedInput downstreamSheetsInput = new BinFieldDownstreamSheetsConnectionParametrizedInput()
					.first(pageSize);
			// A null filter leaves downstream sheets unrestricted, which also skips the
			// empty-sheets pruning further down.
			Sheet_Filter sheetFilter = getSheetFilter(filterByViews);
			if (sheetFilter != null) {
				downstreamSheetsInput.filter(sheetFilter);
				// Logs the view IDs five to a line, so 12 IDs print as lines of 5, 5 and 2.
				log.trace("Filtering bin fields graphql query by view IDs:\n%s".formatted(
						ListUtils.partition(new ArrayList<>(sheetFilter.getLuidWithin()), 5).stream()
								.map(sublist -> String.join(", ", sublist))
								.collect(Collectors.joining("\n"))));
			}

			// Only the downstream sheets connection carries the view filter. Dashboards and nested
			// fields are fetched unfiltered, each capped at pageSize per request.
			@SuppressWarnings("resource")
			BinFieldResponseProjection binFieldResponseProjection = new BinFieldResponseProjection()
					.typename().id().name().description().isHidden().role().dataType().dataCategory().binSize()
                    .downstreamSheetsConnection(downstreamSheetsInput, sheetsConnectionResponseProjection)
                    .downstreamDashboardsConnection(new BinFieldDownstreamDashboardsConnectionParametrizedInput().first(pageSize), dashboardsConnectionResponseProjection)
                    .fieldsConnection(new BinFieldFieldsConnectionParametrizedInput().first(pageSize), fieldsConnectionResponseProjection);

			@SuppressWarnings("resource")
			BinFieldsConnectionResponseProjection projection = new BinFieldsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(binFieldResponseProjection);

			// Reset error flag before query execution
			lastResponseHadClientError = false;

			// Use common paginated query execution logic
			List<org.garvora.collectors.tableau.graphql.BinField> binFields = executePaginatedQuery(
					request, projection, BinFieldsConnectionQueryResponse.class);

			// Filter out bin fields that have no downstream sheets if a sheet filter is applied
			if (sheetFilter != null) {
				// The view filter narrows only each field's sheet list, not the set of fields, so
				// fields used by none of the views come back with no sheets. Only the first page
				// of sheets is checked.
				binFields = binFields.stream().filter(binField -> !binField.getDownstreamSheetsConnection().getNodes().isEmpty()).toList();
			}

			result = binFields.stream().map(binField -> {

				BinField ret = BinField.from(binField);

				// Query for this bin field, used to page through its remaining connections
				BinFieldsQueryRequest binFieldsQueryRequest = BinFieldsQueryRequest.builder()
						.alias("parent")
						.setFilter(BinField_Filter.builder().setId(binField.getId()).build())
						.build();

				// The parent query above selects this one field by ID under the alias "parent".
				// Every follow-up page for its connections then targets only this field.
				SheetsConnection downstreamSheetsConnection = binField.getDownstreamSheetsConnection();

				downstreamSheetsConnection.getNodes().stream()
						.map(Sheet::from)
						.forEach(ret.getDownstreamSheets()::add);

				// The first page was inlined in the main query. Paging resumes after its end
				// cursor, so those nodes are not fetched twice.
				if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
                    // Called once per follow-up page with the cursor to continue after. The
                    // projection asks only for the typename and the one connection, aliased
                    // "child", so each request pulls a single page of that connection.
                    Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
                        @SuppressWarnings("resource")
                        BinFieldResponseProjection projectionNested = new BinFieldResponseProjection()
                                .typename()
                                .downstreamSheetsConnection("child", new BinFieldDownstreamSheetsConnectionParametrizedInput().after(cursor).first(pageSize), sheetsConnectionResponseProjection);
                        return projectionNested;
                    };

                    // Later pages are appended after the first page's nodes, keeping server order.
                    executePaginatedChildQuery(binFieldsQueryRequest, childProjectionFactory, SheetsConnection.class, downstreamSheetsConnection.getPageInfo().getEndCursor()).stream()
							.map(Sheet::from)
							.forEach(ret.getDownstreamSheets()::add);
				}

				DashboardsConnection downstreamDashboardsConnection = binField.getDownstreamDashboardsConnection();

				downstreamDashboardsConnection.getNodes().stream()
						.map(Dashboard::from)
						.forEach(ret.getDownstreamDashboards()::add);

				// Dashboards page the same way as sheets, but with no view filter on the follow-up
				// requests.
				if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						BinFieldResponseProjection projectionNested = new BinFieldResponseProjection()
								.typename()
								.downstreamDashboardsConnection("child", new BinFieldDownstreamDashboardsConnectionParametrizedInput().after(cursor).first(pageSize), dashboardsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(binFieldsQueryRequest, childProjectionFactory, DashboardsConnection.class, downstreamDashboardsConnection.getPageInfo().getEndCursor()).stream()
							.map(Dashboard::from)
							.forEach(ret.getDownstreamDashboards()::add);
				}

				FieldsConnection fieldsConnection = binField.getFieldsConnection();

				fieldsConnection.getNodes().stream()
						.map(Field::from)
						.forEach(ret.getFields()::add);

				// Nested fields continue with the same depth-limited projection used for the first
				// page.
				if (fieldsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						BinFieldResponseProjection projectionNested = new BinFieldResponseProjection()
								.typename()
								.fieldsConnection("child", new BinFieldFieldsConnectionParametrizedInput().after(cursor).first(pageSize), fieldsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(binFieldsQueryRequest, childProjectionFactory, FieldsConnection.class, fieldsConnection.getPageInfo().getEndCursor()).stream()
							.map(Field::from)
							.forEach(ret.getFields()::add);
				}

				return ret;

			}).toList();

		} else eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch bin fields", getClass());

		// If we got a 400 client error at this depth, retry with reduced depth
		if (result.isEmpty() && lastResponseHadClientError && recursionDepth > 1) {
            // Retries only when nothing came back and a client error was flagged. A partial result
            // is kept as is. Depth steps down, for example 3 to 2 to 1, and no retry happens at
            // depth 1. The deep-field resolution below runs once, at the depth that produced the
            // returned list.
            log.debug("Received HTTP 400 client error for bin fields query at depth {}, retrying with depth {}", recursionDepth, recursionDepth - 1);
			lastResponseHadClientError = false; // Reset for the next attempt
			// Each retry rebuilds the whole query, including the sheet filter and projections,
			// with a shallower nested field projection.
			result = getBinFields(filterByViews, recursionDepth - 1);
		} else {
			// Otherwise resolve deep nested fields if needed
			resolveDeepNestedFields(result, recursionDepth);
		}

		// Either this depth's result or the result of a shallower retry.
		return result;

	}

	/**
	 * Fetches all group fields related to the provided views in Tableau.
	 * <p>
	 * This method retrieves group fields w/ their reference to sheets.
	 * Returns an empty list if the Metadata API is not available for the connected Tableau Server.
	 *
	 * @param filterByViews views to filter group fields by
	 * @return a list of group fields. Returns an empty list if none are found or if the Metadata API is unavailable.
	 */
	public List<GroupField> getGroupFields(List<View> filterByViews) {
		// Starts three levels deep. Client errors can bring this down to one.
		return getGroupFields(filterByViews, 3);
	}

	/**
	 * Mirrors the bin-field query for group fields, which carry the same attributes except
	 * binSize, and uses the same retry and paging rules.
	 */
	private List<GroupField> getGroupFields(List<View> filterByViews, int recursionDepth) {

		// Stays this empty list when the Metadata API is unavailable or no group field matches.
		List<GroupField> result = Collections.emptyList();

		// The availability flag must already be set here, because unboxing a null Boolean throws.
		if (metadataApiAvailable) {

			// Create initial query to raw graphql request object
			GroupFieldsConnectionQueryRequest.Builder builder = GroupFieldsConnectionQueryRequest.builder()
					.setFirst(pageSize);

			// Add filter if hidden fields should be excluded
			if (shouldExcludeHiddenFields("GroupField")) {
				// Filtering hidden fields on the server means they never count against the page
				// size.
				builder.setFilter(GroupField_Filter.builder().setIsHidden(false).build());
			}

			GroupFieldsConnectionQueryRequest request = builder.build();

			// Pre-build commonly-used inner projections to avoid repetitive object creation
			@SuppressWarnings("resource")
			SheetsConnectionResponseProjection sheetsConnectionResponseProjection = new SheetsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(new SheetResponseProjection().typename().luid().id());

			@SuppressWarnings("resource")
			DashboardsConnectionResponseProjection dashboardsConnectionResponseProjection = new DashboardsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(new DashboardResponseProjection().typename().luid().id());

			// Build recursive field query with depth based on recursionDepth parameter
			@SuppressWarnings("resource")
			FieldsConnectionResponseProjection fieldsConnectionResponseProjection = new FieldsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(buildCompleteFieldResponseProjection(recursionDepth));

			// Create field-specific connection inputs
			@SuppressWarnings("resource")
			GroupFieldDownstreamSheetsConnectionParametrizedInput downstreamSheetsInput = new GroupFieldDownstreamSheetsConnectionParametrizedInput()
					.first(pageSize);
			// A null filter leaves downstream sheets unrestricted and skips the pruning further
			// down.
			Sheet_Filter sheetFilter = getSheetFilter(filterByViews);
			if (sheetFilter != null) {
				downstreamSheetsInput.filter(sheetFilter);
				// Logs the view IDs five to a line.
				log.trace("Filtering group fields graphql query by view IDs:\n%s".formatted(
						ListUtils.partition(new ArrayList<>(sheetFilter.getLuidWithin()), 5).stream()
								.map(sublist -> String.join(", ", sublist))
								.collect(Collectors.joining("\n"))));
			}

			// Only the downstream sheets connection carries the view filter. Dashboards and nested
			// fields are fetched unfiltered.
			@SuppressWarnings("resource")
			GroupFieldResponseProjection groupFieldResponseProjection = new GroupFieldResponseProjection()
					.typename().id().name().description().isHidden().role().dataType().dataCategory()
                    .downstreamSheetsConnection(downstreamSheetsInput, sheetsConnectionResponseProjection)
                    .downstreamDashboardsConnection(new GroupFieldDownstreamDashboardsConnectionParametrizedInput().first(pageSize), dashboardsConnectionResponseProjection)
                    .fieldsConnection(new GroupFieldFieldsConnectionParametrizedInput().first(pageSize), fieldsConnectionResponseProjection);

			@SuppressWarnings("resource")
			GroupFieldsConnectionResponseProjection projection = new GroupFieldsConnectionResponseProjection()
					.pageInfo(new PageInfoResponseProjection().hasNextPage().endCursor())
					.nodes(groupFieldResponseProjection);

			// Reset error flag before query execution
			lastResponseHadClientError = false;

			// Use common paginated query execution logic
			List<org.garvora.collectors.tableau.graphql.GroupField> groupFields = executePaginatedQuery(
					request, projection, GroupFieldsConnectionQueryResponse.class);

			// Filter out group fields that have no downstream sheets if a sheet filter is applied
			if (sheetFilter != null) {
				// Drops group fields that none of the views use. The server still returns them,
				// but with no sheets. Only the first page of sheets is checked.
				groupFields = groupFields.stream().filter(groupField -> !groupField.getDownstreamSheetsConnection().getNodes().isEmpty()).toList();
			}

			result = groupFields.stream().map(groupField -> {

				GroupField ret = GroupField.from(groupField);

				// Query for this group field, used to page through its remaining connections
				GroupFieldsQueryRequest groupFieldsQueryRequest = GroupFieldsQueryRequest.builder()
						.alias("parent")
						.setFilter(GroupField_Filter.builder().setId(groupField.getId()).build())
						.build();

				// Follow-up pages go through a query that selects this group field by ID under the
				// alias "parent".
				SheetsConnection downstreamSheetsConnection = groupField.getDownstreamSheetsConnection();

				downstreamSheetsConnection.getNodes().stream()
						.map(Sheet::from)
						.forEach(ret.getDownstreamSheets()::add);

				// Resumes after the first page's end cursor, so inlined nodes are not fetched
				// twice.
				if (downstreamSheetsConnection.getPageInfo().getHasNextPage()) {
					// Builds a one-page projection per cursor, aliased "child", holding only the
					// typename and this connection.
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						GroupFieldResponseProjection projectionNested = new GroupFieldResponseProjection()
								.typename()
								.downstreamSheetsConnection("child", new GroupFieldDownstreamSheetsConnectionParametrizedInput().after(cursor).first(pageSize), sheetsConnectionResponseProjection);
						return projectionNested;
					};

					// Follow-up pages are appended after the first page's nodes.
					executePaginatedChildQuery(groupFieldsQueryRequest, childProjectionFactory, SheetsConnection.class, downstreamSheetsConnection.getPageInfo().getEndCursor()).stream()
							.map(Sheet::from)
							.forEach(ret.getDownstreamSheets()::add);
				}

				DashboardsConnection downstreamDashboardsConnection = groupField.getDownstreamDashboardsConnection();

				downstreamDashboardsConnection.getNodes().stream()
						.map(org.garvora.collectors.tableau.model.Dashboard::from)
						.forEach(ret.getDownstreamDashboards()::add);

				if (downstreamDashboardsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						GroupFieldResponseProjection projectionNested = new GroupFieldResponseProjection()
								.typename()
								.downstreamDashboardsConnection("child", new GroupFieldDownstreamDashboardsConnectionParametrizedInput().after(cursor).first(pageSize), dashboardsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(groupFieldsQueryRequest, childProjectionFactory, DashboardsConnection.class, downstreamDashboardsConnection.getPageInfo().getEndCursor()).stream()
							.map(org.garvora.collectors.tableau.model.Dashboard::from)
							.forEach(ret.getDownstreamDashboards()::add);
				}

				FieldsConnection fieldsConnection = groupField.getFieldsConnection();

				fieldsConnection.getNodes().stream()
						.map(Field::from)
						.forEach(ret.getFields()::add);

				// Nested fields continue with the same depth-limited projection used for the first
				// page.
				if (fieldsConnection.getPageInfo().getHasNextPage()) {
					Function<String, GraphQLResponseProjection> childProjectionFactory = cursor -> {
						@SuppressWarnings("resource")
						GroupFieldResponseProjection projectionNested = new GroupFieldResponseProjection()
								.typename()
								.fieldsConnection("child", new GroupFieldFieldsConnectionParametrizedInput().after(cursor).first(pageSize), fieldsConnectionResponseProjection);
						return projectionNested;
					};

					executePaginatedChildQuery(groupFieldsQueryRequest, childProjectionFactory, FieldsConnection.class, fieldsConnection.getPageInfo().getEndCursor()).stream()
							.map(Field::from)
							.forEach(ret.getFields()::add);
				}

				return ret;

			}).toList();

		} else eventReporter.reportWarning("Tableau metadata API is not available, unable to fetch group fields", getClass());

		// If we got a 400 client error at this depth, retry with reduced depth
		if (result.isEmpty() && lastResponseHadClientError && recursionDepth > 1) {
            // Retries at one level shallower only for an empty result after a client error, and
            // not below depth 1.
            log.debug("Received HTTP 400 client error for group fields query at depth {}, retrying with depth {}", recursionDepth, recursionDepth - 1);
			lastResponseHadClientError = false; // Reset for the next attempt
			// Each retry rebuilds the full query at the lower depth.
			result = getGroupFields(filterByViews, recursionDepth - 1);
		} else {
			// Otherwise resolve deep nested fields if needed
			resolveDeepNestedFields(result, recursionDepth);
		}

		return result;

	}

	/**
	 * Fetches all combined fields related to the provided views in Tableau.
	 * <p>
	 * This method retrieves combined fields w/ their reference to sheets.
	 *
	 * @param filterByViews views to filter combined fields by
	 * @return a list of combined fields.
	 */
	public List<CombinedField> getCombinedFields(List<View> filterByViews) {
		// Starts three levels deep, like the bin and group field queries.
		return getCombinedFields(filterByViews, 3);
	}

}
