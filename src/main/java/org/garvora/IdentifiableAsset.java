package org.garvora;

/**
 * An asset that a collector records as the place a resource lives in (a database, a file container).
 */
public interface IdentifiableAsset {
}
