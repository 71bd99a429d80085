/*
 * Immutable value holding twelve device and build attributes for a logging client, such as SDK
 * version, model, hardware, locale, country, network code and application build. Each attribute is
 * a public final field and is also returned by the matching getter that overrides
 * AndroidClientInfoBase. Equality, hashing and the text form all walk the same twelve fields in
 * the same order, so two instances with matching values compare equal and hash alike.
 */
package app.logging;

public final class AndroidClientInfo extends AndroidClientInfoBase {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument as given; any of them may be null, which the null checks in equals and
     * hashCode are written to handle.
     */
    public AndroidClientInfo(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint,
            String locale,
            String country,
            String mccMnc,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public Integer getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getHardware() {
        return hardware;
    }

    @Override
    public String getDevice() {
        return device;
    }

    @Override
    public String getProduct() {
        return product;
    }

    @Override
    public String getOsBuild() {
        return osBuild;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getMccMnc() {
        return mccMnc;
    }

    @Override
    public String getApplicationBuild() {
        return applicationBuild;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AndroidClientInfoBase, not only this class, and reads the other side only
        // through its getters, so another subtype reporting the same twelve values counts as
        // equal.
        if (o instanceof AndroidClientInfoBase) {
            AndroidClientInfoBase that = (AndroidClientInfoBase) o;
            // Each field is compared null-safely: two nulls match, a null against a value does
            // not, and otherwise Integer or String equals decides; the && chain stops at the first
            // mismatch.
            return (this.sdkVersion == null ? that.getSdkVersion() == null : this.sdkVersion.equals(that.getSdkVersion()))
                    && (this.model == null ? that.getModel() == null : this.model.equals(that.getModel()))
                    && (this.hardware == null ? that.getHardware() == null : this.hardware.equals(that.getHardware()))
                    && (this.device == null ? that.getDevice() == null : this.device.equals(that.getDevice()))
                    && (this.product == null ? that.getProduct() == null : this.product.equals(that.getProduct()))
                    && (this.osBuild == null ? that.getOsBuild() == null : this.osBuild.equals(that.getOsBuild()))
                    && (this.manufacturer == null ? that.getManufacturer() == null : this.manufacturer.equals(that.getManufacturer()))
                    && (this.fingerprint == null ? that.getFingerprint() == null : this.fingerprint.equals(that.getFingerprint()))
                    && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
                    && (this.country == null ? that.getCountry() == null : this.country.equals(that.getCountry()))
                    && (this.mccMnc == null ? that.getMccMnc() == null : this.mccMnc.equals(that.getMccMnc()))
                    && (this.applicationBuild == null ? that.getApplicationBuild() == null : this.applicationBuild.equals(that.getApplicationBuild()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: multiply the running value by 1000003, then XOR
        // in the field's hash, using 0 for null. With every field null, h is just 1 multiplied by
        // 1000003 twelve times in wrapping int arithmetic. Because the multiply comes before each
        // XOR, swapping two field values changes the result. Any field added to equals must be
        // folded in here too, or equal objects could hash differently.
        int h = 1;
        h *= 1000003;
        h ^= (sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : this.model.hashCode();
        h *= 1000003;
        h ^= (hardware == null) ? 0 : this.hardware.hashCode();
        h *= 1000003;
        h ^= (device == null) ? 0 : this.device.hashCode();
        h *= 1000003;
        h ^= (product == null) ? 0 : this.product.hashCode();
        h *= 1000003;
        h ^= (osBuild == null) ? 0 : this.osBuild.hashCode();
        h *= 1000003;
        h ^= (manufacturer == null) ? 0 : this.manufacturer.hashCode();
        h *= 1000003;
        h ^= (fingerprint == null) ? 0 : this.fingerprint.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : this.locale.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : this.country.hashCode();
        h *= 1000003;
        h ^= (mccMnc == null) ? 0 : this.mccMnc.hashCode();
        h *= 1000003;
        h ^= (applicationBuild == null) ? 0 : this.applicationBuild.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Lists fields as name=value pairs separated by comma and space; StringBuilder.append
        // writes a null field as the text null.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{");
        sb.append("sdkVersion=").append(sdkVersion).append(", ");
        sb.append("model=").append(model).append(", ");
        sb.append("hardware=").append(hardware).append(", ");
        sb.append("device=").append(device).append(", ");
        sb.append("product=").append(product).append(", ");
        sb.append("osBuild=").append(osBuild).append(", ");
        sb.append("manufacturer=").append(manufacturer).append(", ");
        sb.append("fingerprint=").append(fingerprint).append(", ");
        sb.append("locale=").append(locale).append(", ");
        sb.append("country=").append(country).append(", ");
        sb.append("mccMnc=").append(mccMnc).append(", ");
        sb.append("applicationBuild=").append(applicationBuild);
        sb.append("}");
        return sb.toString();
    }


}
