/*
 * Holds one page of a workbook, with its hidden flag and the elements placed on it.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WorkbookPage extends AbstractOrganizationObject {
    private String pageId;
    private String name;
    /**
     * Binds the JSON key isHidden; a missing key means not hidden.
     */
    @JsonProperty("isHidden")
    private boolean hidden;
    /** Filled by SigmaApi from workbooks/{id}/pages/{pageId}/elements. */
    private List<WorkbookElement> elements;
}
