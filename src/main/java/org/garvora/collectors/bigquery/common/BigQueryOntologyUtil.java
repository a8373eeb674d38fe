/*
 * Builds IRI parameters from project, dataset and table names and passes them, with a mint looked
 * up from the MintFactory, to a generator for the given model and IRI base, which returns the
 * typed resource. makeDatabaseAsset puts the project in location and the dataset in id and name.
 * generateBigQueryTable reads those same fields back into dbLocation and dbId, so a table coined
 * from an asset made here carries the same project and dataset names that the project and dataset
 * IRIs are coined from.
 */
package org.garvora.collectors.bigquery.common;

import org.apache.jena.rdf.model.Model;
import org.garvora.BigQueryKosTerms;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryDatasetIriParameters;
import org.garvora.bigquery.BigqueryDatasetMint;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.bigquery.BigqueryProjectIriParameters;
import org.garvora.bigquery.BigqueryProjectMint;
import org.garvora.bigquery.BigqueryTable;
import org.garvora.bigquery.BigqueryTableIriParameters;
import org.garvora.bigquery.BigqueryTableMint;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.mint.MintFactory;

/**
 * Coins the BigQuery project, dataset and table resources that the BigQuery collector and the
 * collectors that link to BigQuery share, so they arrive at the same IRIs.
 */
public final class BigQueryOntologyUtil {

    private BigQueryOntologyUtil() {
    }

    /**
     * A dataset as a database: its location is the project and its id and name are the dataset.
     */
    public static DatabaseAsset makeDatabaseAsset(String context, String subContext, String projectName,
        String datasetName) {
        // For example, project proj-a and dataset sales give location proj-a, id sales and name
        // sales; context and subContext pass through unchanged.
        return DatabaseAsset.builder()
            .context(context)
            .subContext(subContext)
            .location(projectName)
            .id(datasetName)
            .name(datasetName)
            .build();
    }

    public static BigqueryProject generateBigQueryProject(Model model, String iriBase, String projectName,
        MintFactory mintFactory) {
        // A project's IRI depends on its name alone.
        BigqueryProjectIriParameters parameters = BigqueryProjectIriParameters.builder()
            .projectName(projectName)
            .build();
        // The mint is looked up by parameter class, so the MintFactory's configuration decides how
        // the IRI is built from these parameters.
        BigqueryProjectMint mint = mintFactory.getMintFor(BigqueryProjectIriParameters.class);
        // A generator for this model and IRI base is obtained on each call and coins the project
        // from the parameters and mint.
        return BigQueryKosTerms.statefulGenerator(model, iriBase).generateBigqueryProject(parameters, mint);
    }

    public static BigqueryDataset generateBigQueryDataset(Model model, String iriBase, String projectName,
        String datasetName, MintFactory mintFactory) {
        // The dataset name goes into the datasetId parameter, together with its project.
        BigqueryDatasetIriParameters parameters = BigqueryDatasetIriParameters.builder()
            .projectName(projectName)
            .datasetId(datasetName)
            .build();
        BigqueryDatasetMint mint = mintFactory.getMintFor(BigqueryDatasetIriParameters.class);
        return BigQueryKosTerms.statefulGenerator(model, iriBase).generateBigqueryDataset(parameters, mint);
    }

    public static BigqueryTable generateBigQueryTable(Model model, String iriBase, DatabaseAsset databaseAsset,
        String tableName, MintFactory mintFactory) {
        // Table parameters come from the asset: its location, the project, becomes dbLocation, and
        // its id, the dataset, becomes dbId. The asset's context and subContext are carried along
        // as well.
        BigqueryTableIriParameters parameters = BigqueryTableIriParameters.builder()
            .context(databaseAsset.getContext())
            .subcontext(databaseAsset.getSubContext())
            .dbLocation(databaseAsset.getLocation())
            .dbId(databaseAsset.getId())
            .table(tableName)
            .build();
        BigqueryTableMint mint = mintFactory.getMintFor(BigqueryTableIriParameters.class);
        return BigQueryKosTerms.statefulGenerator(model, iriBase).generateBigqueryTable(parameters, mint);
    }
}
