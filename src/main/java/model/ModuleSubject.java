package model;

public class ModuleSubject {
}
