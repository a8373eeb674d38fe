/*
 * Declares chainable setters for a Teradata user-defined type generator. Seven literal properties
 * are written through setLiteral and three reference properties through setReference, all keyed by
 * TeradataKosTerms constants. Every property has overloads for a plain value, a Jena node, an
 * Iterable and a Supplier, and each returns a TeradataUserDefinedType so calls can chain.
 * TeradataUserDefinedTypeImpl.validate later checks the datatypes of the literal properties.
 */
package org.garvora.teradata;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.TeradataKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for open-kos type [teradata:TeradataUserDefinedType]
 *
 */
public interface TeradataUserDefinedType extends KosStatefulResourceGenerator, UserDefinedType {

    // allOperatorsSupported methods

    default TeradataUserDefinedType allOperatorsSupported(Boolean literal) {
        // Returns whatever setLiteral returns, cast back to this interface; if that result were
        // not a TeradataUserDefinedType, the cast would throw ClassCastException.
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.allOperatorsSupported, literal);
    }

    /**
     * Takes a ready Jena Literal, so its datatype comes from the caller; validate later expects
     * xsd:boolean for this property.
     */
    default TeradataUserDefinedType allOperatorsSupported(Literal literal) {
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.allOperatorsSupported, literal);
    }

    /**
     * Calls setLiteral once per element in iteration order and returns this rather than
     * setLiteral's result; an empty iterable makes no call.
     */
    default TeradataUserDefinedType allOperatorsSupported(Iterable<Boolean> literals) {
        literals.forEach(lit ->setLiteral(TeradataKosTerms.allOperatorsSupported, lit));
        return this;
    }

    /**
     * supplier.get() runs inside the try, so a supplier that throws anything, even an Error, means
     * setLiteral is never called and the chain continues with this.
     */
    default TeradataUserDefinedType allOperatorsSupported(Supplier<Boolean> supplier) {
        try {
            setLiteral(TeradataKosTerms.allOperatorsSupported, supplier.get());
            return this;
        } catch (NullPointerException catchedEx) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }

    // defaultNullSpecifiedForArray methods

    default TeradataUserDefinedType defaultNullSpecifiedForArray(Boolean literal) {
        // Same pattern as allOperatorsSupported; validate checks this property against
        // xsd:boolean.
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.defaultNullSpecifiedForArray, literal);
    }

    default TeradataUserDefinedType defaultNullSpecifiedForArray(Literal literal) {
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.defaultNullSpecifiedForArray, literal);
    }

    /**
     * For [true, false] this makes two setLiteral calls on this property, first with true, then
     * with false.
     */
    default TeradataUserDefinedType defaultNullSpecifiedForArray(Iterable<Boolean> literals) {
        literals.forEach(lit ->setLiteral(TeradataKosTerms.defaultNullSpecifiedForArray, lit));
        return this;
    }

    /**
     * Both catches return this, so an exception thrown inside setLiteral is hidden from the caller
     * as well, not only one from the supplier.
     */
    default TeradataUserDefinedType defaultNullSpecifiedForArray(Supplier<Boolean> supplier) {
        try {
            setLiteral(TeradataKosTerms.defaultNullSpecifiedForArray, supplier.get());
            return this;
        } catch (NullPointerException catchedEx) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }

    // defaultTransformGroup methods

    default TeradataUserDefinedType defaultTransformGroup(String literal) {
        // The only String-valued literal property here; validate checks it against xsd:string, not
        // xsd:boolean.
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.defaultTransformGroup, literal);
    }

    default TeradataUserDefinedType defaultTransformGroup(Literal literal) {
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.defaultTransformGroup, literal);
    }

    /**
     * Each string goes to setLiteral as given, in iteration order; a null iterable throws
     * NullPointerException before any call.
     */
    default TeradataUserDefinedType defaultTransformGroup(Iterable<String> literals) {
        literals.forEach(lit ->setLiteral(TeradataKosTerms.defaultTransformGroup, lit));
        return this;
    }

    /**
     * A supplier that returns null still passes null to setLiteral, and anything setLiteral throws
     * in response is swallowed.
     */
    default TeradataUserDefinedType defaultTransformGroup(Supplier<String> supplier) {
        try {
            setLiteral(TeradataKosTerms.defaultTransformGroup, supplier.get());
            return this;
        } catch (NullPointerException catchedEx) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }

    // isCompressionSupported methods

    default TeradataUserDefinedType isCompressionSupported(Boolean literal) {
        // validate checks this value against xsd:boolean.
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.isCompressionSupported, literal);
    }

    default TeradataUserDefinedType isCompressionSupported(Literal literal) {
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.isCompressionSupported, literal);
    }

    /**
     * One setLiteral call per element; the caller gets this back however many values were passed.
     */
    default TeradataUserDefinedType isCompressionSupported(Iterable<Boolean> literals) {
        literals.forEach(lit ->setLiteral(TeradataKosTerms.isCompressionSupported, lit));
        return this;
    }

    /**
     * Same error swallowing as the other literal suppliers, so a failing supplier silently leaves
     * out this property.
     */
    default TeradataUserDefinedType isCompressionSupported(Supplier<Boolean> supplier) {
        try {
            setLiteral(TeradataKosTerms.isCompressionSupported, supplier.get());
            return this;
        } catch (NullPointerException catchedEx) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }

    // isEncryptionSupported methods

    default TeradataUserDefinedType isEncryptionSupported(Boolean literal) {
        // Boolean overload; validate expects xsd:boolean for this property.
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.isEncryptionSupported, literal);
    }

    default TeradataUserDefinedType isEncryptionSupported(Literal literal) {
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.isEncryptionSupported, literal);
    }

    /**
     * An empty iterable makes no setLiteral call for this property.
     */
    default TeradataUserDefinedType isEncryptionSupported(Iterable<Boolean> literals) {
        literals.forEach(lit ->setLiteral(TeradataKosTerms.isEncryptionSupported, lit));
        return this;
    }

    default TeradataUserDefinedType isEncryptionSupported(Supplier<Boolean> supplier) {
        try {
            setLiteral(TeradataKosTerms.isEncryptionSupported, supplier.get());
            return this;
        } catch (NullPointerException catchedEx) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }

    // isFinal methods

    default TeradataUserDefinedType isFinal(Boolean literal) {
        // Boolean overload; validate expects xsd:boolean for this property.
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.isFinal, literal);
    }

    default TeradataUserDefinedType isFinal(Literal literal) {
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.isFinal, literal);
    }

    default TeradataUserDefinedType isFinal(Iterable<Boolean> literals) {
        literals.forEach(lit ->setLiteral(TeradataKosTerms.isFinal, lit));
        return this;
    }

    /**
     * Any Throwable from the supplier or setLiteral is swallowed and this is returned.
     */
    default TeradataUserDefinedType isFinal(Supplier<Boolean> supplier) {
        try {
            setLiteral(TeradataKosTerms.isFinal, supplier.get());
            return this;
        } catch (NullPointerException catchedEx) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }

    // isInstantiable methods

    default TeradataUserDefinedType isInstantiable(Boolean literal) {
        // Boolean overload; this is the last literal property validate checks.
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.isInstantiable, literal);
    }

    default TeradataUserDefinedType isInstantiable(Literal literal) {
        return (TeradataUserDefinedType)setLiteral(TeradataKosTerms.isInstantiable, literal);
    }

    default TeradataUserDefinedType isInstantiable(Iterable<Boolean> literals) {
        literals.forEach(lit ->setLiteral(TeradataKosTerms.isInstantiable, lit));
        return this;
    }

    /**
     * Same error swallowing as the other literal suppliers.
     */
    default TeradataUserDefinedType isInstantiable(Supplier<Boolean> supplier) {
        try {
            setLiteral(TeradataKosTerms.isInstantiable, supplier.get());
            return this;
        } catch (NullPointerException catchedEx) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }

    // hasOrderingCategory methods

    default TeradataUserDefinedType hasOrderingCategory(TeradataKosTerms.UdtOrderingCategoryEnum reference) {
        // Accepts only constants of TeradataKosTerms.UdtOrderingCategoryEnum, so the compiler
        // limits the value to that enum.
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.hasOrderingCategory, reference);
    }
    /**
     * A Resource can name any node, with no restriction to the enum's values.
     */
    default TeradataUserDefinedType hasOrderingCategory(Resource reference) {
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.hasOrderingCategory, reference);
    }
    /**
     * The string is passed to setReference unchanged; how it becomes a node is decided there.
     */
    default TeradataUserDefinedType hasOrderingCategory(String reference) {
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.hasOrderingCategory, reference);
    }
    /**
     * One setReference call per string in iteration order; returns this, not setReference's
     * result.
     */
    default TeradataUserDefinedType hasOrderingCategory(Iterable<String> references) {
        references.forEach(ref -> setReference(TeradataKosTerms.hasOrderingCategory, ref));
        return this;
    }

    /**
     * Unlike the literal suppliers, only NullPointerException is caught, so any other exception
     * from supplier.get() or setReference reaches the caller.
     */
    default TeradataUserDefinedType hasOrderingCategory(Supplier<String> supplier) {
        try {
            setReference(TeradataKosTerms.hasOrderingCategory, supplier.get());
        } catch (NullPointerException catchedEx) {
            // exception was thrown while fetching the default value from the provider
        }
        return this;
    }

    // hasOrderingForm methods

    default TeradataUserDefinedType hasOrderingForm(TeradataKosTerms.UdtOrderingFormEnum reference) {
        // Accepts only constants of TeradataKosTerms.UdtOrderingFormEnum.
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.hasOrderingForm, reference);
    }
    default TeradataUserDefinedType hasOrderingForm(Resource reference) {
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.hasOrderingForm, reference);
    }
    default TeradataUserDefinedType hasOrderingForm(String reference) {
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.hasOrderingForm, reference);
    }
    /**
     * An empty iterable makes no setReference call for this property.
     */
    default TeradataUserDefinedType hasOrderingForm(Iterable<String> references) {
        references.forEach(ref -> setReference(TeradataKosTerms.hasOrderingForm, ref));
        return this;
    }

    /**
     * A NullPointerException from the supplier skips setReference and returns this; other
     * exceptions propagate.
     */
    default TeradataUserDefinedType hasOrderingForm(Supplier<String> supplier) {
        try {
            setReference(TeradataKosTerms.hasOrderingForm, supplier.get());
        } catch (NullPointerException catchedEx) {
            // exception was thrown while fetching the default value from the provider
        }
        return this;
    }

    // isOfType methods

    default TeradataUserDefinedType isOfType(TeradataKosTerms.UdtKindEnum reference) {
        // Accepts only constants of TeradataKosTerms.UdtKindEnum.
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.isOfType, reference);
    }
    default TeradataUserDefinedType isOfType(Resource reference) {
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.isOfType, reference);
    }
    default TeradataUserDefinedType isOfType(String reference) {
        return (TeradataUserDefinedType)setReference(TeradataKosTerms.isOfType, reference);
    }
    /**
     * One setReference call per string, in iteration order.
     */
    default TeradataUserDefinedType isOfType(Iterable<String> references) {
        references.forEach(ref -> setReference(TeradataKosTerms.isOfType, ref));
        return this;
    }

    /**
     * Only NullPointerException is swallowed here, as in the other reference suppliers.
     */
    default TeradataUserDefinedType isOfType(Supplier<String> supplier) {
        try {
            setReference(TeradataKosTerms.isOfType, supplier.get());
        } catch (NullPointerException catchedEx) {
            // exception was thrown while fetching the default value from the provider
        }
        return this;
    }
}
