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
public class EvaluateComparisonsQueryRequest implements GraphQLOperationRequest {
    
    
    public static final String OPERATION_NAME = "evaluateComparisons";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;
    
    // optional operation alias
    private String alias;
    // pass input fields using setter methods or using builder 
    private final Map<String, Object> input = new LinkedHashMap<>();
    
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    
    
    public EvaluateComparisonsQueryRequest() {
    }
    
    public EvaluateComparisonsQueryRequest(String alias) {
        this.alias = alias;
    }
    
    public void setConnectionId(String connectionId) {
        input.put("connectionId", connectionId);
    }
    
    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }
    
    public void setDataSource(DataSourceUnionInput dataSource) {
        input.put("dataSource", dataSource);
    }
    
    public void setComparisons(List<CustomRuleComparisonInput> comparisons) {
        input.put("comparisons", comparisons);
    }
    
    public void setValidateCustomSql(Boolean validateCustomSql) {
        input.put("validateCustomSql", validateCustomSql);
    }
    
    public void setHighSegmentCount(Boolean highSegmentCount) {
        input.put("highSegmentCount", highSegmentCount);
    }
    
    public void setAggregateBy(String aggregateBy) {
        input.put("aggregateBy", aggregateBy);
    }
    
    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }
    
    @Override
    public String getOperationName() {
        return "evaluateComparisons";
    }
    
    @Override
    public String getAlias() {
        return alias != null ? alias : "evaluateComparisons";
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
    	private String connectionId;
    	@lombok.Generated
    	private String dwId;
    	@lombok.Generated
    	private DataSourceUnionInput dataSource;
    	@lombok.Generated
    	private List<CustomRuleComparisonInput> comparisons;
    	@lombok.Generated
    	private Boolean validateCustomSql = true;
    	@lombok.Generated
    	private Boolean highSegmentCount = false;
    	@lombok.Generated
    	private String aggregateBy;
    	
    	@lombok.Generated
		public Builder alias(String alias) {
	        $alias = alias;
	        return this;
	    }
    	
        @lombok.Generated
        public Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }
        
        @lombok.Generated
        public Builder setDwId(String dwId) {
            this.dwId = dwId;
            return this;
        }
        
        @lombok.Generated
        public Builder setDataSource(DataSourceUnionInput dataSource) {
            this.dataSource = dataSource;
            return this;
        }
        
        @lombok.Generated
        public Builder setComparisons(List<CustomRuleComparisonInput> comparisons) {
            this.comparisons = comparisons;
            return this;
        }
        
        @lombok.Generated
        public Builder setValidateCustomSql(Boolean validateCustomSql) {
            this.validateCustomSql = validateCustomSql;
            return this;
        }
        
        @lombok.Generated
        public Builder setHighSegmentCount(Boolean highSegmentCount) {
            this.highSegmentCount = highSegmentCount;
            return this;
        }
        
        @lombok.Generated
        public Builder setAggregateBy(String aggregateBy) {
            this.aggregateBy = aggregateBy;
            return this;
        }
    
    	
    	@lombok.Generated
    	public EvaluateComparisonsQueryRequest build() {
    		EvaluateComparisonsQueryRequest obj = new EvaluateComparisonsQueryRequest($alias);
            obj.setConnectionId(connectionId);
            obj.setDwId(dwId);
            obj.setDataSource(dataSource);
            obj.setComparisons(comparisons);
            obj.setValidateCustomSql(validateCustomSql);
            obj.setHighSegmentCount(highSegmentCount);
            obj.setAggregateBy(aggregateBy);
            return obj;
        }
    }
    
}
