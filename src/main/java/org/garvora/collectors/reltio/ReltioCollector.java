/*
 * Reads a Reltio tenant configuration and turns it into RDF resources in the catalog model. The
 * configuration comes either from the tenant API, using a token obtained with username/password or
 * client credentials, or from a local JSON file bound by Jackson. collectDetail loads it and then
 * walks sources, roles, entity types, relation types and graph types, in that order, hanging each
 * one off a root configuration resource. Every identified object's IRI comes from
 * coinObjectResource, built from the collector context and the object's URI and type.
 * Cross-references coin the target from the configuration's own lists instead of looking it up in
 * the model. Dangling references and missing parts are reported as warnings and skipped rather
 * than stopping the run.
 */
package org.garvora.collectors.reltio;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.ReltioKosTerms;
import org.garvora.collectors.reltio.api.ReltioApi;
import org.garvora.collectors.reltio.model.Attribute;
import org.garvora.collectors.reltio.model.Configuration;
import org.garvora.collectors.reltio.model.EntityType;
import org.garvora.collectors.reltio.model.GraphType;
import org.garvora.collectors.reltio.model.RelationType;
import org.garvora.collectors.reltio.model.ReltioConfigurationObject;
import org.garvora.collectors.reltio.model.ReltioIdentifiedObject;
import org.garvora.collectors.reltio.model.Role;
import org.garvora.collectors.reltio.model.Source;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.mint.MintFactory;
import org.garvora.reltio.ReltioResourceIriParameters;
import org.garvora.reltio.ReltioResourceMint;

/**
 * Fills in the hooks of AbstractBaseKosCollector. The catalog model, the event reporter and the
 * addNullable* literal helpers all come from that base class.
 */
@Slf4j
public class ReltioCollector extends AbstractBaseKosCollector<ReltioCollectorConfig> {
	
    /**
     * Package-private constant returned by getCollectorName; getCollectorCategory returns its own
     * equal string literal rather than this field.
     */
    static final String RELTIO_COLLECTOR_NAME = "Reltio";

	/**
	 * Used only by getReltioConfiguration to bind a local configuration file to Configuration.
	 * Being static, one mapper serves every collector instance.
	 */
	private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
	
	public ReltioCollector(@NonNull Model model) {
		super(model);
	 }
	
    @Override
    protected void setNamespacePrefixes() {
        // Uses the canonical namespace map from ReltioKosTerms as the prefix set for this
        // collector's output.
        this.setNamespacePrefixes(ReltioKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected String getCollectorCategory() {
        return "Reltio";
    }

    @Override
    protected String getCollectorName() {
        return ReltioCollector.RELTIO_COLLECTOR_NAME;
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Loads the individuals describing this collector from the named Turtle resource, through
        // the base class helper.
        return getCollectorOntologyIndividualsInFile("reltio-collector-ontology-individuals.ttl");
    }

	/**
	 * A null configuration leaves the catalog untouched and raises nothing here. This covers a
	 * failed load, and also the case where neither a tenant URL nor a configuration file is set.
	 */
	@Override
	protected void collectDetail(ReltioCollectorConfig config, MintFactory mintFactory) {
        // Uses the collector's own event reporter, so load errors appear in the normal run's
        // reporting, unlike dryRun.
        Configuration reltioConfiguration = getReltioConfiguration(config, getEventReporter());
        if (reltioConfiguration != null) {
        	catalogReltioConfiguration(config, reltioConfiguration, mintFactory);
        }
	}

	/**
	 * Only checks that the configuration can be obtained; nothing is cataloged.
	 */
	@Override
	public KosDryRunResult dryRun(ReltioCollectorConfig config, MintFactory mintFactory) {
        // A Logback-backed reporter for this class is used instead of getEventReporter, so dry-run
        // messages go to the log.
        EventReporter eventReporter = LogbackEventReporter.forSource(getClass());
        eventReporter.reportStatusUpdateInfo("Running in dry run mode.");
        Configuration configuration = getReltioConfiguration(config, eventReporter);
        // Any null result becomes a CollectorException after an error report, including the case
        // where no source is configured at all.
        if (configuration == null) {
        	eventReporter.reportError(
        			KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
        			"dry run failed; see logs for more information");
        	throw new CollectorException( "Dry run failed");
        }
		return null;
	}

	/**
	 * Reads the Reltio configuration either from the tenant API or from a local file.
	 */
	private Configuration getReltioConfiguration(ReltioCollectorConfig config, EventReporter eventReporter) {
		Configuration reltioConfiguration = null;
        // The tenant URL takes precedence: when it is set, the configuration file option is never
        // read. When neither is set, the method returns null without reporting anything.
        if (config.getReltioTenantUrl() != null) {
        	ReltioApi api = new ReltioApi(config.getReltioTenantUrl(), eventReporter);
			String token = null;
        	// Username/password login is tried first whenever both values are present, with a
        	// warning suggesting client credentials. Client id and secret are used only when the
        	// username or password is missing.
        	if (config.getReltioApiUsername() != null && config.getReltioApiPassword() != null) {
        		eventReporter.reportWarning(
        				KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration, 
        				"Reltio transitioned API authentication to client credentials in Nov 2024, except by exception; if authentication fails, set up a client_credentials credential at Reltio and use the client_id and client_secret to authenticate",
        				"migrate your tenant to use multi-factor authentication and set up a client_credentials credential at Reltio");
        		// This login path also passes the configured auth API token setting alongside the
        		// username and password.
        		token = api.getToken(config.getReltioAuthApiToken(), config.getReltioApiUsername(), config.getReltioApiPassword());
        	} else if (config.getReltioApiClientId() != null && config.getReltioApiClientSecret() != null) {
        		token = api.getToken(config.getReltioApiClientId(), config.getReltioApiClientSecret());
        	}
        	// token is also null when neither credential pair is complete, because neither branch
        	// ran; that case is reported as an authentication error too.
        	if (token == null) {
        		eventReporter.reportError(
        				KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Authentication, 
        				"unable to authenticate with username " + config.getReltioApiUsername() + "; unable to harvest catalog information",
        				"confirm api-related configuration options are valid", null);
        	} else {
        		// Whatever the API returns is passed through unchanged to the caller.
        		reltioConfiguration = api.getConfiguration(token);
        	}
        } else if (config.getReltioConfigurationFile() != null) {
        	File file = config.getReltioConfigurationFile();
        	// A missing file is reported as an error and yields null; no exception escapes.
        	if (file.exists()) {
        		log.info("Reading reltio configuration from file " + file.getAbsolutePath());
        		try {
					// Jackson's parse and mapping errors extend IOException, so malformed JSON and
					// fields that do not fit Configuration both land in the catch below.
					reltioConfiguration = OBJECT_MAPPER.readValue(file, Configuration.class);
				} catch (IOException e) {
	        		eventReporter.reportError(
	        				KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, 
	        				"exception encountered reading reltio configuration file " + config.getReltioConfigurationFile() + "; unable to harvest catalog information",
	        				null, e);
				}
        	} else {
        		eventReporter.reportError(
        				KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, 
        				"reltio configuration file " + config.getReltioConfigurationFile() + " not found; unable to harvest catalog information",
        				"confirm that specified file exists and is accessible", null);
        	}
        }
		return reltioConfiguration;
	}

	/**
	 * The configuration's own lists are searched to resolve every cross-reference, not the
	 * statements already in the model. For example, an entity type's role link is made even though
	 * roles are cataloged before or after it.
	 */
	private void catalogReltioConfiguration(ReltioCollectorConfig collectorConfig, Configuration config, MintFactory mintFactory) {
        getEventReporter().reportInfo("Cataloging Reltio Configuration with uri: " + config.getUri());
        // config is passed twice: once as the configuration that scopes IRI minting, and once as
        // the object being cataloged, which makes it the root resource.
        Resource configResource = this.catalogObjectResource(
        		collectorConfig,
        		config, config, ReltioKosTerms.ReltioConfiguration, mintFactory);
        
        // Each top-level cataloging method links its resource to configResource with
        // containsResource.
        config.getSources().forEach(
        		source -> {
        			catalogSource(collectorConfig, source, config, configResource, mintFactory);
        		});
        
        config.getRoles().forEach(
        		role-> {
        			catalogRole(collectorConfig, role, config, configResource, mintFactory);
        		});

        config.getEntityTypes().forEach(
        		entityType -> { 
        			catalogEntityType(collectorConfig, entityType, config, configResource, mintFactory);
        		});
        
        config.getRelationTypes().forEach(
        		relationType -> catalogRelationType(collectorConfig, relationType, config, configResource, mintFactory)
        		);
        
        config.getGraphTypes().forEach(
        		graphType -> this.catalogGraphType(collectorConfig, graphType, config, configResource, mintFactory));
	}

	/**
	 * A graph type records its structure, layout, type and flags, and links each relationship type
	 * it names through hasRelation.
	 */
	private void catalogGraphType(
			ReltioCollectorConfig collectorConfig, 
			GraphType graphType, 
			Configuration config, 
			Resource configResource, 
			MintFactory mintFactory) {
        getEventReporter().reportInfo("Cataloging Reltio GraphType with uri: " + graphType.getUri());
		Resource r = catalogObjectResource(collectorConfig, config, graphType, ReltioKosTerms.ReltioGraph, mintFactory);
		getCatalogModel().add(configResource, ReltioKosTerms.containsResource, r);
		addNullableStringLiteralToModel(r, ReltioKosTerms.graphStructure, graphType.getGraphStructure());
		addNullableStringLiteralToModel(r, ReltioKosTerms.graphLayout, graphType.getLayout());
		addNullableStringLiteralToModel(r, ReltioKosTerms.graphType, graphType.getType());
		addNullableBooleanLiteralToModel(r, ReltioKosTerms.allowGraphCycles, graphType.isAllowCycles());
		addNullableBooleanLiteralToModel(r, ReltioKosTerms.limitMemberToOneGraphInstance, graphType.isLimitMemberToOneGraphInstance());
		// A null list means the graph simply gets no hasRelation links.
		if (graphType.getRelationshipTypeURIs() != null) {
			graphType.getRelationshipTypeURIs().forEach(
					uri -> {
						// URIs are matched by exact string equality against the configuration's
						// relation types; if several share a URI, the first in list order wins.
						Optional<RelationType> relationType = config.getRelationTypes().stream().filter(eachRelationType -> uri.equals(eachRelationType.getUri())).findFirst();
						if (relationType.isPresent()) {
				        	// The relation's resource is coined rather than cataloged, so no type
				        	// or title triples are added here; catalogRelationType supplies those
				        	// for the same object.
				        	Resource baseResource = coinObjectResource(collectorConfig, config, relationType.get(), mintFactory);
				        	getCatalogModel().add(r, ReltioKosTerms.hasRelation, baseResource);
						} else {
							// An unresolved URI produces only a warning; the graph's other links
							// are still added.
							getEventReporter().reportWarning("Reltio graph type with URI " + 
								graphType.getUri() + " references relation type with URI " +
								uri + " but no relation type with that URI is found");
						}
					});			
		}
	}

	/**
	 * A relation type gets its common fields, an optional base relation, direction, colour, start
	 * and end member objects, and attributes.
	 */
	private void catalogRelationType(
			ReltioCollectorConfig collectorConfig, 
			RelationType relationType, 
			Configuration config, 
			Resource configResource, 
			MintFactory mintFactory) {
        getEventReporter().reportInfo("Cataloging Reltio RelationType with uri: " + relationType.getUri());
		Resource r = catalogObjectResource(collectorConfig, config, relationType, ReltioKosTerms.ReltioRelation, mintFactory);
		getCatalogModel().add(configResource, ReltioKosTerms.containsResource, r);
		// The base is searched only among relation types; a URI that names an entity type gives
		// the warning below.
		if (relationType.getExtendsTypeURI() != null) {
			Optional<RelationType> base = config.getRelationTypes().stream().filter(eachRelationType -> relationType.getExtendsTypeURI().equals(eachRelationType.getUri())).findFirst();
			if (base.isPresent()) {
	        	Resource baseResource = coinObjectResource(collectorConfig, config, base.get(), mintFactory);
	        	getCatalogModel().add(r, ReltioKosTerms.extendsRelation, baseResource);				
			} else {
				getEventReporter().reportWarning("Reltio relation type with URI " + 
					relationType.getUri() + " extends type with URI " +
					relationType.getExtendsTypeURI() + " but no relation type with that URI is found");
			}
		}
		addNullableStringLiteralToModel(r, ReltioKosTerms.direction, relationType.getDirection());
		addNullableStringLiteralToModel(r, ReltioKosTerms.typeColor, relationType.getTypeColor());
		
		// A missing start or end object is reported, but the relation resource and its other
		// triples are kept.
		if (relationType.getStartObject() != null) {
			catalogRelationMemberObject(collectorConfig, config, r, relationType.getStartObject(), ReltioKosTerms.hasStartObject, mintFactory);
		} else {
			getEventReporter().reportWarning("Reltio relation " + relationType.getUri() + " has no start object");
		}

		if (relationType.getEndObject() != null) {
			catalogRelationMemberObject(collectorConfig, config, r, relationType.getEndObject(), ReltioKosTerms.hasEndObject, mintFactory);
		} else {
			getEventReporter().reportWarning("Reltio relation " + relationType.getUri() + " has no end object");
		}
		
		// Relation attributes are owned by the relation resource, in the same way entity
		// attributes are owned by their entity type.
		if (relationType.getAttributes() != null) {
			relationType.getAttributes().forEach(attribute -> catalogAttribute(collectorConfig, attribute, config, r, mintFactory));
		}
	}

	/**
	 * Member objects have no IRI of their own. Each call creates a fresh blank node, so two
	 * relations with identical members still get separate nodes.
	 */
	private void catalogRelationMemberObject(
			ReltioCollectorConfig collectorConfig, 
			Configuration config,
			Resource relationResource, 
			RelationType.MemberObject memberObject,
			Property memberObjectProperty, 
			MintFactory mintFactory) {
		Resource objectResource = getCatalogModel().createResource();
		// memberObjectProperty is hasStartObject or hasEndObject, chosen by the caller.
		getCatalogModel().add(relationResource, memberObjectProperty, objectResource);
		getCatalogModel().add(objectResource, RDF.type, ReltioKosTerms.ReltioRelationMemberObject);
		getCatalogModel().add(objectResource, KosTerms.localId, memberObject.getUri());
		RelationType.MemberObject.DirectionalContext[] directionalContexts = memberObject.getDirectionalContext();
		// Each directional context becomes its own blank node carrying its URI and label pattern,
		// linked from the member node.
		if (directionalContexts != null) {
			Stream.of(directionalContexts).forEach(
					directionalContext -> {
						Resource dcResource = getCatalogModel().createResource();
						getCatalogModel().add(dcResource, RDF.type, ReltioKosTerms.ReltioDirectionalContext);
						getCatalogModel().add(dcResource, KosTerms.localId, directionalContext.getUri());
						getCatalogModel().add(dcResource, ReltioKosTerms.directionalContextLabelPattern,
								directionalContext.getLabelPattern());
						getCatalogModel().add(objectResource, ReltioKosTerms.hasDirectionalContext, dcResource);
					});
		}
		// The member's object type is resolved among entity types; an unresolved URI yields a
		// warning from findAndAddRelatedEntity.
		if (memberObject.getObjectTypeURI() != null) {
			findAndAddRelatedEntity(collectorConfig, memberObject, config, objectResource, 
					memberObject.getObjectTypeURI(), ReltioKosTerms.hasRelationMemberObjectEntity,
					mintFactory);
		}
	}

	/**
	 * An entity type gets exactly one of two classes, chosen by isAbstract.
	 */
	private void catalogEntityType(
			ReltioCollectorConfig collectorConfig, 
			EntityType entityType, 
			Configuration config, 
			Resource configResource, 
			MintFactory mintFactory) {
		getEventReporter().reportInfo("Cataloging Reltio EntityType with uri: " + entityType.getUri());
		Resource r = catalogObjectResource(
				collectorConfig,
				config, 
				entityType, entityType.isAbstract() ? ReltioKosTerms.ReltioAbstractEntity : ReltioKosTerms.ReltioEntity, mintFactory);
		// The extended type is resolved among entity types only, and linked with extendsType.
		if (entityType.getExtendsTypeURI() != null) {
			findAndAddRelatedEntity(collectorConfig, entityType, config, r, entityType.getExtendsTypeURI(), ReltioKosTerms.extendsType, mintFactory);
		}
		getCatalogModel().add(configResource, ReltioKosTerms.containsResource, r);
		addNullableStringLiteralToModel(r, ReltioKosTerms.typeColor, entityType.getTypeColor());
		addNullableStringLiteralToModel(r, ReltioKosTerms.typeIcon, entityType.getTypeIcon());
		addNullableStringLiteralToModel(r, ReltioKosTerms.typeImage, entityType.getTypeImage());
		addNullableStringLiteralToModel(r, ReltioKosTerms.typeGraphIcon, entityType.getTypeGraphIcon());
		addNullableStringLiteralToModel(r, ReltioKosTerms.entitySmartLogic, entityType.getEntitySmartLogic());
		addNullableStringLiteralToModel(r, ReltioKosTerms.dataLabelPattern, entityType.getDataLabelPattern());
		addNullableStringLiteralToModel(r, ReltioKosTerms.secondaryLabelPattern, entityType.getSecondaryLabelPattern());
		addNullableBooleanLiteralToModel(r, ReltioKosTerms.matchBeforeCreateFlag, entityType.isMatchBeforeCreate());
		addNullableBooleanLiteralToModel(r, ReltioKosTerms.uniqueGeneratedValuePerEntityPerRequest, entityType.isUniqueGeneratedValuePerEntityPerRequest());
		if (entityType.getEntityTypeRoleURIs() != null) {
			entityType.getEntityTypeRoleURIs().forEach(
					roleUri -> {
						// Role URIs are matched exactly against the configuration's roles; the
						// first match wins.
						Optional<Role> role = config.getRoles().stream().filter(eachRole -> eachRole.getUri().equals(roleUri)).findFirst();
						if (role.isPresent()) {
				        	Resource roleResource = coinObjectResource(collectorConfig, config, role.get(), mintFactory);
				        	getCatalogModel().add(r, ReltioKosTerms.hasRole, roleResource);
						} else {
							getEventReporter().reportWarning("Reltio entity type with URI " + 
								entityType.getUri() + " associated with Role with URI " +
								roleUri + " but no Role with that URI is found");
						}
					});			
		}
		// Each match group is a blank node under the entity type, with its label as title and its
		// type, service class and two scores.
		entityType.getMatchGroups().forEach(
				matchGroup -> {
					Resource matchGroupResource = getCatalogModel().createResource();
					getCatalogModel().add(r, ReltioKosTerms.hasMatchGroup, matchGroupResource);
					getCatalogModel().add(matchGroupResource, RDF.type, ReltioKosTerms.ReltioEntityMatchGroup);
					getCatalogModel().add(matchGroupResource, KosTerms.localId, matchGroup.getUri());
					addNullableStringLiteralToModel(matchGroupResource, KosTerms.title, matchGroup.getLabel());
					addNullableStringLiteralToModel(matchGroupResource, ReltioKosTerms.matchGroupType, matchGroup.getType());
					addNullableStringLiteralToModel(matchGroupResource, ReltioKosTerms.matchServiceClassName, matchGroup.getMatchServiceClass());
					addNullableIntLiteralToModel(matchGroupResource, ReltioKosTerms.matchStandaloneScore, matchGroup.getScoreStandalone());
					addNullableIntLiteralToModel(matchGroupResource, ReltioKosTerms.matchIncrementalScore, matchGroup.getScoreIncremental());
					if (matchGroup.getRule() != null) {
						// The rule is stored as pretty-printed JSON text, so its structure
						// survives only as a string literal.
						getCatalogModel().add(matchGroupResource, ReltioKosTerms.matchRule, matchGroup.getRule().toPrettyString());
					}
				});
		// Survivorship groups are linked with hasSurvivorshipGroup rather than containsResource,
		// since they belong to the entity type.
		entityType.getSurvivorshipGroups().forEach(
				survivorshipGroup -> catalogSurvivorshipGroup(collectorConfig, config, r, survivorshipGroup, mintFactory));
		entityType.getAttributes().forEach(
				attribute-> catalogAttribute(collectorConfig, attribute, config, r, mintFactory));
	}

	private void catalogSurvivorshipGroup(
			ReltioCollectorConfig collectorConfig, 
			Configuration config, 
			Resource r,
			EntityType.SurvivorshipGroup survivorshipGroup, 
			MintFactory mintFactory) {
		// Gets a minted IRI and the common fields through catalogObjectResource.
		Resource survivorshipGroupResource = 
        		this.catalogObjectResource(collectorConfig, config, survivorshipGroup, ReltioKosTerms.ReltioSurvivorshipGroup, mintFactory);
		this.getCatalogModel().add(r, ReltioKosTerms.hasSurvivorshipGroup, survivorshipGroupResource);
		this.getCatalogModel().add(survivorshipGroupResource, RDF.type, ReltioKosTerms.ReltioSurvivorshipGroup);
		this.getCatalogModel().add(survivorshipGroupResource, KosTerms.localId, survivorshipGroup.getUri());
		addNullableStringLiteralToModel(survivorshipGroupResource, KosTerms.title, survivorshipGroup.getLabel());
		// Each mapping is cataloged against this group's resource.
		survivorshipGroup.getMapping().forEach(
				mapping -> catalogSurvivorshipGroupMapping(collectorConfig, config, survivorshipGroup, survivorshipGroupResource, mapping, mintFactory));
	}

	/**
	 * Mappings are coined and added directly instead of going through catalogObjectResource. Their
	 * title is built from the group name and the mapping's attribute, e.g. group "default" with
	 * attribute "FirstName" gives "default: FirstName".
	 */
	private void catalogSurvivorshipGroupMapping(
			ReltioCollectorConfig collectorConfig, 
			Configuration config,
			EntityType.SurvivorshipGroup survivorshipGroup,
			Resource survivorshipGroupResource, 
			EntityType.SurvivorshipGroup.Mapping mapping, 
			MintFactory mintFactory) {
		Resource mappingResource = coinObjectResource(collectorConfig, config, mapping, mintFactory);
		addJenaResourceToCatalog(mappingResource);
		getCatalogModel().add(mappingResource, RDF.type, ReltioKosTerms.ReltioSurvivorshipGroupMapping);
		getCatalogModel().add(mappingResource, KosTerms.localId, mapping.getUri());
		getCatalogModel().add(mappingResource, KosTerms.title, survivorshipGroup.getName() + ": " + 
		mapping.getAttribute());
		getCatalogModel().add(survivorshipGroupResource, ReltioKosTerms.hasSurvivorshipGroupMapping, mappingResource);
		// The mapping's attribute string is used as a key into getAllAttributes, the same map that
		// match fields are resolved against.
		Attribute attribute = config.getAllAttributes().get(mapping.getAttribute());
		if (attribute != null) {
			Resource attributeResource = coinObjectResource(collectorConfig, config, attribute, mintFactory);
			getCatalogModel().add(mappingResource, ReltioKosTerms.hasAttribute, attributeResource);
		} else {
			getEventReporter().reportWarning("Survivorship group " + survivorshipGroup.getUri() + 
					" references attribute " + mapping.getAttribute() + " but no such attribute exists in configuration");			
		}
		addNullableStringLiteralToModel(mappingResource, ReltioKosTerms.survivorshipStrategyName, mapping.getSurvivorshipStrategy());
		List<String> sourcesUriOrder = mapping.getSourcesUriOrder();
		// Each listed source gets a blank association node carrying its 1-based position in the
		// list.
		if (sourcesUriOrder != null) {
			for (int i = 0; i < sourcesUriOrder.size(); i++) {
				Resource sourceOrderAssociationResource = getCatalogModel().createResource();
				getCatalogModel().add(mappingResource, ReltioKosTerms.hasSourceOrderedAssociation, sourceOrderAssociationResource);
				getCatalogModel().add(sourceOrderAssociationResource, RDF.type, ReltioKosTerms.ReltioSourceOrderedAssociation);
				String uriSourceOrder = sourcesUriOrder.get(i);
				// A source URI missing from getSourcesMap still leaves its typed association node,
				// but with no source, no order and no warning.
				Source source = config.getSourcesMap().get(uriSourceOrder);
				if (source != null) {
					Resource sourceResource = coinObjectResource(collectorConfig, config, source, mintFactory);
					getCatalogModel().add(sourceOrderAssociationResource, ReltioKosTerms.hasSource, sourceResource);
					// The position is the list index plus one, so an unresolved entry still takes
					// up a slot. For ["A","X","B"] with X unknown, A gets order 1 and B gets order
					// 3.
					addNullableIntLiteralToModel(sourceOrderAssociationResource, ReltioKosTerms.sourceOrder, i + 1);
				}
			}						
		}
	}

	/**
	 * Catalogs one attribute under its owner r and recurses into children of Nested attributes, so
	 * recursion depth follows nesting depth.
	 */
	private void catalogAttribute(
			ReltioCollectorConfig collectorConfig, 
			Attribute attribute, 
			Configuration config, 
			Resource r, 
			MintFactory mintFactory) {
		getEventReporter().reportInfo("Cataloging Reltio Attribute with uri: " + attribute.getUri());
		final String attributeType = attribute.getType(); // e.g., "String", "Number", "Nested", "Reference"
		
		// The set always holds exactly one of simple or complex, plus one class for each true
		// flag. For example, a faceted, hidden "Reference" attribute gets ComplexAttribute,
		// FacetedAttribute and HiddenAttribute.
		Set<Resource> typeResources = new HashSet<>();
		// Set base type (simple or complex)
		typeResources.add(attributeType != null && Set.of("Nested", "Reference").contains(attributeType) ? 
			ReltioKosTerms.ReltioComplexAttribute : ReltioKosTerms.ReltioSimpleAttribute);
		// Add boolean-flag-based types
		if (attribute.isFaceted()) {
			typeResources.add(ReltioKosTerms.ReltioFacetedAttribute);
		}
		if (attribute.isHidden()) {
			typeResources.add(ReltioKosTerms.ReltioHiddenAttribute);
		}
		if (attribute.isImportant()) {
			typeResources.add(ReltioKosTerms.ReltioImportantAttribute);
		}
		if (attribute.isSystem()) {
			typeResources.add(ReltioKosTerms.ReltioSystemAttribute);
		}
		if (attribute.isSearchable()) {
			typeResources.add(ReltioKosTerms.ReltioSearchableAttribute);
		}
		// Uses the Set overload so that all collected classes are asserted on the new resource.
		Resource r1 = catalogObjectResource(
				collectorConfig,
				config,
				attribute,
				typeResources,
				mintFactory);
		// r is the owning entity type, relation type, or the anonymous container of a nested
		// parent.
		getCatalogModel().add(
				r, ReltioKosTerms.hasAttribute,
				r1);
		addNullableBooleanLiteralToModel(r1, ReltioKosTerms.skipInDataAccess, attribute.isSkipInDataAccess());
		addNullableStringLiteralToModel(r1, ReltioKosTerms.attributeLookupCode, attribute.getLookupCode());
		addNullableStringLiteralToModel(r1, ReltioKosTerms.attributeDefaultValue, attribute.getDefaultValue());
		// Each permitted value becomes a separate attributeValue literal.
		attribute.getValues().forEach(value -> addNullableStringLiteralToModel(r1, ReltioKosTerms.attributeValue, value));
		// The attribute map is fetched once and reused for every match field lookup.
		final Map<String, Attribute> allAttributes = config.getAllAttributes();
		attribute.getMatchFieldURIs().forEach(matchFieldUri -> {
			// A match field that resolves is linked to a coined resource for that attribute; one
			// that does not resolve gives a warning and no link.
			Attribute matchAttribute = allAttributes.get(matchFieldUri);
			if (matchAttribute != null) {
				getCatalogModel().add(r1, ReltioKosTerms.hasMatchField, 
						coinObjectResource(collectorConfig, config, matchAttribute, mintFactory));
			} else {
				getEventReporter().reportWarning("Attribute " + attribute.getUri() + " has match field with uri " +
					matchFieldUri + " but no attribute with that uri exists");
			}
		});
		// Exactly one value-type branch runs: Reference, Nested, or anything else.
		if ("Reference".equals(attributeType)) {
			// The attribute's value refers to an entity type
			final String referencedEntityTypeUri = attribute.getReferencedEntityTypeURI();
			if (referencedEntityTypeUri != null) {
				findAndAddRelatedEntity(collectorConfig, attribute, config, r1, referencedEntityTypeUri, ReltioKosTerms.hasValueType, mintFactory);
			} else {
				getEventReporter().reportWarning("Attribute " + attribute.getUri() +
						" is of Reference type but has no referenced entity type uri");				
			}
		} else if ("Nested".equals(attributeType)) { // an object-type attribute whose children represent values
			// model the nested value type as an anonymous attribute container holding the child attributes
			Resource anonymousEntityTypeResource = getCatalogModel().createResource();
			getCatalogModel().add(anonymousEntityTypeResource, RDF.type, ReltioKosTerms.ReltioAttributeContainer);
			getCatalogModel().add(r1, ReltioKosTerms.hasValueType, anonymousEntityTypeResource);
			getCatalogModel().add(anonymousEntityTypeResource, KosTerms.localId, attribute.getUri() + "_NestedType");  
			// Children are owned by the container, not by the parent attribute, so each nesting
			// level adds one container node.
			attribute.getAttributes().forEach(
					childAttribute -> catalogAttribute(
							collectorConfig,
							childAttribute, config, anonymousEntityTypeResource, mintFactory));
		} else {
			// attribute underlies simple type -- string, boolean, etc.
			Resource attributeValueResource = attributeType == null ? null : 
				getAttributeTypeResource(attributeType); 
			if (attributeValueResource != null) {
				getCatalogModel().add(r1, ReltioKosTerms.hasValueType, attributeValueResource);
			} else {
				getEventReporter().reportWarning("Attribute with URI " + 
					attribute.getUri() + " has no data type; type value from the configuration " + 
					"file was " + attributeType);
			}
		}
	}

	/**
	 * Shared by member objects, entity type extension and Reference attributes. It links r to the
	 * first entity type whose URI equals the given one, using relationshipProperty.
	 */
	private void findAndAddRelatedEntity(
			ReltioCollectorConfig collectorConfig,
			ReltioConfigurationObject sourceObject, 
			Configuration config, 
			Resource r, 
			String referencedEntityTypeUri,
			Property relationshipProperty, 
			MintFactory mintFactory) {
		Optional<EntityType> referencedEntityType = config.getEntityTypes().stream().filter(
				entityType -> referencedEntityTypeUri.equals(entityType.getUri())).findFirst();
		if (referencedEntityType.isPresent()) {
        	Resource entityTypeRefResource = coinObjectResource(collectorConfig, config, referencedEntityType.get(), mintFactory);
        	getCatalogModel().add(r, relationshipProperty, entityTypeRefResource);
		} else {
			// The warning starts with the source object's simple class name, e.g. "Attribute <uri>
			// references entity type ...".
			getEventReporter().reportWarning(sourceObject.getClass().getSimpleName() + " " + 
				sourceObject.getUri() + " references entity type " + referencedEntityTypeUri + 
				" but no entity type with that uri exists");
		}
	}

	/**
	 * A role carries only the common identification fields plus its containment link.
	 */
	private void catalogRole(
			ReltioCollectorConfig collectorConfig, 
			Role role, 
			Configuration config, 
			Resource configResource, 
			MintFactory mintFactory) {
		getEventReporter().reportInfo("Cataloging Reltio Role with uri: " + role.getUri());
		Resource r = catalogObjectResource(
				collectorConfig, 
				config, role, ReltioKosTerms.ReltioRole, mintFactory);
		getCatalogModel().add(configResource, ReltioKosTerms.containsResource, r);
	}

	private void catalogSource(
			ReltioCollectorConfig collectorConfig, 
			Source source, 
			Configuration config, 
			Resource configResource, 
			MintFactory mintFactory) {
		getEventReporter().reportInfo("Cataloging Reltio Source with uri: " + source.getUri());
		// isAutoGenerated picks exactly one of the two source classes.
		Resource sourceResource = catalogObjectResource(
				collectorConfig, 
				config, source, 
				source.isAutoGenerated() ? ReltioKosTerms.ReltioAutoGeneratedSource : ReltioKosTerms.ReltioSource,
				mintFactory);
		getCatalogModel().add(configResource, ReltioKosTerms.containsResource, sourceResource);
		addNullableStringLiteralToModel(sourceResource, ReltioKosTerms.sourceGeneratorName, source.getGenerator());
		addNullableStringLiteralToModel(sourceResource, ReltioKosTerms.sourceAbbreviation, source.getAbbreviation());
		addNullableStringLiteralToModel(sourceResource, ReltioKosTerms.autoGenerationPattern, source.getAutoGenerationPattern());
		// The priority is stored as an integer literal on the source resource.
		addNullableIntLiteralToModel(sourceResource, ReltioKosTerms.priority, source.getPriority());
	}

	/**
	 * Coins an object resource (an identified resource capturing
	 * generic identification information within the Reltio
	 * configuration object hierarchy) and adds it to the catalog
	 */
	private Resource catalogObjectResource(
			ReltioCollectorConfig collectorConfig, 
			Configuration reltioConfig,
			ReltioConfigurationObject object, 
			Resource rdfType, MintFactory mintFactory) {
		// Wraps the single class in an immutable Set so that both overloads share one
		// implementation.
		return catalogObjectResource(collectorConfig, reltioConfig, object, Set.of(rdfType), mintFactory);
	}
	
	/**
	 * Coins an object resource (an identified resource capturing
	 * generic identification information within the Reltio
	 * configuration object hierarchy) and adds it to the catalog
	 */
	private Resource catalogObjectResource(
			ReltioCollectorConfig collectorConfig, 
			Configuration reltioConfig,
			ReltioConfigurationObject object, 
			Set<Resource> rdfTypes, MintFactory mintFactory) {
		// Coining alone adds no triples; the resource enters the catalog through
		// addJenaResourceToCatalog, followed by its types, localId, title and description.
		Resource objectResource = coinObjectResource(collectorConfig, reltioConfig, object, mintFactory);
		addJenaResourceToCatalog(objectResource);
		rdfTypes.forEach(rdfType -> this.getCatalogModel().add(objectResource, RDF.type, rdfType));
		// The message passed here names the object type so that a missing URI can be traced.
		addNullableStringLiteralToModel(objectResource, KosTerms.localId, object.getUri(), "Object of type " + 
				object.getObjectType() + " has no uri and will not have a local identifier");
		addNullableStringLiteralToModel(objectResource, KosTerms.title, object.getName());
		addNullableStringLiteralToModel(objectResource, KosTerms.description, object.getDescription());
		return objectResource;
	}

	private Resource coinObjectResource(
			ReltioCollectorConfig collectorConfig, 
			Configuration reltioConfig,
			ReltioIdentifiedObject object, MintFactory mintFactory) {
		// A new generator is built on each call from the catalog model and the collector's IRI
		// base.
		ReltioKosTerms.StatefulGenerator statefulGenerator =
				ReltioKosTerms.statefulGenerator(getCatalogModel(), collectorConfig.getIriBase());
		ReltioResourceIriParameters resourceIriParameters = 
				ReltioResourceIriParameters.builder()
				.context(collectorConfig.getContext())
				.subcontext(collectorConfig.getSubContext())
				.configurationUri(reltioConfig.getUri())
				.objectUri(object.getUri())
				.objectType(object.getObjectType().name())
				.build();
		// The mint registered for ReltioResourceIriParameters is cast to ReltioResourceMint; a
		// mint of another class would throw ClassCastException.
		ReltioResourceMint resourceMint = 
				(ReltioResourceMint) mintFactory.getMintFor(
						ReltioResourceIriParameters.class);
		Resource objectResource = 
				getCatalogModel().createResource(statefulGenerator.coinReltioResourceIri(resourceIriParameters, resourceMint));
		return objectResource;
	}

	/**
	 * Matches the raw type name exactly and case-sensitively, so "string" falls through to
	 * RELTIO_OTHER_ATTRIBUTE. A switch on a null String throws NullPointerException, which is why
	 * the caller checks for null first.
	 */
	private static Resource getAttributeTypeResource(String rawType) {
		Resource ret = ReltioKosTerms.RELTIO_OTHER_ATTRIBUTE;
		switch (rawType) {
		case "String": ret = ReltioKosTerms.RELTIO_STRING_ATTRIBUTE; break;
		case "Int": ret = ReltioKosTerms.RELTIO_INT_ATTRIBUTE; break;
		case "Integer": ret = ReltioKosTerms.RELTIO_INTEGER_ATTRIBUTE; break;
		case "Long": ret = ReltioKosTerms.RELTIO_LONG_ATTRIBUTE; break;
		case "Dollar": ret = ReltioKosTerms.RELTIO_DOLLAR_ATTRIBUTE; break;
		case "Float": ret = ReltioKosTerms.RELTIO_FLOAT_ATTRIBUTE; break;
		case "Number": ret = ReltioKosTerms.RELTIO_NUMBER_ATTRIBUTE; break;
		case "Double": ret = ReltioKosTerms.RELTIO_DOUBLE_ATTRIBUTE; break;
		case "Boolean": ret = ReltioKosTerms.RELTIO_BOOLEAN_ATTRIBUTE; break;
		case "Date": ret = ReltioKosTerms.RELTIO_DATE_ATTRIBUTE; break;
		case "Time": ret = ReltioKosTerms.RELTIO_TIME_ATTRIBUTE; break;
		case "Timestamp": ret = ReltioKosTerms.RELTIO_TIMESTAMP_ATTRIBUTE; break;
		case "Blob": ret = ReltioKosTerms.RELTIO_BLOB_ATTRIBUTE; break;
		case "URL": ret = ReltioKosTerms.RELTIO_URL_ATTRIBUTE; break;
		case "Image URL": ret = ReltioKosTerms.RELTIO_IMAGE_URL_ATTRIBUTE; break;
		case "Blog URL": ret = ReltioKosTerms.RELTIO_BLOG_URL_ATTRIBUTE; break;
		default: break;
		}
		return ret;
	}
}
