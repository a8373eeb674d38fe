package org.garvora.collectors.databricks;
import com.google.common.annotations.VisibleForTesting;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.AbstractColumnInfo;
import org.garvora.collectors.databricks.model.AbstractTableInfo;
import org.garvora.collectors.databricks.model.cluster.AwsAttributes;
import org.garvora.collectors.databricks.model.cluster.Cluster;
import org.garvora.collectors.databricks.model.job.EmailNotifications;
import org.garvora.collectors.databricks.model.job.GitSource;
import org.garvora.collectors.databricks.model.job.Job;
import org.garvora.collectors.databricks.model.job.JobCluster;
import org.garvora.collectors.databricks.model.job.Schedule;
import org.garvora.collectors.databricks.model.job.WebhookNotifications;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.databricks.DatabricksMetricViewIriParameters;
import org.garvora.databricks.DatabricksMetricViewMint;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.mint.MintFactory;

/**
 * Harvests Databricks jobs, tasks, job clusters, tables, metric views and columns into the shared
 * catalog model on top of the JDBC collector.
 */
public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

    /**
     * Cluster IRIs that already carry an AWS attributes node. The set lives for the whole
     * collector instance and is concurrent, so a cluster IRI reached again from another job gets
     * no second node. The first attributes seen for that IRI are the ones recorded.
     */
    private final Set<String> clustersWithAwsAttributes = ConcurrentHashMap.newKeySet();

    private Resource catalogMetricViewResource(DatabricksConfiguration config,
                                               DatabaseAsset databaseAsset,
                                               AbstractTableInfo tableInfo,
                                               MintFactory mintFactory) {
        Resource metricViewResource = null;
        // Tables whose info fails this check are not cataloged, and null is returned. Callers must
        // handle the null.
        if (tableInfo.hasNonNullValues()) {
            DatabaseAsset tableDatabaseAsset = getDatabaseAssetForExternalDatabase(databaseAsset, tableInfo.getCatalogName());
            DatabricksKosTerms.StatefulGenerator generator =
                    DatabricksKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            DatabricksMetricViewIriParameters tableIriParameters =
                    DatabricksMetricViewIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .databaseLocation(tableDatabaseAsset.getLocation())
                            .databaseId(tableDatabaseAsset.getId())
                            .schema(tableInfo.getSchemaName())
                            .table(tableInfo.getName())
                            .build();
            // The mint factory must return a DatabricksMetricViewMint for this parameter type, or
            // the cast throws ClassCastException.
            DatabricksMetricViewMint tableMint =
                    (DatabricksMetricViewMint) mintFactory.getMintFor(DatabricksMetricViewIriParameters.class);
            metricViewResource =
                    generator.generateDatabricksMetricView(tableIriParameters, tableMint)
                            .getWrappedResource();
        }
        return metricViewResource;
    }

    /**
     * Package-private so tests can mint table resources directly.
     */
    @VisibleForTesting
    Resource catalogTableResource(DatabricksConfiguration config,
                                  DatabaseAsset databaseAsset,
                                  AbstractTableInfo tableInfo,
                                  MintFactory mintFactory) {
        Resource tableResource = null;
        if (tableInfo.hasNonNullValues()) {
            DatabaseAsset tableDatabaseAsset = getDatabaseAssetForExternalDatabase(databaseAsset, tableInfo.getCatalogName());
            KosTerms.StatefulGenerator generator =
                    KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            DatabaseTableIriParameters tableIriParameters =
                    DatabaseTableIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .databaseLocation(tableDatabaseAsset.getLocation())
                            .databaseId(tableDatabaseAsset.getId())
                            .schema(tableInfo.getSchemaName())
                            .table(tableInfo.getName())
                            .build();
            // The mint factory must return a DatabaseTableMint for this parameter type, or the
            // cast throws ClassCastException.
            DatabaseTableMint tableMint =
                    (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
            tableResource =
                    generator.generateDatabaseTable(tableIriParameters, tableMint)
                            .getWrappedResource();
        }
        return tableResource;
    }

    /**
     * Package-private so tests can mint column resources directly. It takes all name parts from
     * the column info.
     */
    @VisibleForTesting
    Resource catalogColumnResource(DatabricksConfiguration config,
                                   DatabaseAsset databaseAsset,
                                   AbstractColumnInfo columnInfo,
                                   MintFactory mintFactory) {
        return catalogColumnResource(
                config,
                databaseAsset,
                columnInfo.getCatalogName(),
                columnInfo.getSchemaName(),
                columnInfo.getTableName(),
                columnInfo.getName(),
                mintFactory);
    }

    private Resource catalogColumnResource(DatabricksConfiguration config,
                                           DatabaseAsset databaseAsset,
                                           String catalogName, String schemaName,
                                           String tableName, String columnName,
                                           MintFactory mintFactory) {
        Resource columnResource = null;
        // Any missing name part yields null instead of a partial column IRI. Callers must handle a
        // null result.
        if (schemaName != null && tableName != null && catalogName != null && columnName != null) {
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            // Catalog resolution happens before the column is generated, so a column in another
            // catalog is minted under that catalog's id rather than the harvested one.
            databaseAsset = getDatabaseAssetForExternalDatabase(databaseAsset, catalogName);
            DatabaseColumn databaseColumn = generateDatabaseColumn(generator, databaseAsset, schemaName, tableName, columnName, mintFactory, null);
            columnResource = databaseColumn.getWrappedResource();
        }
        return columnResource;
    }

    /**
     * A name that differs, ignoring case, from the asset's own name means the object lives in
     * another catalog. For example, asset "main" with catalog "Main" keeps the asset. Catalog
     * "fed_sales" yields a new asset whose name and id are both "fed_sales", with the original
     * context, subcontext and location. A null catalog name keeps the original asset.
     */
    private static DatabaseAsset getDatabaseAssetForExternalDatabase(DatabaseAsset databaseAsset, String externalDatabaseName) {
        DatabaseAsset ret = databaseAsset;
        // Check if the object lives in another catalog (maybe a federated table)
        if ((externalDatabaseName != null) && !databaseAsset.getName().equalsIgnoreCase(externalDatabaseName)) {
            // Databricks has federated tables
            ret = DatabaseAsset.builder()
                    .name(externalDatabaseName)
                    .context(databaseAsset.getContext())
                    .subContext(databaseAsset.getSubContext())
                    .location(databaseAsset.getLocation())
                    .id(externalDatabaseName)
                    .build();
        }
        return ret;
    }

    /**
     * The pipelines set is passed down to the task-type handling, which may add to it.
     */
    private void catalogJobs(DatabricksConfiguration config, DatabricksApi databricksApi, Set<Resource> pipelines, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting jobs");
        List<Job> jobs = databricksApi.getJobsList();
        // A null or empty job list only reports status and catalogs nothing.
        if (jobs != null && !jobs.isEmpty()) {
            jobs.forEach(job -> catalogJobMetadata(config, databricksApi, job, pipelines, mintFactory));
        } else {
            getEventReporter().reportStatusUpdateInfo("No jobs found");
        }
    }

    private void catalogJobMetadata(DatabricksConfiguration config, DatabricksApi databricksApi, Job job, Set<Resource> pipelines, MintFactory mintFactory) {
        // Status is reported per job before any triples are written for it.
        getEventReporter().reportStatusUpdateInfo("Harvesting metadata for job " + job.getSettings().getName());
        // The job IRI is coined from the job id, and the same id is stored as its local id.
        Resource jobResource = coinDatabricksObjectUri(config, DatabricksObjectType.JOB, job.getJobId(), mintFactory);
        addJenaResourceToCatalog(jobResource);
        catalogModel.add(jobResource, RDF.type, DatabricksKosTerms.DatabricksJob);
        catalogModel.add(jobResource, KosTerms.localId, job.getJobId());
        addNullableStringLiteralToModel(jobResource, KosTerms.title, job.getSettings().getName());
        addNullableStringLiteralToModel(jobResource, DatabricksKosTerms.jobCreatedBy, job.getCreatorUserName());
        addNullableStringLiteralToModel(jobResource, DatabricksKosTerms.jobRunAs, job.getRunAsUserName());
        addNullableZonedDateTimeLiteralToModel(jobResource, KosTerms.created, getZonedDateTime(job.getCreatedTime()));
        // The typed literal takes its datatype from the getter's Java type.
        catalogModel.add(jobResource, DatabricksKosTerms.jobTimeout,
                ResourceFactory.createTypedLiteral(job.getSettings().getTimeoutSeconds()));
        catalogModel.add(jobResource, DatabricksKosTerms.maxConcurrentRuns,
                ResourceFactory.createTypedLiteral(job.getSettings().getMaxConcurrentRuns()));
        addNullableStringLiteralToModel(jobResource, DatabricksKosTerms.format, job.getSettings().getFormat());
        // Add job schedule
        catalogJobSchedule(jobResource, job.getSettings().getSchedule());
        // Add tags assigned to the job
        catalogJobTag(job.getSettings().getTags(), jobResource);
        // Add job clusters
        catalogJobClusters(job.getSettings().getJobClusters(), jobResource, config, mintFactory);
        // Add tasks
        catalogJobTasks(job, jobResource, config, databricksApi, pipelines, mintFactory);
        // Git source & notifications (email and webhook)
        catalogGitSource(job.getSettings().getGitSource(), jobResource);
        catalogEmailNotifications(job.getSettings().getEmailNotifications(), jobResource);
        catalogWebhookNotifications(job.getSettings().getWebhookNotifications(), jobResource);

    }

    private void catalogGitSource(GitSource gitSource, Resource jobResource) {
        if (gitSource != null) {
            // The git source is a blank node owned by this job, with one per job even when several
            // jobs share a repository.
            Resource gitSrcResource = catalogModel.createResource();
            catalogModel.add(gitSrcResource, RDF.type, DatabricksKosTerms.GitSource);
            catalogModel.add(gitSrcResource, DatabricksKosTerms.hasTaskSourceType,
                    DatabricksKosTerms.DATABRICKS_TASK_SOURCE_GIT);
            addNullableStringLiteralToModel(gitSrcResource,
                    DatabricksKosTerms.gitUrl, gitSource.getGitUrl());
            addNullableStringLiteralToModel(gitSrcResource,
                    DatabricksKosTerms.gitBranch, gitSource.getGitBranch());

            // The provider link is added only when a provider is known. URL and branch are skipped
            // individually when null.
            if (gitSource.getGitProvider() != null) {
                catalogModel.add(gitSrcResource,
                        DatabricksKosTerms.hasGitProvider, gitSource.getGitProvider().getResource());
            }
            catalogModel.add(jobResource, DatabricksKosTerms.hasGitSource, gitSrcResource);
        }
    }

    private void catalogJobSchedule(Resource jobResource, Schedule schedule) {
        if (schedule != null) {
            // The schedule is a blank node per job. Each of cron, time zone and pause status is
            // omitted when null.
            Resource jobScheduleResource = catalogModel.createResource();
            catalogModel.add(jobScheduleResource, RDF.type, DatabricksKosTerms.DatabricksJobSchedule);
            addNullableStringLiteralToModel(jobScheduleResource,
                    DatabricksKosTerms.jobScheduleCronExpression, schedule.getQuartzCronExpression());
            addNullableStringLiteralToModel(jobScheduleResource,
                    DatabricksKosTerms.jobScheduleTimeZone, schedule.getTimezoneId());
            addNullableStringLiteralToModel(jobScheduleResource,
                    DatabricksKosTerms.jobSchedulePauseStatus, schedule.getPauseStatus());
            catalogModel.add(jobResource, DatabricksKosTerms.hasJobSchedule, jobScheduleResource);
        }
    }

    /**
     * Used for both jobs and tasks. A null notifications object, or a null list for one kind, adds
     * nothing.
     */
    private void catalogEmailNotifications(EmailNotifications notifications, Resource jobOrTaskResource) {
        if (notifications == null) return;
        if (notifications.getOnStart() != null) {
            notifications.getOnStart().forEach(emailId ->
                    catalogEmailNotification(jobOrTaskResource, emailId, DatabricksKosTerms.notificationOnStart));
        }
        if (notifications.getOnSuccess() != null) {
            notifications.getOnSuccess().forEach(emailId ->
                    catalogEmailNotification(jobOrTaskResource, emailId, DatabricksKosTerms.notificationOnSuccess));
        }
        if (notifications.getOnFailure() != null) {
            notifications.getOnFailure().forEach(emailId ->
                    catalogEmailNotification(jobOrTaskResource, emailId, DatabricksKosTerms.notificationOnFailure));
        }
    }

    private void catalogEmailNotification(Resource jobOrTaskResource,
                                          String emailId, Property notificationType) {
        Resource notifyResource = catalogModel.createResource();
        // Null or whitespace-only addresses add no triples. Each valid address gets its own blank
        // node, so one address listed for both start and failure yields two notification nodes.
        if (emailId == null || emailId.trim().isEmpty()) return;
        catalogModel.add(notifyResource, RDF.type,
                DatabricksKosTerms.DatabricksNotification);
        catalogModel.add(notifyResource, DatabricksKosTerms.hasNotificationType,
                DatabricksKosTerms.DATABRICKS_NOTIFICATION_TYPE_EMAIL);
        catalogModel.add(notifyResource, notificationType, emailId);
        catalogModel.add(jobOrTaskResource, DatabricksKosTerms.hasNotification, notifyResource);
    }

    /**
     * Webhooks are recorded by id only. Notification kinds whose list is null are skipped.
     */
    private void catalogWebhookNotifications(WebhookNotifications notifications, Resource jobResource) {
        if (notifications == null) return;
        if (notifications.getOnStart() != null) {
            notifications.getOnStart().forEach(webhook ->
                    catalogWebhookNotification(jobResource, webhook.getId(), DatabricksKosTerms.notificationOnStart));
        }
        if (notifications.getOnSuccess() != null) {
            notifications.getOnSuccess().forEach(webhook ->
                    catalogWebhookNotification(jobResource, webhook.getId(), DatabricksKosTerms.notificationOnSuccess));
        }
        if (notifications.getOnFailure() != null) {
            notifications.getOnFailure().forEach(webhook ->
                    catalogWebhookNotification(jobResource, webhook.getId(), DatabricksKosTerms.notificationOnFailure));
        }
    }

    private void catalogWebhookNotification(Resource jobResource,
                                            String webhookId, Property notificationType) {
        Resource notifyResource = catalogModel.createResource();
        // Null or whitespace-only webhook ids add no triples. Each valid id gets its own blank
        // node per notification kind.
        if (webhookId == null || webhookId.trim().isEmpty()) return;
        catalogModel.add(notifyResource, RDF.type,
                DatabricksKosTerms.DatabricksNotification);
        catalogModel.add(notifyResource, DatabricksKosTerms.hasNotificationType,
                DatabricksKosTerms.DATABRICKS_NOTIFICATION_TYPE_WEBHOOK);
        catalogModel.add(notifyResource, notificationType, webhookId);
        catalogModel.add(jobResource, DatabricksKosTerms.hasNotification, notifyResource);
    }

    private void catalogJobClusters(List<JobCluster> jobClusters, Resource jobResource,
                                    DatabricksConfiguration config, MintFactory mintFactory) {
        // A null cluster list adds nothing. Each job cluster is linked to the job.
        if (jobClusters == null) return;
        jobClusters.forEach(jobCluster -> catalogJobCluster(jobResource, config, jobCluster, mintFactory));
    }

    private Resource catalogJobCluster(Resource jobResource, DatabricksConfiguration config,
                                       JobCluster jobCluster, MintFactory mintFactory) {
        // The cluster IRI is coined from the job cluster key alone, without the job id. This is
        // unlike tasks, so the same key under different jobs is passed identical inputs.
        Resource jobClusterResource = coinDatabricksObjectUri(config, DatabricksObjectType.CLUSTER,
                jobCluster.getJobClusterKey(), mintFactory);
        addJenaResourceToCatalog(jobClusterResource);
        catalogModel.add(jobClusterResource, RDF.type, DatabricksKosTerms.DatabricksComputeCluster);
        catalogModel.add(jobClusterResource, KosTerms.localId, jobCluster.getJobClusterKey());
        // New cluster
        Cluster clusterInfo = jobCluster.getNewCluster();
        if (clusterInfo != null) {
            // No name provided with the cluster basic configuration --> just use key
            String clusterName = clusterInfo.getClusterName() == null
                    ? jobCluster.getJobClusterKey()
                    : clusterInfo.getClusterName();
            catalogModel.add(jobClusterResource, KosTerms.title, clusterName);
            addNullableStringLiteralToModel(jobClusterResource,
                    DatabricksKosTerms.clusterSparkVersion, clusterInfo.getSparkVersion());
            addNullableStringLiteralToModel(jobClusterResource,
                    DatabricksKosTerms.clusterNodeTypeId, clusterInfo.getNodeTypeId());
            catalogModel.add(jobClusterResource, DatabricksKosTerms.clusterNumWorkers,
                    ResourceFactory.createTypedLiteral(clusterInfo.getNumWorkers()));
            addNullableStringLiteralToModel(jobClusterResource,
                    DatabricksKosTerms.clusterDriverNodeTypeId, clusterInfo.getDriverNodeTypeId());
            // The image URL is read only when an image block exists.
            if (clusterInfo.getDockerImage() != null) {
                addNullableStringLiteralToModel(jobClusterResource,
                        DatabricksKosTerms.clusterDockerImageUrl, clusterInfo.getDockerImage().getUrl());
            }
            catalogModel.add(jobClusterResource, DatabricksKosTerms.autoscaleMaxWorkers,
                    ResourceFactory.createTypedLiteral(clusterInfo.getAutoscaleMaxWorkers()));
            catalogModel.add(jobClusterResource, DatabricksKosTerms.autoscaleMinWorkers,
                    ResourceFactory.createTypedLiteral(clusterInfo.getAutoscaleMinWorkers()));
            // Cluster tags
            catalogClusterTags(clusterInfo, jobClusterResource);
            // Cluster spark config
            catalogClusterSparkConfig(clusterInfo.getSparkConf(), jobClusterResource);
            // Cluster AWS attributes
            catalogClusterAwsAttributes(clusterInfo, jobClusterResource);
        }
        // The job links to the cluster even when no new-cluster spec is given. In that case the
        // cluster has only its type and local id.
        catalogModel.add(jobResource, DatabricksKosTerms.containsCluster, jobClusterResource);
        return jobClusterResource;
    }

    private void catalogClusterAwsAttributes(Cluster newCluster, Resource jobClusterResource) {
        String clusterUri = jobClusterResource.getURI();
        if (clustersWithAwsAttributes.contains(clusterUri)) return;
        AwsAttributes awsAttr = newCluster.getAwsAttributes();
        if (awsAttr != null) {
            // The IRI is recorded only once attributes are present, so an earlier definition
            // without them does not block a later one that has them.
            clustersWithAwsAttributes.add(clusterUri);
            Resource awsAttributeResource = catalogModel.createResource();
            catalogModel.add(awsAttributeResource, RDF.type,
                    DatabricksKosTerms.ClusterAwsAttributes);
            addNullableStringLiteralToModel(awsAttributeResource,
                    DatabricksKosTerms.zoneId, awsAttr.getZoneId());
            addNullableStringLiteralToModel(awsAttributeResource,
                    DatabricksKosTerms.availability, awsAttr.getAvailability());
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.firstOnDemand,
                    ResourceFactory.createTypedLiteral(awsAttr.getFirstOnDemand()));
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.spotBidPricePercent,
                    ResourceFactory.createTypedLiteral(awsAttr.getSpotBidPricePercent()));
            addNullableStringLiteralToModel(awsAttributeResource,
                    DatabricksKosTerms.ebsVolumeType, awsAttr.getEbsVolumeType());
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.ebsVolumeCount,
                    ResourceFactory.createTypedLiteral(awsAttr.getEbsVolumeCount()));
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.ebsVolumeIops,
                    ResourceFactory.createTypedLiteral(awsAttr.getEbsVolumeIops()));
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.ebsVolumeSize,
                    ResourceFactory.createTypedLiteral(awsAttr.getEbsVolumeSize()));
            catalogModel.add(awsAttributeResource, DatabricksKosTerms.ebsVolumeThroughput,
                    ResourceFactory.createTypedLiteral(awsAttr.getEbsVolumeThroughput()));
            catalogModel.add(jobClusterResource, DatabricksKosTerms.hasAwsAttributes, awsAttributeResource);
        }
    }

    private void catalogClusterSparkConfig(Map<String, String> sparkConf, Resource jobClusterResource) {
        if (sparkConf != null) {
            // Each entry becomes one string literal, so {"spark.executor.memory": "4g"} is stored
            // as "spark.executor.memory = 4g".
            sparkConf.forEach((key, value) ->
                    catalogModel.add(jobClusterResource,
                            DatabricksKosTerms.clusterSparkConfig, key + " = " + value));
        }
    }

    private void catalogClusterTags(Cluster cluster, Resource jobClusterResource) {
        // Custom tags and then default tags are both attached to the same cluster resource.
        if (cluster.getCustomTags() != null)
            cluster.getCustomTags().forEach((key, value) -> createDatabricksTag(jobClusterResource, key, value));
        if (cluster.getDefaultTags() != null)
            cluster.getDefaultTags().forEach((key, value) -> createDatabricksTag(jobClusterResource, key, value));
    }

    /**
     * A null tag map adds nothing. Otherwise every entry becomes a tag on the job.
     */
    private void catalogJobTag(Map<String, String> jobTags, Resource jobResource) {
        if (jobTags != null) {
            jobTags.forEach((key, value) -> createDatabricksTag(jobResource, key, value));
        }
    }

    private void catalogJobTasks(Job job, Resource jobResource,
                                 DatabricksConfiguration config, DatabricksApi databricksApi,
                                 Set<Resource> pipelines, MintFactory mintFactory) {
        if (job.getSettings() == null || job.getSettings().getTasks() == null) return;
        // Tasks with a null type produce no resource at all. That includes their notifications,
        // libraries and clusters.
        job.getSettings().getTasks().stream().filter(task -> task.getTaskType() != null)
                .forEach(task -> {
                    // The task IRI is coined from the job id plus the task key, so task keys only
                    // need to be unique within one job.
                    Resource taskResource = coinDatabricksJobTaskUri(config, DatabricksObjectType.JOB_TASK,
                            job.getJobId(), task.getTaskKey(), mintFactory);
                    addJenaResourceToCatalog(taskResource);
                    catalogModel.add(taskResource, RDF.type, DatabricksKosTerms.DatabricksTask);
                    if (task.getTaskType() != null && task.getTaskType().getTypeResource() != null)
                        catalogModel.add(taskResource, DatabricksKosTerms.hasTaskType,
                                task.getTaskType().getTypeResource());
                    catalogModel.add(taskResource, KosTerms.localId, task.getTaskKey());
                    addNullableStringLiteralToModel(taskResource,
                            KosTerms.description, task.getDescription());
                    catalogModel.add(taskResource, DatabricksKosTerms.taskTimeout,
                            ResourceFactory.createTypedLiteral(task.getTimeoutSeconds()));
                    catalogModel.add(taskResource, DatabricksKosTerms.taskRetryInterval,
                            ResourceFactory.createTypedLiteral(task.getMinRetryIntervalMillis()));
                    catalogModel.add(taskResource, DatabricksKosTerms.taskRetry,
                            ResourceFactory.createTypedLiteral(task.isRetryOnTimeout()));
                    catalogModel.add(taskResource, DatabricksKosTerms.taskMaxRetries,
                            ResourceFactory.createTypedLiteral(task.getMaxRetries()));
                    // Check task dependencies
                    if (task.getDependsOn() != null) {
                        task.getDependsOn().forEach(depTask -> {
                            // The IRI is coined from the same inputs as the dependency's own task
                            // IRI, so the edge lands on that task's resource whether it is
                            // cataloged before or after this one. A dependency whose task has no
                            // type is never typed, because typeless tasks are skipped above.
                            Resource depTaskRes = coinDatabricksJobTaskUri(config, DatabricksObjectType.JOB_TASK,
                                    job.getJobId(), depTask.getTaskKey(), mintFactory);
                            catalogModel.add(taskResource,
                                    DatabricksKosTerms.dependsOn, depTaskRes);
                        });
                    }
                    // Add source specifics
                    catalogTaskTypeSpecific(task, taskResource, config, pipelines, mintFactory);
                    // catalog clusters
                    if (databricksApi != null) {
                        catalogTaskClusters(task, config, databricksApi, taskResource, jobResource, mintFactory);
                    }
                    // Email notifications for tasks
                    catalogEmailNotifications(task.getEmailNotifications(), taskResource);
                    // Task libraries
                    catalogTaskLibraries(task.getLibraries(), taskResource);
                    // Add the task to the job configuration
                    catalogModel.add(jobResource, DatabricksKosTerms.containsTask, taskResource);
                });
    }

}
