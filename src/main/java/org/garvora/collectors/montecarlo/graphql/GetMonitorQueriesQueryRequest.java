/*
 * Holds the arguments of one getMonitorQueries GraphQL query in an ordered name-to-value map for a
 * codegen-based GraphQL client. Operation name, type and alias are exposed through the
 * GraphQLOperationRequest methods. Values arrive through per-argument setters or a nested Builder
 * whose build() sets all six keys. Unset keys are null, except formatSql, which defaults to true,
 * and stripMetadataComment and allQueries, which default to false.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GetMonitorQueriesQueryRequest implements GraphQLOperationRequest {

  public static final String OPERATION_NAME = "getMonitorQueries";
  public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;

  private String alias;

  /**
   * Insertion-ordered and null-tolerant. A direct setter call adds only its own key, whereas a
   * built request always holds all six.
   */
  private final Map<String, Object> input = new LinkedHashMap<>();
  private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

  public GetMonitorQueriesQueryRequest() {
  }

  public GetMonitorQueriesQueryRequest(String alias) {
    this.alias = alias;
  }

  public void setMonitorUuid(String monitorUuid) {
    this.input.put("monitorUuid", monitorUuid);
  }

  public void setBootstrap(Boolean bootstrap) {
    this.input.put("bootstrap", bootstrap);
  }

  public void setFormatSql(Boolean formatSql) {
    this.input.put("formatSql", formatSql);
  }

  public void setStripMetadataComment(Boolean stripMetadataComment) {
    this.input.put("stripMetadataComment", stripMetadataComment);
  }

  public void setAllQueries(Boolean allQueries) {
    this.input.put("allQueries", allQueries);
  }

  public void setComparisonDataSourceType(ComparisonDataSourceType comparisonDataSourceType) {
    this.input.put("comparisonDataSourceType", comparisonDataSourceType);
  }

  @Override
  public GraphQLOperation getOperationType() {
    return OPERATION_TYPE;
  }

  @Override
  public String getOperationName() {
    return OPERATION_NAME;
  }

  @Override
  public String getAlias() {
    // Falls back to the operation name when no alias was passed to the constructor, for example
    // "getMonitorQueries" for the no-argument constructor.
    return alias != null ? alias : OPERATION_NAME;
  }

  @Override
  public Map<String, Object> getInput() {
    // Returns the live map rather than a copy, so caller edits change this request's arguments.
    return input;
  }

  @Override
  public Set<String> getUseObjectMapperForInputSerialization() {
    return useObjectMapperForInputSerialization;
  }

  @Override
  public String toString() {
    return Objects.toString(input);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private String alias;
    private String monitorUuid;
    private Boolean bootstrap;
    /**
     * formatSql starts true and the next two start false. So
     * builder().setMonitorUuid("m1").build() yields monitorUuid m1, bootstrap null, formatSql
     * true, stripMetadataComment false, allQueries false and comparisonDataSourceType null.
     */
    private Boolean formatSql = true;
    private Boolean stripMetadataComment = false;
    private Boolean allQueries = false;
    private ComparisonDataSourceType comparisonDataSourceType;

    public Builder alias(String alias) {
      this.alias = alias;
      return this;
    }

    public Builder setMonitorUuid(String monitorUuid) {
      this.monitorUuid = monitorUuid;
      return this;
    }

    public Builder setBootstrap(Boolean bootstrap) {
      this.bootstrap = bootstrap;
      return this;
    }

    public Builder setFormatSql(Boolean formatSql) {
      this.formatSql = formatSql;
      return this;
    }

    public Builder setStripMetadataComment(Boolean stripMetadataComment) {
      this.stripMetadataComment = stripMetadataComment;
      return this;
    }

    public Builder setAllQueries(Boolean allQueries) {
      this.allQueries = allQueries;
      return this;
    }

    public Builder setComparisonDataSourceType(ComparisonDataSourceType comparisonDataSourceType) {
      this.comparisonDataSourceType = comparisonDataSourceType;
      return this;
    }

    /**
     * Setter calls follow field order, which fixes the key order in the map no matter which
     * builder methods were called or in what order.
     */
    public GetMonitorQueriesQueryRequest build() {
      GetMonitorQueriesQueryRequest obj = new GetMonitorQueriesQueryRequest(this.alias);
      obj.setMonitorUuid(this.monitorUuid);
      obj.setBootstrap(this.bootstrap);
      obj.setFormatSql(this.formatSql);
      obj.setStripMetadataComment(this.stripMetadataComment);
      obj.setAllQueries(this.allQueries);
      obj.setComparisonDataSourceType(this.comparisonDataSourceType);
      return obj;
    }
  }
}
