package org.garvora.collectors;

import lombok.Builder;
import lombok.Value;

/**
 * Where a file container (a bucket, a folder, a lakehouse directory) sits: its context, its
 * location and the path components from the root down to it.
 */
@Value
@Builder
public class FileContainerAsset implements org.garvora.IdentifiableAsset {

    String context;
    String subContext;
    String location;
    String[] orderedPathComponents;
}
