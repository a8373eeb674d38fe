/*
 * Jackson-bound view of one manifest.json resource. A single class serves every resource kind, so
 * each node fills only the fields its kind carries and leaves the rest null or empty.
 * getTypeResource maps resource_type to a dbt vocabulary class, getMetricTypeResource maps a
 * metric's type through the metric type enum, and Config holds the node's config block.
 */
package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DbtKosTerms;
import org.garvora.DbtKosTerms.DbtMetricTypeEnum;

/**
 * A resource of manifest.json: model, seed, snapshot, source, test, analysis, metric or semantic model.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ManifestNode {
    /**
     * Keys are lower-case resource_type values; the lookup is case-sensitive, so any other
     * spelling gives null.
     */
    private static final Map<String, Resource> TYPES = Map.of(
            "model", DbtKosTerms.DbtModel, "seed", DbtKosTerms.DbtSeed, "snapshot", DbtKosTerms.DbtSnapshot,
            "source", DbtKosTerms.DbtSource, "test", DbtKosTerms.DbtTest, "analysis", DbtKosTerms.DbtAnalysis,
            "metric", DbtKosTerms.DbtMetric, "semantic_model", DbtKosTerms.DbtSemanticModel);

    @JsonProperty("unique_id")
    private String uniqueId;
    private String name;
    @JsonProperty("resource_type")
    private String resourceType;
    @JsonProperty("package_name")
    private String packageName;
    @JsonProperty("root_path")
    private String rootPath;
    private String path;
    @JsonProperty("original_file_path")
    private String originalFilePath;
    private String alias;
    /**
     * Both key names bind, each to its own field, as do raw_sql and raw_code; each field stays
     * null when its key is absent.
     */
    @JsonProperty("compiled_sql")
    private String compiledSql;
    @JsonProperty("compiled_code")
    private String compiledCode;
    @JsonProperty("injected_sql")
    private String injectedSql;
    @JsonProperty("raw_sql")
    private String rawSql;
    @JsonProperty("raw_code")
    private String rawCode;
    private String language;
    @JsonProperty("source_name")
    private String sourceName;
    private String description;
    private String database;
    private String schema;
    private String type;
    @JsonProperty("primary_entity")
    private String primaryEntity;
    private Config config;
    private String[] tags;
    /**
     * Unlike columns, these maps have no initializer, so they stay null rather than empty when the
     * key is absent.
     */
    @JsonProperty("meta")
    private Map<String, String> nodeMeta;
    @JsonProperty("source_meta")
    private Map<String, String> tableMeta;
    @JsonProperty("test_metadata")
    private TestMetadata testMetadata;
    private Map<String, ColumnNode> columns = new LinkedHashMap<>();
    /**
     * The sets rely on the Lombok-generated equals and hashCode, so two entries with equal fields
     * collapse into one.
     */
    private Set<DimensionNode> dimensions = new LinkedHashSet<>();
    private Set<EntityNode> entities = new LinkedHashSet<>();
    private Set<MeasureNode> measures = new LinkedHashSet<>();

    /**
     * The dbt class of the resource type, or null for a type that is not cataloged.
     */
    public Resource getTypeResource() {
        return resourceType == null ? null : TYPES.get(resourceType);
    }

    public Resource getMetricTypeResource() {
        // Upper-cases type before the lookup, so "simple" is looked up as SIMPLE; a null type or a
        // lookup returning null gives null.
        DbtMetricTypeEnum value = type == null ? null : DbtMetricTypeEnum.lookup(type.toUpperCase(Locale.ROOT));
        return value == null ? null : value.getTerm();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Config {
        private String materialized;
        private Boolean enabled;
        private String database;
        private String schema;
    }
}
