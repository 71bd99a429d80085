/*
 * Carries only a subject id for the module completion screen.
 */
package model;

/**
 * A subject of the module completion screen.
 */
public class ModuleSubject {
    public String subjectId;
}
