package org.garvora.aws;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Implementation of the AccessControlList generator interface.
 */
public class AccessControlListImpl
      extends org.garvora.generator.KosStatefulResourceGenerator.Impl
      implements org.garvora.aws.AccessControlList
{


   /**
    * Creates an "in-memory" graph backing instance.
    *
    * @param model The Jena Model to put triples in.
    * @param iri  The IRI to use for the AccessControlList resource.
    */
   public AccessControlListImpl(final Model model, final String iri) {
      // Passes the AccessControlList class term to the base generator along with the IRI.
      super(model, iri, org.garvora.AWSKosTerms.AccessControlList);
   }

   /**
    * Creates an implementation which sinks triples directly into the given TripleSink.
    *
    * @param sink The TripleSink to sink the triples into.
    * @param iri  The IRI to use for the AccessControlList resource.
    */
   public AccessControlListImpl(final TripleSink sink, final String iri) {
      super(sink, iri, org.garvora.AWSKosTerms.AccessControlList);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public AccessControlList validate() throws KosValidationException {
      // The checks are chained with &&, so once one fails the later ones are skipped and errors
      // holds only what the checks that ran added.
      boolean valid=true;
      final List<String> errors=new ArrayList<>();
      // Every owner value must have the xsd:string datatype.
      valid=valid && checkDatatype("https://open-kos.org/ext/kos-aws/owner","http://www.w3.org/2001/XMLSchema#string",errors);
      if (!valid) {
         throw new KosValidationException(errors);
      }
      return this;
   }
}
