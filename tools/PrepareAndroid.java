/*
 * Turns the dependency class path and the app's sources into what the Maven build and the
 * Robolectric tests need, with main doing every step in order and three helpers doing the
 * per-entry work. Each AAR is read in one pass: its jars go through expandJar, kept res files
 * through fixXml, and its manifest only yields the package name. Macros are resolved only after
 * every AAR is unpacked, because a definition and its uses can sit in different libraries. aapt
 * must succeed before R.java is read, since the library R classes are built from the nested class
 * names found in it.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources: what the Android Gradle plugin does for this app,
 * with the JDK and Debian's aapt only.
 *
 * 1. Each AAR on the class path (listed by dependency:build-classpath) has its classes.jar and
 *    libs/*.jar expanded into target/classes and its res/ copied, made readable for aapt v1,
 *    into target/aar/NAME/res.
 * 2. aapt links the app's res/, assets/ and manifest with those resources against
 *    framework-res.apk: target/app.ap_ and the app's R.java.
 * 3. Each AAR package gets a small R whose nested classes extend the app's, so the libraries'
 *    compiled code finds its ids in the merged table.
 * 4. Robolectric is pointed at the manifest and the .ap_ through test_config.properties.
 *
 * Arguments: basedir, the AAR class path file, the app package.
 */
public class PrepareAndroid {
    /**
     * aapt links against this with -I, and keepResource's API cut-off is matched to it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath().normalize();
        Path target = base.resolve("target");
        String appPackage = args[2];
        List<String> aars = new ArrayList<>();
        // The file holds entries joined by the platform path separator; only .aar entries are
        // kept, since plain jars need no unpacking here.
        for (String p : Files.readString(Paths.get(args[1])).trim().split(File.pathSeparator)) {
            if (p.endsWith(".aar")) aars.add(p);
        }
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path aarRes = Files.createDirectories(target.resolve("aar"));
        // Sorted by package name, so the R files are generated in a stable order; a package named
        // by two AARs gives one entry and one R.
        Map<String, Path> packages = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (String aar : aars) {
            // Example: a path ending in foo.aar gives name foo, so its resources land in
            // target/aar/foo/res.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarRes.resolve(name);
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // All library classes are merged into one directory, so a class file with the
                    // same name in a later jar replaces the earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { expandJar(in, classes); }
                    } else if (n.startsWith("res/") && keepResource(n)) {
                        Path f = out.resolve(n);
                        Files.createDirectories(f.getParent());
                        // XML is read whole because it is rewritten as text before writing; other
                        // resource files are copied byte for byte.
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = fixXml(n, new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(f, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // Only the package attribute is used; an AAR whose manifest has none gets
                        // no library R.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
            // An AAR with no kept res entries adds no -S directory to the aapt call.
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            if (pkg != null) packages.put(pkg, out);
        }
        // Runs after every AAR is unpacked, so a macro defined in one library resolves uses in
        // another.
        resolveMacros(resDirs);

        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("app.ap_").toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "34"));
        Path appRes = base.resolve("src/main/res");
        // The app's res goes before the libraries', and aapt takes the first match from left to
        // right, so the app's values win over same-named library ones.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO puts aapt's errors in the build log; a non-zero exit stops the build before an
        // old R.java could be read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // With -m, aapt wrote R.java under the app package's path, e.g. com/example/app/R.java for
        // com.example.app.
        Path rFile = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // The nested classes lose final so that the library R classes generated below can extend
        // them; the top-level line reads public final class R and is not matched, so it stays as
        // aapt wrote it.
        String r = Files.readString(rFile).replace("public static final class", "public static class");
        Files.writeString(rFile, r);
        List<String> types = new ArrayList<>();
        // Collects every nested type name aapt produced, such as id, layout, string or styleable.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        Set<String> present = Set.of("androidx.lifecycle.runtime", "androidx.lifecycle.viewmodel.savedstate");
        for (String pkg : packages.keySet()) {
            // The app's own package already has aapt's R, and packages in the present set get none
            // generated.
            if (pkg.equals(appPackage) || present.contains(pkg)) continue;
            // Example for library package foo.bar and app com.example.app: foo.bar.R.id extends
            // com.example.app.R.id, so the library's reads of foo.bar.R.id.x reach the merged
            // field through the inherited static.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) {
                sb.append("    public static class ").append(t).append(" extends ")
                        .append(appPackage).append(".R.").append(t).append(" {}\n");
            }
            // Written under gen at the library package's path, beside the app's R.java.
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The manifest named is the app's own, not merged with the libraries', and the custom
        // package names where the app's R lives.
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /** Debian's framework-res.apk is API 29: resources for newer APIs don't link against it. */
    static boolean keepResource(String name) {
        // The second path part is the res subdirectory: res/values-v31/values.xml gives
        // values-v31, and 31 > 29 drops the file; values-night-v8 is kept, as is any directory
        // with no -vN qualifier.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(name.split("/")[1]);
        return !(m.find() && Integer.parseInt(m.group(1)) > 29);
    }

    static void expandJar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // META-INF entries are skipped, so the jars' manifests and signatures never land in
            // target/classes.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path f = dir.resolve(e.getName()).normalize();
            // An entry whose normalized path leaves dir, such as ../x.class, is not written.
            if (!f.startsWith(dir)) continue;
            Files.createDirectories(f.getParent());
            // Files.copy stops at the end of the current entry, so the next getNextEntry call
            // continues with the following one.
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what aapt v1 rejects in newer library resources. */
    static String fixXml(String name, String xml) {
        // Both the self-closing and the empty-body id forms become <item type='id' name='x'/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // <attr name='android:x' format='y'> and <attr format='y' name='android:x'> both become
        // <attr name='android:x'>, covering the two attribute orders.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        // A percentage dimen such as <dimen name='w'>50%</dimen> becomes a fraction item with the
        // same name and value.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // lStar arrived after API 29, so the framework apk lacks it; here it is removed from style
        // items and from view attributes.
        xml = xml.replaceAll("\\s*<item name=\"android:lStar\"[^>]*>[^<]*</item>", "");
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        // core reads R.styleable.*_android_lStar: a local float attr of that name keeps the field.
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        // In layouts every @id/ reference becomes @+id/, so an id referenced before or without its
        // declaration is created rather than left unresolved.
        if (name.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    /** material's macro elements: each @macro/NAME is replaced by its value. */
    static void resolveMacros(List<Path> resDirs) throws IOException {
        // Maps each macro name to its trimmed text; a name defined twice keeps the value from
        // whichever file the walk reaches last.
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files = new ArrayList<>();
        // All XML files are listed once, and both passes below read this same list.
        for (Path dir : resDirs) {
            try (var s = Files.walk(dir)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
        }
        for (Path f : files) {
            String x = Files.readString(f);
            Matcher m = def.matcher(x);
            boolean found = false;
            while (m.find()) { macros.put(m.group(1), m.group(2).trim()); found = true; }
            // Definitions, with the whitespace before them, are removed from their files, so the
            // macro element is never passed to aapt.
            if (found) Files.writeString(f, def.matcher(x).replaceAll(""));
        }
        // With no definitions there is nothing to substitute, so the second pass is skipped.
        if (macros.isEmpty()) return;
        for (Path f : files) {
            String x = Files.readString(f);
            // Files with no use are left as they are and not rewritten.
            if (!x.contains("@macro/")) continue;
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(x);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            Files.writeString(f, sb.toString());
        }
    }
}
