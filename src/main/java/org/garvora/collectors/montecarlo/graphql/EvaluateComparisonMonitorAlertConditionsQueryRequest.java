package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("all")
public class EvaluateComparisonMonitorAlertConditionsQueryRequest implements GraphQLOperationRequest {
    
    
    public static final String OPERATION_NAME = "evaluateComparisonMonitorAlertConditions";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;
    
    // optional operation alias
    private String alias;
    // pass input fields using setter methods or using builder 
    private final Map<String, Object> input = new LinkedHashMap<>();
    
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    
    
    public EvaluateComparisonMonitorAlertConditionsQueryRequest() {
    }
    
    public EvaluateComparisonMonitorAlertConditionsQueryRequest(String alias) {
        this.alias = alias;
    }
    
    public void setSource(ExtendedDataSourceInput source) {
        input.put("source", source);
    }
    
    public void setTarget(ExtendedDataSourceInput target) {
        input.put("target", target);
    }
    
    public void setAlertConditions(List<ComparisonAlertConditionInput> alertConditions) {
        input.put("alertConditions", alertConditions);
    }
    
    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }
    
    @Override
    public String getOperationName() {
        return "evaluateComparisonMonitorAlertConditions";
    }
    
    @Override
    public String getAlias() {
        return alias != null ? alias : "evaluateComparisonMonitorAlertConditions";
    }
    
    @Override
    public Map<String, Object> getInput() {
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
    
    
    
    
    
    @lombok.Generated
    public static Builder builder() {
        return new Builder();
    }
    
    
    @lombok.Generated
    public static class Builder {
    	@lombok.Generated
    	private String $alias;
    	@lombok.Generated
    	private ExtendedDataSourceInput source;
    	@lombok.Generated
    	private ExtendedDataSourceInput target;
    	@lombok.Generated
    	private List<ComparisonAlertConditionInput> alertConditions;
    	
    	@lombok.Generated
		public Builder alias(String alias) {
	        $alias = alias;
	        return this;
	    }
    	
        @lombok.Generated
        public Builder setSource(ExtendedDataSourceInput source) {
            this.source = source;
            return this;
        }
        
        @lombok.Generated
        public Builder setTarget(ExtendedDataSourceInput target) {
            this.target = target;
            return this;
        }
        
        @lombok.Generated
        public Builder setAlertConditions(List<ComparisonAlertConditionInput> alertConditions) {
            this.alertConditions = alertConditions;
            return this;
        }
    
    	
    	@lombok.Generated
    	public EvaluateComparisonMonitorAlertConditionsQueryRequest build() {
    		EvaluateComparisonMonitorAlertConditionsQueryRequest obj = new EvaluateComparisonMonitorAlertConditionsQueryRequest($alias);
            obj.setSource(source);
            obj.setTarget(target);
            obj.setAlertConditions(alertConditions);
            return obj;
        }
    }
    
}
