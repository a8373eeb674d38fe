package org.garvora.collectors.tableau.model;

/**
 * A Tableau object the collector catalogs: its IRI is the IRI base, the resource prefix, "-" and the id.
 */
public interface TableauObject {

    String getId();

    String getName();

    TableauResourceType getResourcePrefix();
}
