/*
 * Collection generator that writes a MongodbCollection-typed resource into a Model or a TripleSink
 * and checks the literal datatypes of its statistics properties. validate runs checkDatatype for
 * each size, count and capped-collection property, expecting xsd:integer for all of them except
 * isCapped, which must be xsd:boolean. It returns this when every check passes and throws
 * KosValidationException with the collected errors otherwise.
 */
package org.garvora.mongodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class MongodbCollectionImpl extends KosStatefulResourceGenerator.Impl implements MongodbCollection {

    public MongodbCollectionImpl(Model model, String iri) {
        super(model, iri, MongoDbKosTerms.MongodbCollection);
    }

    public MongodbCollectionImpl(TripleSink sink, String iri) {
        super(sink, iri, MongoDbKosTerms.MongodbCollection);
    }

    @Override
    public MongodbCollection validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // The && short-circuits, so once a check returns false none of the later ones run and
        // errors only reflects the checks made up to the first failure.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/averageObjectSize",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/cappedCollectionMaximunSize",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/cappedDocumentsMaximumNumber",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/collectionFreeStorageSize",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/collectionSize",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/collectionStorageSize",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/collectionTotalSize",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/documentsCount",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/indexNumber",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        // The only boolean-typed property; a plain integer literal here would fail the check.
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/isCapped",
                "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/orphanDocumentsNumber",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-mongodb/totalIndexSize",
                "http://www.w3.org/2001/XMLSchema#integer", errors);
        // errors is handed to the exception as gathered, so callers see only what the checks that
        // ran recorded.
        if (!valid) throw new KosValidationException(errors);
        return this;
    }

}
