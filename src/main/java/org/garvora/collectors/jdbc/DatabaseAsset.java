package org.garvora.collectors.jdbc;

import lombok.Builder;
import lombok.Value;

/**
 * Identifies a database: the context it belongs to, where it is (host:port) and its id and name.
 */
@Value
@Builder
public class DatabaseAsset implements org.garvora.IdentifiableAsset {
    String context;
    String subContext;
    String location;
    String id;
    String name;
}
