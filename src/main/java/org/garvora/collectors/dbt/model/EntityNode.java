/*
 * Jackson-bound entity of a semantic model; getTypeResource upper-cases the type, so "primary" is
 * looked up as PRIMARY, and it returns null when the type is null or the lookup finds nothing.
 */
package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Locale;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DbtKosTerms.DbtEntityTypeEnum;

/**
 * An entity of a semantic model.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntityNode {
    private String name;
    private String description;
    private String expr;
    private String type;

    public Resource getTypeResource() {
        DbtEntityTypeEnum value = type == null ? null : DbtEntityTypeEnum.lookup(type.toUpperCase(Locale.ROOT));
        return value == null ? null : value.getTerm();
    }
}
