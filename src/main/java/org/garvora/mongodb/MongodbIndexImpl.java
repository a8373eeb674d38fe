/*
 * Concrete generator for the MongodbIndex class term. Both constructors pass the Jena Model or
 * TripleSink, the IRI and that term to the shared generator base. validate() checks the datatypes
 * of the three literal properties and returns the same object for chaining.
 */
package org.garvora.mongodb;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * <p>generated for: {@code https://open-kos.org/ext/kos-mongodb/MongodbIndex}</p>
 */
@SuppressWarnings({"java:S104", "java:S113", "java:S115", "java:S1067", "java:S1068", "java:S112", "java:S1133", "java:S1192", "java:S1659", "java:S1944", "java:S2292", "java:S3776", "java:S3457", "java:S4248", "java:S4488", "java:S5361", "java:S5803", "java:S5852" })
public class MongodbIndexImpl extends KosStatefulResourceGenerator.Impl implements MongodbIndex {

    public MongodbIndexImpl(final Model model, final String iri) {
        super(model, iri, MongoDbKosTerms.MongodbIndex );
    }

    public MongodbIndexImpl(final TripleSink sink, final String iri) {
        super( sink, iri, MongoDbKosTerms.MongodbIndex );
    }

    @Override
    public MongodbIndex validate() throws org.garvora.generator.KosValidationException {
        boolean valid = true;
        final java.util.List<String> errors = new java.util.ArrayList<>();

        // Each check runs only while valid is still true, so the first failure skips the rest: a
        // bad defaultLanguage means indexSize and isUnique are never examined, and errors holds
        // only the messages recorded up to that point.
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-mongodb/defaultLanguage", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-mongodb/indexSize", "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-mongodb/isUnique", "http://www.w3.org/2001/XMLSchema#boolean", errors);

        // All collected messages travel in one exception; on success the same instance is
        // returned.
        if ( !valid ) {
            throw new org.garvora.generator.KosValidationException( errors );
        }

        return this;
    }
}
