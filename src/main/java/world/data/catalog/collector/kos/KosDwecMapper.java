package world.data.catalog.collector.kos;

import com.google.common.io.Closer;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.ontology.OntModel;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParserBuilder;
import org.apache.jena.vocabulary.DCAT;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosTerms;
import org.garvora.command.GraphStorageMode;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.RdfUtil;

import world.data.catalog.model.KosDwecMappingTerms;

/**
 * KosDwecMapper - Map between KOS and DWEC vocabularies using the direct and inverse mappings
 * declared in the KOS-DWEC mapping file.
 */
@Slf4j
public class KosDwecMapper {

    /**
     * One static model holds both the KOS ontology and the mapping statements. Its prefixes are
     * copied into every output model.
     */
    private static final OntModel KOS_ONTOLOGY = ModelFactory.createOntologyModel();

    /**
     * DIRECT_MAPPINGS Map from KOS term to DWEC term, loaded from the dwecDirectMapping statements.
     * Subjects, predicates and objects of a KOS triple are replaced by their mapped term when one exists.
     */
    private final static Map<Node, Node> DIRECT_MAPPINGS = new HashMap<>();

    /**
     * INVERSE_MAPPINGS Map from KOS predicate to DWEC predicate for inverse links, loaded from the
     * dwecInverseMapping statements.
     * For a KOS triple:
     * <child kosPredicate parent>
     *
     * We will add the DWEC triple:
     * <parent dwecPredicate child>
     */
    private final static Map<Node, Node> INVERSE_MAPPINGS = new HashMap<>();

    static {
        // Any failure while loading the mappings becomes ExceptionInInitializerError, so the class
        // cannot be used at all. Later references fail with NoClassDefFoundError.
        try (final InputStream kosOntologyStream = KosTerms.class.getResourceAsStream("/org/garvora/kos.ttl");
             final InputStream mappingStream = KosDwecMapper.class.getResourceAsStream("/world/data/catalog/collector/kos/kosDwecMapping.ttl")) {
            // Load KOS ontology - required
            if (kosOntologyStream == null) {
                throw new IllegalStateException("Failed to load KOS ontology: /org/garvora/kos.ttl not found on classpath");
            }

            // Load KOS-DWEC mapping - required
            if (mappingStream == null) {
                throw new IllegalStateException("Failed to load KOS-DWEC mapping: /world/data/catalog/collector/kos/kosDwecMapping.ttl not found on classpath");
            }

            // Parse both files - will throw exceptions on parsing errors
            RDFParserBuilder.create()
                    .lang(Lang.TURTLE)
                    .source(kosOntologyStream)
                    .build()
                    .parse(KOS_ONTOLOGY);

            // The mapping file is parsed into the same model as the ontology. The mapping lookups
            // below therefore also see any matching statements from the ontology file. If a
            // subject has more than one mapping, the last one iterated wins.
            RDFParserBuilder.create()
                    .lang(Lang.TURTLE)
                    .source(mappingStream)
                    .build()
                    .parse(KOS_ONTOLOGY);

            // Load direct mappings
            KOS_ONTOLOGY.getGraph().find(Node.ANY, KosDwecMappingTerms.field_dwecDirectMapping.asNode(), Node.ANY)
                    .forEachRemaining(t -> DIRECT_MAPPINGS.put(t.getSubject(), t.getObject()));

            // Load inverse mappings
            KOS_ONTOLOGY.getGraph().find(Node.ANY, KosDwecMappingTerms.field_dwecInverseMapping.asNode(), Node.ANY)
                    .forEachRemaining(t -> INVERSE_MAPPINGS.put(t.getSubject(), t.getObject()));

            // Both maps are filled only here and are only read afterwards.
            log.debug("Loaded {} direct mappings and {} inverse mappings", DIRECT_MAPPINGS.size(), INVERSE_MAPPINGS.size());
        } catch (Exception e) {
            log.error("Failed to initialize KosDwecMapper: {}", e.getMessage(), e);
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Transform a KOS model into a DWEC model by applying the term mappings.
     *
     * @param kosModel The KOS model to transform
     * @return A new model with DWEC terms
     */
    public Model mapKosModelToDwecModel(final Model kosModel) {
        // Uses in-memory storage, so no Closer is needed.
        return mapKosModelToDwecModel(kosModel, GraphStorageMode.MEMORY, null);
    }

    /**
     * Transform a KOS model into a DWEC model by applying the term mappings.
     * Control the underlying storage used by the model according to the GraphStorageMode.
     *
     * @param kosModel The KOS model to transform
     * @param graphStorageMode The GraphStorageMode to use
     * @param closer Guava Closer that is open and managing resources to be closed.
     * @return A new model with DWEC terms
     */
    public Model mapKosModelToDwecModel(final Model kosModel, final GraphStorageMode graphStorageMode, final Closer closer) {
        Model dwecModel;
        try {
            // The IOException is rethrown unchecked, so callers of this method see no checked
            // exception.
            dwecModel = RdfUtil.createModel(graphStorageMode, closer);
        } catch (IOException e) {
            throw new RuntimeException("Failed to create model for graph storage mode: " + graphStorageMode, e);
        }

        InstrumentationUtil.start("kos to dwec model mapping");

        // Process each triple in the KOS model
        kosModel.getGraph().find(Node.ANY, Node.ANY, Node.ANY).forEachRemaining(kosTriple -> {
            Node sKos = kosTriple.getSubject();
            Node pKos = kosTriple.getPredicate();
            Node oKos = kosTriple.getObject();

            // The direct mappings are applied to subject, predicate and object independently.
            // Unmapped nodes pass through unchanged.
            Node sDwec = DIRECT_MAPPINGS.get(sKos);
            Node pDwec = DIRECT_MAPPINGS.get(pKos);
            Node oDwec = DIRECT_MAPPINGS.get(oKos);
            Node pDwecInverse = INVERSE_MAPPINGS.get(pKos);

            // source subject
            Node sMapped = sDwec != null ? sDwec : sKos;

            // target object
            Node oMapped = oDwec != null ? oDwec : oKos;

            // inverse mapping predicate
            boolean hasInverseMapping = pDwecInverse != null;

            // direct mapping predicate
            boolean hasDirectMapping = pDwec != null;

            // predicate out; none when only an inverse mapping exists
            Node p = hasInverseMapping && !hasDirectMapping ? null : hasDirectMapping ? pDwec : pKos;

            // Special case: check if we need to convert jdbcUrl to URI
            boolean isJdbcUrl = pKos.equals(KosTerms.jdbcUrl.asNode());
            Node o;
            // The check uses the original KOS predicate, but converts the object after mapping.
            // Only literal objects are converted. If conversion fails, the literal is kept and the
            // triple is still emitted.
            if (isJdbcUrl && oMapped.isLiteral()) {
                try {
                    o = NodeFactory.createURI(oMapped.getLiteralLexicalForm());
                } catch (Exception e) {
                    log.warn("Failed to convert jdbcUrl literal to URI for value: {}. Using original literal.",
                            oMapped.getLiteralLexicalForm(), e);
                    o = oMapped;
                }
            } else {
                o = oMapped;
            }

            // Add the source->target triple
            if (p != null) {
                // The forward predicate is the direct mapping when one exists, even if an inverse
                // mapping also exists. With only an inverse mapping, no forward triple is written.
                // With neither, the KOS predicate is kept.
                dwecModel.getGraph().add(Triple.create(sMapped, p, o));
            }

            // Add the inverse relationship triple
            if (pDwecInverse != null) {
                // Subject and object are swapped, and the converted object o becomes the subject.
                dwecModel.getGraph().add(Triple.create(o, pDwecInverse, sMapped));
            }

            // Type the target of a dcat:record link as dcat:CatalogRecord
            if (p != null && p.equals(DCAT.record.asNode())) {
                // The check uses the output predicate, so it covers a KOS predicate mapped to
                // dcat:record as well as dcat:record passed through. Repeated type triples
                // collapse because the graph is a set.
                dwecModel.getGraph().add(Triple.create(o, RDF.type.asNode(), DCAT.CatalogRecord.asNode()));
            }
        });

        // The input model's prefixes are applied second, so they replace ontology prefixes that
        // use the same name.
        dwecModel.setNsPrefixes(KOS_ONTOLOGY.getNsPrefixMap());
        dwecModel.setNsPrefixes(kosModel.getNsPrefixMap());
        InstrumentationUtil.end();
        return dwecModel;
    }
}
