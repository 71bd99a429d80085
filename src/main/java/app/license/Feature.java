/*
 * Lists the licensable capabilities; FeatureTierMap gives each one the plan tiers that unlock it.
 */
package app.license;

public enum Feature
{
  SETUP,  CASTING,  ADS,  DRM,  RECOMMENDATIONS,  IMA_DAI;
  
  private Feature() {}
}
