/*
 * Constant Jena terms for PROV-O classes and properties, built with ResourceFactory so they belong
 * to no model and can be used with any.
 */
package org.garvora.external_ontologies;

import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * Terms of the W3C provenance ontology (PROV-O) used in catalogs.
 */
public final class PROV {

    /**
     * The namespace ends in "#", so each term IRI is the namespace plus the local name, e.g. NS +
     * "wasGeneratedBy".
     */
    public static final String NS = "http://www.w3.org/ns/prov#";

    public static final Resource Activity = ResourceFactory.createResource(NS + "Activity");
    public static final Resource Entity = ResourceFactory.createResource(NS + "Entity");
    public static final Resource Agent = ResourceFactory.createResource(NS + "Agent");
    public static final Resource SoftwareAgent = ResourceFactory.createResource(NS + "SoftwareAgent");

    public static final Property actedOnBehalfOf = ResourceFactory.createProperty(NS + "actedOnBehalfOf");
    public static final Property endedAtTime = ResourceFactory.createProperty(NS + "endedAtTime");
    public static final Property entity = ResourceFactory.createProperty(NS + "entity");
    public static final Property hadActivity = ResourceFactory.createProperty(NS + "hadActivity");
    public static final Property qualifiedDerivation = ResourceFactory.createProperty(NS + "qualifiedDerivation");
    public static final Property startedAtTime = ResourceFactory.createProperty(NS + "startedAtTime");
    public static final Property wasAssociatedWith = ResourceFactory.createProperty(NS + "wasAssociatedWith");
    public static final Property wasDerivedFrom = ResourceFactory.createProperty(NS + "wasDerivedFrom");
    /**
     * TxnCatalogingEventReporter follows this property from a catalog to the execution that
     * receives its messages.
     */
    public static final Property wasGeneratedBy = ResourceFactory.createProperty(NS + "wasGeneratedBy");
    public static final Property wasInfluencedBy = ResourceFactory.createProperty(NS + "wasInfluencedBy");
    public static final Property wasStartedBy = ResourceFactory.createProperty(NS + "wasStartedBy");

    /**
     * Private constructor: the class holds only constants and cannot be instantiated from outside.
     */
    private PROV() {
    }
}
