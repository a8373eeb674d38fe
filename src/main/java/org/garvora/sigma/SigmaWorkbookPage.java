package org.garvora.sigma;

import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A page of a workbook with its data elements.
 */
public interface SigmaWorkbookPage extends KosStatefulResourceGenerator, SigmaResource, Resource {

    default SigmaWorkbookPage containsDataElement(SigmaDataElement reference) {
        return (SigmaWorkbookPage) setReference(SigmaKosTerms.containsDataElement, reference);
    }
}
