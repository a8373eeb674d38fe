/*
 * Collects the arguments of the createOrUpdateDataMaintenanceEntry mutation in an
 * insertion-ordered map for the GraphQL client library, with one setter for each argument. The
 * nested Builder keeps the values in fields. build() then creates the request with the alias and
 * passes every field through the matching setter. This Builder sets no defaults, so every field
 * left unset ends up as a null entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unused")
public class CreateOrUpdateDataMaintenanceEntryMutationRequest implements GraphQLOperationRequest {

    public static final String OPERATION_NAME = "createOrUpdateDataMaintenanceEntry";

    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

    /**
     * Optional alias; when null, getAlias returns OPERATION_NAME.
     */
    private String alias;

    /**
     * LinkedHashMap keeps keys in first-put order, and a key stored with a null value is present,
     * unlike a key whose setter was never called.
     */
    private final Map<String, Object> input = new LinkedHashMap<>();

    /**
     * Nothing in this class adds to the set, so it is empty unless a caller changes the set
     * returned by its getter.
     */
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

    public CreateOrUpdateDataMaintenanceEntryMutationRequest() {
    }

    public CreateOrUpdateDataMaintenanceEntryMutationRequest(String alias) {
        this.alias = alias;
    }

    public void setDataset(String dataset) {
        this.input.put("dataset", dataset);
    }

    public void setDwId(String dwId) {
        this.input.put("dwId", dwId);
    }

    public void setEndTime(String endTime) {
        this.input.put("endTime", endTime);
    }

    /**
     * Integer rather than int, so null is accepted and stored as a null entry.
     */
    public void setId(Integer id) {
        this.input.put("id", id);
    }

    /**
     * Stores the enum constant as is; converting it to the wire form is left to the client
     * library.
     */
    public void setMaintenanceType(DataMaintenanceMetric maintenanceType) {
        this.input.put("maintenanceType", maintenanceType);
    }

    public void setMcon(String mcon) {
        this.input.put("mcon", mcon);
    }

    public void setMonitorId(String monitorId) {
        this.input.put("monitorId", monitorId);
    }

    public void setProject(String project) {
        this.input.put("project", project);
    }

    public void setReason(String reason) {
        this.input.put("reason", reason);
    }

    public void setReasonType(DataMaintenanceReasonType reasonType) {
        this.input.put("reasonType", reasonType);
    }

    public void setStartTime(String startTime) {
        this.input.put("startTime", startTime);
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
        // For example, builder().build() never calls alias(), so this returns
        // "createOrUpdateDataMaintenanceEntry".
        return alias != null ? alias : OPERATION_NAME;
    }

    @Override
    public Map<String, Object> getInput() {
        // Returns the live map rather than a copy, so edits made through it change this request.
        return input;
    }

    @Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return useObjectMapperForInputSerialization;
    }

    @Override
    public String toString() {
        // Shows only the argument map, leaving out the alias and operation name.
        return Objects.toString(input);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every field starts null and is assigned only by its setter, which returns this so calls can
     * be chained. A Builder can be reused, and each build() makes a new request.
     */
    public static class Builder {

        private String alias;

        private String dataset;

        private String dwId;

        private String endTime;

        private Integer id;

        private DataMaintenanceMetric maintenanceType;

        private String mcon;

        private String monitorId;

        private String project;

        private String reason;

        private DataMaintenanceReasonType reasonType;

        private String startTime;

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder setDataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setId(Integer id) {
            this.id = id;
            return this;
        }

        public Builder setMaintenanceType(DataMaintenanceMetric maintenanceType) {
            this.maintenanceType = maintenanceType;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setMonitorId(String monitorId) {
            this.monitorId = monitorId;
            return this;
        }

        public Builder setProject(String project) {
            this.project = project;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder setReasonType(DataMaintenanceReasonType reasonType) {
            this.reasonType = reasonType;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public CreateOrUpdateDataMaintenanceEntryMutationRequest build() {
            // Calls all 11 setters from dataset to startTime, so the map always holds 11 keys in
            // that order, with null for any field never set.
            CreateOrUpdateDataMaintenanceEntryMutationRequest obj = new CreateOrUpdateDataMaintenanceEntryMutationRequest(alias);
            obj.setDataset(this.dataset);
            obj.setDwId(this.dwId);
            obj.setEndTime(this.endTime);
            obj.setId(this.id);
            obj.setMaintenanceType(this.maintenanceType);
            obj.setMcon(this.mcon);
            obj.setMonitorId(this.monitorId);
            obj.setProject(this.project);
            obj.setReason(this.reason);
            obj.setReasonType(this.reasonType);
            obj.setStartTime(this.startTime);
            return obj;
        }

    }
}
