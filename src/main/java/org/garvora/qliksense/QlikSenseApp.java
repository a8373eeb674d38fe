package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalApplication;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.Resource;

/**
* This stereotype defines a Qlik Sense application
 */

public interface QlikSenseApp extends KosStatefulResourceGenerator, AnalyticalApplication, AnalyticalResource, Resource {
    /**
    * Encrypted application property indicates whether a given application 
    has been encrypted.
     */
    public default QlikSenseApp encrypted(Boolean literal) {
        // The cast holds only if setLiteral returns this same object. validate() on the
        // implementation requires this property to be typed xsd:boolean.
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.encrypted, literal);
    }

    /**
    * Encrypted application property indicates whether a given application 
    has been encrypted.
     */
    public default QlikSenseApp encrypted(Literal literal) {
        // A Literal of any datatype is accepted here. One that is not xsd:boolean is rejected only
        // when validate() runs.
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.encrypted, literal);
    }

    /**
    * Encrypted application property indicates whether a given application 
    has been encrypted.
     */
    public default QlikSenseApp encrypted(Iterable<Literal> literals) {
        // Calls setLiteral once per element, in iteration order. An empty iterable changes
        // nothing, and a null one throws NullPointerException.
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.encrypted, lit));
        return this;
    }

    /**
    * Encrypted application property indicates whether a given application 
    has been encrypted.
     */
    public default QlikSenseApp encrypted(Supplier<Literal> supplier) {
        // Only NullPointerException is swallowed. Any other exception or error from the supplier
        // or from setLiteral propagates to the caller.
        try {
            setLiteral(QlikSenseKosTerms.encrypted, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        }
    }
    
    /**
    * File Name application extended property indicating file name of the 
    application
     */
    public default QlikSenseApp fileName(String literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.fileName, literal);
    }

    /**
    * File Name application extended property indicating file name of the 
    application
     */
    public default QlikSenseApp fileName(Literal literal) {
        // validate() expects xsd:string for fileName, so a Literal with another datatype passes
        // here and fails there.
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.fileName, literal);
    }

    /**
    * File Name application extended property indicating file name of the 
    application
     */
    public default QlikSenseApp fileName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.fileName, lit));
        return this;
    }

    /**
    * File Name application extended property indicating file name of the 
    application
     */
    public default QlikSenseApp fileName(Supplier<Literal> supplier) {
        // Every failure is swallowed and this is returned.
        try {
            setLiteral(QlikSenseKosTerms.fileName, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }
    
    /**
    * Has script application property indicating whether there is a script 
    (has a non-empty script).
     */
    public default QlikSenseApp hasScript(Boolean literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.hasScript, literal);
    }

    /**
    * Has script application property indicating whether there is a script 
    (has a non-empty script).
     */
    public default QlikSenseApp hasScript(Literal literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.hasScript, literal);
    }

    /**
    * Has script application property indicating whether there is a script 
    (has a non-empty script).
     */
    public default QlikSenseApp hasScript(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.hasScript, lit));
        return this;
    }

    /**
    * Has script application property indicating whether there is a script 
    (has a non-empty script).
     */
    public default QlikSenseApp hasScript(Supplier<Literal> supplier) {
        // Every failure is swallowed and this is returned.
        try {
            setLiteral(QlikSenseKosTerms.hasScript, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }
    
    /**
    * Is app published application extended property indicating that 
    application is currently published
     */
    public default QlikSenseApp isAppPublished(Boolean literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.isAppPublished, literal);
    }

    /**
    * Is app published application extended property indicating that 
    application is currently published
     */
    public default QlikSenseApp isAppPublished(Literal literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.isAppPublished, literal);
    }

    /**
    * Is app published application extended property indicating that 
    application is currently published
     */
    public default QlikSenseApp isAppPublished(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isAppPublished, lit));
        return this;
    }

    /**
    * Is app published application extended property indicating that 
    application is currently published
     */
    public default QlikSenseApp isAppPublished(Supplier<Literal> supplier) {
        // Every failure is swallowed and this is returned.
        try {
            setLiteral(QlikSenseKosTerms.isAppPublished, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }
    
    /**
    * Is app readonly application extended property which indicates that 
    application should be readonly
     */
    public default QlikSenseApp isAppReadonly(Boolean literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.isAppReadonly, literal);
    }

    /**
    * Is app readonly application extended property which indicates that 
    application should be readonly
     */
    public default QlikSenseApp isAppReadonly(Literal literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.isAppReadonly, literal);
    }

    /**
    * Is app readonly application extended property which indicates that 
    application should be readonly
     */
    public default QlikSenseApp isAppReadonly(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isAppReadonly, lit));
        return this;
    }

    /**
    * Is app readonly application extended property which indicates that 
    application should be readonly
     */
    public default QlikSenseApp isAppReadonly(Supplier<Literal> supplier) {
        // Every failure is swallowed and this is returned.
        try {
            setLiteral(QlikSenseKosTerms.isAppReadonly, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }
    
    /**
    * Last reload time application property indicating the last time 
    application was reloaded
     */
    public default QlikSenseApp lastReloadTime(XSDDateTime literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.lastReloadTime, literal);
    }

    /**
    * Last reload time application property indicating the last time 
    application was reloaded
     */
    public default QlikSenseApp lastReloadTime(Literal literal) {
        // validate() requires xsd:dateTime for lastReloadTime. A plain string Literal is accepted
        // here and is rejected only by validate().
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.lastReloadTime, literal);
    }

    /**
    * Last reload time application property indicating the last time 
    application was reloaded
     */
    public default QlikSenseApp lastReloadTime(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.lastReloadTime, lit));
        return this;
    }

    /**
    * Last reload time application property indicating the last time 
    application was reloaded
     */
    public default QlikSenseApp lastReloadTime(Supplier<Literal> supplier) {
        // Every failure is swallowed and this is returned.
        try {
            setLiteral(QlikSenseKosTerms.lastReloadTime, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }
    
    /**
    * Thumbnail application extended property indicating application 
    thumbnail
     */
    public default QlikSenseApp thumbnail(String literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.thumbnail, literal);
    }

    /**
    * Thumbnail application extended property indicating application 
    thumbnail
     */
    public default QlikSenseApp thumbnail(Literal literal) {
        return (QlikSenseApp) setLiteral(QlikSenseKosTerms.thumbnail, literal);
    }

    /**
    * Thumbnail application extended property indicating application 
    thumbnail
     */
    public default QlikSenseApp thumbnail(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.thumbnail, lit));
        return this;
    }

    /**
    * Thumbnail application extended property indicating application 
    thumbnail
     */
    public default QlikSenseApp thumbnail(Supplier<Literal> supplier) {
        // Every failure is swallowed and this is returned.
        try {
            setLiteral(QlikSenseKosTerms.thumbnail, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable t) {
            return this;
        }
    }
    
    /**
    * Contains analytical resource refers QlikSense Field
     */
    public default QlikSenseApp containsField(QlikSenseField reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.containsField, reference);
    }

    public default QlikSenseApp containsField(org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.containsField, reference);
    }

    public default QlikSenseApp containsField(String reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.containsField, reference);
    }

    public default QlikSenseApp containsField(Iterable<?> references) {
        // Elements of any type are handed to setReference one by one, so any type check happens
        // there. An empty iterable changes nothing.
        references.forEach(ref -> setReference(QlikSenseKosTerms.containsField, ref));
        return this;
    }

    public default QlikSenseApp containsField(Supplier<?> supplier) {
        // Only NullPointerException is swallowed here. Any other exception from the supplier or
        // setReference propagates, unlike in the literal Supplier setters.
        try {
            setReference(QlikSenseKosTerms.containsField, supplier.get());
        } catch (NullPointerException e) {
            
        }
        return this;
    }
    
    /**
    * Contains analytical resource refers Qlik Sense variable
     */
    public default QlikSenseApp containsVariable(QlikSenseVariable reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.containsVariable, reference);
    }

    public default QlikSenseApp containsVariable(org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.containsVariable, reference);
    }

    public default QlikSenseApp containsVariable(String reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.containsVariable, reference);
    }

    public default QlikSenseApp containsVariable(Iterable<?> references) {
        // Each element goes to setReference unchecked, in iteration order.
        references.forEach(ref -> setReference(QlikSenseKosTerms.containsVariable, ref));
        return this;
    }

    public default QlikSenseApp containsVariable(Supplier<?> supplier) {
        // Only NullPointerException is swallowed; other exceptions propagate.
        try {
            setReference(QlikSenseKosTerms.containsVariable, supplier.get());
        } catch (NullPointerException e) {
            
        }
        return this;
    }
    
    /**
    * Has calulation using measure refers Qlik Sense measure
     */
    public default QlikSenseApp hasCalulationUsingMeasure(QlikSenseMeasure reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.hasCalulationUsingMeasure, reference);
    }

    public default QlikSenseApp hasCalulationUsingMeasure(org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.hasCalulationUsingMeasure, reference);
    }

    public default QlikSenseApp hasCalulationUsingMeasure(String reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.hasCalulationUsingMeasure, reference);
    }

    public default QlikSenseApp hasCalulationUsingMeasure(Iterable<?> references) {
        // Each element goes to setReference unchecked, in iteration order.
        references.forEach(ref -> setReference(QlikSenseKosTerms.hasCalulationUsingMeasure, ref));
        return this;
    }

    public default QlikSenseApp hasCalulationUsingMeasure(Supplier<?> supplier) {
        // Only NullPointerException is swallowed; other exceptions propagate.
        try {
            setReference(QlikSenseKosTerms.hasCalulationUsingMeasure, supplier.get());
        } catch (NullPointerException e) {
            
        }
        return this;
    }
    
    /**
    * Has categorization using dimension relates object with a concept used 
    for the categorization of the object.
     */
    public default QlikSenseApp hasCategorizationUsingDimension(QlikSenseDimension reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.hasCategorizationUsingDimension, reference);
    }

    public default QlikSenseApp hasCategorizationUsingDimension(org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.hasCategorizationUsingDimension, reference);
    }

    public default QlikSenseApp hasCategorizationUsingDimension(String reference) {
        return (QlikSenseApp) setReference(QlikSenseKosTerms.hasCategorizationUsingDimension, reference);
    }

    public default QlikSenseApp hasCategorizationUsingDimension(Iterable<?> references) {
        // Each element goes to setReference unchecked, in iteration order.
        references.forEach(ref -> setReference(QlikSenseKosTerms.hasCategorizationUsingDimension, ref));
        return this;
    }

    public default QlikSenseApp hasCategorizationUsingDimension(Supplier<?> supplier) {
        // Only NullPointerException is swallowed; other exceptions propagate.
        try {
            setReference(QlikSenseKosTerms.hasCategorizationUsingDimension, supplier.get());
        } catch (NullPointerException e) {
            
        }
        return this;
    }
    
}
