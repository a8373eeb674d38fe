package org.garvora.collectors.microsoft.fabric.powerbi;

import org.apache.jena.rdf.model.Property;
import org.garvora.AzureKosTerms;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;

/**
 * The properties the Power BI delegate of the Fabric collector writes: those of the shared Azure
 * vocabulary.
 */
public class FabricPowerBIAzureTerms implements AzureCommonTerms {

    @Override
    public Property calculatesValuesFrom() {
        return AzureKosTerms.calculatesValuesFrom;
    }

    @Override
    public Property columnIsHidden() {
        return AzureKosTerms.columnIsHidden;
    }

    @Override
    public Property columnType() {
        return AzureKosTerms.columnType;
    }

    @Override
    public Property dataCategory() {
        return AzureKosTerms.dataCategory;
    }

    @Override
    public Property dataType() {
        return AzureKosTerms.dataType;
    }

    @Override
    public Property dependsOnDataFrom() {
        return AzureKosTerms.dependsOnDataFrom;
    }

    @Override
    public Property embedUrl() {
        return AzureKosTerms.embedUrl;
    }

    @Override
    public Property expression() {
        return AzureKosTerms.expression;
    }

    @Override
    public Property formatString() {
        return AzureKosTerms.formatString;
    }

    @Override
    public Property hasDataflow() {
        return AzureKosTerms.hasDataflow;
    }

    @Override
    public Property hasMeasure() {
        return AzureKosTerms.hasMeasure;
    }

    @Override
    public Property hasReportPage() {
        return AzureKosTerms.hasReportPage;
    }

    @Override
    public Property hasReportType() {
        return AzureKosTerms.hasReportType;
    }

    @Override
    public Property hasSemanticModel() {
        return AzureKosTerms.hasSemanticModel;
    }

    @Override
    public Property hasTabularDataSource() {
        return AzureKosTerms.hasTabularDataSource;
    }

    @Override
    public Property importsDataFrom() {
        return AzureKosTerms.importsDataFrom;
    }

    @Override
    public Property isAssociatedWith() {
        return AzureKosTerms.isAssociatedWith;
    }

    @Override
    public Property isDependentOn() {
        return AzureKosTerms.isDependentOn;
    }

    @Override
    public Property isEnteredDataTable() {
        return AzureKosTerms.isEnteredDataTable;
    }

    @Override
    public Property measureFormatString() {
        return AzureKosTerms.measureFormatString;
    }

    @Override
    public Property measureIsHidden() {
        return AzureKosTerms.measureIsHidden;
    }

    @Override
    public Property sourceExpression() {
        return AzureKosTerms.sourceExpression;
    }

    @Override
    public Property summarizedBy() {
        return AzureKosTerms.summarizedBy;
    }

    @Override
    public Property tableIsHidden() {
        return AzureKosTerms.tableIsHidden;
    }

    @Override
    public Property wasPublishedFrom() {
        return AzureKosTerms.wasPublishedFrom;
    }
}
