// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): a message the SDK's key builders start from.
package app.keyset;

public final class SolutionLoader extends ProtoMessage {
    private static final SolutionLoader defaultInstance = new SolutionLoader();

    public static SolutionLoader getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new SolutionLoader();
            case 5:
                return new MessageBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
