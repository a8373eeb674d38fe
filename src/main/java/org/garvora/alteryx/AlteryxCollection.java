package org.garvora.alteryx;

import java.util.function.Supplier;

import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Interface AlteryxCollection
 */
public interface AlteryxCollection extends KosStatefulResourceGenerator, AlteryxResource, Resource
{

	/**
	* Sets the field containsSchedule
	* <p>
	* <b>Definition: </b> Sets the field containsSchedule on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxCollection containsSchedule( AlteryxSchedule reference )
	{
		// The cast needs setReference to return an AlteryxCollection; otherwise it throws
		// ClassCastException.
		return (AlteryxCollection) setReference( AlteryxKosTerms.containsSchedule, reference );
	}
	
	/**
	* Sets the field containsSchedule
	* <p>
	* <b>Definition: </b> Sets the field containsSchedule on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxCollection containsSchedule( org.apache.jena.rdf.model.Resource reference )
	{
		return (AlteryxCollection) setReference( AlteryxKosTerms.containsSchedule, reference );
	}
	
	/**
	* Sets the field containsSchedule
	* <p>
	* <b>Definition: </b> Sets the field containsSchedule on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxCollection containsSchedule( String reference )
	{
		return (AlteryxCollection) setReference( AlteryxKosTerms.containsSchedule, reference );
	}
	

	/**
	* Sets the field containsSchedule
	* <p>
	* <b>Definition: </b> Sets the field containsSchedule on the graph.
	* </p>
	* @param  references values
	*/
	default public AlteryxCollection containsSchedule( Iterable<?> references )
	{
		// Each element is passed to setReference one by one, in iteration order. An empty iterable
		// sets nothing, and a null iterable throws NullPointerException.
		references.forEach(
			(ref) -> {
				setReference( AlteryxKosTerms.containsSchedule, ref );
			}
		);
		// Returns this rather than the value of setReference, so calls stay chainable.
		return this;
	}
	
	/**
	* Sets the field containsSchedule
	* <p>
	* <b>Definition: </b> Sets the field containsSchedule on the graph.
	* </p>
	* @param  supplier value supplier
	*/
	default public AlteryxCollection containsSchedule( Supplier<?> supplier )
	{
		try
		{
			// The supplier runs once, at call time, not lazily.
			setReference( AlteryxKosTerms.containsSchedule, supplier.get() );
		}
		catch ( NullPointerException ignore ) {};
		return this;
	}


	/**
	* Sets the field containsWorkflow
	* <p>
	* <b>Definition: </b> Sets the field containsWorkflow on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxCollection containsWorkflow( AlteryxWorkflow reference )
	{
		return (AlteryxCollection) setReference( AlteryxKosTerms.containsWorkflow, reference );
	}
	
	/**
	* Sets the field containsWorkflow
	* <p>
	* <b>Definition: </b> Sets the field containsWorkflow on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxCollection containsWorkflow( org.apache.jena.rdf.model.Resource reference )
	{
		return (AlteryxCollection) setReference( AlteryxKosTerms.containsWorkflow, reference );
	}
	
	/**
	* Sets the field containsWorkflow
	* <p>
	* <b>Definition: </b> Sets the field containsWorkflow on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxCollection containsWorkflow( String reference )
	{
		return (AlteryxCollection) setReference( AlteryxKosTerms.containsWorkflow, reference );
	}
	

	/**
	* Sets the field containsWorkflow
	* <p>
	* <b>Definition: </b> Sets the field containsWorkflow on the graph.
	* </p>
	* @param  references values
	*/
	default public AlteryxCollection containsWorkflow( Iterable<?> references )
	{
		// Each element is passed on separately with the same property. An empty iterable adds
		// nothing, and a null one throws NullPointerException.
		references.forEach(
			(ref) -> {
				setReference( AlteryxKosTerms.containsWorkflow, ref );
			}
		);
		return this;
	}
	
	/**
	* Sets the field containsWorkflow
	* <p>
	* <b>Definition: </b> Sets the field containsWorkflow on the graph.
	* </p>
	* @param  supplier value supplier
	*/
	default public AlteryxCollection containsWorkflow( Supplier<?> supplier )
	{
		try
		{
			// A NullPointerException here is swallowed and nothing is set. Any other exception
			// still reaches the caller.
			setReference( AlteryxKosTerms.containsWorkflow, supplier.get() );
		}
		catch ( NullPointerException ignore ) {};
		return this;
	}

}
