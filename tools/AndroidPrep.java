// Android build step for Maven (no Android SDK, no Gradle), run by exec-maven-plugin in generate-sources as
//   java tools/AndroidPrep.java [--key=value ...]        (JDK single-file launch, working directory = project)
// Needs JDK 17 + Debian's aapt (1:10.0.0) and framework-res.apk (API 29): apt-get install aapt android-framework-res
//
//  1. every AAR (lists from dependency:build-classpath): classes.jar + libs/*.jar -> target/classes (main scope)
//     or target/test-classes (test-only); META-INF/X.kotlin_module renamed to <aar>__X.kotlin_module so that
//     equal module file names of two libraries cannot overwrite each other (kotlinc needs all of them)
//  2. copies the app's res/ and each AAR's res/ to target/ with fixes for aapt 1 + framework-res 29:
//       res dirs qualified -vNN with NN > 29 (values-v31, color-v31, ...)  -> skipped
//       <id name="x"/>  (aapt2-only shorthand)                        -> <item type="id" name="x"/>
//       <macro name="m">v</macro>  (aapt2-only)                        -> removed, @macro/m inlined as v
//       <dimen name="d">30%</dimen>                                    -> <item type="dimen" format="fraction">
//       <attr name="android:X" format=".."/> in declare-styleable      -> format removed (aapt 1 refuses it)
//       <attr name="android:NEW"/>, NEW unknown to framework-res 29     -> <attr name="android_NEW" format=".."/>
//                                   (R field Styleable_android_NEW still exists; it points at a local attr)
//       <item name="android:NEW">..</item> in styles                   -> dropped
//       android:NEW="..." in layout/drawable/color XML                 -> dropped
//       "@id/x" in layout/drawable/color XML                           -> "@+id/x"
//  3. manifest: the app's, plus the <activity> entries of test-only AARs (ui-test-manifest's ComponentActivity,
//     androidx.test's bootstrap activities) -> target/AndroidManifest.xml
//  4. aapt package: app res first, every AAR res as overlay (--auto-add-overlay) -> target/resources.apk and
//     R.java for the app package and (--extra-packages) every AAR package that has resources.
//     --pin-ids-from=<committed R.java>: a generated public.xml pins those ids (2 aapt passes); the app's R
//     then comes from the committed file, otherwise the generated one is compiled too.
//  5. compiles the R classes (javac, in process) into target/classes (test-only AAR packages: test-classes)
//  6. writes target/test-classes/com/android/tools/test_config.properties (Robolectric binary resources)
// Skipped when no input changed (target/android-prep.stamp). Commands run: target/aapt-command*.txt
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;

/**
 * Its static fields are shared state for one run: main fills opt from the arguments, then
 * frameworkAttrs and macros, and only after that calls copyRes, which reads both and records its
 * fixes in fixes, fixLog, current and fixWhere.
 */
public class AndroidPrep {
  /**
   * Defaults that main overrides with --key=value; an empty pin-ids-from turns pinning off, and
   * keys that are not listed here (classes, apk, main-aars, all-aars, tool) fall back in path() or
   * getOrDefault.
   */
  static final Map<String, String> opt = new LinkedHashMap<>(Map.of(
      "target", "target", "manifest", "src/main/AndroidManifest.xml", "res", "src/main/res", "assets", "src/main/assets",
      "aapt", "aapt", "framework", "/usr/share/android-framework-res/framework-res.apk", "pin-ids-from", ""));
  /**
   * Null until main reads it from framework-res; copyRes keeps an android: attribute only if its
   * name is in this set.
   */
  static Set<String> frameworkAttrs;
  /**
   * Number of XML files whose text changed; it only feeds the summary line.
   */
  static int fixes = 0;
  /**
   * Holds "|kind|" tokens for the file being fixed, so log counts each kind of fix once per file;
   * copyRes clears it per file.
   */
  static String fixLog = "";
  static final Map<String, Set<String>> fixWhere = new TreeMap<>();  // fix -> "aar:files"
  /**
   * Label "<dir> <relative path>" of the file being fixed, which log stores in fixWhere.
   */
  static String current = "";

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // The split is at the first '=', so a value may itself contain '='; a key given twice keeps
      // its last value.
      int eq = a.indexOf('=');
      if (!a.startsWith("--") || eq < 0) throw new IllegalArgumentException("expected --key=value: " + a);
      opt.put(a.substring(2, eq), a.substring(eq + 1));
    }
    Path target = Paths.get(opt.get("target"));
    Path classes = path("classes", target.resolve("classes")), testClasses = path("test-classes", target.resolve("test-classes"));
    Path manifest = Paths.get(opt.get("manifest")), appRes = Paths.get(opt.get("res"));
    Path apk = path("apk", target.resolve("resources.apk"));
    Path testConfig = testClasses.resolve("com/android/tools/test_config.properties");
    Path mergedManifest = target.resolve("AndroidManifest.xml");
    String aapt = opt.get("aapt"), framework = opt.get("framework"), pinFrom = opt.get("pin-ids-from");
    // Both list files must exist, since aars() throws otherwise.
    List<Path> mainAars = aars(path("main-aars", target.resolve("aars-main.txt")));
    List<Path> testAars = aars(path("all-aars", target.resolve("aars-all.txt")));
    // Leaves the AARs that appear only on the test classpath; equality is by Path, so the two
    // lists must name a file the same way.
    testAars.removeAll(mainAars);

    // up-to-date check over all inputs (and the outputs still being there)
    Path stamp = target.resolve("android-prep.stamp"), filesList = target.resolve("android-prep.files");
    // Changes when any argument, listed file, or the size or modification time of any listed file
    // changes; file contents are not read.
    String key = inputsKey(args, concat(mainAars, testAars), manifest, appRes, pinFrom);
    // Only the first 50 recorded output files are checked for existence.
    if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(apk) && Files.exists(testConfig)
        && Files.exists(filesList) && Files.readAllLines(filesList).stream().limit(50).allMatch(f -> Files.exists(Paths.get(f)))) {
      System.out.println("[android-prep] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    // Runs only after the up-to-date check, so a skipped run never starts aapt; it throws if the
    // dump fails or finds no attribute.
    frameworkAttrs = frameworkAttrs(aapt, framework);

    // what an earlier run extracted into the class directories goes first (an AAR version may have changed)
    if (Files.exists(filesList)) for (String f : Files.readAllLines(filesList)) Files.deleteIfExists(Paths.get(f));
    // Every file this run writes into the class directories; it is saved to android-prep.files so
    // the next run can delete them first.
    List<String> written = new ArrayList<>();
    Path aarDir = target.resolve("aar"), resDir = target.resolve("aar-res"), appResFixed = target.resolve("app-res");
    deleteTree(aarDir); deleteTree(resDir); deleteTree(appResFixed);
    // aapt2-only <macro>s: collect them from all AARs first, then inline every @macro/ reference
    for (Path aar : concat(mainAars, testAars)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          if (!e.getName().matches("res/values[^/]*/[^/]+\\.xml")) continue;
          Matcher m = MACRO_DEF.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
          while (m.find()) macros.put(m.group(1), m.group(2));
        }
      }
    }
    // An empty app-res directory is still created so that the first -S of the aapt command always
    // points at a directory.
    if (Files.isDirectory(appRes)) copyRes(appRes, appResFixed); else Files.createDirectories(appResFixed);
    List<String> resArgs = new ArrayList<>();
    Set<String> mainPkgs = new TreeSet<>(), testPkgs = new TreeSet<>();
    // Maps each entry name extracted from class jars to the jar it came from, across all AARs, so
    // that duplicate classes can be reported.
    Map<String, String> seen = new HashMap<>();
    StringBuilder testActivities = new StringBuilder();
    for (Path aar : concat(mainAars, testAars)) {
      boolean test = testAars.contains(aar);
      // <last group segment>_<artifact>-<version>: e.g. test_core-1.5.0 vs core_core-1.13.1
      Path groupDir = aar.toAbsolutePath().getParent().getParent().getParent();
      String name = groupDir.getFileName() + "_" + aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path x = aarDir.resolve(name);
      // With no AAR name, the whole archive is extracted unfiltered and unrecorded; target/aar is
      // rebuilt on every run anyway.
      unzip(aar, x, null, null, null);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(x.resolve("classes.jar"))) jars.add(x.resolve("classes.jar"));
      if (Files.isDirectory(x.resolve("libs")))
        try (Stream<Path> s = Files.list(x.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path j : jars) unzip(j, test ? testClasses : classes, name, seen, written);
      // Throws if the AAR has no AndroidManifest.xml; the package is the first package="..." in
      // its text.
      String aarManifest = Files.readString(x.resolve("AndroidManifest.xml")), pkg = attr(aarManifest, "package");
      Path rtxt = x.resolve("R.txt");
      // A package gets an R class only if its R.txt is non-empty.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && pkg != null) (test ? testPkgs : mainPkgs).add(pkg);
      // Each AAR that holds res files becomes one more -S overlay, main AARs before test-only
      // ones.
      if (Files.isDirectory(x.resolve("res")) && hasFiles(x.resolve("res"))) {
        copyRes(x.resolve("res"), resDir.resolve(name));
        resArgs.add("-S"); resArgs.add(resDir.resolve(name).toString());
      }
      if (test) {
        // Comments are stripped so that activities commented out are not copied; a relative name
        // such as ".Boot" in package p becomes "p.Boot", since the merged manifest carries the
        // app's package.
        Matcher m = ACTIVITY.matcher(aarManifest.replaceAll("(?s)<!--.*?-->", ""));
        while (m.find()) testActivities.append("        ").append(m.group().replace("android:name=\".", "android:name=\"" + pkg + ".")).append("\n");
      }
    }
    // A package present in both sets is compiled only into classes.
    testPkgs.removeAll(mainPkgs);
    String appManifest = Files.readString(manifest), appPkg = attr(appManifest, "package");
    // The app's own R comes from aapt's main package or from the committed file, never from
    // --extra-packages.
    mainPkgs.remove(appPkg); testPkgs.remove(appPkg);
    if (testActivities.length() > 0) {
      if (!appManifest.contains("</application>")) throw new IllegalStateException(manifest + ": no </application>");
      appManifest = appManifest.replace("</application>",
          "    <!-- added by tools/AndroidPrep.java: activities of test-only AARs -->\n" + testActivities + "    </application>");
    }
    Files.writeString(mergedManifest, appManifest);

    // aapt
    Path rAll = target.resolve("aapt-r");
    deleteTree(rAll); Files.createDirectories(rAll);
    // -m makes package directories under -J; app resources come first and everything after them is
    // an overlay.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", mergedManifest.toString(), "-I", framework, "-S", appResFixed.toString()));
    cmd.addAll(resArgs);
    if (Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    Set<String> extra = new TreeSet<>(mainPkgs); extra.addAll(testPkgs);
    // aapt takes several extra packages as one colon-separated argument.
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    if (!pinFrom.isEmpty()) {
      // pass 1 without pins, only to learn the real resource names (styles keep their dots)
      Path probe = target.resolve("aapt-probe.apk");
      // The probe command has no -J, so this pass writes no R.java.
      List<String> c1 = new ArrayList<>(cmd);
      c1.addAll(List.of("-F", probe.toString()));
      run(c1, target.resolve("aapt-command-probe.txt"));
      Path pinned = target.resolve("pinned-res");
      writePublicXml(Paths.get(pinFrom), aapt, probe, pinned.resolve("values/public.xml"));
      // indexOf finds the app's -S; adding 2 puts the pinned directory right after its path, as
      // the first overlay.
      cmd.addAll(cmd.indexOf("-S") + 2, List.of("-S", pinned.toString()));
    }
    cmd.addAll(List.of("-J", rAll.toString(), "-F", apk.toString()));
    run(cmd, target.resolve("aapt-command.txt"));

    // R classes: app (unless committed) + compile-scope AAR packages -> classes; test-only AAR packages -> test-classes
    Set<String> mainR = new TreeSet<>(mainPkgs);
    // With pinning, the committed R.java is used and the generated one for the app is not
    // compiled.
    if (pinFrom.isEmpty()) mainR.add(appPkg);
    int rCount = 0;
    for (Set<String> pkgs : List.of(mainR, testPkgs)) {
      if (pkgs.isEmpty()) continue;
      // The identity test works because mainR is the very set in the list.
      Path out = pkgs == mainR ? classes : testClasses;
      // The R sources reference nothing else, so no classpath is needed; -implicit:none stops
      // javac from writing classes for other sources it looks up.
      List<String> jc = new ArrayList<>(List.of("-d", out.toString(), "-nowarn", "-proc:none", "-implicit:none", "--release", "17"));
      for (String p : pkgs) jc.add(rAll.resolve(p.replace('.', '/')).resolve("R.java").toString());
      if (ToolProvider.getSystemJavaCompiler().run(null, null, null, jc.toArray(new String[0])) != 0)
        throw new RuntimeException("javac failed on the generated R.java files in " + rAll);
      for (String p : pkgs)  // remember them like the AAR classes
        try (Stream<Path> r = Files.list(out.resolve(p.replace('.', '/')))) {
          // Matches R.class and the inner R$type.class files, recording them for deletion on the
          // next run.
          r.filter(f -> f.getFileName().toString().matches("R(\\$.*)?\\.class")).forEach(f -> written.add(f.toString()));
        }
      rCount += pkgs.size();
    }

    Files.createDirectories(testConfig.getParent());
    Properties props = new Properties();
    // Absolute paths, so the tests can read the properties from any working directory.
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_merged_manifest", mergedManifest.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(testConfig)) { props.store(w, "generated by tools/AndroidPrep.java"); }
    written.add(testConfig.toString());

    // The stamp is written last, so it is written only after every step has succeeded.
    Files.write(filesList, written);
    // For each kind of fix, writes the sorted places where it happened, one per indented line.
    Files.writeString(target.resolve("android-prep-fixes.txt"), fixWhere.entrySet().stream()
        .map(e -> e.getKey() + ":\n    " + String.join("\n    ", e.getValue())).collect(Collectors.joining("\n", "", "\n")));
    Files.writeString(stamp, key);
    System.out.printf("[android-prep] %d+%d AARs, %d R classes, %d res files fixed (target/android-prep-fixes.txt), %s in %d ms%n",
        mainAars.size(), testAars.size(), rCount, fixes, apk.getFileName(), System.currentTimeMillis() - t0);
  }

  /**
   * An option that is given wins even if its value is empty.
   */
  static Path path(String key, Path dflt) { return opt.containsKey(key) ? Paths.get(opt.get(key)) : dflt; }

  /**
   * The command is logged before it starts, so the log exists even when aapt fails; inheritIO
   * shows aapt's output directly.
   */
  static void run(List<String> cmd, Path log) throws Exception {
    Files.writeString(log, String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed, command in " + log);
  }

  /** public.xml pinning every id of a committed R.java (decimal or hex) that exists in the merged resources. */
  static void writePublicXml(Path committedR, String aapt, Path probeApk, Path out) throws Exception {
    // All output is read before waitFor, so a full pipe cannot block the child process.
    Process p = new ProcessBuilder(aapt, "dump", "resources", probeApk.toString()).redirectErrorStream(true).start();
    String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) throw new RuntimeException("aapt dump failed");
    Map<String, String> realName = new HashMap<>();  // "type/field_name" -> "type/real.name"
    // R field names have dots turned into underscores, so for a style Theme.App the key is
    // style/Theme_App and the value style/Theme.App.
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ [^:]+:([a-z-]+)/([^:\\s]+):").matcher(dump);
    while (m.find()) realName.put(m.group(1) + "/" + m.group(2).replace('.', '_'), m.group(1) + "/" + m.group(2));
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int pinned = 0, missing = 0;
    String type = null;
    // cls takes the name of each inner class (such as id or string); fld takes each static final
    // int field and its value in hex or decimal.
    Pattern cls = Pattern.compile("class\\s+([a-z]+)\\s*\\{"), fld = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (String line : Files.readAllLines(committedR)) {
      Matcher c = cls.matcher(line);
      if (c.find()) { type = c.group(1); continue; }
      Matcher f = fld.matcher(line);
      // Styleable fields are indices and arrays rather than resource ids, and lines before the
      // first class have no type.
      if (type == null || type.equals("styleable") || !f.find()) continue;
      // Parsed as long because a hex id above 0x7fffffff would overflow an int; 0x7f010000 gives
      // 2130771968.
      long id = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
      String real = realName.get(type + "/" + f.group(1));
      // Fields of the committed R that the merged resources no longer define are counted and left
      // out.
      if (real == null) { missing++; continue; }
      String name = real.substring(real.indexOf('/') + 1);
      // an id that only a library layout creates (@+id) must be defined here too, or aapt refuses the pin
      if (type.equals("id")) xml.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
      // %08x writes the id back as eight hex digits, so 2130771968 becomes 0x7f010000.
      xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      pinned++;
    }
    Files.createDirectories(out.getParent());
    Files.writeString(out, xml.append("</resources>\n").toString());
    System.out.printf("[android-prep] pinned %d ids from %s (%d not defined in merged resources, skipped)%n", pinned, committedR, missing);
  }

  static <T> List<T> concat(Collection<T> a, Collection<T> b) { List<T> l = new ArrayList<>(a); l.addAll(b); return l; }

  /**
   * The file holds one classpath joined by the platform's path separator; only .aar entries are
   * kept, in a mutable list because main removes entries from it.
   */
  static List<Path> aars(Path listFile) throws IOException {
    if (!Files.exists(listFile)) throw new FileNotFoundException(listFile + " (written by dependency:build-classpath)");
    return Arrays.stream(Files.readString(listFile).split(File.pathSeparator)).map(String::trim).filter(x -> x.endsWith(".aar"))
        .map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
  }

  /**
   * Inputs are hashed in a fixed order: AARs, manifest, this script, the pin file, then the sorted
   * walks of res and assets; missing files are skipped.
   */
  static String inputsKey(String[] args, List<Path> aars, Path manifest, Path res, String pinFrom) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    md.update(String.join("\0", args).getBytes(StandardCharsets.UTF_8));
    List<Path> files = new ArrayList<>(aars);
    files.add(manifest);
    files.add(Paths.get(opt.getOrDefault("tool", "tools/AndroidPrep.java")));
    if (!pinFrom.isEmpty()) files.add(Paths.get(pinFrom));
    for (Path dir : List.of(res, Paths.get(opt.get("assets"))))
      if (Files.isDirectory(dir)) try (Stream<Path> s = Files.walk(dir)) { s.sorted().forEach(files::add); }
    for (Path f : files) if (Files.exists(f)) md.update((f + ":" + Files.getLastModifiedTime(f).toMillis() + ":" + Files.size(f) + "\n").getBytes(StandardCharsets.UTF_8));
    return HexFormat.of().formatHex(md.digest());
  }

  static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Set<String> s = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_.]+):").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (m.find()) s.add(m.group(1));
    if (p.waitFor() != 0 || s.isEmpty()) throw new RuntimeException("cannot read attrs of " + framework);
    return s;
  }

  /**
   * Returns the first name="..." anywhere in the text, or null; \b keeps, for example, "package"
   * from matching inside a longer attribute name.
   */
  static String attr(String xml, String name) {
    Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  /**
   * DOTALL with a lazy match takes either a self-closing activity or one up to its first closing
   * tag.
   */
  static final Pattern ACTIVITY = Pattern.compile("<activity\\b[^>]*/>|<activity\\b.*?</activity>", Pattern.DOTALL);
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Matches only self-closing attr elements, anywhere in a values file, not only inside
   * declare-styleable.
   */
  static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"android:([A-Za-z0-9_]+)\"[^>]*?/>");
  /**
   * Also consumes the line's indentation and line break, so removing a macro leaves no blank line.
   */
  static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL);
  static final Pattern DIMEN_PERCENT = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_REF = Pattern.compile("\"@id/");
  /**
   * Looks only at a -vNN at the end of the directory name, so values-night-v8 yields 8 and
   * values-v31 yields 31.
   */
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
  static final int FRAMEWORK_API = 29;  // Debian's android-framework-res
  /**
   * Each skipped directory is reported only once, even when it occurs in several copies.
   */
  static final Set<String> skippedDirs = new TreeSet<>();
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Map<String, String> macros = new HashMap<>();
  /**
   * Includes surrounding whitespace and the line break, so a dropped item leaves no empty line.
   */
  static final Pattern STYLE_ITEM = Pattern.compile("[ \\t]*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)[ \\t]*\\r?\\n?", Pattern.DOTALL);
  /**
   * Includes the leading whitespace, so a dropped attribute leaves no gap.
   */
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
  static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";

  /**
   * The target must not already contain these files, since Files.copy and the walk do not replace
   * them; main deletes the target trees first.
   */
  static void copyRes(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.collect(Collectors.toList())) {
        Path dst = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) { Files.createDirectories(dst); continue; }
        String dir = f.getParent().getFileName().toString();
        Matcher v = API_QUALIFIER.matcher(dir);
        if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) {  // e.g. values-v31: only for API > 29
          // The label is the directory above res, such as the AAR's extracted name.
          if (skippedDirs.add(from.getParent().getFileName() + "/" + dir)) count("res dir -vNN (NN > 29) skipped", from.getParent().getFileName() + " " + dir);
          continue;
        }
        // Images and other non-XML files are copied unchanged.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, dst); continue; }
        String xml = Files.readString(f), orig = xml;
        fixLog = "";
        current = from.getParent().getFileName() + " " + from.relativize(f);
        if (dir.startsWith("values")) {
          xml = replace(ID_TAG, xml, m -> log("<id/> -> <item type=id/>", "<item type=\"id\" name=\"" + m.group(1) + "\"/>"));
          xml = replace(MACRO_DEF, xml, m -> log("<macro/> removed", ""));
          xml = replace(DIMEN_PERCENT, xml, m -> log("<dimen>N%</dimen> -> fraction item",
              "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>"));
          // A known framework attribute loses only its format; one without a format is kept
          // unchanged; an unknown one becomes a local android_X attribute with every format.
          xml = replace(STYLEABLE_ATTR, xml, m -> frameworkAttrs.contains(m.group(1))
              ? (m.group().contains("format=") ? log("styleable android:X format= removed", "<attr name=\"android:" + m.group(1) + "\"/>") : m.group())
              : log("styleable android:NEW -> local attr android_NEW", "<attr name=\"android_" + m.group(1) + "\" format=\"" + ANY_FORMAT + "\"/>"));
          xml = replace(STYLE_ITEM, xml, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : log("style item android:NEW dropped", ""));
        } else {
          // Applies to every non-values XML file, not only layouts.
          xml = replace(XML_ATTR, xml, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : log("xml attribute android:NEW dropped", ""));
          // aapt 1 does not see ids first declared (@+id) later in a file / in another overlay
          xml = replace(ID_REF, xml, m -> log("@id/ -> @+id/", "\"@+id/"));
        }
        // Runs after the other fixes on every XML file; a macro with no definition is left as
        // written.
        xml = replace(MACRO_REF, xml, m -> macros.containsKey(m.group(1)) ? log("@macro/ inlined", macros.get(m.group(1)).trim()) : m.group());
        if (!xml.equals(orig)) fixes++;
        Files.writeString(dst, xml);
      }
    }
  }

  /**
   * Records the place under its kind of fix; the TreeSet keeps places sorted and unique.
   */
  static void count(String what, String where) { fixWhere.computeIfAbsent(what, k -> new TreeSet<>()).add(where); }

  interface Fn { String apply(Matcher m); }

  /**
   * Returns result unchanged, so callers can wrap a replacement in it; each kind is recorded once
   * per file.
   */
  static String log(String what, String result) {
    if (!fixLog.contains("|" + what + "|")) { fixLog += "|" + what + "|"; count(what, current); }
    return result;
  }

  /**
   * quoteReplacement makes any $ or backslash in the replacement literal rather than a group
   * reference.
   */
  static String replace(Pattern p, String s, Fn fn) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /** Unzips; with an aar name (class jars) skips signatures/module-info, renames kotlin_module files, records the files. */
  static void unzip(Path zip, Path dest, String aarName, Map<String, String> seen, List<String> written) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (aarName != null) {
          // Jar manifests, module-info classes and signature files are not copied into the shared
          // class directory.
          if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|DSA|RSA)")) continue;
          // substring(9) drops "META-INF/", so META-INF/foo.kotlin_module from AAR a becomes
          // META-INF/a__foo.kotlin_module.
          if (n.matches("META-INF/[^/]+\\.kotlin_module")) n = "META-INF/" + aarName + "__" + n.substring(9);
          // Only duplicate classes are reported; in every case the later copy overwrites the
          // earlier one.
          String prev = seen.put(n, zip.toString());
          if (prev != null && n.endsWith(".class")) System.out.println("[android-prep] WARNING: " + n + " in both " + prev + " and " + zip);
        }
        Path out = dest.resolve(n).normalize();
        // An entry whose normalized path leaves dest, such as one starting with ../, throws
        // instead of being written.
        if (!out.startsWith(dest.normalize())) throw new IOException("bad entry " + n + " in " + zip);
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        if (written != null) written.add(out.toString());
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their parent directories.
    try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
