package org.garvora.collectors.powerbi;

import com.google.common.annotations.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Base64;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lombok.extern.slf4j.Slf4j;
import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.PowerBiKosTerms.StatefulGenerator;
import org.garvora.collectors.powerbi.api.AbstractPowerBIApi;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.Dashboard;
import org.garvora.collectors.powerbi.model.Dashboards;
import org.garvora.collectors.powerbi.model.ExportFileFormat;
import org.garvora.collectors.powerbi.model.ExportFileResponse;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.Page;
import org.garvora.collectors.powerbi.model.Pages;
import org.garvora.collectors.powerbi.model.PowerBIIdentifiableObject;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.powerbi.model.Report;
import org.garvora.collectors.powerbi.model.Reports;
import org.garvora.collectors.powerbi.model.Tiles;
import org.garvora.mint.MintFactory;
import org.garvora.powerbi.PowerBICalculatedTable;
import org.garvora.powerbi.PowerBICalculatedTableIriParameters;
import org.garvora.powerbi.PowerBICalculatedTableMint;
import org.garvora.powerbi.PowerBILegacyTableIriParameters;
import org.garvora.powerbi.PowerBILegacyTableMint;
import org.garvora.powerbi.PowerBIMeasureIriParameters;
import org.garvora.powerbi.PowerBIMeasureMint;
import org.garvora.powerbi.PowerBIObjectIriParameters;
import org.garvora.powerbi.PowerBIObjectMint;
import org.garvora.util.RdfUtil;

import static org.garvora.PowerBiKosTerms.statefulGenerator;

@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {
    private AbstractPowerBIApi api;

    @VisibleForTesting
    public Resource generatePowerBITable(PowerBiCollectorConfig config, String tenantId, String parentId, String tableName, boolean isCalculatedTable, MintFactory mintFactory) {
        // A fresh generator is bound to the catalog model and IRI base on each call, so the IRI
        // base comes from the config passed in, not from earlier calls.
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());

        Resource tableResource;
        // Calculated tables are minted from tenant, parent and table name. Other tables go through
        // the legacy generator. Both are emitted into the catalog before the resource is returned.
        if (isCalculatedTable) {
            // calculated table - uses tenantId, parentId (dataset) and table name
            PowerBICalculatedTableIriParameters tableIriParameters = PowerBICalculatedTableIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .tenantId(tenantId)
                    .tableParentId(parentId)
                    .tableName(tableName)
                    .build();

            // The factory is keyed by parameter class. If it returns a different mint type, this
            // cast throws ClassCastException.
            PowerBICalculatedTableMint tableMint = (PowerBICalculatedTableMint) mintFactory.getMintFor(PowerBICalculatedTableIriParameters.class);
            PowerBICalculatedTable calculatedTable = generator.generatePowerBICalculatedTable(tableIriParameters, tableMint);
            calculatedTable.emit();
            tableResource = calculatedTable.getWrappedResource();
        }
        else { //legacy table
            org.garvora.powerbi.PowerBITable table = generatePowerBITable(generator, tenantId, parentId, tableName, mintFactory, config);
            table.emit();
            tableResource = table.getWrappedResource();
        }

        return tableResource;
    }

    protected Resource generateMeasure(PowerBiCollectorConfig config, String tenantId, String datasetId, String tableName, String measureName, MintFactory mintFactory) {
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());
        PowerBIMeasureIriParameters measureIriParameters = PowerBIMeasureIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(tenantId)
                .tableParentId(datasetId)
                .tableName(tableName)
                .measureName(measureName)
                .build();

        PowerBIMeasureMint measureMint = (PowerBIMeasureMint) mintFactory.getMintFor(PowerBIMeasureIriParameters.class);
        org.garvora.powerbi.PowerBIMeasure powerbiMeasure = generator.generatePowerBIMeasure(measureIriParameters, measureMint);
        // The measure is keyed by tenant, dataset, table and measure name, so a measure name is
        // only unique within its table.
        return addToCatalog(powerbiMeasure);
    }

    protected Resource collectPowerBIColumn(PowerBiCollectorConfig config, String tenantId, String tableParentId, String tableName, String columnName, String dataType, MintFactory mintFactory) {
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());

        org.garvora.powerbi.PowerBIColumn powerBIColumn = generatePowerBIColumn(generator, tenantId, tableParentId, tableName,
                columnName, mintFactory, config);
        Resource columnResource = addToCatalog(powerBIColumn);
        // Links the legacy column resource to the new column resource.
        Resource legacyColumn = coinLegacyPowerBIColumnUri(config, tenantId,
                tableParentId, tableName, columnName,
                PowerBIObjectType.Column, mintFactory);

        // The old-form column IRI points to the new one, so data that still uses the legacy IRI
        // can be followed to the current column.
        getCatalogModel().add(legacyColumn, KosTerms.migratedTo, columnResource);

        getEventReporter().reportStatusUpdateInfo("Cataloging PowerBI Data Source/Dataflow column "
                + tableName + "." + columnName + " in parent " + tableParentId + ": " + columnResource.getURI());
        // The column name serves as both local id and title.
        getCatalogModel().add(columnResource, KosTerms.localId, columnName);
        addNullableStringLiteralToModel(columnResource, KosTerms.title, columnName);
        // If dataType is null it is not set as an advertised property.
        addNullableStringLiteralToModel(columnResource, getAzureCommonTerms().dataType(), dataType);
        return columnResource;
    }

    protected Resource getReportTypeForReport(Report report) {
        return PowerBiReportType.getReportTypeResource(report.getReportType());
    }

    private void collectDashboards(PowerBiCollectorConfig config, String tenantId, Group group, MintFactory mintFactory) {
        Dashboards dashboards = api.getDashboardsInGroup(group);
        if (dashboards != null) {
            // The group is collected here and again in collectReports. A Jena model holds each
            // triple once, so the repeat adds nothing. With no group, dashboards are cataloged but
            // not linked to a workspace.
            Resource groupResource =
                    (group == null) ? null : collectPowerBIObject(config, tenantId, group, mintFactory);

            dashboards.getValue().forEach((dashboard) -> {
                Resource dashboardResource = collectDashboard(config, tenantId, group, dashboard, null, mintFactory);
                if ((groupResource != null) && (dashboardResource != null)) {
                    catalogModel.add(groupResource, KosTerms.hasMemberAnalyticalResource, dashboardResource);
                }
            });
        }
    }

    private Resource collectDashboard(PowerBiCollectorConfig config, String tenantId, Group group,
                                      Dashboard dashboard, AbstractPowerBIApi powerBIApi, MintFactory mintFactory) {
        Resource dashboardResource = collectPowerBIObject(config, tenantId, dashboard, mintFactory);
        if (dashboardResource != null) {
            collectUrlProperty(dashboardResource, "dashboard", dashboard.getId(), KosTerms.externalUrl, dashboard.getWebUrl());
            collectUrlProperty(dashboardResource, "dashboard", dashboard.getId(), getAzureCommonTerms().embedUrl(), dashboard.getEmbedUrl());
            addNullableBooleanLiteralToModel(dashboardResource, AzureKosTerms.isReadOnly, dashboard.isReadOnly());
            Tiles tiles = (powerBIApi != null) ? powerBIApi.getTiles(group != null ? group.getId() : null, dashboard.getId()) : api.getTiles(group != null ? group.getId() : null, dashboard.getId());
            if (tiles != null) {
                tiles.getValue().forEach((tile) -> {
                    Resource tileResource = collectPowerBIObject(config, tenantId, tile, mintFactory);
                    if (tileResource != null) {
                        catalogModel.add(dashboardResource, KosTerms.hasDashboardTile, tileResource);
                        collectUrlProperty(tileResource, "dashboard tile", tile.getId(), getAzureCommonTerms().embedUrl(), tile.getEmbedUrl());
                        if (tile.getReportId() != null) {
                            // This only coins the report IRI; the report itself is cataloged by
                            // collectReport, so the link can point at a report collected elsewhere
                            // or not at all.
                            Resource referencedReportResource = coinPowerBIObjectUri(config, tenantId, tile.getReportId(), PowerBIObjectType.Report, mintFactory);
                            getCatalogModel().add(tileResource, KosTerms.isDashboardTileFor, referencedReportResource);
                        }

                        Resource datasetResource = coinPowerBIObjectUri(config, tenantId, tile.getDatasetId(), PowerBIObjectType.Dataset, mintFactory);
                        getCatalogModel().add(tileResource, KosTerms.usesDataFrom, datasetResource);
                    }
                });
            }
        }
        return dashboardResource;
    }

    private void collectReports(PowerBiCollectorConfig config, String tenantId, Group group, MintFactory mintFactory) {
        Reports reports = api.getReportsInGroup(group);
        if (reports != null) {
            // The group resource is created once before the loop so every report is linked to the
            // same workspace node.
            Resource groupResource =
                    (group == null) ? null : collectPowerBIObject(config, tenantId, group, mintFactory);

            reports.getValue().forEach((report) -> {
                Resource reportResource = collectReport(config, tenantId, group, report, mintFactory);
                if ((groupResource != null) && (reportResource != null)) {
                    catalogModel.add(groupResource, KosTerms.hasMemberAnalyticalResource, reportResource);
                }
            });
        }
    }

    Resource collectReport(PowerBiCollectorConfig config, String tenantId, Group group,
                                  Report report, MintFactory mintFactory) {
        Resource reportResource = collectPowerBIObject(config, tenantId, report, mintFactory);
        if (reportResource != null) {
            AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
            collectUrlProperty(reportResource, "report", report.getId(), KosTerms.externalUrl, report.getWebUrl());
            collectUrlProperty(reportResource, "report", report.getId(), azureCommonTerms.embedUrl(), report.getEmbedUrl());
            String datasetId = report.getDatasetId();
            // Empty ids are treated like missing ones so no dataset IRI is coined from an empty
            // string.
            if (datasetId != null && !datasetId.isEmpty()) {
                Resource datasetResource = coinPowerBIObjectUri(config, tenantId, report.getDatasetId(), PowerBIObjectType.Dataset, mintFactory);
                catalogModel.add(reportResource, KosTerms.usesDataFrom, datasetResource);
            }
            addNullableResourceToModel(reportResource, azureCommonTerms.hasReportType(), getReportTypeForReport(report));
            addNullableResourceToModel(reportResource, KosTerms.createdBy, getAgentResource(report.getCreatedBy()));
            addNullableResourceToModel(reportResource, KosTerms.lastModifiedBy, getAgentResource(report.getModifiedBy()));

            addNullableZonedDateTimeLiteralToModel(reportResource, KosTerms.created, report.getCreatedDateTime());
            addNullableZonedDateTimeLiteralToModel(reportResource, KosTerms.lastModified, report.getModifiedDateTime());

            // Pages are requested only for this report type; other types get no page resources.
            if (report.getReportType().equals("PowerBIReport")) {
                Pages pages = api.getPages(group != null ? group.getId() : null, report.getId());
                if (pages != null) {
                    pages.getValue().forEach(page -> collectPage(config, tenantId, page, report,
                            reportResource, mintFactory));
                }
            }

            // Preview image export makes an extra API call per report, so it runs only when image
            // collection is enabled.
            if (config.isImageCollection()) {
                extractPreviewImages(group, report, reportResource);
            }

            if (report.getOriginalReportObjectId() != null) {
                Resource originalReportResource = coinPowerBIObjectUri(config, tenantId,
                        report.getOriginalReportObjectId(), PowerBIObjectType.Report, mintFactory);
                catalogModel.add(reportResource, azureCommonTerms.wasPublishedFrom(), originalReportResource);
            }

            // The definition hook needs a workspace, so reports listed without a group never reach
            // it.
            if (group != null) {
                processReportDefinition(config, tenantId, group, report, reportResource, mintFactory);
            }
        }
        return reportResource;
    }

    /**
     * Hook for processing the report definition. Does nothing by default; subclasses may override it.
     */
    protected void processReportDefinition(PowerBiCollectorConfig config, String tenantId, Group group,
                                           Report report, Resource reportResource, MintFactory mintFactory) {
    }

    private void extractPreviewImages(Group group, Report report, Resource reportResource) {
        String exportFormat = getExportFormat(report);
        ExportFileResponse imageExport = api.getFileFromExport(group != null ? group.getId() : null, report.getId(), exportFormat);

        // A null response or null content yields a warning and no image. Zip exports hold one PNG
        // per visible page; a single PNG is cataloged directly.
        if (imageExport != null && imageExport.getFileContent() != null) {
            if (imageExport.isZipFile()) {
                processZipFile(report, reportResource, imageExport.getFileContent());
            } else if (imageExport.isPngFile()) {
                catalogPreviewImage(reportResource, imageExport.getFileContent());
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "An unsupported or unknown extension was encountered for a retrieved preview image for report with " +
                                "name '" + report.getName() + "' and id " + report.getId() + " extension " + imageExport.getFileExtension() +
                                ". A change may have occurred in the Power BI API, contact support for assistance.",
                        "See the log for more information.");
            }
        } else {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to retrieve preview images for report with " +
                            "name '" + report.getName() + "' and id " + report.getId() +
                            ". The report type may be unsupported for exporting to image files, or the credentials used may not have access " +
                            "to export report, or an error might have occurred.", "See the log for more information.");
        }
    }

    private String getExportFormat(Report report) {
        String exportFormat = String.valueOf(ExportFileFormat.PNG);
        if (PowerBiReportType.PAGINATED_REPORT.getReportType().equals(report.getReportType())) {
            // Paginated reports get a JSON export request instead of the plain format name. The
            // plain PNG path and this one share the same API call, so the text is passed through
            // unchanged.
            exportFormat = "{\n" +
                    "  \"format\": \"IMAGE\",\n" +
                    "  \"paginatedReportConfiguration\": {\n" +
                    "    \"formatSettings\": {\n" +
                    "      \"OutputFormat\": \"PNG\"\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n";
        }
        return exportFormat;
    }

    private void processZipFile(Report report, Resource reportResource, byte[] zipContent) {
        try (ByteArrayInputStream bais = new ByteArrayInputStream(zipContent);
             ZipInputStream zipInputStream = new ZipInputStream(bais)) {
            ZipEntry entry;
            boolean foundImages = false;
            // Each entry is read to its end before moving on, so several PNGs in one archive each
            // become a separate preview image. Entries not ending in ".png" (any case) are skipped
            // but still closed.
            while ((entry = zipInputStream.getNextEntry()) != null) {
                String entryName = entry.getName();
                if (entryName.toLowerCase().endsWith(".png")) {
                    // Set as soon as a PNG name is seen, even if the entry turns out empty, so the
                    // warning below fires only when the archive holds no PNG names at all.
                    foundImages = true;
                    try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                        int zipFileReadBufferSize = 4096;
                        byte[] buffer = new byte[zipFileReadBufferSize]; // Buffer to read data
                        int len;
                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // archive, so this loop collects exactly one entry's bytes. The buffer
                        // size only sets the chunk length; any positive size gives the same
                        // result.
                        while ((len = zipInputStream.read(buffer)) > 0) { // Read from zipInputStream
                            baos.write(buffer, 0, len);
                        }
                        byte[] pngBytes = baos.toByteArray();
                        catalogPreviewImage(reportResource, pngBytes);
                    }
                }
                zipInputStream.closeEntry();
            }
            if (!foundImages) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "The exported report was a zip file which indicates it has multiple visible pages. But, no preview images " +
                                "were found in the ZIP export for report with " +
                                "name " + report.getName() + " and id " + report.getId(), "See the log for more information.");
            }
        }
        catch (IOException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Error processing preview images for report with " +
                            "name " + report.getName() + " and id " + report.getId(), "See the log for more information.");
        }
    }

    private void catalogPreviewImage(Resource reportResource, byte[] previewImageBytes) {
        // A new blank node is created for every image, so repeated runs or multi-page exports add
        // one image node per PNG rather than replacing earlier ones.
        Resource previewImageResource = catalogModel.createResource();
        catalogModel.add(previewImageResource, RDF.type, KosTerms.Image);
        catalogModel.add(previewImageResource, KosTerms.externalUrl,
                ResourceFactory.createTypedLiteral(
                        getBase64EncodedData(previewImageBytes), XSDDatatype.XSDanyURI));
        catalogModel.add(reportResource, KosTerms.hasPreviewImage, previewImageResource);
    }

    private String getBase64EncodedData(byte[] data) {
        // Always labels the data as PNG, which holds for both paths that reach here. For example,
        // the bytes 01 02 03 give "data:image/png;base64,AQID".
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(data);
    }

    private Resource collectPowerBIObject(PowerBiCollectorConfig config, String tenantId,
                                          PowerBIIdentifiableObject object, MintFactory mintFactory)
    {
        Resource objectResource = null;
        // Objects without an id are skipped and null is returned, so every caller must handle a
        // null resource.
        if (object.getId() != null) {
            Resource kosTypeResource = getResourceForPowerBIType(object.getType());
            // The base mapping never returns null, but a subclass override may, and then the
            // object is skipped like one with no id.
            if (kosTypeResource != null) {
                objectResource = coinPowerBIObjectUri(config, tenantId, object.getId(), object.getType(), mintFactory);
                addJenaResourceToCatalog(objectResource);
                getCatalogModel().add(objectResource, KosTerms.localId, object.getId());
                addNullableStringLiteralToModel(objectResource, KosTerms.title, object.getName());
                getCatalogModel().add(objectResource, RDF.type, kosTypeResource);
                addNullableStringLiteralToModel(objectResource, KosTerms.description, object.getDescription());
            }
        }
        else {
            log.debug("An object of type {} was found with no ID. This object will not be written to the catalog.", object.getType());
        }
        return objectResource;
    }

    protected Resource getResourceForPowerBIType(PowerBIObjectType type) {
        Resource resource;
        switch (type) {
            case App:
                resource = PowerBiKosTerms.PowerBIApp;
                break;
            case Report:
                resource = PowerBiKosTerms.PowerBIReport;
                break;
            case Page:
                resource = PowerBiKosTerms.PowerBIReportPage;
                break;
            case Dashboard:
                resource = PowerBiKosTerms.PowerBIDashboard;
                break;
            case Tile:
                resource = PowerBiKosTerms.PowerBIDashboardTile;
                break;
            case Datasource:
                resource = PowerBiKosTerms.PowerBIDataSource;
                break;
            case Dataset:
                resource = PowerBiKosTerms.PowerBISemanticModel;
                break;
            case Group:
                resource = PowerBiKosTerms.PowerBIWorkspace;
                break;
            case Dataflow:
                resource = PowerBiKosTerms.PowerBIDataflow;
                break;
            case DataflowGen2:
                resource = PowerBiKosTerms.PowerBiDataflowGen2;
                break;
            case Table:
                resource =  PowerBiKosTerms.PowerBITable;
                break;
            case Column:
                resource = PowerBiKosTerms.PowerBIColumn;
                break;
            case Measure:
                resource = PowerBiKosTerms.PowerBIMeasure;
                break;
            // Any enum constant without a mapping fails here instead of yielding a null type. A
            // null type throws NullPointerException at the switch.
            default:
                throw new IncompatibleClassChangeError();
        }
        return resource;
    }

    private void collectPage(PowerBiCollectorConfig config, String tenantId, Page page,
                             Report parentReport, Resource parentReportResource,
                             MintFactory mintFactory) {
            // The page id is built from the report id and the page order, not from an id supplied
            // for the page. For example, report "r1" with order 0 gives "r1-page-0". Two pages
            // with the same order in one report would coin the same IRI.
            String pageId = parentReport.getId() + "-page-" + page.getOrder();
            Resource pageResource = coinPowerBIObjectUri(config, tenantId, pageId, PowerBIObjectType.Page, mintFactory);
            addJenaResourceToCatalog(pageResource);
            getCatalogModel().add(pageResource, KosTerms.localId, pageId);
            // Falls back to the internal name when no display name is given, so the title is only
            // absent when both are null.
            String title = page.getDisplayName() != null ? page.getDisplayName() : page.getName();
            addNullableStringLiteralToModel(pageResource, KosTerms.title, title);
            Resource type = getResourceForPowerBIType(PowerBIObjectType.Page);
            getCatalogModel().add(pageResource, RDF.type, type);
            addNullableStringLiteralToModel(pageResource, KosTerms.description, page.getDescription());
            getCatalogModel().add(parentReportResource, getAzureCommonTerms().hasReportPage(), pageResource);
    }

    private void collectUrlProperty(Resource parent, String resourceTypeName, String resourceId, Property urlPredicate, String url) {
        try {
            // A null or malformed URL, or one that fails conversion to an anyURI literal, produces
            // a warning and leaves the property off instead of aborting collection.
            catalogModel.add(parent, urlPredicate, RdfUtil.makeAnyUriLiteral(catalogModel, new URL(url)));
        } catch (MalformedURLException | URISyntaxException mfe) {
            getEventReporter().reportWarning("Unable to create url resource for " + resourceTypeName + " " + resourceId + ", attempted url was " + url);
        }
    }

    private void includeExcludeWarningMessage(Set<String> workspaceNames) {
        // Warns only when excluded names were given while an inclusion list exists. An empty set
        // reports nothing.
        if (!workspaceNames.isEmpty()) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Workspace(s) will be ignored from exclusion because inclusion is defined: " + String.join(", ", workspaceNames));
        }
    }

    @VisibleForTesting
    public Resource coinPowerBIObjectUri(PowerBiCollectorConfig config, String tenantId, String objectId,
                                         PowerBIObjectType objectType, MintFactory mintFactory)
    {
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());

        // The qualified type serves as both the type and the IRI prefix, so objects of different
        // types with the same id get distinct IRIs.
        String qualifiedObjectType = objectType.getQualifiedObjectType();
        PowerBIObjectIriParameters objectIriParameters = PowerBIObjectIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .qualifiedObjectType(qualifiedObjectType)
                .tenantId(tenantId)
                .objectId(objectId)
                .iriPrefix(qualifiedObjectType)
                .build();

        PowerBIObjectMint objectMint = (PowerBIObjectMint) mintFactory.getMintFor(PowerBIObjectIriParameters.class);
        // Only the IRI resource is returned. Unlike collectPowerBIObject, no id, title or type is
        // added here.
        return generator.generatePowerBIObject(objectIriParameters, objectMint).getWrappedResource();
    }

    // Coins the IRI of a table in the legacy resource form.
    @VisibleForTesting
    Resource coinLegacyPowerBITableUri(PowerBiCollectorConfig config, String tenantId, String parentId,
                                       String tableName, MintFactory mintFactory)
    {
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());

        // The legacy form reuses the table type's qualified name as prefix and keys on parent id
        // and table name.
        String qualifiedObjectType = PowerBIObjectType.Table.getQualifiedObjectType();
        PowerBILegacyTableIriParameters tableLegacyIriParameters = PowerBILegacyTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .qualifiedObjectType(qualifiedObjectType)
                .tenantId(tenantId)
                .parentId(parentId)
                .tableName(tableName)
                .iriPrefix(qualifiedObjectType)
                .build();

        PowerBILegacyTableMint tableLegacyMint = (PowerBILegacyTableMint) mintFactory.getMintFor(PowerBILegacyTableIriParameters.class);
        return generator.generatePowerBILegacyTable(tableLegacyIriParameters, tableLegacyMint).getWrappedResource();
    }
}
