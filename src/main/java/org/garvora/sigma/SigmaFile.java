/*
 * Fluent builder for a file resource that records four kinds of links through the inherited
 * setReference: contained Sigma resources, badges, a file type and permissions. Badge, file type
 * and permission each take a value from the matching SigmaKosTerms enum, a Jena Resource or a
 * String. containsSigmaResource takes any SigmaResource, including other files. Every overload
 * returns this generator so calls chain.
 */
package org.garvora.sigma;

import java.util.function.Supplier;

import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SigmaFile
  extends
    KosStatefulResourceGenerator,
    SigmaResource,
    Resource
{

  /**
   * Since SigmaField and SigmaFile both extend SigmaResource, a file can hold fields and nested
   * files.
   */
  default SigmaFile containsSigmaResource(
    SigmaResource reference
  ) {
    return (SigmaFile) setReference(SigmaKosTerms.containsSigmaResource, reference);
  }

  default SigmaFile containsSigmaResource(
    org.apache.jena.rdf.model.Resource reference
  ) {
    return (SigmaFile) setReference(SigmaKosTerms.containsSigmaResource, reference);
  }

  default SigmaFile containsSigmaResource(String reference) {
    return (SigmaFile) setReference(SigmaKosTerms.containsSigmaResource, reference);
  }

  /**
   * Each element goes to setReference in order; an empty Iterable adds nothing and this is still
   * returned.
   */
  default SigmaFile containsSigmaResource(Iterable references) {
    for (Object ref : references) {
      setReference(SigmaKosTerms.containsSigmaResource, ref);
	}
    return this;
  }

  default SigmaFile containsSigmaResource(
    Supplier supplier
  ) {
    // Only a NullPointerException is swallowed, which leaves the link unrecorded; any other
    // exception from the supplier or setReference propagates. The other supplier overloads below
    // behave the same.
    try {
      setReference(SigmaKosTerms.containsSigmaResource, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }

  /**
   * Takes a badge constant from SigmaKosTerms; the overloads below accept the same value as a Jena
   * Resource or a String.
   */
  default SigmaFile hasBadge(
    SigmaKosTerms.SigmaBadgeEnum reference
  ) {
    return (SigmaFile) setReference(SigmaKosTerms.hasBadge, reference);
  }

  default SigmaFile hasBadge(
    org.apache.jena.rdf.model.Resource reference
  ) {
    return (SigmaFile) setReference(SigmaKosTerms.hasBadge, reference);
  }

  default SigmaFile hasBadge(String reference) {
    return (SigmaFile) setReference(SigmaKosTerms.hasBadge, reference);
  }

  default SigmaFile hasBadge(Iterable references) {
    for (Object ref : references) setReference(SigmaKosTerms.hasBadge, ref);
    return this;
  }

  default SigmaFile hasBadge(
    Supplier supplier
  ) {
    try {
      setReference(SigmaKosTerms.hasBadge, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }

  /**
   * File type has the same five overloads as badge; several values passed through the Iterable
   * form are each recorded in turn.
   */
  default SigmaFile hasFileType(
    SigmaKosTerms.SigmaFileTypeEnum reference
  ) {
    return (SigmaFile) setReference(SigmaKosTerms.hasFileType, reference);
  }

  default SigmaFile hasFileType(
    org.apache.jena.rdf.model.Resource reference
  ) {
    return (SigmaFile) setReference(SigmaKosTerms.hasFileType, reference);
  }

  default SigmaFile hasFileType(String reference) {
    return (SigmaFile) setReference(SigmaKosTerms.hasFileType, reference);
  }

  default SigmaFile hasFileType(Iterable references) {
    for (Object ref : references) {
      setReference(SigmaKosTerms.hasFileType, ref);
	}
    return this;
  }

  default SigmaFile hasFileType(
    Supplier supplier
  ) {
    try {
      setReference(SigmaKosTerms.hasFileType, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }

  default SigmaFile hasPermission(
    SigmaKosTerms.SigmaPermissionTypeEnum reference
  ) {
    return (SigmaFile) setReference(SigmaKosTerms.hasPermission, reference);
  }

  default SigmaFile hasPermission(
    org.apache.jena.rdf.model.Resource reference
  ) {
    return (SigmaFile) setReference(SigmaKosTerms.hasPermission, reference);
  }

  default SigmaFile hasPermission(String reference) {
    return (SigmaFile) setReference(SigmaKosTerms.hasPermission, reference);
  }

  default SigmaFile hasPermission(Iterable references) {
    for (Object ref : references) {
      setReference(SigmaKosTerms.hasPermission, ref);
	}
    return this;
  }

  default SigmaFile hasPermission(
    Supplier supplier
  ) {
    try {
      setReference(SigmaKosTerms.hasPermission, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }


}
