package model;

public class PackageItem {
}
