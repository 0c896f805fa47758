/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package net.jalvovia.legacy;

public interface LegacyHeader {

}
