/*
 * Builds resources typed as Mongodb, writing to a Jena model or a TripleSink, and validates that
 * debug is an xsd:boolean and instanceVersion an xsd:string.
 */
package org.garvora.mongodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class MongodbImpl extends KosStatefulResourceGenerator.Impl implements Mongodb {
				
		public MongodbImpl(Model model, String iri) {
			 super(model, iri, MongoDbKosTerms.Mongodb);
		}
		
		public MongodbImpl(TripleSink sink, String iri) {
			 super(sink, iri, MongoDbKosTerms.Mongodb);
		}
		
			
		@Override
		public Mongodb validate() throws KosValidationException {
			boolean valid = true;
			List<String> errors = new ArrayList<String>();
			
				// The && skips the second check once the first fails, and any failure throws with
				// the collected errors.
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/debug", "http://www.w3.org/2001/XMLSchema#boolean", errors);
				
			
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/instanceVersion", "http://www.w3.org/2001/XMLSchema#string", errors);
				
			
		    if (!valid) {
				throw new KosValidationException(errors);
			}
		    return this;
		}

	
	
}
