/*
 * Validates the datatypes of an ADF resource node written either into a Jena Model or through a
 * TripleSink under the AdfResource type term. validate checks etag, folder, state and type against
 * xsd:string and throws KosValidationException with the collected messages when a check fails.
 */
package org.garvora.azure.adf;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.rdf.model.Model;
import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class AdfResourceImpl extends KosStatefulResourceGenerator.Impl implements AdfResource {

	 public AdfResourceImpl(Model model, String iri) {
	    	super(model,iri,AzureAdfKosTerms.AdfResource);
	    }
	    public AdfResourceImpl(TripleSink sink, String iri) {
	    	super(sink,iri,AzureAdfKosTerms.AdfResource);
	    }
	
	/**
      * Ensures all properties are of correct type.
      * 
      * @return self
      * @throws KosValidationException
      */
    
	@Override
	public AdfResource validate() throws KosValidationException {
		// datatype properties
		boolean valid = true;
		List<String> errors = new ArrayList<String>();					
		// Because && short-circuits, once a check returns false the later ones are skipped, so
		// errors holds messages only from the checks that ran.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/etag",XSDDatatype.XSDstring.getURI(),errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/folder",XSDDatatype.XSDstring.getURI(),errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/state",XSDDatatype.XSDstring.getURI(),errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/type",XSDDatatype.XSDstring.getURI(),errors);
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}
    
}
