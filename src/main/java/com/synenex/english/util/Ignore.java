/*
 * Marks fields that the shared Gson in JSONUtil leaves out when writing JSON. It is kept at
 * runtime so the exclusion strategy can read it by reflection.
 */
package com.synenex.english.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface Ignore {
}
