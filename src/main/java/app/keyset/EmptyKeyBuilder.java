/*
 * Builder over the SolutionLoader default instance. Both constructors do the same thing and ignore
 * the int.
 */
package app.keyset;

public final  class EmptyKeyBuilder extends MessageBuilder {
  public EmptyKeyBuilder() {
    super(SolutionLoader.getDefaultInstance());
  }

  public EmptyKeyBuilder(int i) {
    super(SolutionLoader.getDefaultInstance());
  }

}
