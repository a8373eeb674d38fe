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
public class EvaluateAssetSelectionQueryRequest implements GraphQLOperationRequest {
    
    
    public static final String OPERATION_NAME = "evaluateAssetSelection";
    public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.QUERY;
    
    // optional operation alias
    private String alias;
    // pass input fields using setter methods or using builder 
    private final Map<String, Object> input = new LinkedHashMap<>();
    
    private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();
    
    
    public EvaluateAssetSelectionQueryRequest() {
    }
    
    public EvaluateAssetSelectionQueryRequest(String alias) {
        this.alias = alias;
    }
    
    public void setWarehouseUuid(String warehouseUuid) {
        input.put("warehouseUuid", warehouseUuid);
    }
    
    public void setAssetSelection(AssetSelectionInput assetSelection) {
        input.put("assetSelection", assetSelection);
    }
    
    public void setAssetSelectionLevel(AssetSelectionLevel assetSelectionLevel) {
        input.put("assetSelectionLevel", assetSelectionLevel);
    }
    
    public void setIncludeUnselected(Boolean includeUnselected) {
        input.put("includeUnselected", includeUnselected);
    }
    
    public void setFilterByDatabaseName(String filterByDatabaseName) {
        input.put("filterByDatabaseName", filterByDatabaseName);
    }
    
    public void setFilterBySchemaName(String filterBySchemaName) {
        input.put("filterBySchemaName", filterBySchemaName);
    }
    
    public void setDomainRestrictions(List<String> domainRestrictions) {
        input.put("domainRestrictions", domainRestrictions);
    }
    
    public void setSearch(String search) {
        input.put("search", search);
    }
    
    public void setRankByDatabaseSchema(String rankByDatabaseSchema) {
        input.put("rankByDatabaseSchema", rankByDatabaseSchema);
    }
    
    public void setSearchFullTableId(String searchFullTableId) {
        input.put("searchFullTableId", searchFullTableId);
    }
    
    public void setIsMonitored(Boolean isMonitored) {
        input.put("isMonitored", isMonitored);
    }
    
    public void setLimit(Integer limit) {
        input.put("limit", limit);
    }
    
    public void setOffset(Integer offset) {
        input.put("offset", offset);
    }
    
    @Override
    public GraphQLOperation getOperationType() {
        return OPERATION_TYPE;
    }
    
    @Override
    public String getOperationName() {
        return "evaluateAssetSelection";
    }
    
    @Override
    public String getAlias() {
        return alias != null ? alias : "evaluateAssetSelection";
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
    	private String warehouseUuid;
    	@lombok.Generated
    	private AssetSelectionInput assetSelection;
    	@lombok.Generated
    	private AssetSelectionLevel assetSelectionLevel;
    	@lombok.Generated
    	private Boolean includeUnselected;
    	@lombok.Generated
    	private String filterByDatabaseName;
    	@lombok.Generated
    	private String filterBySchemaName;
    	@lombok.Generated
    	private List<String> domainRestrictions;
    	@lombok.Generated
    	private String search;
    	@lombok.Generated
    	private String rankByDatabaseSchema;
    	@lombok.Generated
    	private String searchFullTableId;
    	@lombok.Generated
    	private Boolean isMonitored;
    	@lombok.Generated
    	private Integer limit = 100;
    	@lombok.Generated
    	private Integer offset = 0;
    	
    	@lombok.Generated
		public Builder alias(String alias) {
	        $alias = alias;
	        return this;
	    }
    	
        @lombok.Generated
        public Builder setWarehouseUuid(String warehouseUuid) {
            this.warehouseUuid = warehouseUuid;
            return this;
        }
        
        @lombok.Generated
        public Builder setAssetSelection(AssetSelectionInput assetSelection) {
            this.assetSelection = assetSelection;
            return this;
        }
        
        @lombok.Generated
        public Builder setAssetSelectionLevel(AssetSelectionLevel assetSelectionLevel) {
            this.assetSelectionLevel = assetSelectionLevel;
            return this;
        }
        
        @lombok.Generated
        public Builder setIncludeUnselected(Boolean includeUnselected) {
            this.includeUnselected = includeUnselected;
            return this;
        }
        
        @lombok.Generated
        public Builder setFilterByDatabaseName(String filterByDatabaseName) {
            this.filterByDatabaseName = filterByDatabaseName;
            return this;
        }
        
        @lombok.Generated
        public Builder setFilterBySchemaName(String filterBySchemaName) {
            this.filterBySchemaName = filterBySchemaName;
            return this;
        }
        
        @lombok.Generated
        public Builder setDomainRestrictions(List<String> domainRestrictions) {
            this.domainRestrictions = domainRestrictions;
            return this;
        }
        
        @lombok.Generated
        public Builder setSearch(String search) {
            this.search = search;
            return this;
        }
        
        @lombok.Generated
        public Builder setRankByDatabaseSchema(String rankByDatabaseSchema) {
            this.rankByDatabaseSchema = rankByDatabaseSchema;
            return this;
        }
        
        @lombok.Generated
        public Builder setSearchFullTableId(String searchFullTableId) {
            this.searchFullTableId = searchFullTableId;
            return this;
        }
        
        @lombok.Generated
        public Builder setIsMonitored(Boolean isMonitored) {
            this.isMonitored = isMonitored;
            return this;
        }
        
        @lombok.Generated
        public Builder setLimit(Integer limit) {
            this.limit = limit;
            return this;
        }
        
        @lombok.Generated
        public Builder setOffset(Integer offset) {
            this.offset = offset;
            return this;
        }
    
    	
    	@lombok.Generated
    	public EvaluateAssetSelectionQueryRequest build() {
    		EvaluateAssetSelectionQueryRequest obj = new EvaluateAssetSelectionQueryRequest($alias);
            obj.setWarehouseUuid(warehouseUuid);
            obj.setAssetSelection(assetSelection);
            obj.setAssetSelectionLevel(assetSelectionLevel);
            obj.setIncludeUnselected(includeUnselected);
            obj.setFilterByDatabaseName(filterByDatabaseName);
            obj.setFilterBySchemaName(filterBySchemaName);
            obj.setDomainRestrictions(domainRestrictions);
            obj.setSearch(search);
            obj.setRankByDatabaseSchema(rankByDatabaseSchema);
            obj.setSearchFullTableId(searchFullTableId);
            obj.setIsMonitored(isMonitored);
            obj.setLimit(limit);
            obj.setOffset(offset);
            return obj;
        }
    }
    
}
