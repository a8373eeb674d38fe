/*
 * Entry point of the command-line program. Picocli builds a command tree rooted at this class,
 * with each collector command in the annotation's subcommands list as a child, parses the
 * arguments and dispatches to the matched subcommand. The inherited scope makes root-level
 * attributes, such as the standard help options, apply to every subcommand as well. When no
 * subcommand is named, picocli runs this root command, and the value picocli returns from
 * execution becomes the process exit status.
 */
package org.garvora;

import org.garvora.collectors.dbt.DbtCloudCommand;
import org.garvora.collectors.dbt.LocalDbtCommand;
import org.garvora.collectors.airflow.AirflowCollectorCommand;
import org.garvora.collectors.alteryx.AlteryxCollectorCommand;
import org.garvora.collectors.aws.athena.AthenaCollectorCommand;
import org.garvora.collectors.aws.glue.AwsGlueCollectorCommand;
import org.garvora.collectors.aws.lakeformation.LakeFormationCollectorCommand;
import org.garvora.collectors.aws.quicksight.QuickSightCollectorCommand;
import org.garvora.collectors.aws.dms.DmsCollectorCommand;
import org.garvora.collectors.aws.dynamodb.DynamoDBCollectorCommand;
import org.garvora.collectors.aws.s3.S3CollectorCommand;
import org.garvora.collectors.azure.adf.AdfCollectorCommand;
import org.garvora.collectors.azure.adls.AdlsGen2CollectorCommand;
import org.garvora.collectors.bigquery.BigQueryCollectorCommand;
import org.garvora.collectors.denodo.DenodoCommand;
import org.garvora.collectors.kafka.ConfluentCloudCollectorCommand;
import org.garvora.collectors.kafka.ConfluentLocalCollectorCommand;
import org.garvora.collectors.marquez.MarquezCollectorCommand;
import org.garvora.collectors.mongodb.MongoDbCollectorCommand;
import org.garvora.collectors.oracle.OracleCommand;
import org.garvora.collectors.postgres.PostgresCommand;
import org.garvora.collectors.microsoft.fabric.FabricCollectorCommand;
import org.garvora.collectors.powerbi.PowerBiCollectorCommand;
import org.garvora.collectors.qlik.QlikReplicateCollectorCommand;
import org.garvora.collectors.qliksense.QlikSenseCommand;
import org.garvora.collectors.redshift.RedshiftCommand;
import org.garvora.collectors.reltio.ReltioCollectorCommand;
import org.garvora.collectors.salesforce.SalesforceCollectorCommand;
import org.garvora.collectors.servicenow.ServiceNowCollectorCommand;
import org.garvora.collectors.sigma.SigmaCollectorCommand;
import org.garvora.collectors.talend.TalendCollectorCommand;
import org.garvora.collectors.sqlserver.SqlServerCommand;
import org.garvora.collectors.ssis.SsisCollectorCommand;
import org.garvora.collectors.tableau.TableauCollectorCommand;
import org.garvora.collectors.montecarlo.MonteCarloCollectorCommand;
import org.garvora.collectors.thoughtspot.ThoughtspotCollectorCommand;
import org.garvora.collectors.snowflake.SnowflakeCommand;
import org.garvora.collectors.databricks.DatabricksCommand;
import org.garvora.collectors.informatica.cdi.InformaticaCdiCollectorCommand;

import picocli.CommandLine;
import picocli.CommandLine.Command;

/**
 * The program's start: one subcommand per collector, catalog-&lt;system&gt;.
 */
@Command(name = "kos-collectors", mixinStandardHelpOptions = true, scope = CommandLine.ScopeType.INHERIT,
        description = "Collects the metadata of a data system and writes it as an RDF catalog (Turtle).",
        subcommands = {
                MongoDbCollectorCommand.class,
                PostgresCommand.class,
                QlikReplicateCollectorCommand.class,
                S3CollectorCommand.class,
                AwsGlueCollectorCommand.class,
                LakeFormationCollectorCommand.class,
                AthenaCollectorCommand.class,
                AdlsGen2CollectorCommand.class,
                ConfluentLocalCollectorCommand.class,
                ConfluentCloudCollectorCommand.class,
                QuickSightCollectorCommand.class,
                DynamoDBCollectorCommand.class,
                DmsCollectorCommand.class,
                BigQueryCollectorCommand.class,
                PowerBiCollectorCommand.class,
                ThoughtspotCollectorCommand.class,
                AdfCollectorCommand.class,
                OracleCommand.class,
                ReltioCollectorCommand.class,
                TalendCollectorCommand.class,
                SigmaCollectorCommand.class,
                RedshiftCommand.class,
                DenodoCommand.class,
                AirflowCollectorCommand.class,
                LocalDbtCommand.class,
                DbtCloudCommand.class,
                SqlServerCommand.class,
                AlteryxCollectorCommand.class,
                SalesforceCollectorCommand.class,
                MarquezCollectorCommand.class,
                QlikSenseCommand.class,
                SnowflakeCommand.class,
                SsisCollectorCommand.class,
                DatabricksCommand.class,
                TableauCollectorCommand.class,
                ServiceNowCollectorCommand.class,
                InformaticaCdiCollectorCommand.class,
                MonteCarloCollectorCommand.class,
                FabricCollectorCommand.class,
        })
public class KosCollectorsMain implements Runnable {

    // Picocli injects this command's model before run is invoked. run relies on it to reach the
    // CommandLine object, whose usage text lists the registered subcommands, so the field must
    // stay annotated.
    @CommandLine.Spec
    private CommandLine.Model.CommandSpec spec;

    // Adding a collector means adding its command class to the subcommands list above. Nothing
    // else in this class needs to change, because dispatch is done entirely by picocli.
    public static void main(String[] args) {
        // execute parses args, runs the matched command and returns an exit code. Under picocli's
        // defaults that is 0 on success, 2 for invalid input and 1 when the command throws;
        // picocli prints the error itself. System.exit ends the JVM even if other non-daemon
        // threads are still running.
        System.exit(new CommandLine(new KosCollectorsMain()).execute(args));
    }

    // Runs only when no subcommand is given, for example a bare "kos-collectors" call.
    @Override
    public void run() {
        // Usage goes to standard output rather than standard error. Because run returns normally,
        // execute reports exit code 0 in this case.
        spec.commandLine().usage(System.out);
    }
}
