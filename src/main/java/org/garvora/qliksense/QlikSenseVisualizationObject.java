/*
 * Adds fluent setters to a stateful resource generator for the four literal properties and the one
 * reference property of a visualization object. Each property has overloads for a typed value, a
 * Jena Literal or Resource, an Iterable of values and a Supplier. These delegate to the inherited
 * setLiteral or setReference and return a QlikSenseVisualizationObject for chaining. The Supplier
 * overloads compute the value lazily, so a failure while computing it leaves the property unset
 * instead of breaking the chain.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikSenseVisualizationObject extends KosStatefulResourceGenerator {

	
	
	

/**
 * Casts the inherited setter's result back to this interface so the chain keeps access to the
 * visualization-specific setters.
 */
default QlikSenseVisualizationObject isVisualizationObjectApproved(final Boolean literal) {
	return (QlikSenseVisualizationObject) setLiteral(QlikSenseKosTerms.isVisualizationObjectApproved, literal);
}

default QlikSenseVisualizationObject isVisualizationObjectApproved(final Literal literal) {
	return (QlikSenseVisualizationObject) setLiteral(QlikSenseKosTerms.isVisualizationObjectApproved, literal);
}

/**
 * Each element gets its own setLiteral call, in iteration order. An empty iterable makes no call,
 * and a null one throws NullPointerException.
 */
default QlikSenseVisualizationObject isVisualizationObjectApproved(final Iterable literals) {
	literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isVisualizationObjectApproved, lit));
	return this;
}

/**
 * supplier.get() runs inside the try, so a null supplier or a null dereference while the value is
 * being built is swallowed the same way.
 */
default QlikSenseVisualizationObject isVisualizationObjectApproved(final Supplier supplier) {
	try {
		setLiteral(QlikSenseKosTerms.isVisualizationObjectApproved, supplier.get());
	} catch (final NullPointerException e) {
		//property is not set when data is missing
	} catch (final Throwable e) {
		//any other failure leaves the property unset as well
	}
	return this;
}

	
	
	

/**
 * Has the same four overload shapes as the approval flag, here for the published flag.
 */
default QlikSenseVisualizationObject isVisualizationObjectPublished(final Boolean literal) {
	return (QlikSenseVisualizationObject) setLiteral(QlikSenseKosTerms.isVisualizationObjectPublished, literal);
}

default QlikSenseVisualizationObject isVisualizationObjectPublished(final Literal literal) {
	return (QlikSenseVisualizationObject) setLiteral(QlikSenseKosTerms.isVisualizationObjectPublished, literal);
}

default QlikSenseVisualizationObject isVisualizationObjectPublished(final Iterable literals) {
	literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isVisualizationObjectPublished, lit));
	return this;
}

/**
 * Catching Throwable also hides errors thrown by setLiteral itself, not only those thrown by the
 * supplier.
 */
default QlikSenseVisualizationObject isVisualizationObjectPublished(final Supplier supplier) {
	try {
		setLiteral(QlikSenseKosTerms.isVisualizationObjectPublished, supplier.get());
	} catch (final NullPointerException e) {
		//property is not set when data is missing
	} catch (final Throwable e) {
		//any other failure leaves the property unset as well
	}
	return this;
}

	
	
	

/**
 * validate() later requires values of this property to carry the xsd:string datatype.
 */
default QlikSenseVisualizationObject labelExpression(final String literal) {
	return (QlikSenseVisualizationObject) setLiteral(QlikSenseKosTerms.labelExpression, literal);
}

default QlikSenseVisualizationObject labelExpression(final Literal literal) {
	return (QlikSenseVisualizationObject) setLiteral(QlikSenseKosTerms.labelExpression, literal);
}

default QlikSenseVisualizationObject labelExpression(final Iterable literals) {
	literals.forEach(lit -> setLiteral(QlikSenseKosTerms.labelExpression, lit));
	return this;
}

default QlikSenseVisualizationObject labelExpression(final Supplier supplier) {
	try {
		setLiteral(QlikSenseKosTerms.labelExpression, supplier.get());
	} catch (final NullPointerException e) {
		//property is not set when data is missing
	} catch (final Throwable e) {
		//any other failure leaves the property unset as well
	}
	return this;
}

	
	
	

/**
 * Sets a literal under QlikSenseKosTerms.type, and validate() checks this property as xsd:string.
 */
default QlikSenseVisualizationObject type(final String literal) {
	return (QlikSenseVisualizationObject) setLiteral(QlikSenseKosTerms.type, literal);
}

default QlikSenseVisualizationObject type(final Literal literal) {
	return (QlikSenseVisualizationObject) setLiteral(QlikSenseKosTerms.type, literal);
}

default QlikSenseVisualizationObject type(final Iterable literals) {
	literals.forEach(lit -> setLiteral(QlikSenseKosTerms.type, lit));
	return this;
}

default QlikSenseVisualizationObject type(final Supplier supplier) {
	try {
		setLiteral(QlikSenseKosTerms.type, supplier.get());
	} catch (final NullPointerException e) {
		//property is not set when data is missing
	} catch (final Throwable e) {
		//any other failure leaves the property unset as well
	}
	return this;
}

	
	
	

/**
 * Each single-value reference overload passes its argument unchanged to setReference under
 * hasGrouping.
 */
default QlikSenseVisualizationObject hasGrouping(final QlikSenseKosTerms.GroupingEnum reference) {

	return (QlikSenseVisualizationObject) setReference(QlikSenseKosTerms.hasGrouping, reference);

}

default QlikSenseVisualizationObject hasGrouping(final Resource reference) {

	return (QlikSenseVisualizationObject) setReference(QlikSenseKosTerms.hasGrouping, reference);

}

default QlikSenseVisualizationObject hasGrouping(final String reference) {

	return (QlikSenseVisualizationObject) setReference(QlikSenseKosTerms.hasGrouping, reference);

}

/**
 * Each element gets its own setReference call. An empty iterable sets nothing.
 */
default QlikSenseVisualizationObject hasGrouping(final Iterable references) {
	references.forEach(ref -> setReference(QlikSenseKosTerms.hasGrouping, ref));
	return this;
}

/**
 * Unlike the literal Supplier overloads, this one catches only NullPointerException, so any other
 * exception from the supplier or from setReference reaches the caller.
 */
default QlikSenseVisualizationObject hasGrouping (final Supplier supplier) {
	try {
		setReference(QlikSenseKosTerms.hasGrouping, supplier.get());
	} catch (final NullPointerException e) {
		//property is not set when data is missing
	}
	return this;
}

}
