/*
 * Lists the classes of one package from the JVM class path for ARouter's route discovery, as a
 * Robolectric shadow of its ClassUtils. getFileNameByPackageName walks the class-loader chain from
 * this class's loader up through each parent and reads every URL of each URLClassLoader it meets.
 * Directory roots are listed at the package path, and jar roots are read entry by entry. add turns
 * each .class path into a dotted class name. Results go into one set, so a class found under two
 * roots is returned once.
 */
package com.dorlatra.testing;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host side of ARouter's route discovery: a device finds the generated route tables in its dex files;
 * under Robolectric there are none, so the class names of the package are read from the class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // The trailing slash keeps a package such as a.b from matching entries of a sibling
        // package such as a.bc.
        String dir = packageName.replace('.', '/') + '/';
        for (ClassLoader loader = ShadowClassUtils.class.getClassLoader(); loader != null; loader = loader.getParent()) {
            // Loaders that expose no URL list are passed over, so classes reachable only through
            // them are not returned.
            if (!(loader instanceof URLClassLoader)) {
                continue;
            }
            for (URL url : ((URLClassLoader) loader).getURLs()) {
                File file = new File(url.toURI());
                if (file.isDirectory()) {
                    // listFiles gives null when this root has no directory for the package, and
                    // the root is then skipped.
                    File[] files = new File(file, dir).listFiles();
                    if (files != null) {
                        for (File f : files) {
                            add(names, dir + f.getName());
                        }
                    }
                } else if (file.getName().endsWith(".jar") && file.exists()) {
                    try (JarFile jar = new JarFile(file)) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            // Only direct members pass. For dir "a/b/", "a/b/C.class" has no slash
                            // after index 4 and is kept, while "a/b/c/D.class" belongs to a
                            // subpackage and is skipped.
                            if (name.startsWith(dir) && name.indexOf('/', dir.length()) < 0) {
                                add(names, name);
                            }
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            // Drops the six characters of ".class" and turns slashes into dots: "a/b/C.class"
            // becomes "a.b.C", and "a/b/C$1.class" becomes "a.b.C$1".
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
