package org.garvora.collectors.sigma.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The SQL an element of a workbook runs, from workbooks/{id}/queries.
 */
@Getter
@Setter
public class ElementQuery extends AbstractOrganizationObject {
    private String elementId;
    private String sql;
    private String error;
}
