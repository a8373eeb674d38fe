package org.garvora.aws.s3;

import org.apache.jena.rdf.model.Model;
import org.garvora.sink.TripleSink;

/**
 * Implementation of the S3Bucket generator interface.
 */
public class S3BucketImpl
      extends org.garvora.generator.KosStatefulResourceGenerator.Impl
      implements org.garvora.aws.s3.S3Bucket
{

   /**
    * Creates an "in-memory" graph backing instance.
    *
    * @param model The Jena Model to put triples in.
    * @param iri  The IRI to use for the S3Bucket resource.
    */
   public S3BucketImpl(final Model model, final String iri) {
      super(model, iri, org.garvora.AWSS3KosTerms.S3Bucket);
   }

   /**
    * Creates an implementation which sinks triples directly into the given TripleSink.
    *
    * @param sink The TripleSink to sink the triples into.
    * @param iri  The IRI to use for the S3Bucket resource.
    */
   public S3BucketImpl(final TripleSink sink, final String iri) {
      super(sink, iri, org.garvora.AWSS3KosTerms.S3Bucket);
   }
}
