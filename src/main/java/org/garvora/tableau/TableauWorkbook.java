/*
 * Fluent setters linking a Tableau workbook to the dashboards, embedded data sources, views and
 * custom SQL tables it holds, each through a reference property from TableauKosTerms. Each
 * property accepts a typed generator, a Jena Resource, a String, an Iterable or a Supplier. All of
 * them write through setReference and return the workbook for chaining. The interface is also
 * typed as both TableauResource and TableauRevision.
 */
package org.garvora.tableau;

import java.util.function.Supplier;

import org.garvora.TableauKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface TableauWorkbook extends KosStatefulResourceGenerator, TableauResource, TableauRevision, Resource {

    /**
     * The overloads differ only in how the target is given; all end in setReference with the
     * containsDashboard property.
     */
    default TableauWorkbook containsDashboard(TableauDashboard _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsDashboard, _reference);
    }

    default TableauWorkbook containsDashboard(org.apache.jena.rdf.model.Resource _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsDashboard, _reference);
    }

    default TableauWorkbook containsDashboard(String _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsDashboard, _reference);
    }

    /**
     * setReference runs once per element in iteration order. Because Iterable is raw, element
     * types are not checked at compile time, and each element is handed to setReference as it is.
     */
    default TableauWorkbook containsDashboard(Iterable _references) {
        _references.forEach(_reference -> setReference(TableauKosTerms.containsDashboard, _reference));
        return this;
    }

    /**
     * A NullPointerException from the supplier or from setReference is dropped and the workbook is
     * returned; other exceptions reach the caller.
     */
    default TableauWorkbook containsDashboard(Supplier _supplier) {
        try {
            setReference(TableauKosTerms.containsDashboard, _supplier.get());
        } catch (NullPointerException _e) {
        }
        return this;
    }

    /**
     * Only the typed overload restricts the target to a TableauEmbeddedDataSource; the Resource
     * and String forms accept any target.
     */
    default TableauWorkbook containsDataSource(TableauEmbeddedDataSource _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsDataSource, _reference);
    }

    default TableauWorkbook containsDataSource(org.apache.jena.rdf.model.Resource _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsDataSource, _reference);
    }

    default TableauWorkbook containsDataSource(String _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsDataSource, _reference);
    }

    default TableauWorkbook containsDataSource(Iterable _references) {
        _references.forEach(_reference -> setReference(TableauKosTerms.containsDataSource, _reference));
        return this;
    }

    default TableauWorkbook containsDataSource(Supplier _supplier) {
        try {
            setReference(TableauKosTerms.containsDataSource, _supplier.get());
        } catch (NullPointerException _e) {
        }
        return this;
    }

    default TableauWorkbook containsView(TableauView _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsView, _reference);
    }

    default TableauWorkbook containsView(org.apache.jena.rdf.model.Resource _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsView, _reference);
    }

    default TableauWorkbook containsView(String _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.containsView, _reference);
    }

    default TableauWorkbook containsView(Iterable _references) {
        _references.forEach(_reference -> setReference(TableauKosTerms.containsView, _reference));
        return this;
    }

    default TableauWorkbook containsView(Supplier _supplier) {
        try {
            setReference(TableauKosTerms.containsView, _supplier.get());
        } catch (NullPointerException _e) {
        }
        return this;
    }

    /**
     * usesCustomSqlTable follows the same five-overload pattern as the contains properties, with
     * the same NullPointerException-only handling in its Supplier form.
     */
    default TableauWorkbook usesCustomSqlTable(TableauCustomSqlTable _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.usesCustomSqlTable, _reference);
    }

    default TableauWorkbook usesCustomSqlTable(org.apache.jena.rdf.model.Resource _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.usesCustomSqlTable, _reference);
    }

    default TableauWorkbook usesCustomSqlTable(String _reference) {
        return (TableauWorkbook) setReference(TableauKosTerms.usesCustomSqlTable, _reference);
    }

    default TableauWorkbook usesCustomSqlTable(Iterable _references) {
        _references.forEach(_reference -> setReference(TableauKosTerms.usesCustomSqlTable, _reference));
        return this;
    }

    default TableauWorkbook usesCustomSqlTable(Supplier _supplier) {
        try {
            setReference(TableauKosTerms.usesCustomSqlTable, _supplier.get());
        } catch (NullPointerException _e) {
        }
        return this;
    }

}
