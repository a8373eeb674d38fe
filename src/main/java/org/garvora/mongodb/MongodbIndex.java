package org.garvora.mongodb;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 
 A MongoDB index.
   
 */
public interface MongodbIndex extends 
	
	KosStatefulResourceGenerator,
	
	Indexable,
	
	DataResource,
	
	Resource {
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literal default language 
	 
	 * 
	 
	 */	 
	default MongodbIndex defaultLanguage(String literal) {
		   // Unlike the other index properties, defaultLanguage names no XSD datatype here, and
		   // the String goes straight to setLiteral.
		   return (MongodbIndex) setLiteral(MongoDbKosTerms.defaultLanguage, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literal default language 
	 
	 * 
	 
	 */	 
	default MongodbIndex defaultLanguage(Literal literal) {
		   // A prebuilt Literal is passed through as it is, with no datatype imposed by this
		   // interface.
		   return (MongodbIndex) setLiteral(MongoDbKosTerms.defaultLanguage, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literals Iterable of default language objects 
	 
	 * 
	 
	 */	 
	default MongodbIndex defaultLanguage(Iterable literals) {
		// Each element is written as a separate value through setLiteral, bypassing the typed
		// overloads. An empty Iterable writes nothing; a null one throws NullPointerException.
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.defaultLanguage, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param supplier Supplier of default language objects 
	 
	 * 
	 
	 */	 
	default MongodbIndex defaultLanguage(Supplier supplier) {
		// Every failure is swallowed, Errors included, and this is returned. A failed write
		// appears only as a missing value.
		try {
			   setLiteral(MongoDbKosTerms.defaultLanguage, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbIndex indexSize(BigInteger literal) {
		   // BigInteger and Integer both target the xsd:integer indexSize property. BigInteger
		   // carries sizes beyond int range.
		   return (MongodbIndex) setLiteral(MongoDbKosTerms.indexSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbIndex indexSize(Integer literal) {
		   return (MongodbIndex) setLiteral(MongoDbKosTerms.indexSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbIndex indexSize(Literal literal) {
		   return (MongodbIndex) setLiteral(MongoDbKosTerms.indexSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbIndex indexSize(Iterable literals) {
		// Same rules as defaultLanguage(Iterable): one value per element, nothing for an empty
		// Iterable, NullPointerException for a null one.
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.indexSize, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbIndex indexSize(Supplier supplier) {
		try {
			   setLiteral(MongoDbKosTerms.indexSize, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#boolean\>) 
	 
	 * 
	 
	 */	 
	default MongodbIndex isUnique(Boolean literal) {
		   // Boolean maps to the xsd:boolean isUnique property. The Literal overload lets a
		   // prebuilt literal through unchanged.
		   return (MongodbIndex) setLiteral(MongoDbKosTerms.isUnique, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#boolean\>) 
	 
	 * 
	 
	 */	 
	default MongodbIndex isUnique(Literal literal) {
		   return (MongodbIndex) setLiteral(MongoDbKosTerms.isUnique, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#boolean\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbIndex isUnique(Iterable literals) {
		// One isUnique value is written per element; a null Iterable throws NullPointerException.
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.isUnique, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbIndex
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#boolean\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbIndex isUnique(Supplier supplier) {
		// As with the other literal suppliers, every exception is swallowed and this is returned.
		try {
			   setLiteral(MongoDbKosTerms.isUnique, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
}
