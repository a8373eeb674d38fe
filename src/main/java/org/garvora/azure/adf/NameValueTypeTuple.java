/*
 * Adds chainable setters for the name, type and value of a tuple generator; each writes a string
 * literal under its own AzureAdfKosTerms property and returns the generator cast to this
 * interface.
 */
package org.garvora.azure.adf;

import org.garvora.AzureAdfKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a name with one or more values and an optional type.
 */
public interface NameValueTypeTuple extends KosStatefulResourceGenerator {

    default NameValueTypeTuple nameValueTypeTupleName(String literal) {
        return (NameValueTypeTuple) setLiteral(AzureAdfKosTerms.nameValueTypeTupleName, literal);
    }

    default NameValueTypeTuple nameValueTypeTupleType(String literal) {
        return (NameValueTypeTuple) setLiteral(AzureAdfKosTerms.nameValueTypeTupleType, literal);
    }

    /**
     * Each call passes a single String value to setLiteral.
     */
    default NameValueTypeTuple nameValueTypeTupleValue(String literal) {
        return (NameValueTypeTuple) setLiteral(AzureAdfKosTerms.nameValueTypeTupleValue, literal);
    }
}
