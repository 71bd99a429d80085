package app.keyset;

public final class TaggedPlaceholder extends BaseHolder {
  public TaggedPlaceholder(int i) {
  }
}
