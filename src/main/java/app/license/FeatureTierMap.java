/*
 * Builds a shared, mutable map once, at class load, from every Feature to the plan tiers allowed
 * to use it.
 */
package app.license;

import java.util.HashMap;

public final class FeatureTierMap
{
  public static final HashMap<Feature, PlanTier[]> featureTiers = new HashMap<Feature, PlanTier[]>();
  static
  {
    Feature[] values = Feature.values();
    int length = values.length;
    for (int i = 0;i < length; i++)
    {
      Feature feature = values[i];
      switch (feature)
      {
        case SETUP: 
        case DRM: 
        case RECOMMENDATIONS: 
        case IMA_DAI: 
        case CASTING: 
        case ADS: 
          // All six features currently get the same five tiers, each in its own array. A constant
          // added later without a case would get no entry.
          featureTiers.put(feature, new PlanTier[] { PlanTier.ENTERPRISE, PlanTier.UNLIMITED, PlanTier.LEGACY_ADS, PlanTier.TRIAL, PlanTier.DEVELOPER });
          break;
        default: 
          break;
      }
    }
  }
}
