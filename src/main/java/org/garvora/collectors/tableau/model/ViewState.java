package org.garvora.collectors.tableau.model;

/**
 * Whether a view is published on the site or only exists inside its workbook.
 */
public enum ViewState {
    Published,
    Unpublished
}
