/*
 * Declares an empty interface with no methods, usable as a common type.
 */
package app.base.api;

public interface ApiBase {
}
