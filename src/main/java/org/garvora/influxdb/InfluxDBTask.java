/*
 * Fluent setters for a task resource. Seven literal properties (cron, every, flux, lastRunError,
 * latestCompleted, offset, type) go through setLiteral, and two status links (hasLastRunStatus,
 * hasTaskStatus) go through setReference. Each has single, Iterable and Supplier overloads that
 * return this task for chaining. The two kinds differ on Supplier failure: literal setters swallow
 * any Throwable, while reference setters swallow only NullPointerException and let other
 * exceptions reach the caller.
 */
package org.garvora.influxdb;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InfluxDbKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface InfluxDBTask extends KosStatefulResourceGenerator, org.garvora.influxdb.InfluxDBResource, org.garvora.kos.Resource {

 /**
  * The String and Literal overloads pass the value unchanged under the cron property and cast the
  * result back to InfluxDBTask.
  */
 default InfluxDBTask cron(String literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.cron, literal);
}

 default InfluxDBTask cron(Literal literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.cron, literal);
}

 /**
  * setLiteral is called once per element, in iteration order, with static type Object. An empty
  * iterable changes nothing, and a null one throws NullPointerException.
  */
 default InfluxDBTask cron(Iterable literals) {
	literals.forEach((lit) -> {
		this.setLiteral(InfluxDbKosTerms.cron, lit);
	});
	return this;
}

 /**
  * Any failure from supplier.get() or setLiteral, Errors included, is swallowed and this is
  * returned, so a failing supplier leaves cron unset without notice.
  */
 default InfluxDBTask cron(Supplier supplier) {
	try {
		this.setLiteral(InfluxDbKosTerms.cron, supplier.get());
		return this;
	} catch (NullPointerException e) {
		return this;
	} catch (Throwable e) {
		return this;
	}
}

 default InfluxDBTask every(String literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.every, literal);
}

 default InfluxDBTask every(Literal literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.every, literal);
}

 default InfluxDBTask every(Iterable literals) {
	literals.forEach((lit) -> {
		this.setLiteral(InfluxDbKosTerms.every, lit);
	});
	return this;
}

 /**
  * The value is computed at call time by the supplier; if it throws, every is left unset and the
  * chain continues.
  */
 default InfluxDBTask every(Supplier supplier) {
	try {
		this.setLiteral(InfluxDbKosTerms.every, supplier.get());
		return this;
	} catch (NullPointerException e) {
		return this;
	} catch (Throwable e) {
		return this;
	}
}

 default InfluxDBTask flux(String literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.flux, literal);
}

 default InfluxDBTask flux(Literal literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.flux, literal);
}

 default InfluxDBTask flux(Iterable literals) {
	literals.forEach((lit) -> {
		this.setLiteral(InfluxDbKosTerms.flux, lit);
	});
	return this;
}

 /**
  * Because return this sits inside the try and in both catches, a fluent chain never breaks on
  * flux, whatever the supplier does.
  */
 default InfluxDBTask flux(Supplier supplier) {
	try {
		this.setLiteral(InfluxDbKosTerms.flux, supplier.get());
		return this;
	} catch (NullPointerException e) {
		return this;
	} catch (Throwable e) {
		return this;
	}
}

 default InfluxDBTask lastRunError(String literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.lastRunError, literal);
}

 default InfluxDBTask lastRunError(Literal literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.lastRunError, literal);
}

 /**
  * Elements are neither filtered nor deduplicated here; each duplicate reaches setLiteral in its
  * own call.
  */
 default InfluxDBTask lastRunError(Iterable literals) {
	literals.forEach((lit) -> {
		this.setLiteral(InfluxDbKosTerms.lastRunError, lit);
	});
	return this;
}

 default InfluxDBTask lastRunError(Supplier supplier) {
	try {
		this.setLiteral(InfluxDbKosTerms.lastRunError, supplier.get());
		return this;
	} catch (NullPointerException e) {
		return this;
	} catch (Throwable e) {
		return this;
	}
}

 default InfluxDBTask latestCompleted(String literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.latestCompleted, literal);
}

 default InfluxDBTask latestCompleted(Literal literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.latestCompleted, literal);
}

 default InfluxDBTask latestCompleted(Iterable literals) {
	literals.forEach((lit) -> {
		this.setLiteral(InfluxDbKosTerms.latestCompleted, lit);
	});
	return this;
}

 default InfluxDBTask latestCompleted(Supplier supplier) {
	try {
		this.setLiteral(InfluxDbKosTerms.latestCompleted, supplier.get());
		return this;
	} catch (NullPointerException e) {
		return this;
	} catch (Throwable e) {
		return this;
	}
}

 /**
  * Same pattern as cron; only the property constant passed to setLiteral differs between these
  * literal setters.
  */
 default InfluxDBTask offset(String literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.offset, literal);
}

 default InfluxDBTask offset(Literal literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.offset, literal);
}

 default InfluxDBTask offset(Iterable literals) {
	literals.forEach((lit) -> {
		this.setLiteral(InfluxDbKosTerms.offset, lit);
	});
	return this;
}

 default InfluxDBTask offset(Supplier supplier) {
	try {
		this.setLiteral(InfluxDbKosTerms.offset, supplier.get());
		return this;
	} catch (NullPointerException e) {
		return this;
	} catch (Throwable e) {
		return this;
	}
}

 /**
  * This is the InfluxDbKosTerms.type property, stored as a literal through setLiteral, not as a
  * reference.
  */
 default InfluxDBTask type(String literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.type, literal);
}

 default InfluxDBTask type(Literal literal) {
	return (InfluxDBTask)this.setLiteral(InfluxDbKosTerms.type, literal);
}

 default InfluxDBTask type(Iterable literals) {
	literals.forEach((lit) -> {
		this.setLiteral(InfluxDbKosTerms.type, lit);
	});
	return this;
}

 default InfluxDBTask type(Supplier supplier) {
	try {
		this.setLiteral(InfluxDbKosTerms.type, supplier.get());
		return this;
	} catch (NullPointerException e) {
		return this;
	} catch (Throwable e) {
		return this;
	}
}

 /**
  * The enum overload limits the value to the constants of InfluxDBTaskRunStatusEnum; the Resource
  * and String overloads carry no such restriction here.
  */
 default InfluxDBTask hasLastRunStatus(InfluxDbKosTerms.InfluxDBTaskRunStatusEnum reference) {
	return (InfluxDBTask)this.setReference(InfluxDbKosTerms.hasLastRunStatus, reference);
}

 default InfluxDBTask hasLastRunStatus(org.apache.jena.rdf.model.Resource reference) {
	return (InfluxDBTask)this.setReference(InfluxDbKosTerms.hasLastRunStatus, reference);
}

 default InfluxDBTask hasLastRunStatus(String reference) {
	return (InfluxDBTask)this.setReference(InfluxDbKosTerms.hasLastRunStatus, reference);
}

 default InfluxDBTask hasLastRunStatus(Iterable references) {
	references.forEach((ref) -> {
		this.setReference(InfluxDbKosTerms.hasLastRunStatus, ref);
	});
	return this;
}

 /**
  * Unlike the literal setters, only NullPointerException is swallowed; any other exception from
  * the supplier or setReference propagates to the caller.
  */
 default InfluxDBTask hasLastRunStatus(Supplier supplier) {
	try {
		this.setReference(InfluxDbKosTerms.hasLastRunStatus, supplier.get());
	} catch (NullPointerException e) {
	}

	return this;
}

 /**
  * Takes InfluxDBTaskStatusEnum, a different enum from the run status above, under the
  * hasTaskStatus property.
  */
 default InfluxDBTask hasTaskStatus(InfluxDbKosTerms.InfluxDBTaskStatusEnum reference) {
	return (InfluxDBTask)this.setReference(InfluxDbKosTerms.hasTaskStatus, reference);
}

 default InfluxDBTask hasTaskStatus(org.apache.jena.rdf.model.Resource reference) {
	return (InfluxDBTask)this.setReference(InfluxDbKosTerms.hasTaskStatus, reference);
}

 default InfluxDBTask hasTaskStatus(String reference) {
	return (InfluxDBTask)this.setReference(InfluxDbKosTerms.hasTaskStatus, reference);
}

 /**
  * Returns this directly rather than setReference's result, so the caller gets this task
  * regardless of what setReference returns.
  */
 default InfluxDBTask hasTaskStatus(Iterable references) {
	references.forEach((ref) -> {
		this.setReference(InfluxDbKosTerms.hasTaskStatus, ref);
	});
	return this;
}

 default InfluxDBTask hasTaskStatus(Supplier supplier) {
	try {
		this.setReference(InfluxDbKosTerms.hasTaskStatus, supplier.get());
	} catch (NullPointerException e) {
	}

	return this;
}
}
