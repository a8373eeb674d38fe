package org.garvora.alteryx;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * Interface AlteryxConnection
 */
public interface AlteryxConnection extends KosStatefulResourceGenerator, AlteryxResource, Resource
{

	/**
	* Sets the field connectionString
	* <p>
	* <b>Definition: </b> Sets the field connectionString on the graph.
	* </p>
	* @param  literal value
	*/
	default public AlteryxConnection connectionString( String literal )
	{
		// Stored as a literal, not a reference, unlike the other properties of this interface.
		return (AlteryxConnection) setLiteral( AlteryxKosTerms.connectionString, literal );
	}

	/**
	* Sets the field connectionString
	* <p>
	* <b>Definition: </b> Sets the field connectionString on the graph.
	* </p>
	* @param  literal value
	*/
	default public AlteryxConnection connectionString( Literal literal )
	{
		return (AlteryxConnection) setLiteral( AlteryxKosTerms.connectionString, literal );
	}
	
	/**
	* Sets the field connectionString
	* <p>
	* <b>Definition: </b> Sets the field connectionString on the graph.
	* </p>
	* @param  literals values
	*/
	default public AlteryxConnection connectionString( Iterable<?> literals )
	{
		// Every element becomes its own literal value. An empty iterable adds nothing, and a null
		// one throws NullPointerException.
		literals.forEach(
			(lit) -> {
				setLiteral( AlteryxKosTerms.connectionString, lit );
			}
		);
		return this;
	}
	
	/**
	* Sets the field connectionString
	* <p>
	* <b>Definition: </b> Sets the field connectionString on the graph.
	* </p>
	* @param  supplier value supplier
	*/
	default public AlteryxConnection connectionString( Supplier<?> supplier )
	{
		try
		{
			// The supplier is evaluated immediately, once.
			setLiteral( AlteryxKosTerms.connectionString, supplier.get() );
		}
		catch ( NullPointerException e ) {}
		return this;
	}


	/**
	* Sets the field connectsTo
	* <p>
	* <b>Definition: </b> Sets the field connectsTo on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection connectsTo( DataResource reference )
	{
		// Typed overload for a DataResource. The String and Jena Resource overloads take the same
		// property without that type restriction.
		return (AlteryxConnection) setReference( AlteryxKosTerms.connectsTo, reference );
	}
	
	/**
	* Sets the field connectsTo
	* <p>
	* <b>Definition: </b> Sets the field connectsTo on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection connectsTo( org.apache.jena.rdf.model.Resource reference )
	{
		return (AlteryxConnection) setReference( AlteryxKosTerms.connectsTo, reference );
	}
	
	/**
	* Sets the field connectsTo
	* <p>
	* <b>Definition: </b> Sets the field connectsTo on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection connectsTo( String reference )
	{
		return (AlteryxConnection) setReference( AlteryxKosTerms.connectsTo, reference );
	}
	

	/**
	* Sets the field connectsTo
	* <p>
	* <b>Definition: </b> Sets the field connectsTo on the graph.
	* </p>
	* @param  references values
	*/
	default public AlteryxConnection connectsTo( Iterable<?> references )
	{
		// References are added in iteration order, one setReference call each.
		references.forEach(
			(ref) -> {
				setReference( AlteryxKosTerms.connectsTo, ref );
			}
		);
		return this;
	}
	
	/**
	* Sets the field connectsTo
	* <p>
	* <b>Definition: </b> Sets the field connectsTo on the graph.
	* </p>
	* @param  supplier value supplier
	*/
	default public AlteryxConnection connectsTo( Supplier<?> supplier )
	{
		try
		{
			// Only NullPointerException is swallowed here. Other failures from get() or
			// setReference propagate.
			setReference( AlteryxKosTerms.connectsTo, supplier.get() );
		}
		catch ( NullPointerException ignore ) {};
		return this;
	}


	/**
	* Sets the field hasConnectionType
	* <p>
	* <b>Definition: </b> Sets the field hasConnectionType on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection hasConnectionType( AlteryxKosTerms.ConnectionTypeEnum reference )
	{
		// The enum constant is passed straight to setReference, so the connection type is stored
		// as a reference, not as text.
		return (AlteryxConnection) setReference( AlteryxKosTerms.hasConnectionType, reference );
	}
	
	/**
	* Sets the field hasConnectionType
	* <p>
	* <b>Definition: </b> Sets the field hasConnectionType on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection hasConnectionType( org.apache.jena.rdf.model.Resource reference )
	{
		return (AlteryxConnection) setReference( AlteryxKosTerms.hasConnectionType, reference );
	}
	
	/**
	* Sets the field hasConnectionType
	* <p>
	* <b>Definition: </b> Sets the field hasConnectionType on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection hasConnectionType( String reference )
	{
		return (AlteryxConnection) setReference( AlteryxKosTerms.hasConnectionType, reference );
	}
	

	/**
	* Sets the field hasConnectionType
	* <p>
	* <b>Definition: </b> Sets the field hasConnectionType on the graph.
	* </p>
	* @param  references values
	*/
	default public AlteryxConnection hasConnectionType( Iterable<?> references )
	{
		// Each element is passed unchanged, so enum constants, Strings and Jena Resources may be
		// mixed.
		references.forEach(
			(ref) -> {
				setReference( AlteryxKosTerms.hasConnectionType, ref );
			}
		);
		return this;
	}
	
	/**
	* Sets the field hasConnectionType
	* <p>
	* <b>Definition: </b> Sets the field hasConnectionType on the graph.
	* </p>
	* @param  supplier value supplier
	*/
	default public AlteryxConnection hasConnectionType( Supplier<?> supplier )
	{
		try
		{
			// A null supplier or null-related failure leaves the connection type unset.
			setReference( AlteryxKosTerms.hasConnectionType, supplier.get() );
		}
		catch ( NullPointerException ignore ) {};
		return this;
	}


	/**
	* Sets the field usesCredential
	* <p>
	* <b>Definition: </b> Sets the field usesCredential on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection usesCredential( AlteryxCredential reference )
	{
		// The cast relies on setReference returning an AlteryxConnection; otherwise it throws
		// ClassCastException.
		return (AlteryxConnection) setReference( AlteryxKosTerms.usesCredential, reference );
	}
	
	/**
	* Sets the field usesCredential
	* <p>
	* <b>Definition: </b> Sets the field usesCredential on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection usesCredential( org.apache.jena.rdf.model.Resource reference )
	{
		return (AlteryxConnection) setReference( AlteryxKosTerms.usesCredential, reference );
	}
	
	/**
	* Sets the field usesCredential
	* <p>
	* <b>Definition: </b> Sets the field usesCredential on the graph.
	* </p>
	* @param  reference value
	*/
	default public AlteryxConnection usesCredential( String reference )
	{
		return (AlteryxConnection) setReference( AlteryxKosTerms.usesCredential, reference );
	}
	

	/**
	* Sets the field usesCredential
	* <p>
	* <b>Definition: </b> Sets the field usesCredential on the graph.
	* </p>
	* @param  references values
	*/
	default public AlteryxConnection usesCredential( Iterable<?> references )
	{
		// An empty iterable leaves usesCredential unset, and a null one throws
		// NullPointerException.
		references.forEach(
			(ref) -> {
				setReference( AlteryxKosTerms.usesCredential, ref );
			}
		);
		return this;
	}
	
	/**
	* Sets the field usesCredential
	* <p>
	* <b>Definition: </b> Sets the field usesCredential on the graph.
	* </p>
	* @param  supplier value supplier
	*/
	default public AlteryxConnection usesCredential( Supplier<?> supplier )
	{
		try
		{
			// Only NullPointerException is ignored. Any other exception reaches the caller.
			setReference( AlteryxKosTerms.usesCredential, supplier.get() );
		}
		catch ( NullPointerException ignore ) {};
		return this;
	}

}
