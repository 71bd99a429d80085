/*
 * An abstract AdvertisingConfig that adds a MediaMeta taken from its Builder. The Builder's
 * constructor sets the inherited type field to 2 before subclass builders fill in the rest.
 */
package app.model;

import advertising.AdvertisingConfig;

public abstract class BaseItem extends AdvertisingConfig
{
    public final MediaMeta info;

    public BaseItem( Builder builder ) {
        super( builder );
        this.info = builder.info;
    }

    public static abstract class Builder extends AdvertisingConfig.BaseBuilder
    {
        public MediaMeta info;

        public Builder() {
            this.type = 2;
        }
    }
}
