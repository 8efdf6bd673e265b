#!/usr/bin/env python3
"""Android resources with Debian's aapt2: compiles each library AAR's res/ and src/main/res, links them
against Debian's framework-res.apk (API 29) into target/resources.ap_, writes the R classes of the app
(app.dordanix, app.dordanix.v2, app.elsavel) and of each library (its R.txt's fields, valued from the
final table), the merged manifest, and Robolectric's com/android/tools/test_config.properties.
Usage: resources.py ROOT TARGET"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

ROOT, TARGET = sys.argv[1:3]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'app.dordanix'
EXTRA_PACKAGES = ['app.dordanix.v2', 'app.elsavel', 'io.torsalio.sdk']
AAR_DIRS = [os.path.join(ROOT, 'build', d, 'target', 'aars') for d in ('libs', 'test-libs')]
ANDROID = 'http://schemas.android.com/apk/res/android'
WORK = os.path.join(TARGET, 'res-work')
R_DIR = os.path.join(TARGET, 'generated-sources', 'r')
ET.register_namespace('android', ANDROID)
ET.register_namespace('tools', 'http://schemas.android.com/tools')
ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
ET.register_namespace('aapt', 'http://schemas.android.com/aapt')
ET.register_namespace('xliff', 'urn:oasis:names:tc:xliff:document:1.2')


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('%s failed:\n%s%s' % (args[1], result.stdout, result.stderr))
    return result.stdout


def framework_public():
    names = set()
    for line in run('aapt2', 'dump', 'resources', FRAMEWORK).splitlines():
        m = re.match(r'\s+resource 0x[0-9a-f]+ (\S+) PUBLIC', line)
        if m:
            names.add(m.group(1))
    return names


PUBLIC = framework_public()
ANDROID_REF = re.compile(r'[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)')


def known_ref(value):
    """False where value names a framework resource newer than API 29."""
    for m in ANDROID_REF.finditer(value or ''):
        if '%s/%s' % (m.group(1) or 'attr', m.group(2)) not in PUBLIC:
            return False
    return True


def fix_values(tree, macros, own_attrs):
    """Inlines <macro>s and drops what names framework resources newer than API 29."""
    root = tree.getroot()
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag == 'macro':
                parent.remove(child)
                continue
            if child.text and '@macro/' in child.text:
                child.text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], child.text)
            name = child.get('name', '')
            if child.tag == 'item' and name.startswith('android:') and 'attr/' + name[8:] not in PUBLIC:
                parent.remove(child)
            elif child.tag == 'attr' and parent.tag == 'declare-styleable' and name.startswith('android:') \
                    and 'attr/' + name[8:] not in PUBLIC:
                if name[8:] in own_attrs:
                    child.set('name', name[8:])
                else:
                    parent.remove(child)
            elif not known_ref(child.text):
                parent.remove(child)


def fix_xml(tree, macros):
    """Inlines @macro/ references and drops attributes that name framework resources newer than API 29."""
    for element in tree.getroot().iter():
        for key, value in list(element.attrib.items()):
            if '@macro/' in value:
                value = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], value)
                element.set(key, value)
            if (key.startswith('{%s}' % ANDROID) and 'attr/' + key.split('}')[1] not in PUBLIC) \
                    or not known_ref(value):
                del element.attrib[key]


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def prepare_library(res, out):
    """Copies a library's res/ to out, leaving folders for API 30 and later out and mending the rest."""
    shutil.rmtree(out, ignore_errors=True)
    macros, own_attrs, trees = {}, set(), {}
    for folder in sorted(os.listdir(res)):
        if api_level(folder) >= 30:
            continue
        for name in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, name)
            dst = os.path.join(out, folder, name)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if name.endswith('.xml'):
                trees[dst] = (folder, ET.parse(src))
            else:
                shutil.copyfile(src, dst)
    for dst, (folder, tree) in trees.items():
        if folder.startswith('values'):
            for element in tree.getroot():
                if element.tag == 'macro':
                    macros[element.get('name')] = element.text or ''
                elif element.tag == 'attr':
                    own_attrs.add(element.get('name'))
                for attr in element.iter('attr'):
                    if attr.get('format') or len(attr):
                        own_attrs.add(attr.get('name'))
    for _ in range(3):  # macros naming macros
        macros = {k: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], v) for k, v in macros.items()}
    for dst, (folder, tree) in trees.items():
        if folder.startswith('values'):
            fix_values(tree, macros, own_attrs)
        else:
            fix_xml(tree, macros)
        tree.write(dst, encoding='utf-8', xml_declaration=True)


def package_of(manifest):
    return ET.parse(manifest).getroot().get('package')


def libraries():
    """(name, folder, package) of each unpacked AAR, main libraries first."""
    found = []
    for aars in AAR_DIRS:
        if os.path.isdir(aars):
            for name in sorted(os.listdir(aars)):
                folder = os.path.join(aars, name)
                manifest = os.path.join(folder, 'AndroidManifest.xml')
                if os.path.exists(manifest):
                    found.append((os.path.basename(os.path.dirname(os.path.dirname(aars))) + '-' + name, folder, package_of(manifest)))
    return found


def compile_resources(libs):
    flats = []
    for name, folder, _ in libs:
        res = os.path.join(folder, 'res')
        if not os.path.isdir(res) or not any(os.scandir(res)):
            continue
        flat = os.path.join(WORK, 'flat', name + '.zip')
        stamp = os.path.join(folder, '.unpacked')
        if not os.path.exists(flat) or os.path.getmtime(flat) < os.path.getmtime(stamp):
            prepared = os.path.join(WORK, 'res', name)
            prepare_library(res, prepared)
            os.makedirs(os.path.dirname(flat), exist_ok=True)
            run('aapt2', 'compile', '--dir', prepared, '-o', flat)
        flats.append(flat)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        flat = os.path.join(WORK, 'flat', 'app.zip')
        run('aapt2', 'compile', '--dir', app_res, '-o', flat)
        flats.append(flat)
    return flats


def merged_manifest(libs):
    """The app's manifest with the <activity> entries of the test libraries (ComponentActivity of ui-test-manifest)."""
    tree = ET.parse(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
    application = tree.getroot().find('application')
    for _, folder, _ in libs:
        if 'test-libs' in folder:
            for activity in ET.parse(os.path.join(folder, 'AndroidManifest.xml')).getroot().iter('activity'):
                application.append(activity)
    path = os.path.join(TARGET, 'AndroidManifest.xml')
    tree.write(path, encoding='utf-8', xml_declaration=True)
    return path


def read_symbols(path):
    symbols = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(typ, name)] = (kind, value)
    return symbols


def library_r(package, r_txts, table):
    fields = {}
    for r_txt in r_txts:
        for (typ, name), (kind, _) in read_symbols(r_txt).items():
            value = table.get((typ, name))
            if value is None and typ == 'styleable' and '_android_' in name:
                value = table.get((typ, name.replace('_android_', '_')))
            if value is None:
                value = (kind, '{ }' if kind == 'int[]' else '0')
            fields.setdefault(typ, {})[name] = value
    out = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(fields):
        out.append('  public static final class %s {' % typ)
        for name, (kind, value) in sorted(fields[typ].items()):
            out.append('    public static %s %s = %s;' % (kind, name, value))
        out.append('  }')
    out.append('}')
    path = os.path.join(R_DIR, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(out) + '\n')


def main():
    os.makedirs(WORK, exist_ok=True)
    shutil.rmtree(R_DIR, ignore_errors=True)
    libs = libraries()
    flats = compile_resources(libs)
    manifest = merged_manifest(libs)
    symbols = os.path.join(WORK, 'R.txt')
    args = ['aapt2', 'link', '-o', os.path.join(TARGET, 'resources.ap_'), '-I', FRAMEWORK,
            '--manifest', manifest, '--auto-add-overlay', '--java', R_DIR,
            '--extra-packages', ':'.join(EXTRA_PACKAGES), '--output-text-symbols', symbols]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        args += ['-A', assets]
    for flat in flats:
        args += ['-R', flat]
    run(*args)
    table = read_symbols(symbols)
    by_package = {}
    for _, folder, package in libs:
        r_txt = os.path.join(folder, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt) and package not in EXTRA_PACKAGES + [APP_PACKAGE]:
            by_package.setdefault(package, []).append(r_txt)
    for package, r_txts in by_package.items():
        library_r(package, r_txts, table)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_resources=%s\n' % os.path.join(ROOT, 'src', 'main', 'res'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


main()
