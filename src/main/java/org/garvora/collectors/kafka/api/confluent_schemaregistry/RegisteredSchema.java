package org.garvora.collectors.kafka.api.confluent_schemaregistry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.ObjectSchemaKosTerms;

/**
 * One version of a subject in the schema registry. A schema without a schemaType is Avro.
 */
@Data
public class RegisteredSchema {

    private int id;
    private String subject;
    private int version;
    private String schemaType;
    @JsonProperty("schema")
    private String rawSchema;
    private List<Reference> references = List.of();

    /**
     * A schema this one imports, named as in the referring schema's text.
     */
    @Data
    public static class Reference {
        private String name;
        private String subject;
        private int version;
    }

    /**
     * Avro and JSON Schema texts are JSON documents; Protobuf texts are not.
     */
    public boolean isRepresentedAsJson() {
        return !"PROTOBUF".equals(schemaType);
    }

    public Resource getKosObjectSchemaTypeResource() {
        if (schemaType == null || schemaType.equals("AVRO")) {
            return ObjectSchemaKosTerms.OBJECT_SCHEMA_TYPE_AVRO;
        }
        return schemaType.equals("JSON") ? ObjectSchemaKosTerms.OBJECT_SCHEMA_TYPE_JSON_SCHEMA : ObjectSchemaKosTerms.OBJECT_SCHEMA_TYPE_PROTOBUF;
    }
}
