package model;

public class ModuleCompletionItem {
}
