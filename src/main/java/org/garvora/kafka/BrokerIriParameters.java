/*
 * Holds the context, subcontext, host and port that BrokerMint hashes, together with the
 * kafkaBroker qualifier, into a broker IRI.
 */
package org.garvora.kafka;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Builder
@Data
public class BrokerIriParameters implements IriMintParameters {

    /**
     * Parameters used for minting
     */
    public static final List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "host", "port");

    /**
     * Type qualifier
     */
    public static final String TYPE_QUALIFIER = "kafkaBroker";

    private String context;
    private String subcontext;
    private String host;
    /**
     * The port is kept and hashed as text, so "9092" and "09092" mint different IRIs.
     */
    private String port;


}
