/*
 * Defines the Marquez extension vocabulary as model-independent Jena terms, plus a generator that
 * turns IRI parameters into typed entity wrappers. A caller obtains a generator from
 * statefulGenerator with a target model and an IRI base. Each generate method asks the supplied
 * mint to coin an IRI from that base and the parameters, then builds the matching implementation
 * bound to the same model. The generator keeps only those two final values, so all entities it
 * creates share one model and one base.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.marquez.MarquezDataset;
import org.garvora.marquez.MarquezDatasetImpl;
import org.garvora.marquez.MarquezDatasetIriParameters;
import org.garvora.marquez.MarquezDatasetMint;
import org.garvora.marquez.MarquezJob;
import org.garvora.marquez.MarquezJobImpl;
import org.garvora.marquez.MarquezJobIriParameters;
import org.garvora.marquez.MarquezJobMint;
import org.garvora.marquez.MarquezJobRun;
import org.garvora.marquez.MarquezJobRunImpl;
import org.garvora.marquez.MarquezJobRunIriParameters;
import org.garvora.marquez.MarquezJobRunMint;

/**
 * Vocabulary constants for the kos-marquez namespace, and a generator that coins IRIs through the
 * Marquez mints and wraps them in Marquez entity objects.
 */
public class MarquezKosTerms {

	public static final String NS = "https://open-kos.org/ext/kos-marquez/";

	/**
	 * Guava's builder keeps insertion order and rejects a repeated prefix when build runs.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-marquez", NS)
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	public static final org.apache.jena.rdf.model.Resource MarquezDataset = ResourceFactory.createResource(NS + "MarquezDataset");
	public static final org.apache.jena.rdf.model.Resource MarquezJob = ResourceFactory.createResource(NS + "MarquezJob");
	public static final org.apache.jena.rdf.model.Resource MarquezJobRun = ResourceFactory.createResource(NS + "MarquezJobRun");

	public static final org.apache.jena.rdf.model.Property abstracts = ResourceFactory.createProperty(NS + "abstracts");
	public static final org.apache.jena.rdf.model.Property hasInput = ResourceFactory.createProperty(NS + "hasInput");
	public static final org.apache.jena.rdf.model.Property hasLatestRun = ResourceFactory.createProperty(NS + "hasLatestRun");
	public static final org.apache.jena.rdf.model.Property hasOutput = ResourceFactory.createProperty(NS + "hasOutput");
	public static final org.apache.jena.rdf.model.Property createdAt = ResourceFactory.createProperty(NS + "createdAt");
	public static final org.apache.jena.rdf.model.Property datasetType = ResourceFactory.createProperty(NS + "datasetType");
	public static final org.apache.jena.rdf.model.Property jobRunState = ResourceFactory.createProperty(NS + "jobRunState");
	public static final org.apache.jena.rdf.model.Property namespace = ResourceFactory.createProperty(NS + "namespace");
	public static final org.apache.jena.rdf.model.Property sqlQuery = ResourceFactory.createProperty(NS + "sqlQuery");
	public static final org.apache.jena.rdf.model.Property updatedAt = ResourceFactory.createProperty(NS + "updatedAt");

	/**
	 * The only way to obtain a generator outside this package, since the constructor is
	 * package-private.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	/**
	 * Builds its wrappers on the model; every IRI comes from the mint handed in (or the default
	 * mint), with this generator's IRI base.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * Set once in the constructor. Every wrapper this generator builds is attached to this
		 * model.
		 */
		private final Model model;
		private final String iriBase;

		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.iriBase = iriBase;
		}

		/**
		 * The IRI is coined before the wrapper is built, so if the mint throws, no wrapper is
		 * created. The job and job-run methods below follow the same order.
		 */
		public MarquezDataset generateMarquezDataset(MarquezDatasetIriParameters parameters, MarquezDatasetMint mint) {
			return new MarquezDatasetImpl(model, mint.coinIri(iriBase, parameters));
		}

		public MarquezJob generateMarquezJob(MarquezJobIriParameters parameters, MarquezJobMint mint) {
			return new MarquezJobImpl(model, mint.coinIri(iriBase, parameters));
		}

		public MarquezJobRun generateMarquezJobRun(MarquezJobRunIriParameters parameters, MarquezJobRunMint mint) {
			return new MarquezJobRunImpl(model, mint.coinIri(iriBase, parameters));
		}

		/**
		 * The same IRI as the default mint coins for the run id.
		 */
		public MarquezJobRun generateMarquezJobRun(String context, String subcontext, String id) {
			// Builds parameters with only context, subcontext and id set and creates a new
			// MarquezJobRunMint on each call. It then delegates to the overload above, so the IRI
			// base is still this generator's.
			return generateMarquezJobRun(MarquezJobRunIriParameters.builder().context(context).subcontext(subcontext).id(id).build(),
					new MarquezJobRunMint());
		}
	}
}
