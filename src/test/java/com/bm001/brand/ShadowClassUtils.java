/*
 * Robolectric shadow that replaces ARouter's package scan with a class-path listing. For every
 * class-path root holding the package's directory, it collects the class names found directly in
 * that directory, whether the root is a folder or a jar.
 */
package com.bm001.brand;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host part: ARouter finds its generated route classes by scanning the app's dex files; the JVM has
 * none, so this lists them from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // Resources are found by path, so dots become slashes; getResources yields one URL per
        // root, so classes split over output folders and jars are all collected.
        String dir = packageName.replace('.', '/');
        for (URL url : Collections.list(ClassUtils.class.getClassLoader().getResources(dir))) {
            if ("file".equals(url.getProtocol())) {
                // listFiles does not recurse, which matches the jar branch's one-level check; a
                // file Foo.class becomes packageName.Foo.
                for (File f : new File(url.toURI()).listFiles()) {
                    if (f.getName().endsWith(".class")) names.add(packageName + "." + f.getName().replace(".class", ""));
                }
            } else if ("jar".equals(url.getProtocol())) {
                String p = url.getPath();
                // A jar URL path reads like file:/x.jar!/com/a; the part before ! is the jar's own
                // file URL.
                try (JarFile jar = new JarFile(new File(new URL(p.substring(0, p.indexOf('!'))).toURI()))) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        String n = e.getName();
                        // The indexOf test drops subpackages: for dir com/a, com/a/B.class passes,
                        // but com/a/b/C.class has another slash after the prefix.
                        if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                            names.add(n.replace('/', '.').replace(".class", ""));
                        }
                    }
                }
            }
        }
        // A package absent from the class path gives an empty set, and the set keeps one copy of a
        // name found in several roots.
        return names;
    }
}
