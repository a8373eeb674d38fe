package org.garvora.dryrun;

import java.util.List;

import lombok.Singular;
import lombok.Value;
import lombok.experimental.NonFinal;
import lombok.experimental.SuperBuilder;

/**
 * The outcome of a collector's dry run: whether it could connect and authenticate, with its
 * messages and the exceptions it met.
 */
@Value
@NonFinal
@SuperBuilder
public class KosDryRunResult {

    boolean success;
    boolean canConnect;
    boolean canAuthenticate;
    @Singular
    List<String> messages;
    @Singular
    List<Throwable> exceptions;
}
