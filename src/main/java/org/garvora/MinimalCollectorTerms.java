/*
 * Defines the demo ontology's classes and properties as model-independent Jena terms. Each IRI is
 * NS followed by the field's name.
 */
package org.garvora;

import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * Vocabulary terms of the minimal demo collector ontology that the org.garvora.minimal classes use.
 */
public class MinimalCollectorTerms {

    public static final String NS = "https://open-kos.org/ext/kos-minimal/";

    /**
     * Classes for the demo database, its connection info, and its schemas and tables.
     */
    public static final Resource DemoDatabase = ResourceFactory.createResource(NS + "DemoDatabase");
    public static final Resource DemoDatabaseConnectionInfo = ResourceFactory.createResource(NS + "DemoDatabaseConnectionInfo");
    public static final Resource DemoSchema = ResourceFactory.createResource(NS + "DemoSchema");
    public static final Resource DemoTable = ResourceFactory.createResource(NS + "DemoTable");

    /**
     * Because every IRI is NS plus the local name, databasePort, for example, becomes NS followed
     * by "databasePort"; renaming a field's string changes its IRI.
     */
    public static final Property databaseName = ResourceFactory.createProperty(NS + "databaseName");
    public static final Property databasePort = ResourceFactory.createProperty(NS + "databasePort");
    public static final Property databaseServer = ResourceFactory.createProperty(NS + "databaseServer");
    public static final Property hasDemoConnectionInfo = ResourceFactory.createProperty(NS + "hasDemoConnectionInfo");
    public static final Property hasDemoSchema = ResourceFactory.createProperty(NS + "hasDemoSchema");
    public static final Property hasDemoTable = ResourceFactory.createProperty(NS + "hasDemoTable");
}
