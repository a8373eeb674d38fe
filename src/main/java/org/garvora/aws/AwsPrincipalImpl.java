package org.garvora.aws;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Implementation of the AwsPrincipal generator interface.
 */
public class AwsPrincipalImpl
      extends org.garvora.generator.KosStatefulResourceGenerator.Impl
      implements org.garvora.aws.AwsPrincipal
{


   /**
    * Creates an "in-memory" graph backing instance.
    *
    * @param model The Jena Model to put triples in.
    * @param iri  The IRI to use for the AwsPrincipal resource.
    */
   public AwsPrincipalImpl(final Model model, final String iri) {
      super(model, iri, org.garvora.AWSKosTerms.AwsPrincipal);
   }

   /**
    * Creates an implementation which sinks triples directly into the given TripleSink.
    *
    * @param sink The TripleSink to sink the triples into.
    * @param iri  The IRI to use for the AwsPrincipal resource.
    */
   public AwsPrincipalImpl(final TripleSink sink, final String iri) {
      super(sink, iri, org.garvora.AWSKosTerms.AwsPrincipal);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public AwsPrincipal validate() throws KosValidationException {
      // No datatype checks are listed for AwsPrincipal, so valid stays true and this method always
      // returns this without throwing.
      boolean valid=true;
      final List<String> errors=new ArrayList<>();
      if (!valid) {
         throw new KosValidationException(errors);
      }
      return this;
   }
}
