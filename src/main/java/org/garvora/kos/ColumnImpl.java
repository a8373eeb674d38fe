/*
 * Concrete column resource carrying profiling statistics. The constructors give the base generator
 * a Jena Model or TripleSink, the IRI and the Column class term. validate checks the datatype of
 * each statistic and, for most of them, that at most one value is present. The checks run in a
 * fixed order joined by &&, so the first failure ends validation and the KosValidationException
 * reports only what had been collected by then.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ColumnImpl extends KosStatefulResourceGenerator.Impl implements Column {
  
  public ColumnImpl(Model model, String iri) {
    super(model, iri, KosTerms.Column);
  }
  
  public ColumnImpl(TripleSink sink, String iri) {
    super(sink, iri, KosTerms.Column);
  }
  
  
  /**
   * Example: if columnAverageLength holds two values, its datatype check may pass but
   * checkMaxCardinality returns false. valid then becomes false, and later properties such as
   * columnCardinality are not checked at all. Adding a property means adding its checks to this
   * chain, and where it sits decides which earlier failures can hide it.
   */
  @Override
  public Column validate() throws KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
  
    // Averages, decimal extremes and the standard deviation are typed xsd:decimal; counts,
    // lengths, sizes and positions below are typed xsd:integer.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnAverageLength", "http://www.w3.org/2001/XMLSchema#decimal", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnAverageLength", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnAverageValue", "http://www.w3.org/2001/XMLSchema#decimal", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnAverageValue", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnCardinality", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnCardinality", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnDecimalDigits", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnDecimalDigits", 1, errors);
    
    // The default value is checked against rdfs:Literal rather than an XSD type and has no
    // cardinality limit.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnDefaultValue", "http://www.w3.org/2000/01/rdf-schema#Literal", errors);
  
    // columnIndex must be a single xsd:integer; nothing here compares it with other columns or
    // requires it to be nonnegative.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnIndex", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnIndex", 1, errors);
    
    // Nullability is checked as xsd:boolean but, unlike most column statistics, may appear more
    // than once.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnIsNullable", "http://www.w3.org/2001/XMLSchema#boolean", errors);
  
    // Minimum and maximum values come in separate decimal, integer and string properties, each
    // typed accordingly and limited to one value.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnMaximumDecimalValue", "http://www.w3.org/2001/XMLSchema#decimal", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnMaximumDecimalValue", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnMaximumIntegerValue", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnMaximumIntegerValue", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnMaximumLength", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnMaximumLength", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnMaximumStringValue", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnMaximumStringValue", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnMinimumDecimalValue", "http://www.w3.org/2001/XMLSchema#decimal", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnMinimumDecimalValue", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnMinimumIntegerValue", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnMinimumIntegerValue", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnMinimumLength", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnMinimumLength", 1, errors);
    
    // Only datatype and count are checked for the extremes, so a minimum greater than its maximum
    // still validates.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnMinimumStringValue", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnMinimumStringValue", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnNonnullValueCount", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnNonnullValueCount", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnPrecision", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnPrecision", 1, errors);
    
    // Sample values have no cardinality check, so any number of samples of each kind pass.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnSampleDecimalValue", "http://www.w3.org/2001/XMLSchema#decimal", errors);
  
    // Integer samples are checked as xsd:int, the bounded 32-bit XSD type, whereas every other
    // integer statistic here uses the unbounded xsd:integer.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnSampleIntegerValue", "http://www.w3.org/2001/XMLSchema#int", errors);
  
    valid = valid && checkDatatype("https://open-kos.org/schema/columnSampleStringValue", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    // Histogram, minhash signature and tally are each a single serialized xsd:string literal;
    // their inner format is not checked here.
    valid = valid && checkDatatype("https://open-kos.org/schema/columnSerializedHistogram", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnSerializedHistogram", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnSerializedMinhashSignature", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnSerializedMinhashSignature", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnSerializedTally", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnSerializedTally", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnSize", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnSize", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnStandardDeviation", "http://www.w3.org/2001/XMLSchema#decimal", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnStandardDeviation", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/columnTypeName", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/columnTypeName", 1, errors);
    
    // Estimated and sample-based counts sit beside the exact columnCardinality and
    // columnNonnullValueCount, and each must be a single xsd:integer.
    valid = valid && checkDatatype("https://open-kos.org/schema/estimatedColumnCardinality", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/estimatedColumnCardinality", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/estimatedColumnNonnullValueCount", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/estimatedColumnNonnullValueCount", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/sampleCardinality", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/sampleCardinality", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/sampleNonnullValueCount", "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/sampleNonnullValueCount", 1, errors);
  
    // This is reached only when a check returned false; otherwise the resource itself is returned
    // so that calls can chain.
    if (!valid) throw new KosValidationException(errors);
    
    return this;
  }
}
