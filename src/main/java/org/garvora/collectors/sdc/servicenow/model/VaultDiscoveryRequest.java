/*
 * Immutable discovery body: the text to scan and its channel.
 */
package org.garvora.collectors.sdc.servicenow.model;

import lombok.Builder;
import lombok.Value;

/**
 * Body of POST /api/sn_dcg_app/v1/catalog/discover.
 */
@Value
@Builder
public class VaultDiscoveryRequest {
    String text;
    String channel;
}
