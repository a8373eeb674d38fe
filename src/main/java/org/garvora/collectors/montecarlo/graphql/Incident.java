/*
 * Serializable bean for one incident, holding identifiers, a time, project and dataset, a feedback
 * value, a type with a list of sub-types, a severity, an owner and a summary. Every field starts
 * null after the no-argument constructor, and each getter and setter pair reads or replaces one
 * field without validation.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.List;

public class Incident implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and uuid are stored separately, and the class never derives one from the other.
     */
    private String id;
    private String uuid;
    /**
     * The timestamp is kept as a String exactly as set, and nothing here parses or checks its
     * format.
     */
    private String incidentTime;
    private String project;
    private String dataset;
    private IncidentModelFeedback feedback;
    private IncidentModelIncidentType incidentType;
    /**
     * Can be null as well as empty, so code reading the sub-types needs to handle both.
     */
    private List<String> incidentSubTypes;
    private String severity;
    private String owner;
    private IncidentSummary summary;

    public Incident() {
    }

    public String getId() {
        return this.id;
    }
    public void setId(String id_) {
        this.id = id_;
    }

    public String getUuid() {
        return this.uuid;
    }
    public void setUuid(String uuid_) {
        this.uuid = uuid_;
    }

    public String getIncidentTime() {
        return this.incidentTime;
    }
    public void setIncidentTime(String incidentTime_) {
        this.incidentTime = incidentTime_;
    }

    public String getProject() {
        return this.project;
    }
    public void setProject(String project_) {
        this.project = project_;
    }

    public String getDataset() {
        return this.dataset;
    }
    public void setDataset(String dataset_) {
        this.dataset = dataset_;
    }

    public IncidentModelFeedback getFeedback() {
        return this.feedback;
    }
    public void setFeedback(IncidentModelFeedback feedback_) {
        this.feedback = feedback_;
    }

    public IncidentModelIncidentType getIncidentType() {
        return this.incidentType;
    }
    public void setIncidentType(IncidentModelIncidentType incidentType_) {
        this.incidentType = incidentType_;
    }

    public List<String> getIncidentSubTypes() {
        return this.incidentSubTypes;
    }
    public void setIncidentSubTypes(List<String> incidentSubTypes_) {
        // Keeps the caller's own list object, so later changes to that list show up through
        // getIncidentSubTypes, and the reverse also holds.
        this.incidentSubTypes = incidentSubTypes_;
    }

    public String getSeverity() {
        return this.severity;
    }
    public void setSeverity(String severity_) {
        this.severity = severity_;
    }

    public String getOwner() {
        return this.owner;
    }
    public void setOwner(String owner_) {
        this.owner = owner_;
    }

    public IncidentSummary getSummary() {
        return this.summary;
    }
    public void setSummary(IncidentSummary summary_) {
        this.summary = summary_;
    }
}
