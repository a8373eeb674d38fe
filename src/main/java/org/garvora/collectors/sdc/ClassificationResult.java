package org.garvora.collectors.sdc;

import java.util.List;

import lombok.Builder;
import lombok.Value;

import org.apache.jena.rdf.model.Resource;

/**
 * The classifications found for one item (a column).
 */
@Value
@Builder
public class ClassificationResult {
    String identifier;
    Resource itemResource;
    List<ClassificationScore> classifications;
    int totalSampleCount;
}
