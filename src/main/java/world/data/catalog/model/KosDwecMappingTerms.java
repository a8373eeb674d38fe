/*
 * Defines Jena RDF properties in the open-kos schema namespace that link catalog entries to direct
 * and inverse mappings.
 */
package world.data.catalog.model;

import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.ResourceFactory;

public class KosDwecMappingTerms {

	// KOS Repository
	public static final String NS = "https://open-kos.org/schema/#";
	/**
	 * Both properties are built once at class load from NS plus a local name.
	 */
	public static final Property field_dwecDirectMapping = ResourceFactory.createProperty(NS, "field_dwecDirectMapping");
	public static final Property field_dwecInverseMapping = ResourceFactory.createProperty(NS, "field_dwecInverseMapping");
}
