/*
 * Ties the FieldDefinition builder methods to a node in a Jena model and adds validate, which runs
 * datatype and cardinality checks in a fixed order and throws KosValidationException with the
 * collected messages if any check fails. On success it returns the same instance, so it can end a
 * builder chain.
 */
package org.garvora.servicenow;

import java.util.ArrayList;
import java.util.List;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.ServiceNowKosTerms;

public class FieldDefinitionImpl extends KosStatefulResourceGenerator.Impl implements org.garvora.servicenow.FieldDefinition {

    public FieldDefinitionImpl(org.apache.jena.rdf.model.Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.FieldDefinition);
    }



            @Override
            public org.garvora.servicenow.FieldDefinition validate() throws KosValidationException {
                boolean valid = true;
            	List<String> errors = new ArrayList<>();


                // Each check is chained with &&, so once one returns false every later check is
                // skipped. The errors list therefore holds only what the checks up to and
                // including the first failing one added.
                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/belongsToTable",
                    "https://open-kos.org/ext/kos-servicenow/TableDefinition",
                    errors
                );

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/columnLabel",
                    "http://www.w3.org/2001/XMLSchema#string",
                    errors
                );

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/fieldName",
                    "http://www.w3.org/2001/XMLSchema#string",
                    errors
                );

                // fieldName and internalType are the only properties here limited to one value
                // each. Each limit runs right after that property's datatype check, so a wrong
                // datatype stops it from running.
                valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-servicenow/fieldName", 1, errors);

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/internalType",
                    "http://www.w3.org/2001/XMLSchema#string",
                    errors
                );

                valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-servicenow/internalType", 1, errors);

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/mandatory",
                    "http://www.w3.org/2001/XMLSchema#boolean",
                    errors
                );

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/maxLength",
                    "http://www.w3.org/2001/XMLSchema#integer",
                    errors
                );

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/referenceTable",
                    "http://www.w3.org/2001/XMLSchema#string",
                    errors
                );

                // The two reference properties, belongsToTable and referencesField, are checked
                // against a class IRI rather than an XSD datatype.
                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/referencesField",
                    "https://open-kos.org/ext/kos-servicenow/FieldDefinition",
                    errors
                );

                // When every check passes, errors is never read and the method returns this.
                if (!valid) {
                    throw new KosValidationException(errors);
                }

                return this;
            }
    }
