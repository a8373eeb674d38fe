/*
 * Concrete generator for the MongodbSearchIndex class term. Its two constructors differ only in
 * whether the base receives a Jena Model or a TripleSink. validate() checks the five literal
 * properties that the interface's fluent setters write.
 */
package org.garvora.mongodb;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * <p>generated for: {@code https://open-kos.org/ext/kos-mongodb/MongodbSearchIndex}</p>
 */
@SuppressWarnings({"java:S104", "java:S113", "java:S115", "java:S1067", "java:S1068", "java:S112", "java:S1133", "java:S1192", "java:S1659", "java:S1944", "java:S2292", "java:S3776", "java:S3457", "java:S4248", "java:S4488", "java:S5361", "java:S5803", "java:S5852" })
public class MongodbSearchIndexImpl extends KosStatefulResourceGenerator.Impl implements MongodbSearchIndex {

    public MongodbSearchIndexImpl(final Model model, final String iri) {
        super(model, iri, MongoDbKosTerms.MongodbSearchIndex );
    }

    public MongodbSearchIndexImpl(final TripleSink sink, final String iri) {
        super( sink, iri, MongoDbKosTerms.MongodbSearchIndex );
    }

    @Override
    public MongodbSearchIndex validate() throws org.garvora.generator.KosValidationException {
        boolean valid = true;
        final java.util.List<String> errors = new java.util.ArrayList<>();

        // The && short circuit runs the checks in this order and stops at the first failure. If
        // indexStatus fails, the four later properties are never checked and errors holds only
        // what was recorded so far.
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-mongodb/indexStatus", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-mongodb/indexType", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-mongodb/indexVersion", "http://www.w3.org/2001/XMLSchema#long", errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-mongodb/isDynamic", "http://www.w3.org/2001/XMLSchema#boolean", errors);
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-mongodb/isQueryable", "http://www.w3.org/2001/XMLSchema#boolean", errors);

        // One exception carries every collected message. On success the same instance is returned,
        // so validate() can end a setter chain.
        if ( !valid ) {
            throw new org.garvora.generator.KosValidationException( errors );
        }

        return this;
    }
}
