/*
 * One row shape serves modules, chapters and exercises; the counts and the percentage are held as
 * text.
 */
package model;

/**
 * One row of the module completion screens (module, chapter or exercise).
 */
public class ModuleCompletionItem {
    public String id;
    public String title;
    public String totalQuestions;
    public String totalAttempt;
    public String percentage;
}
