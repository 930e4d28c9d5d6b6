// Stand-in for the Kuaishou SDK's plugin loader: builds the stand-in classes directly.
package com.kwad.sdk.api.loader;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    public static Loader get() { return INSTANCE; }

    public <T> T newInstance(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
