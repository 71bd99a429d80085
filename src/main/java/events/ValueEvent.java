package events;

import ads.AdError2;

import core.AdContext;

/**
 * Error event that carries an additional integer value.
 */
public final class ValueEvent extends AdError2 {
    public final int value;

    /**
     * errorValue is stored in value. internalValue is passed to the AdError2 constructor, together
     * with a null third argument.
     */
    public ValueEvent(AdContext adContext, String errorMessage, int errorValue, int internalValue) {
        super(adContext, errorMessage, null, internalValue);
        value = errorValue;
    }
}
