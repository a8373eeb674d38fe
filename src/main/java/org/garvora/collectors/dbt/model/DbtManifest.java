package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;

/**
 * manifest.json: the project metadata, every resource of the project and the parent map.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DbtManifest {
    private Metadata metadata;
    private Map<String, ManifestNode> nodes = new LinkedHashMap<>();
    private Map<String, ManifestNode> sources = new LinkedHashMap<>();
    private Map<String, ManifestNode> metrics = new LinkedHashMap<>();
    @JsonProperty("semantic_models")
    private Map<String, ManifestNode> semanticModels = new LinkedHashMap<>();
    @JsonProperty("parent_map")
    private Map<String, String[]> parentMap = new LinkedHashMap<>();

    /**
     * Nodes, sources, metrics and semantic models by unique id.
     */
    public Map<String, ManifestNode> getAllObjects() {
        Map<String, ManifestNode> all = new LinkedHashMap<>(nodes);
        all.putAll(sources);
        all.putAll(metrics);
        all.putAll(semanticModels);
        return all;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Metadata {
        @JsonProperty("project_id")
        private String projectId;
        @JsonProperty("dbt_version")
        private String dbtProductVersion;
        @JsonProperty("adapter_type")
        private String adapterType;

        /**
         * The database type of the adapter, or null for an adapter that names no known type.
         */
        public Resource getAdapterTypeResource() {
            DatabaseTypeUtil.DatabaseTypeInfo info = adapterType == null ? null : DbtProfile.getDatabaseTypeInfo(adapterType);
            return info == null ? null : info.getDatabaseTypeResource();
        }
    }
}
