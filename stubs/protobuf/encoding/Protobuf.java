// Stand-in for the Firebase proto encoders copy (package protobuf.encoding): the annotation type that
// keys a field's protobuf tag in FieldDescriptor.annotations.
package protobuf.encoding;

public @interface Protobuf {
    int tag();
}
