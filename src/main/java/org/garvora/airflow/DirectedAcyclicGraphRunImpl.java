/*
 * Concrete DAG-run generator. It binds the DirectedAcyclicGraphRun setters to the shared
 * KosStatefulResourceGenerator.Impl base, built over either a Jena Model or a TripleSink. It adds
 * validate, which checks the datatype of nine literal properties and throws if a check fails.
 */
package org.garvora.airflow;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DirectedAcyclicGraphRunImpl extends KosStatefulResourceGenerator.Impl implements DirectedAcyclicGraphRun {

  /**
   * Both constructors hand the IRI and the DirectedAcyclicGraphRun class term to the base; only
   * the backing store differs.
   */
  public DirectedAcyclicGraphRunImpl(Model model, String iriString) {
    super(model, iriString, AirflowKosTerms.DirectedAcyclicGraphRun);
  }

  public DirectedAcyclicGraphRunImpl(TripleSink model, String iriString) {
    super(model, iriString, AirflowKosTerms.DirectedAcyclicGraphRun);
  }

  /**
   * Because && short-circuits, once a checkDatatype call returns false the later ones are skipped,
   * so messages covers the properties up to and including the first failure.
   */
  @Override
  public DirectedAcyclicGraphRun validate() throws KosValidationException {
    boolean v = true;
    List<String> messages = new ArrayList<>();
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/dagRunId", "http://www.w3.org/2001/XMLSchema#string", messages);
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/dataIntervalEnd", "http://www.w3.org/2001/XMLSchema#dateTime", messages);
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/dataIntervalStart", "http://www.w3.org/2001/XMLSchema#dateTime", messages);
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/externalTrigger", "http://www.w3.org/2001/XMLSchema#boolean", messages);
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/lastSchedulingDecision", "http://www.w3.org/2001/XMLSchema#dateTime", messages);
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/logicalDate", "http://www.w3.org/2001/XMLSchema#dateTime", messages);
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/runConfiguration", "http://www.w3.org/2001/XMLSchema#string", messages);
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/runEndDate", "http://www.w3.org/2001/XMLSchema#dateTime", messages);
    v = v && this.checkDatatype("https://open-kos.org/ext/kos-airflow/runStartDate", "http://www.w3.org/2001/XMLSchema#dateTime", messages);
    if (!v) {
      // The exception carries the collected messages; on success the resource itself is returned
      // for chaining.
      throw new KosValidationException(messages);
    } else {
      return this;
    }
  }
}
