// Stand-in for Minecraft's resource identifier (namespace and path).
package net.minecraft;

public class class_2960 {
    public final String namespace;
    public final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_12838(String id, char delimiter) {
        // With no delimiter in id, indexOf gives -1 and substring throws here, whereas Minecraft
        // falls back to its default namespace.
        int i = id.indexOf(delimiter);
        return new class_2960(id.substring(0, i), id.substring(i + 1));
    }
}
