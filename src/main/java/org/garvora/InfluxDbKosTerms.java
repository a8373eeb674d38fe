/*
 * Declares the kos-influxdb vocabulary as model-free Jena resources and properties, each built
 * from NS, plus two run-state enums that have no constants. Unlike the BigQuery and Kafka term
 * classes, it has no prefix map and no generator.
 */
package org.garvora;

import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;

/**
 * Vocabulary terms of the kos-influxdb namespace that the influxdb ontology classes use.
 */
public class InfluxDbKosTerms {

    /**
     * Each term's IRI is this namespace plus the field name, e.g. NS followed by cron.
     */
    public static final String NS = "https://open-kos.org/ext/kos-influxdb/";

    /**
     * Three class terms, created without a model so they can be shared across models.
     */
    public static final Resource InfluxDBMeasurementSchema = ResourceFactory.createResource(NS + "InfluxDBMeasurementSchema");
    public static final Resource InfluxDBOrganization = ResourceFactory.createResource(NS + "InfluxDBOrganization");
    public static final Resource InfluxDBResource = ResourceFactory.createResource(NS + "InfluxDBResource");

    public static final Property cron = ResourceFactory.createProperty(NS + "cron");
    public static final Property every = ResourceFactory.createProperty(NS + "every");
    public static final Property flux = ResourceFactory.createProperty(NS + "flux");
    public static final Property hasLabel = ResourceFactory.createProperty(NS + "hasLabel");
    public static final Property hasLastRunStatus = ResourceFactory.createProperty(NS + "hasLastRunStatus");
    public static final Property hasMeasurementColumn = ResourceFactory.createProperty(NS + "hasMeasurementColumn");
    public static final Property hasTaskStatus = ResourceFactory.createProperty(NS + "hasTaskStatus");
    public static final Property inOrganization = ResourceFactory.createProperty(NS + "inOrganization");
    public static final Property lastRunError = ResourceFactory.createProperty(NS + "lastRunError");
    public static final Property latestCompleted = ResourceFactory.createProperty(NS + "latestCompleted");
    public static final Property offset = ResourceFactory.createProperty(NS + "offset");
    /**
     * This property is NS followed by type, distinct from rdf:type; using it where rdf:type is
     * meant would write a different predicate.
     */
    public static final Property type = ResourceFactory.createProperty(NS + "type");

    /**
     * Run states of a task; nothing sets one yet, so it has no constants.
     */
    public enum InfluxDBTaskRunStatusEnum implements KosTermEnum {
        /**
         * An empty constant list, so the enum has no instances and getTerm can never run on one.
         */
        ;

        @Override
        public Resource getTerm() {
            return null;
        }
    }

    /**
     * States of a task; nothing sets one yet, so it has no constants.
     */
    public enum InfluxDBTaskStatusEnum implements KosTermEnum {
        ;

        @Override
        public Resource getTerm() {
            // Any constant added here would inherit this null term unless it overrode getTerm.
            return null;
        }
    }
}
