/*
 * withClassName appends the type's canonical name, then text, to the given builder and returns the
 * builder's whole content. Anonymous and local classes have no canonical name, so for them the
 * builder gets the letters null.
 */
package util;

/**
 * Messages of the component builders: the class's canonical name followed by the given text.
 */
public final class ErrorMessages {
    public static String withClassName(Class<?> type, StringBuilder builder, String text) {
        return builder.append(type.getCanonicalName()).append(text).toString();
    }
}
