package org.garvora.generator;

import java.util.List;

import lombok.Getter;

/**
 * Thrown by a generated resource's validate() with the errors its checks gathered.
 */
@Getter
public class KosValidationException extends Exception {

    private final List<String> errors;

    public KosValidationException(List<String> errors) {
        super(String.join("; ", errors));
        this.errors = List.copyOf(errors);
    }
}
