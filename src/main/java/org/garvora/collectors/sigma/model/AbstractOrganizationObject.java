package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * An entry of a Sigma list response. CustomSigmaObjectDeserializer picks the subclass from the id
 * field the entry has; the audit fields are common to all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
@Setter
public abstract class AbstractOrganizationObject {
    private String createdBy;
    private ZonedDateTime createdAt;
    private String updatedBy;
    private ZonedDateTime updatedAt;
}
