/*
 * Common parent that constructs AdvertisingConfig with a null argument.
 */
package app.model.parcel;

import advertising.AdvertisingConfig;

public abstract class ParcelableBaseModel extends AdvertisingConfig {

    protected ParcelableBaseModel() {
        super(null);
    }
}
