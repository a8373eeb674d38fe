package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

/**
 * Параметры генерации IRI для RDF ресурса типа {@link DatabaseColumn}
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
public class DatabaseColumnIriParameters implements IriMintParameters {

    /**
     * Список полей в порядке определения вклада в генерацию IRI объекта
     */
    public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER", "context", "subcontext", "databaseLocation", "databaseId", "schema", "table", "column");

    /**
     * Префикс для генерации IRI объекта по умолчанию, если иное не указанно при вызове генератора
     */
    public static final String TYPE_QUALIFIER = "col";

    /**
     * Field names must match the strings in PARAMETERS exactly. The mint reads them reflectively
     * by name, and a renamed field is logged and hashed as an empty string.
     */
    private String context;

    private String subcontext;

    private String databaseLocation;

    private String databaseId;

    private String schema;

    private String table;

    private String column;

    /**
     * This field is not listed in PARAMETERS, so it never affects the generated IRI.
     */
    private org.apache.jena.rdf.model.Resource databaseType;
}
