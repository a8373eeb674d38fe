/*
 * Defines the dbt Cloud vocabulary as Jena resources and properties, plus a generator that turns
 * identifiers into typed wrappers for Account, Environment, Job, Project and Run. For each of
 * these five types, a coin method builds only the IRI, and a generate method coins the IRI and
 * passes it with the held Model or TripleSink to the matching Impl constructor. Each type has two
 * overloads: one hands iriBase and caller parameters to a mint object, and the other feeds
 * iriBase, a fixed type tag, the context and the object id to coinIriFromHash.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.dbt_cloud.Account;
import org.garvora.dbt_cloud.AccountImpl;
import org.garvora.dbt_cloud.AccountIriParameters;
import org.garvora.dbt_cloud.AccountMint;
import org.garvora.dbt_cloud.Environment;
import org.garvora.dbt_cloud.EnvironmentImpl;
import org.garvora.dbt_cloud.EnvironmentIriParameters;
import org.garvora.dbt_cloud.EnvironmentMint;
import org.garvora.dbt_cloud.Job;
import org.garvora.dbt_cloud.JobImpl;
import org.garvora.dbt_cloud.JobIriParameters;
import org.garvora.dbt_cloud.JobMint;
import org.garvora.dbt_cloud.Project;
import org.garvora.dbt_cloud.ProjectImpl;
import org.garvora.dbt_cloud.ProjectIriParameters;
import org.garvora.dbt_cloud.ProjectMint;
import org.garvora.dbt_cloud.Run;
import org.garvora.dbt_cloud.RunImpl;
import org.garvora.dbt_cloud.RunIriParameters;
import org.garvora.dbt_cloud.RunMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

public class DbtCloudKosTerms {
    public static final String NS =
            "https://open-kos.org/ext/kos-dbt-cloud/";
    /**
     * Maps prefixes to namespace IRIs in insertion order. The builder throws on a repeated prefix,
     * so a new entry needs a new prefix, and the kos-dbt-cloud entry is the same string as NS.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
            .put("kos-codegen", "https://open-kos.org/codegen/")
            .put("kos-dbt-cloud", "https://open-kos.org/ext/kos-dbt-cloud/")
            .put("owl", "http://www.w3.org/2002/07/owl#")
            .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
            .put("xml", "http://www.w3.org/XML/1998/namespace")
            .put("kos-dbt", "https://open-kos.org/ext/kos-dbt/")
            .put("xsd", "http://www.w3.org/2001/XMLSchema#")
            .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
            .put("prov", "http://www.w3.org/ns/prov#")
            .put("kos", "https://open-kos.org/schema/")
            .build();

    // TERMS
    public static final Resource Account =
            ResourceFactory.createResource(
                    DbtCloudKosTerms.NS + "Account");
    /**
     * Every term is NS followed by its local name, here DbtCloudResource. ResourceFactory creates
     * them outside any Model, so they can be used in statements of any model.
     */
    public static final Resource DbtCloudResource =
            ResourceFactory.createResource(
                    DbtCloudKosTerms.NS + "DbtCloudResource");
    public static final Resource Environment =
            ResourceFactory.createResource(
                    DbtCloudKosTerms.NS + "Environment");
    public static final Resource Job =
            ResourceFactory.createResource(
                    DbtCloudKosTerms.NS + "Job");
    public static final Resource JobCommand =
            ResourceFactory.createResource(
                    DbtCloudKosTerms.NS + "JobCommand");
    public static final Resource JobCommandList =
            ResourceFactory.createResource(
                    DbtCloudKosTerms.NS + "JobCommandList");
    public static final Resource Project =
            ResourceFactory.createResource(
                    DbtCloudKosTerms.NS + "Project");
    public static final Resource Run =
            ResourceFactory.createResource(
                    DbtCloudKosTerms.NS + "Run");
    /**
     * Properties are built the same way by appending a local name to NS. Renaming a Java constant
     * leaves the IRI unchanged; only the string literal decides it.
     */
    public static final Property configuredBy =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "configuredBy");
    public static final Property controlledBy =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "controlledBy");
    public static final Property generatedArtifactsFor =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "generatedArtifactsFor");
    public static final Property hasCommandSteps =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "hasCommandSteps");
    public static final Property hasProject =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "hasProject");
    public static final Property hasStep =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "hasStep");
    public static final Property command =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "command");
    public static final Property repositoryName =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "repositoryName");
    public static final Property scheduleCronSpecification =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "scheduleCronSpecification");
    public static final Property scheduleDescription =
            ResourceFactory.createProperty(
                    DbtCloudKosTerms.NS + "scheduleDescription");

    /**
     * Factory for a generator that hands the given Model to every Impl it creates.
     */
    public static StatefulGenerator statefulGenerator(final Model model, final String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Factory for a generator that hands the given TripleSink to every Impl it creates. The two
     * factories are the only route to the package-private constructors from outside org.garvora.
     */
    public static StatefulGenerator statefulGenerator(final TripleSink sink, final String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Holds one output target: each constructor sets one of model and sink and leaves the other
     * null, and every generate method branches on model != null. Because the fields are final, a
     * generator never switches targets, so use a second generator for the other target.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        private final Model model;
        private final TripleSink sink;
        private final String iriBase;

        StatefulGenerator(final Model model, final String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        StatefulGenerator(final TripleSink sink, final String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * Mint-based path: the mint receives iriBase and the parameters, and its result is
         * returned unchanged.
         */
        public String coinAccountIri(final AccountIriParameters parameters, final AccountMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * Coins the IRI once per call through coinAccountIri, then wraps it in AccountImpl with
         * the model if one was given, otherwise with the sink.
         */
        public Account generateAccount(final AccountIriParameters parameters, final AccountMint mint) {
            return model != null
                    ? new AccountImpl(model, coinAccountIri(parameters, mint))
                    : new AccountImpl(sink, coinAccountIri(parameters, mint));
        }

        /**
         * Hash-based path passing iriBase, the tag dbt-cloud-account, context, the tag again, and
         * objectId to coinIriFromHash. For example, ("prod", "12") becomes (iriBase,
         * "dbt-cloud-account", "prod", "dbt-cloud-account", "12").
         */
        public String coinAccountIri(final String context, final String objectId) {
            return coinIriFromHash(iriBase, "dbt-cloud-account",
                    context,
                    "dbt-cloud-account",
                    objectId);
        }

        /**
         * Picks its target like the mint overload does, but the IRI comes from the context and
         * object id.
         */
        public Account generateAccount(final String context, final String objectId) {
            return model != null
                    ? new AccountImpl(model, coinAccountIri(context, objectId))
                    : new AccountImpl(sink, coinAccountIri(context, objectId));
        }

        public String coinEnvironmentIri(final EnvironmentIriParameters parameters, final EnvironmentMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Environment generateEnvironment(final EnvironmentIriParameters parameters, final EnvironmentMint mint) {
            return model != null
                    ? new EnvironmentImpl(model, coinEnvironmentIri(parameters,
                    mint))
                    : new EnvironmentImpl(sink, coinEnvironmentIri(parameters,
                    mint));
        }

        /**
         * Uses the tag dbt-cloud-environment, so an environment and an account with the same
         * context and object id pass different arguments to coinIriFromHash.
         */
        public String coinEnvironmentIri(final String context, final String objectId) {
            return coinIriFromHash(iriBase, "dbt-cloud-environment",
                    context,
                    "dbt-cloud-environment",
                    objectId);
        }

        public Environment generateEnvironment(final String context, final String objectId) {
            return model != null
                    ? new EnvironmentImpl(model, coinEnvironmentIri(context,
                    objectId))
                    : new EnvironmentImpl(sink, coinEnvironmentIri(context,
                    objectId));
        }

        /**
         * Job IRIs follow the same split between mint and hash as the other types; only the tag
         * dbt-cloud-job and the JobImpl wrapper differ.
         */
        public String coinJobIri(final JobIriParameters parameters, final JobMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Job generateJob(final JobIriParameters parameters, final JobMint mint) {
            return model != null
                    ? new JobImpl(model, coinJobIri(parameters, mint))
                    : new JobImpl(sink, coinJobIri(parameters, mint));
        }

        public String coinJobIri(final String context, final String objectId) {
            return coinIriFromHash(iriBase, "dbt-cloud-job",
                    context,
                    "dbt-cloud-job",
                    objectId);
        }

        public Job generateJob(final String context, final String objectId) {
            return model != null
                    ? new JobImpl(model, coinJobIri(context, objectId))
                    : new JobImpl(sink, coinJobIri(context, objectId));
        }

        public String coinProjectIri(final ProjectIriParameters parameters, final ProjectMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Project generateProject(final ProjectIriParameters parameters, final ProjectMint mint) {
            return model != null
                    ? new ProjectImpl(model, coinProjectIri(parameters, mint))
                    : new ProjectImpl(sink, coinProjectIri(parameters, mint));
        }

        /**
         * The tag dbt-cloud-project keeps project arguments apart from those of the other four
         * types.
         */
        public String coinProjectIri(final String context, final String objectId) {
            return coinIriFromHash(iriBase, "dbt-cloud-project",
                    context,
                    "dbt-cloud-project",
                    objectId);
        }

        public Project generateProject(final String context, final String objectId) {
            return model != null
                    ? new ProjectImpl(model, coinProjectIri(context, objectId))
                    : new ProjectImpl(sink, coinProjectIri(context, objectId));
        }

        public String coinRunIri(final RunIriParameters parameters, final RunMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Run generateRun(final RunIriParameters parameters, final RunMint mint) {
            return model != null
                    ? new RunImpl(model, coinRunIri(parameters, mint))
                    : new RunImpl(sink, coinRunIri(parameters, mint));
        }

        /**
         * Tag dbt-cloud-run: a run and a job with equal context and object id differ only in this
         * tag among the arguments to coinIriFromHash.
         */
        public String coinRunIri(final String context, final String objectId) {
            return coinIriFromHash(iriBase, "dbt-cloud-run",
                    context,
                    "dbt-cloud-run",
                    objectId);
        }

        /**
         * Like the other generate methods, this one coins the IRI string again and builds a new
         * RunImpl on every call.
         */
        public Run generateRun(final String context, final String objectId) {
            return model != null
                    ? new RunImpl(model, coinRunIri(context, objectId))
                    : new RunImpl(sink, coinRunIri(context, objectId));
        }
    }
}
