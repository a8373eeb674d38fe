/*
 * Lets a story generator record approval and publication flags, a thumbnail and narration slides.
 * Literal terms go through setLiteral and slide links through setReference. Each term has typed,
 * Jena, Iterable and Supplier overloads, and every overload returns the story so calls can chain.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.Resource;

public interface QlikSenseStory extends KosStatefulResourceGenerator, AnalyticalResource, Resource {
  /**
   * The Boolean and Literal overloads cast setLiteral's result back to QlikSenseStory so the chain
   * keeps the story type.
   */
  default QlikSenseStory isStoryApproved (Boolean literal) {
    return (QlikSenseStory)setLiteral(QlikSenseKosTerms.isStoryApproved, literal);
  }

  default QlikSenseStory isStoryApproved (Literal literal) {
    return (QlikSenseStory)setLiteral(QlikSenseKosTerms.isStoryApproved, literal);
  }

  /**
   * Each element is passed to setLiteral under the same term, and an empty iterable writes
   * nothing.
   */
  default QlikSenseStory isStoryApproved (Iterable literals) {
    literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isStoryApproved, lit));
    return this;
  }

  /**
   * Any Throwable from the supplier or from setLiteral, Errors included, is swallowed and the
   * story is returned, so a failing supplier silently skips the value.
   */
  default QlikSenseStory isStoryApproved (Supplier supplier) {
    try {
      setLiteral(QlikSenseKosTerms.isStoryApproved, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
  default QlikSenseStory isStoryPublished (Boolean literal) {
    return (QlikSenseStory)setLiteral(QlikSenseKosTerms.isStoryPublished, literal);
  }

  default QlikSenseStory isStoryPublished (Literal literal) {
    return (QlikSenseStory)setLiteral(QlikSenseKosTerms.isStoryPublished, literal);
  }

  default QlikSenseStory isStoryPublished (Iterable literals) {
    literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isStoryPublished, lit));
    return this;
  }

  default QlikSenseStory isStoryPublished (Supplier supplier) {
    try {
      setLiteral(QlikSenseKosTerms.isStoryPublished, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
  /**
   * The typed overload takes a String, matching the xsd:string check in
   * QlikSenseStoryImpl.validate.
   */
  default QlikSenseStory storyThumbnail (String literal) {
    return (QlikSenseStory)setLiteral(QlikSenseKosTerms.storyThumbnail, literal);
  }

  default QlikSenseStory storyThumbnail (Literal literal) {
    return (QlikSenseStory)setLiteral(QlikSenseKosTerms.storyThumbnail, literal);
  }

  default QlikSenseStory storyThumbnail (Iterable literals) {
    literals.forEach(lit -> setLiteral(QlikSenseKosTerms.storyThumbnail, lit));
    return this;
  }

  default QlikSenseStory storyThumbnail (Supplier supplier) {
    try {
      setLiteral(QlikSenseKosTerms.storyThumbnail, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
  /**
   * Links the story to a slide as its narration through the hasNarration term.
   */
  default QlikSenseStory hasNarration (QlikSenseSlide reference) {
    return (QlikSenseStory)setReference(QlikSenseKosTerms.hasNarration, reference);
  }

  default QlikSenseStory hasNarration (org.apache.jena.rdf.model.Resource reference) {
    return (QlikSenseStory)setReference(QlikSenseKosTerms.hasNarration, reference);
  }

  default QlikSenseStory hasNarration (String reference) {
    return (QlikSenseStory)setReference(QlikSenseKosTerms.hasNarration, reference);
  }

  default QlikSenseStory hasNarration (Iterable references) {
    references.forEach(ref -> setReference(QlikSenseKosTerms.hasNarration, ref));
    return this;
  }

  /**
   * Unlike the literal Supplier overloads above, this catches only NullPointerException. Any other
   * exception from the supplier or from setReference reaches the caller.
   */
  default QlikSenseStory hasNarration (Supplier supplier) {
    try {setReference(QlikSenseKosTerms.hasNarration, supplier.get());} catch (NullPointerException e) {}
    return this;
  }
}
