package org.garvora.kos;

import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Генератор IRI для RDF ресурсов типа {@link DatabaseColumn}
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DatabaseColumnMintOverride extends DatabaseColumnMint {

    /**
     * Both maps start empty; the setters replace them whole.
     */
    private Map<String, String> hostnameNormalization = new HashMap<>();

    private Map<String, String> databaseIdNormalization = new HashMap<>();

    /**
     * Генерация IRI для RDF ресурса типа {@link DatabaseColumn}
     * @param iriBase base URI для генерации IRI
     * @param parameters параметры, используемые для генерации IRI
     * @return сгенерированный IRI для RDF ресурса
     */
    @Override
    public String coinIri(String iriBase, DatabaseColumnIriParameters parameters) {
        // This normalizes the caller's parameters object in place. The changed location and id
        // stay in it after the call, and they also change its equals and hashCode.
        parameters.setDatabaseLocation(
                IriNormalizationUtil.normalizeHostname(parameters.getDatabaseLocation(), hostnameNormalization)
        );
        parameters.setDatabaseId(
                IriNormalizationUtil.normalize(parameters.getDatabaseId(), databaseIdNormalization)
        );

        // Hashing happens only after both fields are normalized, so differently spelled hosts or
        // ids can produce the same IRI.
        return super.coinIri(iriBase, parameters);
    }
}
