package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * Site read from the REST API (and the site of a sign-in).
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class Site extends LegacyIdentifiableObject {

    private String contentUrl;

    /**
     * The name, else the content URL; the default site has neither and shows as "Default".
     */
    public String getDisplayName() {
        if (StringUtils.isNotBlank(getName())) {
            return getName();
        }
        return StringUtils.isNotBlank(contentUrl) ? contentUrl : "Default";
    }
}
