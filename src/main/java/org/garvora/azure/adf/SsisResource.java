/*
 * Fluent builder methods for an SSIS-related resource. Each of seven AzureAdfKosTerms properties
 * gets four overloads, and every overload passes a value to setLiteral under that property and
 * returns the resource so calls can be chained. The typed overload (URI or String) and the Jena
 * Literal overload hand over a single value. The Iterable overload calls setLiteral once per
 * element, and the Supplier overload evaluates the supplier at call time and ignores any
 * exception. SsisResourceImpl.validate later checks seven property IRIs with matching local names,
 * expecting anyURI for blobContainerUri and string for the other six.
 */
package org.garvora.azure.adf;

import java.net.URI;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AzureAdfKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * The default methods below only call setLiteral, which is reached through these supertypes, so
 * this interface holds no state of its own.
 */
public interface SsisResource extends KosStatefulResourceGenerator, AdfLinkedServiceClient, AdfResource, AzureResource,
		Resource {

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#blobContainerUri}.
	 *
	 * @param literal Candidate/value to be added
	 * @return The current resource
	 */
	public default SsisResource blobContainerUri(
			final URI literal) {
		// The setLiteral result is cast back to SsisResource so a chain such as
		// blobContainerUri(uri).edition("x") keeps this interface's methods in reach.
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.blobContainerUri, literal);
	}

	public default SsisResource blobContainerUri(
			final Literal literal) {
		// Takes a ready-made Jena Literal, so the caller controls its datatype; validate later
		// requires anyURI for this property.
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.blobContainerUri, literal);
	}

	public default SsisResource blobContainerUri(
			final Iterable literals) {
		// Calls setLiteral once per element in iteration order, so three URIs mean three calls
		// under the same property. An empty Iterable adds nothing, and a null one throws
		// NullPointerException from forEach. The raw type lets elements of any class through.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.blobContainerUri, lit));
		// Returns this rather than a setLiteral result, since an empty Iterable makes no call that
		// could supply one.
		return this;
	}

	public default SsisResource blobContainerUri(
			final Supplier supplier) {
		// The supplier is invoked only here, so its value is computed at the moment of this call.
		try {
			// If supplier.get() throws, setLiteral is never reached. Any exception from either
			// call, including the NullPointerException from a null supplier, is caught below and
			// ignored.
			this.setLiteral(AzureAdfKosTerms.blobContainerUri, supplier.get());
		} catch (NullPointerException e) {

		} catch (Throwable e) {

		}
		// Returned whether or not a value was set, so a failing supplier does not end the chain.
		return this;
	}

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#catalogAdminUsername}.
	 *
	 * @param literal Candidate/value to be added
	 * @return The current resource
	 */
	public default SsisResource catalogAdminUsername(
			final String literal) {
		// Takes a plain String; validate later requires the XML Schema string datatype for this
		// property.
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.catalogAdminUsername, literal);
	}

	public default SsisResource catalogAdminUsername(
			final Literal literal) {
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.catalogAdminUsername, literal);
	}

	public default SsisResource catalogAdminUsername(
			final Iterable literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.catalogAdminUsername, lit));
		return this;
	}

	public default SsisResource catalogAdminUsername(
			final Supplier supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.catalogAdminUsername, supplier.get());
		} catch (NullPointerException e) {

		} catch (Throwable e) {

		}
		return this;
	}

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#catalogPricingTier}.
	 *
	 * @param literal Candidate/value to be added
	 * @return The current resource
	 */
	public default SsisResource catalogPricingTier(
			final String literal) {
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.catalogPricingTier, literal);
	}

	public default SsisResource catalogPricingTier(
			final Literal literal) {
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.catalogPricingTier, literal);
	}

	public default SsisResource catalogPricingTier(
			final Iterable literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.catalogPricingTier, lit));
		return this;
	}

	public default SsisResource catalogPricingTier(
			final Supplier supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.catalogPricingTier, supplier.get());
		} catch (NullPointerException e) {

		} catch (Throwable e) {

		}
		return this;
	}

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#catalogServerEndpoint}.
	 *
	 * @param literal Candidate/value to be added
	 * @return The current resource
	 */
	public default SsisResource catalogServerEndpoint(
			final String literal) {
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.catalogServerEndpoint, literal);
	}

	public default SsisResource catalogServerEndpoint(
			final Literal literal) {
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.catalogServerEndpoint, literal);
	}

	public default SsisResource catalogServerEndpoint(
			final Iterable literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.catalogServerEndpoint, lit));
		return this;
	}

	public default SsisResource catalogServerEndpoint(
			final Supplier supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.catalogServerEndpoint, supplier.get());
		} catch (NullPointerException e) {

		} catch (Throwable e) {

		}
		return this;
	}

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#dualStandbyPairName}.
	 *
	 * @param literal Candidate/value to be added
	 * @return The current resource
	 */
	public default SsisResource dualStandbyPairName(
			final String literal) {
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.dualStandbyPairName, literal);
	}

	public default SsisResource dualStandbyPairName(
			final Literal literal) {
		return (SsisResource) this.setLiteral(
				AzureAdfKosTerms.dualStandbyPairName, literal);
	}

	public default SsisResource dualStandbyPairName(
			final Iterable literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.dualStandbyPairName, lit));
		return this;
	}

	public default SsisResource dualStandbyPairName(
			final Supplier supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.dualStandbyPairName, supplier.get());
		} catch (NullPointerException e) {

		} catch (Throwable e) {

		}
		return this;
	}

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#edition}.
	 *
	 * @param literal Candidate/value to be added
	 * @return The current resource
	 */
	public default SsisResource edition(
			final String literal) {
		return (SsisResource) this.setLiteral(AzureAdfKosTerms.edition,
				literal);
	}

	public default SsisResource edition(
			final Literal literal) {
		return (SsisResource) this.setLiteral(AzureAdfKosTerms.edition,
				literal);
	}

	public default SsisResource edition(
			final Iterable literals) {
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.edition, lit));
		return this;
	}

	public default SsisResource edition(
			final Supplier supplier) {
		try {
			this.setLiteral(AzureAdfKosTerms.edition, supplier.get());
		} catch (NullPointerException e) {

		} catch (Throwable e) {

		}
		return this;
	}

	/**
	 * Adds a candidate/value for {@link AzureAdfKosTerms#licenseType}.
	 *
	 * @param literal Candidate/value to be added
	 * @return The current resource
	 */
	public default SsisResource licenseType(
			final String literal) {
		return (SsisResource) this.setLiteral(AzureAdfKosTerms.licenseType,
				literal);
	}

	public default SsisResource licenseType(
			final Literal literal) {
		return (SsisResource) this.setLiteral(AzureAdfKosTerms.licenseType,
				literal);
	}

	public default SsisResource licenseType(
			final Iterable literals) {
		// Duplicate elements cause repeated setLiteral calls; whether repeats are kept is left to
		// setLiteral.
		literals.forEach(lit -> this.setLiteral(AzureAdfKosTerms.licenseType, lit));
		return this;
	}

	public default SsisResource licenseType(
			final Supplier supplier) {
		try {
			// Because the handler catches Throwable, even an Error thrown by the supplier is
			// swallowed here.
			this.setLiteral(AzureAdfKosTerms.licenseType, supplier.get());
		} catch (NullPointerException e) {

		} catch (Throwable e) {

		}
		return this;
	}

}
