package org.garvora.azure.adf;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Java interface for the Resource "RepositoryConfiguration".
<p>Instances of this class hold abstract representations of resources, including an generated IRI, a type, and a functional state.
 * 
 */
public interface AdfRepositoryConfiguration extends 
				KosStatefulResourceGenerator,

				AdfResource,
				AzureResource,
				Resource

 {

	// accountName
	
	/**
	 * Set the value of the "accountName" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration accountName(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.accountName, literal); } 
	/**
	 * Set the value of the "accountName" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration accountName(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.accountName, literal); } 
	/**
	 * Add one or more values of the "accountName" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration accountName(Iterable literals) {
		// Each element goes through its own setLiteral call. An empty iterable changes nothing,
		// and a null one throws NullPointerException from forEach.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.accountName, lit));
		return this;
	}
	/**
	 * Set the value of the "accountName" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration accountName(Supplier supplier) {

		// Any Throwable from supplier.get() or setLiteral is swallowed, so a failing or null
		// supplier leaves accountName as it was and still returns this.
		try {
			this.setLiteral(AzureAdfKosTerms.accountName, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// clientId
	
	/**
	 * Set the value of the "clientId" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration clientId(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.clientId, literal); } 
	/**
	 * Set the value of the "clientId" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration clientId(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.clientId, literal); } 
	/**
	 * Add one or more values of the "clientId" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration clientId(Iterable literals) {
		// Elements arrive as raw Objects and are not type-checked here; validate later checks
		// clientId against xsd:string.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.clientId, lit));
		return this;
	}
	/**
	 * Set the value of the "clientId" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration clientId(Supplier supplier) {

		// A null supplier, a throwing supplier and a failed set all end silently here; the caller
		// gets no sign that nothing was set.
		try {
			this.setLiteral(AzureAdfKosTerms.clientId, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// collaborationBranch
	
	/**
	 * Set the value of the "collaborationBranch" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration collaborationBranch(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.collaborationBranch, literal); } 
	/**
	 * Set the value of the "collaborationBranch" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration collaborationBranch(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.collaborationBranch, literal); } 
	/**
	 * Add one or more values of the "collaborationBranch" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration collaborationBranch(Iterable literals) {
		// Calls setLiteral once per element in iteration order. A null iterable throws before any
		// element is set.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.collaborationBranch, lit));
		return this;
	}
	/**
	 * Set the value of the "collaborationBranch" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration collaborationBranch(Supplier supplier) {

		// Errors as well as exceptions are caught, since the last clause takes Throwable.
		try {
			this.setLiteral(AzureAdfKosTerms.collaborationBranch, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// disablePublish
	
	/**
	 * Set the value of the "disablePublish" property
	 * on the owning resource
	 * from a Boolean.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration disablePublish(Boolean literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.disablePublish, literal); } 
	/**
	 * Set the value of the "disablePublish" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration disablePublish(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.disablePublish, literal); } 
	/**
	 * Add one or more values of the "disablePublish" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration disablePublish(Iterable literals) {
		// Elements may be of any type, but validate checks disablePublish against xsd:boolean, not
		// xsd:string like the other properties here.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.disablePublish, lit));
		return this;
	}
	/**
	 * Set the value of the "disablePublish" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration disablePublish(Supplier supplier) {

		// The supplier's result is passed untyped; a failure in get or set is swallowed and this
		// is returned unchanged.
		try {
			this.setLiteral(AzureAdfKosTerms.disablePublish, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// hostName
	
	/**
	 * Set the value of the "hostName" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration hostName(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.hostName, literal); } 
	/**
	 * Set the value of the "hostName" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration hostName(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.hostName, literal); } 
	/**
	 * Add one or more values of the "hostName" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration hostName(Iterable literals) {
		// An empty iterable sets nothing; a null iterable throws NullPointerException from
		// forEach.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.hostName, lit));
		return this;
	}
	/**
	 * Set the value of the "hostName" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration hostName(Supplier supplier) {

		// Every exception from the supplier is swallowed, unlike the reference setters in
		// AdfResource, which catch only NullPointerException.
		try {
			this.setLiteral(AzureAdfKosTerms.hostName, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// lastCommitId
	
	/**
	 * Set the value of the "lastCommitId" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration lastCommitId(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.lastCommitId, literal); } 
	/**
	 * Set the value of the "lastCommitId" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration lastCommitId(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.lastCommitId, literal); } 
	/**
	 * Add one or more values of the "lastCommitId" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration lastCommitId(Iterable literals) {
		// One setLiteral call per element. Whether later elements add to or replace earlier ones
		// rests with setLiteral.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.lastCommitId, lit));
		return this;
	}
	/**
	 * Set the value of the "lastCommitId" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration lastCommitId(Supplier supplier) {

		// A null supplier throws NullPointerException on get, which is caught here, making the
		// call a no-op.
		try {
			this.setLiteral(AzureAdfKosTerms.lastCommitId, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// projectName
	
	/**
	 * Set the value of the "projectName" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration projectName(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.projectName, literal); } 
	/**
	 * Set the value of the "projectName" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration projectName(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.projectName, literal); } 
	/**
	 * Add one or more values of the "projectName" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration projectName(Iterable literals) {
		// Elements are handed to setLiteral one by one in iteration order. An empty iterable
		// leaves projectName untouched.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.projectName, lit));
		return this;
	}
	/**
	 * Set the value of the "projectName" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration projectName(Supplier supplier) {

		// Whatever the supplier throws, including Errors, is swallowed; projectName keeps its
		// previous state.
		try {
			this.setLiteral(AzureAdfKosTerms.projectName, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// repositoryName
	
	/**
	 * Set the value of the "repositoryName" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration repositoryName(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.repositoryName, literal); } 
	/**
	 * Set the value of the "repositoryName" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration repositoryName(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.repositoryName, literal); } 
	/**
	 * Add one or more values of the "repositoryName" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration repositoryName(Iterable literals) {
		// Each element is passed to setLiteral as is; a null iterable throws NullPointerException
		// before anything is set.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.repositoryName, lit));
		return this;
	}
	/**
	 * Set the value of the "repositoryName" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration repositoryName(Supplier supplier) {

		// Failures in the supplier or in setLiteral do not reach the caller; this is always
		// returned.
		try {
			this.setLiteral(AzureAdfKosTerms.repositoryName, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// rootFolder
	
	/**
	 * Set the value of the "rootFolder" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration rootFolder(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.rootFolder, literal); } 
	/**
	 * Set the value of the "rootFolder" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration rootFolder(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.rootFolder, literal); } 
	/**
	 * Add one or more values of the "rootFolder" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration rootFolder(Iterable literals) {
		// One setLiteral call per element; elements are not checked here, but validate checks
		// rootFolder against xsd:string.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.rootFolder, lit));
		return this;
	}
	/**
	 * Set the value of the "rootFolder" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration rootFolder(Supplier supplier) {

		// A null or failing supplier is ignored, because both catch clauses swallow everything.
		try {
			this.setLiteral(AzureAdfKosTerms.rootFolder, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}
	// tenantId
	
	/**
	 * Set the value of the "tenantId" property
	 * on the owning resource
	 * from a String.
	 * @param literal the literal value
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration tenantId(String literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.tenantId, literal); } 
	/**
	 * Set the value of the "tenantId" property
	 * on the owning resource
	 * from a Literal.
	 * @param literal the literal value
	 * @return this instance.
	 */	default AdfRepositoryConfiguration tenantId(Literal literal) { return (AdfRepositoryConfiguration) this.setLiteral(AzureAdfKosTerms.tenantId, literal); } 
	/**
	 * Add one or more values of the "tenantId" property
	 * from an iterable + from the literal value contained in each element of which
	 * is added to the owning resource.
	 * @param literals values.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration tenantId(Iterable literals) {
		// Iterates in the iterable's order, one setLiteral call each. A null iterable throws
		// NullPointerException.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.tenantId, lit));
		return this;
	}
	/**
	 * Set the value of the "tenantId" property
	 * on the owning resource
	 * by calling the {@link java.util.function.Supplier}.
	 * @param supplier the supplier.
	 * @return this instance.
	 */
	default AdfRepositoryConfiguration tenantId(Supplier supplier) {

		// Any Throwable is swallowed, so tenantId stays unset or unchanged when the supplier
		// fails.
		try {
			this.setLiteral(AzureAdfKosTerms.tenantId, supplier.get());
		} catch (NullPointerException ex) {
			// ignore 
		} catch (Throwable t) {
			// ignore 
		}

		return this;
	}

}
