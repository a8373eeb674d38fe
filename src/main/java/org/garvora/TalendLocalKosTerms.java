/*
 * Defines the vocabulary for local Talend jobs: a namespace, a prefix map and a Job class term,
 * plus a generator that mints Job IRIs and wraps each one in a JobImpl. A generator is built
 * through the static factories over either a Jena Model or a TripleSink, and the constructor sets
 * the other target to null. Job IRIs come either from a caller-supplied JobMint or from
 * coinIriFromHash with a fixed "talend-local-job" tag, and both paths prefix the same iriBase.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;
import org.garvora.talend_local.Job;
import org.garvora.talend_local.JobImpl;
import org.garvora.talend_local.JobIriParameters;
import org.garvora.talend_local.JobMint;

public class TalendLocalKosTerms {

    /**
    * Model namespace
    **/
    public static final String NS = "https://open-kos.org/ext/kos-talend-local/";


    /**
    * Mapping of model namespace prefixes to namespaces.
    **/
    public static final Map<String, String> CANONICAL_NS_MAP = new ImmutableMap.Builder<String, String>()
    .put("kos-codegen","https://open-kos.org/codegen/")
    .put("owl","http://www.w3.org/2002/07/owl#")
    .put("rdf","http://www.w3.org/1999/02/22-rdf-syntax-ns#")
    .put("xml","http://www.w3.org/XML/1998/namespace")
    .put("xsd","http://www.w3.org/2001/XMLSchema#")
    .put("rdfs","http://www.w3.org/2000/01/rdf-schema#")
    .put("prov","http://www.w3.org/ns/prov#")
    .put("kos","https://open-kos.org/schema/")
    .put("kos-talend-local","https://open-kos.org/ext/kos-talend-local/")
    .build();

    /**
    * A talend job.
    **/
    public static final Resource Job = ResourceFactory.createResource(TalendLocalKosTerms.NS + "Job");

    /**
     * The StatefulGenerator constructors are package-private, so code outside org.garvora must use
     * these factories.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        return new StatefulGenerator(model, iriBase);
    }

    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        return new StatefulGenerator(sink, iriBase);
    }

    public static class StatefulGenerator extends KosOntologyGeneratorBase {

        private final Model model;
        private final TripleSink  sink;
        private final String iriBase;

        StatefulGenerator(Model model, String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        StatefulGenerator(TripleSink sink, String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * The caller's mint decides the IRI shape; this method only supplies the generator's
         * iriBase.
         */
        public String coinJobIri(JobIriParameters parameters, JobMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        public Job generateJob(JobIriParameters parameters, JobMint mint) {
            // The Model is used whenever one was given; otherwise the job is written through the
            // sink.
            return model != null ? new JobImpl(model, coinJobIri(parameters, mint)) : new JobImpl(sink, coinJobIri(parameters, mint));
        }

        public String coinJobIri(String context, String subContext, String id, String name) {
            // The same literal tag is passed at two argument positions, so it must not be changed
            // at only one of them.
            return coinIriFromHash(iriBase, "talend-local-job", context, subContext, "talend-local-job", id, name);
        }

        /**
         * The IRI is coined from the same four arguments that the matching coinJobIri overload
         * takes.
         */
        public Job generateJob(String context, String subContext, String id, String name) {
            return model != null ? new JobImpl(model, coinJobIri(context, subContext, id, name)) : new JobImpl(sink, coinJobIri(context, subContext, id, name));
        }

    }

}
