/*
 * An immutable, builder-made description of a classification adapter's provider.
 */
package org.garvora.collectors.sdc;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class AdapterMetadata {
    String providerName;
    String version;
    String description;
}
