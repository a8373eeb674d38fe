package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A global parameter resource of a factory (GET .../globalParameters): its properties map each
 * parameter name to {type, value}.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class GlobalParameter extends AbstractFactoryResource {

    private Map<String, ParameterSpecification> properties = new LinkedHashMap<>();

    @Override
    public FactoryResourceType getType() {
        return FactoryResourceType.GLOBAL_PARAMETER;
    }
}
