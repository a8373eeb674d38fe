/*
 * Holds one Airflow DAG record as a Serializable value object that also fits the ETLJobUnionType
 * and Node types. Data enters through the all-arguments constructor, through setters on an
 * instance, or through the nested Builder. The Builder's build() forwards its twenty fields to
 * that constructor in the same order. toString renders the non-null reference fields and both
 * boolean flags through GraphQLRequestSerializer.getEntry. Instances share nothing except object
 * references handed in, such as lists.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class AirflowDag implements Serializable, ETLJobUnionType, Node
{
  /**
   * Keeps Java serialization matching across rebuilds. Changing it makes streams written under the
   * old value fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The constructor and setters in this class store values as given, so this marker by itself does
   * not keep a null out. toString simply skips the field when it is null.
   */
  @NonNull()
  private String id;

  @NonNull()
  private String createdTime;

  @NonNull()
  private String updatedTime;

  @NonNull()
  private Account account;


  /**
   * Deprecated, but still carried through the constructor, the builder and toString. As a
   * primitive it reads false unless set.
   */
  @Deprecated
  private boolean generatesIncidents;

  @NonNull()
  private String uuid;

  @NonNull()
  private EtlContainer resource;

  @NonNull()
  private String mcon;

  @NonNull()
  private String dagId;

  @NonNull()
  private String envName;

  private String lastRunDate;

  @NonNull()
  private EtlType etlType;

  /**
   * Lists are stored and returned by reference, so changes a caller makes to the list show through
   * this object.
   */
  private List<WarehouseTable> sourceTables;

  private List<WarehouseTable> destTables;

  /**
   * A boxed Integer, so null stays distinct from a count of 0. toString leaves it out when null.
   */
  private Integer recentRunCount;

  /**
   * Primitive, so it defaults to false and toString always prints it.
   */
  private boolean generatesAlerts;

  @Deprecated
  private List<AirflowTask> tasks;

  private String jobUrl;

  @NonNull()
  private String jobId;

  @NonNull()
  private String jobName;

  public AirflowDag()
  {
  }

  /**
   * Assigns each of the twenty arguments to the field of the same name, with no checks and no
   * copying. Builder.build passes arguments by position, so the order here must match it. Many
   * String parameters and two booleans sit side by side, so a swapped pair would still compile.
   */
  public AirflowDag(String id, String createdTime, String updatedTime,
  Account account, boolean generatesIncidents, String uuid,
  EtlContainer resource, String mcon, String dagId, String envName, String lastRunDate,
  EtlType etlType, List<WarehouseTable> sourceTables, List<WarehouseTable> destTables,
  Integer recentRunCount, boolean generatesAlerts, List<AirflowTask> tasks, String jobUrl,
  String jobId, String jobName)
  {
    this.id = id;
    this.createdTime = createdTime;
    this.updatedTime = updatedTime;
    this.account = account;
    this.generatesIncidents = generatesIncidents;
    this.uuid = uuid;
    this.resource = resource;
    this.mcon = mcon;
    this.dagId = dagId;
    this.envName = envName;
    this.lastRunDate = lastRunDate;
    this.etlType = etlType;
    this.sourceTables = sourceTables;
    this.destTables = destTables;
    this.recentRunCount = recentRunCount;
    this.generatesAlerts = generatesAlerts;
    this.tasks = tasks;
    this.jobUrl = jobUrl;
    this.jobId = jobId;
    this.jobName = jobName;
  }

  /**
   * getId is the only accessor marked as overriding, so it implements an accessor declared by Node
   * or ETLJobUnionType.
   */
  @Override()

  public String getId()
  {
    return this.id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getCreatedTime()
  {
    return this.createdTime;
  }

  public void setCreatedTime(String createdTime)
  {
    this.createdTime = createdTime;
  }

  public String getUpdatedTime()
  {
    return this.updatedTime;
  }

  public void setUpdatedTime(String updatedTime)
  {
    this.updatedTime = updatedTime;
  }

  public Account getAccount()
  {
    return this.account;
  }

  public void setAccount(Account account)
  {
    this.account = account;
  }

  @Deprecated()
  public boolean getGeneratesIncidents()
  {
    return this.generatesIncidents;
  }

  @Deprecated()
  public void setGeneratesIncidents(boolean generatesIncidents)
  {
    this.generatesIncidents = generatesIncidents;
  }

  public String getUuid()
  {
    return this.uuid;
  }

  public void setUuid(String uuid)
  {
    this.uuid = uuid;
  }

  public EtlContainer getResource()
  {
    return this.resource;
  }

  public void setResource(EtlContainer resource)
  {
    this.resource = resource;
  }

  public String getMcon()
  {
    return this.mcon;
  }

  public void setMcon(String mcon)
  {
    this.mcon = mcon;
  }

  public String getDagId()
  {
    return this.dagId;
  }

  public void setDagId(String dagId)
  {
    this.dagId = dagId;
  }

  public String getEnvName()
  {
    return this.envName;
  }

  public void setEnvName(String envName)
  {
    this.envName = envName;
  }

  public String getLastRunDate()
  {
    return this.lastRunDate;
  }

  public void setLastRunDate(String lastRunDate)
  {
    this.lastRunDate = lastRunDate;
  }

  public EtlType getEtlType()
  {
    return this.etlType;
  }

  public void setEtlType(EtlType etlType)
  {
    this.etlType = etlType;
  }

  public List<WarehouseTable> getSourceTables()
  {
    return this.sourceTables;
  }

  public void setSourceTables(List<WarehouseTable> sourceTables)
  {
    this.sourceTables = sourceTables;
  }

  public List<WarehouseTable> getDestTables()
  {
    return this.destTables;
  }

  public void setDestTables(List<WarehouseTable> destTables)
  {
    this.destTables = destTables;
  }

  public Integer getRecentRunCount()
  {
    return this.recentRunCount;
  }

  public void setRecentRunCount(Integer recentRunCount)
  {
    this.recentRunCount = recentRunCount;
  }

  public boolean getGeneratesAlerts()
  {
    return this.generatesAlerts;
  }

  public void setGeneratesAlerts(boolean generatesAlerts)
  {
    this.generatesAlerts = generatesAlerts;
  }

  @Deprecated()
  public List<AirflowTask> getTasks()
  {
    return this.tasks;
  }

  @Deprecated()
  public void setTasks(List<AirflowTask> tasks)
  {
    this.tasks = tasks;
  }

  public String getJobUrl()
  {
    return this.jobUrl;
  }

  public void setJobUrl(String jobUrl)
  {
    this.jobUrl = jobUrl;
  }

  public String getJobId()
  {
    return this.jobId;
  }

  public void setJobId(String jobId)
  {
    this.jobId = jobId;
  }

  public String getJobName()
  {
    return this.jobName;
  }

  public void setJobName(String jobName)
  {
    this.jobName = jobName;
  }

  @Override()
  public String toString()
  {
    // Entries are joined with ", " inside "{ " and " }". Reference fields are added only when
    // non-null, while both booleans are always added. With only id set, the result has exactly
    // three entries in field order: id, generatesIncidents and generatesAlerts.
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    if (this.id != null)
    {
      joiner.add("id: " + GraphQLRequestSerializer.getEntry(this.id));
    }

    if (this.createdTime != null)
    {
      joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(this.createdTime));
    }

    if (this.updatedTime != null)
    {
      joiner.add("updatedTime: " + GraphQLRequestSerializer.getEntry(this.updatedTime));
    }

    if (this.account != null)
    {
      joiner.add("account: " + GraphQLRequestSerializer.getEntry(this.account));
    }

    // No null check here, because a primitive boolean is always present.
    joiner.add("generatesIncidents: " + GraphQLRequestSerializer.getEntry(this.generatesIncidents));

    if (this.uuid != null)
    {
      joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(this.uuid));
    }

    if (this.resource != null)
    {
      joiner.add("resource: " + GraphQLRequestSerializer.getEntry(this.resource));
    }

    if (this.mcon != null)
    {
      joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(this.mcon));
    }

    if (this.dagId != null)
    {
      joiner.add("dagId: " + GraphQLRequestSerializer.getEntry(this.dagId));
    }

    if (this.envName != null)
    {
      joiner.add("envName: " + GraphQLRequestSerializer.getEntry(this.envName));
    }

    if (this.lastRunDate != null)
    {
      joiner.add("lastRunDate: " + GraphQLRequestSerializer.getEntry(this.lastRunDate));
    }

    if (this.etlType != null)
    {
      joiner.add("etlType: " + GraphQLRequestSerializer.getEntry(this.etlType));
    }

    if (this.sourceTables != null)
    {
      // The whole list goes to getEntry for formatting. Only null is skipped, so an empty list is
      // still printed.
      joiner.add("sourceTables: " + GraphQLRequestSerializer.getEntry(this.sourceTables));
    }

    if (this.destTables != null)
    {
      joiner.add("destTables: " + GraphQLRequestSerializer.getEntry(this.destTables));
    }

    if (this.recentRunCount != null)
    {
      joiner.add("recentRunCount: " + GraphQLRequestSerializer.getEntry(this.recentRunCount));
    }

    joiner.add("generatesAlerts: " + GraphQLRequestSerializer.getEntry(this.generatesAlerts));

    if (this.tasks != null)
    {
      joiner.add("tasks: " + GraphQLRequestSerializer.getEntry(this.tasks));
    }

    if (this.jobUrl != null)
    {
      joiner.add("jobUrl: " + GraphQLRequestSerializer.getEntry(this.jobUrl));
    }

    if (this.jobId != null)
    {
      joiner.add("jobId: " + GraphQLRequestSerializer.getEntry(this.jobId));
    }

    if (this.jobName != null)
    {
      joiner.add("jobName: " + GraphQLRequestSerializer.getEntry(this.jobName));
    }

    return joiner.toString();
  }

  /**
   * Returns a new, empty Builder on each call, so builders share no state.
   */
  public static Builder builder()
  {
    return new Builder();
  }

  /**
   * Mirrors the fields of AirflowDag without the markers. Reference fields start as null and
   * booleans as false, and any field left unset reaches the constructor with that default.
   */
  public static class Builder
  {
    private String id;

    private String createdTime;

    private String updatedTime;

    private Account account;

    private boolean generatesIncidents;

    private String uuid;

    private EtlContainer resource;

    private String mcon;

    private String dagId;

    private String envName;

    private String lastRunDate;

    private EtlType etlType;

    private List<WarehouseTable> sourceTables;

    private List<WarehouseTable> destTables;

    private Integer recentRunCount;

    private boolean generatesAlerts;

    private List<AirflowTask> tasks;

    private String jobUrl;

    private String jobId;

    private String jobName;

    /**
     * Each setter returns the same builder so calls chain.
     */
    public Builder setId(String id)
    {
      this.id = id;
      return this;
    }

    public Builder setCreatedTime(String createdTime)
    {
      this.createdTime = createdTime;
      return this;
    }

    public Builder setUpdatedTime(String updatedTime)
    {
      this.updatedTime = updatedTime;
      return this;
    }

    public Builder setAccount(Account account)
    {
      this.account = account;
      return this;
    }

    @Deprecated()
    public Builder setGeneratesIncidents(boolean generatesIncidents)
    {
      this.generatesIncidents = generatesIncidents;
      return this;
    }

    public Builder setUuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }

    public Builder setResource(EtlContainer resource)
    {
      this.resource = resource;
      return this;
    }

    public Builder setMcon(String mcon)
    {
      this.mcon = mcon;
      return this;
    }

    public Builder setDagId(String dagId)
    {
      this.dagId = dagId;
      return this;
    }

    public Builder setEnvName(String envName)
    {
      this.envName = envName;
      return this;
    }

    public Builder setLastRunDate(String lastRunDate)
    {
      this.lastRunDate = lastRunDate;
      return this;
    }

    public Builder setEtlType(EtlType etlType)
    {
      this.etlType = etlType;
      return this;
    }

    public Builder setSourceTables(List<WarehouseTable> sourceTables)
    {
      this.sourceTables = sourceTables;
      return this;
    }

    public Builder setDestTables(List<WarehouseTable> destTables)
    {
      this.destTables = destTables;
      return this;
    }

    public Builder setRecentRunCount(Integer recentRunCount)
    {
      this.recentRunCount = recentRunCount;
      return this;
    }

    public Builder setGeneratesAlerts(boolean generatesAlerts)
    {
      this.generatesAlerts = generatesAlerts;
      return this;
    }

    @Deprecated()
    public Builder setTasks(List<AirflowTask> tasks)
    {
      this.tasks = tasks;
      return this;
    }

    public Builder setJobUrl(String jobUrl)
    {
      this.jobUrl = jobUrl;
      return this;
    }

    public Builder setJobId(String jobId)
    {
      this.jobId = jobId;
      return this;
    }

    public Builder setJobName(String jobName)
    {
      this.jobName = jobName;
      return this;
    }

    /**
     * Creates a new AirflowDag on each call. Two builds from one builder give two objects that
     * share the list and object references the builder holds. Nothing is checked here, so required
     * fields left unset arrive as null.
     */
    public AirflowDag build()
    {
      return new AirflowDag(this.id, this.createdTime, this.updatedTime,
      this.account, this.generatesIncidents, this.uuid,
      this.resource, this.mcon, this.dagId,
      this.envName, this.lastRunDate, this.etlType,
      this.sourceTables, this.destTables, this.recentRunCount,
      this.generatesAlerts, this.tasks, this.jobUrl,
      this.jobId, this.jobName);
    }

  }

}
