/*
 * Fluent builder methods that record an Azure storage account's literal properties (creation date,
 * hnsEnabled flag, region name, resource group name) and its references (account status,
 * provisioning state, account kind, containers). Each method passes the matching term from
 * AzureAdlsKosTerms to the inherited setLiteral or setReference. Every property has the same
 * family of overloads: a typed value, a Jena Literal or Resource, a String for references, an
 * Iterable for several values, and a Supplier for a value computed at call time. Every method
 * returns an AzureStorageAccount, so calls can be chained.
 */
package org.garvora.azure.adls;

import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.AzureAdlsKosTerms;
import org.garvora.azure.AzureResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * Mixes the stateful generator with the data, ADLS, generic and Azure resource roles. The default
 * methods below call setLiteral and setReference unqualified, so they depend on these supertypes
 * to provide them.
 */
public interface AzureStorageAccount extends KosStatefulResourceGenerator, DataResource, AdlsResource, Resource, AzureResource {

    /**
     * The result of setLiteral is cast back to AzureStorageAccount, so this overload only succeeds
     * if the setter returns an object of that type.
     */
    default AzureStorageAccount creationDate(XSDDateTime literal) {
        return (AzureStorageAccount) setLiteral(AzureAdlsKosTerms.creationDate, literal);
    }

    default AzureStorageAccount creationDate(Literal literal) {
        return (AzureStorageAccount) setLiteral(AzureAdlsKosTerms.creationDate, literal);
    }

    /**
     * Calls setLiteral once for each element, in iteration order, and ignores each result before
     * returning the receiver itself. An empty Iterable adds nothing and still returns this.
     */
    default AzureStorageAccount creationDate(Iterable literals) {
        literals.forEach(lit -> setLiteral(AzureAdlsKosTerms.creationDate, lit));
        return this;
    }

    /**
     * The supplier is evaluated only now. Any exception or error thrown by get() or by setLiteral
     * is caught and dropped. If get() throws, setLiteral is never called, and in every case the
     * method returns this.
     */
    default AzureStorageAccount creationDate(Supplier supplier) {
        try {
            setLiteral(AzureAdlsKosTerms.creationDate, supplier.get());
        } catch (NullPointerException e) {
        } catch (Throwable e) {
        }
        return this;
    }

    default AzureStorageAccount hnsEnabled(Boolean literal) {
        return (AzureStorageAccount) setLiteral(AzureAdlsKosTerms.hnsEnabled, literal);
    }

    default AzureStorageAccount hnsEnabled(Literal literal) {
        return (AzureStorageAccount) setLiteral(AzureAdlsKosTerms.hnsEnabled, literal);
    }

    default AzureStorageAccount hnsEnabled(Iterable literals) {
        literals.forEach(lit -> setLiteral(AzureAdlsKosTerms.hnsEnabled, lit));
        return this;
    }

    /**
     * Catches every Throwable, the same way creationDate(Supplier) does.
     */
    default AzureStorageAccount hnsEnabled(Supplier supplier) {
        try {
            setLiteral(AzureAdlsKosTerms.hnsEnabled, supplier.get());
        } catch (NullPointerException e) {
        } catch (Throwable e) {
        }
        return this;
    }

    /**
     * When a lambda is passed, the call resolves to the Supplier overload rather than this String
     * one.
     */
    default AzureStorageAccount regionName(String literal) {
        return (AzureStorageAccount) setLiteral(AzureAdlsKosTerms.regionName, literal);
    }

    default AzureStorageAccount regionName(Literal literal) {
        return (AzureStorageAccount) setLiteral(AzureAdlsKosTerms.regionName, literal);
    }

    default AzureStorageAccount regionName(Iterable literals) {
        literals.forEach(lit -> setLiteral(AzureAdlsKosTerms.regionName, lit));
        return this;
    }

    /**
     * Catches every Throwable, as the other literal Supplier overloads do.
     */
    default AzureStorageAccount regionName(Supplier supplier) {
        try {
            setLiteral(AzureAdlsKosTerms.regionName, supplier.get());
        } catch (NullPointerException e) {
        } catch (Throwable e) {
        }
        return this;
    }

    default AzureStorageAccount resourceGroupName(String literal) {
        return (AzureStorageAccount) setLiteral(AzureAdlsKosTerms.resourceGroupName, literal);
    }

    default AzureStorageAccount resourceGroupName(Literal literal) {
        return (AzureStorageAccount) setLiteral(AzureAdlsKosTerms.resourceGroupName, literal);
    }

    default AzureStorageAccount resourceGroupName(Iterable literals) {
        literals.forEach(lit -> setLiteral(AzureAdlsKosTerms.resourceGroupName, lit));
        return this;
    }

    default AzureStorageAccount resourceGroupName(Supplier supplier) {
        try {
            setLiteral(AzureAdlsKosTerms.resourceGroupName, supplier.get());
        } catch (NullPointerException e) {
        } catch (Throwable e) {
        }
        return this;
    }

    /**
     * An enum constant is handed directly to setReference, so what gets stored for it is decided
     * there.
     */
    default AzureStorageAccount hasAccountStatus(AzureAdlsKosTerms.AccountStatusEnum reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasAccountStatus, reference);
    }

    default AzureStorageAccount hasAccountStatus(org.apache.jena.rdf.model.Resource reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasAccountStatus, reference);
    }

    /**
     * The String is passed to setReference unchanged, with no checking or encoding here.
     */
    default AzureStorageAccount hasAccountStatus(String reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasAccountStatus, reference);
    }

    /**
     * The Iterable is raw, so each element reaches setReference whatever its type, and the
     * per-element results are ignored.
     */
    default AzureStorageAccount hasAccountStatus(Iterable references) {
        references.forEach(ref -> setReference(AzureAdlsKosTerms.hasAccountStatus, ref));
        return this;
    }

    /**
     * Unlike the literal Supplier overloads, this one catches only NullPointerException. Any other
     * exception from get() or setReference propagates to the caller.
     */
    default AzureStorageAccount hasAccountStatus(Supplier supplier) {
        try {
            setReference(AzureAdlsKosTerms.hasAccountStatus, supplier.get());
        } catch (NullPointerException e) {
        }
        return this;
    }

    default AzureStorageAccount hasProvisioningState(AzureAdlsKosTerms.ProvisioningStateEnum reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasProvisioningState, reference);
    }

    default AzureStorageAccount hasProvisioningState(org.apache.jena.rdf.model.Resource reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasProvisioningState, reference);
    }

    default AzureStorageAccount hasProvisioningState(String reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasProvisioningState, reference);
    }

    default AzureStorageAccount hasProvisioningState(Iterable references) {
        references.forEach(ref -> setReference(AzureAdlsKosTerms.hasProvisioningState, ref));
        return this;
    }

    /**
     * Swallows only NullPointerException, as hasAccountStatus(Supplier) does.
     */
    default AzureStorageAccount hasProvisioningState(Supplier supplier) {
        try {
            setReference(AzureAdlsKosTerms.hasProvisioningState, supplier.get());
        } catch (NullPointerException e) {
        }
        return this;
    }

    default AzureStorageAccount hasStorageAccountKind(AzureAdlsKosTerms.AccountKindEnum reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasStorageAccountKind, reference);
    }

    default AzureStorageAccount hasStorageAccountKind(org.apache.jena.rdf.model.Resource reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasStorageAccountKind, reference);
    }

    default AzureStorageAccount hasStorageAccountKind(String reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.hasStorageAccountKind, reference);
    }

    default AzureStorageAccount hasStorageAccountKind(Iterable references) {
        references.forEach(ref -> setReference(AzureAdlsKosTerms.hasStorageAccountKind, ref));
        return this;
    }

    /**
     * Swallows only NullPointerException; other failures reach the caller.
     */
    default AzureStorageAccount hasStorageAccountKind(Supplier supplier) {
        try {
            setReference(AzureAdlsKosTerms.hasStorageAccountKind, supplier.get());
        } catch (NullPointerException e) {
        }
        return this;
    }

    /**
     * Takes an AzureContainer to link this account to a container. Use the Iterable overload to
     * pass several containers in one call.
     */
    default AzureStorageAccount organizesStoredObjectsInto(AzureContainer reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.organizesStoredObjectsInto, reference);
    }

    default AzureStorageAccount organizesStoredObjectsInto(org.apache.jena.rdf.model.Resource reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.organizesStoredObjectsInto, reference);
    }

    default AzureStorageAccount organizesStoredObjectsInto(String reference) {
        return (AzureStorageAccount) setReference(AzureAdlsKosTerms.organizesStoredObjectsInto, reference);
    }

    default AzureStorageAccount organizesStoredObjectsInto(Iterable references) {
        references.forEach(ref -> setReference(AzureAdlsKosTerms.organizesStoredObjectsInto, ref));
        return this;
    }

    /**
     * Only a NullPointerException is absorbed here, so other failures from the supplier surface.
     */
    default AzureStorageAccount organizesStoredObjectsInto(Supplier supplier) {
        try {
            setReference(AzureAdlsKosTerms.organizesStoredObjectsInto, supplier.get());
        } catch (NullPointerException e) {
        }
        return this;
    }

}
