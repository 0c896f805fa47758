/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package net.jalvovia.config;

public interface Settings {

}
