#!/usr/bin/env python3
"""Android resource step of a Maven-only build (exec-maven-plugin, generate-sources).
Needs Debian's `aapt` (ships aapt2 2.19) and `android-framework-res` (API 29), python3 stdlib.
AAR classes -> target/(test-)classes; AAR res rewritten for aapt2 2.19/API 29 and compiled;
aapt2 link -> R.java + target/robolectric/resources.ap_; stub R per library package;
Robolectric's com/android/tools/test_config.properties.
Usage: android_res.py BASEDIR BUILD_DIR ANDROID_ALL_JAR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_API = 29

base, build, android_all = sys.argv[1:4]
main, j = os.path.join(base, "src", "main"), os.path.join
gen, robo, work = j(build, "generated-sources", "r"), j(build, "robolectric"), j(build, "aapt2")


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("FAILED: %s\n%s%s" % (" ".join(cmd[:4]), r.stdout, r.stderr))
    return r.stdout


def unpack(scope, classes_out):
    libs = []
    for aar in sorted(glob.glob(j(build, "aars", scope, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = j(build, "aar", name)
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
            for jar in [j(out, "classes.jar")] + glob.glob(j(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes_out, [n for n in z.namelist()    # keep *.kotlin_module
                                                   if not re.match(r"META-INF/([^/]+\.(MF|SF|RSA|DSA)|versions/)", n)])
        pkg = re.search(r'package="([^"]+)"', open(j(out, "AndroidManifest.xml")).read()).group(1)
        libs.append((name, pkg, out))
    return libs


if not (shutil.which("aapt2") and os.path.exists(FRAMEWORK)):
    sys.exit("android_res.py needs Debian's packages: apt-get install -y aapt android-framework-res")
libs = unpack("main", j(build, "classes"))
test_libs = unpack("test", j(build, "test-classes"))   # classes only (androidx.test monitor, ...)
os.makedirs(work, exist_ok=True)

# ---- 2. library res: rewrite + compile (cached per AAR) ------------------------------------
fw_attrs = set(re.findall(r"android:attr/(\w+)", run("aapt", "dump", "resources", FRAMEWORK)))
macros, late_attrs = {}, {}                          # late_attrs: styleable -> [android attr]
for f in [f for _, _, o in libs for f in glob.glob(j(o, "res", "values*", "*.xml"))]:
    for k, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
        macros[k] = v.strip()


def rewrite(path):
    t = orig = open(path, encoding="utf-8").read()
    for _ in range(5):                               # a macro may name another macro
        t = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], t)
    t = re.sub(r"\s*<macro name=[^>]*>.*?</macro>", "", t, flags=re.S)

    def styleable(m):
        def attr(a):
            if a.group(1) in fw_attrs:
                return a.group(0)
            late_attrs.setdefault(m.group(1), []).append(a.group(1))
            return ""
        return re.sub(r'<attr\b[^>]*?name="android:(\w+)"[^>]*?/>', attr, m.group(0))
    t = re.sub(r'<declare-styleable name="(\w+)">.*?</declare-styleable>', styleable, t, flags=re.S)
    new = lambda m: "" if m.group(1) not in fw_attrs else m.group(0)   # API 30+ attrs elsewhere
    t = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', new, t)
    t = re.sub(r'\s+android:(\w+)="[^"]*"', new, t)
    if t != orig:
        open(path, "w", encoding="utf-8").write(t)


overlays = []
for name, pkg, out in libs:
    src = j(out, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    flat, fixed = j(work, name + ".zip"), j(work, "res", name)
    shutil.rmtree(fixed, ignore_errors=True)
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)$", d)
        if not (m and int(m.group(1)) > FRAMEWORK_API):
            shutil.copytree(j(src, d), j(fixed, d))
    for f in glob.glob(j(fixed, "*", "*.xml")):
        rewrite(f)                                   # always: fills late_attrs
    if not os.path.exists(flat):
        run("aapt2", "compile", "--dir", fixed, "-o", flat)
    overlays.append(flat)

# ---- 3. app res + link ---------------------------------------------------------------------
if os.path.isdir(j(main, "res")):
    run("aapt2", "compile", "--dir", j(main, "res"), "-o", j(work, "app.zip"))
    overlays.append(j(work, "app.zip"))              # last overlay wins
app_pkg = re.search(r'package="([^"]+)"', open(j(main, "AndroidManifest.xml")).read()).group(1)
real = {n.replace(".", "_"): n for f in glob.glob(j(work, "res", "*", "values*", "*.xml"))
        + glob.glob(j(main, "res", "values*", "*.xml")) for n in re.findall(r'name="([\w.]+)"', open(f).read())}
shipped = {}                                         # package -> R.java shipped in the source tree
for p in glob.glob(j(main, "java", "**", "R.java"), recursive=True):
    shipped[os.path.relpath(os.path.dirname(p), j(main, "java")).replace(os.sep, ".")] = p
with open(j(work, "stable-ids.txt"), "w") as f:      # keep the ids those classes hard-code
    for p in shipped.values():
        cls = None
        for line in open(p):
            m = re.search(r"class (\w+)", line) or re.search(r"int (\w+) = (-?\d+);", line)
            if m and m.lastindex == 1:
                cls = m.group(1)
            elif m and cls != "styleable":
                f.write("%s:%s/%s = 0x%08x\n" % (app_pkg, cls, real.get(m.group(1), m.group(1)),
                                                  int(m.group(2)) & 0xffffffff))
for d in (gen, j(robo, "assets")):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
for a in [j(main, "assets")] + [j(o, "assets") for _, _, o in libs]:
    if os.path.isdir(a):
        shutil.copytree(a, j(robo, "assets"), dirs_exist_ok=True)
manifest = j(robo, "AndroidManifest.xml")
shutil.copy(j(main, "AndroidManifest.xml"), manifest)
cmd = ["aapt2", "link", "-o", j(robo, "resources.ap_"), "-I", FRAMEWORK, "--manifest", manifest,
       "--java", gen, "-A", j(robo, "assets"), "--auto-add-overlay", "--no-version-vectors",
       "--stable-ids", j(work, "stable-ids.txt")]
for o in overlays:
    cmd += ["-R", o]
run(*cmd)

# ---- 4. R classes --------------------------------------------------------------------------
rj = j(gen, *app_pkg.split("."), "R.java")
t = re.sub(r"\s*/\*.*?\*/", "", open(rj).read(), flags=re.S)
t = t.replace("public static final class", "public static class")
if late_attrs:                                       # re-insert e.g. android:lStar (API 31)
    ids = {k: int(v) for k, v in re.findall(r"int (\w+) = (-?\d+);",
                                            run("javap", "-cp", android_all, "-constants", "android.R$attr"))}
    for sname, names in late_attrs.items():
        arr = re.search(r"(int\[\] %s=\{)([^}]*)(\};)" % sname, t)
        old = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", arr.group(2))]
        fields = {f: old[int(i)] for f, i in re.findall(r"int (%s_\w+)=(\d+);" % sname, t)}
        added = {"%s_android_%s" % (sname, n): ids[n] for n in set(names)}
        fields.update(added)
        new = sorted(set(fields.values()))           # obtainStyledAttributes wants them sorted
        t = t.replace(arr.group(0), arr.group(1) + ", ".join("0x%08x" % v for v in new) + arr.group(3)
                      + "".join("\n    public static final int %s=0;" % f for f in added))
        for f, v in fields.items():
            t = re.sub(r"(int %s=)\d+;" % f, r"\g<1>%d;" % new.index(v), t)
open(rj, "w").write(t)
# aapt2 --extra-packages would write a full R copy per library (46 x 2.5 MB here, ~8 s javac).
# A stub whose nested classes extend the app's is enough: the JVM resolves a library's
# getstatic androidx/foo/R$id.bar through the superclass, and source sees the same names.
kinds = re.findall(r"public static class (\w+) \{", t)
own = ["kr.co.braterex.twice", "kr.co.braterex.wings"]      # the two SDKs in src/main share its res
extra = sorted(({p for _, p, _ in libs} | set(own)) - set(shipped) - {app_pkg})
for pkg in extra:
    out = j(gen, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, "".join(
            "    public static final class %s extends %s.R.%s {}\n" % (k, app_pkg, k) for k in kinds)))

# ---- 5. Robolectric's build-system API -----------------------------------------------------
cfg = j(build, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(j(cfg, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
            "android_custom_package=%s\n" % (manifest, j(robo, "assets"), j(robo, "resources.ap_"), app_pkg))
print("android_res: %d AARs, R for %s + %d library stubs, %d shipped R kept, late attrs %s"
      % (len(libs) + len(test_libs), app_pkg, len(extra), len(shipped), late_attrs))
