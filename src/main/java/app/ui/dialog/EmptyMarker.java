/*
 * Declares an empty class that holds no state and has no behavior.
 */
package app.ui.dialog;

public class EmptyMarker {
}
