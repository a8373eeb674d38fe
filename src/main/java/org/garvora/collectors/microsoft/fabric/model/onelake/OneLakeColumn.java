/*
 * Maps one column's metadata from a snake_case JSON payload via Jackson, skipping unknown keys,
 * while Lombok @Data generates accessors, equals and hashCode.
 */
package org.garvora.collectors.microsoft.fabric.model.onelake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class OneLakeColumn {
    private String name;
    
    @JsonProperty("type_text")
    private String typeText;
    
    @JsonProperty("type_name")
    private String typeName;
    
    /**
     * Wrapper types keep absent numeric or boolean fields null rather than 0 or false.
     */
    @JsonProperty("type_precision")
    private Integer typePrecision;
    
    @JsonProperty("type_scale")
    private Integer typeScale;
    
    private Integer position;
    
    private Boolean nullable;
    
    @JsonProperty("partition_index")
    private Integer partitionIndex;
    
    private String comment;
}
