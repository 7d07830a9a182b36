#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): prepares what the two compilers and Robolectric read.

1. Copies src/main/java less the files named in build/excluded-files.txt, and stubs/java, into <build>/src.
2. Puts the classes of every AAR (from maven-dependency-plugin's copy into <build>/aar) into <build>/classes,
   and keeps its res/ with the framework attributes newer than Debian's framework-res.apk (API 29) taken out.
3. Merges the two programs' manifests and runs aapt over their res/ folders and the AARs' res/, writing one R.java
   for every package that the code refers to and every AAR package, and the resource APK that Robolectric loads.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
JAVA = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs/java')  # stand-ins of outside libraries that no registry serves
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PROGRAMS = ['src/main/b', 'src/main/a']  # program B's manifest gives the merged package
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def excluded():
    path = os.path.join(ROOT, 'build/excluded-files.txt')
    if not os.path.exists(path):
        return set()
    with open(path) as fh:
        return {l.strip() for l in fh if l.strip() and not l.startswith('#')}


def copy_sources():
    skip = excluded()
    out = os.path.join(BUILD, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for top in (JAVA, STUBS):
        copy_tree(top, out, skip if top == JAVA else set())
    return out


def copy_tree(top, out, skip):
    for d, _, files in os.walk(top):
        rel = os.path.relpath(d, top)
        for f in files:
            r = os.path.normpath(os.path.join(rel, f))
            if r in skip or not f.endswith(('.java', '.kt')):
                continue
            os.makedirs(os.path.join(out, rel), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(out, r))


def framework_attrs():
    cache = os.path.join(BUILD, 'framework-attrs.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        with open(cache, 'w') as fh:
            fh.write('\n'.join(sorted(set(re.findall(r'android:attr/([A-Za-z0-9_]+)', dump)))))
    with open(cache) as fh:
        return set(fh.read().split())


def filter_res(res, known):
    """Drops what aapt can't link against API 29: -v30+ folders and unknown android: attributes."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    unknown = lambda n: n not in known
    dropped = []
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            with open(p, encoding='utf-8') as fh:
                text = fh.read()
            for block in re.finditer(r'<declare-styleable name="(\w+)"[^>]*>(.*?)</declare-styleable>', text, re.S):
                dropped += ['%s %s' % (block.group(1), a) for a in
                            re.findall(r'<attr (?:format="[^"]*" )?name="android:(\w+)"', block.group(2)) if unknown(a)]
            new = re.sub(r'<attr name="android:(\w+)"\s*/>',
                         lambda m: '' if unknown(m.group(1)) else m.group(0), text)
            new = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                         lambda m: '' if unknown(m.group(1)) else m.group(0), new)
            new = re.sub(r'<item name="android:(\w+)"[^>]*/>',
                         lambda m: '' if unknown(m.group(1)) else m.group(0), new)
            new = re.sub(r'\sandroid:(\w+)="[^"]*"',
                         lambda m: '' if unknown(m.group(1)) else m.group(0), new)
            new = re.sub(r'\?android:attr/(\w+)',
                         lambda m: '?attr/colorControlNormal' if unknown(m.group(1)) else m.group(0), new)
            new = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', new)
            if os.path.basename(d).startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'<dimen name="(\w+)">([0-9.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = dedupe_styleable_attrs(new)
            if new != text:
                with open(p, 'w', encoding='utf-8') as fh:
                    fh.write(new)
    with open(os.path.join(os.path.dirname(res), 'dropped-attrs.txt'), 'w') as fh:
        fh.write(''.join(line + '\n' for line in dropped))


def restore_dropped_attrs(r_dir, libs):
    """The libraries' code still reads the styleable index of a framework attribute that aapt could not link
    (android:lStar of ColorStateListItem): put the attribute back into each R's styleable, by the framework's own id,
    after the API-29 framework attributes (newer framework ids are higher), and shift the indices after it."""
    dropped = set()
    for _, res in libs:
        listed = os.path.join(os.path.dirname(res), 'dropped-attrs.txt') if res else None
        if listed and os.path.exists(listed):
            dropped.update(tuple(l.split()) for l in open(listed).read().splitlines() if l)
    for d, _, files in os.walk(r_dir):
        for f in files:
            p = os.path.join(d, f)
            text = orig = open(p, encoding='utf-8').read()
            for styleable, attr in sorted(dropped):
                m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
                if not m or ('%s_android_%s ' % (styleable, attr)) in text:
                    continue
                ids = [i.strip() for i in m.group(2).split(',') if i.strip()]
                pos = sum(1 for i in ids if i.startswith('0x01'))
                ids.insert(pos, 'android.R.attr.' + attr)
                text = text[:m.start()] + m.group(1) + '\n            ' + ', '.join(ids) + '\n        ' + m.group(3) \
                    + '\n        public static final int %s_android_%s = %d;' % (styleable, attr, pos) + text[m.end():]
                text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % styleable,
                              lambda v: v.group(0) if int(v.group(2)) < pos or v.group(0).find('_android_%s ' % attr) >= 0
                              else '%s%d;' % (v.group(1), int(v.group(2)) + 1), text)
            if text != orig:
                with open(p, 'w', encoding='utf-8') as fh:
                    fh.write(text)


def dedupe_styleable_attrs(text):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', one, text, flags=re.S)


def inline_macros(res):
    """aapt knows no <macro>: each @macro/name becomes the macro's value."""
    values = os.path.join(res, 'values', 'values.xml')
    if not os.path.exists(values):
        return
    with open(values, encoding='utf-8') as fh:
        text = fh.read()
    macros = dict(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', text))
    if not macros:
        return
    for d, _, files in os.walk(res):
        for f in files:
            p = os.path.join(d, f)
            with open(p, encoding='utf-8') as fh:
                t = fh.read()
            n = re.sub(r'<macro name="\w+">[^<]*</macro>', '', t)
            for _ in range(3):
                n = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], n)
            if n != t:
                with open(p, 'w', encoding='utf-8') as fh:
                    fh.write(n)


def unpack_aars():
    """Returns [(package, res folder or None)] for every AAR."""
    known = framework_attrs()
    classes = os.path.join(BUILD, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    aars = os.path.join(BUILD, 'aar')
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        src = os.path.join(aars, name)
        dest = os.path.join(BUILD, 'aar-x', name[:-4])
        stamp = os.path.join(dest, '.done2')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(src):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(src) as z:
                for entry in z.namelist():
                    if entry == 'AndroidManifest.xml' or entry.startswith('res/'):
                        z.extract(entry, dest)
                    elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        z.extract(entry, dest)
                        with zipfile.ZipFile(os.path.join(dest, entry)) as jar:
                            for c in jar.namelist():
                                if not c.startswith('META-INF/') or c.startswith('META-INF/services/') \
                                        or c.endswith('.kotlin_module'):
                                    jar.extract(c, classes)
            if os.path.isdir(os.path.join(dest, 'res')):
                filter_res(os.path.join(dest, 'res'), known)
                inline_macros(os.path.join(dest, 'res'))
            open(stamp, 'w').close()
        with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        res = os.path.join(dest, 'res')
        libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def referenced_r_packages(src):
    found = set()
    types = 'id|layout|string|drawable|color|dimen|style|styleable|attr|anim|animator|array|menu|navigation|raw|' \
            'font|xml|integer|bool|mipmap|plurals|transition'
    pattern = re.compile(r'\b([a-z][a-z0-9_]*(?:\.[a-z0-9_]+)+)\.R(?=\s*;|\s*$|\.(?:%s)\b)' % types, re.M)
    own = re.compile(r'(?<![\w.])R\.(?:%s)\.' % types)
    for d, _, files in os.walk(src):
        for f in files:
            with open(os.path.join(d, f), encoding='utf-8', errors='replace') as fh:
                text = fh.read()
            found.update(pattern.findall(text))
            # a file that names R without importing it uses its own package's R
            package = re.search(r'^package\s+([\w.]+)', text, re.M)
            if package and own.search(text) and not re.search(r'^import\s+[\w.]+\.R\b', text, re.M):
                found.add(package.group(1))
    return found


def merged_manifest():
    """Program B's manifest with program A's application entries and permissions added."""
    texts = [open(os.path.join(ROOT, p, 'AndroidManifest.xml'), encoding='utf-8').read()
             for p in PROGRAMS if os.path.exists(os.path.join(ROOT, p, 'AndroidManifest.xml'))]
    if not texts:
        texts = ['<manifest xmlns:android="%s" package="io.te2.refapp"><application/></manifest>' % ANDROID_NS]
    main = texts[0]
    for other in texts[1:]:
        body = re.search(r'<application[^>]*?(?:/>|>(.*)</application>)', other, re.S)
        perms = ''.join(re.findall(r'<uses-permission[^>]*/>', other))
        inner = body.group(1) or '' if body else ''
        main = re.sub(r'<application([^>]*?)/>', r'<application\1></application>', main, count=1)
        main = main.replace('</application>', inner + '</application>', 1)
        main = re.sub(r'(<application)', perms + r'\n    \1', main, count=1)
    # the Gradle placeholder that a manifest's authorities name
    main = main.replace('${applicationId}', re.search(r'package="([^"]+)"', main).group(1))
    out = os.path.join(BUILD, 'merged', 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as fh:
        fh.write(main)
    return out, re.search(r'package="([^"]+)"', main).group(1)


def run_aapt(src, libs):
    manifest, package = merged_manifest()
    packages = (referenced_r_packages(src) | {p for p, _ in libs}) - {package}
    r_dir = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(BUILD, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', r_dir, '-F', apk,
           '--extra-packages', ':'.join(sorted(packages))]
    for p in PROGRAMS:
        if os.path.isdir(os.path.join(ROOT, p, 'res')):
            cmd += ['-S', os.path.join(ROOT, p, 'res')]
    for _, res in libs:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    restore_dropped_attrs(r_dir, libs)
    config = os.path.join(BUILD, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                 % (apk, manifest, package))


if __name__ == '__main__':
    sources = copy_sources()
    run_aapt(sources, unpack_aars())
