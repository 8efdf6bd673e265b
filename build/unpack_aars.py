#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied: each whole into AARS/<name>/ (its res/, R.txt and
manifest feed the app's resources) and its classes.jar and libs/*.jar merged into CLASSES.
Usage: unpack_aars.py COPIED_AAR_DIR AARS CLASSES"""
import io, os, sys, zipfile

src, aars, classes = sys.argv[1:4]
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    out = os.path.join(aars, name[:-4])
    stamp = os.path.join(out, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(src, name)):
        continue
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith('/') or member in ('META-INF/MANIFEST.MF', 'module-info.class') \
                                or member.startswith('META-INF/versions/'):
                            continue
                        target = os.path.join(classes, member)
                        if not os.path.exists(target):
                            jar.extract(member, classes)
    open(stamp, 'w').close()
