/*
 * Fluent setters that attach statistics values for a task (elapsed time, start and stop dates, and
 * four table counts) to a resource through the setLiteral method inherited from
 * KosStatefulResourceGenerator. Each property has overloads for a typed value, a Jena Literal, an
 * Iterable and a Supplier, and every one of them targets the same property term. Typed and Literal
 * overloads return setLiteral's result cast to TaskStatistics, while the Iterable and Supplier
 * overloads return this, so every call can be chained.
 */
package org.garvora.aws.dms;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSDmsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * The default methods keep no state of their own; every value goes through setLiteral, so an
 * implementation such as TaskStatisticsImpl decides how literals are stored.
 */
public interface TaskStatistics extends KosStatefulResourceGenerator {
	default TaskStatistics elapsedTime(Long v) {
		// The cast succeeds only when setLiteral returns an object that is also a TaskStatistics;
		// otherwise the call throws ClassCastException after the value was passed on.
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.elapsedTime, v);
	}
	default TaskStatistics elapsedTime(Literal v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.elapsedTime, v);
	}
	/**
	 * setLiteral is called once per element, in iteration order, with the same property. An empty
	 * Iterable changes nothing and still returns this; a null Iterable throws NullPointerException
	 * from forEach.
	 */
	default TaskStatistics elapsedTime(Iterable<Object> literals) {
		literals.forEach(l -> setLiteral(AWSDmsKosTerms.elapsedTime, l));
		return this;
	}
	/**
	 * Only a NullPointerException, such as from a null supplier, is swallowed. The property is
	 * then left as it was, and chaining still goes on. Any other failure reaches the caller.
	 */
	default TaskStatistics elapsedTime(Supplier<Object> literal) {
		try {
			// The supplier runs before setLiteral, so a NullPointerException thrown inside
			// setLiteral itself is also caught here.
			setLiteral(AWSDmsKosTerms.elapsedTime, literal.get());
		} catch (NullPointerException e) {
			// no value supplied
		}
		return this;
	}
	/**
	 * Values end up checked as xsd:dateTime by TaskStatisticsImpl.validate, as with stopDate.
	 */
	default TaskStatistics startDate(XSDDateTime v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.startDate, v);
	}
	default TaskStatistics startDate(Literal v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.startDate, v);
	}
	default TaskStatistics startDate(Iterable<Object> literals) {
		literals.forEach(l -> setLiteral(AWSDmsKosTerms.startDate, l));
		return this;
	}
	/**
	 * Same swallowing as the documented elapsedTime(Supplier): only a NullPointerException is
	 * caught.
	 */
	default TaskStatistics startDate(Supplier<Object> literal) {
		try {
			setLiteral(AWSDmsKosTerms.startDate, literal.get());
		} catch (NullPointerException e) {
			// no value supplied
		}
		return this;
	}
	default TaskStatistics stopDate(XSDDateTime v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.stopDate, v);
	}
	default TaskStatistics stopDate(Literal v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.stopDate, v);
	}
	default TaskStatistics stopDate(Iterable<Object> literals) {
		literals.forEach(l -> setLiteral(AWSDmsKosTerms.stopDate, l));
		return this;
	}
	default TaskStatistics stopDate(Supplier<Object> literal) {
		try {
			setLiteral(AWSDmsKosTerms.stopDate, literal.get());
		} catch (NullPointerException e) {
			// no value supplied
		}
		return this;
	}
	/**
	 * The BigInteger and Integer overloads both set tablesErrored, which validate checks against
	 * xsd:integer.
	 */
	default TaskStatistics tablesErrored(BigInteger v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesErrored, v);
	}
	default TaskStatistics tablesErrored(Integer v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesErrored, v);
	}
	default TaskStatistics tablesErrored(Literal v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesErrored, v);
	}
	default TaskStatistics tablesErrored(Iterable<Object> literals) {
		literals.forEach(l -> setLiteral(AWSDmsKosTerms.tablesErrored, l));
		return this;
	}
	default TaskStatistics tablesErrored(Supplier<Object> literal) {
		try {
			setLiteral(AWSDmsKosTerms.tablesErrored, literal.get());
		} catch (NullPointerException e) {
			// no value supplied
		}
		return this;
	}
	/**
	 * Same overload set and rules as tablesErrored, for the tablesLoaded property.
	 */
	default TaskStatistics tablesLoaded(BigInteger v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesLoaded, v);
	}
	default TaskStatistics tablesLoaded(Integer v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesLoaded, v);
	}
	default TaskStatistics tablesLoaded(Literal v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesLoaded, v);
	}
	default TaskStatistics tablesLoaded(Iterable<Object> literals) {
		literals.forEach(l -> setLiteral(AWSDmsKosTerms.tablesLoaded, l));
		return this;
	}
	default TaskStatistics tablesLoaded(Supplier<Object> literal) {
		try {
			setLiteral(AWSDmsKosTerms.tablesLoaded, literal.get());
		} catch (NullPointerException e) {
			// no value supplied
		}
		return this;
	}
	/**
	 * Same overload set and rules as tablesErrored, for the tablesLoading property.
	 */
	default TaskStatistics tablesLoading(BigInteger v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesLoading, v);
	}
	default TaskStatistics tablesLoading(Integer v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesLoading, v);
	}
	default TaskStatistics tablesLoading(Literal v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesLoading, v);
	}
	default TaskStatistics tablesLoading(Iterable<Object> literals) {
		literals.forEach(l -> setLiteral(AWSDmsKosTerms.tablesLoading, l));
		return this;
	}
	default TaskStatistics tablesLoading(Supplier<Object> literal) {
		try {
			setLiteral(AWSDmsKosTerms.tablesLoading, literal.get());
		} catch (NullPointerException e) {
			// no value supplied
		}
		return this;
	}
	/**
	 * Same overload set and rules as tablesErrored, for the tablesQueued property.
	 */
	default TaskStatistics tablesQueued(BigInteger v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesQueued, v);
	}
	default TaskStatistics tablesQueued(Integer v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesQueued, v);
	}
	default TaskStatistics tablesQueued(Literal v) {
		return (TaskStatistics) setLiteral(AWSDmsKosTerms.tablesQueued, v);
	}
	default TaskStatistics tablesQueued(Iterable<Object> literals) {
		literals.forEach(l -> setLiteral(AWSDmsKosTerms.tablesQueued, l));
		return this;
	}
	default TaskStatistics tablesQueued(Supplier<Object> literal) {
		try {
			setLiteral(AWSDmsKosTerms.tablesQueued, literal.get());
		} catch (NullPointerException e) {
			// no value supplied
		}
		return this;
	}
}
