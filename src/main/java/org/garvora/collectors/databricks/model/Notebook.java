/*
 * A workspace notebook, picked by Jackson when object_type is NOTEBOOK. Its language is read by
 * enum constant name, and each constant leads to its ontology term.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.DatabricksNotebookLanguageEnum;

/**
 * A workspace notebook (object_type NOTEBOOK).
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notebook extends AbstractWorkSpaceObject {
  /**
   * Bound by constant name, e.g. "PYTHON".
   */
  private Language language;

  public enum Language {
    PYTHON(DatabricksNotebookLanguageEnum.Python), SQL(DatabricksNotebookLanguageEnum.SQL),
    SCALA(DatabricksNotebookLanguageEnum.Scala), R(DatabricksNotebookLanguageEnum.R);

    private final DatabricksNotebookLanguageEnum term;

    Language(DatabricksNotebookLanguageEnum term) {
      this.term = term;
    }

    /**
     * Returns the ontology term of the constant's vocabulary entry.
     */
    public Resource getResource() {
      return term.getTerm();
    }
  }
}
