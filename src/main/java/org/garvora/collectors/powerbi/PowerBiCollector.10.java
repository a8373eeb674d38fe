package org.garvora.collectors.powerbi;

import com.google.common.annotations.VisibleForTesting;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.azure.CalculationGroup;
import org.garvora.azure.CalculationGroupIriParameters;
import org.garvora.azure.CalculationGroupMint;
import org.garvora.azure.CalculationItem;
import org.garvora.azure.CalculationItemIriParameters;
import org.garvora.azure.CalculationItemMint;
import org.garvora.collectors.azure.EndorsementBadge;
import org.garvora.collectors.microsoft.fabric.common.api.MicrosoftFabricCommonApi;
import org.garvora.collectors.microsoft.fabric.common.model.SemanticModelDefinition;
import org.garvora.collectors.powerbi.model.Datasource;
import org.garvora.collectors.powerbi.model.PowerBIColumn;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.model.adminapi.DatasetTable;
import org.garvora.collectors.powerbi.model.adminapi.PowerBiScheduleFrequency;
import org.garvora.collectors.powerbi.model.adminapi.RefreshSchedule;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfoDataset;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceScanResource;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDefinition;
import org.garvora.collectors.powerbi.model.dataflow.DataflowInfo;
import org.garvora.mint.MintFactory;
import org.garvora.powerbi.PowerBIColumnIriParameters;
import org.garvora.powerbi.PowerBIColumnMint;
import org.garvora.powerbi.PowerBILegacyColumnIriParameters;
import org.garvora.powerbi.PowerBILegacyColumnMint;
import org.garvora.powerbi.PowerBITableIriParameters;
import org.garvora.powerbi.PowerBITableMint;

@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {
  private MicrosoftFabricCommonApi fabricCommonApi;

  @VisibleForTesting
  Resource coinLegacyPowerBIColumnUri(PowerBiCollectorConfig config, String tenantId, String parentId, String tableName, String columnName, PowerBIObjectType objectType, MintFactory mintFactory) {
    // A fresh generator is built over the shared catalogModel on every call.
    PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

    String qualifiedObjectType = objectType.getQualifiedObjectType();

    PowerBILegacyColumnIriParameters columnLegacyIriParameters = PowerBILegacyColumnIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .qualifiedObjectType(qualifiedObjectType)
        .tenantId(tenantId)
        .parentId(parentId)
        .tableName(tableName)
        .columnName(columnName)
        .iriPrefix(qualifiedObjectType) // for legacy, iri prefix is always the same as the object type
        .build();
    // The cast assumes the factory maps this parameter class to a PowerBILegacyColumnMint. Any
    // other mint type fails here with ClassCastException. The same holds for the other mint
    // lookups in this class.
    PowerBILegacyColumnMint columnLegacyMint = (PowerBILegacyColumnMint) mintFactory.getMintFor(PowerBILegacyColumnIriParameters.class);

    return generator.generatePowerBILegacyColumn(columnLegacyIriParameters, columnLegacyMint).getWrappedResource();
  }


  protected Resource getAgentResource(String agentName) {
    // A null or empty name yields null and creates no agent.
    if (StringUtils.isEmpty(agentName)) {
      return null;
    }

    // Reuses an agent only if it is already the object of some hasOwner triple and its localId
    // equals agentName. An agent that has a matching localId but is not linked through hasOwner is
    // not found, so a new blank node is created for it. The owner nodes are collected into a list
    // before the per-node localId lookups run against the same graph.
    Node ownerNodeExists = catalogModel.getGraph()
        .find(Node.ANY, KosTerms.hasOwner.asNode(), Node.ANY)
        .mapWith(Triple::getObject)
        .toList()
        .stream()
        .filter(ownerNode -> catalogModel.getGraph()
            .find(ownerNode, KosTerms.localId.asNode(), NodeFactory.createLiteralByValue(agentName)).hasNext())
        .findFirst()
        .orElse(null);

    Resource agentResource;

    // A new agent is an anonymous resource whose localId and title are both the raw name.
    if (ownerNodeExists == null) {
      agentResource = getCatalogModel().createResource();
      getCatalogModel().add(agentResource, RDF.type, KosTerms.Agent);
      addNullableStringLiteralToModel(agentResource, KosTerms.localId, agentName);
      addNullableStringLiteralToModel(agentResource, KosTerms.title, agentName);
    } else {
      agentResource = catalogModel.wrapAsResource(ownerNodeExists);
    }

    return agentResource;
  }

  @Override
  protected String getCollectorName() {
    return "PowerBI";
  }

  @Override
  protected String getCollectorCategory() {
    return "PowerBI";
  }

  private org.garvora.powerbi.PowerBITable generatePowerBITable(PowerBiKosTerms.StatefulGenerator generator, String tenantId, String datasetId, String tableName, MintFactory mintFactory, PowerBiCollectorConfig config) {
    PowerBITableIriParameters tableIriParameters = getPowerBITableIriParameters(tenantId, datasetId, tableName, config);
    PowerBITableMint tableMint = (PowerBITableMint) mintFactory.getMintFor(PowerBITableIriParameters.class);
    return generator.generatePowerBITable(tableIriParameters, tableMint);
  }

  /**
   * Only coins the IRI, using the same parameters and mint as generatePowerBITable, so both
   * address the same table for the same inputs.
   */
  private String getPowerBITableIri(PowerBiKosTerms.StatefulGenerator generator, String tenantId, String datasetId, String tableName, MintFactory mintFactory, PowerBiCollectorConfig config) {
    PowerBITableIriParameters tableIriParameters = getPowerBITableIriParameters(tenantId, datasetId, tableName, config);
    PowerBITableMint tableMint = (PowerBITableMint) mintFactory.getMintFor(PowerBITableIriParameters.class);
    return generator.coinPowerBITableIri(tableIriParameters, tableMint);
  }

  private PowerBITableIriParameters getPowerBITableIriParameters(String tenantId, String datasetId, String tableName, PowerBiCollectorConfig config) {
    return PowerBITableIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .tenantId(tenantId)
        .tableParentId(datasetId)
        .tableName(tableName)
        .build();
  }

  private org.garvora.powerbi.PowerBIColumn generatePowerBIColumn(PowerBiKosTerms.StatefulGenerator generator, String tenantId, String datasetId, String tableName, String columnName, MintFactory mintFactory, PowerBiCollectorConfig config) {
    PowerBIColumnIriParameters columnIriParameters = getPowerBIColumnIriParameters(tenantId, datasetId, tableName, columnName, config);
    PowerBIColumnMint columnMint = (PowerBIColumnMint) mintFactory.getMintFor(PowerBIColumnIriParameters.class);
    return generator.generatePowerBIColumn(columnIriParameters, columnMint);
  }

  /**
   * Coins the column IRI from the same parameters and mint as generatePowerBIColumn.
   */
  private String getPowerBIColumnIri(PowerBiKosTerms.StatefulGenerator generator, String tenantId, String datasetId, String tableName, String columnName, MintFactory mintFactory, PowerBiCollectorConfig config) {
    PowerBIColumnIriParameters columnIriParameters = getPowerBIColumnIriParameters(tenantId, datasetId, tableName, columnName, config);
    PowerBIColumnMint columnMint = (PowerBIColumnMint) mintFactory.getMintFor(PowerBIColumnIriParameters.class);
    return generator.coinPowerBIColumnIri(columnIriParameters, columnMint);
  }

  private PowerBIColumnIriParameters getPowerBIColumnIriParameters(String tenantId, String datasetId, String tableName, String columnName, PowerBiCollectorConfig config) {
    return PowerBIColumnIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .tenantId(tenantId)
        .tableParentId(datasetId)
        .tableName(tableName)
        .columnName(columnName)
        .build();
  }


  protected void collectDataflowGen2Destinations(PowerBiCollectorConfig config, MintFactory mintFactory, String tenantId, Resource dataflowResource, DataflowDefinition definition, DataflowInfo dataflowInfo) {
    // Destinations are recognised only by a queries-metadata key ending in "_DataDestination". A
    // null mashup or null metadata means no warning. Nothing is cataloged either way; this method
    // only reports.
    boolean hasDestinations = definition.getPbiMashup() != null
        && definition.getPbiMashup().getQueriesMetadata() != null
        && definition.getPbiMashup().getQueriesMetadata().entrySet().stream().anyMatch(entry -> entry.getKey().endsWith("_DataDestination"));

    if (hasDestinations) {
      // Reported under the Lineage message type, since destinations are lineage targets.
      getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Gen2 dataflow destinations are detected but not supported in the PowerBI collector. Use the Fabric collector to catalog Gen2 dataflow destinations, or contact support for assistance.");
    }
  }

  private void collectRefreshScheduleFromScan(WorkspaceScanResource resource, Resource parentResource) {
    // A resource without a refresh schedule adds nothing. Frequency is optional within a schedule.
    if (resource.getRefreshSchedule() != null) {
      RefreshSchedule scanSchedule = resource.getRefreshSchedule();

      Resource scheduleResource = catalogModel.createResource();
      catalogModel.add(scheduleResource, RDF.type, AzureKosTerms.RefreshSchedule);

      PowerBiScheduleFrequency frequency = scanSchedule.getFrequency();
      if (frequency != null) {
        addNullableStringLiteralToModel(scheduleResource, AzureKosTerms.frequency, frequency.name());
      }

      // Days and times are iterated without a null check, so the scan model must supply them as
      // lists, possibly empty. Each value becomes its own triple.
      scanSchedule.getDays().forEach(day -> catalogModel.add(scheduleResource, AzureKosTerms.dayOfWeek, day));

      scanSchedule.getTimes().forEach(time -> catalogModel.add(scheduleResource, AzureKosTerms.timeOfDay, time));

      addNullableBooleanLiteralToModel(scheduleResource, AzureKosTerms.enabled, scanSchedule.isEnabled());

      catalogModel.add(parentResource, AzureKosTerms.hasRefreshSchedule, scheduleResource);
    }
  }


  protected void collectEndorsementFromScan(WorkspaceScanResource scannedResource, Resource parentResource) {
    // At most one endorsement per parent. If the parent already has receivedEndorsement, the
    // scan's endorsement is skipped instead of adding a second node.
    if (scannedResource.getEndorsementDetails() != null && !catalogModel.contains(parentResource, AzureKosTerms.receivedEndorsement)) {
      Resource endorsementResource = catalogModel.createResource();

      addNullableResourceToModel(endorsementResource, AzureKosTerms.hasEndorsementBadge, EndorsementBadge.fromValue(scannedResource.getEndorsementDetails().getEndorsement()));
      // When certifiedBy is null or empty, getAgentResource returns null and no agent is created.
      addNullableResourceToModel(endorsementResource, AzureKosTerms.certifiedBy, getAgentResource(scannedResource.getEndorsementDetails().getCertifiedBy()));

      catalogModel.add(parentResource, AzureKosTerms.receivedEndorsement, endorsementResource);
    }
  }

  /**
   * Created and authenticated once, on first use. Later calls return the same instance and ignore
   * the config they are given.
   */
  protected MicrosoftFabricCommonApi getFabricCommonApi(PowerBiCollectorConfig config) {
    if (fabricCommonApi == null) {
      fabricCommonApi = new MicrosoftFabricCommonApi(config, getEventReporter());
      fabricCommonApi.authenticate();
    }
    return fabricCommonApi;
  }

  /**
   * A null semanticModelsMissingSources is treated as empty. Any one of the three conditions is
   * enough to require the definition.
   */
  private boolean requiresSemanticModelDefinition(WorkspaceInfoDataset dataset, Set<String> semanticModelsMissingSources) {
    boolean hasDirectLake = dataset.getTables().stream().anyMatch(DatasetTable::isDirectLake);
    boolean containsCalculationGroups = checkContainCalculationGroups(dataset);
    boolean missingSources = semanticModelsMissingSources != null && semanticModelsMissingSources.contains(dataset.getId());

    return hasDirectLake || containsCalculationGroups || missingSources;
  }

  /**
   * Heuristic for calculation-group tables: not Direct Lake, no source expression, and at least
   * one column, with no column carrying an expression. The non-empty check matters because
   * allMatch on an empty column list is true. Without it, every table with no columns and no
   * source would count.
   */
  private boolean checkContainCalculationGroups(WorkspaceInfoDataset dataset) {
    return dataset.getTables().stream()
        .anyMatch(table -> {
          boolean hasNoSourceExpression = StringUtils.isEmpty(table.getSourceExpression());
          boolean allColumnsHaveNoExpression = !table.getColumns().isEmpty() &&
              table.getColumns().stream().allMatch(column -> StringUtils.isEmpty(column.getExpression()));

          return !table.isDirectLake() && hasNoSourceExpression && allColumnsHaveNoExpression;
        });

  }

  protected void harvestDetailsFromSemanticModelDefinition(PowerBiCollectorConfig config, String tenantId, String workspaceId, String datasetId, Set<String> semanticModelsMissingSources, MintFactory mintFactory) {
    log.debug("Retrieving Semantic Model definitions for Semantic Model {} in workspace {}. This operation involves polling and waiting for results, and may take a few seconds or longer to complete.", datasetId, workspaceId);

    MicrosoftFabricCommonApi fabricApi = getFabricCommonApi(config);
    SemanticModelDefinition semanticModelDefinition = fabricApi.getSemanticModelDefinition(workspaceId, datasetId);

    // A null definition or a definition without a model is reported as a warning, and nothing from
    // it is cataloged.
    if (semanticModelDefinition != null && semanticModelDefinition.getModel() != null) {
      processSemanticModelDefinition(config, tenantId, workspaceId, datasetId, semanticModelDefinition, semanticModelsMissingSources, mintFactory);
    } else {
      getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to fetch Semantic Model definition for Fabric Semantic Model with localId " + datasetId);
    }
  }

  protected void processSemanticModelDefinition(PowerBiCollectorConfig config,
                                                String tenantId,
                                                String workspaceId,
                                                String datasetId,
                                                SemanticModelDefinition semanticModelDefinition,
                                                Set<String> semanticModelsMissingSources,
                                                MintFactory mintFactory) {
    processCalculationGroups(config, tenantId, datasetId, semanticModelDefinition, mintFactory);
  }

  private void processCalculationGroups(PowerBiCollectorConfig config, String tenantId, String datasetId, SemanticModelDefinition semanticModelDefinition, MintFactory mintFactory) {
    AzureKosTerms.StatefulGenerator generator = AzureKosTerms.statefulGenerator(catalogModel, config.getIriBase());
    PowerBiKosTerms.StatefulGenerator powerBiKosTermsGenerator = PowerBiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

    // Only tables that carry a calculation group are processed. The table IRI is coined from the
    // same parameters and mint that generatePowerBITable uses, so the hasCalculationGroup link
    // lands on the same table resource.
    semanticModelDefinition.getModel().getTables().forEach(table -> {
      if (table.getCalculationGroup() != null) {
        Resource tableResource = getCatalogModel().createResource(getPowerBITableIri(powerBiKosTermsGenerator, tenantId, datasetId, table.getName(), mintFactory, config));

        // The table name serves as both the table name and the calculation group name in the
        // group's IRI.
        CalculationGroup calculationGroup = generateCalculationGroup(config, tenantId, datasetId, table.getName(), table.getName(), generator, mintFactory);
        calculationGroup.title(table.getName())
          .description(table.getDescription())
          .localId(table.getName())
          .addToCatalog(getCatalogResource(), getCollectorResource())
          .emit();
        getCatalogModel().add(tableResource, AzureKosTerms.hasCalculationGroup, calculationGroup.getWrappedResource());

        table.getCalculationGroup().getCalculationItems().forEach(item -> {
          String calculationItemName = item.getName();
          // The item IRI repeats the table name as the group name, matching the group minted
          // above.
          CalculationItem calculationItem = generateCalculationItem(config, tenantId, datasetId, table.getName(), table.getName(), calculationItemName, generator, mintFactory);
          calculationItem.title(item.getName())
            .localId(item.getName());

          // Expression lines are trimmed and joined with the platform line separator. For example,
          // ["  SELECTEDMEASURE() ", " * 2"] becomes "SELECTEDMEASURE()\n* 2" on Unix and uses
          // "\r\n" on Windows. A null or empty list leaves the expression unset.
          Optional.ofNullable(item.getExpression())
            .filter(expr -> !expr.isEmpty())
            .map(expr -> expr.stream()
              .map(String::trim)
              .collect(Collectors.joining(System.lineSeparator())))
            .ifPresent(calculationItem::calculationItemExpression);

          calculationItem.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
          getCatalogModel().add(calculationGroup.getWrappedResource(), AzureKosTerms.hasCalculationItem, calculationItem.getWrappedResource());
        });
      }
    });
  }


  /**
   * Tables with a null name are dropped. When two tables share a name, the first one is kept
   * instead of toMap throwing on the duplicate key.
   */
  private Map<String, DatasetTable> buildTableLookupMap(WorkspaceInfoDataset dataset) {
    return dataset.getTables().stream()
        .filter(t -> t.getName() != null)
        .collect(Collectors.toMap(
            PowerBITable::getName,
            Function.identity(),
            (t1, t2) -> t1
        ));
  }

  /**
   * Same rules as the table map: null names are dropped and the first column wins on duplicate
   * names.
   */
  private Map<String, PowerBIColumn> buildColumnLookupMap(PowerBITable table) {
    return table.getColumns().stream()
        .filter(c -> c.getName() != null)
        .collect(Collectors.toMap(
            PowerBIColumn::getName,
            Function.identity(),
            (c1, c2) -> c1
        ));
  }


// Helper methods
  private CalculationGroup generateCalculationGroup(PowerBiCollectorConfig config, String tenantId, String datasetId, String tableName, String calculationGroupName, AzureKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
    CalculationGroupIriParameters calculationGroupIriParameters = CalculationGroupIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .tenantId(tenantId)
        .datasetId(datasetId)
        .tableName(tableName)
        .calculationGroupName(calculationGroupName)
        .build();
    CalculationGroupMint calculationGroupMint = (CalculationGroupMint) mintFactory.getMintFor(CalculationGroupIriParameters.class);
    return generator.generateCalculationGroup(calculationGroupIriParameters, calculationGroupMint);
  }

  private CalculationItem generateCalculationItem(PowerBiCollectorConfig config, String tenantId, String datasetId, String tableName, String calculationGroupName, String calculationItemName, AzureKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
    CalculationItemIriParameters calculationItemIriParameters = CalculationItemIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .tenantId(tenantId)
        .datasetId(datasetId)
        .tableName(tableName)
        .calculationGroupName(calculationGroupName)
        .calculationItemName(calculationItemName)
        .build();
    CalculationItemMint calculationItemMint = (CalculationItemMint) mintFactory.getMintFor(CalculationItemIriParameters.class);
    return generator.generateCalculationItem(calculationItemIriParameters, calculationItemMint);
  }

// Supporting classes


  @Builder
  private static final class DataSourceInfo {
    Datasource datasource;
    Resource dataSourceResource;
  }

  @VisibleForTesting
  @Data
  @AllArgsConstructor
  private static final class SplitFileInfo {
    private String host;
    private Path parentPath;
    private String parentName;
    private String fileName;
  }
}
