package org.garvora.collectors.ssrs.model;

/**
 * Catalog item types as the server names them: REST "Type" and SOAP "TypeName" values.
 */
public enum CatalogItemType {
    Folder,
    Report,
    LinkedReport,
    DataSource,
    DataSet,
    Kpi,
    PowerBIReport,
    ExcelWorkbook
}
