/*
 * Carries two values, a TableMonitor and a string named yaml, with plain getters and setters, a
 * fluent Builder that hands both to the two-argument constructor, and a toString listing only the
 * fields that are not null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

public class CreateOrUpdateTableMonitor implements Serializable {

  private static final long serialVersionUID = 1L;

  private TableMonitor tableMonitor;
  private String yaml;

  public CreateOrUpdateTableMonitor() {
  }

  public CreateOrUpdateTableMonitor(TableMonitor tableMonitor, String yaml) {
    this.tableMonitor = tableMonitor;
    this.yaml = yaml;
  }

  public TableMonitor getTableMonitor() {
    return tableMonitor;
  }

  public void setTableMonitor(TableMonitor tableMonitor) {
    this.tableMonitor = tableMonitor;
  }

  public String getYaml() {
    return yaml;
  }

  public void setYaml(String yaml) {
    this.yaml = yaml;
  }

  @Override
  public String toString() {
    // Each non-null field adds a name-and-value part, joined by commas inside the braces. Example:
    // with only yaml set the output is one yaml entry, and with both fields null it is the prefix
    // directly followed by the suffix.
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    if (tableMonitor != null) {
      joiner.add("tableMonitor: " + GraphQLRequestSerializer.getEntry(tableMonitor));
    }
    if (yaml != null) {
      joiner.add("yaml: " + GraphQLRequestSerializer.getEntry(yaml));
    }
    return joiner.toString();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private TableMonitor tableMonitor;
    private String yaml;

    public Builder setTableMonitor(TableMonitor tableMonitor) {
      this.tableMonitor = tableMonitor;
      return this;
    }

    public Builder setYaml(String yaml) {
      this.yaml = yaml;
      return this;
    }

    /**
     * Either field may be null; nothing is checked.
     */
    public CreateOrUpdateTableMonitor build() {
      return new CreateOrUpdateTableMonitor(tableMonitor, yaml);
    }
  }

}
