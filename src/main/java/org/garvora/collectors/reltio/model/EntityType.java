/*
 * Holds one entity type of the tenant configuration: display and label settings, matching flags,
 * the roles it may take, and three child collections. Attributes, match groups and survivorship
 * groups start as empty lists, while entityTypeRoleURIs has no initializer and stays null when
 * absent. Match groups keep their rule as raw JSON and skip unknown properties. Survivorship
 * groups and their per-attribute mappings are identified objects that report their own ObjectType.
 */
package org.garvora.collectors.reltio.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An entity type of the tenant configuration ("entityTypes") with its attributes, match groups and
 * survivorship groups.
 */
@Getter
@Setter
public class EntityType extends ReltioConfigurationObject {

    /**
     * Lombok drops the is prefix of a boolean field, so the accessors are isAbstract() and
     * setAbstract(), and Jackson binds the JSON property abstract.
     */
    private boolean isAbstract;

    private String extendsTypeURI;

    private String typeColor;

    private String typeIcon;

    private String typeImage;

    private String typeGraphIcon;

    private String entitySmartLogic;

    private String dataLabelPattern;

    private String secondaryLabelPattern;

    private boolean matchBeforeCreate;

    private boolean uniqueGeneratedValuePerEntityPerRequest;

    private List<String> entityTypeRoleURIs;

    private List<MatchGroup> matchGroups = new ArrayList<>();

    private List<SurvivorshipGroup> survivorshipGroups = new ArrayList<>();

    private List<Attribute> attributes = new ArrayList<>();

    @Override
    public ObjectType getObjectType() {
        return ObjectType.ENTITY_TYPE;
    }

    /**
     * A match rule of the entity type; the rule itself is kept as JSON.
     */
    @Getter
    @Setter
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MatchGroup {

        private String uri;

        private String label;

        private String type;

        private String matchServiceClass;

        private Integer scoreStandalone;

        private Integer scoreIncremental;

        /**
         * A JsonNode lets a rule of any shape bind without a matching class.
         */
        private JsonNode rule;
    }

    /**
     * A survivorship group: per attribute, the strategy and the order of the sources that win.
     */
    @Getter
    @Setter
    public static class SurvivorshipGroup extends ReltioConfigurationObject {

        private String label;

        private List<Mapping> mapping = new ArrayList<>();

        @Override
        public ObjectType getObjectType() {
            return ObjectType.SURVIVORSHIP_GROUP;
        }

        @Getter
        @Setter
        public static class Mapping extends ReltioIdentifiedObject {

            private String attribute;

            private String survivorshipStrategy;

            /**
             * The sources in the order the strategy ranks them; this stays null when the mapping
             * gives none, because the field has no default.
             */
            private List<String> sourcesUriOrder;

            @Override
            public ObjectType getObjectType() {
                return ObjectType.SURVIVORSHIP_GROUP_MAPPING;
            }
        }
    }
}
