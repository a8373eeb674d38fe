package org.garvora.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method {@code Model transform(Model, config)} that rewrites the catalog of the listed
 * collectors after collection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CollectorPostTransformation {

    Class<?>[] appliesToCollectors();
}
