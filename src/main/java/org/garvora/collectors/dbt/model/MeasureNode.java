/*
 * Jackson-bound measure of a semantic model that drops unknown JSON keys; getAggResource turns the
 * raw agg string into an RDF term through the aggregation enum.
 */
package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DbtKosTerms.DbtMeasureAggregationEnum;

/**
 * A measure of a semantic model.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MeasureNode {
    private String name;
    private String description;
    private String expr;
    private String agg;
    @JsonProperty("agg_time_dimension")
    private String aggregationTimeDimension;

    public Resource getAggResource() {
        // Upper-casing with the root locale makes "sum" and "Sum" look up the same way whatever
        // the default locale is; a null agg, or a lookup that yields null, gives a null resource
        // instead of throwing.
        DbtMeasureAggregationEnum value = agg == null ? null : DbtMeasureAggregationEnum.lookup(agg.toUpperCase(Locale.ROOT));
        return value == null ? null : value.getTerm();
    }
}
