/*
 * Implements the shared term interface for Power BI. Each override returns the same-named Property
 * field of PowerBiKosTerms, and nothing else. The class holds no state, so one instance can be
 * passed around freely. Code written against AzureCommonTerms gets the Power BI vocabulary just by
 * receiving this implementation instead of another one.
 */
package org.garvora.collectors.powerbi.model;

import org.apache.jena.rdf.model.Property;
import org.garvora.PowerBiKosTerms;

/**
 * The properties of the Power BI vocabulary.
 */
public class PowerBIAzureTerms implements AzureCommonTerms {

    @Override
    public Property calculatesValuesFrom() {
        return PowerBiKosTerms.calculatesValuesFrom;
    }

    @Override
    public Property columnIsHidden() {
        return PowerBiKosTerms.columnIsHidden;
    }

    /**
     * columnType and dataType are separate terms; each override must return its own same-named
     * field, or callers would write one property where they meant the other.
     */
    @Override
    public Property columnType() {
        return PowerBiKosTerms.columnType;
    }

    @Override
    public Property dataCategory() {
        return PowerBiKosTerms.dataCategory;
    }

    @Override
    public Property dataType() {
        return PowerBiKosTerms.dataType;
    }

    /**
     * dependsOnDataFrom, importsDataFrom and isDependentOn are distinct fields; swapping any two
     * would make callers write a different property for the same relation.
     */
    @Override
    public Property dependsOnDataFrom() {
        return PowerBiKosTerms.dependsOnDataFrom;
    }

    @Override
    public Property embedUrl() {
        return PowerBiKosTerms.embedUrl;
    }

    @Override
    public Property expression() {
        return PowerBiKosTerms.expression;
    }

    @Override
    public Property formatString() {
        return PowerBiKosTerms.formatString;
    }

    @Override
    public Property hasDataflow() {
        return PowerBiKosTerms.hasDataflow;
    }

    @Override
    public Property hasMeasure() {
        return PowerBiKosTerms.hasMeasure;
    }

    @Override
    public Property hasReportPage() {
        return PowerBiKosTerms.hasReportPage;
    }

    @Override
    public Property hasReportType() {
        return PowerBiKosTerms.hasReportType;
    }

    @Override
    public Property hasSemanticModel() {
        return PowerBiKosTerms.hasSemanticModel;
    }

    @Override
    public Property hasTabularDataSource() {
        return PowerBiKosTerms.hasTabularDataSource;
    }

    @Override
    public Property importsDataFrom() {
        return PowerBiKosTerms.importsDataFrom;
    }

    @Override
    public Property isAssociatedWith() {
        return PowerBiKosTerms.isAssociatedWith;
    }

    @Override
    public Property isDependentOn() {
        return PowerBiKosTerms.isDependentOn;
    }

    @Override
    public Property isEnteredDataTable() {
        return PowerBiKosTerms.isEnteredDataTable;
    }

    /**
     * formatString and measureFormatString, like columnIsHidden, measureIsHidden and
     * tableIsHidden, stay separate terms, so column, measure and table facts land on different
     * properties.
     */
    @Override
    public Property measureFormatString() {
        return PowerBiKosTerms.measureFormatString;
    }

    @Override
    public Property measureIsHidden() {
        return PowerBiKosTerms.measureIsHidden;
    }

    @Override
    public Property sourceExpression() {
        return PowerBiKosTerms.sourceExpression;
    }

    @Override
    public Property summarizedBy() {
        return PowerBiKosTerms.summarizedBy;
    }

    @Override
    public Property tableIsHidden() {
        return PowerBiKosTerms.tableIsHidden;
    }

    @Override
    public Property wasPublishedFrom() {
        return PowerBiKosTerms.wasPublishedFrom;
    }
}
