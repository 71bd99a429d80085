// Stand-in for the Firebase proto encoders copy (package protobuf.encoding): an enum with its own
// protobuf number.
package protobuf.encoding;

public interface ProtobufEnum {
    int getNumber();
}
