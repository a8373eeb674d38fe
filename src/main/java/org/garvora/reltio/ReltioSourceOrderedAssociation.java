/*
 * Adds chained setters for two properties: sourceOrder, written as a literal, and hasSource,
 * written as a reference to another resource.
 */
package org.garvora.reltio;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface ReltioSourceOrderedAssociation extends KosStatefulResourceGenerator, ReltioResource, Resource {
    /**
     * The Integer form lines up with the xsd:int check in
     * ReltioSourceOrderedAssociationImpl.validate.
     */
    default ReltioSourceOrderedAssociation sourceOrder(Integer literal) {
        return (ReltioSourceOrderedAssociation) setLiteral(ReltioKosTerms.sourceOrder, literal);
    }

    default ReltioSourceOrderedAssociation sourceOrder(Literal literal) {
        return (ReltioSourceOrderedAssociation) setLiteral(ReltioKosTerms.sourceOrder, literal);
    }

    /**
     * Each element is set separately on sourceOrder; an empty Iterable makes no call.
     */
    default ReltioSourceOrderedAssociation sourceOrder(Iterable literals) {
        literals.forEach(lit -> this.setLiteral(ReltioKosTerms.sourceOrder, lit));
        return this;
    }

    /**
     * Any Throwable here is swallowed and this is returned, so a supplier that throws leads to no
     * write.
     */
    default ReltioSourceOrderedAssociation sourceOrder(Supplier supplier) {
        try {
            this.setLiteral(ReltioKosTerms.sourceOrder, supplier.get());
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * A reference may be given as a ReltioSource, a Jena Resource or a String; each overload hands
     * it to setReference unchanged.
     */
    default ReltioSourceOrderedAssociation hasSource(ReltioSource reference) {
        return (ReltioSourceOrderedAssociation) setReference(ReltioKosTerms.hasSource, reference);
    }

    default ReltioSourceOrderedAssociation hasSource(org.apache.jena.rdf.model.Resource reference) {
        return (ReltioSourceOrderedAssociation) setReference(ReltioKosTerms.hasSource, reference);
    }

    default ReltioSourceOrderedAssociation hasSource(String reference) {
        return (ReltioSourceOrderedAssociation) setReference(ReltioKosTerms.hasSource, reference);
    }

    default ReltioSourceOrderedAssociation hasSource(Iterable references) {
        references.forEach(ref -> this.setReference(ReltioKosTerms.hasSource, ref));
        return this;
    }

    /**
     * Unlike sourceOrder(Supplier), only NullPointerException is caught here; other exceptions
     * from the supplier or setReference reach the caller.
     */
    default ReltioSourceOrderedAssociation hasSource(Supplier supplier) {
        try {
            this.setReference(ReltioKosTerms.hasSource, supplier.get());
        } catch (NullPointerException npe) {
        }
        return this;
    }

}
