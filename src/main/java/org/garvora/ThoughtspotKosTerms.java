/*
 * Defines the kos-thoughtspot vocabulary as Jena resources and properties, plus a generator that
 * maps a ThoughtSpot object id to an IRI and a typed wrapper. A caller gets a StatefulGenerator
 * from a statefulGenerator factory, passing a Model or a TripleSink and an IRI base. Each coin
 * method passes that base, a fixed kind string and the id to the inherited coinIriFromHash. The
 * matching generate method wraps the result in an Impl bound to the model, or to the sink when
 * there is no model.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.thoughtspot.ThoughtspotAnswer;
import org.garvora.thoughtspot.ThoughtspotAnswerImpl;
import org.garvora.thoughtspot.ThoughtspotFormula;
import org.garvora.thoughtspot.ThoughtspotFormulaImpl;
import org.garvora.thoughtspot.ThoughtspotLiveboard;
import org.garvora.thoughtspot.ThoughtspotLiveboardImpl;
import org.garvora.thoughtspot.ThoughtspotLogicalColumn;
import org.garvora.thoughtspot.ThoughtspotLogicalColumnImpl;
import org.garvora.thoughtspot.ThoughtspotLogicalTable;
import org.garvora.thoughtspot.ThoughtspotLogicalTableImpl;
import org.garvora.thoughtspot.ThoughtspotTag;
import org.garvora.thoughtspot.ThoughtspotTagImpl;
import org.garvora.thoughtspot.ThoughtspotWorksheet;
import org.garvora.thoughtspot.ThoughtspotWorksheetImpl;
import org.garvora.sink.TripleSink;

/**
 * Vocabulary constants for the kos-thoughtspot namespace, and a generator that coins IRIs from
 * ThoughtSpot object ids and wraps them in ThoughtSpot entity objects.
 */
public class ThoughtspotKosTerms {

	/**
	 * Base for all seven classes and six properties below, each local name matching its field
	 * name.
	 */
	public static final String NS = "https://open-kos.org/ext/kos-thoughtspot/";

	/**
	 * Same prefix set as SsisKosTerms apart from the kos-thoughtspot entry; a duplicate key would
	 * make build() throw during class initialisation.
	 */
	public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
	.put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
	.put("kos-thoughtspot", NS)
	.put("xsd", "http://www.w3.org/2001/XMLSchema#")
	.put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
	.put("prov", "http://www.w3.org/ns/prov#")
	.put("kos", "https://open-kos.org/schema/")
	.build();

	/**
	 * Class IRIs, one per generate method. Field names equal the imported interface names, and in
	 * expressions the field is chosen over the type.
	 */
	public static final org.apache.jena.rdf.model.Resource ThoughtspotAnswer = ResourceFactory.createResource(NS + "ThoughtspotAnswer");
	public static final org.apache.jena.rdf.model.Resource ThoughtspotFormula = ResourceFactory.createResource(NS + "ThoughtspotFormula");
	public static final org.apache.jena.rdf.model.Resource ThoughtspotLiveboard = ResourceFactory.createResource(NS + "ThoughtspotLiveboard");
	public static final org.apache.jena.rdf.model.Resource ThoughtspotLogicalColumn = ResourceFactory.createResource(NS + "ThoughtspotLogicalColumn");
	public static final org.apache.jena.rdf.model.Resource ThoughtspotLogicalTable = ResourceFactory.createResource(NS + "ThoughtspotLogicalTable");
	public static final org.apache.jena.rdf.model.Resource ThoughtspotTag = ResourceFactory.createResource(NS + "ThoughtspotTag");
	public static final org.apache.jena.rdf.model.Resource ThoughtspotWorksheet = ResourceFactory.createResource(NS + "ThoughtspotWorksheet");

	public static final org.apache.jena.rdf.model.Property hasThoughtspotTag = ResourceFactory.createProperty(NS + "hasThoughtspotTag");
	public static final org.apache.jena.rdf.model.Property implementedAs = ResourceFactory.createProperty(NS + "implementedAs");
	public static final org.apache.jena.rdf.model.Property formulaText = ResourceFactory.createProperty(NS + "formulaText");
	public static final org.apache.jena.rdf.model.Property isPrimaryKey = ResourceFactory.createProperty(NS + "isPrimaryKey");
	public static final org.apache.jena.rdf.model.Property sqlQuery = ResourceFactory.createProperty(NS + "sqlQuery");
	public static final org.apache.jena.rdf.model.Property taggedCount = ResourceFactory.createProperty(NS + "taggedCount");

	/**
	 * As with the sink overload, a bare null first argument is ambiguous between the two overloads
	 * and does not compile.
	 */
	public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
		return new StatefulGenerator(model, iriBase);
	}

	public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
		return new StatefulGenerator(sink, iriBase);
	}

	/**
	 * Builds its wrappers on the model when it has one, otherwise on the sink. ThoughtSpot ids
	 * (GUIDs) are unique within an instance, so an IRI is coined from the kind and the id alone.
	 */
	public static class StatefulGenerator extends KosOntologyGeneratorBase {

		/**
		 * The Model constructor sets model and nulls sink, the sink constructor does the reverse,
		 * and the generate methods test model alone.
		 */
		private final Model model;
		private final TripleSink sink;
		/**
		 * First argument of every coinIriFromHash call, passed unchanged.
		 */
		private final String iriBase;

		StatefulGenerator(Model model, String iriBase) {
			this.model = model;
			this.sink = null;
			this.iriBase = iriBase;
		}

		StatefulGenerator(TripleSink sink, String iriBase) {
			this.model = null;
			this.sink = sink;
			this.iriBase = iriBase;
		}

		/**
		 * The kind string is the only input that differs between kinds, so objects of different
		 * kinds with the same id reach coinIriFromHash with different arguments. Editing it
		 * changes the IRI produced for every answer.
		 */
		public String coinThoughtspotAnswerIri(String id) {
			return coinIriFromHash(iriBase, "thoughtspot-answer", id);
		}

		/**
		 * Coins once per call inside the chosen branch, so both targets get the same id-derived
		 * IRI.
		 */
		public ThoughtspotAnswer generateThoughtspotAnswer(String id) {
			return model != null
				? new ThoughtspotAnswerImpl(model, coinThoughtspotAnswerIri(id))
				: new ThoughtspotAnswerImpl(sink, coinThoughtspotAnswerIri(id));
		}

		/**
		 * Each kind string is the class name in lowercase hyphenated form, here
		 * thoughtspot-formula.
		 */
		public String coinThoughtspotFormulaIri(String id) {
			return coinIriFromHash(iriBase, "thoughtspot-formula", id);
		}

		public ThoughtspotFormula generateThoughtspotFormula(String id) {
			return model != null
				? new ThoughtspotFormulaImpl(model, coinThoughtspotFormulaIri(id))
				: new ThoughtspotFormulaImpl(sink, coinThoughtspotFormulaIri(id));
		}

		/**
		 * A null id is passed through to coinIriFromHash unchecked.
		 */
		public String coinThoughtspotLiveboardIri(String id) {
			return coinIriFromHash(iriBase, "thoughtspot-liveboard", id);
		}

		public ThoughtspotLiveboard generateThoughtspotLiveboard(String id) {
			return model != null
				? new ThoughtspotLiveboardImpl(model, coinThoughtspotLiveboardIri(id))
				: new ThoughtspotLiveboardImpl(sink, coinThoughtspotLiveboardIri(id));
		}

		/**
		 * The two-word kind becomes thoughtspot-logical-column, keeping columns apart from logical
		 * tables.
		 */
		public String coinThoughtspotLogicalColumnIri(String id) {
			return coinIriFromHash(iriBase, "thoughtspot-logical-column", id);
		}

		public ThoughtspotLogicalColumn generateThoughtspotLogicalColumn(String id) {
			return model != null
				? new ThoughtspotLogicalColumnImpl(model, coinThoughtspotLogicalColumnIri(id))
				: new ThoughtspotLogicalColumnImpl(sink, coinThoughtspotLogicalColumnIri(id));
		}

		/**
		 * The matching kind string for tables is thoughtspot-logical-table.
		 */
		public String coinThoughtspotLogicalTableIri(String id) {
			return coinIriFromHash(iriBase, "thoughtspot-logical-table", id);
		}

		public ThoughtspotLogicalTable generateThoughtspotLogicalTable(String id) {
			return model != null
				? new ThoughtspotLogicalTableImpl(model, coinThoughtspotLogicalTableIri(id))
				: new ThoughtspotLogicalTableImpl(sink, coinThoughtspotLogicalTableIri(id));
		}

		/**
		 * Tag IRIs depend only on iriBase and the tag id.
		 */
		public String coinThoughtspotTagIri(String id) {
			return coinIriFromHash(iriBase, "thoughtspot-tag", id);
		}

		public ThoughtspotTag generateThoughtspotTag(String id) {
			return model != null
				? new ThoughtspotTagImpl(model, coinThoughtspotTagIri(id))
				: new ThoughtspotTagImpl(sink, coinThoughtspotTagIri(id));
		}

		/**
		 * The worksheet kind string follows the same naming pattern as the other six.
		 */
		public String coinThoughtspotWorksheetIri(String id) {
			return coinIriFromHash(iriBase, "thoughtspot-worksheet", id);
		}

		/**
		 * Returns a new wrapper on each call; repeated calls with one id share only the coined
		 * IRI.
		 */
		public ThoughtspotWorksheet generateThoughtspotWorksheet(String id) {
			return model != null
				? new ThoughtspotWorksheetImpl(model, coinThoughtspotWorksheetIri(id))
				: new ThoughtspotWorksheetImpl(sink, coinThoughtspotWorksheetIri(id));
		}
	}
}
