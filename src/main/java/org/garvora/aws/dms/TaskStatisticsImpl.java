/*
 * Concrete TaskStatistics resource, written either into a Jena Model or through a TripleSink and
 * typed as AWSDmsKosTerms.TaskStatistics. validate checks the datatype of the seven properties the
 * interface sets and throws KosValidationException with the collected messages when any check
 * fails.
 */
package org.garvora.aws.dms;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDmsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TaskStatisticsImpl extends KosStatefulResourceGenerator.Impl implements TaskStatistics {
	public TaskStatisticsImpl(Model model, String iri) {
		super(model, iri, AWSDmsKosTerms.TaskStatistics);
	}

	public TaskStatisticsImpl(TripleSink sink, String iri) {
		super(sink, iri, AWSDmsKosTerms.TaskStatistics);
	}

	@Override
	public TaskStatistics validate() throws KosValidationException {
		// Because each check is chained with &&, the first failing check stops all later ones. The
		// exception then carries only what the checks up to that point added to errors, so the
		// order of these lines matters.
		boolean valid = true;
		List<String> errors = new ArrayList<String>();
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/elapsedTime", "http://www.w3.org/2001/XMLSchema#long", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/startDate", "http://www.w3.org/2001/XMLSchema#dateTime", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/stopDate", "http://www.w3.org/2001/XMLSchema#dateTime", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/tablesErrored", "http://www.w3.org/2001/XMLSchema#integer", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/tablesLoaded", "http://www.w3.org/2001/XMLSchema#integer", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/tablesLoading", "http://www.w3.org/2001/XMLSchema#integer", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/tablesQueued", "http://www.w3.org/2001/XMLSchema#integer", errors);
		if (!valid) {
			throw new KosValidationException(errors);
		}
		// Returned only when every check passed, so a chain can go on after validation.
		return this;
	}
}
