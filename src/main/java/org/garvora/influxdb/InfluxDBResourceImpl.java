/*
 * Concrete generic InfluxDB resource built on the stateful generator. It is typed with the
 * InfluxDBResource class term and backed by either a Jena Model or a TripleSink.
 */
package org.garvora.influxdb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.InfluxDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class InfluxDBResourceImpl extends
    KosStatefulResourceGenerator.Impl implements InfluxDBResource {

   public InfluxDBResourceImpl(Model model, String iri) {
      super(model, iri, InfluxDbKosTerms.InfluxDBResource);
   }

   public InfluxDBResourceImpl(TripleSink sink, String iri) {
      super(sink, iri, InfluxDbKosTerms.InfluxDBResource);
   }

   /**
    * No rule is checked: the errors list is never filled, so validation passes and returns this.
    */
   @Override
   public InfluxDBResource validate() throws KosValidationException {
      boolean valid = true;
      List<String> errors = new ArrayList<>();
      if (!valid) {
         throw new KosValidationException(errors);
      } else {
         return this;
      }
   }
}
