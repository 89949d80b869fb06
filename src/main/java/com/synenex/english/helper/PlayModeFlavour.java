/*
 * Empty annotation type; with no retention given, it defaults to class retention.
 */
package com.synenex.english.helper;

public @interface PlayModeFlavour {
}
