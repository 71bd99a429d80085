/*
 * Creates a primitive from a key message, with the variant set at construction deciding how the
 * message is read. Variant 0 reads a CurveKeyFormat: it runs the curve key check and the template,
 * salt, hash and point-format conversions, discards their results, and returns a CommonSupport.
 * Any other variant reads an HpkePublicKeyMessage and builds an HpkeEncrypter from the KEM, KDF
 * and AEAD objects made from its params.
 */
package app.keyset;

import java.security.GeneralSecurityException;

/** Creates a primitive from a key message; the variant selects the key type. */
public final class VariantKeyFactory extends PrimitiveFactory {
  public final int variant;

  public VariantKeyFactory(Class keyClass, int i0) {
    super(keyClass);
    this.variant = i0;
  }

  @Override
  public final Object create(MessageValue format)
      throws GeneralSecurityException {
    switch (this.variant) {
      case 0: {
        CurveKeyFormat keyFormat = (CurveKeyFormat) format;
        KeyParameters curve = keyFormat.getParams().getKeyParameters();
        CurveSettings curveSettings = curve.getCurveSettings();
        Validation.checkKey(ParamConverters.toCurve(curveSettings.getCurve()), keyFormat.getKeyValue().toByteArray());
        KeyTemplateMessage template = curve.getDemParameters().getTemplate();
        new TemplateValidator(template);
        curveSettings.getSalt().toByteArray();
        ParamConverters.toHash(curveSettings.getHash());
        ParamConverters.toPointFormat(curve.getPointFormat());
        return new CommonSupport();
      }
      default: {
        HpkePublicKeyMessage keyFormat = (HpkePublicKeyMessage) format;
        // An empty public key is rejected before the params are read or any HPKE objects are
        // built.
        if (keyFormat.getPublicKey().size() == 0) {
          throw new IllegalArgumentException("HpkePublicKey.public_key is empty.");
        }
        HpkeParams params = keyFormat.getParams();
        return new HpkeEncrypter(keyFormat, CommonSupport.createKem(params), CommonSupport.createKdf(params),
            CommonSupport.createAead(params));
      }
    }
  }
}
