// The Android step of the Maven build (run with the JDK's source launcher: java tools/AarPrep.java ...).
// What Android's Gradle plugin would do here, in plain form: the AARs' classes go to target/classes,
// their res/ and the app's res/ are copied with the rewrites Debian's aapt v1 needs, aapt makes the
// app's R, the resources apk Robolectric loads and the symbol table from which each library's own R
// class is written (only the symbols in its R.txt, as the Gradle plugin's per-library R classes have).
// Arguments: aars.txt and aars-test.txt (path-separated AAR files; the test-only ones give classes
// to target/test-classes), manifest, app res dir, app assets dir, target dir.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    static Path target;
    static final Map<String, String> macros = new HashMap<>();
    static final Set<String> navigationNames = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        List<Path> aars = readList(args[0]);
        List<Path> testAars = readList(args[1]);
        // An AAR in both lists counts as a main one, so its classes go only to target/classes and
        // its resources are used.
        testAars.removeAll(aars);
        Path manifest = Path.of(args[2]), appRes = Path.of(args[3]), assets = Path.of(args[4]);
        target = Path.of(args[5]);
        long start = System.currentTimeMillis();

        // The build reruns on any change to the AAR lists, to this script, or to the newest time
        // or file count under res, manifest or assets.
        String stamp = aars + "|" + testAars + "|" + newest(appRes) + "|" + newest(manifest) + "|" + newest(assets) + "|"
                + Files.getLastModifiedTime(Path.of("tools/AarPrep.java")).toMillis();
        Path stampFile = target.resolve("aar-prep.stamp");
        // The outputs are checked too, so deleting target/generated-sources/aapt or the classes
        // stamp forces a rerun even when the stamp matches.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("aar-classes.stamp")) && Files.isDirectory(target.resolve("generated-sources/aapt"))) {
            System.out.println("[aar-prep] up to date");
            return;
        }

        // Classes: each AAR's classes.jar and libs/*.jar into target/classes (again only when the list changes).
        Path classesStamp = target.resolve("aar-classes.stamp");
        Path explode = target.resolve("aar");
        for (Path aar : concat(aars, testAars)) {
            Path dir = explode.resolve(key(aar));
            // An unpacked folder is reused as it is and is keyed by file name alone. An AAR
            // replaced under the same name is unpacked again only once its folder under target/aar
            // is gone.
            if (!Files.isDirectory(dir)) unzip(aar, dir, n -> true);
        }
        if (!Files.exists(classesStamp) || !Files.readString(classesStamp).equals(aars + "|" + testAars)) {
            // Both folders are emptied first so that classes of an AAR dropped from the list do
            // not linger.
            deleteTree(target.resolve("classes"));
            deleteTree(target.resolve("test-classes"));
            for (Path aar : aars) unpackClasses(explode.resolve(key(aar)), target.resolve("classes"));
            for (Path aar : testAars) unpackClasses(explode.resolve(key(aar)), target.resolve("test-classes"));
            Files.writeString(classesStamp, aars + "|" + testAars);
        }

        // Resources: rewritten copies, app first (with aapt v1 the first -S that defines a resource wins).
        List<Path> resDirs = new ArrayList<>();
        List<Path> libRes = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = explode.resolve(key(aar));
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
            Path rtxt = dir.resolve("R.txt");
            // AARs that share a package pool their symbols into one R class, and the set drops
            // repeated lines.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
                libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(Files.readAllLines(rtxt));
            }
        }
        // All macros are gathered before any copy, because one library may use a macro defined in
        // another. When a name repeats, the last AAR read wins.
        for (Path res : libRes) collectMacros(res);
        Path resOut = target.resolve("res");
        deleteTree(resOut);
        Path appOut = resOut.resolve("app");
        if (Files.isDirectory(appRes)) { copyRes(appRes, appOut); resDirs.add(appOut); }
        int i = 0;
        for (Path res : libRes) {
            // The third library AAR, core-1.9.0.aar, goes to res/002-core-1.9.0, and the -S order
            // below follows this list.
            Path out = resOut.resolve(String.format("%03d-", i++) + res.getParent().getFileName());
            copyRes(res, out);
            resDirs.add(out);
        }

        // aapt: the app's R, the symbol table and the resources apk.
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Path aaptOut = target.resolve("aapt");
        deleteTree(aaptOut);
        Files.createDirectories(aaptOut.resolve("java"));
        // -m puts R.java in package folders under -J. --auto-add-overlay lets a later -S add
        // resources the app does not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", aaptOut.resolve("java").toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", aaptOut.toString()));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();   // "type name" -> value as written in R.txt
        // A line "int layout main 0x7f0b0001" becomes "layout main" -> "int 0x7f0b0001". The limit
        // of 4 keeps a styleable's "{ ... }" list whole.
        for (String line : Files.readAllLines(aaptOut.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        String appPackage = packageOf(manifest);
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        Files.createDirectories(appR.getParent());
        String appRText = Files.readString(aaptOut.resolve("java").resolve(appPackage.replace('.', '/')).resolve("R.java"));
        // Navigation files were compiled as xml resources, so an R.navigation class is added with
        // the same ids as their R.xml entries.
        if (!navigationNames.isEmpty()) {
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String n : navigationNames) nav.append("        public static final int ").append(n).append("=")
                    .append(values.get("xml " + n).split(" ", 2)[1]).append(";\n");
            // This cuts R's closing brace, appends the class, then closes R again.
            appRText = appRText.substring(0, appRText.lastIndexOf('}')) + nav + "    }\n}\n";
        }
        Files.writeString(appR, appRText);
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet())
            if (!e.getKey().equals(appPackage)) writeLibraryR(gen, e.getKey(), e.getValue(), values);

        Files.writeString(stampFile, stamp);
        System.out.printf("[aar-prep] %d AARs, %d res dirs, %d library R classes; %.1f s%n", aars.size(), resDirs.size(),
                libSymbols.size(), (System.currentTimeMillis() - start) / 1000.0);
    }

    static void writeLibraryR(Path gen, String pkg, Set<String> symbols, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // Navigation symbols are looked up under xml but stay in a navigation class.
            String type = f[1].equals("navigation") ? "xml" : f[1];
            String v = values.get(type + " " + f[2]);
            if (v == null) continue;   // only in a dropped -v30+ folder
            String[] tv = v.split(" ", 2);
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("        public static final ")
                    .append(tv[0].equals("int[]") ? "int[] " : "int ").append(f[2]).append("=")
                    .append(tv[0].equals("int[]") ? tv[1].trim() : tv[1]).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    // ---- resource rewrites for aapt v1 ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    static void collectMacros(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Macros are read only from XML files in values* folders.
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static void copyRes(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path rel = from.relativize(f);
                if (rel.getNameCount() != 2) continue;
                String dir = rel.getName(0).toString();
                Matcher api = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
                // values-v31 and drawable-v30 are dropped, while layout-v21 and mipmap-anydpi-v26
                // are kept.
                if (api.find() && Integer.parseInt(api.group(1)) >= 30) continue;   // newer than framework-res (API 29)
                if (dir.startsWith("navigation")) {
                    dir = dir.replaceFirst("^navigation", "xml");
                    // Only the app's navigation files get R.navigation entries; library ones reach
                    // their own R through R.txt.
                    if (to.getFileName().toString().equals("app"))
                        navigationNames.add(rel.getName(1).toString().replaceFirst("\\.xml$", ""));
                }
                Path out = to.resolve(dir).resolve(rel.getName(1));
                Files.createDirectories(out.getParent());
                // Files.copy without REPLACE_EXISTING relies on resOut having been deleted above.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String text = Files.readString(f, StandardCharsets.UTF_8);
                // Outside values, every @id/ reference becomes @+id/, so aapt v1 defines the id
                // where it is referenced, not only where it is declared.
                text = dir.startsWith("values") ? rewriteValues(text) : text.replaceAll("\"@id/", "\"@+id/");
                // This follows the renaming of navigation folders to xml.
                text = replaceMacroRefs(text).replace("@navigation/", "@xml/");
                Files.writeString(out, text, StandardCharsets.UTF_8);
            }
        }
    }

    static String replaceMacroRefs(String text) {
        if (!text.contains("@macro/")) return text;
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    static String rewriteValues(String text) {
        // Both <id> forms become <item type="id">.
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        text = MACRO.matcher(text).replaceAll("");
        text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // Framework attrs (android:...) lose their format in either attribute order. This must
        // come before the lStar rewrite below, which matches only the bare form.
        text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        text = text.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // android:lStar came with API 31, and framework-res here is API 29, so a local float attr
        // android_lStar stands in for it.
        text = text.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        // An attr listed twice in one declare-styleable is kept once.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // The first declaration of a name is kept with its nested values; later ones are
            // dropped along with their leading whitespace.
            Matcher a = Pattern.compile("(?s)\\s*<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- helpers ----

    static List<Path> concat(List<Path> a, List<Path> b) {
        List<Path> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    static List<Path> readList(String file) throws IOException {
        // Trimming and dropping blanks make an empty file give an empty list.
        return Arrays.stream(Files.readString(Path.of(file)).trim().split(File.pathSeparator))
                .filter(x -> !x.isBlank()).map(Path::of).collect(Collectors.toCollection(ArrayList::new));
    }

    static void unpackClasses(Path dir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        // module-info and jar signature files are skipped, since many jars are merged into one
        // folder.
        for (Path jar : jars)
            unzip(jar, classes, n -> !n.endsWith("module-info.class") && !n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)"));
    }

    static String key(Path aar) { return aar.getFileName().toString().replaceFirst("\\.aar$", ""); }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            List<Path> all = s.toList();
            // A newest time of 1000 ms over 5 paths gives 1000 * 31 + 5 = 31005, so adding or
            // removing a file also changes it. A missing path gives 0.
            return all.stream().mapToLong(x -> x.toFile().lastModified()).max().orElse(0) * 31 + all.size();
        }
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target folder are skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order removes children before their folders.
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
