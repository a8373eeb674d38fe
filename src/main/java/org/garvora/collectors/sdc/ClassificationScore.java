package org.garvora.collectors.sdc;

import java.util.Collections;
import java.util.Set;

import lombok.Builder;
import lombok.Data;

/**
 * Represents a classification score with detailed information about the
 * classification results, including the raw classification labels, their
 * normalized sensitivity labels, and confidence scores.
 */
@Data
@Builder
public class ClassificationScore {

    /**
     * The classification type (e.g., name, financial, health).
     */
    private final SensitiveDataClassification classificationType;

    /**
     * The sensitivity label assigned to the data (e.g., public,
     * confidential).
     */
    private final String sensitivityLabel;

    /**
     * The set of unique classification labels used to derive the normalized
     * sensitivity label.
     */
    @Builder.Default
    private final Set<String> rawLabels = Collections.emptySet();

    /**
     * The number of occurrences of this classification.
     */
    private final int count;

    /**
     * The average confidence score for this classification.
     */
    private final double averageScore;

    /**
     * The minimum confidence score for this classification.
     */
    private final double minScore;

    /**
     * The maximum confidence score for this classification.
     */
    private final double maxScore;

    /**
     * Gets the percentage of all data that this classification represents.
     *
     * @param totalSamples the total number of samples
     * @return the percentage as a value between 0 and 100
     */
    public double getPercentage(int totalSamples) {
        // A zero total returns 0 instead of dividing by zero. The cast to double comes before the
        // division, so 3 of 12 samples gives 25.0 and not 0.
        if (totalSamples == 0) {
            return 0.0;
        }
        return ((double) count / totalSamples) * 100.0;
    }

    /**
     * Determines if this classification has a high confidence.
     *
     * @param threshold the confidence threshold
     * @return true if the average score is at or above the threshold
     */
    public boolean isHighConfidence(double threshold) {
        // The comparison is inclusive, so an average exactly equal to the threshold counts as high
        // confidence.
        return averageScore >= threshold;
    }
}
