package org.garvora.airflow;

import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * What a dataset (Airflow 2) and an asset (Airflow 3) share: the numeric id and the URI. Each setter returns this set for chaining.
 */
public interface AirflowSet extends KosStatefulResourceGenerator, Resource {

  default AirflowSet datasetId(Integer v) {
    return (AirflowSet) this.setLiteral(AirflowKosTerms.datasetId, v);
  }

  default AirflowSet datasetUri(String v) {
    return (AirflowSet) this.setLiteral(AirflowKosTerms.datasetUri, v);
  }
}
