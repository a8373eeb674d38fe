/*
 * Concrete collection resource: both constructors hand the IRI and the AlteryxCollection type term
 * to the stateful generator base, one writing to a Jena Model and one to a TripleSink. The fluent
 * setters come from the interface defaults.
 */
package org.garvora.alteryx;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Class implements AlteryxCollection
 */
public class AlteryxCollectionImpl extends KosStatefulResourceGenerator.Impl implements AlteryxCollection 
{

    public AlteryxCollectionImpl (Model model, String iri)
    {
        super(model, iri, AlteryxKosTerms.AlteryxCollection);
    }

    public AlteryxCollectionImpl (TripleSink sink, String iri)
    {
        super (sink, iri, AlteryxKosTerms.AlteryxCollection);
    }
	


	@Override
	public AlteryxCollection validate() throws KosValidationException
	{
		boolean valid = true;
		List<String> errors = new ArrayList<>();
		if ( !valid )
		{
			throw new KosValidationException( errors );
		}
		return this;
	}

}
