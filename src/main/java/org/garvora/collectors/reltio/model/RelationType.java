package org.garvora.collectors.reltio.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A relation type of the tenant configuration ("relationTypes") between a start and an end object.
 */
@Getter
@Setter
public class RelationType extends ReltioConfigurationObject {

    private String extendsTypeURI;

    private String direction;

    private String typeColor;

    private MemberObject startObject;

    private MemberObject endObject;

    private List<Attribute> attributes;

    @Override
    public ObjectType getObjectType() {
        return ObjectType.RELATION_TYPE;
    }

    /**
     * One end of a relation: the entity type it holds and how the relation reads from that end.
     */
    @Getter
    @Setter
    public static class MemberObject extends ReltioConfigurationObject {

        private String objectTypeURI;

        private DirectionalContext[] directionalContext;

        @Override
        public ObjectType getObjectType() {
            return ObjectType.RELATION_MEMBER_OBJECT;
        }

        @Getter
        @Setter
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DirectionalContext {

            private String uri;

            private String labelPattern;
        }
    }
}
