package org.garvora.aws;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Implementation of the AwsResource generator interface.
 */
public class AwsResourceImpl
      extends org.garvora.generator.KosStatefulResourceGenerator.Impl
      implements org.garvora.aws.AwsResource
{


   /**
    * Creates an "in-memory" graph backing instance.
    *
    * @param model The Jena Model to put triples in.
    * @param iri  The IRI to use for the AwsResource resource.
    */
   public AwsResourceImpl(final Model model, final String iri) {
      super(model, iri, org.garvora.AWSKosTerms.AwsResource);
   }

   /**
    * Creates an implementation which sinks triples directly into the given TripleSink.
    *
    * @param sink The TripleSink to sink the triples into.
    * @param iri  The IRI to use for the AwsResource resource.
    */
   public AwsResourceImpl(final TripleSink sink, final String iri) {
      super(sink, iri, org.garvora.AWSKosTerms.AwsResource);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public AwsResource validate() throws KosValidationException {
      boolean valid=true;
      final List<String> errors=new ArrayList<>();
      // && stops at the first failed check, so if amazonResourceNumber fails, region is never
      // checked and errors lists only the first failure's messages.
      valid=valid && checkDatatype("https://open-kos.org/ext/kos-aws/amazonResourceNumber","http://www.w3.org/2001/XMLSchema#string",errors);
      // Region values must have the xsd:string datatype.
      valid=valid && checkDatatype("https://open-kos.org/ext/kos-aws/region","http://www.w3.org/2001/XMLSchema#string",errors);
      if (!valid) {
         throw new KosValidationException(errors);
      }
      return this;
   }
}
