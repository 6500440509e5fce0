/*
 * Declares an empty interface that only extends ApiBase, adding no methods.
 */
package app.base.api;

public interface ApiExtended extends ApiBase{
}
