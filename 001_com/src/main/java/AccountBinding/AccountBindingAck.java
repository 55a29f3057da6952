/*
 * Empty, package-private final class: no fields, only a no-argument constructor.
 */
package AccountBinding;

final class AccountBindingAck {
    public AccountBindingAck() {
    }
}
