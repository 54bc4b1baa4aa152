/*
 * Holds the member values of a Timed annotation as an object at runtime; AnnotationLiteral
 * supplies the equality, hash code and annotation type based on the members that each accessor
 * below returns.
 */
package io.micrometer.core.annotation;

import jakarta.enterprise.util.AnnotationLiteral;

public final class Timed_ArcAnnotationLiteral extends AnnotationLiteral<Timed> implements Timed {

    private final String value;
    private final String[] extraTags;
    private final boolean longTask;
    private final double[] percentiles;
    private final boolean histogram;
    private final double[] serviceLevelObjectives;
    private final String description;

    public Timed_ArcAnnotationLiteral(String value, String[] extraTags, boolean longTask, double[] percentiles, boolean histogram, double[] serviceLevelObjectives, String description) {
        this.value = value;
        // The arrays are stored and returned as the same objects, so if a caller changes
        // extraTags, percentiles or serviceLevelObjectives, the literal changes too.
        this.extraTags = extraTags;
        this.longTask = longTask;
        this.percentiles = percentiles;
        this.histogram = histogram;
        this.serviceLevelObjectives = serviceLevelObjectives;
        this.description = description;
    }

    public String value() {
        return value;
    }

    public String[] extraTags() {
        return extraTags;
    }

    public boolean longTask() {
        return longTask;
    }

    public double[] percentiles() {
        return percentiles;
    }

    public boolean histogram() {
        return histogram;
    }

    public double[] serviceLevelObjectives() {
        return serviceLevelObjectives;
    }

    public String description() {
        return description;
    }
}
