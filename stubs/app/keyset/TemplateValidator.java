// Stand-in for the Tink / protobuf-lite copy bundled with the SDK (package app.keyset): checks a key template when made: it must be given.
package app.keyset;

public final class TemplateValidator {
    public final KeyTemplateMessage template;

    public TemplateValidator(KeyTemplateMessage template) {
        if (template == null) {
            throw new IllegalArgumentException("template is null");
        }
        this.template = template;
    }
}
