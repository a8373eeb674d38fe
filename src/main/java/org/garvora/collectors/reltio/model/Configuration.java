/*
 * Models the tenant configuration as lists of entity, relation and graph types, roles and sources,
 * and derives two uri-keyed lookup maps from them. getSourcesMap indexes the sources.
 * getAllAttributes gathers the attributes of every entity and relation type, descending through
 * nested ones recursively. Both maps keep the order in which objects are first seen, and a
 * repeated uri keeps the first object instead of throwing.
 */
package org.garvora.collectors.reltio.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.Setter;

/**
 * The configuration of a Reltio tenant, as served by GET {tenantUrl}/configuration or saved in a
 * file.
 */
@Getter
@Setter
public class Configuration extends ReltioConfigurationObject {

    private List<EntityType> entityTypes = new ArrayList<>();

    private List<RelationType> relationTypes = new ArrayList<>();

    private List<GraphType> graphTypes = new ArrayList<>();

    private List<Role> roles = new ArrayList<>();

    private List<Source> sources = new ArrayList<>();

    @Override
    public ObjectType getObjectType() {
        return ObjectType.CONFIGURATION;
    }

    /**
     * The sources by uri.
     */
    public Map<String, Source> getSourcesMap() {
        return sources.stream().collect(Collectors.toMap(Source::getUri, Function.identity(), (a, b) -> a, LinkedHashMap::new));
    }

    /**
     * Every attribute of the entity and relation types, nested ones included, by uri.
     */
    public Map<String, Attribute> getAllAttributes() {
        // The relation types' attribute list has no initializer and may be null, so those types
        // are filtered out before flattening.
        Stream<Attribute> attributes = Stream.concat(
                entityTypes.stream().flatMap(entityType -> entityType.getAttributes().stream()),
                relationTypes.stream().filter(relationType -> relationType.getAttributes() != null)
                        .flatMap(relationType -> relationType.getAttributes().stream()));
        return attributes.flatMap(Configuration::withNested)
                .collect(Collectors.toMap(Attribute::getUri, Function.identity(), (a, b) -> a, LinkedHashMap::new));
    }

    /**
     * Walks depth-first with each parent ahead of its children: an attribute A with child B and
     * grandchild C yields A, B, C, so A wins any uri clash with its descendants.
     */
    private static Stream<Attribute> withNested(Attribute attribute) {
        return Stream.concat(Stream.of(attribute), attribute.getAttributes().stream().flatMap(Configuration::withNested));
    }
}
