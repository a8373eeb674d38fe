package org.garvora.marquez;

import org.apache.jena.rdf.model.Literal;
import org.garvora.MarquezKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters of a Marquez dataset; each returns this dataset for chaining, and a null value sets nothing.
 */
public interface MarquezDataset extends KosStatefulResourceGenerator, Resource {

  default MarquezDataset datasetType(String v) {
    return (MarquezDataset) this.setLiteral(MarquezKosTerms.datasetType, v);
  }

  default MarquezDataset createdAt(Literal v) {
    return (MarquezDataset) this.setLiteral(MarquezKosTerms.createdAt, v);
  }

  default MarquezDataset updatedAt(Literal v) {
    return (MarquezDataset) this.setLiteral(MarquezKosTerms.updatedAt, v);
  }

  default MarquezDataset namespace(String v) {
    return (MarquezDataset) this.setLiteral(MarquezKosTerms.namespace, v);
  }

  /**
   * The table, S3 object or other resource this dataset stands for.
   */
  default MarquezDataset abstracts(org.apache.jena.rdf.model.Resource v) {
    return (MarquezDataset) this.setReference(MarquezKosTerms.abstracts, v);
  }
}
