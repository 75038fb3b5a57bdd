/*
 * Robolectric shadow for DexFile that lets ARouter's route scan work on the JVM. Construction,
 * loading and closing do nothing. entries() lists every class path location that holds the routes
 * package, whether a jar's entry list or a directory's files. add keeps only the top-level class
 * files and turns their paths into dotted class names.
 */
package com.evnovo.xhhq;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;

/**
 * Stands in for the device's dex under Robolectric: ARouter finds its route classes by listing
 * the app's dex entries, and here they are the class names in the route package of the class path (the build output and the ARouter library).
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // No dex is loaded; callers get null.
        return null;
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Vector<String> names = new Vector<>();
        // One URL for each class path root that has the package, build directories and jars alike.
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if (url.getProtocol().equals("jar")) {
                JarURLConnection jar = (JarURLConnection) url.openConnection();
                // A jar yields all of its entries, so add filters them down to the package.
                for (JarEntry e : Collections.list(jar.getJarFile().entries())) add(names, e.getName());
            } else {
                File[] files = new File(url.getPath()).listFiles();
                // File names get the package prefix so add's checks apply; listFiles is null when
                // the path cannot be listed, and then nothing is added.
                if (files != null) for (File f : files) add(names, ROUTES + "/" + f.getName());
            }
        }
        return names.elements();
    }

    private static void add(Vector<String> names, String entry) {
        // Only classes in the package itself pass, with no further slash after the prefix.
        // com/alibaba/android/arouter/routes/X.class becomes com.alibaba.android.arouter.routes.X,
        // after the 6 characters of ".class" are cut; anything under routes/sub/ is dropped.
        if (entry.startsWith(ROUTES + "/") && entry.endsWith(".class") && entry.indexOf('/', ROUTES.length() + 1) < 0) {
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }

    @Implementation
    protected void close() {
    }
}
