/*
 * Declares a class with no fields or methods beyond its default constructor.
 */
package app.base.marker;

public class EmptyMarker {
}
