/*
 * Concrete organization resource built on the generic stateful generator. It is typed with the
 * InfluxDBOrganization class term and backed by either a Jena Model or a TripleSink.
 */
package org.garvora.influxdb;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.InfluxDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class InfluxDBOrganizationImpl extends
    KosStatefulResourceGenerator.Impl implements InfluxDBOrganization {

   public InfluxDBOrganizationImpl(Model model, String iri) {
      super(model, iri, InfluxDbKosTerms.InfluxDBOrganization);
   }

   public InfluxDBOrganizationImpl(TripleSink sink, String iri) {
      super(sink, iri, InfluxDbKosTerms.InfluxDBOrganization);
   }

   /**
    * Nothing is checked: valid is fixed at true, so this returns this and KosValidationException
    * is never raised.
    */
   @Override
   public InfluxDBOrganization validate() throws KosValidationException {
      boolean valid = true;
      List<String> errors = new ArrayList<>();
      if (!valid) {
         throw new KosValidationException(errors);
      } else {
         return this;
      }
   }
}
