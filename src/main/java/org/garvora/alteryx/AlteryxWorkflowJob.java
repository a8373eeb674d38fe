/*
 * Fluent setters that attach Alteryx workflow job properties to a resource: disposition and
 * runWithE2 as literals, and emitsMessage, hasPriority and producesOutput as references. Each
 * property has overloads for a typed value, a Jena node, an Iterable and a Supplier, and every
 * overload returns the job so calls can be chained. Literal overloads delegate to setLiteral and
 * reference overloads to setReference, which are inherited from the extended types. Single-value
 * forms cast the delegate's return value, while the Iterable and Supplier forms return this
 * directly.
 */
package org.garvora.alteryx;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AlteryxKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface AlteryxWorkflowJob extends
                                    KosStatefulResourceGenerator,
                                    AlteryxResource,
                                    Resource
{

	default org.garvora.alteryx.AlteryxWorkflowJob disposition(String literal)
	{
		// The cast assumes setLiteral hands back this same job; if it returned another type, the
		// cast would throw ClassCastException at runtime.
		return (org.garvora.alteryx.AlteryxWorkflowJob) setLiteral(AlteryxKosTerms.disposition, literal);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob disposition(Literal literal)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setLiteral(AlteryxKosTerms.disposition, literal);
	}

	/**
	 * Sets each element in iteration order and discards the setLiteral results. An empty Iterable
	 * changes nothing, and a null one throws NullPointerException from forEach.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob disposition(Iterable literals)
	{
		literals.forEach(lit -> setLiteral(AlteryxKosTerms.disposition, lit));
		return this;
	}

	/**
	 * Only a NullPointerException while getting or setting the value is swallowed, such as from a
	 * null supplier. The property is then left as it was, and the chain continues.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob disposition(Supplier supplier)
	{
		try
		{
			setLiteral(AlteryxKosTerms.disposition, supplier.get());
			return this;
		}
		catch (NullPointerException e)
		{
			return this;
		}
	}

	/**
	 * Takes a boxed Boolean, which matches the xsd:boolean datatype that validate checks for this
	 * property.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob runWithE2(Boolean literal)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setLiteral(AlteryxKosTerms.runWithE2, literal);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob runWithE2(Literal literal)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setLiteral(AlteryxKosTerms.runWithE2, literal);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob runWithE2(Iterable literals)
	{
		literals.forEach(lit -> setLiteral(AlteryxKosTerms.runWithE2, lit));
		return this;
	}

	/**
	 * A NullPointerException from supplier.get or from setLiteral is swallowed and this is
	 * returned, so a null supplier leaves runWithE2 as it was.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob runWithE2(Supplier supplier)
	{
		try
		{
			setLiteral(AlteryxKosTerms.runWithE2, supplier.get());
			return this;
		}
		catch (NullPointerException e)
		{
			return this;
		}
	}

	/**
	 * The typed overload accepts a JobMessage, while the String overload passes the raw string to
	 * setReference.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob emitsMessage(JobMessage reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.emitsMessage, reference);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob emitsMessage(org.apache.jena.rdf.model.Resource reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.emitsMessage, reference);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob emitsMessage(String reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.emitsMessage, reference);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob emitsMessage(Iterable references)
	{
		references.forEach(ref -> setReference(AlteryxKosTerms.emitsMessage, ref));
		return this;
	}

	/**
	 * Like the literal setters, only NullPointerException is swallowed here. Any other exception
	 * from the supplier or setReference reaches the caller.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob emitsMessage(Supplier supplier)
	{
		try
		{
			setReference(AlteryxKosTerms.emitsMessage, supplier.get());
		}
		catch (NullPointerException e)
		{
		}
		return this;
	}

	/**
	 * Priority can come from an AlteryxResourcePriorityEnum constant, a Jena resource or a string,
	 * and each is passed unchanged to setReference.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob hasPriority(AlteryxKosTerms.AlteryxResourcePriorityEnum reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.hasPriority, reference);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob hasPriority(org.apache.jena.rdf.model.Resource reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.hasPriority, reference);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob hasPriority(String reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.hasPriority, reference);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob hasPriority(Iterable references)
	{
		references.forEach(ref -> setReference(AlteryxKosTerms.hasPriority, ref));
		return this;
	}

	/**
	 * Unlike the literal Supplier setters, the return sits after the catch, so both the success
	 * path and the swallowed NullPointerException path reach it.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob hasPriority(Supplier supplier)
	{
		try
		{
			setReference(AlteryxKosTerms.hasPriority, supplier.get());
		}
		catch (NullPointerException e)
		{
		}
		return this;
	}

	default org.garvora.alteryx.AlteryxWorkflowJob producesOutput(JobOutput reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.producesOutput, reference);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob producesOutput(org.apache.jena.rdf.model.Resource reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.producesOutput, reference);
	}

	default org.garvora.alteryx.AlteryxWorkflowJob producesOutput(String reference)
	{
		return (org.garvora.alteryx.AlteryxWorkflowJob) setReference(AlteryxKosTerms.producesOutput, reference);
	}

	/**
	 * Adds each output in turn, and the chain returns this even though the individual setReference
	 * results are ignored.
	 */
	default org.garvora.alteryx.AlteryxWorkflowJob producesOutput(Iterable references)
	{
		references.forEach(ref -> setReference(AlteryxKosTerms.producesOutput, ref));
		return this;
	}

	default org.garvora.alteryx.AlteryxWorkflowJob producesOutput(Supplier supplier)
	{
		try
		{
			setReference(AlteryxKosTerms.producesOutput, supplier.get());
		}
		catch (NullPointerException e)
		{
		}
		return this;
	}
}
