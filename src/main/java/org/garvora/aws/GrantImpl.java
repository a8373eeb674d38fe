package org.garvora.aws;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Implementation of the Grant generator interface.
 */
public class GrantImpl
      extends org.garvora.generator.KosStatefulResourceGenerator.Impl
      implements org.garvora.aws.Grant
{


   /**
    * Creates an "in-memory" graph backing instance.
    *
    * @param model The Jena Model to put triples in.
    * @param iri  The IRI to use for the Grant resource.
    */
   public GrantImpl(final Model model, final String iri) {
      super(model, iri, org.garvora.AWSKosTerms.Grant);
   }

   /**
    * Creates an implementation which sinks triples directly into the given TripleSink.
    *
    * @param sink The TripleSink to sink the triples into.
    * @param iri  The IRI to use for the Grant resource.
    */
   public GrantImpl(final TripleSink sink, final String iri) {
      super(sink, iri, org.garvora.AWSKosTerms.Grant);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Grant validate() throws KosValidationException {
      boolean valid=true;
      final List<String> errors=new ArrayList<>();
      // && stops at the first failed check, so if granteeId fails, permission is never checked and
      // errors holds only the messages from the checks that ran.
      valid=valid && checkDatatype("https://open-kos.org/ext/kos-aws/granteeId","http://www.w3.org/2001/XMLSchema#string",errors);
      valid=valid && checkDatatype("https://open-kos.org/ext/kos-aws/permission","http://www.w3.org/2001/XMLSchema#string",errors);
      if (!valid) {
         // Thrown once, after the checks, carrying every message collected in errors.
         throw new KosValidationException(errors);
      }
      return this;
   }
}
