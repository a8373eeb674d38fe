/*
 * Declares the accessors shared by catalog resource types: id, name, description, path, type,
 * size, audit fields, hidden flag and content type. Subclasses decide where the values are stored.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractSsrsCommonResource {
    public abstract String getId();

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getPath();

    public abstract CatalogItemType getType();

    public abstract int getSize();

    public abstract String getModifiedBy();

    public abstract String getModifiedDate();

    public abstract String getCreatedBy();

    public abstract String getCreatedDate();

    public abstract boolean isHidden();

    public abstract String getContentType();

}
