/*
 * Stand-in for the outside template engine (no registry serves it): only what the generators and
 * EMT call.
 */
package org.zenrizo.tools.resources;

import java.io.File;
import java.net.URL;

import org.eclipse.emf.common.util.URI;

public final class Resources {

    private Resources() {
    }

    /**
     * @param path
     *            A file path, or the path of a resource on the classpath of the current thread.
     * @return The URI of the file, else of the resource, else null.
     */
    public static URI getResourceURI(String path) {
        File file = new File(path);
        if (file.exists()) {
            return URI.createFileURI(file.getAbsolutePath());
        }
        URL url = Thread.currentThread().getContextClassLoader().getResource(path);
        return url == null ? null : URI.createURI(url.toString());
    }
}
