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
public class EvaluateDataSourceQueryRequest implements GraphQLOperationRequest {
    
    
    public static final String OPERATION_NAME = "evaluateDataSource";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;
    
    // optional operation alias
    private String alias;
    // pass input fields using setter methods or using builder 
    private final Map<String, Object> input = new LinkedHashMap<>();
    
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    
    
    public EvaluateDataSourceQueryRequest() {
    }
    
    public EvaluateDataSourceQueryRequest(String alias) {
        this.alias = alias;
    }
    
    public void setDataSourceType(DataSourceType dataSourceType) {
        input.put("dataSourceType", dataSourceType);
    }
    
    public void setConnectionId(String connectionId) {
        input.put("connectionId", connectionId);
    }
    
    public void setDwId(String dwId) {
        input.put("dwId", dwId);
    }
    
    public void setMcon(String mcon) {
        input.put("mcon", mcon);
    }
    
    public void setSql(String sql) {
        input.put("sql", sql);
    }
    
    public void setTransforms(List<TransformInput> transforms) {
        input.put("transforms", transforms);
    }
    
    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }
    
    @Override
    public String getOperationName() {
        return "evaluateDataSource";
    }
    
    @Override
    public String getAlias() {
        return alias != null ? alias : "evaluateDataSource";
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
    	private DataSourceType dataSourceType;
    	@lombok.Generated
    	private String connectionId;
    	@lombok.Generated
    	private String dwId;
    	@lombok.Generated
    	private String mcon;
    	@lombok.Generated
    	private String sql;
    	@lombok.Generated
    	private List<TransformInput> transforms;
    	
    	@lombok.Generated
		public Builder alias(String alias) {
	        $alias = alias;
	        return this;
	    }
    	
        @lombok.Generated
        public Builder setDataSourceType(DataSourceType dataSourceType) {
            this.dataSourceType = dataSourceType;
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
        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }
        
        @lombok.Generated
        public Builder setSql(String sql) {
            this.sql = sql;
            return this;
        }
        
        @lombok.Generated
        public Builder setTransforms(List<TransformInput> transforms) {
            this.transforms = transforms;
            return this;
        }
    
    	
    	@lombok.Generated
    	public EvaluateDataSourceQueryRequest build() {
    		EvaluateDataSourceQueryRequest obj = new EvaluateDataSourceQueryRequest($alias);
            obj.setDataSourceType(dataSourceType);
            obj.setConnectionId(connectionId);
            obj.setDwId(dwId);
            obj.setMcon(mcon);
            obj.setSql(sql);
            obj.setTransforms(transforms);
            return obj;
        }
    }
    
}
