package org.garvora.collectors.databricks.model.job.task;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.JsonNode;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.DatabricksTaskLibraryTypeEnum;

/**
 * A library of a task: one key naming its kind and the file or package, e.g. {"jar": "dbfs:/a.jar"}
 * or {"pypi": {"package": "requests"}} or {"maven": {"coordinates": "g:a:v"}}.
 */
@Data
@NoArgsConstructor
public class TaskLibrary {

    private Resource resourceType;
    private String details;

    @JsonAnySetter
    public void setLibrary(String kind, JsonNode value) {
        DatabricksTaskLibraryTypeEnum type = DatabricksTaskLibraryTypeEnum.lookup(kind);
        if (type != null) {
            resourceType = type.getTerm();
            details = value.isObject() ? value.path(value.has("coordinates") ? "coordinates" : "package").asText(null) : value.asText();
        }
    }
}
