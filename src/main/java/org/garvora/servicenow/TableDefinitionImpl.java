/*
 * Does for table definitions what FieldDefinitionImpl does for fields. validate checks
 * extendsTable and hasField against their classes, checks four literal properties against XSD
 * datatypes, and limits sysUpdatedOn and tableName to one value each. It throws
 * KosValidationException if any check fails.
 */
package org.garvora.servicenow;

import java.util.ArrayList;
import java.util.List;

import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.ServiceNowKosTerms;

public class TableDefinitionImpl extends KosStatefulResourceGenerator.Impl implements org.garvora.servicenow.TableDefinition {

    public TableDefinitionImpl(org.apache.jena.rdf.model.Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.TableDefinition);
    }



            @Override
            public org.garvora.servicenow.TableDefinition validate() throws KosValidationException {
                boolean valid = true;
            	List<String> errors = new ArrayList<>();


                // With && chaining, a failed check stops all following checks from running, so
                // reordering these lines changes which problems are reported.
                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/extendsTable",
                    "https://open-kos.org/ext/kos-servicenow/TableDefinition",
                    errors
                );

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/hasField",
                    "https://open-kos.org/ext/kos-servicenow/FieldDefinition",
                    errors
                );

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/isDataFabricTable",
                    "http://www.w3.org/2001/XMLSchema#boolean",
                    errors
                );

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/isExtendable",
                    "http://www.w3.org/2001/XMLSchema#boolean",
                    errors
                );

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/sysUpdatedOn",
                    "http://www.w3.org/2001/XMLSchema#dateTime",
                    errors
                );

                // This check runs only if every earlier check passed. A node with two sysUpdatedOn
                // values fails here even when both are dateTime literals.
                valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-servicenow/sysUpdatedOn", 1, errors);

                valid = valid && checkDatatype(
                    "https://open-kos.org/ext/kos-servicenow/tableName",
                    "http://www.w3.org/2001/XMLSchema#string",
                    errors
                );

                // tableName also allows at most one value. Because this is the last check, it runs
                // only when every other property already passed.
                valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-servicenow/tableName", 1, errors);

                // valid is false only if one of the checks returned false. The exception then
                // carries whatever messages those checks left in errors.
                if (!valid) {
                    throw new KosValidationException(errors);
                }

                return this;
            }
    }
