// Stand-in for the Firebase proto encoders copy (package protobuf.encoding): a field's protobuf tag,
// stored under Protobuf.class in FieldDescriptor.annotations.
package protobuf.encoding;

public final class ProtobufTag {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }
}
