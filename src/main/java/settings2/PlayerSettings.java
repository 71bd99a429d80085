/*
 * A message type with name, title and URL strings, all starting empty, and an integer play state.
 * A single default instance is created and registered with BaseMessage when the class loads, and
 * both static accessors return it. dynamicMethod answers numbered requests from BaseMessage, and
 * getPlayState converts the stored value into a different numbering.
 */
package settings2;

import message.BaseMessage;
import message.MessageFactory5;
import message.MessageOrBuilder;
import message.RawMessageInfo;

public final class PlayerSettings extends BaseMessage implements MessageOrBuilder {
    private static final PlayerSettings DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private int playState;
    private String title = "";
    private String url = "";

    public final String getName() {
        return this.name;
    }

    public static PlayerSettings getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getPlayState() {
        int forNumber;
        // Stored values 0, 1 and 2 become 1, 2 and 3. Any other value becomes 0, which the check
        // below turns into 1, so the result is always 1 to 3; for example, 7 gives 1.
        if (this.playState == 0) {
            forNumber = 1;
        } else if (this.playState == 1) {
            forNumber = 2;
        } else if (this.playState == 2) {
            forNumber = 3;
        } else {
            forNumber = 0;
        }
        if (forNumber == 0) {
            return 1;
        }
        return forNumber;
    }

    @Override
    public final Object dynamicMethod(int i, BaseMessage other) {
        // Requests are numbered from 1, so i = 4 returns a new empty PlayerSettings and i = 6
        // returns the default instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PlayStateVerifier.INSTANCE, "", "", ""});
            case 3:
                return new PlayerSettings();
            case 4:
                return new MessageFactory5(5, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PlayerSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so it is already set by the time
        // registerDefaultInstance runs.
        PlayerSettings playerSettings = new PlayerSettings();
        DEFAULT_INSTANCE = playerSettings;
        BaseMessage.registerDefaultInstance(PlayerSettings.class, playerSettings);
    }
}
