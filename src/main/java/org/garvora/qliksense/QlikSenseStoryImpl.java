/*
 * Concrete story generator whose validate checks the datatypes of the three literal terms
 * QlikSenseStory writes. If a check fails, it throws KosValidationException with the collected
 * messages.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseStoryImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseStory {

  /**
   * The two constructors differ only in the target passed to the base class, which also receives
   * the QlikSenseStory class term.
   */
  public QlikSenseStoryImpl(Model name, String iri) {
    super(name, iri, QlikSenseKosTerms.QlikSenseStory);
  }

  public QlikSenseStoryImpl(TripleSink sink, String iri) {
    super(sink, iri, QlikSenseKosTerms.QlikSenseStory);
  }

  @Override
  public QlikSenseStory validate () throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    // The && short-circuits: once a check returns false, the later checks are not called, so
    // errors holds only what the earlier calls added.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isStoryApproved", "http://www.w3.org/2001/XMLSchema#boolean", errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/isStoryPublished", "http://www.w3.org/2001/XMLSchema#boolean", errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-qliksense/storyThumbnail", "http://www.w3.org/2001/XMLSchema#string", errors);
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
