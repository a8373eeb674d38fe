/*
 * Adds an embedUrl literal setter, shared by dashboards and tiles, that takes a URI, a Literal, an
 * Iterable of values or a Supplier.
 */
package org.garvora.powerbi;

import java.net.URI;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface PowerBIEmbeddableResource extends KosStatefulResourceGenerator {
  public default PowerBIEmbeddableResource embedUrl(final URI literal) {
    return (PowerBIEmbeddableResource) this.setLiteral(PowerBiKosTerms.embedUrl, literal);
  }

  public default PowerBIEmbeddableResource embedUrl(final Literal literal) {
    return (PowerBIEmbeddableResource) this.setLiteral(PowerBiKosTerms.embedUrl, literal);
  }

  /**
   * Each element is set in turn; an empty Iterable adds nothing.
   */
  public default PowerBIEmbeddableResource embedUrl(final Iterable literals) {
    literals.forEach(lit -> setLiteral(PowerBiKosTerms.embedUrl, lit));
    return this;
  }

  /**
   * Every Throwable is caught, so a failing supplier leaves embedUrl unset and still returns this
   * instance.
   */
  public default PowerBIEmbeddableResource embedUrl(final Supplier supplier) {
    try {
      this.setLiteral(PowerBiKosTerms.embedUrl, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
}
