/*
 * Generator for a calculation item that can also record its expression text as a literal.
 */
package org.garvora.azure;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;
import org.garvora.AzureKosTerms;

/**
 * Generator for a CalculationItem resource.
 */
public interface CalculationItem extends KosStatefulResourceGenerator, Resource {

    /**
     * Returns this type so setters chain.
     */
    default CalculationItem calculationItemExpression(String literal) {
        return (CalculationItem) setLiteral(AzureKosTerms.calculationItemExpression, literal);
    }
}
