package org.garvora.collectors.informatica.cdi;

import com.google.common.annotations.VisibleForTesting;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.informatica.cdi.api.InformaticaApi;
import org.garvora.collectors.informatica.cdi.api.model.asset.AssetModel;
import org.garvora.collectors.informatica.cdi.api.model.connection.AWSS3ConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.AdlsGen1ConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.AdlsGen2ConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.BigQueryConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.NetezzaConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.OdbcConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.PostgresConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.RedshiftConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.SalesforceMarketingCloudConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.SnowflakeConnectionDetails;
import org.garvora.collectors.informatica.cdi.api.model.connection.TeradataConnectionDetails;
import org.garvora.informatica.cdi.Asset;
import org.garvora.informatica.cdi.AzureConnection;
import org.garvora.informatica.cdi.BigqueryConnection;
import org.garvora.informatica.cdi.BigqueryConnectionIriParameters;
import org.garvora.informatica.cdi.BigqueryConnectionMint;
import org.garvora.informatica.cdi.Connection;
import org.garvora.informatica.cdi.FlatFileConnection;
import org.garvora.informatica.cdi.FlatFileConnectionIriParameters;
import org.garvora.informatica.cdi.FlatFileConnectionMint;
import org.garvora.informatica.cdi.JdbcConnection;
import org.garvora.informatica.cdi.OdbcConnection;
import org.garvora.informatica.cdi.OdbcConnectionIriParameters;
import org.garvora.informatica.cdi.OdbcConnectionMint;
import org.garvora.informatica.cdi.S3Connection;
import org.garvora.informatica.cdi.S3ConnectionIriParameters;
import org.garvora.informatica.cdi.S3ConnectionMint;
import org.garvora.informatica.cdi.WorkflowIriParameters;
import org.garvora.informatica.cdi.WorkflowMint;
import org.garvora.mint.MintFactory;

@Slf4j
public class InformaticaCdiCollector extends AbstractBaseKosCollector<InformaticaCdiCollectorConfig> {

  @VisibleForTesting
  protected void harvestConnections(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
    getEventReporter().reportStatusUpdateInfo("Harvesting connections");
    // A new generator is built on each call, writing into catalogModel under the configured IRI
    // base.
    final InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());
    api.getConnections().forEach(connectionModel -> {
      String idv3 = connectionModel.getIdv3();
      String instanceDisplayName = connectionModel.getInstanceDisplayName();
      // Both values are required. idv3 becomes the IRI id and the resourceMap key, and
      // instanceDisplayName drives the switch below, which would throw on null. A blank value
      // skips only this connection, not the rest of the harvest.
      if (StringUtils.isBlank(idv3) || StringUtils.isBlank(instanceDisplayName)) {
        getEventReporter().reportWarning("Connection with name " + connectionModel.getName() + " is missing required information, skipping.");
        return;
      }
      // This generic resource is kept only by the default branch and by connections whose display
      // name matches no case. Every supported case replaces it with a type-specific resource
      // minted from the same idv3.
      Connection connectionResource = generateConnection(generator, config, idv3, mintFactory);
      // Matching is exact and case-sensitive on the display name. A label that differs even
      // slightly, such as "Amazon S3" without " v2", falls to the default branch and gets only the
      // base properties.
      switch(instanceDisplayName) {
        case "CSVFile":
          FlatFileConnectionIriParameters flatFileConnectionIriParameters = FlatFileConnectionIriParameters.builder()
            .context(config.getContext())
            .subcontext(config.getSubContext())
            .id(idv3)
            .build();
          // The mint returned for the parameters class is cast to the matching mint type. If the
          // factory maps this class to another mint, a ClassCastException is thrown.
          FlatFileConnectionMint flatFileConnectionMint = (FlatFileConnectionMint) mintFactory.getMintFor(FlatFileConnectionIriParameters.class);
          connectionResource = generator.generateFlatFileConnection(flatFileConnectionIriParameters, flatFileConnectionMint);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.FLAT_FILE_CONNECTION_TYPE);
          ((FlatFileConnection) connectionResource)
            .codePage(connectionModel.getCodepage())
            .directory(connectionModel.getDatabase())
            .dateFormat(connectionModel.getDateFormat());
          break;
        case "Oracle":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.ORACLE_CONNECTION_TYPE);
          addCommonJdbcConnectionProperty((JdbcConnection) connectionResource, connectionModel);
          break;
        case "SqlServer":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.MSSQL_CONNECTION_TYPE);
          addCommonJdbcConnectionProperty((JdbcConnection) connectionResource, connectionModel);
          break;
        case "Netezza":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.NETEZZA_CONNECTION_TYPE);
          final NetezzaConnectionDetails netezzaConnectionDetails = api.getConnectionDetails(NetezzaConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (netezzaConnectionDetails != null) {
            final NetezzaConnectionDetails.NetezzaConnectionParams netezzaConnectionParams = netezzaConnectionDetails.getConnectionParams();
            if (netezzaConnectionParams != null) {
              ((JdbcConnection) connectionResource).
                  host(netezzaConnectionParams.getServerName())
                  .port(Integer.valueOf(netezzaConnectionParams.getPort()))
                  .database(netezzaConnectionParams.getDatabase())
                  .schema(netezzaConnectionParams.getSchemaName())
                  .dbUserName(netezzaConnectionParams.getUsername());
            }
          }
          break;
        case "Amazon Redshift v2":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.REDSHIFT_CONNECTION_TYPE);
          final RedshiftConnectionDetails redshiftConnectionDetails = api.getConnectionDetails(RedshiftConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (redshiftConnectionDetails != null) {
            final RedshiftConnectionDetails.RedshiftConnectionParams redshiftConnectionParams = redshiftConnectionDetails.getConnectionParams();
            if (redshiftConnectionParams != null) {
              // The URL is parsed for its parts, and the raw URL is then stored as jdbcUrl as
              // well.
              parseRedshiftJdbcUrl((JdbcConnection) connectionResource, redshiftConnectionParams.getJdbcUrl());
              ((JdbcConnection) connectionResource)
                  .dbUserName(redshiftConnectionParams.getUsername())
                  .jdbcUrl(redshiftConnectionParams.getJdbcUrl());
            }
          }
          break;
        case "Teradata":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.TERADATA_CONNECTION_TYPE);
          final TeradataConnectionDetails teradataConnectionDetails = api.getConnectionDetails(TeradataConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (teradataConnectionDetails != null) {
            final TeradataConnectionDetails.TeradataConnectionParams teradataConnectionParams = teradataConnectionDetails.getConnectionParams();
            if (teradataConnectionParams != null) {
              ((JdbcConnection) connectionResource)
                .host(teradataConnectionParams.getServerName())
                .database(teradataConnectionParams.getDatabase())
                      .dbUserName(teradataConnectionParams.getUsername());
            }
          }
          break;
        case "MySQL":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.MYSQL_CONNECTION_TYPE);
          addCommonJdbcConnectionProperty((JdbcConnection) connectionResource, connectionModel);
          break;
        case "PostgreSQL":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.POSTGRES_CONNECTION_TYPE);
          final PostgresConnectionDetails postgresConnectionDetails = api.getConnectionDetails(PostgresConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (postgresConnectionDetails != null && postgresConnectionDetails.getConnectionParams() != null) {
            final PostgresConnectionDetails.PostgresConnectionParams params = postgresConnectionDetails.getConnectionParams();
            ((JdbcConnection) connectionResource)
                .database(params.getDatabase())
                .schema(params.getSchema())
                .host(params.getHostName())
                .port(Integer.valueOf(params.getPort()))
                .dbUserName(connectionModel.getUsername())
                .authenticationType(params.getAuthenticationType());
          }

          break;
        case "Snowflake Data Cloud":
          connectionResource = generateJdbcConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.SNOWFLAKE_CONNECTION_TYPE);
          final SnowflakeConnectionDetails snowflakeConnectionDetails = api.getConnectionDetails(SnowflakeConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (snowflakeConnectionDetails != null) {
            final SnowflakeConnectionDetails.SnowflakeConnectionParams snowflakeConnectionParams = snowflakeConnectionDetails.getConnectionParams();
            if (snowflakeConnectionParams != null) {
              ((JdbcConnection) connectionResource)
                  .host(snowflakeConnectionParams.getAccount() + ".snowflakecomputing.com")
                  .port(Integer.valueOf(443))
                  .accountName(snowflakeConnectionParams.getAccount())
                  .accountUserName(snowflakeConnectionParams.getUsername())
                  .serviceUrl(snowflakeConnectionParams.getWarehouse());
            }
          }
          else {
            // This logs only when the details object itself is null. Null params inside non-null
            // details are skipped without a log entry.
            log.debug("Snowflake connectionResource resource or model is null");
          }
          break;
        case "Amazon S3 v2":
          S3ConnectionIriParameters s3ConnectionIriParameters = S3ConnectionIriParameters.builder()
                  .context(config.getContext())
                  .subcontext(config.getSubContext())
                  .id(idv3)
                  .build();
          S3ConnectionMint s3ConnectionMint = (S3ConnectionMint) mintFactory.getMintFor(S3ConnectionIriParameters.class);
          connectionResource = generator.generateS3Connection(s3ConnectionIriParameters, s3ConnectionMint);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.AWS_S3_CONNECTION_TYPE);
          final AWSS3ConnectionDetails awss3ConnectionDetails = api.getConnectionDetails(AWSS3ConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (awss3ConnectionDetails != null) {
            final AWSS3ConnectionDetails.AWSS3ConnectionParams awss3ConnectionParams = awss3ConnectionDetails.getConnectionParams();
            if (awss3ConnectionParams != null) {
              ((S3Connection) connectionResource)
                      .bucketName(awss3ConnectionParams.getFolderPath())
                      .iamRoleArn(awss3ConnectionParams.getIamRoleARN())
                      .s3AccountType(awss3ConnectionParams.getS3AccountType())
                      .awsRegionName(awss3ConnectionParams.getRegionName());
            }
          }
          break;
        case "Google BigQuery V2":
          BigqueryConnectionIriParameters bigqueryConnectionIriParameters = BigqueryConnectionIriParameters.builder()
                  .context(config.getContext())
                  .subcontext(config.getSubContext())
                  .id(idv3)
                  .build();
          BigqueryConnectionMint bigqueryConnectionMint = (BigqueryConnectionMint) mintFactory.getMintFor(BigqueryConnectionIriParameters.class);
          connectionResource = generator.generateBigqueryConnection(bigqueryConnectionIriParameters, bigqueryConnectionMint);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.BIGQUERY_CONNECTION_TYPE);
          final BigQueryConnectionDetails bigQueryConnectionDetails = api.getConnectionDetails(BigQueryConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (bigQueryConnectionDetails != null) {
            final BigQueryConnectionDetails.BigQueryConnectionParams bigQueryConnectionParams = bigQueryConnectionDetails.getConnectionParams();
            if (bigQueryConnectionParams != null) {
              ((BigqueryConnection) connectionResource)
                      .projectId(bigQueryConnectionParams.getProjectId())
                      .datasetName(bigQueryConnectionParams.getDatasetNameForCustomQuery())
                      .authenticationType(bigQueryConnectionParams.getClientAuthentication());
            }
          }
          break;
        case "Salesforce":
          // Salesforce has no dedicated resource type, so the generic connection is used and only
          // the connection type tells it apart.
          connectionResource = generateConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.SALESFORCE_CONNECTION_TYPE);
          connectionResource
                  .accountUserName(connectionModel.getUsername())
                  .serviceUrl(connectionModel.getServiceUrl());
          break;
        case "Salesforce Marketing Cloud":
          connectionResource = generateConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.SALESFORCE_MARKETING_CLOUD_CONNECTION_TYPE);
          final SalesforceMarketingCloudConnectionDetails salesforceMarketingCloudConnectionDetails = api.getConnectionDetails(SalesforceMarketingCloudConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (salesforceMarketingCloudConnectionDetails != null) {
            final SalesforceMarketingCloudConnectionDetails.SalesforceMarketingConnectionParams salesforceMarketingConnectionParams = salesforceMarketingCloudConnectionDetails.getConnectionParams();
            if (salesforceMarketingConnectionParams != null) {
              // The Marketing Cloud client id is stored as the account name.
              connectionResource
                      .accountName(salesforceMarketingConnectionParams.getClientId())
                      .accountUserName(salesforceMarketingConnectionParams.getUsername())
                      .serviceUrl(salesforceMarketingConnectionParams.getCloudUrl());
            }
          }
          break;
        case "Microsoft Azure Data Lake Storage Gen1 V3":
          connectionResource = generateAzureConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.ADLS_GEN1_CONNECTION_TYPE);
          final AdlsGen1ConnectionDetails adlsGen1ConnectionDetails = api.getConnectionDetails(AdlsGen1ConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (adlsGen1ConnectionDetails != null) {
            final AdlsGen1ConnectionDetails.AdlsGen1ConnectionParams params = adlsGen1ConnectionDetails.getConnectionParams();
            if (params != null) {
              // Gen1 uses only setters available on the base connection. Gen2 below casts to
              // AzureConnection for the file system and tenant fields.
              connectionResource
                      .accountName(params.getAdlsAccountName())
                      .clientId(params.getClientId())
                      .serviceUrl(params.getAuthEndpoint());
            }
          }
          break;
        case "Microsoft Azure Data Lake Storage Gen2":
          connectionResource = generateAzureConnection(generator, config, idv3, mintFactory);
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.ADLS_GEN2_CONNECTION_TYPE);
          final AdlsGen2ConnectionDetails adlsGen2ConnectionDetails = api.getConnectionDetails(AdlsGen2ConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          if (adlsGen2ConnectionDetails != null) {
            final AdlsGen2ConnectionDetails.AdlsGen2ConnectionParams params = adlsGen2ConnectionDetails.getConnectionParams();
            if (params != null) {
                ((AzureConnection)connectionResource)
                        .fileSystemName(params.getFileSystemName())
                        .tenantId(params.getTenantId())
                        .accountName(params.getAccountName())
                        .clientId(params.getClientId())
                        .serviceUrl(params.getEndPointSuffix())
                        .authenticationType(params.getAuthenticationType());
            }
          }
          break;
        case "ODBC":
          OdbcConnectionIriParameters odbcConnectionIriParameters = OdbcConnectionIriParameters.builder()
                  .context(config.getContext())
                  .subcontext(config.getSubContext())
                  .id(idv3)
                  .build();
          OdbcConnectionMint odbcConnectionMint = (OdbcConnectionMint) mintFactory.getMintFor(OdbcConnectionIriParameters.class);
          connectionResource = generator.generateOdbcConnection(odbcConnectionIriParameters, odbcConnectionMint);

          connectionResource.hasConnectionType(InformaticaCdiKosTerms.ODBC_CONNECTION_TYPE);
          final OdbcConnectionDetails odbcConnectionDetails = api.getConnectionDetails(OdbcConnectionDetails.class, connectionModel.getIdv2(), connectionModel.getName());
          // Database, schema and user come from the list model, but they are set only when the
          // details call returns non-null. Without details, none of the three is recorded.
          if (odbcConnectionDetails != null) {
            ((OdbcConnection) connectionResource)
                    .database(connectionModel.getDatabase())
                    .schema(connectionModel.getSchema())
                    .dbUserName(connectionModel.getUsername());

          // The subtype is the only value read from the details params.
          final OdbcConnectionDetails.OdbcConnectionParams odbcConnectionParams = odbcConnectionDetails.getConnectionParams();
            if (odbcConnectionParams != null) {
              ((OdbcConnection) connectionResource).odbcSubtype(odbcConnectionParams.getOdbcSubtype());
            }
          }
          break;
        default:
          // Unknown types are still catalogued, with only the base properties and the unsupported
          // connection type set.
          getEventReporter().reportInfo("Connection type '" + instanceDisplayName +  "' isn't supported for connection name '" + connectionModel.getName() + "'. Base information will be harvested only.");
          connectionResource.hasConnectionType(InformaticaCdiKosTerms.UNSUPPORTED_CONNECTION_TYPE);
          break;
      }
      // These properties are applied to every resource from every branch, so the type-specific
      // setters above must not rely on being the last writer for these fields. localId and idv3
      // are both the idv3 value.
      connectionResource
        .informaticaType(connectionModel.getType())
        .informaticaSubType(connectionModel.getSubType())
        .idv2(connectionModel.getIdv2())
        .idv3(idv3)
        .localId(idv3)
        .title(connectionModel.getName())
        .createdBy(getInformaticaAgentResource(connectionModel.getCreatedBy()))
        .lastModifiedBy(getInformaticaAgentResource(connectionModel.getUpdatedBy()))
        .description(connectionModel.getDescription());
      validateAddToCatalog(connectionResource);
      // The runtime environment is found by id in resourceMap. It is present only if runtime
      // environments were put into the map before this method runs. Otherwise the lookup yields
      // null.
      addNullableResourceToModel(connectionResource.getWrappedResource(),
        InformaticaCdiKosTerms.usesRuntimeEnvironment,
        resourceMap.get(connectionModel.getRuntimeEnvironmentId()));
      addNullableZonedDateTimeLiteralToModel(connectionResource.getWrappedResource(),
        KosTerms.lastModified, getNullableZonedDateTime(connectionModel.getUpdateTime()));
      addNullableZonedDateTimeLiteralToModel(connectionResource.getWrappedResource(),
        KosTerms.created, getNullableZonedDateTime(connectionModel.getCreateTime()));
      // Each connection is registered under both ids so that later assets can resolve it by either
      // one. If two connections share an id, the one harvested later overwrites the entry.
      resourceMap.put(idv3, connectionResource.getWrappedResource());
      resourceMap.put(connectionModel.getIdv2(), connectionResource.getWrappedResource());
    });
  }

  /**
   * The call order fixes which asset kinds are already in resourceMap when the next kind is
   * harvested. Workflows come last.
   */
  private void harvestAssets(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
    harvestComponents(api, config, resourceMap, mintFactory);
    harvestMapplets(api, config, resourceMap, mintFactory);
    harvestMappings(api, config, resourceMap, mintFactory);
    harvestTasks(api, config, resourceMap, mintFactory);
    harvestTaskflows(api, config, resourceMap, mintFactory);
    harvestWorkflows(api, config, resourceMap, mintFactory);
  }

  @VisibleForTesting
  protected void harvestWorkflows(InformaticaApi api, InformaticaCdiCollectorConfig config, Map<String, Resource> resourceMap, MintFactory mintFactory) {
    getEventReporter().reportStatusUpdateInfo("Harvesting workflows");
    final InformaticaCdiKosTerms.StatefulGenerator generator = InformaticaCdiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

    // These variables are reassigned on every loop pass. Nothing carries over from one workflow to
    // the next.
    WorkflowIriParameters workflowIriParameters;
    WorkflowMint workflowMint;
    Asset workflowResource;

    // A workflow with a blank idv3 cannot be given an IRI, so it is reported by its path and
    // skipped. The other workflows are still processed.
    for (AssetModel workflowAsset: api.getWorkflows()) {
      String idv3 = workflowAsset.getIdv3();
      if (StringUtils.isNotBlank(idv3)) {
        workflowIriParameters = WorkflowIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .id(idv3)
                .build();
        workflowMint = (WorkflowMint) mintFactory.getMintFor(WorkflowIriParameters.class);
        workflowResource = generator.generateWorkflow(workflowIriParameters, workflowMint);
        addAssetToCatalog(config, workflowAsset, workflowResource, resourceMap, mintFactory);
      } else {
        getEventReporter().reportWarning("Workflow with name " + workflowAsset.getPath() + " is missing required information, skipping.");
      }
    }

  }
}
