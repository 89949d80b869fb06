/*
 * Empty serializable type with no fields or methods, so instances carry no data.
 */
package com.synenex.english.data;

import java.io.Serializable;

public class Action implements Serializable {

}
