/*
 * One page of a list response whose entries are read as organization objects.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import lombok.Data;

/**
 * One page of a Sigma list response: {entries: [...], nextPage}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class OrganizationObjectCatalog {
    /**
     * The element type is abstract, so Jackson cannot build an entry without this custom
     * deserializer.
     */
    @JsonDeserialize(using = CustomSigmaObjectDeserializer.class)
    private List<AbstractOrganizationObject> entries;
    private String nextPage;
}
