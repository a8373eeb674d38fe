/*
 * Workbook resources with two default link methods: each passes setReference the matching
 * SigmaKosTerms property and the given page or tag, then returns the result cast to SigmaWorkbook
 * so calls can chain.
 */
package org.garvora.sigma;

import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A workbook file with its pages and tags.
 */
public interface SigmaWorkbook extends KosStatefulResourceGenerator, SigmaFile, SigmaResource, Resource {

    default SigmaWorkbook containsPage(SigmaWorkbookPage reference) {
        return (SigmaWorkbook) setReference(SigmaKosTerms.containsPage, reference);
    }

    default SigmaWorkbook hasTags(SigmaTag reference) {
        return (SigmaWorkbook) setReference(SigmaKosTerms.hasTags, reference);
    }
}
