package org.garvora.collectors.azure;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AzureKosTerms;

/**
 * The endorsement badges Power BI and Fabric give items ("Promoted", "Certified", "Master data").
 */
public final class EndorsementBadge {

    private EndorsementBadge() {
    }

    /**
     * The badge term of an endorsement value ("Master data" reads as Master_Data), or null for
     * "None" or an unknown value.
     */
    public static Resource fromValue(String value) {
        AzureKosTerms.EndorsementBadgeEnum badge = value == null ? null
                : AzureKosTerms.EndorsementBadgeEnum.lookup(value.trim().replace(' ', '_'));
        return badge == null ? null : badge.getTerm();
    }
}
