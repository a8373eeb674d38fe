package org.garvora.aws.s3;

import org.apache.jena.rdf.model.Model;
import org.garvora.sink.TripleSink;

/**
 * Implementation of the S3Object generator interface.
 */
public class S3ObjectImpl
      extends org.garvora.generator.KosStatefulResourceGenerator.Impl
      implements org.garvora.aws.s3.S3Object
{

   /**
    * Creates an "in-memory" graph backing instance.
    *
    * @param model The Jena Model to put triples in.
    * @param iri  The IRI to use for the S3Object resource.
    */
   public S3ObjectImpl(final Model model, final String iri) {
      super(model, iri, org.garvora.AWSS3KosTerms.S3Object);
   }

   /**
    * Creates an implementation which sinks triples directly into the given TripleSink.
    *
    * @param sink The TripleSink to sink the triples into.
    * @param iri  The IRI to use for the S3Object resource.
    */
   public S3ObjectImpl(final TripleSink sink, final String iri) {
      super(sink, iri, org.garvora.AWSS3KosTerms.S3Object);
   }
}
