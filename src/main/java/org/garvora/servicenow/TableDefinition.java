package org.garvora.servicenow;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.ServiceNowKosTerms;

/**
 * A ServiceNow table definition<br>
 * <br>
 * OWL Class definition: <a href="https://open-kos.org/ext/kos-servicenow/TableDefinition">https://open-kos.org/ext/kos-servicenow/TableDefinition</a><br>
 * <br>
 * The following class-specific properties may be set:<br>
 * <ul>
        <li>
            <p>kos-servicenow:isDataFabricTable – 0-n instances of xsd:boolean<br>
            Indicates whether this Table is a ServiceNow Data Fabric table</p>
        </li>
        <li>
            <p>kos-servicenow:isExtendable – 0-n instances of xsd:boolean<br>
            Indicates whether the table is extendable</p>
        </li>
        <li>
            <p>kos-servicenow:sysUpdatedOn – 0-1 instances of xsd:dateTime (max 1)<br>
            KOS-Management field providing update-date for record.</p>
        </li>
        <li>
            <p>kos-servicenow:tableName – 0-1 instances of xsd:string (max 1)<br>
            Table name</p>
        </li>
        <li>
            <p>kos-servicenow:extendsTable – 0-n instances of kos-servicenow:TableDefinition<br>
            Reference to Table-definition</p>
        </li>
        <li>
            <p>kos-servicenow:hasField – 0-n instances of kos-servicenow:FieldDefinition<br>
            Reference to FieldDefinition</p>
        </li>
 * </ul>
 *
 */
public interface TableDefinition extends KosStatefulResourceGenerator, ScopedResource, ServiceNowResource, org.garvora.kos.Resource {

    /**
     * Sets one or more instances of kos-servicenow:isDataFabricTable
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:boolean<br>
     *      Indicates whether this Table is a ServiceNow Data Fabric table
     */
    default TableDefinition isDataFabricTable(final Boolean literal) {
        // Any number of values is allowed. validate() checks only the xsd:boolean datatype, so
        // true and false together pass.
        return (TableDefinition) setLiteral(ServiceNowKosTerms.isDataFabricTable, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:isDataFabricTable
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:boolean<br>
     *      Indicates whether this Table is a ServiceNow Data Fabric table
     */
    default TableDefinition isDataFabricTable(final org.apache.jena.rdf.model.Literal literal) {
        // A literal of another datatype is accepted here and reported by validate().
        return (TableDefinition) setLiteral(ServiceNowKosTerms.isDataFabricTable, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:isDataFabricTable
     * <p>Usage notes</p>
     *
     * @param literals – 0-n instances of xsd:boolean<br>
     *      Indicates whether this Table is a ServiceNow Data Fabric table
     */
    default TableDefinition isDataFabricTable(final Iterable literals) {
        // An empty Iterable adds nothing; a null one throws NullPointerException from forEach.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.isDataFabricTable, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:isDataFabricTable
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of xsd:boolean<br>
     *      Indicates whether this Table is a ServiceNow Data Fabric table
     */
    default TableDefinition isDataFabricTable(final java.util.function.Supplier supplier) {
        // Only NullPointerException is caught here; any other throwable from the supplier or
        // setLiteral reaches the caller.
        try {
            setLiteral(ServiceNowKosTerms.isDataFabricTable, supplier.get());
        } catch (NullPointerException npe) { }

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:isExtendable
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:boolean<br>
     *      Indicates whether the table is extendable
     */
    default TableDefinition isExtendable(final Boolean literal) {
        // validate() checks only the datatype of isExtendable. It is not compared against
        // extendsTable links from other tables.
        return (TableDefinition) setLiteral(ServiceNowKosTerms.isExtendable, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:isExtendable
     * <p>Usage notes</p>
     *
     * @param literal – 0-n instances of xsd:boolean<br>
     *      Indicates whether the table is extendable
     */
    default TableDefinition isExtendable(final org.apache.jena.rdf.model.Literal literal) {
        // A non-boolean literal passes this method and fails the xsd:boolean check in validate().
        return (TableDefinition) setLiteral(ServiceNowKosTerms.isExtendable, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:isExtendable
     * <p>Usage notes</p>
     *
     * @param literals – 0-n instances of xsd:boolean<br>
     *      Indicates whether the table is extendable
     */
    default TableDefinition isExtendable(final Iterable literals) {
        // Each element is set through its own setLiteral call, and the return values are ignored.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.isExtendable, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:isExtendable
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of xsd:boolean<br>
     *      Indicates whether the table is extendable
     */
    default TableDefinition isExtendable(final java.util.function.Supplier supplier) {
        // A null or throwing supplier leaves isExtendable unchanged by this call, with no signal
        // to the caller.
        try {
            setLiteral(ServiceNowKosTerms.isExtendable, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:sysUpdatedOn
     * <p>Usage notes</p>
     *
     * @param literal – 0-1 instances of xsd:dateTime (max 1)<br>
     *      KOS-Management field providing update-date for record.
     */
    default TableDefinition sysUpdatedOn(final XSDDateTime literal) {
        // sysUpdatedOn allows at most one value. That limit is not checked in this method;
        // TableDefinitionImpl.validate() reports a second value.
        return (TableDefinition) setLiteral(ServiceNowKosTerms.sysUpdatedOn, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:sysUpdatedOn
     * <p>Usage notes</p>
     *
     * @param literal – 0-1 instances of xsd:dateTime (and sub classes) (max 1)<br>
     *      KOS-Management field providing update-date for record.
     */
    default TableDefinition sysUpdatedOn(final org.apache.jena.rdf.model.Literal literal) {
        // A literal that is not xsd:dateTime is accepted here and rejected by validate().
        return (TableDefinition) setLiteral(ServiceNowKosTerms.sysUpdatedOn, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:sysUpdatedOn
     * <p>Usage notes</p>
     *
     * @param literals – 0-1 instances of xsd:dateTime (and sub classes) (max 1)<br>
     *      KOS-Management field providing update-date for record.
     */
    default TableDefinition sysUpdatedOn(final Iterable literals) {
        // Passing more than one element can break the one-value limit, which is reported only when
        // validate() runs.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.sysUpdatedOn, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:sysUpdatedOn
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-1 instances of xsd:dateTime (max 1)<br>
     *      KOS-Management field providing update-date for record.
     */
    default TableDefinition sysUpdatedOn(final java.util.function.Supplier supplier) {
        // A failing supplier is silently ignored, so a missing update date shows up only as an
        // absent value.
        try {
            setLiteral(ServiceNowKosTerms.sysUpdatedOn, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:tableName
     * <p>Usage notes</p>
     *
     * @param literal – 0-1 instances of xsd:string (max 1)<br>
     *      Table name
     */
    default TableDefinition tableName(final String literal) {
        // tableName allows at most one value. That limit is not checked here; validate() reports
        // extras via checkMaxCardinality.
        return (TableDefinition) setLiteral(ServiceNowKosTerms.tableName, literal);
    }


    /**
     * Sets one or more typed instances of kos-servicenow:tableName
     * <p>Usage notes</p>
     *
     * @param literal – 0-1 instances of xsd:string (and sub classes) (max 1)<br>
     *      Table name
     */
    default TableDefinition tableName(final org.apache.jena.rdf.model.Literal literal) {
        // The one-value limit and the xsd:string check apply to typed literals as well, and both
        // run in validate().
        return (TableDefinition) setLiteral(ServiceNowKosTerms.tableName, literal);
    }

    /**
     * Sets one or more typed instances of kos-servicenow:tableName
     * <p>Usage notes</p>
     *
     * @param literals – 0-1 instances of xsd:string (and sub classes) (max 1)<br>
     *      Table name
     */
    default TableDefinition tableName(final Iterable literals) {
        // More than one element can exceed the tableName limit; nothing in this method prevents
        // it.
        literals.forEach(lit -> setLiteral(ServiceNowKosTerms.tableName, lit));
        return this;
    }

    /**
     * Sets one or more typed instances of kos-servicenow:tableName
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-1 instances of xsd:string (max 1)<br>
     *      Table name
     */
    default TableDefinition tableName(final java.util.function.Supplier supplier) {
        // Any Throwable from the supplier or setLiteral is dropped, and the builder is returned
        // either way.
        try {
            setLiteral(ServiceNowKosTerms.tableName, supplier.get());
        } catch (NullPointerException npe) { }
        catch (Throwable e) {}

        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:extendsTable.<br>
     * <p>Usage notes</p>
     *
     * Reference to Table-definition
     *
     * @param reference – 0-n instances of kos-servicenow:TableDefinition
     */
    default TableDefinition extendsTable(final org.garvora.servicenow.TableDefinition reference) {
        // The target may be this same table or form a cycle; no such check is made here or in
        // validate().
        return (TableDefinition) setReference(ServiceNowKosTerms.extendsTable, reference);
    }


    /**
     * Sets one or more instances of kos-servicenow:extendsTable<br>
     * <p>Usage notes</p>
     *
     * Reference to Table-definition
     *
     * @param reference – 0-n instances of kos-servicenow:TableDefinition
     */
    default TableDefinition extendsTable(final org.apache.jena.rdf.model.Resource reference) {
        // validate() compares extendsTable values against the TableDefinition class IRI.
        return (TableDefinition) setReference(ServiceNowKosTerms.extendsTable, reference);
    }

    /**
     * Sets one or more instances of kos-servicenow:extendsTable<br>
     * <p>Usage notes</p>
     *
     * Value is an IRI/URI that identifies an
     * instance of kos-servicenow:TableDefinition<br>
     * <br>
     * Reference to Table-definition
     *
     * @param reference – 0-n instances of kos-servicenow:TableDefinition
     */
    default TableDefinition extendsTable(final String reference) {
        // The string is handed to setReference as an IRI. Nothing here checks that it names a
        // TableDefinition.
        return (TableDefinition) setReference(ServiceNowKosTerms.extendsTable, reference);
    }


    /**
     * Sets one or more instances of kos-servicenow:extendsTable<br>
     * <p>Usage notes</p>
     *
     * @param references – 0-n instances of kos-servicenow:TableDefinition (or an IRI/URI string that identifies
     * a resource of this type)<br>
     * <br>
     * Reference to Table-definition
     */
    default TableDefinition extendsTable(final Iterable references) {
        // Elements are passed one by one. An empty Iterable adds nothing, and a null one throws
        // NullPointerException.
        references.forEach(ref -> setReference(ServiceNowKosTerms.extendsTable, ref));
        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:extendsTable<br>
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of kos-servicenow:TableDefinition (or an IRI/URI string that
     * identifies a resource of this type)<br>
     * <br>
     * Reference to Table-definition
     */
    default TableDefinition extendsTable(final java.util.function.Supplier supplier) {
        // Only NullPointerException is caught here; any other exception from the supplier or
        // setReference reaches the caller.
        try {
            setReference(ServiceNowKosTerms.extendsTable, supplier.get());
        } catch (NullPointerException npe) { }
        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:hasField.<br>
     * <p>Usage notes</p>
     *
     * Reference to FieldDefinition
     *
     * @param reference – 0-n instances of kos-servicenow:FieldDefinition
     */
    default TableDefinition hasField(final org.garvora.servicenow.FieldDefinition reference) {
        // hasField and the field's belongsToTable are separate properties; this method sets only
        // hasField on this table.
        return (TableDefinition) setReference(ServiceNowKosTerms.hasField, reference);
    }


    /**
     * Sets one or more instances of kos-servicenow:hasField<br>
     * <p>Usage notes</p>
     *
     * Reference to FieldDefinition
     *
     * @param reference – 0-n instances of kos-servicenow:FieldDefinition
     */
    default TableDefinition hasField(final org.apache.jena.rdf.model.Resource reference) {
        // validate() compares hasField values against the FieldDefinition class IRI.
        return (TableDefinition) setReference(ServiceNowKosTerms.hasField, reference);
    }

    /**
     * Sets one or more instances of kos-servicenow:hasField<br>
     * <p>Usage notes</p>
     *
     * Value is an IRI/URI that identifies an
     * instance of kos-servicenow:FieldDefinition<br>
     * <br>
     * Reference to FieldDefinition
     *
     * @param reference – 0-n instances of kos-servicenow:FieldDefinition
     */
    default TableDefinition hasField(final String reference) {
        // The string is taken as the IRI of a FieldDefinition; its type is not checked in this
        // method.
        return (TableDefinition) setReference(ServiceNowKosTerms.hasField, reference);
    }


    /**
     * Sets one or more instances of kos-servicenow:hasField<br>
     * <p>Usage notes</p>
     *
     * @param references – 0-n instances of kos-servicenow:FieldDefinition (or an IRI/URI string that identifies
     * a resource of this type)<br>
     * <br>
     * Reference to FieldDefinition
     */
    default TableDefinition hasField(final Iterable references) {
        // Each element becomes one setReference call. A null Iterable throws NullPointerException
        // before any reference is set.
        references.forEach(ref -> setReference(ServiceNowKosTerms.hasField, ref));
        return this;
    }


    /**
     * Sets one or more instances of kos-servicenow:hasField<br>
     * <p>Usage notes</p>
     *
     * @param supplier A supplier of 0-n instances of kos-servicenow:FieldDefinition (or an IRI/URI string that
     * identifies a resource of this type)<br>
     * <br>
     * Reference to FieldDefinition
     */
    default TableDefinition hasField(final java.util.function.Supplier supplier) {
        // Other exceptions propagate; a null supplier or a NullPointerException from get() leaves
        // hasField unchanged.
        try {
            setReference(ServiceNowKosTerms.hasField, supplier.get());
        } catch (NullPointerException npe) { }
        return this;
    }


}
