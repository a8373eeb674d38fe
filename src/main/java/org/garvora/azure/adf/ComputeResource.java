package org.garvora.azure.adf;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters for the properties of a compute resource. Each property has overloads for a plain
 * Java value, a prebuilt Literal, an Iterable and a Supplier, and every overload returns this type
 * so calls can be chained.
 */
public interface ComputeResource extends KosStatefulResourceGenerator, AdfResource, AzureResource, Resource {
	/**
	 * ComputeResourceImpl.validate expects xsd:boolean values for cleanUp.
	 */
	default ComputeResource cleanUp(Boolean literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.cleanUp, literal);
	}

	default ComputeResource cleanUp(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.cleanUp, literal);
	}

	/**
	 * setLiteral is called once per element, in iteration order. An empty iterable makes no calls
	 * and returns this unchanged.
	 */
	default ComputeResource cleanUp(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.cleanUp, lit));
		return this;
	}

	/**
	 * The supplier is called exactly once. A null supplier, or anything thrown by get or
	 * setLiteral, is swallowed, so the caller gets no signal that the value was skipped and the
	 * chain continues.
	 */
	default ComputeResource cleanUp(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.cleanUp, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * ComputeResourceImpl.validate expects xsd:string values for computeType.
	 */
	default ComputeResource computeType(String literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.computeType, literal);
	}

	default ComputeResource computeType(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.computeType, literal);
	}

	default ComputeResource computeType(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.computeType, lit));
		return this;
	}

	default ComputeResource computeType(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.computeType, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * The BigInteger and Integer overloads serve the same property. ComputeResourceImpl.validate
	 * expects xsd:integer values for coreCount.
	 */
	default ComputeResource coreCount(java.math.BigInteger literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.coreCount, literal);
	}

	default ComputeResource coreCount(Integer literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.coreCount, literal);
	}

	default ComputeResource coreCount(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.coreCount, literal);
	}

	default ComputeResource coreCount(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.coreCount, lit));
		return this;
	}

	default ComputeResource coreCount(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.coreCount, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * ComputeResourceImpl.validate expects xsd:integer values for dataIntegrationUnit.
	 */
	default ComputeResource dataIntegrationUnit(java.math.BigInteger literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.dataIntegrationUnit, literal);
	}

	default ComputeResource dataIntegrationUnit(Integer literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.dataIntegrationUnit, literal);
	}

	default ComputeResource dataIntegrationUnit(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.dataIntegrationUnit, literal);
	}

	default ComputeResource dataIntegrationUnit(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.dataIntegrationUnit, lit));
		return this;
	}

	default ComputeResource dataIntegrationUnit(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.dataIntegrationUnit, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * ComputeResourceImpl.validate expects xsd:integer values for maxParallelExecutionsPerNode.
	 */
	default ComputeResource maxParallelExecutionsPerNode(java.math.BigInteger literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.maxParallelExecutionsPerNode, literal);
	}

	default ComputeResource maxParallelExecutionsPerNode(Integer literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.maxParallelExecutionsPerNode, literal);
	}

	default ComputeResource maxParallelExecutionsPerNode(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.maxParallelExecutionsPerNode, literal);
	}

	default ComputeResource maxParallelExecutionsPerNode(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.maxParallelExecutionsPerNode, lit));
		return this;
	}

	default ComputeResource maxParallelExecutionsPerNode(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.maxParallelExecutionsPerNode, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * ComputeResourceImpl.validate expects xsd:string values for nodeSize.
	 */
	default ComputeResource nodeSize(String literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.nodeSize, literal);
	}

	default ComputeResource nodeSize(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.nodeSize, literal);
	}

	default ComputeResource nodeSize(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.nodeSize, lit));
		return this;
	}

	default ComputeResource nodeSize(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.nodeSize, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * ComputeResourceImpl.validate expects xsd:integer values for numberOfExternalNodes.
	 */
	default ComputeResource numberOfExternalNodes(java.math.BigInteger literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfExternalNodes, literal);
	}

	default ComputeResource numberOfExternalNodes(Integer literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfExternalNodes, literal);
	}

	default ComputeResource numberOfExternalNodes(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfExternalNodes, literal);
	}

	default ComputeResource numberOfExternalNodes(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.numberOfExternalNodes, lit));
		return this;
	}

	default ComputeResource numberOfExternalNodes(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.numberOfExternalNodes, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * ComputeResourceImpl.validate expects xsd:integer values for numberOfNodes.
	 */
	default ComputeResource numberOfNodes(java.math.BigInteger literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfNodes, literal);
	}

	default ComputeResource numberOfNodes(Integer literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfNodes, literal);
	}

	default ComputeResource numberOfNodes(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfNodes, literal);
	}

	default ComputeResource numberOfNodes(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.numberOfNodes, lit));
		return this;
	}

	default ComputeResource numberOfNodes(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.numberOfNodes, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * ComputeResourceImpl.validate expects xsd:integer values for numberOfPipelineNodes.
	 */
	default ComputeResource numberOfPipelineNodes(java.math.BigInteger literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfPipelineNodes, literal);
	}

	default ComputeResource numberOfPipelineNodes(Integer literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfPipelineNodes, literal);
	}

	default ComputeResource numberOfPipelineNodes(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.numberOfPipelineNodes, literal);
	}

	default ComputeResource numberOfPipelineNodes(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.numberOfPipelineNodes, lit));
		return this;
	}

	default ComputeResource numberOfPipelineNodes(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.numberOfPipelineNodes, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}

	/**
	 * ComputeResourceImpl.validate expects xsd:integer values for timeToLive.
	 */
	default ComputeResource timeToLive(java.math.BigInteger literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.timeToLive, literal);
	}

	default ComputeResource timeToLive(Integer literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.timeToLive, literal);
	}

	default ComputeResource timeToLive(Literal literal) {
		return (ComputeResource) this.setLiteral(AzureAdfKosTerms.timeToLive, literal);
	}

	default ComputeResource timeToLive(Iterable<Literal> literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.timeToLive, lit));
		return this;
	}

	default ComputeResource timeToLive(Supplier<Literal> supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.timeToLive, supplier.get());
		} catch (NullPointerException ex) {
			// If the supplier returns null, silently ignore it
		} catch (Throwable th) {
			// Any other failure of the supplier is ignored as well
		}
		return this;
	}
}
