/*
 * Triples about one subject IRI are queued and written on emit, either into a Jena model's graph
 * or to a TripleSink. Setters and addToCatalog only append to a pending list; nothing reaches the
 * model until emit runs, and emit clears the list so later emits write only newer triples. The
 * protected check methods read pending values and, with a model, already written ones, so a
 * validate override can test values whether emitted or not.
 */
package org.garvora.generator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.NonNull;

import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTermEnum;
import org.garvora.KosTerms;
import org.garvora.sink.TripleSink;

/**
 * A generated ontology resource: it gathers the statements set on it and writes them to its Jena
 * model or triple sink when emitted.
 */
public interface KosStatefulResourceGenerator {

    /**
     * Adds a literal value of the property; a null value adds nothing.
     */
    KosStatefulResourceGenerator setLiteral(Property property, Object value);

    /**
     * Adds a reference to another resource (a generated resource, a Jena resource, an IRI string
     * or an enum term); a null reference adds nothing.
     */
    KosStatefulResourceGenerator setReference(Property property, Object reference);

    String getIri();

    Resource getWrappedResource();

    /**
     * Records this resource in the catalog, cataloged by the given collector.
     */
    KosStatefulResourceGenerator addToCatalog(Resource catalog, Resource collector);

    /**
     * Writes what was set since the last emit (and the resource's type, the first time).
     */
    KosStatefulResourceGenerator emit();

    KosStatefulResourceGenerator validate() throws KosValidationException;

    /**
     * Exactly one of model and sink is non-null, fixed by which public constructor ran; every
     * write path tests model first.
     */
    class Impl implements KosStatefulResourceGenerator {

        private final Model model;
        private final TripleSink sink;
        @Getter
        private final String iri;
        private final Node subject;
        /**
         * Triples not yet emitted, in the order they were set; duplicates are kept here.
         */
        private final List<Triple> pending = new ArrayList<>();

        public Impl(@NonNull Model model, @NonNull String iri, @NonNull Resource type) {
            this(model, null, iri, type);
        }

        public Impl(@NonNull TripleSink sink, @NonNull String iri, @NonNull Resource type) {
            this(null, sink, iri, type);
        }

        /**
         * The rdf:type triple is queued first, so the first emit writes the type and later emits
         * do not repeat it.
         */
        private Impl(Model model, TripleSink sink, String iri, Resource type) {
            this.model = model;
            this.sink = sink;
            this.iri = iri;
            this.subject = NodeFactory.createURI(iri);
            pending.add(Triple.create(subject, RDF.type.asNode(), type.asNode()));
        }

        @Override
        public KosStatefulResourceGenerator setLiteral(Property property, Object value) {
            if (value != null) {
                // A Jena Literal is kept as is; any other value goes through
                // ResourceFactory.createTypedLiteral, which picks the datatype from the Java
                // class, e.g. a String gives an xsd:string literal.
                Literal literal = value instanceof Literal l ? l : ResourceFactory.createTypedLiteral(value);
                pending.add(Triple.create(subject, property.asNode(), literal.asNode()));
            }
            return this;
        }

        @Override
        public KosStatefulResourceGenerator setReference(Property property, Object reference) {
            Node object = null;
            // Generators are tested before Jena resources, so an object that is both is referenced
            // by its getIri; anything unmatched is read as an IRI through toString.
            if (reference instanceof KosStatefulResourceGenerator generator) {
                object = NodeFactory.createURI(generator.getIri());
            } else if (reference instanceof KosTermEnum term) {
                object = term.getTerm().asNode();
            } else if (reference instanceof Resource resource) {
                object = resource.asNode();
            } else if (reference != null) {
                object = NodeFactory.createURI(reference.toString());
            }
            if (object != null) {
                pending.add(Triple.create(subject, property.asNode(), object));
            }
            return this;
        }

        @Override
        public Resource getWrappedResource() {
            // In sink mode there is no model, so the returned resource is not attached to any
            // model.
            return model != null ? model.createResource(iri) : ResourceFactory.createResource(iri);
        }

        @Override
        public KosStatefulResourceGenerator addToCatalog(@NonNull Resource catalog, @NonNull Resource collector) {
            // As in AbstractBaseKosCollector.addJenaResourceToCatalog, a resource gets one record.
            Node catalogs = KosTerms.catalogsResource.asNode();
            // A resource counts as cataloged if a catalogsResource triple pointing at it is
            // pending or, with a model, already in the graph; in sink mode emitted records are not
            // seen, since pending is cleared on emit.
            if (pending.stream().anyMatch(t -> t.getPredicate().equals(catalogs) && t.getObject().equals(subject))
                    || (model != null && model.getGraph().contains(Node.ANY, catalogs, subject))) {
                return this;
            }
            // The record is a fresh blank node; the four triples below link catalog, record,
            // resource and collector, and they are written at the next emit.
            Node record = NodeFactory.createBlankNode();
            pending.add(Triple.create(catalog.asNode(), KosTerms.hasRecord.asNode(), record));
            pending.add(Triple.create(record, RDF.type.asNode(), KosTerms.CatalogRecord.asNode()));
            pending.add(Triple.create(record, KosTerms.catalogsResource.asNode(), subject));
            pending.add(Triple.create(subject, KosCollectorsTerms.wasCatalogedBy.asNode(), collector.asNode()));
            return this;
        }

        @Override
        public KosStatefulResourceGenerator emit() {
            pending.forEach(triple -> {
                if (model != null) {
                    model.getGraph().add(triple);
                } else {
                    sink.add(triple);
                }
            });
            pending.clear();
            return this;
        }

        /**
         * The base accepts every resource; any checks belong to overrides built on the protected
         * check methods below.
         */
        @Override
        public KosStatefulResourceGenerator validate() throws KosValidationException {
            return this;
        }

        /**
         * Values of the property set on this resource, emitted or not.
         */
        private Set<Node> values(String propertyIri) {
            Node predicate = NodeFactory.createURI(propertyIri);
            Set<Node> values = new LinkedHashSet<>();
            pending.stream()
                    .filter(t -> t.getSubject().equals(subject) && t.getPredicate().equals(predicate))
                    .forEach(t -> values.add(t.getObject()));
            // Already emitted values are visible only with a model; in sink mode only pending
            // values count. The LinkedHashSet makes a value set twice count once.
            if (model != null) {
                model.getGraph().find(subject, predicate, Node.ANY).forEachRemaining(t -> values.add(t.getObject()));
            }
            return values;
        }

        /**
         * A literal must carry the expected datatype (a plain string counts as xsd:string); a
         * property whose range is a class takes resources, not literals.
         */
        protected boolean checkDatatype(String propertyIri, String datatypeIri, List<String> errors) {
            // XSDDatatype.XSD lacks the trailing "#", hence the append; rdf:langString is treated
            // as a literal datatype too, and any other IRI is taken as a class.
            boolean xsd = datatypeIri.startsWith(XSDDatatype.XSD + "#") || datatypeIri.equals(RDF.langString.getURI());
            for (Node value : values(propertyIri)) {
                // For xsd:string a language-tagged literal also passes. Example: when xsd:int is
                // expected, a literal "5" typed xsd:string fails; for a class range, any literal
                // fails and any IRI or blank node passes.
                boolean ok = xsd
                        ? value.isLiteral() && (datatypeIri.equals(value.getLiteralDatatypeURI())
                                || (datatypeIri.equals(XSDDatatype.XSDstring.getURI()) && !value.getLiteralLanguage().isEmpty()))
                        : !value.isLiteral();
                if (!ok) {
                    errors.add("%s of %s: %s is not of type %s".formatted(propertyIri, iri, value, datatypeIri));
                    // Stops at the first bad value, so at most one error is added per property.
                    return false;
                }
            }
            return true;
        }

        protected boolean checkMaxCardinality(String propertyIri, int max, List<String> errors) {
            // Distinct values are counted: with max 1, values "a" and "b" give 2 and fail, while
            // "a" set twice counts as 1 and passes.
            int count = values(propertyIri).size();
            if (count > max) {
                errors.add("%s of %s has %d values, at most %d allowed".formatted(propertyIri, iri, count, max));
                return false;
            }
            return true;
        }

        protected boolean checkMinCardinality(String propertyIri, int min, List<String> errors) {
            int count = values(propertyIri).size();
            // With min 1, a property never set and absent from the model gives 0 and fails.
            if (count < min) {
                errors.add("%s of %s has %d values, at least %d required".formatted(propertyIri, iri, count, min));
                return false;
            }
            return true;
        }
    }
}
