package org.garvora.azure.adf;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters for trigger properties; every variant returns this generator so calls can be
 * chained.
 */
public interface AdfTrigger extends KosStatefulResourceGenerator, AdfResource, AzureResource, Resource {

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/endTime&gt; property
	@param literal XSDDateTime value to assert as the property value
	@return self
	*/
	default AdfTrigger endTime(XSDDateTime literal) {
		// The cast throws ClassCastException unless setLiteral returns an AdfTrigger.
		// AdfTriggerImpl.validate expects xsd:dateTime here.
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.endTime,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/endTime&gt; property
	@param literal Literal value to assert as the property value
	@return self
	*/
	default AdfTrigger endTime(Literal literal) {
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.endTime,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/endTime&gt; property
	@param literals A lazy-evaluatable Iterable of Literals to assert as property values
	@return self
	*/
	default AdfTrigger endTime(Iterable literals) {
		// Each element is asserted in turn; an empty Iterable changes nothing and a null one
		// throws NullPointerException.
		literals.forEach( l -> setLiteral(AzureAdfKosTerms.endTime,l));
		return this;
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/endTime&gt; property
	@param supplier A lazy-evaluatable Supplier of a Literal to assert as a property value
	@return self
	*/
	default AdfTrigger endTime(Supplier supplier) {
		// The supplier is called once, during this call. A null supplier, or anything thrown by
		// get or setLiteral, is swallowed and the call still returns this.
		try {
	      setLiteral(AzureAdfKosTerms.endTime,supplier.get());
	      return this;    
		} catch (java.lang.NullPointerException e) {
		  	return this;
		} catch (Throwable throwables) {
			return this;
		}
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/frequency&gt; property
	@param literal String value to assert as the property value
	@return self
	*/
	default AdfTrigger frequency(String literal) {
		// AdfTriggerImpl.validate expects xsd:string for frequency.
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.frequency,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/frequency&gt; property
	@param literal Literal value to assert as the property value
	@return self
	*/
	default AdfTrigger frequency(Literal literal) {
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.frequency,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/frequency&gt; property
	@param literals A lazy-evaluatable Iterable of Literals to assert as property values
	@return self
	*/
	default AdfTrigger frequency(Iterable literals) {
		// Same rules as endTime(Iterable): empty changes nothing, null throws.
		literals.forEach( l -> setLiteral(AzureAdfKosTerms.frequency,l));
		return this;
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/frequency&gt; property
	@param supplier A lazy-evaluatable Supplier of a Literal to assert as a property value
	@return self
	*/
	default AdfTrigger frequency(Supplier supplier) {
		// Same swallowing rule as endTime(Supplier).
		try {
	      setLiteral(AzureAdfKosTerms.frequency,supplier.get());
	      return this;    
		} catch (java.lang.NullPointerException e) {
		  	return this;
		} catch (Throwable throwables) {
			return this;
		}
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/interval&gt; property
	@param literal BigInteger value to assert as the property value
	@return self
	*/
	default AdfTrigger interval(BigInteger literal) {
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.interval,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/interval&gt; property
	@param literal Integer value to assert as the property value
	@return self
	*/
	default AdfTrigger interval(Integer literal) {
		// Integer and BigInteger overloads both set interval, which AdfTriggerImpl.validate checks
		// against xsd:integer.
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.interval,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/interval&gt; property
	@param literal Literal value to assert as the property value
	@return self
	*/
	default AdfTrigger interval(Literal literal) {
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.interval,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/interval&gt; property
	@param literals A lazy-evaluatable Iterable of Literals to assert as property values
	@return self
	*/
	default AdfTrigger interval(Iterable literals) {
		// Same rules as endTime(Iterable): empty changes nothing, null throws.
		literals.forEach( l -> setLiteral(AzureAdfKosTerms.interval,l));
		return this;
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/interval&gt; property
	@param supplier A lazy-evaluatable Supplier of a Literal to assert as a property value
	@return self
	*/
	default AdfTrigger interval(Supplier supplier) {
		// Same swallowing rule as endTime(Supplier).
		try {
	      setLiteral(AzureAdfKosTerms.interval,supplier.get());
	      return this;    
		} catch (java.lang.NullPointerException e) {
		  	return this;
		} catch (Throwable throwables) {
			return this;
		}
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/startTime&gt; property
	@param literal XSDDateTime value to assert as the property value
	@return self
	*/
	default AdfTrigger startTime(XSDDateTime literal) {
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.startTime,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/startTime&gt; property
	@param literal Literal value to assert as the property value
	@return self
	*/
	default AdfTrigger startTime(Literal literal) {
		return (AdfTrigger) setLiteral(AzureAdfKosTerms.startTime,literal);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/startTime&gt; property
	@param literals A lazy-evaluatable Iterable of Literals to assert as property values
	@return self
	*/
	default AdfTrigger startTime(Iterable literals) {
		// Same rules as endTime(Iterable): empty changes nothing, null throws.
		literals.forEach( l -> setLiteral(AzureAdfKosTerms.startTime,l));
		return this;
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/startTime&gt; property
	@param supplier A lazy-evaluatable Supplier of a Literal to assert as a property value
	@return self
	*/
	default AdfTrigger startTime(Supplier supplier) {
		// Same swallowing rule as endTime(Supplier).
		try {
	      setLiteral(AzureAdfKosTerms.startTime,supplier.get());
	      return this;    
		} catch (java.lang.NullPointerException e) {
		  	return this;
		} catch (Throwable throwables) {
			return this;
		}
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/triggersEvent&gt; property
	@param reference TriggerEvent value to assert as the property value
	@return self
	*/
	default AdfTrigger triggersEvent(TriggerEvent reference) {
		return (AdfTrigger) setReference(AzureAdfKosTerms.triggersEvent,reference);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/triggersEvent&gt; property
	@param reference Resource value to assert as the property value
	@return self
	*/
	default AdfTrigger triggersEvent(org.apache.jena.rdf.model.Resource reference) {
		return (AdfTrigger) setReference(AzureAdfKosTerms.triggersEvent,reference);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/triggersEvent&gt; property
	@param reference IRI of a Resource to assert as the property value
	@return self
	*/
	default AdfTrigger triggersEvent(String reference) {
		// The string is taken as the IRI of the referenced resource, not as a literal value.
		return (AdfTrigger) setReference(AzureAdfKosTerms.triggersEvent,reference);
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/triggersEvent&gt; property
	@param references A lazy-evaluatable Iterable of TriggerEvent or IRIs pointing to resources to assert as property values
	@return self
	*/
	default AdfTrigger triggersEvent(Iterable references) {
		// Elements go to setReference unconverted, so TriggerEvent objects and IRI strings may be
		// mixed.
		references.forEach( r -> setReference(AzureAdfKosTerms.triggersEvent,r));
		return this;
	}

	/**
	Set/add &lt;https://open-kos.org/ext/kos-azure-adf/triggersEvent&gt; property
	@param supplier A lazy-evaluatable Supplier of a TriggerEvent or of an IRI of a Resource to assert as a property value
	@return self
	*/
	default AdfTrigger triggersEvent(Supplier supplier) {
		// Unlike the literal Supplier variants, only NullPointerException is caught here; any
		// other exception from get or setReference reaches the caller.
		try {
	       setReference(AzureAdfKosTerms.triggersEvent,supplier.get());
		} catch (java.lang.NullPointerException e) {
		  	return this;
		} 
		return this;
	}

  }
