package org.garvora.kos;

import java.net.URI;
import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * The base of every generated resource: fluent setters for the properties that every resource can carry.
 */
public interface Resource extends KosStatefulResourceGenerator {
  default Resource createdBy(final Agent reference) {
    return (Resource) setReference(KosTerms.createdBy, reference);
  }

  default Resource createdBy(final org.apache.jena.rdf.model.Resource reference) {
    return (Resource) setReference(KosTerms.createdBy, reference);
  }

  default Resource createdBy(final String reference) {
    return (Resource) setReference(KosTerms.createdBy, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Resource createdBy(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.createdBy, ref));
    return this;
  }

  default Resource createdBy(final Supplier supplier) {
    try {
      setReference(KosTerms.createdBy, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default Resource created(final XSDDateTime literal) {
    return (Resource) setLiteral(KosTerms.created, literal);
  }

  default Resource created(final Literal literal) {
    return (Resource) setLiteral(KosTerms.created, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Resource created(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.created, lit));
    return this;
  }

  default Resource created(final Supplier supplier) {
    try {
      setLiteral(KosTerms.created, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Resource description(final String literal) {
    return (Resource) setLiteral(KosTerms.description, literal);
  }

  default Resource description(final Literal literal) {
    return (Resource) setLiteral(KosTerms.description, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Resource description(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.description, lit));
    return this;
  }

  default Resource description(final Supplier supplier) {
    try {
      setLiteral(KosTerms.description, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Resource externalUrl(final URI literal) {
    return (Resource) setLiteral(KosTerms.externalUrl, literal);
  }

  default Resource externalUrl(final Literal literal) {
    return (Resource) setLiteral(KosTerms.externalUrl, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Resource externalUrl(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.externalUrl, lit));
    return this;
  }

  default Resource externalUrl(final Supplier supplier) {
    try {
      setLiteral(KosTerms.externalUrl, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Resource hasKeyValuePair(final KeyValuePair reference) {
    return (Resource) setReference(KosTerms.hasKeyValuePair, reference);
  }

  default Resource hasKeyValuePair(final org.apache.jena.rdf.model.Resource reference) {
    return (Resource) setReference(KosTerms.hasKeyValuePair, reference);
  }

  default Resource hasKeyValuePair(final String reference) {
    return (Resource) setReference(KosTerms.hasKeyValuePair, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Resource hasKeyValuePair(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasKeyValuePair, ref));
    return this;
  }

  default Resource hasKeyValuePair(final Supplier supplier) {
    try {
      setReference(KosTerms.hasKeyValuePair, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default Resource hasOwner(final Agent reference) {
    return (Resource) setReference(KosTerms.hasOwner, reference);
  }

  default Resource hasOwner(final org.apache.jena.rdf.model.Resource reference) {
    return (Resource) setReference(KosTerms.hasOwner, reference);
  }

  default Resource hasOwner(final String reference) {
    return (Resource) setReference(KosTerms.hasOwner, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Resource hasOwner(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasOwner, ref));
    return this;
  }

  default Resource hasOwner(final Supplier supplier) {
    try {
      setReference(KosTerms.hasOwner, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default Resource hasTag(final Tag reference) {
    return (Resource) setReference(KosTerms.hasTag, reference);
  }

  default Resource hasTag(final org.apache.jena.rdf.model.Resource reference) {
    return (Resource) setReference(KosTerms.hasTag, reference);
  }

  default Resource hasTag(final String reference) {
    return (Resource) setReference(KosTerms.hasTag, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Resource hasTag(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasTag, ref));
    return this;
  }

  default Resource hasTag(final Supplier supplier) {
    try {
      setReference(KosTerms.hasTag, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default Resource lastModified(final XSDDateTime literal) {
    return (Resource) setLiteral(KosTerms.lastModified, literal);
  }

  default Resource lastModified(final Literal literal) {
    return (Resource) setLiteral(KosTerms.lastModified, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Resource lastModified(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.lastModified, lit));
    return this;
  }

  default Resource lastModified(final Supplier supplier) {
    try {
      setLiteral(KosTerms.lastModified, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Resource lastModifiedBy(final Agent reference) {
    return (Resource) setReference(KosTerms.lastModifiedBy, reference);
  }

  default Resource lastModifiedBy(final org.apache.jena.rdf.model.Resource reference) {
    return (Resource) setReference(KosTerms.lastModifiedBy, reference);
  }

  default Resource lastModifiedBy(final String reference) {
    return (Resource) setReference(KosTerms.lastModifiedBy, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Resource lastModifiedBy(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.lastModifiedBy, ref));
    return this;
  }

  default Resource lastModifiedBy(final Supplier supplier) {
    try {
      setReference(KosTerms.lastModifiedBy, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default Resource localId(final String literal) {
    return (Resource) setLiteral(KosTerms.localId, literal);
  }

  default Resource localId(final Literal literal) {
    return (Resource) setLiteral(KosTerms.localId, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Resource localId(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.localId, lit));
    return this;
  }

  default Resource localId(final Supplier supplier) {
    try {
      setLiteral(KosTerms.localId, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Resource title(final String literal) {
    return (Resource) setLiteral(KosTerms.title, literal);
  }

  default Resource title(final Literal literal) {
    return (Resource) setLiteral(KosTerms.title, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Resource title(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.title, lit));
    return this;
  }

  default Resource title(final Supplier supplier) {
    try {
      setLiteral(KosTerms.title, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }
}
