/*
 * Names the license plan tiers, five of which FeatureTierMap allows for every feature.
 */
package app.license;

public enum PlanTier
{
  INVALID,
  FREE,
  PREMIUM,
  PLATINUM,
  ENTERPRISE,
  DEVELOPER,
  UNLIMITED,
  TRIAL,
  LEGACY_ADS;
  
  private PlanTier() {}
}
