/*
 * Fluent chartType setter for a Qlik Sense visualization, in four overloads over the inherited
 * setLiteral, each handing back the generator for chaining.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikSenseVisualization extends KosStatefulResourceGenerator {

    default QlikSenseVisualization chartType(
            String literal
    ) {
        return (QlikSenseVisualization) setLiteral(QlikSenseKosTerms.chartType, literal);
    }

    default QlikSenseVisualization chartType(
            Literal literal
    ) {
        return (QlikSenseVisualization) setLiteral(QlikSenseKosTerms.chartType, literal);
    }

    default QlikSenseVisualization chartType(
            Iterable literals
    ) {
       // Calls setLiteral once per element, in order; an empty iterable writes nothing.
       literals.forEach( lit -> setLiteral(QlikSenseKosTerms.chartType, lit));
       return this;
    }

    default QlikSenseVisualization chartType(
            Supplier supplier
    ) {
        // Catches every Throwable from get() or setLiteral and returns this, so a missing chart
        // type does not interrupt a chain.
        try {
            setLiteral(QlikSenseKosTerms.chartType, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // nothing todo
            return this;
        } catch (Throwable e) {
            return this;
        }
    }
}
