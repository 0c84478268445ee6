package com.ui.analytics.Object.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the value types whose immutable classes are checked in as generated code.
 */
@Target(ElementType.TYPE)
public @interface ConfigAnnotation {
}
