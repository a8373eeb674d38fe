package org.garvora.collectors.sigma;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;

import lombok.Getter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.SigmaKosTerms;

/**
 * The permissions a grant or a file carries in Sigma, each with its resource in {@link SigmaKosTerms}.
 */
@Getter
public enum SigmaPermissionType {
    ADMIN(SigmaKosTerms.SIGMA_PERMISSION_TYPE_ADMIN),
    ANNOTATE(SigmaKosTerms.SIGMA_PERMISSION_TYPE_ANNOTATE),
    CREATE(SigmaKosTerms.SIGMA_PERMISSION_TYPE_CREATE),
    EDIT(SigmaKosTerms.SIGMA_PERMISSION_TYPE_EDIT),
    EXPLORE(SigmaKosTerms.SIGMA_PERMISSION_TYPE_EXPLORE),
    ORGANIZE(SigmaKosTerms.SIGMA_PERMISSION_TYPE_ORGANIZE),
    UPDATE(SigmaKosTerms.SIGMA_PERMISSION_TYPE_UPDATE),
    UPLOAD(SigmaKosTerms.SIGMA_PERMISSION_TYPE_UPLOAD),
    USAGE(SigmaKosTerms.SIGMA_PERMISSION_TYPE_USAGE),
    VIEW(SigmaKosTerms.SIGMA_PERMISSION_TYPE_VIEW);

    private final Resource resource;

    SigmaPermissionType(Resource resource) {
        this.resource = resource;
    }

    /**
     * Case-insensitive; an unknown or null value gives null, as in {@link SigmaFileType#forValue}.
     */
    @JsonCreator
    public static SigmaPermissionType forValue(String value) {
        return Arrays.stream(values()).filter(x -> x.name().equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    public static Resource getResource(SigmaPermissionType permissionType) {
        return permissionType != null ? permissionType.getResource() : null;
    }
}
