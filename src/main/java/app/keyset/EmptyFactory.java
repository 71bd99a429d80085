/*
 * KeyManagerBase subclass that declares no members, so all of its behavior comes from the base.
 */
package app.keyset;

public final class EmptyFactory extends KeyManagerBase {
}
