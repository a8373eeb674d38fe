/*
 * Builds a SHACL shapes model from an ontology model by running one SPARQL CONSTRUCT query, loaded
 * once from the classpath, against it. The query's namespace variables are pre-bound to the
 * ontology resource found in the input.
 */
package world.data.ontology.util.shacl;

import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;
import org.apache.jena.query.QueryExecution;
import org.apache.jena.query.QuerySolutionMap;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDF;

public class ShaclGenerator {

    public static final String CONSTRUCT_QUERY;

    static {
        // The query file is resolved relative to this class's package, and any read failure is
        // rethrown as IllegalStateException, so the class cannot be initialised without it.
        try (InputStream in = ShaclGenerator.class.getResourceAsStream("constructShacl.sparql")) {
            // load the SPARQL CONSTRUCT query from the classpath
            CONSTRUCT_QUERY = IOUtils.toString(in, Charset.defaultCharset());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }


    public Model generate(final Model data) {
        final Model shapes = ModelFactory.createDefaultModel();
        final QuerySolutionMap binding = new QuerySolutionMap();
        // Takes the first owl:Ontology subject the iterator yields; an input with none makes
        // nextResource throw instead of returning.
        final Resource ontology = data
                .listSubjectsWithProperty(RDF.type, OWL.Ontology)
                .nextResource();
        shapes.add(ontology, RDF.type, OWL.Ontology);
        shapes.setNsPrefix("", ontology.getURI());
        binding.add("ontologyNs", ontology);
        // Both variables get the same ontology resource, so shapes share the ontology's namespace.
        binding.add("shapesNs", ontology);
        try (QueryExecution qe = QueryExecution
            .model(data)
            .query(CONSTRUCT_QUERY)
            .substitution(binding)
            .build()
        ) {
            // Constructed triples are added after the ontology declaration and prefix set above,
            // so they sit in the same model.
            shapes.add(qe.execConstruct());

        }

        return shapes;
    }
}
