package org.garvora.servicenow;

import java.math.BigInteger;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.ServiceNowKosTerms;

/**
 * A ServiceNow field definition<br>
 * <br>
 * OWL Class definition: <a href="https://open-kos.org/ext/kos-servicenow/FieldDefinition">https://open-kos.org/ext/kos-servicenow/FieldDefinition</a><br>
 * <br>
 * The following class-specific properties may be set:<br>
 * <ul>
        <li>
            <p>kos-servicenow:columnLabel – 0-n instances of xsd:string<br>
            The user-friendly label of the field</p>
        </li>
        <li>
            <p>kos-servicenow:fieldName – 0-1 instances of xsd:string (max 1)<br>
            Name of the field</p>
        </li>
        <li>
            <p>kos-servicenow:internalType – 0-1 instances of xsd:string (max 1)<br>
            The internal field-type, such as String or Reference</p>
        </li>
        <li>
            <p>kos-servicenow:mandatory – 0-n instances of xsd:boolean<br>
            Indicates whether the field is mandatory</p>
        </li>
        <li>
            <p>kos-servicenow:maxLength – 0-n instances of xsd:integer<br>
            The maximum length of the content</p>
        </li>
        <li>
            <p>kos-servicenow:referenceTable – 0-n instances of xsd:string<br>
            The name of the table this objects references. For reference-type fields, this field should be set.</p>
        </li>
        <li>
            <p>kos-servicenow:belongsToTable – 0-n instances of kos-servicenow:TableDefinition<br>
            Reference to Table-definition</p>
        </li>
        <li>
            <p>kos-servicenow:referencesField – 0-n instances of kos-servicenow:FieldDefinition<br>
            Reference to FieldDefinition</p>
        </li>
 * </ul>
 *
 */
public interface FieldDefinition extends KosStatefulResourceGenerator, ServiceNowResource, org.garvora.kos.Resource {

    /**
     * Sets one or more instances of kos-servicenow:columnLabel
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:string<br>
     *      The user-friendly label of the field
     */
    default FieldDefinition columnLabel(final String literal) {
        // Returns the builder so calls can be chained. columnLabel has no upper bound, and
        // validate() only checks that each value is xsd:string.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.columnLabel, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:columnLabel
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:string (and sub classes)<br>
     *      The user-friendly label of the field
     */
    default FieldDefinition columnLabel(final org.apache.jena.rdf.model.Literal literal) {
        // No datatype check happens in this method; a literal of another type is caught later by
        // the xsd:string check in validate().
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.columnLabel, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:columnLabel
     * <p>Usage notes</p>
     *
     * @param literals – 0-n instances of xsd:string (and sub classes)<br>
     *      The user-friendly label of the field
     */
    default FieldDefinition columnLabel(final Iterable literals) {
        // The raw Iterable is walked in order and each element goes to setLiteral on its own. The
        // return values are ignored and this is returned. An empty Iterable changes nothing, and a
        // null one throws NullPointerException from forEach.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.columnLabel, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:columnLabel
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of xsd:string<br>
     *      The user-friendly label of the field
     */
    default FieldDefinition columnLabel(final java.util.function.Supplier supplier) {
        // The supplier is called once. A null supplier, or any exception or error thrown by get()
        // or by setLiteral, is swallowed and the builder is still returned. If get() throws,
        // setLiteral is never reached, so failures here are silent.
        try {
            setLiteral(ServiceNowKosTerms.columnLabel, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:fieldName
     * <p>Usage notes</p>
     *
     * @param literal – 0-1 instances of xsd:string (max 1)<br>
     *      Name of the field
     */
    default FieldDefinition fieldName(final String literal) {
        // fieldName allows at most one value. That limit is not checked in this method;
        // FieldDefinitionImpl.validate() reports extra values via checkMaxCardinality.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.fieldName, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:fieldName
     * <p>Usage notes</p>
     *
     * @param literal – 0-1 instances of xsd:string (and sub classes) (max 1)<br>
     *      Name of the field
     */
    default FieldDefinition fieldName(final org.apache.jena.rdf.model.Literal literal) {
        // The one-value limit applies to typed literals too and is checked only when validate()
        // runs.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.fieldName, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:fieldName
     * <p>Usage notes</p>
     *
     * @param literals – 0-1 instances of xsd:string (and sub classes) (max 1)<br>
     *      Name of the field
     */
    default FieldDefinition fieldName(final Iterable literals) {
        // Passing more than one element can exceed the one-value limit for fieldName. Nothing here
        // stops that, and validate() reports it.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.fieldName, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:fieldName
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-1 instances of xsd:string (max 1)<br>
     *      Name of the field
     */
    default FieldDefinition fieldName(final java.util.function.Supplier supplier) {
        // Same catch-all as columnLabel(Supplier): a null or throwing supplier leaves fieldName
        // unchanged by this call, with no signal to the caller.
        try {
            setLiteral(ServiceNowKosTerms.fieldName, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:internalType
     * <p>Usage notes</p>
     *
     * @param literal – 0-1 instances of xsd:string (max 1)<br>
     *      The internal field-type, such as String or Reference
     */
    default FieldDefinition internalType(final String literal) {
        // The value is free text. validate() checks only the xsd:string datatype and the one-value
        // limit, not a list of allowed type names.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.internalType, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:internalType
     * <p>Usage notes</p>
     *
     * @param literal – 0-1 instances of xsd:string (and sub classes) (max 1)<br>
     *      The internal field-type, such as String or Reference
     */
    default FieldDefinition internalType(final org.apache.jena.rdf.model.Literal literal) {
        // A literal of another datatype is not rejected here; the xsd:string check in validate()
        // reports it.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.internalType, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:internalType
     * <p>Usage notes</p>
     *
     * @param literals – 0-1 instances of xsd:string (and sub classes) (max 1)<br>
     *      The internal field-type, such as String or Reference
     */
    default FieldDefinition internalType(final Iterable literals) {
        // Each element is set separately, so two or more elements can break the one-value limit
        // that validate() enforces.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.internalType, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:internalType
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-1 instances of xsd:string (max 1)<br>
     *      The internal field-type, such as String or Reference
     */
    default FieldDefinition internalType(final java.util.function.Supplier supplier) {
        // Any Throwable from the supplier or setLiteral is dropped, so a failed supplier is
        // indistinguishable from a successful call.
        try {
            setLiteral(ServiceNowKosTerms.internalType, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:mandatory
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:boolean<br>
     *      Indicates whether the field is mandatory
     */
    default FieldDefinition mandatory(final Boolean literal) {
        // The boxed Boolean is passed as is. mandatory accepts any number of values, and
        // validate() checks only the xsd:boolean datatype, so conflicting true and false values
        // both pass.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.mandatory, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:mandatory
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:boolean<br>
     *      Indicates whether the field is mandatory
     */
    default FieldDefinition mandatory(final org.apache.jena.rdf.model.Literal literal) {
        // A literal that is not xsd:boolean is accepted here and reported by validate().
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.mandatory, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:mandatory
     * <p>Usage notes</p>
     *
     * @param literals – 0-n instances of xsd:boolean<br>
     *      Indicates whether the field is mandatory
     */
    default FieldDefinition mandatory(final Iterable literals) {
        // An empty Iterable adds nothing; a null one throws NullPointerException before any value
        // is set.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.mandatory, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:mandatory
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of xsd:boolean<br>
     *      Indicates whether the field is mandatory
     */
    default FieldDefinition mandatory(final java.util.function.Supplier supplier) {
        // Errors thrown by the supplier are swallowed along with exceptions; the builder is
        // returned either way.
        try {
            setLiteral(ServiceNowKosTerms.mandatory, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:maxLength
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:integer<br>
     *      The maximum length of the content
     */
    default FieldDefinition maxLength(final BigInteger literal) {
        // validate() checks only the xsd:integer datatype for maxLength, so zero or negative
        // values pass. BigInteger has no size bound.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.maxLength, literal);
    }

    /**
     * Sets one or more instances of kos-servicenow:maxLength
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:integer<br>
     *      The maximum length of the content
     */
    default FieldDefinition maxLength(final Integer literal) {
        // An Integer caps the input at 2147483647; use the BigInteger overload for larger lengths.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.maxLength, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:maxLength
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:integer (and sub classes)<br>
     *      The maximum length of the content
     */
    default FieldDefinition maxLength(final org.apache.jena.rdf.model.Literal literal) {
        // A typed literal of another datatype is accepted here and reported by the xsd:integer
        // check in validate().
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.maxLength, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:maxLength
     * <p>Usage notes</p>
     *
     * @param literals – 0-n instances of xsd:integer (and sub classes)<br>
     *      The maximum length of the content
     */
    default FieldDefinition maxLength(final Iterable literals) {
        // Elements may be of any type; each is handed to setLiteral separately, and type
        // mismatches surface only at validate().
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.maxLength, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:maxLength
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of xsd:integer<br>
     *      The maximum length of the content
     */
    default FieldDefinition maxLength(final java.util.function.Supplier supplier) {
        // A null or throwing supplier leaves maxLength unchanged by this call, with no exception
        // reaching the caller.
        try {
            setLiteral(ServiceNowKosTerms.maxLength, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:referenceTable
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:string<br>
     *      The name of the table this objects references. For reference-type fields, this field should be set.
     */
    default FieldDefinition referenceTable(final String literal) {
        // validate() checks only the xsd:string datatype here. It does not require referenceTable
        // when internalType is Reference.
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.referenceTable, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:referenceTable
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:string (and sub classes)<br>
     *      The name of the table this objects references. For reference-type fields, this field should be set.
     */
    default FieldDefinition referenceTable(final org.apache.jena.rdf.model.Literal literal) {
        return (FieldDefinition) setLiteral(ServiceNowKosTerms.referenceTable, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:referenceTable
     * <p>Usage notes</p>
     *
     * @param literals – 0-n instances of xsd:string (and sub classes)<br>
     *      The name of the table this objects references. For reference-type fields, this field should be set.
     */
    default FieldDefinition referenceTable(final Iterable literals) {
        // Each element adds its own call to setLiteral. A null Iterable throws
        // NullPointerException from forEach.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.referenceTable, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:referenceTable
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of xsd:string<br>
     *      The name of the table this objects references. For reference-type fields, this field should be set.
     */
    default FieldDefinition referenceTable(final java.util.function.Supplier supplier) {
        // Any Throwable from the supplier or setLiteral is swallowed, so a missing reference table
        // goes unnoticed here.
        try {
            setLiteral(ServiceNowKosTerms.referenceTable, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:belongsToTable.<br>
     * <p>Usage notes</p>
     *
     * Reference to Table-definition
     *
     * @param reference – 0-n instances of kos-servicenow:TableDefinition
     */
    default FieldDefinition belongsToTable(final org.garvora.servicenow.TableDefinition reference) {
        // Links to the given TableDefinition resource. The target's own properties are checked by
        // its own validate(), not by this class's validate().
        return (FieldDefinition) setReference(ServiceNowKosTerms.belongsToTable, reference);
    }


    /**
     * Sets one or more instances of kos-servicenow:belongsToTable<br>
     * <p>Usage notes</p>
     *
     * Reference to Table-definition
     *
     * @param reference – 0-n instances of kos-servicenow:TableDefinition
     */
    default FieldDefinition belongsToTable(final org.apache.jena.rdf.model.Resource reference) {
        // validate() compares belongsToTable values against the TableDefinition class IRI.
        return (FieldDefinition) setReference(ServiceNowKosTerms.belongsToTable, reference);
    }

    /**
     * Sets one or more instances of kos-servicenow:belongsToTable<br>
     * <p>Usage notes</p>
     *
     * Value is an IRI/URI that identifies an
     * instance of kos-servicenow:TableDefinition<br>
     * <br>
     * Reference to Table-definition
     *
     * @param reference – 0-n instances of kos-servicenow:TableDefinition
     */
    default FieldDefinition belongsToTable(final String reference) {
        // The string is handed to setReference as an IRI. Nothing in this method checks that it
        // names a TableDefinition.
        return (FieldDefinition) setReference(ServiceNowKosTerms.belongsToTable, reference);
    }


    /**
     * Sets one or more instances of kos-servicenow:belongsToTable<br>
     * <p>Usage notes</p>
     *
     * @param references – 0-n instances of kos-servicenow:TableDefinition (or an IRI/URI string that identifies
     * a resource of this type)<br>
     * <br>
     * Reference to Table-definition
     */
    default FieldDefinition belongsToTable(final Iterable references) {
        // Elements are passed one by one to setReference. An empty Iterable adds nothing, and a
        // null one throws NullPointerException before any element is used.
        references.forEach(ref -> setReference(ServiceNowKosTerms.belongsToTable, ref));
        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:belongsToTable<br>
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of kos-servicenow:TableDefinition (or an IRI/URI string that
     * identifies a resource of this type)<br>
     * <br>
     * Reference to Table-definition
     */
    default FieldDefinition belongsToTable(final java.util.function.Supplier supplier) {
        // Unlike the literal suppliers, only NullPointerException is caught here. Any other
        // exception from the supplier or from setReference propagates to the caller.
        try {
            setReference(ServiceNowKosTerms.belongsToTable, supplier.get());
        } catch (NullPointerException npe) { }
        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:referencesField.<br>
     * <p>Usage notes</p>
     *
     * Reference to FieldDefinition
     *
     * @param reference – 0-n instances of kos-servicenow:FieldDefinition
     */
    default FieldDefinition referencesField(final org.garvora.servicenow.FieldDefinition reference) {
        // The target may be any FieldDefinition, this one included; no self-reference or cycle
        // check is made here or in validate().
        return (FieldDefinition) setReference(ServiceNowKosTerms.referencesField, reference);
    }


    /**
     * Sets one or more instances of kos-servicenow:referencesField<br>
     * <p>Usage notes</p>
     *
     * Reference to FieldDefinition
     *
     * @param reference – 0-n instances of kos-servicenow:FieldDefinition
     */
    default FieldDefinition referencesField(final org.apache.jena.rdf.model.Resource reference) {
        return (FieldDefinition) setReference(ServiceNowKosTerms.referencesField, reference);
    }

    /**
     * Sets one or more instances of kos-servicenow:referencesField<br>
     * <p>Usage notes</p>
     *
     * Value is an IRI/URI that identifies an
     * instance of kos-servicenow:FieldDefinition<br>
     * <br>
     * Reference to FieldDefinition
     *
     * @param reference – 0-n instances of kos-servicenow:FieldDefinition
     */
    default FieldDefinition referencesField(final String reference) {
        // The string is taken as the IRI of the referenced field; its type is compared to the
        // FieldDefinition class IRI only in validate().
        return (FieldDefinition) setReference(ServiceNowKosTerms.referencesField, reference);
    }


    /**
     * Sets one or more instances of kos-servicenow:referencesField<br>
     * <p>Usage notes</p>
     *
     * @param references – 0-n instances of kos-servicenow:FieldDefinition (or an IRI/URI string that identifies
     * a resource of this type)<br>
     * <br>
     * Reference to FieldDefinition
     */
    default FieldDefinition referencesField(final Iterable references) {
        // Each element becomes one setReference call. A null Iterable throws NullPointerException.
        references.forEach(ref -> setReference(ServiceNowKosTerms.referencesField, ref));
        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:referencesField<br>
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of kos-servicenow:FieldDefinition (or an IRI/URI string that
     * identifies a resource of this type)<br>
     * <br>
     * Reference to FieldDefinition
     */
    default FieldDefinition referencesField(final java.util.function.Supplier supplier) {
        // Only NullPointerException is swallowed; other exceptions from get() or setReference
        // reach the caller.
        try {
            setReference(ServiceNowKosTerms.referencesField, supplier.get());
        } catch (NullPointerException npe) { }
        return this;
    }


}
