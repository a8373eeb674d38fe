package org.garvora.collectors.powerbi.model;

import org.apache.jena.rdf.model.Property;

/**
 * The properties the Power BI collector writes, by vocabulary: Power BI itself and Microsoft
 * Fabric's Power BI items name the same properties in their own namespaces.
 */
public interface AzureCommonTerms {

    Property calculatesValuesFrom();

    Property columnIsHidden();

    Property columnType();

    Property dataCategory();

    Property dataType();

    Property dependsOnDataFrom();

    Property embedUrl();

    Property expression();

    Property formatString();

    Property hasDataflow();

    Property hasMeasure();

    Property hasReportPage();

    Property hasReportType();

    Property hasSemanticModel();

    Property hasTabularDataSource();

    Property importsDataFrom();

    Property isAssociatedWith();

    Property isDependentOn();

    Property isEnteredDataTable();

    Property measureFormatString();

    Property measureIsHidden();

    Property sourceExpression();

    Property summarizedBy();

    Property tableIsHidden();

    Property wasPublishedFrom();
}
