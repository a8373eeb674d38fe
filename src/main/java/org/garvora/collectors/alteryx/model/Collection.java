package org.garvora.collectors.alteryx.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Collection extends AlteryxObject {
  private String dateAdded;
  private String ownerId;
  private List<String> workflowIds = new ArrayList<>();
  private List<String> scheduleIds = new ArrayList<>();

  public String getDateAdded() {
    return dateAdded;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public List<String> getWorkflowIds() {
    return workflowIds;
  }

  public List<String> getScheduleIds() {
    return scheduleIds;
  }

  public void setDateAdded(String dateAdded) {
    this.dateAdded = dateAdded;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public void setWorkflowIds(List<String> workflowIds) {
    this.workflowIds = workflowIds;
  }

  public void setScheduleIds(List<String> scheduleIds) {
    this.scheduleIds = scheduleIds;
  }

  @lombok.Generated
  protected boolean canEqual(final Object other) {
    return other instanceof Collection;
  }

  @Override
  @lombok.Generated
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof Collection)) return false;
    final Collection other = (Collection) o;
    if (!other.canEqual((Object) this)) return false;
    if (!super.equals(o)) return false;
    final Object this$dateAdded = this.getDateAdded();
    final Object other$dateAdded = other.getDateAdded();
    if (this$dateAdded == null ? other$dateAdded != null : !this$dateAdded.equals(other$dateAdded)) return false;
    final Object this$ownerId = this.getOwnerId();
    final Object other$ownerId = other.getOwnerId();
    if (this$ownerId == null ? other$ownerId != null : !this$ownerId.equals(other$ownerId)) return false;
    final Object this$workflowIds = this.getWorkflowIds();
    final Object other$workflowIds = other.getWorkflowIds();
    if (this$workflowIds == null ? other$workflowIds != null : !this$workflowIds.equals(other$workflowIds))
      return false;
    final Object this$scheduleIds = this.getScheduleIds();
    final Object other$scheduleIds = other.getScheduleIds();
    if (this$scheduleIds == null ? other$scheduleIds != null : !this$scheduleIds.equals(other$scheduleIds))
      return false;
    return true;
  }

  @Override
  @lombok.Generated
  public int hashCode() {
    final int PRIME = 59;
    int result = super.hashCode();
    final Object $dateAdded = this.getDateAdded();
    result = result * PRIME + ($dateAdded == null ? 43 : $dateAdded.hashCode());
    final Object $ownerId = this.getOwnerId();
    result = result * PRIME + ($ownerId == null ? 43 : $ownerId.hashCode());
    final Object $workflowIds = this.getWorkflowIds();
    result = result * PRIME + ($workflowIds == null ? 43 : $workflowIds.hashCode());
    final Object $scheduleIds = this.getScheduleIds();
    result = result * PRIME + ($scheduleIds == null ? 43 : $scheduleIds.hashCode());
    return result;
  }

  @Override
  @lombok.Generated
  public String toString() {
    return "Collection(dateAdded=" + this.getDateAdded() + ", ownerId=" + this.getOwnerId() + ", workflowIds=" + this.getWorkflowIds() + ", scheduleIds=" + this.getScheduleIds() + ")";
  }
}
