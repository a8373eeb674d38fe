package org.garvora.mint;

/**
 * Marker interface for mint parameter classes.
 */
public interface IriMintParameters {
    /**
     * Interface field, so it is implicitly public static final and visible through every
     * implementing parameters class.
     */
    String TYPE_QUALIFIER = "TYPE_QUALIFIER";
}
