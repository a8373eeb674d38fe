/*
 * Concrete base resource whose type is fixed to KosTerms.Resource and whose validate method checks
 * property values against datatype and cardinality rules. Construction hands the model or triple
 * sink, the IRI and that type to the generator superclass. validate runs its checks in a fixed
 * sequence, each given the same errors list, and throws KosValidationException carrying that list
 * when any check fails; otherwise it returns this.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.KosTerms;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ResourceImpl
    extends    KosStatefulResourceGenerator.Impl
    implements Resource {

    /**
     * Constructor
     */
    public ResourceImpl(Model model, java.lang.String iri) {
        // Model-backed form; the sink-backed constructor below passes the same type constant.
        super(model, iri, KosTerms.Resource);
    }

    public ResourceImpl(TripleSink sink, java.lang.String iri) {
        super(sink, iri, KosTerms.Resource);
    }


    /*
     * Validate attributes and references to comply with
     * cardinality and datatype constraints
     */
    @Override
    public org.garvora.kos.Resource  validate()
        throws KosValidationException {
        // valid starts true and each check is joined with &&, so after the first check that
        // returns false no later check runs, and errors holds only what checks up to that point
        // recorded; with none failing, all 31 checks run.
        boolean valid = true;
        java.util.List<String> errors = new ArrayList<>();
        
        // Where a property gets both checks, the datatype check comes first; if checkDatatype for
        // created returns false, its cardinality check and the 30 later checks are skipped.
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/created", 
    "http://www.w3.org/2001/XMLSchema#dateTime", errors);
        // Ten properties are limited to at most one value: created, createdBy, description,
        // hasPrimarySubject, hasResourceStatus, lastModified, lastModifiedBy, localId, summary and
        // title.
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/created", 1, errors);       
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/createdBy", 
    "https://open-kos.org/schema/Agent", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/createdBy", 1, errors);       
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/description", 
    "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/description", 1, errors);       
        // externalUrl and the other properties given only a datatype check, such as hasTag,
        // requires and textTag, have no upper bound on their count here.
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/externalUrl", 
    "http://www.w3.org/2001/XMLSchema#anyURI", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasCurationStatus", 
    "https://open-kos.org/schema/ResourceCurationStatus", errors);
        // The expected type here is a schema class IRI rather than an XML Schema datatype;
        // checkDatatype receives both kinds through the same string argument.
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasKeyValuePair", 
    "https://open-kos.org/schema/KeyValuePair", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasOwner", 
    "https://open-kos.org/schema/Agent", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasPreviewImage", 
    "https://open-kos.org/schema/Image", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasPrimarySubject", 
    "https://open-kos.org/schema/Term", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/hasPrimarySubject", 1, errors);       
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasResourceStatus", 
    "https://open-kos.org/schema/ResourceStatus", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/hasResourceStatus", 1, errors);       
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasSteward", 
    "https://open-kos.org/schema/Agent", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasSubject", 
    "https://open-kos.org/schema/Term", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/hasTag", 
    "https://open-kos.org/schema/Tag", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/lastModified", 
    "http://www.w3.org/2001/XMLSchema#dateTime", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/lastModified", 1, errors);       
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/lastModifiedBy", 
    "https://open-kos.org/schema/Agent", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/lastModifiedBy", 1, errors);       
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/localId", 
    "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/localId", 1, errors);       
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/requires", 
    "https://open-kos.org/schema/Resource", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/summary", 
    "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/summary", 1, errors);       
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/textTag", 
    "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/title", 
    "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && 
            checkMaxCardinality("https://open-kos.org/schema/title", 1, errors);       
        // This check uses the collectors namespace, whereas every other property sits directly
        // under the schema namespace.
        valid = valid && 
        checkDatatype("https://open-kos.org/schema/collectors/wasCatalogedBy", 
    "https://open-kos.org/schema/collectors/Collector", errors);

        // Throwing rather than returning a flag means a caller reaches the return only when every
        // check passed.
        if(!valid) {
            throw new KosValidationException(errors);
        }
        // Returns the same instance so validation can end a fluent chain.
        return this;
    }

}
