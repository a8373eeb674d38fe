/*
 * Defines an RDF vocabulary for describing OpenAPI documents as Jena class, property and
 * individual terms under one namespace. It also defines four enums that pair short string labels
 * with individual terms, and a generator that coins IRIs and wraps them in typed node objects. A
 * caller first gets a StatefulGenerator from one of the two static factories, bound to a Jena
 * Model or to a TripleSink, plus an iriBase. Each generate method then coins an IRI from the
 * caller's identifying strings through the inherited coinIriFromHash. It hands that IRI, with the
 * bound Model or sink, to the matching Impl constructor. The fields the generator declares are
 * final and set once, so which target it writes through never changes after construction.
 */
package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.openapi.Api;
import org.garvora.openapi.ApiImpl;
import org.garvora.openapi.OpenAPITag;
import org.garvora.openapi.OpenAPITagImpl;
import org.garvora.openapi.Operation;
import org.garvora.openapi.OperationImpl;
import org.garvora.openapi.OperationParameter;
import org.garvora.openapi.OperationParameterImpl;
import org.garvora.openapi.Path;
import org.garvora.openapi.PathImpl;
import org.garvora.openapi.PayloadContent;
import org.garvora.openapi.PayloadContentImpl;
import org.garvora.openapi.RequestBody;
import org.garvora.openapi.RequestBodyImpl;
import org.garvora.openapi.Response;
import org.garvora.openapi.ResponseImpl;
import org.garvora.openapi.SecurityScheme;
import org.garvora.openapi.SecuritySchemeImpl;
import org.garvora.openapi.Webhook;
import org.garvora.openapi.WebhookDefinition;
import org.garvora.openapi.WebhookDefinitionImpl;
import org.garvora.openapi.WebhookImpl;
import org.garvora.sink.TripleSink;

/**
 * Every member is static, so the class acts as the holder of the vocabulary and as the entry point
 * for getting a StatefulGenerator.
 */
public class OpenApiKosTerms {

    /**
     * Base IRI of the vocabulary. Every term IRI below starts with this exact string, and
     * CANONICAL_NS_MAP maps the prefix kos-openapi to the same value, so the three have to change
     * together.
     */
    public static final String NS = "https://open-kos.org/ext/kos-openapi/";

    /**
     * Prefix-to-namespace pairs. Guava's ImmutableMap keeps insertion order when iterated and
     * rejects put at runtime. Its builder throws IllegalArgumentException at build() if a key is
     * put twice, so adding a prefix that is already present fails during class initialization
     * instead of overwriting the earlier entry.
     */
    public static final Map<String,String> CANONICAL_NS_MAP = ImmutableMap.<String,String>builder()
        .put("kos-codegen", "https://open-kos.org/codegen/")
        .put("kos-object-schema", "https://open-kos.org/ext/kos-object-schema/")
        .put("kos-openapi", "https://open-kos.org/ext/kos-openapi/")
        .put("owl", "http://www.w3.org/2002/07/owl#")
        .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
        .put("xml", "http://www.w3.org/XML/1998/namespace")
        .put("xsd", "http://www.w3.org/2001/XMLSchema#")
        .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
        .put("prov", "http://www.w3.org/ns/prov#")
        .put("kos", "https://open-kos.org/schema/")
        .build();
    
    /**
     * Class terms start here. Each is created with ResourceFactory, so it belongs to no Model and
     * compares equal by IRI to nodes from any Model. Its IRI is written out in full rather than
     * built from NS, so NS plus the local name, e.g. NS + "Api", must keep matching the literal by
     * hand.
     */
    public final static Resource Api = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/Api");
    
    /**
     * Class that the three API_KEY_LOCATION_* individuals belong to; ApiKeyLocationEnum exposes
     * this same object as TYPE_TERM.
     */
    public final static Resource ApiKeyLocation = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/ApiKeyLocation");
    
    public final static Resource Contentable = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/Contentable");
    
    public final static Resource OpenAPIResource = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OpenAPIResource");
    
    public final static Resource OpenAPITag = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OpenAPITag");
    
    public final static Resource Operation = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/Operation");
    
    public final static Resource OperationParameter = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OperationParameter");
    
    /**
     * Class of the eight OPERATION_TYPE_* individuals; OperationTypeEnum exposes it as TYPE_TERM.
     */
    public final static Resource OperationType = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OperationType");
    
    /**
     * Class of the PARAMETER_LOCATION_* individuals. Unlike ApiKeyLocation it has a path
     * individual too, four in all.
     */
    public final static Resource ParameterLocation = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/ParameterLocation");
    
    public final static Resource Path = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/Path");
    
    public final static Resource PayloadContent = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/PayloadContent");
    
    public final static Resource RequestBody = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/RequestBody");
    
    public final static Resource Response = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/Response");
    
    public final static Resource SecurityScheme = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/SecurityScheme");
    
    /**
     * Class of the five SECURITY_SCHEME_TYPE_* individuals; SecuritySchemeTypeEnum exposes it as
     * TYPE_TERM.
     */
    public final static Resource SecuritySchemeType = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/SecuritySchemeType");
    
    public final static Resource Webhook = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/Webhook");
    
    public final static Resource WebhookDefinition = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/WebhookDefinition");
    
    /**
     * Property terms start here. Like the class terms, they are free-standing ResourceFactory
     * properties whose full IRIs repeat NS as a literal prefix.
     */
    public final static Property containsPath = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/containsPath");
    
    public final static Property containsSchema = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/containsSchema");
    
    public final static Property containsSecurityScheme = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/containsSecurityScheme");
    
    public final static Property containsTag = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/containsTag");
    
    public final static Property containsWebhook = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/containsWebhook");
    
    public final static Property hasContent = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/hasContent");
    
    public final static Property hasDefinition = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/hasDefinition");
    
    public final static Property hasOperation = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/hasOperation");
    
    public final static Property hasOperationType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/hasOperationType");
    
    public final static Property hasParameter = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/hasParameter");
    
    public final static Property hasRequestBody = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/hasRequestBody");
    
    public final static Property hasResponse = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/hasResponse");
    
    public final static Property hasSecuritySchemeType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/hasSecuritySchemeType");
    
    public final static Property locatedIn = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/locatedIn");
    
    public final static Property usesKeyAt = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/usesKeyAt");
    
    public final static Property usesSchema = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/usesSchema");
    
    public final static Property bodyRequired = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/bodyRequired");
    
    public final static Property deprecated = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/deprecated");
    
    public final static Property documentVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/documentVersion");
    
    public final static Property externalDocsDescription = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/externalDocsDescription");
    
    public final static Property externalDocsUrl = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/externalDocsUrl");
    
    public final static Property httpScheme = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/httpScheme");
    
    public final static Property mediaType = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/mediaType");
    
    public final static Property openIdConnectUrl = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/openIdConnectUrl");
    
    public final static Property openapiVersion = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/openapiVersion");
    
    public final static Property operationId = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/operationId");
    
    public final static Property parameterName = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/parameterName");
    
    public final static Property parameterRequired = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/parameterRequired");
    
    public final static Property pathReferencedDefinition = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/pathReferencedDefinition");
    
    public final static Property responseStatusCode = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/responseStatusCode");
    
    public final static Property termsOfService = ResourceFactory.createProperty("https://open-kos.org/ext/kos-openapi/termsOfService");
    
    /**
     * Individual terms start here, each used as the term half of one enum constant below. The
     * enums read these static fields in their constant initializers, so renaming a field means
     * renaming it there too. The local name is the uppercase form of the enum's kind plus label,
     * e.g. API_KEY_LOCATION_COOKIE for the label cookie.
     */
    public final static Resource API_KEY_LOCATION_COOKIE = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/API_KEY_LOCATION_COOKIE");
    
    public final static Resource API_KEY_LOCATION_HEADER = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/API_KEY_LOCATION_HEADER");
    
    public final static Resource API_KEY_LOCATION_QUERY = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/API_KEY_LOCATION_QUERY");
    
    public final static Resource OPERATION_TYPE_DELETE = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OPERATION_TYPE_DELETE");
    
    public final static Resource OPERATION_TYPE_GET = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OPERATION_TYPE_GET");
    
    public final static Resource OPERATION_TYPE_HEAD = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OPERATION_TYPE_HEAD");
    
    public final static Resource OPERATION_TYPE_OPTIONS = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OPERATION_TYPE_OPTIONS");
    
    public final static Resource OPERATION_TYPE_PATCH = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OPERATION_TYPE_PATCH");
    
    public final static Resource OPERATION_TYPE_POST = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OPERATION_TYPE_POST");
    
    public final static Resource OPERATION_TYPE_PUT = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OPERATION_TYPE_PUT");
    
    public final static Resource OPERATION_TYPE_TRACE = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/OPERATION_TYPE_TRACE");
    
    public final static Resource PARAMETER_LOCATION_COOKIE = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/PARAMETER_LOCATION_COOKIE");
    
    public final static Resource PARAMETER_LOCATION_HEADER = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/PARAMETER_LOCATION_HEADER");
    
    public final static Resource PARAMETER_LOCATION_PATH = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/PARAMETER_LOCATION_PATH");
    
    public final static Resource PARAMETER_LOCATION_QUERY = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/PARAMETER_LOCATION_QUERY");
    
    public final static Resource SECURITY_SCHEME_TYPE_API_KEY = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/SECURITY_SCHEME_TYPE_API_KEY");
    
    public final static Resource SECURITY_SCHEME_TYPE_HTTP = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/SECURITY_SCHEME_TYPE_HTTP");
    
    public final static Resource SECURITY_SCHEME_TYPE_MUTUAL_TLS = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/SECURITY_SCHEME_TYPE_MUTUAL_TLS");
    
    public final static Resource SECURITY_SCHEME_TYPE_OAUTH2 = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/SECURITY_SCHEME_TYPE_OAUTH2");
    
    public final static Resource SECURITY_SCHEME_TYPE_OPEN_ID_CONNECT = ResourceFactory.createResource("https://open-kos.org/ext/kos-openapi/SECURITY_SCHEME_TYPE_OPEN_ID_CONNECT");
    
    /**
     * Maps each API key location label to its individual term. It implements KosTermEnum, so code
     * that only holds the interface can still get the Resource through getTerm.
     */
    public static enum ApiKeyLocationEnum
            implements KosTermEnum {

        /**
         * Label and term are given together. The label is the exact string lookup compares
         * against, so this constant matches only the lowercase string cookie.
         */
        cookie("cookie", API_KEY_LOCATION_COOKIE),
        header("header", API_KEY_LOCATION_HEADER),
        query("query", API_KEY_LOCATION_QUERY);
        
        /**
         * The class term for this enum's individuals, reachable without an instance.
         * ApiKeyLocationEnum.TYPE_TERM is the same object as the outer ApiKeyLocation field.
         */
        static final public Resource TYPE_TERM = ApiKeyLocation;
        
        /**
         * The string lookup compares and toString returns. Here it equals name() for every
         * constant, but both methods read this field, not name().
         */
        private final String label;
        /**
         * The individual resource this constant stands for; set once in the constructor and
         * returned unchanged by getTerm.
         */
        private final Resource term;

        private ApiKeyLocationEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the individual term, e.g. header gives API_KEY_LOCATION_HEADER.
         */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /**
         * Returns the label rather than relying on the default name(). String concatenation and
         * String.valueOf therefore yield e.g. query, and lookup relies on this when it is handed
         * an enum constant.
         */
        @Override
        public String toString() {
            return this.label;
        }
        
        /**
         * Returns the constant whose label equals String.valueOf(value), or null if none does.
         * value may be any object. A null argument becomes the string null and matches nothing. An
         * ApiKeyLocationEnum constant round-trips through toString to itself. Any other object
         * matches only if its toString equals a label. Matching is case-sensitive, so Header
         * returns null.
         */
        public static ApiKeyLocationEnum lookup(Object value) {
            // Builds a fresh EnumSet and scans it in declaration order on every call. Labels are
            // distinct, so at most one constant can match and findFirst only decides when the scan
            // stops.
            return EnumSet.allOf(ApiKeyLocationEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
        
    }

    /**
     * Maps operation-type labels to the eight OPERATION_TYPE_* individuals. Unlike the other three
     * enums, each label here is the full constant name with an Operation_Type_ prefix, not a bare
     * HTTP method word.
     */
    public static enum OperationTypeEnum
            implements KosTermEnum {

        /**
         * lookup needs exactly the string Operation_Type_Delete; delete, DELETE and
         * OPERATION_TYPE_DELETE all return null.
         */
        Operation_Type_Delete("Operation_Type_Delete", OPERATION_TYPE_DELETE),
        Operation_Type_Get("Operation_Type_Get", OPERATION_TYPE_GET),
        Operation_Type_Head("Operation_Type_Head", OPERATION_TYPE_HEAD),
        Operation_Type_Options("Operation_Type_Options", OPERATION_TYPE_OPTIONS),
        Operation_Type_Patch("Operation_Type_Patch", OPERATION_TYPE_PATCH),
        Operation_Type_Post("Operation_Type_Post", OPERATION_TYPE_POST),
        Operation_Type_Put("Operation_Type_Put", OPERATION_TYPE_PUT),
        Operation_Type_Trace("Operation_Type_Trace", OPERATION_TYPE_TRACE);
        
        /**
         * Same object as the outer OperationType class term.
         */
        static final public Resource TYPE_TERM = OperationType;
        
        /**
         * Compared by lookup and returned by toString; for every constant in this enum it equals
         * name().
         */
        private final String label;
        private final Resource term;

        private OperationTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Gives the individual, e.g. Operation_Type_Put yields OPERATION_TYPE_PUT.
         */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /**
         * Returns the full prefixed label, e.g. Operation_Type_Get, which is what lookup compares
         * and what string concatenation shows.
         */
        @Override
        public String toString() {
            return this.label;
        }
        
        /**
         * Matches the same way as the other enums: an exact, case-sensitive comparison of
         * String.valueOf(value) against each of the eight labels. It returns null when nothing
         * matches, a null argument included.
         */
        public static OperationTypeEnum lookup(Object value) {
            return EnumSet.allOf(OperationTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
        
    }

    /**
     * Labels for where an operation parameter is placed. The enum holds the three API key
     * locations plus path.
     */
    public static enum ParameterLocationEnum
            implements KosTermEnum {

        /**
         * cookie, header and query share labels with ApiKeyLocationEnum but point at
         * PARAMETER_LOCATION_* individuals. The same string therefore yields a different term
         * depending on which enum's lookup is called.
         */
        cookie("cookie", PARAMETER_LOCATION_COOKIE),
        header("header", PARAMETER_LOCATION_HEADER),
        /**
         * Only this enum has path, so ApiKeyLocationEnum.lookup("path") returns null while this
         * enum's lookup returns path.
         */
        path("path", PARAMETER_LOCATION_PATH),
        query("query", PARAMETER_LOCATION_QUERY);
        
        /**
         * Same object as the outer ParameterLocation class term.
         */
        static final public Resource TYPE_TERM = ParameterLocation;
        
        private final String label;
        private final Resource term;

        private ParameterLocationEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the individual, e.g. path gives PARAMETER_LOCATION_PATH.
         */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        @Override
        public String toString() {
            return this.label;
        }
        
        /**
         * Because it compares String.valueOf(value), passing ApiKeyLocationEnum.header returns
         * ParameterLocationEnum.header. The label carries across enums; the term does not, since
         * the result's getTerm gives PARAMETER_LOCATION_HEADER.
         */
        public static ParameterLocationEnum lookup(Object value) {
            return EnumSet.allOf(ParameterLocationEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
        
    }

    /**
     * Labels for the five security scheme kinds, each bound to one SECURITY_SCHEME_TYPE_*
     * individual.
     */
    public static enum SecuritySchemeTypeEnum
            implements KosTermEnum {

        /**
         * Labels are lowercase with underscores, so lookup("apiKey") and lookup("api-key") return
         * null; only api_key matches.
         */
        api_key("api_key", SECURITY_SCHEME_TYPE_API_KEY),
        http("http", SECURITY_SCHEME_TYPE_HTTP),
        mutual_tls("mutual_tls", SECURITY_SCHEME_TYPE_MUTUAL_TLS),
        oauth2("oauth2", SECURITY_SCHEME_TYPE_OAUTH2),
        open_id_connect("open_id_connect", SECURITY_SCHEME_TYPE_OPEN_ID_CONNECT);
        
        /**
         * Same object as the outer SecuritySchemeType class term.
         */
        static final public Resource TYPE_TERM = SecuritySchemeType;
        
        private final String label;
        private final Resource term;

        private SecuritySchemeTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /**
         * Returns the individual, e.g. oauth2 gives SECURITY_SCHEME_TYPE_OAUTH2.
         */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /**
         * Returns the label, which here is identical to name() for all five constants.
         */
        @Override
        public String toString() {
            return this.label;
        }
        
        /**
         * Linear scan over the five constants. lookup("http") returns http, whose term is
         * SECURITY_SCHEME_TYPE_HTTP; lookup(null) compares the string null and returns null.
         */
        public static SecuritySchemeTypeEnum lookup(Object value) {
            return EnumSet.allOf(SecuritySchemeTypeEnum.class).stream().filter(v -> v.label.equals(String.valueOf(value))).findFirst().orElse(null);
        }
        
    }
    
    /**
     * Factory for a generator that writes through a Jena Model. iriBase becomes the first argument
     * of every coinIriFromHash call the generator makes.
     */
    public static StatefulGenerator statefulGenerator(Model model, String iriBase) {
        return new StatefulGenerator(model,iriBase);
    }
    
    /**
     * Factory for a generator bound to a TripleSink. Its model field is null, so every generate
     * method builds each Impl with the sink.
     */
    public static StatefulGenerator statefulGenerator(TripleSink sink, String iriBase) {
        return new StatefulGenerator(sink,iriBase);
    }

    /**
     * Creates typed node wrappers for OpenAPI elements. Each element kind has two coin and
     * generate pairs, one taking an environmentQualifier and one not. A coin method only computes
     * an IRI string. A generate method coins that IRI and passes it, with the bound Model or
     * TripleSink, to the matching Impl constructor.
     */
    public static class StatefulGenerator
            extends KosOntologyGeneratorBase {

        /**
         * Set only by the Model constructor. Every generate method tests this field, not sink, to
         * choose a branch, so a non-null model always wins.
         */
        private final Model model;
        /**
         * Set only by the TripleSink constructor, and read only on the branch taken when model is
         * null.
         */
        private final TripleSink sink;
        /**
         * Passed as the first argument of every coinIriFromHash call, the same for every element
         * kind.
         */
        private final String iriBase;

        /**
         * This constructor is package-private, so code outside org.garvora gets a generator
         * through statefulGenerator. sink stays null here, so every generate method takes the
         * Model branch as long as model is non-null.
         */
        StatefulGenerator(Model model, String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * Package-private like the Model constructor. With model null, every generate method
         * passes this sink to the Impl; if the sink given here is null, that null is what the Impl
         * receives.
         */
        StatefulGenerator(TripleSink sink, String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * Environment-qualified API IRI. It passes iriBase, the kind string openapi-api, context
         * and subContext, then the kind string again, then environmentQualifier, apiDocumentId and
         * apiDocumentVersion, to the inherited coinIriFromHash.
         */
        public String coinApiIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-api",
                    context,
                    subContext,
                    "openapi-api",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion);
        }

        /**
         * Builds an Api wrapper for the coined IRI. The ternary evaluates only one branch, so
         * coinApiIri runs once per call even though it is written twice. Two calls with equal
         * arguments create two distinct ApiImpl objects around whatever coinApiIri returns for
         * those arguments.
         */
        public Api generateApi(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion) {
            return (model != null) ? new ApiImpl(model,
                    coinApiIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion))
                    : new ApiImpl(sink,
                            coinApiIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion));
        }

        /**
         * Overload without environmentQualifier; it passes coinIriFromHash a list one element
         * shorter. Every parameter is a String, so arity alone picks the overload: five strings
         * reach the qualified coinApiIri above, four reach this one.
         */
        public String coinApiIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-api",
                    context,
                    subContext,
                    "openapi-api",
                    apiDocumentId,
                    apiDocumentVersion);
        }

        /**
         * Four-string variant of generateApi, coining through the four-parameter coinApiIri. For
         * API the qualified overload is declared first, while every later kind declares the
         * unqualified one first.
         */
        public Api generateApi(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion) {
            return (model != null) ? new ApiImpl(model,
                    coinApiIri(context,subContext,apiDocumentId,apiDocumentVersion))
                    : new ApiImpl(sink,
                            coinApiIri(context,subContext,apiDocumentId,apiDocumentVersion));
        }

        /**
         * Tag IRI parts are apiDocumentId, apiDocumentVersion and tagName, after the repeated
         * openapi-tag kind string; tagName is the only part beyond the API's own identifiers.
         */
        public String coinOpenAPITagIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String tagName) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-tag",
                    context,
                    subContext,
                    "openapi-tag",
                    apiDocumentId,
                    apiDocumentVersion,
                    tagName);
        }

        /**
         * Wraps the tag IRI. A five-string call lands on this unqualified variant, whereas a
         * five-string call to generateApi lands on the qualified one. The argument count alone
         * therefore does not tell whether a call site supplies an environmentQualifier.
         */
        public OpenAPITag generateOpenAPITag(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String tagName) {
            return (model != null) ? new OpenAPITagImpl(model,
                    coinOpenAPITagIri(context,subContext,apiDocumentId,apiDocumentVersion,tagName))
                    : new OpenAPITagImpl(sink,
                            coinOpenAPITagIri(context,subContext,apiDocumentId,apiDocumentVersion,tagName));
        }

        /**
         * Qualified tag IRI. environmentQualifier sits right after the second kind string, the
         * same slot it takes for every element kind.
         */
        public String coinOpenAPITagIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String tagName) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-tag",
                    context,
                    subContext,
                    "openapi-tag",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    tagName);
        }

        /**
         * Six-string tag variant. A call that puts environmentQualifier in another position still
         * compiles, since every parameter is a String, but passes a different sequence to
         * coinIriFromHash.
         */
        public OpenAPITag generateOpenAPITag(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String tagName) {
            return (model != null) ? new OpenAPITagImpl(model,
                    coinOpenAPITagIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,tagName))
                    : new OpenAPITagImpl(sink,
                            coinOpenAPITagIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,tagName));
        }

        /**
         * Operation IRI parts are apiDocumentId, apiDocumentVersion, path and operationId. Two
         * operations with the same operationId under different paths, e.g. /pets and /owners,
         * therefore pass different argument lists.
         */
        public String coinOperationIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-operation",
                    context,
                    subContext,
                    "openapi-operation",
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId);
        }

        /**
         * Wraps the operation IRI in an OperationImpl, bound to the Model when one was given and
         * to the sink otherwise.
         */
        public Operation generateOperation(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId) {
            return (model != null) ? new OperationImpl(model,
                    coinOperationIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId))
                    : new OperationImpl(sink,
                            coinOperationIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId));
        }

        /**
         * Qualified operation IRI: seven caller strings, with environmentQualifier third, between
         * subContext and apiDocumentId.
         */
        public String coinOperationIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-operation",
                    context,
                    subContext,
                    "openapi-operation",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId);
        }

        /**
         * Seven-string operation variant. Only the branch the ternary picks evaluates
         * coinOperationIri.
         */
        public Operation generateOperation(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId) {
            return (model != null) ? new OperationImpl(model,
                    coinOperationIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId))
                    : new OperationImpl(sink,
                            coinOperationIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId));
        }

        /**
         * Parameter IRI extends the operation's parts with parameterName, e.g. /pets, listPets,
         * limit. It also uses its own kind string, openapi-operation-parameter, in both kind
         * slots.
         */
        public String coinOperationParameterIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String parameterName) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-operation-parameter",
                    context,
                    subContext,
                    "openapi-operation-parameter",
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId,
                    parameterName);
        }

        /**
         * Wraps a parameter IRI. The parameter's location is not among the arguments, so within
         * one operation only parameterName varies between parameters.
         */
        public OperationParameter generateOperationParameter(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String parameterName) {
            return (model != null) ? new OperationParameterImpl(model,
                    coinOperationParameterIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId,parameterName))
                    : new OperationParameterImpl(sink,
                            coinOperationParameterIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId,parameterName));
        }

        /**
         * Qualified parameter IRI: eight caller strings, with environmentQualifier in the same
         * third slot.
         */
        public String coinOperationParameterIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String parameterName) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-operation-parameter",
                    context,
                    subContext,
                    "openapi-operation-parameter",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId,
                    parameterName);
        }

        /**
         * Eight-string parameter variant, which selects the qualified coinOperationParameterIri.
         */
        public OperationParameter generateOperationParameter(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String parameterName) {
            return (model != null) ? new OperationParameterImpl(model,
                    coinOperationParameterIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId,parameterName))
                    : new OperationParameterImpl(sink,
                            coinOperationParameterIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId,parameterName));
        }

        /**
         * Path IRI parts are apiDocumentId, apiDocumentVersion and path. An operation under it
         * passes the same leading parts plus operationId, under a different kind string.
         */
        public String coinPathIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-path",
                    context,
                    subContext,
                    "openapi-path",
                    apiDocumentId,
                    apiDocumentVersion,
                    path);
        }

        /**
         * Wraps the path IRI; the path string is passed to coinIriFromHash as given, without
         * normalization here.
         */
        public Path generatePath(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path) {
            return (model != null) ? new PathImpl(model,
                    coinPathIri(context,subContext,apiDocumentId,apiDocumentVersion,path))
                    : new PathImpl(sink,
                            coinPathIri(context,subContext,apiDocumentId,apiDocumentVersion,path));
        }

        /**
         * Qualified path IRI: six caller strings.
         */
        public String coinPathIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-path",
                    context,
                    subContext,
                    "openapi-path",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    path);
        }

        /**
         * Six-string path variant. Its count matches the unqualified generateOperation, so only
         * the method name keeps them apart.
         */
        public Path generatePath(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path) {
            return (model != null) ? new PathImpl(model,
                    coinPathIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path))
                    : new PathImpl(sink,
                            coinPathIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path));
        }

        /**
         * Payload content IRI adds mediaType and payloadType after path and operationId. Two
         * contents of one operation that share a media type differ only in payloadType among the
         * arguments.
         */
        public String coinPayloadContentIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String mediaType,
                String payloadType) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-payload-content",
                    context,
                    subContext,
                    "openapi-payload-content",
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId,
                    mediaType,
                    payloadType);
        }

        /**
         * Wraps the payload content IRI; eight strings select this variant, nine select the
         * qualified one.
         */
        public PayloadContent generatePayloadContent(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String mediaType,
                String payloadType) {
            return (model != null) ? new PayloadContentImpl(model,
                    coinPayloadContentIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId,mediaType,payloadType))
                    : new PayloadContentImpl(sink,
                            coinPayloadContentIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId,mediaType,payloadType));
        }

        /**
         * Qualified payload content IRI: nine caller strings, the longest argument list in this
         * class.
         */
        public String coinPayloadContentIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String mediaType,
                String payloadType) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-payload-content",
                    context,
                    subContext,
                    "openapi-payload-content",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId,
                    mediaType,
                    payloadType);
        }

        /**
         * Nine-string payload content variant.
         */
        public PayloadContent generatePayloadContent(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String mediaType,
                String payloadType) {
            return (model != null) ? new PayloadContentImpl(model,
                    coinPayloadContentIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId,mediaType,payloadType))
                    : new PayloadContentImpl(sink,
                            coinPayloadContentIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId,mediaType,payloadType));
        }

        /**
         * Request body IRI has the same parts as the operation's, path and operationId. For one
         * operation, the only argument that differs from the operation's list is the kind string
         * openapi-request-body.
         */
        public String coinRequestBodyIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-request-body",
                    context,
                    subContext,
                    "openapi-request-body",
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId);
        }

        /**
         * Wraps the request body IRI in a RequestBodyImpl bound to whichever target this generator
         * holds.
         */
        public RequestBody generateRequestBody(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId) {
            return (model != null) ? new RequestBodyImpl(model,
                    coinRequestBodyIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId))
                    : new RequestBodyImpl(sink,
                            coinRequestBodyIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId));
        }

        /**
         * Qualified request body IRI: seven caller strings, matching the qualified operation's
         * list apart from the kind string.
         */
        public String coinRequestBodyIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-request-body",
                    context,
                    subContext,
                    "openapi-request-body",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId);
        }

        /**
         * Seven-string request body variant.
         */
        public RequestBody generateRequestBody(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId) {
            return (model != null) ? new RequestBodyImpl(model,
                    coinRequestBodyIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId))
                    : new RequestBodyImpl(sink,
                            coinRequestBodyIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId));
        }

        /**
         * Response IRI adds statusCode, as a string, after operationId. Responses 200 and 404 on
         * one operation pass argument lists that differ only in the last element.
         */
        public String coinResponseIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String statusCode) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-response",
                    context,
                    subContext,
                    "openapi-response",
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId,
                    statusCode);
        }

        /**
         * Wraps the response IRI. statusCode is a String, so a caller holding an int has to
         * convert it, e.g. "200", before calling.
         */
        public Response generateResponse(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String statusCode) {
            return (model != null) ? new ResponseImpl(model,
                    coinResponseIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId,statusCode))
                    : new ResponseImpl(sink,
                            coinResponseIri(context,subContext,apiDocumentId,apiDocumentVersion,path,operationId,statusCode));
        }

        /**
         * Qualified response IRI: eight caller strings.
         */
        public String coinResponseIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String statusCode) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-response",
                    context,
                    subContext,
                    "openapi-response",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    path,
                    operationId,
                    statusCode);
        }

        /**
         * Eight-string response variant.
         */
        public Response generateResponse(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String path,
                String operationId,
                String statusCode) {
            return (model != null) ? new ResponseImpl(model,
                    coinResponseIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId,statusCode))
                    : new ResponseImpl(sink,
                            coinResponseIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,path,operationId,statusCode));
        }

        /**
         * Security scheme IRI parts are apiDocumentId, apiDocumentVersion and securitySchemeId,
         * with no path or operation. A scheme is therefore identified at the level of the API
         * document version.
         */
        public String coinSecuritySchemeIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String securitySchemeId) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-security-scheme",
                    context,
                    subContext,
                    "openapi-security-scheme",
                    apiDocumentId,
                    apiDocumentVersion,
                    securitySchemeId);
        }

        /**
         * Wraps the security scheme IRI in a SecuritySchemeImpl.
         */
        public SecurityScheme generateSecurityScheme(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String securitySchemeId) {
            return (model != null) ? new SecuritySchemeImpl(model,
                    coinSecuritySchemeIri(context,subContext,apiDocumentId,apiDocumentVersion,securitySchemeId))
                    : new SecuritySchemeImpl(sink,
                            coinSecuritySchemeIri(context,subContext,apiDocumentId,apiDocumentVersion,securitySchemeId));
        }

        /**
         * Qualified security scheme IRI: six caller strings.
         */
        public String coinSecuritySchemeIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String securitySchemeId) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-security-scheme",
                    context,
                    subContext,
                    "openapi-security-scheme",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    securitySchemeId);
        }

        /**
         * Six-string security scheme variant.
         */
        public SecurityScheme generateSecurityScheme(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String securitySchemeId) {
            return (model != null) ? new SecuritySchemeImpl(model,
                    coinSecuritySchemeIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,securitySchemeId))
                    : new SecuritySchemeImpl(sink,
                            coinSecuritySchemeIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,securitySchemeId));
        }

        /**
         * Webhook IRI parts are apiDocumentId, apiDocumentVersion and webhookId, parallel to a
         * path but keyed by webhookId.
         */
        public String coinWebhookIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String webhookId) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-webhook",
                    context,
                    subContext,
                    "openapi-webhook",
                    apiDocumentId,
                    apiDocumentVersion,
                    webhookId);
        }

        /**
         * Wraps the webhook IRI in a WebhookImpl.
         */
        public Webhook generateWebhook(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String webhookId) {
            return (model != null) ? new WebhookImpl(model,
                    coinWebhookIri(context,subContext,apiDocumentId,apiDocumentVersion,webhookId))
                    : new WebhookImpl(sink,
                            coinWebhookIri(context,subContext,apiDocumentId,apiDocumentVersion,webhookId));
        }

        /**
         * Qualified webhook IRI: six caller strings.
         */
        public String coinWebhookIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String webhookId) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-webhook",
                    context,
                    subContext,
                    "openapi-webhook",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    webhookId);
        }

        /**
         * Six-string webhook variant.
         */
        public Webhook generateWebhook(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String webhookId) {
            return (model != null) ? new WebhookImpl(model,
                    coinWebhookIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,webhookId))
                    : new WebhookImpl(sink,
                            coinWebhookIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,webhookId));
        }

        /**
         * Webhook definition IRI adds method after webhookId. One webhookId with methods post and
         * put passes two argument lists that differ only in the last element.
         */
        public String coinWebhookDefinitionIri(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String webhookId,
                String method) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-webhook-definition",
                    context,
                    subContext,
                    "openapi-webhook-definition",
                    apiDocumentId,
                    apiDocumentVersion,
                    webhookId,
                    method);
        }

        /**
         * Wraps the webhook definition IRI; six strings select this variant, seven the qualified
         * one.
         */
        public WebhookDefinition generateWebhookDefinition(
                String context,
                String subContext,
                String apiDocumentId,
                String apiDocumentVersion,
                String webhookId,
                String method) {
            return (model != null) ? new WebhookDefinitionImpl(model,
                    coinWebhookDefinitionIri(context,subContext,apiDocumentId,apiDocumentVersion,webhookId,method))
                    : new WebhookDefinitionImpl(sink,
                            coinWebhookDefinitionIri(context,subContext,apiDocumentId,apiDocumentVersion,webhookId,method));
        }

        /**
         * Qualified webhook definition IRI: seven caller strings.
         */
        public String coinWebhookDefinitionIri(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String webhookId,
                String method) {
            return coinIriFromHash(
                    iriBase,
                    "openapi-webhook-definition",
                    context,
                    subContext,
                    "openapi-webhook-definition",
                    environmentQualifier,
                    apiDocumentId,
                    apiDocumentVersion,
                    webhookId,
                    method);
        }

        /**
         * Seven-string webhook definition variant, which coins through the qualified
         * coinWebhookDefinitionIri.
         */
        public WebhookDefinition generateWebhookDefinition(
                String context,
                String subContext,
                String environmentQualifier,
                String apiDocumentId,
                String apiDocumentVersion,
                String webhookId,
                String method) {
            return (model != null) ? new WebhookDefinitionImpl(model,
                    coinWebhookDefinitionIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,webhookId,method))
                    : new WebhookDefinitionImpl(sink,
                            coinWebhookDefinitionIri(context,subContext,environmentQualifier,apiDocumentId,apiDocumentVersion,webhookId,method));
        }

    }

}
