/*
 * Carries the data samples that one classification call works on, as an immutable value.
 */
package org.garvora.collectors.sdc;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class ClassificationRequest {
    List<DataSample> dataSamples;
}
