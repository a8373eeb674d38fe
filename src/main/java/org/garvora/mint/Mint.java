package org.garvora.mint;

/**
 * Functional interface for IRI minting.
 * Generates IRIs based on input and configurable parameters.
 * 
 * @param <T> The type of parameters used for IRI generation
 */
public interface Mint<T extends IriMintParameters> {

    /**
     * Generates a new IRI.
     *
     * @param input Input data (e.g., URI, name, ID)
     * @param params Generation parameters
     * @return New IRI
     */
    String coinIri(String input, T params);
}
