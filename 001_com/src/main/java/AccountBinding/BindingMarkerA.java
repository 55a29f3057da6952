/*
 * Declares an empty final class, visible only inside its package, with no members.
 */
package AccountBinding;

final class BindingMarkerA {
}
