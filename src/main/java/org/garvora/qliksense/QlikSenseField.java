package org.garvora.qliksense;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * A field inside a QlikApp.
 */
public interface QlikSenseField extends KosStatefulResourceGenerator, DataResource, Resource {

    /**
     * Number of possible values for this field.
     *
     * @param literal Integer value
     * @return modified QlikSenseField
     */
    default QlikSenseField cardinal(Integer literal) {
        // The cast assumes setLiteral returns a QlikSenseField, otherwise it throws
        // ClassCastException. validate checks cardinal against xsd:int.
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.cardinal, literal);
    }

    /**
     * Number of possible values for this field.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField cardinal(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.cardinal, literal);
    }

    /**
     * Number of possible values for this field.
     *
     * @param literals Iterable of Integer value
     * @return modified QlikSenseField
     */
    default QlikSenseField cardinal(Iterable literals) {
        // Each element becomes its own cardinal value, and an empty Iterable adds nothing. The raw
        // type lets any element type through, unlike the Integer overload.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.cardinal, literal));
        return this;
    }

    /**
     * Number of possible values for this field.
     *
     * @param supplier Supplier of Integer value
     * @return modified QlikSenseField
     */
    default QlikSenseField cardinal(Supplier supplier) {
        // Any Throwable from get or setLiteral, Errors included, is swallowed. The field stays
        // unchanged and this is still returned.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.cardinal, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * List of tags associated with this field.
     *
     * @param literal String value
     * @return modified QlikSenseField
     */
    default QlikSenseField fieldTags(String literal) {
        // One tag per call. More tags need repeated calls or the Iterable overload, and each
        // becomes a separate value.
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.fieldTags, literal);
    }

    /**
     * List of tags associated with this field.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField fieldTags(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.fieldTags, literal);
    }

    /**
     * List of tags associated with this field.
     *
     * @param literals Iterable of String value
     * @return modified QlikSenseField
     */
    default QlikSenseField fieldTags(Iterable literals) {
        // Elements are passed untyped, but validate expects xsd:string for fieldTags.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.fieldTags, literal));
        return this;
    }

    /**
     * List of tags associated with this field.
     *
     * @param supplier Supplier of String value
     * @return modified QlikSenseField
     */
    default QlikSenseField fieldTags(Supplier supplier) {
        // A failing supplier adds no tag and gives the caller no sign of it.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.fieldTags, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * Internal number of the field.
     *
     * @param literal BigInteger value
     * @return modified QlikSenseField
     */
    default QlikSenseField internalNumber(BigInteger literal) {
        // internalNumber takes both BigInteger and Integer. validate expects xsd:integer here, not
        // xsd:int as for cardinal.
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.internalNumber, literal);
    }

    /**
     * Internal number of the field.
     *
     * @param literal Integer value
     * @return modified QlikSenseField
     */
    default QlikSenseField internalNumber(Integer literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.internalNumber, literal);
    }

    /**
     * Internal number of the field.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField internalNumber(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.internalNumber, literal);
    }

    /**
     * Internal number of the field.
     *
     * @param literals Iterable of BigInteger value
     * @return modified QlikSenseField
     */
    default QlikSenseField internalNumber(Iterable literals) {
        // Gives one value per element in iteration order. Nothing is deduplicated here.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.internalNumber, literal));
        return this;
    }

    /**
     * Internal number of the field.
     *
     * @param supplier Supplier of BigInteger value
     * @return modified QlikSenseField
     */
    default QlikSenseField internalNumber(Supplier supplier) {
        // Supplier exceptions never propagate, so callers cannot tell whether a number was
        // recorded.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.internalNumber, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * True if the field stores only distinct values.
     *
     * @param literal Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isDistinctOnly(Boolean literal) {
        // This and the other flag setters below take Boolean. validate expects xsd:boolean for
        // each of them.
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isDistinctOnly, literal);
    }

    /**
     * True if the field stores only distinct values.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField isDistinctOnly(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isDistinctOnly, literal);
    }

    /**
     * True if the field stores only distinct values.
     *
     * @param literals Iterable of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isDistinctOnly(Iterable literals) {
        // Several elements produce several values under the same property.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.isDistinctOnly, literal));
        return this;
    }

    /**
     * True if the field stores only distinct values.
     *
     * @param supplier Supplier of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isDistinctOnly(Supplier supplier) {
        // Supplier errors are dropped without logging.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.isDistinctOnly, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * True if the field is hidden.
     *
     * @param literal Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isHidden(Boolean literal) {
        // The cast relies on setLiteral returning a QlikSenseField, as in the other single-value
        // setters.
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isHidden, literal);
    }

    /**
     * True if the field is hidden.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField isHidden(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isHidden, literal);
    }

    /**
     * True if the field is hidden.
     *
     * @param literals Iterable of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isHidden(Iterable literals) {
        // An empty Iterable leaves isHidden untouched.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.isHidden, literal));
        return this;
    }

    /**
     * True if the field is hidden.
     *
     * @param supplier Supplier of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isHidden(Supplier supplier) {
        // Any failure in the supplier leaves isHidden unset and returns this.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.isHidden, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * True if the field is locked.
     *
     * @param literal Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isLocked(Boolean literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isLocked, literal);
    }

    /**
     * True if the field is locked.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField isLocked(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isLocked, literal);
    }

    /**
     * True if the field is locked.
     *
     * @param literals Iterable of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isLocked(Iterable literals) {
        // Elements are not checked against Boolean here. Only validate catches a wrong datatype.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.isLocked, literal));
        return this;
    }

    /**
     * True if the field is locked.
     *
     * @param supplier Supplier of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isLocked(Supplier supplier) {
        // Any failure in the supplier leaves isLocked unset and returns this.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.isLocked, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * True if the field values are numeric.
     *
     * @param literal Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isNumeric(Boolean literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isNumeric, literal);
    }

    /**
     * True if the field values are numeric.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField isNumeric(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isNumeric, literal);
    }

    /**
     * True if the field values are numeric.
     *
     * @param literals Iterable of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isNumeric(Iterable literals) {
        // Each element is added separately under isNumeric.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.isNumeric, literal));
        return this;
    }

    /**
     * True if the field values are numeric.
     *
     * @param supplier Supplier of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isNumeric(Supplier supplier) {
        // Exceptions are swallowed, so a broken supplier silently records nothing.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.isNumeric, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * True if the field is semantic.
     *
     * @param literal Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isSemantic(Boolean literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isSemantic, literal);
    }

    /**
     * True if the field is semantic.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField isSemantic(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isSemantic, literal);
    }

    /**
     * True if the field is semantic.
     *
     * @param literals Iterable of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isSemantic(Iterable literals) {
        // Each element is added separately under isSemantic.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.isSemantic, literal));
        return this;
    }

    /**
     * True if the field is semantic.
     *
     * @param supplier Supplier of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isSemantic(Supplier supplier) {
        // Exceptions are swallowed, so a broken supplier silently records nothing.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.isSemantic, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * True if the field is a system field.
     *
     * @param literal Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isSystem(Boolean literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isSystem, literal);
    }

    /**
     * True if the field is a system field.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField isSystem(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.isSystem, literal);
    }

    /**
     * True if the field is a system field.
     *
     * @param literals Iterable of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isSystem(Iterable literals) {
        // Each element is added separately under isSystem.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.isSystem, literal));
        return this;
    }

    /**
     * True if the field is a system field.
     *
     * @param supplier Supplier of Boolean value
     * @return modified QlikSenseField
     */
    default QlikSenseField isSystem(Supplier supplier) {
        // Exceptions are swallowed, so a broken supplier silently records nothing.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.isSystem, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }

    /**
     * Total number of values for the field.
     *
     * @param literal BigInteger value
     * @return modified QlikSenseField
     */
    default QlikSenseField totalCount(BigInteger literal) {
        // Like internalNumber, totalCount has BigInteger and Integer overloads and is checked as
        // xsd:integer.
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.totalCount, literal);
    }

    /**
     * Total number of values for the field.
     *
     * @param literal Integer value
     * @return modified QlikSenseField
     */
    default QlikSenseField totalCount(Integer literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.totalCount, literal);
    }

    /**
     * Total number of values for the field.
     *
     * @param literal RDF literal
     * @return modified QlikSenseField
     */
    default QlikSenseField totalCount(Literal literal) {
        return (QlikSenseField) setLiteral(QlikSenseKosTerms.totalCount, literal);
    }

    /**
     * Total number of values for the field.
     *
     * @param literals Iterable of BigInteger value
     * @return modified QlikSenseField
     */
    default QlikSenseField totalCount(Iterable literals) {
        // Gives one totalCount value per element. An empty Iterable adds none.
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.totalCount, literal));
        return this;
    }

    /**
     * Total number of values for the field.
     *
     * @param supplier Supplier of BigInteger value
     * @return modified QlikSenseField
     */
    default QlikSenseField totalCount(Supplier supplier) {
        // Any Throwable from the supplier or setLiteral leaves totalCount unset.
        try {
            Object literal = supplier.get();
            setLiteral(QlikSenseKosTerms.totalCount, literal);
            return this;
        } catch (NullPointerException npe) {
            return this;
        } catch (Throwable t) {
            // if supplier throws exception not handled by the supplier - we just append nothing to the resource
            return this;
        }
    }
}
