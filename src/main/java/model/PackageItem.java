/*
 * Package fields are public strings; the prices stay text, and features is an array of lines that
 * is null until set.
 */
package model;

/**
 * A purchasable package of the package list.
 */
public class PackageItem {
    public String productId;
    public String productClass;
    public String productName;
    public String heading;
    public String subheading;
    public String originalPrice;
    public String cutOffPrice;
    public String[] features;
}
