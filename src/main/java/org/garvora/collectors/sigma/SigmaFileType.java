package org.garvora.collectors.sigma;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;

import lombok.Getter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.SigmaKosTerms;

/**
 * Represents various file types within the Sigma system. Each type corresponds to a specific resource
 * defined in {@link SigmaKosTerms} and provides utility methods for value mapping and resource retrieval.
 *
 * <p>This enum is used to classify resources within the Sigma platform, such as workbooks, workspaces,
 * folders, datasets, and data models.</p>
 */
@Getter
public enum SigmaFileType {
    /**
     * Represents a workbook in the Sigma system.
     */
    WORKBOOK(SigmaKosTerms.SIGMA_FILE_TYPE_WORKBOOK),

    /**
     * Represents a workspace in the Sigma system.
     */
    WORKSPACE(SigmaKosTerms.SIGMA_FILE_TYPE_WORKSPACE),

    /**
     * Represents a folder in the Sigma system.
     */
    FOLDER(SigmaKosTerms.SIGMA_FILE_TYPE_FOLDER),

    /**
     * Represents a dataset in the Sigma system.
     */
    DATASET(SigmaKosTerms.SIGMA_FILE_TYPE_DATASET),

    /**
     * Represents a data model in the Sigma system.
     */
    DATA_MODEL(SigmaKosTerms.SIGMA_FILE_TYPE_DATA_MODEL);

    /**
     * The {@link Resource} corresponding to this file type.
     */
    private final Resource resource;

    /**
     * Constructs a new {@link SigmaFileType} with the specified resource.
     *
     * @param resource The {@link Resource} corresponding to this file type.
     */
    SigmaFileType(Resource resource) {
        this.resource = resource;
    }

    /**
     * Maps a string value to a corresponding {@link SigmaFileType}.
     * This method normalizes the input string by replacing hyphens with underscores
     * and performs a case-insensitive comparison to find the matching file type.
     *
     * <p>If no matching file type is found, this method returns {@code null}.</p>
     *
     * @param value The string value to map to a {@link SigmaFileType}.
     * @return The corresponding {@link SigmaFileType}, or {@code null} if no match is found.
     */
    @JsonCreator
    public static SigmaFileType forValue(String value) {
        // Hyphens become underscores and case is ignored, so "data-model" and "Data_Model" both
        // map to DATA_MODEL. A null value matches no name, since equalsIgnoreCase(null) is false.
        String normalized = value != null ? value.replace('-', '_') : null;
        // Unknown or null input gives null rather than an exception, so Jackson turns unrecognized
        // types into null and callers must check for it.
        return Arrays.stream(SigmaFileType.values())
                .filter(x -> x.name().equalsIgnoreCase(normalized))
                .findFirst()
                .orElse(null);
    }

    /**
     * Retrieves the {@link Resource} associated with the specified {@link SigmaFileType}.
     * If the provided file type is {@code null}, this method returns {@code null}.
     *
     * @param fileType The {@link SigmaFileType} whose resource is to be retrieved.
     * @return The {@link Resource} associated with the specified file type, or {@code null} if the file type is {@code null}.
     */
    public static Resource getResource(SigmaFileType fileType) {
        // Null-safe, so the null that forValue can return may be passed straight through.
        return fileType != null ? fileType.getResource() : null;
    }
}
