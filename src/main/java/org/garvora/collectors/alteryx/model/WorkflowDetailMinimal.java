package org.garvora.collectors.alteryx.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@JacksonXmlRootElement(localName = "AlteryxDocument")
public class WorkflowDetailMinimal {

  @Data
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class WorkflowNode {
    @JacksonXmlProperty(isAttribute = true, localName = "ToolID")
    private String toolId;

    @JacksonXmlProperty(localName = "ChildNodes")
    private List<WorkflowNode> childNodes = new ArrayList<>();
  }

  @JacksonXmlProperty(localName = "Nodes")
  private List<WorkflowNode> nodes = new ArrayList<>();

  public List<WorkflowNode> getNodes() {
    return nodes;
  }

  @JacksonXmlProperty(localName = "Nodes")
  public void setNodes(List<WorkflowNode> nodes) {
    this.nodes = nodes;
  }

  @lombok.Generated
  protected boolean canEqual(final Object other) {
    return other instanceof WorkflowDetailMinimal;
  }

  @Override
  @lombok.Generated
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkflowDetailMinimal)) return false;
    final WorkflowDetailMinimal other = (WorkflowDetailMinimal) o;
    if (!other.canEqual((Object) this)) return false;
    final Object this$nodes = this.getNodes();
    final Object other$nodes = other.getNodes();
    if (this$nodes == null ? other$nodes != null : !this$nodes.equals(other$nodes)) return false;
    return true;
  }

  @lombok.Generated
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $nodes = this.getNodes();
    result = result * PRIME + ($nodes == null ? 43 : $nodes.hashCode());
    return result;
  }

  @lombok.Generated
  public String toString() {
    return "WorkflowDetailMinimal(nodes=" + this.getNodes() + ")";
  }
}
