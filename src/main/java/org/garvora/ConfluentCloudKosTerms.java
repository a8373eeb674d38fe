/*
 * Defines the Confluent Cloud vocabulary terms as Jena resources, plus a generator that coins
 * Environment IRIs under a caller-supplied base and wraps each IRI in an EnvironmentImpl. The
 * generator holds either a Model or a TripleSink, fixed by whichever static factory built it, and
 * each generate method hands that target to EnvironmentImpl. IRIs come by one of two routes:
 * coinIriFromHash inherited from KosOntologyGeneratorBase with fixed tags, or a caller-supplied
 * EnvironmentMint.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.confluent_cloud.Environment;
import org.garvora.confluent_cloud.EnvironmentImpl;
import org.garvora.confluent_cloud.EnvironmentIriParameters;
import org.garvora.confluent_cloud.EnvironmentMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

public class ConfluentCloudKosTerms {
    public static final String NS =
            "https://open-kos.org/ext/kos-confluent-cloud/";
    /**
     * Prefix-to-namespace table that ImmutableMap keeps in insertion order. Its builder rejects a
     * repeated prefix when the class initializes, and the kos-confluent-cloud entry is the same
     * string as NS.
     */
    public static final Map<String, String> CANONICAL_NS_MAP = ImmutableMap.<String, String>builder()
            .put("kos-codegen", "https://open-kos.org/codegen/")
            .put("owl", "http://www.w3.org/2002/07/owl#")
            .put("xsd", "http://www.w3.org/2001/XMLSchema#")
            .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
            .put("kos-kafka", "https://open-kos.org/ext/kos-kafka/")
            .put("kos", "https://open-kos.org/schema/")
            .put("kos-object-schema", "https://open-kos.org/ext/kos-object-schema/")
            .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
            .put("xml", "http://www.w3.org/XML/1998/namespace")
            .put("kos-confluent-cloud", "https://open-kos.org/ext/kos-confluent-cloud/")
            .put("prov", "http://www.w3.org/ns/prov#")
            .build();

    // TERMS
    public static final Resource Environment =
            ResourceFactory.createResource(
                    ConfluentCloudKosTerms.NS + "Environment");
    /**
     * ResourceFactory creates these terms outside any Model, so the same constants can appear in
     * statements of any model.
     */
    public static final Property provisions =
            ResourceFactory.createProperty(
                    ConfluentCloudKosTerms.NS + "provisions");
    public static StatefulGenerator statefulGenerator(final Model model, final String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    public static StatefulGenerator statefulGenerator(final TripleSink sink, final String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * Each constructor assigns one of model and sink and sets the other to null, and the final
     * fields keep that choice for the generator's life. Both generate methods test model != null,
     * so a generator built from a null Model falls through to the sink branch with a null sink.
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
         * Passes iriBase, the tag confluent-cloud-environment, context, subContext, the tag again
         * and environmentId to coinIriFromHash. For example, ("c", "s", "env-1") becomes (iriBase,
         * tag, "c", "s", tag, "env-1").
         */
        public String coinEnvironmentIri(final String context, final String subContext, final String environmentId) {
            return coinIriFromHash(iriBase, "confluent-cloud-environment",
                    context,
                    subContext,
                    "confluent-cloud-environment",
                    environmentId);
        }

        /**
         * Coins the IRI once per call, then builds an EnvironmentImpl with the model if one was
         * given, otherwise with the sink.
         */
        public Environment generateEnvironment(final String context, final String subContext, final String environmentId) {
            return model != null
                    ? new EnvironmentImpl(model, coinEnvironmentIri(context,
                    subContext, environmentId))
                    : new EnvironmentImpl(sink, coinEnvironmentIri(context,
                    subContext, environmentId));
        }

        /**
         * The mint alone decides the IRI scheme; this generator contributes only its iriBase.
         */
        public String coinEnvironmentIri(final EnvironmentIriParameters parameters, final EnvironmentMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Environment generateEnvironment(final EnvironmentIriParameters parameters, final EnvironmentMint mint) {
            return model != null
                    ? new EnvironmentImpl(model, coinEnvironmentIri(parameters, mint))
                    : new EnvironmentImpl(sink, coinEnvironmentIri(parameters, mint));
        }
    }
}
