/*
 * Binds the MongodbDatabase setters to the generator base class, typing each new resource as a
 * MongoDB database, and checks the datatypes of its eight numeric properties.
 */
package org.garvora.mongodb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class MongodbDatabaseImpl extends KosStatefulResourceGenerator.Impl implements MongodbDatabase {
				
		/**
		 * Writes statements into a Jena model; the constructor below sends them to a TripleSink
		 * instead, with the same IRI and type.
		 */
		public MongodbDatabaseImpl(Model model, String iri) {
			 super(model, iri, MongoDbKosTerms.MongodbDatabase);
		}
		
		public MongodbDatabaseImpl(TripleSink sink, String iri) {
			 super(sink, iri, MongoDbKosTerms.MongodbDatabase);
		}
		
			
		@Override
		public MongodbDatabase validate() throws KosValidationException {
			boolean valid = true;
			List<String> errors = new ArrayList<String>();
			
				// The && short-circuits, so once a check returns false the later checks are not
				// run and validation stops at the first mismatched property.
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/averageDatabaseObjectSize", "http://www.w3.org/2001/XMLSchema#double", errors);
				
			
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/collectionsNumber", "http://www.w3.org/2001/XMLSchema#integer", errors);
				
			
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/dataSize", "http://www.w3.org/2001/XMLSchema#long", errors);
				
			
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/databaseIndexesNumber", "http://www.w3.org/2001/XMLSchema#integer", errors);
				
			
				// databaseIndexesSize is checked as xsd:integer while the other sizes use
				// xsd:long, matching its BigInteger and Integer setters.
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/databaseIndexesSize", "http://www.w3.org/2001/XMLSchema#integer", errors);
				
			
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/storageSize", "http://www.w3.org/2001/XMLSchema#long", errors);
				
			
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/totalFreeStorageSize", "http://www.w3.org/2001/XMLSchema#long", errors);
				
			
				valid =  valid && 
				 checkDatatype("https://open-kos.org/ext/kos-mongodb/viewsNumber", "http://www.w3.org/2001/XMLSchema#integer", errors);
				
			
		    // The error list travels in the exception; on success the same instance is returned so
		    // calls chain.
		    if (!valid) {
				throw new KosValidationException(errors);
			}
		    return this;
		}

	
	
}
