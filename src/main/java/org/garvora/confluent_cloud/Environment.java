/*
 * Lets an environment resource link, fluently, to the resources it provisions.
 */
package org.garvora.confluent_cloud;

import org.garvora.ConfluentCloudKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A Confluent Cloud environment, which provisions Kafka clusters.
 */
public interface Environment extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

  default Environment provisions(org.apache.jena.rdf.model.Resource reference) {
    // Casts setReference's result to Environment so calls can chain on an Environment.
    return (Environment) setReference(ConfluentCloudKosTerms.provisions, reference);
  }
}
