/*
 * Subinterface of ProtoList that adds no methods.
 */
package app.keyset;

public interface ProtoListView extends ProtoList {
}
