package org.garvora.mongodb;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.MongoDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 
 A MongoDB database.
   
 */
public interface MongodbDatabase extends 
	
	KosStatefulResourceGenerator,
	
	DataResource,
	
	Resource {
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#double\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase averageDatabaseObjectSize(Double literal) {
		   // The cast succeeds only while setLiteral returns an object implementing
		   // MongodbDatabase. Otherwise a ClassCastException reaches the caller. The same holds
		   // for every single-value setter below.
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.averageDatabaseObjectSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#double\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase averageDatabaseObjectSize(Literal literal) {
		   // A prebuilt Literal is passed through as it is, so its datatype is not forced to
		   // xsd:double here. MongodbDatabaseImpl.validate() checks it later.
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.averageDatabaseObjectSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#double\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase averageDatabaseObjectSize(Iterable literals) {
		// Each element is written as a separate value of the same property, straight through
		// setLiteral rather than the typed overloads above. An empty Iterable writes nothing; a
		// null one throws NullPointerException from forEach.
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.averageDatabaseObjectSize, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#double\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase averageDatabaseObjectSize(Supplier supplier) {
		// Every failure is swallowed, Errors included, and this is still returned. That covers a
		// null supplier, an exception from get() and a failing setLiteral. A failed write
		// therefore shows up only as a missing value. The NullPointerException branch behaves the
		// same as the Throwable one.
		try {
			   setLiteral(MongoDbKosTerms.averageDatabaseObjectSize, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase collectionsNumber(BigInteger literal) {
		   // The BigInteger and Integer overloads target the same xsd:integer property, so counts
		   // beyond int range go through the BigInteger form.
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.collectionsNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase collectionsNumber(Integer literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.collectionsNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase collectionsNumber(Literal literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.collectionsNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase collectionsNumber(Iterable literals) {
		// Same rules as averageDatabaseObjectSize(Iterable): one value per element, nothing for an
		// empty Iterable, NullPointerException for a null one.
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.collectionsNumber, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase collectionsNumber(Supplier supplier) {
		// As with the other literal suppliers, every exception is swallowed and this is returned.
		try {
			   setLiteral(MongoDbKosTerms.collectionsNumber, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#long\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase dataSize(Long literal) {
		   // dataSize, storageSize and totalFreeStorageSize take Long for xsd:long. The count
		   // properties take Integer or BigInteger for xsd:integer.
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.dataSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#long\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase dataSize(Literal literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.dataSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#long\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase dataSize(Iterable literals) {
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.dataSize, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#long\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase dataSize(Supplier supplier) {
		try {
			   setLiteral(MongoDbKosTerms.dataSize, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesNumber(BigInteger literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.databaseIndexesNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesNumber(Integer literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.databaseIndexesNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesNumber(Literal literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.databaseIndexesNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesNumber(Iterable literals) {
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.databaseIndexesNumber, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesNumber(Supplier supplier) {
		try {
			   setLiteral(MongoDbKosTerms.databaseIndexesNumber, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesSize(BigInteger literal) {
		   // Unlike the other size properties, databaseIndexesSize is xsd:integer rather than
		   // xsd:long. It therefore takes BigInteger or Integer, and validate() checks it against
		   // xsd:integer.
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.databaseIndexesSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesSize(Integer literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.databaseIndexesSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesSize(Literal literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.databaseIndexesSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesSize(Iterable literals) {
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.databaseIndexesSize, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase databaseIndexesSize(Supplier supplier) {
		try {
			   setLiteral(MongoDbKosTerms.databaseIndexesSize, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#long\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase storageSize(Long literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.storageSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#long\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase storageSize(Literal literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.storageSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#long\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase storageSize(Iterable literals) {
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.storageSize, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#long\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase storageSize(Supplier supplier) {
		try {
			   setLiteral(MongoDbKosTerms.storageSize, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#long\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase totalFreeStorageSize(Long literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.totalFreeStorageSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#long\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase totalFreeStorageSize(Literal literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.totalFreeStorageSize, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#long\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase totalFreeStorageSize(Iterable literals) {
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.totalFreeStorageSize, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#long\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase totalFreeStorageSize(Supplier supplier) {
		try {
			   setLiteral(MongoDbKosTerms.totalFreeStorageSize, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase viewsNumber(BigInteger literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.viewsNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase viewsNumber(Integer literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.viewsNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literal (\<http://www.w3.org/2001/XMLSchema#integer\>) 
	 
	 * 
	 
	 */	 
	default MongodbDatabase viewsNumber(Literal literal) {
		   return (MongodbDatabase) setLiteral(MongoDbKosTerms.viewsNumber, literal);
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param literals Iterable of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase viewsNumber(Iterable literals) {
		literals.forEach(lit -> setLiteral(MongoDbKosTerms.viewsNumber, lit));
		return this;
	}
	
	
	/**
	 
	 
	 
	 (datatypeProperty)
	   
	 * @return MongodbDatabase
	 
	 * @param supplier Supplier of (\<http://www.w3.org/2001/XMLSchema#integer\>) objects 
	 
	 * 
	 
	 */	 
	default MongodbDatabase viewsNumber(Supplier supplier) {
		try {
			   setLiteral(MongoDbKosTerms.viewsNumber, supplier.get());
				return this;	
		   } catch (NullPointerException e) {
		    return this; 
		  } catch (Throwable e) {
				return this;
		  }		
	}
	
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param reference https://open-kos.org/ext/kos-mongodb/MongodbCollection 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsCollection(MongodbCollection reference) {
		   // Collection links go through setReference instead of setLiteral. The same cast rule as
		   // for the literal setters applies.
		   return (MongodbDatabase) setReference(MongoDbKosTerms.containsCollection, reference);
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param reference https://open-kos.org/ext/kos-mongodb/MongodbCollection 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsCollection(org.apache.jena.rdf.model.Resource reference) {
		   return (MongodbDatabase) setReference(MongoDbKosTerms.containsCollection, reference);
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param reference https://open-kos.org/ext/kos-mongodb/MongodbCollection 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsCollection(String reference) {
		   // The string goes to setReference as is; this interface does no parsing or checking of
		   // it.
		   return (MongodbDatabase) setReference(MongoDbKosTerms.containsCollection, reference);
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param references Iterable of <https://open-kos.org/ext/kos-mongodb/MongodbCollection> objects 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsCollection(Iterable references) {
		// Each element becomes its own containsCollection link. An empty Iterable adds none; a
		// null one throws NullPointerException.
		references.forEach(ref -> setReference(MongoDbKosTerms.containsCollection, ref));
		return this;
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param supplier supplier of <https://open-kos.org/ext/kos-mongodb/MongodbCollection> objects 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsCollection(Supplier supplier) {
		 // Unlike the literal suppliers, only NullPointerException is swallowed here. Any other
		 // exception from get() or setReference reaches the caller.
		 try {
			   setReference(MongoDbKosTerms.containsCollection, supplier.get());
		   } catch (NullPointerException e) {
			   // ignore
		   }
		  return this;
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param reference https://open-kos.org/ext/kos-mongodb/MongodbView 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsView(MongodbView reference) {
		   return (MongodbDatabase) setReference(MongoDbKosTerms.containsView, reference);
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param reference https://open-kos.org/ext/kos-mongodb/MongodbView 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsView(org.apache.jena.rdf.model.Resource reference) {
		   return (MongodbDatabase) setReference(MongoDbKosTerms.containsView, reference);
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param reference https://open-kos.org/ext/kos-mongodb/MongodbView 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsView(String reference) {
		   return (MongodbDatabase) setReference(MongoDbKosTerms.containsView, reference);
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param references Iterable of <https://open-kos.org/ext/kos-mongodb/MongodbView> objects 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsView(Iterable references) {
		// Each element becomes its own containsView link. An empty Iterable adds none; a null one
		// throws NullPointerException.
		references.forEach(ref -> setReference(MongoDbKosTerms.containsView, ref));
		return this;
	 }
		
	/**
	 
	 * @return MongodbDatabase
	 
	 * @param supplier supplier of <https://open-kos.org/ext/kos-mongodb/MongodbView> objects 
	 
	 * 
	 
	 */		
	 default MongodbDatabase containsView(Supplier supplier) {
		 // As in containsCollection(Supplier), only NullPointerException is ignored; other
		 // exceptions propagate.
		 try {
			   setReference(MongoDbKosTerms.containsView, supplier.get());
		   } catch (NullPointerException e) {
			   // ignore
		   }
		  return this;
	 }
		
}
