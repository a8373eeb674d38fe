/*
 * Validates an ADF trigger node, typed with the AdfTrigger term and written to a Jena Model or a
 * TripleSink. validate requires endTime and startTime to be xsd:dateTime, frequency xsd:string and
 * interval xsd:integer. It throws KosValidationException with the gathered messages when a check
 * fails.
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

public class AdfTriggerImpl extends KosStatefulResourceGenerator.Impl implements AdfTrigger {

	 public AdfTriggerImpl(Model model, String iri) {
	    	super(model,iri,AzureAdfKosTerms.AdfTrigger);
	    }
	    public AdfTriggerImpl(TripleSink sink, String iri) {
	    	super(sink,iri,AzureAdfKosTerms.AdfTrigger);
	    }
	
	/**
      * Ensures all properties are of correct type.
      * 
      * @return self
      * @throws KosValidationException
      */
    
	@Override
	public AdfTrigger validate() throws KosValidationException {
		// datatype properties
		boolean valid = true;
		List<String> errors = new ArrayList<String>();					
		// Because && short-circuits, after the first failing check the rest are skipped, so errors
		// lists only the checks that ran, in this order.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/endTime",XSDDatatype.XSDdateTime.getURI(),errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/frequency",XSDDatatype.XSDstring.getURI(),errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/interval",XSDDatatype.XSDinteger.getURI(),errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-azure-adf/startTime",XSDDatatype.XSDdateTime.getURI(),errors);
		if (!valid) {
			throw new KosValidationException(errors);
		}
		return this;
	}
    
}
