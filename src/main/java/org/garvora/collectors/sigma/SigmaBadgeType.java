package org.garvora.collectors.sigma;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;

import lombok.Getter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.SigmaKosTerms;

/**
 * The badges a Sigma file can carry, each with its resource in {@link SigmaKosTerms}.
 */
@Getter
public enum SigmaBadgeType {
    DEPRECATED(SigmaKosTerms.SIGMA_BADGE_DEPRECATED),
    ENDORSED(SigmaKosTerms.SIGMA_BADGE_ENDORSED),
    WARNING(SigmaKosTerms.SIGMA_BADGE_WARNING);

    private final Resource resource;

    SigmaBadgeType(Resource resource) {
        this.resource = resource;
    }

    /**
     * Case-insensitive; an unknown or null value gives null, as in {@link SigmaFileType#forValue}.
     */
    @JsonCreator
    public static SigmaBadgeType forValue(String value) {
        return Arrays.stream(values()).filter(x -> x.name().equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    public static Resource getResource(SigmaBadgeType badgeType) {
        return badgeType != null ? badgeType.getResource() : null;
    }
}
