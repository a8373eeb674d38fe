/*
 * Sets the item count, the contained resources and the collection type of a Qlik Sense collection
 * resource through chainable calls. Each property has overloads for a single value, an Iterable
 * and a Supplier. The single-value forms delegate to setLiteral or setReference and cast the
 * result back to QlikSenseCollection; the Iterable and Supplier forms return this.
 */
package org.garvora.qliksense;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface QlikSenseCollection
                  extends KosStatefulResourceGenerator, Resource
                        {

    /**
     * The cast assumes that the object setLiteral returns is a QlikSenseCollection; any other
     * object fails the cast with a ClassCastException.
     */
    default QlikSenseCollection itemCount(final BigInteger literal) {
        return (QlikSenseCollection)this.setLiteral(QlikSenseKosTerms.itemCount, literal);
    }

    default QlikSenseCollection itemCount(final Integer literal) {
        return (QlikSenseCollection)this.setLiteral(QlikSenseKosTerms.itemCount, literal);
    }

    default QlikSenseCollection itemCount(final Literal literal) {
        return (QlikSenseCollection)this.setLiteral(QlikSenseKosTerms.itemCount, literal);
    }

    /**
     * The raw Iterable yields each element as Object, so elements are not limited to the types the
     * typed overloads accept. setLiteral is called once per element in iteration order, and an
     * empty Iterable sets nothing.
     */
    default QlikSenseCollection itemCount(final Iterable literals) {
        literals.forEach( lit -> {
            this.setLiteral(QlikSenseKosTerms.itemCount, lit);
        });
        return this;
    }

    /**
     * Any Throwable from the supplier or from setLiteral, Errors included, is swallowed and this
     * is returned. The reference setters below swallow only NullPointerException.
     */
    default QlikSenseCollection itemCount(final Supplier supplier) {
        try {
          this.setLiteral(QlikSenseKosTerms.itemCount, supplier.get());
          return this;
        } catch (final NullPointerException e) {
          return this;
        } catch (final Throwable e) {
          return this;
        }
    }

    /**
     * Fully qualified because the simple name Resource here means org.garvora.kos.Resource, which
     * this interface extends.
     */
    default QlikSenseCollection containsQlikSenseResource(final org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseCollection)this.setReference(QlikSenseKosTerms.containsQlikSenseResource, reference);
    }

    default QlikSenseCollection containsQlikSenseResource(final String reference) {
        return (QlikSenseCollection)this.setReference(QlikSenseKosTerms.containsQlikSenseResource, reference);
    }

    default QlikSenseCollection containsQlikSenseResource(final Iterable references) {
        references.forEach( ref -> {
            this.setReference(QlikSenseKosTerms.containsQlikSenseResource, ref);
        });
        return this;
    }

    /**
     * Only NullPointerException is swallowed, for example from a null supplier; any other
     * exception from supplier.get or setReference reaches the caller.
     */
    default QlikSenseCollection containsQlikSenseResource(final Supplier supplier) {
        try {
          this.setReference(QlikSenseKosTerms.containsQlikSenseResource, supplier.get());
        } catch (final NullPointerException e) {
        }
        return this;
    }

    /**
     * Takes a CollectionTypeEnum constant directly; the Resource, String, Iterable and Supplier
     * overloads below set the same hasCollectionType property.
     */
    default QlikSenseCollection hasCollectionType(final QlikSenseKosTerms.CollectionTypeEnum reference) {
        return (QlikSenseCollection)this.setReference(QlikSenseKosTerms.hasCollectionType, reference);
    }

    default QlikSenseCollection hasCollectionType(final org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseCollection)this.setReference(QlikSenseKosTerms.hasCollectionType, reference);
    }

    default QlikSenseCollection hasCollectionType(final String reference) {
        return (QlikSenseCollection)this.setReference(QlikSenseKosTerms.hasCollectionType, reference);
    }

    default QlikSenseCollection hasCollectionType(final Iterable references) {
        references.forEach( ref -> {
            this.setReference(QlikSenseKosTerms.hasCollectionType, ref);
        });
        return this;
    }

    default QlikSenseCollection hasCollectionType(final Supplier supplier) {
        try {
          this.setReference(QlikSenseKosTerms.hasCollectionType, supplier.get());
        } catch (final NullPointerException e) {
        }
        return this;
    }

}
