package org.garvora.util;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.garvora.SensitiveDataClassificationKosTerms;
import org.garvora.SensitiveDataClassificationKosTerms.SensitivityTierEnum;

/**
 * Writes sensitivity tiers: an item gets the highest tier of its classifications, and a parent
 * the highest tier of its items.
 */
public final class SensitivityTierUtil {

    private SensitivityTierUtil() {
    }

    /**
     * Writes the highest tier of each item and returns it by item; items without tiers (nulls
     * skipped) are left out.
     */
    public static Map<Resource, SensitivityTierEnum> catalogResourceSensitivityTiers(Model model, Map<Resource, List<SensitivityTierEnum>> tiersByItem) {
        Map<Resource, SensitivityTierEnum> ret = new HashMap<>();
        tiersByItem.forEach((item, tiers) -> tiers.stream().filter(Objects::nonNull).max(Comparator.naturalOrder()).ifPresent(tier -> {
            model.add(item, SensitiveDataClassificationKosTerms.hasSensitivityTier, tier.getTerm());
            ret.put(item, tier);
        }));
        return ret;
    }

    /**
     * Each resource that links to an item through the property gets the highest tier of its items.
     */
    public static void rollUpSensitivityTiersToParents(Model model, Map<Resource, SensitivityTierEnum> tierByItem, Property parentToItem) {
        Map<Resource, SensitivityTierEnum> tierByParent = new HashMap<>();
        tierByItem.forEach((item, tier) -> model.listSubjectsWithProperty(parentToItem, item)
                .forEachRemaining(parent -> tierByParent.merge(parent, tier, (a, b) -> a.compareTo(b) >= 0 ? a : b)));
        tierByParent.forEach((parent, tier) -> model.add(parent, SensitiveDataClassificationKosTerms.hasSensitivityTier, tier.getTerm()));
    }

    /**
     * The tier a ServiceNow Vault data classification name stands for: a tier name (case ignored),
     * or "PII", which is confidential; any other name, blank or null gives null.
     */
    public static SensitivityTierEnum mapServiceNowVaultLabelToTier(String label) {
        return "PII".equalsIgnoreCase(label) ? SensitivityTierEnum.CONFIDENTIAL : SensitivityTierEnum.lookup(label);
    }
}
