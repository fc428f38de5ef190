/*
 * Takes the AAR lists in target, unpacks each AAR once and extracts its class files into classes
 * or test-classes. It then passes every main AAR's res and assets to a single aapt package run.
 * aapt's own R.txt supplies the final resource numbers, which replace the numbers in each main
 * library's R.txt when its R.java is written under generated-sources/r. The static target must be
 * set by main before unpack runs. SEEN lasts across all readLibraryR calls, so each package, type
 * and name is written once.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by Maven before compiling: jetifies the AARs that still use the support library,
 * unpacks every AAR, puts their classes on the class path, compiles all resources with Debian's
 * aapt into target/resources.ap_ and writes flc.ast.R and each library's R class.
 * Arguments: project dir, framework-res.apk.
 */
public class AarBuild {
    /**
     * Set by main to the project's target folder; unpack resolves its aar work folder against it,
     * so it must be set before any unpack call.
     */
    static Path target;
    /**
     * Keys "package type name" already written by readLibraryR; a symbol listed again for the same
     * package, by the same or a later library, is skipped, so no R class declares a field twice.
     */
    static final Set<String> SEEN = new java.util.HashSet<>();

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        target = base.resolve("target");
        Set<String> mainAars = readList(target.resolve("aars-main.txt"));
        Set<String> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked only once, as a main AAR.
        testAars.removeAll(mainAars);
        Path rDir = target.resolve("generated-sources/r");
        List<Path> mainUnpacked = new ArrayList<>();
        // Only main AARs' folders are kept, because their res, assets and R.txt feed aapt and the
        // R classes; test AARs add class files only.
        for (String aar : mainAars) mainUnpacked.add(unpack(Path.of(aar), target.resolve("classes")));
        for (String aar : testAars) unpack(Path.of(aar), target.resolve("test-classes"));

        Path assets = target.resolve("assets");
        // The app's res is the first -S folder, and aapt lets the first listed folder win where
        // names clash; --auto-add-overlay lets the later library folders add resources the app
        // lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", base.resolve("src/main/res").toString()));
        for (Path dir : mainUnpacked) {
            if (Files.isDirectory(dir.resolve("res"))) {
                // The rewrite edits the unpacked copy in place before aapt reads it; the .done
                // stamp does not cover it, so it runs every build, and a second run finds nothing
                // left to change.
                fixRes(dir.resolve("res"));
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
            // All main AARs' assets merge into one target/assets folder; a later AAR's file
            // replaces an earlier one's at the same path.
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
        }
        // Created even when no AAR has assets, because -A is always passed to aapt.
        Files.createDirectories(assets);
        Files.createDirectories(rDir);
        cmd.addAll(List.of("-A", assets.toString(), "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", target.toString()));
        // inheritIO sends aapt's messages to the build console; a non-zero exit stops the build
        // before any R class is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> finalIds = new HashMap<>();
        // --output-text-symbols made aapt write target/R.txt with lines "kind type name value",
        // e.g. "int layout main 0x7f0b0001" maps key "layout main" to "0x7f0b0001"; the limit of 4
        // keeps an int[] line's whole "{ ... }" list in the value.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            finalIds.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, Map<String, StringBuilder>> packages = new LinkedHashMap<>();
        // Libraries are read in main-list order, so when two share a package, the first one to
        // list a symbol decides it.
        for (Path dir : mainUnpacked) readLibraryR(dir, finalIds, packages);
        for (Map.Entry<String, Map<String, StringBuilder>> e : packages.entrySet()) {
            // One R class per package, with a nested class per resource type in the order the
            // types first appeared.
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            e.getValue().forEach((type, body) -> src.append("    public static final class ").append(type)
                    .append(" {\n").append(body).append("    }\n"));
            // E.g. package com.example.lib is written to
            // generated-sources/r/com/example/lib/R.java.
            Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"));
        }
    }

    /**
     * The file holds paths joined by the platform path separator (':' on Unix, ';' on Windows).
     * Empty pieces from a blank file or doubled separators are dropped, and duplicates collapse in
     * first-seen order.
     */
    static Set<String> readList(Path file) throws IOException {
        Set<String> set = new LinkedHashSet<>();
        for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!s.isEmpty()) set.add(s);
        }
        return set;
    }

    /** Unpacks one AAR (jetified first when its classes use the old support packages). */
    static Path unpack(Path aar, Path classesOut) throws Exception {
        // E.g. lib-1.0.aar is unpacked into target/aar/lib-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // The stamp is written last, so an interrupted unpack is redone in full next build; once
        // it exists, the AAR is skipped and its folder returned as it is.
        Path stamp = dir.resolve(".done");
        if (!Files.exists(stamp)) {
            Path src = aar;
            // AARs from an androidx path are never jetified; others are jetified only when
            // usesSupportLibrary finds the old package names in their classes.
            if (!aar.toString().contains("/androidx/") && usesSupportLibrary(aar)) {
                src = target.resolve("aar").resolve(name + "-jetified.aar");
                Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, false, "3.4.0");
                // The jetified copy is written beside the unpack folder and replaces aar as the
                // source from here on.
                processor.transform2(Set.of(new FileMapping(aar.toFile(), src.toFile())), true, false);
            }
            // Every entry is unpacked, including res, assets, R.txt and the AndroidManifest.xml
            // that readLibraryR reads.
            unzip(src, dir, e -> true);
            Path libs = dir.resolve("libs");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.forEach(jars::add); }
            // Only .class files reach classesOut, and those under META-INF are skipped; a class
            // found in several jars keeps the last copy.
            for (Path jar : jars) unzip(jar, classesOut, e -> e.endsWith(".class") && !e.startsWith("META-INF/"));
            Files.writeString(stamp, "");
        }
        return dir;
    }

    /**
     * Searches every entry of classes.jar for the old package prefixes as raw bytes; an AAR
     * without classes.jar counts as not using them.
     */
    static boolean usesSupportLibrary(Path aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry classes = zip.getEntry("classes.jar");
            if (classes == null) return false;
            byte[] bytes = zip.getInputStream(classes).readAllBytes();
            // ZipFile opens only files, so the nested jar is first written to a temporary file.
            Path tmp = Files.createTempFile("classes", ".jar");
            Files.write(tmp, bytes);
            try (ZipFile jar = new ZipFile(tmp.toFile())) {
                for (ZipEntry e : java.util.Collections.list(jar.entries())) {
                    // ISO-8859-1 maps each byte to exactly one char, so binary class files can be
                    // searched as text without decoding errors.
                    String text = new String(jar.getInputStream(e).readAllBytes(), StandardCharsets.ISO_8859_1);
                    if (text.contains("android/support/") || text.contains("android/databinding/")) return true;
                }
            } finally {
                // Runs even on the early return true, so the temporary jar is always removed.
                Files.delete(tmp);
            }
        }
        return false;
    }

    /**
     * Extracts the entries that keep accepts, creating parent folders and replacing existing
     * files; directory entries are skipped because folders come from the file paths.
     */
    static void unzip(Path zipPath, Path out, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipFile zip = new ZipFile(zipPath.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path dest = out.resolve(e.getName()).normalize();
                Files.createDirectories(dest.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Files.walk lists a folder before its contents, so each folder exists before its files are
     * copied; the root itself maps onto to, which is created if missing.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(dest);
                else Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the few resource forms that aapt 1 rejects. */
    static void fixRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                if (!f.toString().endsWith(".xml")) continue;
                String text = Files.readString(f);
                String fixed = text;
                // Only the folder name picks the rule: values, values-v21 and the like get the
                // values rewrites, layout folders the layout one, other XML is left as is.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // E.g. <id name="x"/> becomes <item type="id" name="x"/>, and <attr
                    // name="android:x" format="..."/> loses its format; an attr with any other
                    // attributes or children does not match.
                    fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]+\"\\s*/>", "<attr name=\"$1\"/>");
                } else if (f.getParent().getFileName().toString().startsWith("layout")) {
                    // Every quoted "@id/x" in the file becomes "@+id/x", which declares the id
                    // where it is used, not only in android:id.
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                // Unchanged files are not rewritten, so their timestamps stay.
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    /** Reads one library's R.txt into its package's R class, with the numbers aapt gave the app. */
    static void readLibraryR(Path dir, Map<String, String> finalIds, Map<String, Map<String, StringBuilder>> packages)
            throws IOException {
        // A library without R.txt, or with an empty one, adds nothing.
        Path rTxt = dir.resolve("R.txt");
        if (!Files.exists(rTxt) || Files.size(rTxt) == 0) return;
        // The package comes from the first package="..." in the library's manifest; a manifest
        // without one, or naming flc.ast, is skipped.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (!m.find() || m.group(1).equals("flc.ast")) return;
        Map<String, StringBuilder> types = packages.computeIfAbsent(m.group(1), k -> new LinkedHashMap<>());
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            // Lines with fewer than four fields are skipped, and so is a symbol this package
            // already has.
            if (f.length < 4 || !SEEN.add(m.group(1) + " " + f[1] + " " + f[2])) continue;
            // aapt's app-wide number wins; the library's own value is kept only for symbols aapt
            // did not output. E.g. library line "int string title 0x7f0e0001" with aapt's "string
            // title" at 0x7f120005 gives "public static int title = 0x7f120005;".
            String value = finalIds.getOrDefault(f[1] + " " + f[2], f[3]);
            // f[0] is int or int[]; a styleable array keeps its brace list as the initializer.
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static ").append(f[0].equals("int[]") ? "int[] " : "int ")
                    .append(f[2]).append(" = ").append(value).append(";\n");
        }
    }
}
