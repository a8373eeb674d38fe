package org.garvora.collectors.kafka;

import lombok.Getter;

/**
 * SASL mechanisms a Kafka collector can sign in with; the type is the Kafka sasl.mechanism name.
 */
public enum KafkaSASLType {
    PLAIN("PLAIN"),
    SCRAM_SHA_512("SCRAM-SHA-512");

    @Getter
    private final String type;

    KafkaSASLType(String type) {
        this.type = type;
    }
}
