/*
 * Collects the arguments of the createOrUpdateTableMonitor GraphQL mutation into a map keyed by
 * argument name, which the codegen library reads through the GraphQLOperationRequest getters when
 * it renders the request. Each setter overwrites one key. The nested Builder holds values in its
 * own fields until build() copies all thirteen into a fresh request, so a built request has every
 * key present, some possibly with null values. The alias falls back to the operation name when
 * none is given.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CreateOrUpdateTableMonitorMutationRequest implements GraphQLOperationRequest {
    
    public static final String OPERATION_NAME = "createOrUpdateTableMonitor";
    
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

	private String alias;
	/**
	 * LinkedHashMap keeps keys in the order their setters were first called, and a repeated call
	 * replaces the value without moving the key. Builder.build() calls the setters alphabetically,
	 * so a built request lists its arguments in that order.
	 */
	private final Map<String, Object> input = new LinkedHashMap<String, Object>();
	/**
	 * Nothing in this class adds to this set. The getter returns the set itself, so callers can
	 * add argument names to it.
	 */
	private final Set<String> useObjectMapperForInputSerialization = new HashSet<String>();

	
    /**
     * Leaves alias null, so getAlias() answers with the operation name.
     */
    public CreateOrUpdateTableMonitorMutationRequest() {}
    
    public CreateOrUpdateTableMonitorMutationRequest(String alias) {
        this.alias = alias;
    }
    
    

    /**
      * A condition specifying the conditions for alerting when Performance Monitoring (formerly Metrics Monitoring) threshold exceed
      */
    public void setAlertConditions(List<TableMonitorAlertConditionInput> alertConditions) {
        // Stores the list reference as given. Passing null records an explicit null entry under
        // the key rather than removing it, and the same holds for every setter below.
        this.input.put("alertConditions", alertConditions);
    }

    
    /**
      * A selection for the assets matching this rule
      */
    public void setAssetSelection(AssetSelectionInput assetSelection) {
        this.input.put("assetSelection", assetSelection);
    }

    
    /**
      * Audiences to send both successful & failed run notifications to
      */
    public void setAudiences(List<String> audiences) {
        this.input.put("audiences", audiences);
    }

    
    /**
      * Field referencing user-defined data quality dimensions
      */
    public void setDataQualityDimension(String dataQualityDimension) {
        this.input.put("dataQualityDimension", dataQualityDimension);
    }

    
    /**
      * Description of the monitor
      */
    public void setDescription(String description) {
        this.input.put("description", description);
    }

    
    /**
      * Optional limit for which domains this can be deployed on
      */
    public void setDomainRestrictions(List<String> domainRestrictions) {
        this.input.put("domainRestrictions", domainRestrictions);
    }

    
    /**
      * Whether to write to the monitor if it exists. If true will only test and not write. Default = false
      */
    public void setDryRun(Boolean dryRun) {
        this.input.put("dryRun", dryRun);
    }

    
    /**
      * Audiences to send failed run notifications to
      */
    public void setFailureAudiences(List<String> failureAudiences) {
        this.input.put("failureAudiences", failureAudiences);
    }

    
    /**
      * Placeholder field to record notes about monitor change in case of resource contention.
      */
    public void setNotes(String notes) {
        this.input.put("notes", notes);
    }

    
    /**
      * Priority of the performance monitor
      */
    public void setPriority(String priority) {
        this.input.put("priority", priority);
    }

    
    /**
      * Tags to categorize and label the resource
      */
    public void setTags(List<TagKeyValuePairInput> tags) {
        this.input.put("tags", tags);
    }

    
    /**
      * Unique id which identifies this monitor; otherwise one will be generated
      */
    public void setUuid(String uuid) {
        this.input.put("uuid", uuid);
    }

    
    /**
      * Warehouse id in which this monitor will run
      */
    public void setWarehouseUuid(String warehouseUuid) {
        this.input.put("warehouseUuid", warehouseUuid);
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
        // For example, new CreateOrUpdateTableMonitorMutationRequest("tm1") yields "tm1", while
        // the no-argument constructor yields "createOrUpdateTableMonitor".
        return this.alias != null ? this.alias : OPERATION_NAME;
    }

	@Override
    public Map<String, Object> getInput() {
        // Returns the live map, not a copy, so setter calls made afterwards change what callers
        // already hold.
        return this.input;
    }

	@Override
    public Set<String> getUseObjectMapperForInputSerialization() {
        return this.useObjectMapperForInputSerialization;
    }

	@Override
    public String toString() {
        // Shows only the argument map, for example {description=x, dryRun=false}, without the
        // alias or operation name.
        return Objects.toString(this.input);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Fields mirror the mutation arguments, and nothing reaches a request until build() runs.
     */
    public static class Builder {
        
        private String $alias;
        
        private List<TableMonitorAlertConditionInput> alertConditions;
        private AssetSelectionInput assetSelection;
        private List<String> audiences;
        private String dataQualityDimension;
        private String description;
        private List<String> domainRestrictions;
        /**
         * Defaults to false, so a built request sends dryRun=false unless it is set. A request
         * filled only through its own setters has no dryRun key at all.
         */
        private Boolean dryRun = false;
        private List<String> failureAudiences;
        /**
         * Defaults to an empty string rather than null, so a built request always carries a notes
         * entry with text, unless setNotes(null) is called.
         */
        private String notes = "";
        private String priority;
        private List<TagKeyValuePairInput> tags;
        private String uuid;
        private String warehouseUuid;

        
        /**
         * The value goes to the request constructor, and null there means the operation name is
         * used.
         */
        public Builder alias(String $alias) {
            this.$alias = $alias;
            return this;
        }
        
        public Builder setAlertConditions(List<TableMonitorAlertConditionInput> alertConditions) {
            this.alertConditions = alertConditions;
            return this;
        }

        public Builder setAssetSelection(AssetSelectionInput assetSelection) {
            this.assetSelection = assetSelection;
            return this;
        }

        public Builder setAudiences(List<String> audiences) {
            this.audiences = audiences;
            return this;
        }

        public Builder setDataQualityDimension(String dataQualityDimension) {
            this.dataQualityDimension = dataQualityDimension;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDomainRestrictions(List<String> domainRestrictions) {
            this.domainRestrictions = domainRestrictions;
            return this;
        }

        public Builder setDryRun(Boolean dryRun) {
            this.dryRun = dryRun;
            return this;
        }

        public Builder setFailureAudiences(List<String> failureAudiences) {
            this.failureAudiences = failureAudiences;
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder setPriority(String priority) {
            this.priority = priority;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setWarehouseUuid(String warehouseUuid) {
            this.warehouseUuid = warehouseUuid;
            return this;
        }

        /**
         * Creates a new request on every call, so one builder can produce several requests. Lists
         * are shared by reference between the builder and every request built from it.
         */
        public CreateOrUpdateTableMonitorMutationRequest build() {
            CreateOrUpdateTableMonitorMutationRequest obj = new CreateOrUpdateTableMonitorMutationRequest(this.$alias);
            
            obj.setAlertConditions(this.alertConditions);
            obj.setAssetSelection(this.assetSelection);
            obj.setAudiences(this.audiences);
            obj.setDataQualityDimension(this.dataQualityDimension);
            obj.setDescription(this.description);
            obj.setDomainRestrictions(this.domainRestrictions);
            obj.setDryRun(this.dryRun);
            obj.setFailureAudiences(this.failureAudiences);
            obj.setNotes(this.notes);
            obj.setPriority(this.priority);
            obj.setTags(this.tags);
            obj.setUuid(this.uuid);
            obj.setWarehouseUuid(this.warehouseUuid);

			return obj;
        }
    }
}
