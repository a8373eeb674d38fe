/*
 * Binds an ADF table node, typed with the AdfTable term, to a Jena Model or a TripleSink and
 * provides validate for the generator contract.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AdfTableImpl extends KosStatefulResourceGenerator.Impl implements AdfTable {

	 public AdfTableImpl(Model model, String iri) {
	    	super(model,iri,AzureAdfKosTerms.AdfTable);
	    }
	    public AdfTableImpl(TripleSink sink, String iri) {
	    	super(sink,iri,AzureAdfKosTerms.AdfTable);
	    }
	
	/**
      * Ensures all properties are of correct type.
      * 
      * @return self
      * @throws KosValidationException
      */
    
	@Override
	public AdfTable validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<String>();					
		// No datatype checks are listed, so valid stays true and errors stays empty, and validate
		// always returns this without throwing.
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}
    
}
